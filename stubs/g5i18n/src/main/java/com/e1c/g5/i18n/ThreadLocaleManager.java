package com.e1c.g5.i18n;

import java.util.Locale;

/**
 * Заглушка (stand-in) класса библиотеки 1С com.e1c.g5i18n: локаль текущего потока.
 */
public final class ThreadLocaleManager
{
	private static final ThreadLocal<Locale> LOCALE = ThreadLocal.withInitial(Locale::getDefault);

	private ThreadLocaleManager()
	{
	}

	public static Locale getLocale()
	{
		return LOCALE.get();
	}

	public static void setAllowableLocale(Locale locale)
	{
		LOCALE.set(locale);
	}
}
