package com.e1c.g5rt.tempstorage.app.api;

/**
 * Попытка модификации файла, который в этот момент модифицируется другим пользователем.
 *
 * <p>Бросается в случае попытки выполнить следующие операции:
 * <ul>
 * <li>{@link ITempStorage#getWriteStream(TempFileToken)}
 * <li>{@link ITempStorage#delete(TempFileToken)}
 * </ul>
 */
public final class ConcurrentTempFileOperationException extends TempStorageException
{
	/**
	 * The message is built lazily inside the supplier, so token.toString() runs only when the
	 * message is read. A null token is rejected by the base constructor before that can happen.
	 */
	public ConcurrentTempFileOperationException(TempFileToken token)
	{
		super(token, () -> IMessageList.Messages.tokenConflict(token.toString()));
	}

	/**
	 * Same as above, and keeps the lower-level cause for diagnostics.
	 */
	public ConcurrentTempFileOperationException(TempFileToken token, Throwable e)
	{
		super(token, () -> IMessageList.Messages.tokenConflict(token.toString()), e);
	}
}
