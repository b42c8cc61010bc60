package com.solsafen.bkdroid.webservices;

/**
 * Thrown when data could be read neither from a cache nor from the network.
 */
public class UnableToRetrieveDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnableToRetrieveDataException() {
        super("Unable to retrieve data from the caches or the network.");
    }

    public UnableToRetrieveDataException(String message) {
        super(message);
    }
}
