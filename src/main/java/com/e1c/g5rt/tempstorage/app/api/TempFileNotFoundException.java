package com.e1c.g5rt.tempstorage.app.api;

/**
 * Попытка модификации файла, который уже был удалён другим пользователем.
 *
 * <p>Бросается в случае попытки выполнить следующие операции:
 * <ul>
 * <li>{@link ITempStorage#getWriteStream(TempFileToken)}
 * <li>{@link ITempStorage#delete(TempFileToken)}
 * <li>{@link ITempStorage#getReadStream(TempFileToken)}
 * <li>{@link ITempStorage#getFileMetadata(TempFileToken)}
 * </ul>
 */
public final class TempFileNotFoundException extends TempStorageException
{
	/**
	 * The message is built lazily from the token; the base constructor rejects a null token first.
	 */
	public TempFileNotFoundException(TempFileToken token)
	{
		super(token, () -> IMessageList.Messages.tokenNotFound(token.toString()));
	}

	/**
	 * Same as above, and keeps the underlying cause.
	 */
	public TempFileNotFoundException(TempFileToken token, Throwable e)
	{
		super(token, () -> IMessageList.Messages.tokenNotFound(token.toString()), e);
	}
}
