package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.g5.i18n.ILocalizedStringSupplier;

/**
 * Действие не может быть выполнено.
 * <p>Например, токен еще не сгенерирован или уже удален, для его обработки нельзя выполнить операцию.
 */
public class TokenRequestException extends TempStorageI18nException
{
	/**
	 * Carries no token, since it reports a failure to create one in requestToken.
	 */
	public TokenRequestException(ILocalizedStringSupplier messageSupplier)
	{
		super(messageSupplier);
	}

	public TokenRequestException(ILocalizedStringSupplier messageSupplier, Throwable cause)
	{
		super(messageSupplier, cause);
	}
}
