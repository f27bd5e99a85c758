package com.e1c.annotations;

/**
 * Заглушка (stand-in) аннотации библиотеки 1С com.e1c.annotations. Параметры методов пакета не могут быть null.
 */
public @interface ParametersAreNonnullByDefault
{
}
