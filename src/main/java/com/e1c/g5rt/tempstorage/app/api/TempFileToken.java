/*
 * Wraps a non-null string as a token whose equality, hash code and toString all come from that
 * string, so a token can key a map and name a file.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;

import net.jcip.annotations.Immutable;

/**
 * Токен временного файла.
 */
@Immutable
public final class TempFileToken
{
	private final String value;

	public TempFileToken(String value)
	{
		if (value == null)
			throw new IllegalArgumentException("value must not be null.");

		this.value = value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TempFileToken other && value.equals(other.value);
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Nonnull
	@Override
	public String toString()
	{
		return value;
	}
}
