package com.e1c.g5.i18n;

/**
 * Заглушка (stand-in) интерфейса библиотеки 1С com.e1c.g5i18n: поставщик локализованной строки.
 */
@FunctionalInterface
public interface ILocalizedStringSupplier
{
	String get();
}
