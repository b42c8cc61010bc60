package com.soltebex.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.views.MAdvertiseNativeContainer;

/**
 * The adapter behind a native ad object: it wires the views the app shows the ad in (container,
 * media area, icon, call-to-action) to its native ad.
 */
public interface MNGNativeObjectListener {
    void registerViewForInteraction(MAdvertiseNativeContainer container, ViewGroup mediaContainer, ImageView iconView, View callToActionView);
}
