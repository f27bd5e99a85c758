/*
 * Keeps temporary files in one folder, each named by a random UUID token and tracked in a map with
 * its request and expiry instant. All public methods and unlock are synchronized on the instance,
 * which guards the map and the set of tokens that have an open write stream. requestToken first
 * purges expired unlocked entries and then creates the empty file; the other operations look the
 * token up through find, which also drops an expired entry. A write stream locks its token until
 * its close calls unlock.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.chassis.gears.bytesize.ByteSize;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.jcip.annotations.ThreadSafe;

/**
 * Хранилище временных файлов в папке файловой системы. Файл называется строкой своего токена.
 */
@ThreadSafe
public final class TempStorage implements ITempStorage
{
	private final Path folder;
	private final Map<TempFileToken, TempFile> files = new HashMap<>();
	/**
	 * Tokens with an open write stream; such a token cannot get a second write stream or be
	 * deleted, and the expiry purge in requestToken skips it.
	 */
	private final Set<TempFileToken> locked = new HashSet<>();

	/**
	 * @param folder папка, в которой хранятся временные файлы
	 */
	public TempStorage(Path folder)
	{
		if (folder == null)
			throw new IllegalArgumentException("folder must not be null.");

		this.folder = folder;
	}

	@Override
	public synchronized TempFileToken requestToken(TempFileTokenRequest tokenRequest)
	{
		var now = Instant.now();
		// The expired keys are collected into a list first, because remove changes the map that
		// the stream is reading.
		for (var expired : files.entrySet().stream()
			.filter(e -> now.isAfter(e.getValue().expiry()) && !locked.contains(e.getKey()))
			.map(Map.Entry::getKey)
			.toList())
			remove(expired);

		var token = new TempFileToken(UUID.randomUUID().toString());
		try
		{
			Files.createFile(path(token));
		}
		catch (IOException e)
		{
			throw new TokenRequestException(() -> IMessageList.Messages.storageUnavailable(e.toString()), e);
		}
		// Expiry is measured from the same instant used for the purge, so a one-minute lifetime
		// gives an expiry sixty seconds after that instant.
		files.put(token, new TempFile(tokenRequest, now.plus(tokenRequest.getTokenLifetime())));
		return token;
	}

	@Override
	public synchronized TempStorageOutputStream getWriteStream(TempFileToken token)
	{
		var file = find(token);
		if (locked.contains(token))
			throw new ConcurrentTempFileOperationException(token);
		try
		{
			// The lock is added only after the stream opens, so a failure to open leaves the token
			// unlocked.
			var stream = new TempStorageOutputStream(this, token, file.request(), Files.newOutputStream(path(token)));
			locked.add(token);
			return stream;
		}
		catch (IOException | GeneralSecurityException e)
		{
			throw unavailable(e);
		}
	}

	@Override
	public synchronized InputStream getReadStream(TempFileToken token)
	{
		// Read streams take no lock, so several can be open at once, even alongside a write
		// stream.
		find(token);
		try
		{
			return Files.newInputStream(path(token));
		}
		catch (IOException e)
		{
			throw unavailable(e);
		}
	}

	@Override
	public synchronized TempFileMetadata getFileMetadata(TempFileToken token)
	{
		var request = find(token).request();
		try
		{
			return TempFileMetadata.builder()
				.setFileName(request.isNameSpecified() ? request.getFileName() : null)
				.setFileSize(ByteSize.fromBytes(BigInteger.valueOf(Files.size(path(token)))))
				.build();
		}
		catch (IOException e)
		{
			throw unavailable(e);
		}
	}

	@Override
	public synchronized void delete(TempFileToken token)
	{
		find(token);
		if (locked.contains(token))
			throw new ConcurrentTempFileOperationException(token);
		remove(token);
	}

	/**
	 * Снимает блокировку записи при закрытии потока записи.
	 *
	 * @param token токен временного файла
	 * @param keep {@code false}, если загруженный файл не прошёл проверку и удаляется вместе с токеном
	 */
	synchronized void unlock(TempFileToken token, boolean keep)
	{
		locked.remove(token);
		// The containsKey check skips removal when the entry is already gone, as when find dropped
		// it after it expired while the stream was open.
		if (!keep && files.containsKey(token))
			remove(token);
	}

	private TempFile find(TempFileToken token)
	{
		var file = files.get(token);
		if (file == null)
			throw new TempFileNotFoundException(token);
		// An expired entry is removed here even if it is locked, and the caller gets the same
		// exception as for an unknown token.
		if (Instant.now().isAfter(file.expiry()))
		{
			remove(token);
			throw new TempFileNotFoundException(token);
		}
		return file;
	}

	private void remove(TempFileToken token)
	{
		files.remove(token);
		try
		{
			Files.deleteIfExists(path(token));
		}
		catch (IOException e)
		{
			throw unavailable(e);
		}
	}

	private Path path(TempFileToken token)
	{
		return folder.resolve(token.toString());
	}

	private static TempStorageUnavailableException unavailable(Exception e)
	{
		return new TempStorageUnavailableException(() -> IMessageList.Messages.storageUnavailable(e.toString()), e);
	}

	private record TempFile(TempFileTokenRequest request, Instant expiry)
	{
	}
}
