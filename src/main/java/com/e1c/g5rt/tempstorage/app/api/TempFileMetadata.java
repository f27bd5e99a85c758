/*
 * Holds a temporary file's optional name and its required size, created through a Builder that
 * refuses to build without a size; equals and hashCode compare both fields, so two instances with
 * the same name and size are interchangeable.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.e1c.chassis.gears.bytesize.ByteSize;

import java.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Информация о временном файле.
 */
@Immutable
public final class TempFileMetadata
{
	/**
	 * Имя файла.
	 */
	@Nullable
	private final String fileName;

	/**
	 * Размер файла.
	 */
	private final ByteSize fileSize;

	public static TempFileMetadata.Builder builder()
	{
		return new TempFileMetadata.Builder();
	}

	private TempFileMetadata(Builder builder)
	{
		this.fileName = builder.fileName;
		this.fileSize = builder.fileSize;
	}

	@Nullable
	public String getFileName()
	{
		return fileName;
	}

	@Nonnull
	public ByteSize getFileSize()
	{
		// build() rejects a null size, so instances it creates never take this branch; the check
		// keeps the @Nonnull result from ever being null.
		if (fileSize == null)
			throw new UnsupportedOperationException("File size is unknown.");

		return fileSize;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		TempFileMetadata that = (TempFileMetadata) o;
		// fileName may be null, which is why Objects.equals is used instead of calling equals on
		// the field.
		return Objects.equals(fileSize, that.fileSize)
				&& Objects.equals(fileName, that.fileName);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(fileName, fileSize);
	}

	public static final class Builder
	{
		private String fileName;
		private ByteSize fileSize;

		private Builder()
		{
		}

		public Builder setFileName(String fileName)
		{
			this.fileName = fileName;
			return this;
		}

		public Builder setFileSize(ByteSize fileSize)
		{
			this.fileSize = fileSize;
			return this;
		}

		public TempFileMetadata build()
		{
			// Size is the only required field; the name may stay null.
			if (fileSize == null)
				throw new IllegalArgumentException("fileSize is not specified.");

			return new TempFileMetadata(this);
		}
	}
}
