/*
 * Declares the localizable message templates for temporary-file errors; the exception classes call
 * these methods inside lambdas, so the text is built only when a message is requested. Each {0}
 * placeholder takes the single String argument, such as a token's toString().
 */
package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

/**
 * Сообщения, используемые в сервисе загрузки временных файлов.
 */
@Localizable
public interface IMessageList
{
	/**
	 * Shared instance created by LocalizableFactory from this interface, through which callers
	 * obtain every message text.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Неизвестный токен временного файла \"{0}\".")
	String tokenNotFound(String token);

	@RuString("Временный файл, ассоциированный с токеном \"{0}\" используется параллельно.")
	String tokenConflict(String token);

	@RuString("Размер временного файла, ассоциированного с токеном \"{0}\", не совпадает с заявленным.")
	String wrongFileSize(String token);

	@RuString("SHA-256 временного файла, ассоциированного с токеном \"{0}\", не совпадает с заявленным.")
	String wrongChecksum(String token);

	@RuString("Временное хранилище недоступно: {0}")
	String storageUnavailable(String error);
}
