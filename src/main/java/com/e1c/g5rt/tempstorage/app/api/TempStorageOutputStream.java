package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.chassis.gears.bytesize.ByteSize;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Поток записи во временный файл, см. {@link ITempStorage#getWriteStream(TempFileToken)}.
 *
 * <p>Считает размер и SHA-256 записанных данных. При закрытии снимает блокировку записи
 * и сверяет их с заявленными в запросе токена; при несовпадении файл удаляется вместе с токеном.
 */
public final class TempStorageOutputStream extends DigestOutputStream
{
	private final TempStorage storage;
	private final TempFileToken token;
	private final TempFileTokenRequest request;
	/**
	 * Counts the bytes passed through the write methods. The total is compared with the requested
	 * size on close.
	 */
	private long size;
	private boolean closed;

	TempStorageOutputStream(TempStorage storage, TempFileToken token, TempFileTokenRequest request, OutputStream out)
		throws NoSuchAlgorithmException
	{
		super(out, MessageDigest.getInstance("SHA-256"));
		this.storage = storage;
		this.token = token;
		this.request = request;
	}

	@Override
	public void write(int b) throws IOException
	{
		super.write(b);
		size++;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		// DigestOutputStream sends write(byte[]) here and does not route through write(int), so
		// each byte is counted exactly once.
		super.write(b, off, len);
		size += len;
	}

	/**
	 * Закрывает поток и снимает блокировку записи. Повторный вызов ничего не делает.
	 *
	 * @throws WrongFileSizeIoException если размер не совпал с заявленным
	 * @throws WrongTempFileChecksumIoException если SHA-256 не совпал с заявленным
	 */
	@Override
	public void close() throws IOException
	{
		if (closed)
			return;
		// Set before any check, so a second close returns silently, even after a mismatch threw.
		closed = true;

		// Computed once, before closing. digest() resets the digest, so calling it again would
		// hash nothing.
		var sizeMatches = !request.isKnownSize()
			|| request.getSize().equals(ByteSize.fromBytes(BigInteger.valueOf(size)));
		var sha256Matches = !request.isSha256Specified()
			|| HexFormat.of().formatHex(getMessageDigest().digest()).equalsIgnoreCase(request.getSha256());
		try
		{
			super.close();
		}
		finally
		{
			// The lock is released in finally, so even a failing close of the file unlocks. On a
			// mismatch, unlock also removes the file and the token.
			storage.unlock(token, sizeMatches && sha256Matches);
		}
		// The errors are thrown only after unlock, so the storage is already consistent when the
		// caller catches them.
		if (!sizeMatches)
			throw new WrongFileSizeIoException(token, () -> IMessageList.Messages.wrongFileSize(token.toString()));
		if (!sha256Matches)
			throw new WrongTempFileChecksumIoException(token,
				() -> IMessageList.Messages.wrongChecksum(token.toString()));
	}
}
