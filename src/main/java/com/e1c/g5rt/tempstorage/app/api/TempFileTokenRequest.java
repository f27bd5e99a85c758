package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.chassis.gears.bytesize.ByteSize;

import java.math.BigInteger;
import java.time.Duration;

import net.jcip.annotations.Immutable;

/**
 * Запрос на создание токена файла.
 */
@Immutable
public final class TempFileTokenRequest
{
	@Nullable
	private final String fileName;

	@Nullable
	private final ByteSize size;

	@Nullable
	private final String sha256;

	private final Duration tokenLifetime;

	/**
	 * Only fileName, size and sha256 are optional; tokenLifetime must be set before build().
	 */
	public static TempFileTokenRequestBuilder builder()
	{
		return new TempFileTokenRequestBuilder();
	}

	private TempFileTokenRequest(TempFileTokenRequestBuilder builder)
	{
		this.fileName = builder.fileName;
		this.size = builder.size;
		this.sha256 = builder.sha256;
		this.tokenLifetime = builder.tokenLifetime;
	}

	/**
	 * Возвращает название запрашиваемого файла.
	 */
	@Nonnull
	public String getFileName()
	{
		if (!isNameSpecified())
			throw new UnsupportedOperationException("File name was not specified.");
		return fileName;
	}

	/**
	 * Возвращает размер файла.
	 *
	 * @return размер файла
	 * @throws UnsupportedOperationException если размер не задан
	 */
	@Nonnull
	public ByteSize getSize()
	{
		if (!isKnownSize())
			throw new UnsupportedOperationException("Size was not specified.");
		return size;
	}

	/**
	 * Возвращает sha256-хеш запрашиваемого файла.
	 */
	@Nonnull
	public String getSha256()
	{
		if (!isSha256Specified())
			throw new UnsupportedOperationException("SHA-256 for file was not specified.");
		return sha256;
	}

	@Nonnull
	public Duration getTokenLifetime()
	{
		return tokenLifetime;
	}

	/**
	 * Дополнительно ли задано имя файла.
	 */
	public boolean isNameSpecified()
	{
		return fileName != null;
	}

	/**
	 * Задан ли SHA-256 хеш файла.
	 */
	public boolean isSha256Specified()
	{
		return sha256 != null;
	}

	/**
	 * Дополнительно ли задан размер файла.
	 *
	 * @return true если размер файла известен.
	 */
	public boolean isKnownSize()
	{
		return size != null;
	}

	/**
	 * Билдер для реквеста на создание токена {@link ITempStorage#requestToken(TempFileTokenRequest)}.
	 */
	public static final class TempFileTokenRequestBuilder
	{
		@Nullable
		private String fileName;
		@Nullable
		private ByteSize size;
		@Nullable
		private String sha256;
		private Duration tokenLifetime;

		private TempFileTokenRequestBuilder()
		{
		}

		/**
		 * Установить название запрашиваемого файла.
		 */
		public TempFileTokenRequestBuilder setFileName(String fileName)
		{
			this.fileName = fileName;
			return this;
		}

		/**
		 * Установить размер файла.
		 */
		public TempFileTokenRequestBuilder setSize(ByteSize size)
		{
			this.size = size;
			return this;
		}

		/**
		 * Установить размер файла в байтах.
		 */
		public TempFileTokenRequestBuilder setSize(long size)
		{
			this.size = ByteSize.fromBytes(BigInteger.valueOf(size));
			return this;
		}

		/**
		 * Установить sha256-хэш запрашиваемого файла.
		 */
		public TempFileTokenRequestBuilder setSha256(String sha256)
		{
			this.sha256 = sha256;
			return this;
		}

		/**
		 * Установить желаемое время жизни токена.
		 */
		public TempFileTokenRequestBuilder setTokenLifetime(Duration tokenLifetime)
		{
			this.tokenLifetime = tokenLifetime;
			return this;
		}

		/**
		 * Создать реквест на создание токена.
		 */
		public TempFileTokenRequest build()
		{
			// Null is rejected along with negative values. Zero passes because
			// Duration.isNegative() is false for it.
			if (tokenLifetime == null || tokenLifetime.isNegative())
				throw new IllegalArgumentException("tokenLifetime must not be negative.");

			return new TempFileTokenRequest(this);
		}
	}
}
