/*
 * Exercises TempStorage in a JUnit temporary folder through its ITempStorage interface. The tests
 * cover a full upload, read and delete cycle, the write lock, unknown and expired tokens, uploads
 * rejected for a wrong size or hash, and the builders' required fields. fileCount lists the
 * folder, so a test can check that a removed token also lost its file. upload requests a token,
 * writes DATA and closes the stream, so it throws whatever close throws.
 */
package com.e1c.g5rt.tempstorage.app.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.chassis.gears.bytesize.ByteSize;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TempStorageTest
{
	/**
	 * DATA is 27 bytes in UTF-8: thirteen two-byte Cyrillic letters plus one space, 13*2+1 = 27.
	 */
	private static final byte[] DATA = "временный файл".getBytes(StandardCharsets.UTF_8);
	private static final Duration LIFETIME = Duration.ofMinutes(1);

	@TempDir
	Path folder;

	private ITempStorage storage()
	{
		return new TempStorage(folder);
	}

	private long fileCount() throws IOException
	{
		try (var files = Files.list(folder))
		{
			return files.count();
		}
	}

	private static TempFileToken upload(ITempStorage storage, TempFileTokenRequest request) throws IOException
	{
		var token = storage.requestToken(request);
		try (var out = storage.getWriteStream(token))
		{
			out.write(DATA);
		}
		return token;
	}

	@Test
	void uploadReadTwiceGetMetadataAndDelete() throws Exception
	{
		var storage = storage();
		var sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(DATA));
		// The hash is given in uppercase to show that the stream compares SHA-256 hex ignoring
		// case.
		var token = upload(storage, TempFileTokenRequest.builder().setFileName("a.txt").setSize(DATA.length)
			.setSha256(sha256.toUpperCase()).setTokenLifetime(LIFETIME).build());

		// Reading twice shows that a read neither consumes nor locks the file.
		for (int i = 0; i < 2; i++)
			try (var in = storage.getReadStream(token))
			{
				assertArrayEquals(DATA, in.readAllBytes());
			}
		var size = ByteSize.fromBytes(BigInteger.valueOf(DATA.length));
		assertEquals(TempFileMetadata.builder().setFileName("a.txt").setFileSize(size).build(),
			storage.getFileMetadata(token));

		storage.delete(token);
		assertThrows(TempFileNotFoundException.class, () -> storage.getReadStream(token));
		assertThrows(TempFileNotFoundException.class, () -> storage.delete(token));
		// A count of zero shows that delete removed the file on disk, not just the map entry.
		assertEquals(0, fileCount());
	}

	@Test
	void writeOrDeleteWhileWriteStreamIsOpen() throws IOException
	{
		var storage = storage();
		var token = storage.requestToken(TempFileTokenRequest.builder().setTokenLifetime(LIFETIME).build());
		// Two rounds show that closing the stream releases the lock, so the same token can be
		// written again; the second write replaces the first, since the size is still DATA.length.
		for (int i = 0; i < 2; i++)
			try (var out = storage.getWriteStream(token))
			{
				out.write(DATA);
				assertThrows(ConcurrentTempFileOperationException.class, () -> storage.getWriteStream(token));
				assertThrows(ConcurrentTempFileOperationException.class, () -> storage.delete(token));
			}

		// No file name was requested, so the expected metadata carries only the size.
		assertEquals(TempFileMetadata.builder().setFileSize(ByteSize.fromBytes(BigInteger.valueOf(DATA.length))).build(),
			storage.getFileMetadata(token));
		storage.delete(token);
	}

	@Test
	void unknownAndExpiredTokensAreNotFound() throws Exception
	{
		var storage = storage();
		var unknown = new TempFileToken("unknown");
		assertThrows(TempFileNotFoundException.class, () -> storage.getWriteStream(unknown));
		assertThrows(TempFileNotFoundException.class, () -> storage.getFileMetadata(unknown));

		// A 1 ms lifetime followed by a 20 ms sleep makes the token expire, and the next
		// requestToken purges it, which leaves only the new token's file, so the count is 1.
		var token = storage.requestToken(TempFileTokenRequest.builder().setTokenLifetime(Duration.ofMillis(1)).build());
		Thread.sleep(20);
		storage.requestToken(TempFileTokenRequest.builder().setTokenLifetime(LIFETIME).build());
		assertEquals(1, fileCount());
		assertThrows(TempFileNotFoundException.class, () -> storage.getReadStream(token));
		assertTrue(Files.notExists(folder.resolve(token.toString())));
	}

	@Test
	void wrongSizeOrSha256DropsUpload() throws IOException
	{
		var storage = storage();
		// A declared size of 28 against 27 written bytes makes close throw.
		var wrongSize = TempFileTokenRequest.builder().setSize(DATA.length + 1).setTokenLifetime(LIFETIME).build();
		assertThrows(WrongFileSizeIoException.class, () -> upload(storage, wrongSize));

		var wrongSha256 = TempFileTokenRequest.builder().setSha256("00").setTokenLifetime(LIFETIME).build();
		var token = storage.requestToken(wrongSha256);
		// Nothing is written, so the hash of empty input cannot equal the two-character "00" and
		// close throws the checksum error.
		var out = storage.getWriteStream(token);
		var e = assertThrows(WrongTempFileChecksumIoException.class, out::close);
		assertTrue(e.getMessage().contains(token.toString()));
		// A second close returns at once because the closed flag is already set, so it gives no
		// new unlock and no exception.
		assertDoesNotThrow(out::close);
		// The failed check removed the token, so it is no longer found and its file is gone.
		assertThrows(TempFileNotFoundException.class, () -> storage.getWriteStream(token));
		assertEquals(0, fileCount());
	}

	@Test
	void requestAndMetadataRequireTheirFields()
	{
		// Build rejects a request with no lifetime and one with a negative lifetime.
		assertThrows(IllegalArgumentException.class, () -> TempFileTokenRequest.builder().build());
		assertThrows(IllegalArgumentException.class,
			() -> TempFileTokenRequest.builder().setTokenLifetime(Duration.ofSeconds(-1)).build());

		var request = TempFileTokenRequest.builder().setTokenLifetime(LIFETIME).build();
		// Unset optional fields throw on access instead of returning null, so callers check
		// isNameSpecified, isKnownSize or isSha256Specified first.
		assertThrows(UnsupportedOperationException.class, request::getFileName);
		assertThrows(UnsupportedOperationException.class, request::getSize);
		assertThrows(UnsupportedOperationException.class, request::getSha256);

		// Metadata needs a file size, so a name alone is rejected.
		assertThrows(IllegalArgumentException.class, () -> TempFileMetadata.builder().setFileName("a.txt").build());
	}
}
