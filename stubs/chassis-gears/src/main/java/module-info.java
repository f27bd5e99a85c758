/**
 * Заглушка (stand-in) библиотеки 1С с модулем com.e1c.chassis.gears: только {@code ByteSize}.
 */
module com.e1c.chassis.gears
{
	exports com.e1c.chassis.gears.bytesize;
}
