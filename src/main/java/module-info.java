/**
 * Описание RT-сервиса для работы с временным хранилищем.
 */
module com.e1c.g5rt.tempstorage.app.api
{
	// Transitive because public signatures expose ByteSize and the i18n supplier types.
	requires transitive com.e1c.chassis.gears;
	requires transitive com.e1c.g5i18n;
	requires com.e1c.jcip.annotations;
	requires com.e1c.annotations;

	exports com.e1c.g5rt.tempstorage.app.api;

	// Grants the i18n module reflective access to this package, including IMessageList.
	opens com.e1c.g5rt.tempstorage.app.api to
		com.e1c.g5i18n;
}
