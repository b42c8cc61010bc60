/*
 * Binds the item_live_disable layout, whose root is a TextView and which exposes no child views,
 * so the binding carries only the root. The inflate overloads feed bind, which null-checks the
 * view and casts it.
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

public final class ItemLiveDisableBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemLiveDisableBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveDisableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to addView afterwards so the returned root is the inflated TextView,
        // not the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_live_disable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveDisableBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new ItemLiveDisableBinding((TextView) rootView);
    }
}
