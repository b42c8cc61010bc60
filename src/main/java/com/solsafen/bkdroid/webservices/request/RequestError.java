/*
 * Holds the result of a failed Request: the kind of failure, the exception behind it and, when
 * present, the server Response. The constructors set every field, and toString combines the type
 * and exception into one line.
 */
package com.solsafen.bkdroid.webservices.request;

import com.solsafen.bkdroid.response.Response;

/**
 * Represents the error that occured while executing a {@link com.solsafen.bkdroid.webservices.request.Request}.
 */
public class RequestError {

	public enum Type {
		CONNECTION,
		PARSING,
		OTHER,
		UNKNOWN
	}

	/**
	 * Starts as UNKNOWN, but both constructors overwrite it with the given type, even a null one.
	 */
	private Type mErrorType = Type.UNKNOWN;
    private Exception mException;
    private Response mResponse;

    public RequestError(Type errorType, Exception exception, Response response) {
        mErrorType = errorType;
        mException = exception;
        mResponse = response;
    }

    public RequestError(Type errorType, Exception exception) {
        // The response stays null, for errors that came with no server reply.
        this(errorType, exception, null);
    }

    public Type getErrorType() {
        return mErrorType;
    }

    public Exception getException() {
        return mException;
    }

    public Response getHttpResponse() {
        return mResponse;
    }

    @Override
    public String toString() {
        // Example: type PARSING with a null exception gives "PARSING ERROR: null".
        return String.format("%s ERROR: %s", mErrorType, mException);
    }

}
