package com.e1c.g5.i18n;

/**
 * Заглушка (stand-in) аннотации библиотеки 1С com.e1c.g5i18n: интерфейс сообщений для {@link LocalizableFactory}.
 */
public @interface Localizable
{
}
