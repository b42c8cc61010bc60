/*
 * An unchecked exception for wheel view errors, with or without a message.
 */
package com.zenvitix.marine.androidapp.wheelview.adapter.common;

public class WheelViewException extends RuntimeException {
    public WheelViewException(String s) {
        super(s);
    }

    public WheelViewException() {
        super();
    }
}
