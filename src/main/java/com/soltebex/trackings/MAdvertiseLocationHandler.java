/*
 * Starts an optional location class through reflection when a tracking event asks for it.
 * handleEvent acts only when three things hold: the held context is an Application, the class can
 * be found, and fine or coarse location permission is granted. It then reads app_id and
 * consentFlag from the event's params object and passes them to configureAndStart. That method
 * calls the static configure(Context, String, int) method and then start() on the object configure
 * returns, so the class is needed only at runtime.
 */
package com.soltebex.trackings;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.soltebex.util.MNGDebugLog;
import com.soltebex.util.MNGUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public final class MAdvertiseLocationHandler extends BaseTrackingHandler{

    private final static String TAG = "MAdvertiseDataLocationHandler";
    public Context context;

    /**
     * Synchronized on the handler, so two events cannot configure the class at the same time. A
     * missing params object, app_id or consentFlag throws JSONException, which the catch below
     * only logs.
     */
    public final synchronized void handleEvent(JSONObject event) {
        if (this.context instanceof Application) {
            try {
                if (MNGUtils.isClass("com.madvertiselocation.MadvertiseLocation")) {
                    Boolean hasPermission = (this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                    if (hasPermission) {
                        JSONObject params = event.getJSONObject("params");
                        String appId = params.getString("app_id");
                        String consentFlag = params.getString("consentFlag");
                        // consentFlag arrives as a string. "1" gives 1, while a value that is not
                        // a number, such as "yes", falls back to 0.
                        try {
                            int flag = Integer.parseInt(consentFlag);
                            this.configureAndStart(flag, appId);
                        } catch (NumberFormatException ee) {
                            this.configureAndStart(0, appId);
                        }
                    }
                }
            } catch (Exception e) {
                MNGDebugLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Reflection failures are thrown to the caller, not handled here. handleEvent catches them in
     * its general Exception handler and logs the message.
     */
    public final void configureAndStart(int consentFlag, String appId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> madvertiseLocationClass = Class.forName("com.madvertiselocation.MadvertiseLocation");
        Method mMethod = madvertiseLocationClass.getMethod("configure", Context.class, String.class, int.class);
        Method startMethod = madvertiseLocationClass.getMethod("start");
        // configure is invoked with a null receiver, so it has to be static. Its return value is
        // the object that start() is then called on.
        Object madvertiseLocationInstanceStart = mMethod.invoke(null, this.context, appId, consentFlag);
        startMethod.invoke(madvertiseLocationInstanceStart, (Object[]) null);
        MNGDebugLog.d(TAG, "Configured and call start MAdvertiseLocation. appId: " + appId + " consentFlag: " + consentFlag);
    }

}
