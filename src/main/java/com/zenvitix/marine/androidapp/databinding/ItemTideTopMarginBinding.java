/*
 * Wraps the item_tide_top_margin layout, whose root is a LinearLayout, and exposes its two child
 * views as final fields. Both inflate overloads go through bind, which finds the children by ID.
 * Because bind runs before the private constructor, an instance either holds both views or is
 * never built.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemTideTopMarginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View margin20DpView;

    @NonNull
    public final View margin50DpView;

    private ItemTideTopMarginBinding(@NonNull LinearLayout rootView, @NonNull View margin20DpView,
            @NonNull View margin50DpView) {
        this.rootView = rootView;
        this.margin20DpView = margin20DpView;
        this.margin50DpView = margin50DpView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTideTopMarginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached, so
        // the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTideTopMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view. parent is passed only so the root's
        // layout params are built for it, and attaching happens below only when requested.
        View root = inflater.inflate(R.layout.item_tide_top_margin, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTideTopMarginBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.margin_20_dp_view;
            View margin20DpView = ViewBindings.findChildViewById(rootView, id);
            if (margin20DpView == null) {
                break missingId;
            }

            id = R.id.margin_50_dp_view;
            View margin50DpView = ViewBindings.findChildViewById(rootView, id);
            if (margin50DpView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemTideTopMarginBinding((LinearLayout) rootView, margin20DpView,
                    margin50DpView);
        }
        // This line is reached only through a break, so id still holds the ID of the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
