/*
 * Unchecked base for errors tied to one temporary-file token: the parent keeps the localized
 * message supplier, and this class adds the token.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;
import com.e1c.g5.i18n.ILocalizedStringSupplier;

/**
 * Базовый класс исключений при работе с сервисом временного хранения.
 */
public class TempStorageException extends TempStorageI18nException
{
	private final TempFileToken token;

	public TempStorageException(TempFileToken token, ILocalizedStringSupplier messageSupplier)
	{
		super(messageSupplier);

		// Runs after super() because Java requires the super call first, so a null supplier is
		// reported before a null token.
		if (token == null)
			throw new IllegalArgumentException("token must not be null.");

		this.token = token;
	}

	public TempStorageException(TempFileToken token, ILocalizedStringSupplier messageSupplier, Throwable e)
	{
		super(messageSupplier, e);

		if (token == null)
			throw new IllegalArgumentException("token must not be null.");

		this.token = token;
	}

	@Nonnull
	public TempFileToken getToken()
	{
		return token;
	}
}
