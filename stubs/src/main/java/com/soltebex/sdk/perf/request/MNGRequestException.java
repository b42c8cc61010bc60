/* Stand-in for the BlueStack (MNG "perf") ad engine: the error an ad request reports. */
package com.soltebex.sdk.perf.request;

public class MNGRequestException extends Exception {
    public MNGRequestException(String message) {
        super(message);
    }

    public MNGRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
