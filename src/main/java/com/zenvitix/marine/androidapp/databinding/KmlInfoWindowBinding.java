/*
 * Binds the kml_info_window layout, a RelativeLayout with two TextViews exposed as polygonId and
 * polygonName. bind looks up polygon_id and then polygon_name, throws on the first one that is
 * absent, and only then runs the private constructor. The inflate overloads inflate the layout and
 * pass its root to bind. The view references are final, so a binding stays tied to one inflated
 * tree.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class KmlInfoWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView polygonId;

    @NonNull
    public final TextView polygonName;

    private KmlInfoWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView polygonId,
            @NonNull TextView polygonName) {
        this.rootView = rootView;
        this.polygonId = polygonId;
        this.polygonName = polygonName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KmlInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KmlInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below so that bind always sees the inflated root itself. If
        // attachToRoot were true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.kml_info_window, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KmlInfoWindowBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.polygon_id;
            TextView polygonId = ViewBindings.findChildViewById(rootView, id);
            if (polygonId == null) {
                break missingId;
            }

            id = R.id.polygon_name;
            // This lookup is reached only after polygon_id was found, so if both views are
            // missing, the message names polygon_id.
            TextView polygonName = ViewBindings.findChildViewById(rootView, id);
            if (polygonName == null) {
                break missingId;
            }

            return new KmlInfoWindowBinding((RelativeLayout) rootView, polygonId, polygonName);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
