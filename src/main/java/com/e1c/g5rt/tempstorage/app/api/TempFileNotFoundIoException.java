/*
 * Checked IOException subtype for a temporary file that is gone, separate from the unchecked
 * TempFileNotFoundException; it forwards token, message supplier and optional cause to
 * TempFileIoException, which rejects nulls.
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.g5.i18n.ILocalizedStringSupplier;

/**
 * Временный файл не найден. Например, при его удалении.
 */
public class TempFileNotFoundIoException extends TempFileIoException
{
	public TempFileNotFoundIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier)
	{
		super(token, messageSupplier);
	}

	public TempFileNotFoundIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier, Throwable cause)
	{
		super(token, messageSupplier, cause);
	}
}
