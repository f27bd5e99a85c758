package com.e1c.g5rt.tempstorage.app.api;

import com.e1c.annotations.Nonnull;

import java.io.InputStream;

/**
 * Хранилище с возможностью использовать временные файлы.
 */
public interface ITempStorage
{
	/**
	 * Выдаёт токен временного файла.
	 *
	 * @param tokenRequest запрос на создание токена
	 * @return токен временного файла
	 * @throws TokenRequestException если нельзя создать токен
	 */
	@Nonnull
	TempFileToken requestToken(TempFileTokenRequest tokenRequest);

	/**
	 * Возвращает интерфейс, поддерживающий запись во временный файл.
	 *
	 * <p>В момент открытия выходного потока файл блокируется для записи.
	 * Файл разблокируется для записи при закрытии выходного потока.
	 * Файл разблокируется для чтения только при удалении файла, то есть до удаления файл можно скачивать несколько раз.
	 *
	 * @param token токен временного файла, для которого запрашивается поток вывода
	 * @return выходной поток для записи данных во временный файл
	 * @throws TempFileNotFoundException если переданный файл не найден. Файл мог быть удалён в процессе использования.
	 * @throws ConcurrentTempFileOperationException если файл залочен для записи
	 */
	@Nonnull
	TempStorageOutputStream getWriteStream(TempFileToken token);

	/**
	 * Возвращает интерфейс, позволяющий читать данные из потока чтения.
	 *
	 * @param token токен временного файла, для которого запрашивается поток ввода
	 * @return входной поток для чтения данных из временного файла
	 * @throws TempFileNotFoundException если переданный файл не найден. Файл мог быть удалён в процессе использования.
	 */
	@Nonnull
	InputStream getReadStream(TempFileToken token);

	/**
	 * Возвращает метаданные по токену временного файла.
	 *
	 * @param token токен временного файла
	 * @return метаданные временного файла
	 * @throws TempFileNotFoundException если переданный файл не найден. Файл мог быть удалён в процессе использования.
	 */
	@Nonnull
	TempFileMetadata getFileMetadata(TempFileToken token);

	/**
	 * Удаляет временный файл.
	 *
	 * @param token токен временного файла
	 * @throws TempFileNotFoundException если переданный файл не найден. Файл мог быть удалён в процессе использования.
	 * @throws ConcurrentTempFileOperationException если файл залочен для записи
	 */
	void delete(TempFileToken token);
}
