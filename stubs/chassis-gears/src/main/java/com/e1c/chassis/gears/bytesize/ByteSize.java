/*
 * Holds a byte count as a BigInteger, compared and hashed by value.
 */
package com.e1c.chassis.gears.bytesize;

import java.math.BigInteger;

/**
 * Заглушка (stand-in) класса библиотеки 1С com.e1c.chassis.gears: неизменяемое количество байт.
 */
public final class ByteSize
{
	private final BigInteger bytes;

	private ByteSize(BigInteger bytes)
	{
		this.bytes = bytes;
	}

	public static ByteSize fromBytes(BigInteger bytes)
	{
		if (bytes == null)
			throw new IllegalArgumentException("bytes must not be null.");

		return new ByteSize(bytes);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ByteSize other && bytes.equals(other.bytes);
	}

	@Override
	public int hashCode()
	{
		return bytes.hashCode();
	}

	@Override
	public String toString()
	{
		return bytes + " B";
	}
}
