package com.solsafen.bkdroid.core.weak;

import android.app.Service;
import android.os.Binder;

import java.lang.ref.WeakReference;

/**
 * Binder of a local (same process) service that holds the service weakly, so that a client keeping
 * the binder does not leak the service.
 */
public class LocalServiceBinderWeak<S extends Service> extends Binder {

    private final WeakReference<S> mService;

    public LocalServiceBinderWeak(S service) {
        mService = new WeakReference<S>(service);
    }

    /** The service, or null once it has been collected. */
    public S getService() {
        return mService.get();
    }
}
