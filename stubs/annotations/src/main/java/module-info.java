/**
 * Заглушка (stand-in) библиотеки 1С с модулем com.e1c.annotations: только используемые аннотации.
 */
module com.e1c.annotations
{
	exports com.e1c.annotations;
}
