package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.g5.i18n.ILocalizedStringSupplier;

/**
 * Для временного файла фактически загруженный размер не совпал с заявленным.
 */
public class WrongFileSizeIoException extends TempFileIoException
{
	/**
	 * IOException subtype, so it can be raised while streaming when the actual size differs from
	 * the declared one.
	 */
	public WrongFileSizeIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier)
	{
		super(token, messageSupplier);
	}

	public WrongFileSizeIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier, Throwable cause)
	{
		super(token, messageSupplier, cause);
	}
}
