/**
 * Заглушка (stand-in) библиотеки 1С с модулем com.e1c.g5i18n: сообщения из шаблонов {@code @RuString}
 * (других переводов нет).
 */
module com.e1c.g5i18n
{
	exports com.e1c.g5.i18n;
}
