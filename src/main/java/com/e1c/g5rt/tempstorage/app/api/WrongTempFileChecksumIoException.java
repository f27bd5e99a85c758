/*
 * Checked IOException counterpart for a checksum mismatch; unlike the unchecked variant, the
 * caller supplies the message, and TempFileIoException requires both token and supplier to be
 * non-null.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.g5.i18n.ILocalizedStringSupplier;

/**
 * Чексумма аплоадимого временного файла не совпадает с заявленной.
 */
public class WrongTempFileChecksumIoException extends TempFileIoException
{
	public WrongTempFileChecksumIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier)
	{
		super(token, messageSupplier);
	}

	public WrongTempFileChecksumIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier, Throwable cause)
	{
		super(token, messageSupplier, cause);
	}
}
