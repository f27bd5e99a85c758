package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;
import com.e1c.g5.i18n.ILocalizedStringSupplier;
import com.e1c.g5.i18n.ThreadLocaleManager;

import java.io.IOException;
import java.util.Locale;

/**
 * Ошибка во время ввода-вывода при работе с сервисом временного хранения.
 *
 * <p>Временные файлы позволяют скачивать данные многократно до их удаления. Файл может пропасть из-за:<br>
 * a. когда срок токена истёк<br>
 * b. когда файл был удалён при коммите<br>
 * c. когда файл был удалён в результате внутренней ошибки <br>
 *
 * <p>Особое состояние, когда поток получения может вернуть данные и их может быть недостаточно, например:<br>
 * a. клиент надеется закачать 100 кБ<br>
 * b. но когда клиент закачивает 100 кБ, срок токена истёк<br>
 * c. и какое-то время клиент получает данные
 */
public class TempFileIoException extends IOException
{
	/**
	 * Fields are protected so subclasses can read them; both are non-null once constructed.
	 */
	protected final TempFileToken token;
	protected final ILocalizedStringSupplier messageSupplier;

	/**
	 * Without a cause. Both arguments are checked because getToken and getMessage promise non-null
	 * values.
	 */
	public TempFileIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier)
	{
		if (token == null)
			throw new IllegalArgumentException("token must not be null.");
		if (messageSupplier == null)
			throw new IllegalArgumentException("messageSupplier must not be null.");

		this.token = token;
		this.messageSupplier = messageSupplier;
	}

	/**
	 * The cause goes to IOException first; the null checks then still reject a missing token or
	 * supplier.
	 */
	public TempFileIoException(TempFileToken token, ILocalizedStringSupplier messageSupplier, Throwable cause)
	{
		super(cause);

		if (token == null)
			throw new IllegalArgumentException("token must not be null.");
		if (messageSupplier == null)
			throw new IllegalArgumentException("messageSupplier must not be null.");

		this.token = token;
		this.messageSupplier = messageSupplier;
	}

	@Nonnull
	public TempFileToken getToken()
	{
		return token;
	}

	@Nonnull
	public ILocalizedStringSupplier getMessageSupplier()
	{
		return messageSupplier;
	}

	/**
	 * getMessage always resolves the supplier with Locale.US as the allowable locale, so logs and
	 * stack traces don't depend on the caller's locale. Use getMessageSupplier for text in the
	 * user's locale.
	 */
	@Override
	public String getMessage()
	{
		var currentLocale = ThreadLocaleManager.getLocale();
		try
		{
			ThreadLocaleManager.setAllowableLocale(Locale.US);
			return messageSupplier.get();
		}
		finally
		{
			// Restored in finally so the thread's locale survives even if the supplier throws.
			ThreadLocaleManager.setAllowableLocale(currentLocale);
		}
	}
}
