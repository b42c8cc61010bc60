package network;

/**
 * Receives the parsed response of a web-service request.
 */
public interface ResponseCallback {
    void onResponse(Object response);
}
