package com.e1c.annotations;

/**
 * Заглушка (stand-in) аннотации библиотеки 1С com.e1c.annotations. Значение может быть null.
 */
public @interface Nullable
{
}
