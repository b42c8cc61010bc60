/*
 * Checked exception that signals a data error; it has no message or fields of its own.
 */
package com.zenvitix.marine.androidapp.exceptions;

public class MarineError extends Exception {
}
