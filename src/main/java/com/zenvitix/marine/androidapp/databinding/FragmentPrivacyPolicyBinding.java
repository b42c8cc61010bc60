/*
 * Binds the privacy policy fragment layout: a LinearLayout root with one required WebView,
 * privacyPolicyWebview. Both inflate overloads funnel into bind, which looks the WebView up by id
 * beneath the root and wraps it with the root. A layout missing that id makes bind throw a
 * NullPointerException carrying the resource name of R.id.privacy_policy_webview.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final WebView privacyPolicyWebview;

    @NonNull
    private final LinearLayout rootView;

    private FragmentPrivacyPolicyBinding(@NonNull LinearLayout rootView,
            @NonNull WebView privacyPolicyWebview) {
        this.rootView = rootView;
        this.privacyPolicyWebview = privacyPolicyWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; a non-null parent only supplies layout params unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips construction and jumps to the throw, with id still set to
        // R.id.privacy_policy_webview.
        missingId: {
            id = R.id.privacy_policy_webview;
            WebView privacyPolicyWebview = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyWebview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentPrivacyPolicyBinding((LinearLayout) rootView, privacyPolicyWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
