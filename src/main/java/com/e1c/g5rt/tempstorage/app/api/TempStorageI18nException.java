/*
 * Unchecked exception whose text comes from a localized string supplier that is evaluated on each
 * getMessage() call instead of being stored at construction.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;
import com.e1c.g5.i18n.ILocalizedStringSupplier;
import com.e1c.g5.i18n.ThreadLocaleManager;

import java.util.Locale;

/**
 * Базовый класс ошибок временных файлов с локализованным сообщением.
 */
public class TempStorageI18nException extends RuntimeException
{
	private final ILocalizedStringSupplier messageSupplier;

	public TempStorageI18nException(ILocalizedStringSupplier messageSupplier)
	{
		if (messageSupplier == null)
			throw new IllegalArgumentException("messageSupplier must not be null.");

		this.messageSupplier = messageSupplier;
	}

	public TempStorageI18nException(ILocalizedStringSupplier messageSupplier, Throwable cause)
	{
		super(cause);

		if (messageSupplier == null)
			throw new IllegalArgumentException("messageSupplier must not be null.");

		this.messageSupplier = messageSupplier;
	}

	@Nonnull
	public ILocalizedStringSupplier getMessageSupplier()
	{
		return messageSupplier;
	}

	@Override
	public String getMessage()
	{
		// Saves the thread's locale, switches to Locale.US only for this call, and restores the
		// saved locale in finally, so the text is produced for Locale.US while the caller's locale
		// is kept even if the supplier throws.
		var currentLocale = ThreadLocaleManager.getLocale();
		try
		{
			ThreadLocaleManager.setAllowableLocale(Locale.US);
			return messageSupplier.get();
		}
		finally
		{
			ThreadLocaleManager.setAllowableLocale(currentLocale);
		}
	}
}
