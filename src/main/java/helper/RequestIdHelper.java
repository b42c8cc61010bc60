package helper;

import java.util.UUID;

/**
 * Gives each request an id of its own, used to tell its log lines apart.
 */
public class RequestIdHelper {

    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }
}
