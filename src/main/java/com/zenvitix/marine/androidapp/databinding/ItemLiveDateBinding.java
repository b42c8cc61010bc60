/*
 * Wraps the item_live_date layout, whose root is itself a TextView. The binding exposes that one
 * view both as the root and as dateTextview. Both inflate overloads delegate to bind, which only
 * checks for null and casts.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitix.marine.androidapp.R;

public final class ItemLiveDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView dateTextview;

    private ItemLiveDateBinding(@NonNull TextView rootView, @NonNull TextView dateTextview) {
        this.rootView = rootView;
        this.dateTextview = dateTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveDateBinding bind(@NonNull View rootView) {
        // This explicit null check is the only guard on the root, since bind does no child lookup
        // that would otherwise fail on a null view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup is done: the root is the date view, so both fields refer to one object. A
        // root that is not a TextView throws ClassCastException.
        TextView dateTextview = (TextView) rootView;

        return new ItemLiveDateBinding((TextView) rootView, dateTextview);
    }
}
