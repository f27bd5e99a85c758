/*
 * Token-bound unchecked exception whose message is built lazily from IMessageList using the
 * token's string form; TempStorageException keeps the token and rejects a null one.
 */
package com.e1c.g5rt.tempstorage.app.api;

/**
 * Чексумма аплоадимого временного файла не совпадает с заявленной.
 */
public final class WrongTempFileChecksumException extends TempStorageException
{
	public WrongTempFileChecksumException(TempFileToken token)
	{
		super(token, () -> IMessageList.Messages.tokenConflict(token.toString()));
	}

	public WrongTempFileChecksumException(TempFileToken token, Throwable e)
	{
		super(token, () -> IMessageList.Messages.tokenConflict(token.toString()), e);
	}
}
