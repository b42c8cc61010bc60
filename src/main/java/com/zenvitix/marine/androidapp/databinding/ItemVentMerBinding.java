/*
 * Holds direct references to the seventeen child views of the item_vent_mer layout under a
 * RelativeLayout root, so code that fills a row can write to each text, image and container
 * without searching the tree again. Instances are built only by bind, either called directly on an
 * already inflated view or through the inflate overloads. bind checks every child before the
 * private constructor runs, so a built binding never holds a null field. The fields are set once
 * and never reassigned, so a binding stays tied to the view tree it was built from.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemVentMerBinding implements ViewBinding {
    /**
     * This field is private; callers reach it through getRoot, which returns it with the narrower
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field is declared as a plain View, so bind accepts a view of any type under
     * day_separator, unlike the typed fields below.
     */
    @NonNull
    public final View daySeparator;

    @NonNull
    public final ImageView itemHouleDirectionImage;

    @NonNull
    public final TextView itemHouleDirectionText;

    @NonNull
    public final TextView itemHouleHauteur;

    @NonNull
    public final TextView itemHoulePeriod;

    @NonNull
    public final TextView itemMerHauteur;

    @NonNull
    public final TextView itemMerPeriod;

    @NonNull
    public final ImageView itemWindDirectionImage;

    @NonNull
    public final TextView itemWindDirectionText;

    @NonNull
    public final ImageView itemWindGustsStormIv;

    @NonNull
    public final TextView itemWindRafales;

    @NonNull
    public final TextView itemWindVitesse;

    /**
     * merContainer and ventTopTextContainer are typed LinearLayout, so the views under those IDs
     * must be LinearLayouts or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout merContainer;

    @NonNull
    public final TextView merTopText;

    @NonNull
    public final TextView significantHauteur;

    @NonNull
    public final TextView ventTopText;

    @NonNull
    public final LinearLayout ventTopTextContainer;

    /**
     * The parameter order must match the single call in bind. Many neighbouring parameters share
     * the TextView type, so swapping two of them would still compile but would wire the wrong
     * views to the fields.
     */
    private ItemVentMerBinding(@NonNull RelativeLayout rootView, @NonNull View daySeparator,
            @NonNull ImageView itemHouleDirectionImage,
            @NonNull TextView itemHouleDirectionText, @NonNull TextView itemHouleHauteur,
            @NonNull TextView itemHoulePeriod, @NonNull TextView itemMerHauteur,
            @NonNull TextView itemMerPeriod, @NonNull ImageView itemWindDirectionImage,
            @NonNull TextView itemWindDirectionText, @NonNull ImageView itemWindGustsStormIv,
            @NonNull TextView itemWindRafales, @NonNull TextView itemWindVitesse,
            @NonNull LinearLayout merContainer, @NonNull TextView merTopText,
            @NonNull TextView significantHauteur, @NonNull TextView ventTopText,
            @NonNull LinearLayout ventTopTextContainer) {
        this.rootView = rootView;
        this.daySeparator = daySeparator;
        this.itemHouleDirectionImage = itemHouleDirectionImage;
        this.itemHouleDirectionText = itemHouleDirectionText;
        this.itemHouleHauteur = itemHouleHauteur;
        this.itemHoulePeriod = itemHoulePeriod;
        this.itemMerHauteur = itemMerHauteur;
        this.itemMerPeriod = itemMerPeriod;
        this.itemWindDirectionImage = itemWindDirectionImage;
        this.itemWindDirectionText = itemWindDirectionText;
        this.itemWindGustsStormIv = itemWindGustsStormIv;
        this.itemWindRafales = itemWindRafales;
        this.itemWindVitesse = itemWindVitesse;
        this.merContainer = merContainer;
        this.merTopText = merTopText;
        this.significantHauteur = significantHauteur;
        this.ventTopText = ventTopText;
        this.ventTopTextContainer = ventTopTextContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVentMerBinding inflate(@NonNull LayoutInflater inflater) {
        // This builds the row with no parent, so the caller must add getRoot() to a container
        // itself and the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVentMerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout params can be built for it. Attaching is done
        // separately below, so bind always receives the inflated root and never the parent.
        View root = inflater.inflate(R.layout.item_vent_mer, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVentMerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The lookups run in alphabetical order of their IDs, and when several views are
            // missing only the first in this order is named. For example, if item_mer_period and
            // vent_top_text are both absent, the message names item_mer_period.
            id = R.id.day_separator;
            View daySeparator = ViewBindings.findChildViewById(rootView, id);
            if (daySeparator == null) {
                break missingId;
            }

            id = R.id.item_houle_direction_image;
            // findChildViewById is generic, so its result is cast to ImageView at this assignment.
            // A view of another type under this ID throws ClassCastException instead of reaching
            // the null check.
            ImageView itemHouleDirectionImage = ViewBindings.findChildViewById(rootView, id);
            if (itemHouleDirectionImage == null) {
                break missingId;
            }

            id = R.id.item_houle_direction_text;
            TextView itemHouleDirectionText = ViewBindings.findChildViewById(rootView, id);
            if (itemHouleDirectionText == null) {
                break missingId;
            }

            id = R.id.item_houle_hauteur;
            TextView itemHouleHauteur = ViewBindings.findChildViewById(rootView, id);
            if (itemHouleHauteur == null) {
                break missingId;
            }

            id = R.id.item_houle_period;
            TextView itemHoulePeriod = ViewBindings.findChildViewById(rootView, id);
            if (itemHoulePeriod == null) {
                break missingId;
            }

            id = R.id.item_mer_hauteur;
            TextView itemMerHauteur = ViewBindings.findChildViewById(rootView, id);
            if (itemMerHauteur == null) {
                break missingId;
            }

            id = R.id.item_mer_period;
            TextView itemMerPeriod = ViewBindings.findChildViewById(rootView, id);
            if (itemMerPeriod == null) {
                break missingId;
            }

            id = R.id.item_wind_direction_image;
            ImageView itemWindDirectionImage = ViewBindings.findChildViewById(rootView, id);
            if (itemWindDirectionImage == null) {
                break missingId;
            }

            id = R.id.item_wind_direction_text;
            TextView itemWindDirectionText = ViewBindings.findChildViewById(rootView, id);
            if (itemWindDirectionText == null) {
                break missingId;
            }

            id = R.id.item_wind_gusts_storm_iv;
            ImageView itemWindGustsStormIv = ViewBindings.findChildViewById(rootView, id);
            if (itemWindGustsStormIv == null) {
                break missingId;
            }

            id = R.id.item_wind_rafales;
            TextView itemWindRafales = ViewBindings.findChildViewById(rootView, id);
            if (itemWindRafales == null) {
                break missingId;
            }

            id = R.id.item_wind_vitesse;
            TextView itemWindVitesse = ViewBindings.findChildViewById(rootView, id);
            if (itemWindVitesse == null) {
                break missingId;
            }

            id = R.id.mer_container;
            LinearLayout merContainer = ViewBindings.findChildViewById(rootView, id);
            if (merContainer == null) {
                break missingId;
            }

            id = R.id.mer_top_text;
            TextView merTopText = ViewBindings.findChildViewById(rootView, id);
            if (merTopText == null) {
                break missingId;
            }

            id = R.id.significant_hauteur;
            TextView significantHauteur = ViewBindings.findChildViewById(rootView, id);
            if (significantHauteur == null) {
                break missingId;
            }

            id = R.id.vent_top_text;
            TextView ventTopText = ViewBindings.findChildViewById(rootView, id);
            if (ventTopText == null) {
                break missingId;
            }

            id = R.id.vent_top_text_container;
            LinearLayout ventTopTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (ventTopTextContainer == null) {
                break missingId;
            }

            // Every local here has already passed its null check, which is what lets the fields
            // carry @NonNull. The cast requires the layout's root to be a RelativeLayout.
            return new ItemVentMerBinding((RelativeLayout) rootView, daySeparator,
                    itemHouleDirectionImage, itemHouleDirectionText, itemHouleHauteur,
                    itemHoulePeriod, itemMerHauteur, itemMerPeriod, itemWindDirectionImage,
                    itemWindDirectionText, itemWindGustsStormIv, itemWindRafales, itemWindVitesse,
                    merContainer, merTopText, significantHauteur, ventTopText,
                    ventTopTextContainer);
        }
        // getResourceName gives the full package:type/entry form, for example
        // "com.zenvitix.marine.androidapp:id/day_separator" when the day_separator lookup
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null is dereferenced, so
        // callers that want to catch a failure from bind or inflate must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
