/**
 * Заглушка (stand-in) библиотеки 1С с модулем com.e1c.jcip.annotations:
 * отдаёт настоящие аннотации net.jcip:jcip-annotations:1.0.
 */
module com.e1c.jcip.annotations
{
	requires transitive jcip.annotations;
}
