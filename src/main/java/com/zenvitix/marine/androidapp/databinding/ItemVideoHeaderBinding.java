/*
 * Binds the item_video_header layout, a LinearLayout root with one TextView, and exposes that view
 * as headerTextview. bind checks the single child and either returns a complete binding or throws
 * naming header_textview. Both inflate overloads go through bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemVideoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerTextview;

    /**
     * The constructor is private, so instances come only from bind, after header_textview has been
     * found.
     */
    private ItemVideoHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView headerTextview) {
        this.rootView = rootView;
        this.headerTextview = headerTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and its layout params are not set, so add
        // getRoot() to a container before it is displayed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.header_textview;
            TextView headerTextview = ViewBindings.findChildViewById(rootView, id);
            if (headerTextview == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemVideoHeaderBinding((LinearLayout) rootView, headerTextview);
        }
        // There is only one lookup, so the only way to reach this line is a missing
        // header_textview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
