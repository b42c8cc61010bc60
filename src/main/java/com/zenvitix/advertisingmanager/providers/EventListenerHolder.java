/*
 * Holds one advertising event listener in a final public field, fixed when the holder is built.
 */
package com.zenvitix.advertisingmanager.providers;

import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener;

public final class EventListenerHolder {
    public final AdvertisingEventListener listener;

    public EventListenerHolder(AdvertisingEventListener advertisingEventListener) {
        this.listener = advertisingEventListener;
    }
}
