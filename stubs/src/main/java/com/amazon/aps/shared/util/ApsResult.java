package com.amazon.aps.shared.util;

/** Stand-in for the Amazon Publisher Services SDK's result of an asynchronous step (not served by Maven Central). */
public class ApsResult {
}
