package com.e1c.g5.i18n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Заглушка (stand-in) аннотации библиотеки 1С com.e1c.g5i18n: шаблон {@link java.text.MessageFormat} сообщения.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuString
{
	String value();
}
