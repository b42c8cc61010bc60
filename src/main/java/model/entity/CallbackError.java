package model.entity;

/**
 * Why a request gave no result: a code naming the kind of failure and a message for the logs.
 */
public class CallbackError {

    public enum CodeError {
        Null,
        WebService,
        User,
        System,
        TimeOut,
        NoResult
    }

    public final CodeError codeError;
    public final String message;

    public CallbackError(CodeError codeError, String message) {
        this.codeError = codeError;
        this.message = message;
    }
}
