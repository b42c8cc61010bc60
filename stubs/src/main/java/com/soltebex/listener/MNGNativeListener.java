/* Stand-in for the BlueStack SDK's native ad listener (the SDK is not served): a native object loaded, or failed. */
package com.soltebex.listener;

import com.soltebex.MNGNativeObject;

public interface MNGNativeListener {
    void nativeObjectDidLoad(MNGNativeObject nativeObject);

    void nativeObjectDidFail(Exception exception);
}
