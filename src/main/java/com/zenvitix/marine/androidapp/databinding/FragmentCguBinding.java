/*
 * Binds the layout R.layout.fragment_cgu: a LinearLayout root with one required WebView,
 * cguWebview. inflate loads the layout detached and optionally adds it to parent. bind then looks
 * up the WebView beneath the root. If the WebView is absent, the resource name of R.id.cgu_webview
 * goes into a NullPointerException message.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentCguBinding implements ViewBinding {
    @NonNull
    public final WebView cguWebview;

    @NonNull
    private final LinearLayout rootView;

    private FragmentCguBinding(@NonNull LinearLayout rootView, @NonNull WebView cguWebview) {
        this.rootView = rootView;
        this.cguWebview = cguWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCguBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCguBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is this layout's root
        // rather than parent. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_cgu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCguBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cgu_webview;
            WebView cguWebview = ViewBindings.findChildViewById(rootView, id);
            if (cguWebview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentCguBinding((LinearLayout) rootView, cguWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
