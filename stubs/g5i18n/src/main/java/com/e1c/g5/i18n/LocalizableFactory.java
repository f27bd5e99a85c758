package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Заглушка (stand-in) класса библиотеки 1С com.e1c.g5i18n: каждый метод интерфейса возвращает
 * свой шаблон {@link RuString}, заполненный аргументами вызова в локали потока.
 */
public final class LocalizableFactory
{
	private LocalizableFactory()
	{
	}

	public static <T> T create(Class<T> messages)
	{
		return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] { messages },
			(proxy, method, args) -> new MessageFormat(method.getAnnotation(RuString.class).value(),
				ThreadLocaleManager.getLocale()).format(args)));
	}
}
