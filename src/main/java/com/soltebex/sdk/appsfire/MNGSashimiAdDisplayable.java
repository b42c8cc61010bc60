/*
 * A native ad that needs both an icon and a screenshot before it can be shown. When metadata
 * arrives, it fails the load if either asset URL is missing; otherwise it starts asynchronous
 * MediaHolder loads for the first screenshot and the icon, each with its own callback object.
 * destroy and loadAd run the same cleanup before calling the superclass: they unregister the
 * broadcast receiver held in adResponseHolder and release adCallbackHolder, so nothing from an
 * earlier load stays registered. loadAd returns at once while loadInProgress is set.
 */
package com.soltebex.sdk.appsfire;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.adapter2.AdapterHub;
import app.media.MediaHolder;

import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

import wi.EventBinding;

public class MNGSashimiAdDisplayable extends MNGNativeAd {
  public static final int DEFAULT_STATE;
  public String iconUrl;
  public final Context context;
  public AdSession2 adCallbackHolder;
  public EventBinding adResponseHolder;
  public boolean iconReady;
  public boolean loadInProgress;
  public boolean screenshotReady;
  public String screenshotUrl;

  static {
    DEFAULT_STATE = 0;
  }

  public MNGSashimiAdDisplayable(Context context, String adKey) {
    super(context, adKey);
    this.context = context;
  }

  @Override
  public final void destroy() {
    EventBinding adResponseHolder = this.adResponseHolder;
    if (adResponseHolder != null) {
      // Unregisters the receiver with the same LocalBroadcastManager instance, taken from the
      // context stored beside it.
      LocalBroadcastManager.getInstance((Context) adResponseHolder.context)
          .unregisterReceiver((ActionReceiver) adResponseHolder.receiver);
    }
    AdSession2 adCallbackHolder = this.adCallbackHolder;
    if (adCallbackHolder != null) {
      adCallbackHolder.release();
    }
    super.destroy();
  }

  @Override
  public final void loadAd() {
    if (loadInProgress) {
      return;
    }
    // Clears the previous load's receiver and session before super.loadAd starts a new request.
    EventBinding adResponseHolder = this.adResponseHolder;
    if (adResponseHolder != null) {
      LocalBroadcastManager.getInstance((Context) adResponseHolder.context)
          .unregisterReceiver((ActionReceiver) adResponseHolder.receiver);
    }
    AdSession2 adCallbackHolder = this.adCallbackHolder;
    if (adCallbackHolder != null) {
      adCallbackHolder.release();
    }
    super.loadAd();
  }

  @Override
  public final void onMetadataLoaded() {
    MNGRequestAdResponse adResponse = getAdResponse();
    // An empty icon string or an empty screenshot array counts as missing, like null.
    if (adResponse.getIconURL() == null || adResponse.getIconURL().length() == 0
        || adResponse.getScreenshotURLs() == null
        || adResponse.getScreenshotURLs().length == 0) {
      notifyLoadAdFailed(
          new Exception("Missing image asset.")
      );
      return;
    }
    // Only the first screenshot URL is used. The two loads start without waiting for each other,
    // so either may finish first.
    MediaHolder.getInstance()
        .loadImageAsync(
            context,
            adResponse.getScreenshotURLs()[0],
            new AdapterHub(this, 23)
        );
    MediaHolder.getInstance()
        .loadImageAsync(
            context,
            adResponse.getIconURL(),
            new MediaHolder(this, 23)
        );
  }
}
