/*
 * Binds the item_navigation layout: a LinearLayout root holding an ImageView and a Material text
 * view, both required. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks each child up by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvitix.marine.androidapp.R;

public final class ItemNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView navigationImageview;

    /**
     * Typed as MaterialTextView, so a plain TextView under this ID makes the lookup throw
     * ClassCastException rather than return null.
     */
    @NonNull
    public final MaterialTextView navigationTextview;

    private ItemNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView navigationImageview,
            @NonNull MaterialTextView navigationTextview) {
        this.rootView = rootView;
        this.navigationImageview = navigationImageview;
        this.navigationTextview = navigationTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced false so inflate returns the item root. The parent, if given, only
        // supplies layout params, and addView below handles attaching.
        View root = inflater.inflate(R.layout.item_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavigationBinding bind(@NonNull View rootView) {
        int id;
        // If navigation_imageview is missing, the block breaks with id still set to it. The
        // message then names that view, and the text view is never looked up.
        missingId: {
            id = R.id.navigation_imageview;
            ImageView navigationImageview = ViewBindings.findChildViewById(rootView, id);
            if (navigationImageview == null) {
                break missingId;
            }

            id = R.id.navigation_textview;
            MaterialTextView navigationTextview = ViewBindings.findChildViewById(rootView, id);
            if (navigationTextview == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if bind was given another
            // layout type.
            return new ItemNavigationBinding((LinearLayout) rootView, navigationImageview, navigationTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
