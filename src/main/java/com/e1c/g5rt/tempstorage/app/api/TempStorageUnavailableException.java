/*
 * Unchecked failure meaning the storage service cannot be reached; it carries no token, only the
 * message supplier and an optional cause, which the parent checks for null.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.g5.i18n.ILocalizedStringSupplier;

/**
 * Действие не может быть выполнено. Сервис временного хранения недоступен.
 */
public final class TempStorageUnavailableException extends TempStorageI18nException
{
	public TempStorageUnavailableException(ILocalizedStringSupplier messageSupplier)
	{
		super(messageSupplier);
	}

	public TempStorageUnavailableException(ILocalizedStringSupplier messageSupplier, Throwable e)
	{
		super(messageSupplier, e);
	}
}
