package com.e1c.annotations;

/**
 * Заглушка (stand-in) аннотации библиотеки 1С com.e1c.annotations. Значение не может быть null.
 */
public @interface Nonnull
{
}
