package com.amazon.aps.ads.listeners;

/** Stand-in for the Amazon Publisher Services SDK's initialisation listener (not served by Maven Central). */
public interface ApsInitializationListener {
}
