/*
 * Gives typed access to the views of the item_meteo layout, whose root is a RelativeLayout. Either
 * inflate overload inflates the layout and hands the result to bind, and bind can also be called
 * directly on an existing view. bind resolves the fourteen required children by ID in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing ID. The stored references never change after
 * construction.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemMeteoBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cloudTextview;

    /**
     * Declared as a plain View, so any view type with this ID satisfies the lookup.
     */
    @NonNull
    public final View daySeparator;

    @NonNull
    public final TextView itemAirTemp;

    /**
     * Typed as ImageView, unlike the neighbouring text fields, so a view of another class under
     * this ID makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView itemCloud;

    @NonNull
    public final TextView itemPressure;

    @NonNull
    public final TextView itemRainQuality;

    @NonNull
    public final TextView itemRainRisk;

    @NonNull
    public final ImageView itemRiskOfStorm;

    @NonNull
    public final TextView itemSeaTemp;

    @NonNull
    public final TextView itemTempFelt;

    @NonNull
    public final TextView itemUv;

    @NonNull
    public final TextView itemVisibility;

    @NonNull
    public final TextView meteoTopText;

    @NonNull
    public final TextView stormTextview;

    /**
     * Only bind calls this, after confirming that each child exists.
     */
    private ItemMeteoBinding(@NonNull RelativeLayout rootView, @NonNull TextView cloudTextview,
            @NonNull View daySeparator, @NonNull TextView itemAirTemp, @NonNull ImageView itemCloud,
            @NonNull TextView itemPressure, @NonNull TextView itemRainQuality, @NonNull TextView itemRainRisk,
            @NonNull ImageView itemRiskOfStorm, @NonNull TextView itemSeaTemp, @NonNull TextView itemTempFelt,
            @NonNull TextView itemUv, @NonNull TextView itemVisibility, @NonNull TextView meteoTopText,
            @NonNull TextView stormTextview) {
        this.rootView = rootView;
        this.cloudTextview = cloudTextview;
        this.daySeparator = daySeparator;
        this.itemAirTemp = itemAirTemp;
        this.itemCloud = itemCloud;
        this.itemPressure = itemPressure;
        this.itemRainQuality = itemRainQuality;
        this.itemRainRisk = itemRainRisk;
        this.itemRiskOfStorm = itemRiskOfStorm;
        this.itemSeaTemp = itemSeaTemp;
        this.itemTempFelt = itemTempFelt;
        this.itemUv = itemUv;
        this.itemVisibility = itemVisibility;
        this.meteoTopText = meteoTopText;
        this.stormTextview = stormTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeteoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the parent must be non-null, because addView is then called on
     * it.
     */
    @NonNull
    public static ItemMeteoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root get layout params suited to it. Attach stays false so
        // inflate returns the root rather than the parent.
        View root = inflater.inflate(R.layout.item_meteo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only below rootView through ViewBindings.findChildViewById, so an ID on the root
     * itself is not matched.
     */
    @NonNull
    public static ItemMeteoBinding bind(@NonNull View rootView) {
        // Tracks the last ID tried, so after a break it identifies the missing view.
        int id;
        // Breaking out of this block bypasses the return and reaches the throw. For instance, if
        // item_pressure is missing, cloud_textview, day_separator, item_air_temp and item_cloud
        // resolve, id is left at R.id.item_pressure, and the message names that entry.
        missingId: {
            id = R.id.cloud_textview;
            TextView cloudTextview = ViewBindings.findChildViewById(rootView, id);
            if (cloudTextview == null) {
                break missingId;
            }

            id = R.id.day_separator;
            View daySeparator = ViewBindings.findChildViewById(rootView, id);
            if (daySeparator == null) {
                break missingId;
            }

            id = R.id.item_air_temp;
            TextView itemAirTemp = ViewBindings.findChildViewById(rootView, id);
            if (itemAirTemp == null) {
                break missingId;
            }

            id = R.id.item_cloud;
            ImageView itemCloud = ViewBindings.findChildViewById(rootView, id);
            if (itemCloud == null) {
                break missingId;
            }

            id = R.id.item_pressure;
            TextView itemPressure = ViewBindings.findChildViewById(rootView, id);
            if (itemPressure == null) {
                break missingId;
            }

            id = R.id.item_rain_quality;
            TextView itemRainQuality = ViewBindings.findChildViewById(rootView, id);
            if (itemRainQuality == null) {
                break missingId;
            }

            id = R.id.item_rain_risk;
            TextView itemRainRisk = ViewBindings.findChildViewById(rootView, id);
            if (itemRainRisk == null) {
                break missingId;
            }

            id = R.id.item_risk_of_storm;
            ImageView itemRiskOfStorm = ViewBindings.findChildViewById(rootView, id);
            if (itemRiskOfStorm == null) {
                break missingId;
            }

            id = R.id.item_sea_temp;
            TextView itemSeaTemp = ViewBindings.findChildViewById(rootView, id);
            if (itemSeaTemp == null) {
                break missingId;
            }

            id = R.id.item_temp_felt;
            TextView itemTempFelt = ViewBindings.findChildViewById(rootView, id);
            if (itemTempFelt == null) {
                break missingId;
            }

            id = R.id.item_uv;
            TextView itemUv = ViewBindings.findChildViewById(rootView, id);
            if (itemUv == null) {
                break missingId;
            }

            id = R.id.item_visibility;
            TextView itemVisibility = ViewBindings.findChildViewById(rootView, id);
            if (itemVisibility == null) {
                break missingId;
            }

            id = R.id.meteo_top_text;
            TextView meteoTopText = ViewBindings.findChildViewById(rootView, id);
            if (meteoTopText == null) {
                break missingId;
            }

            id = R.id.storm_textview;
            TextView stormTextview = ViewBindings.findChildViewById(rootView, id);
            if (stormTextview == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every child is found, so a missing
            // view is reported ahead of a wrong root type.
            return new ItemMeteoBinding((RelativeLayout) rootView, cloudTextview, daySeparator, itemAirTemp,
                    itemCloud, itemPressure, itemRainQuality, itemRainRisk, itemRiskOfStorm, itemSeaTemp,
                    itemTempFelt, itemUv, itemVisibility, meteoTopText, stormTextview);
        }
        // Resolves the numeric ID to its package:type/entry resource name, giving a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partially filled binding is returned. The caller gets this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
