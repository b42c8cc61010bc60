/*
 * Empty marker type; setEventListener expects the object to also be an AdapterHub.
 */
package com.soltebex.sdk.appsfire.view;

public  interface AdViewListener {
}
