/*
 * Uploads each file named on the command line into a TempStorage kept in a fresh temporary folder,
 * then prints its metadata, reads it back, deletes it and shows that a lookup afterwards fails.
 * Each token request declares the name, size and SHA-256 hex, and the write stream checks the size
 * and hash when it closes.
 */
import com.e1c.g5rt.tempstorage.app.api.TempFileNotFoundException;
import com.e1c.g5rt.tempstorage.app.api.TempFileTokenRequest;
import com.e1c.g5rt.tempstorage.app.api.TempStorage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.HexFormat;

/**
 * Пример: загружает каждый файл из аргументов во временное хранилище, читает его обратно и удаляет.
 */
public class TempStorageExample
{
	public static void main(String[] args) throws Exception
	{
		if (args.length == 0)
		{
			System.out.println("Использование: java -p target/classes:target/lib"
				+ " --add-modules com.e1c.g5rt.tempstorage.app.api example/TempStorageExample.java FILE...");
			return;
		}
		var folder = Files.createTempDirectory("temp-storage");
		var storage = new TempStorage(folder);
		for (var arg : args)
		{
			var file = Path.of(arg);
			var data = Files.readAllBytes(file);
			// The five-minute lifetime only has to outlast one pass of the loop, since an expired
			// token makes the later calls throw TempFileNotFoundException.
			var token = storage.requestToken(TempFileTokenRequest.builder()
				.setFileName(file.getFileName().toString())
				.setSize(data.length)
				.setSha256(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data)))
				.setTokenLifetime(Duration.ofMinutes(5))
				.build());
			// Closing the stream releases the write lock and compares the written bytes with the
			// declared size and hash; a mismatch throws here and drops the file.
			try (var out = storage.getWriteStream(token))
			{
				out.write(data);
			}

			var metadata = storage.getFileMetadata(token);
			System.out.println("Токен " + token + ": " + metadata.getFileName() + ", " + metadata.getFileSize());
			try (var in = storage.getReadStream(token))
			{
				System.out.println("Прочитан тот же файл: " + Arrays.equals(data, in.readAllBytes()));
			}

			storage.delete(token);
			try
			{
				storage.getFileMetadata(token);
			}
			catch (TempFileNotFoundException e)
			{
				System.out.println("После удаления: " + e.getMessage());
			}
		}
		// Files.delete succeeds only on an empty folder, which holds because every upload was
		// deleted in the loop.
		Files.delete(folder);
	}
}
