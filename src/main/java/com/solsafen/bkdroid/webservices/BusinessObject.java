package com.solsafen.bkdroid.webservices;

/**
 * Type of the objects kept in the business object caches.
 */
public interface BusinessObject {
}
