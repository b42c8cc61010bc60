package listener;

/**
 * Type a request's success and failure callbacks are held as until the response comes back; they
 * are cast back to SuccessCallback or FailureCallback to be called.
 */
public interface RequestCallback {
}
