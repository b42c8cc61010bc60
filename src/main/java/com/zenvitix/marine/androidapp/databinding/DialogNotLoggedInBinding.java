/*
 * Binds the not-logged-in dialog layout: a LinearLayout root holding two TextViews, alertTitle and
 * navigateToLoginScreen. Besides standalone use through inflate, FragmentMyReportBinding calls
 * bind on an included copy of this layout, so the same lookups run against that included root.
 * Each path ends in bind, which checks alertTitle and then navigateToLoginScreen, and throws a
 * NullPointerException naming the first one missing.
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

public final class DialogNotLoggedInBinding implements ViewBinding {
    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView navigateToLoginScreen;

    @NonNull
    private final LinearLayout rootView;

    private DialogNotLoggedInBinding(@NonNull LinearLayout rootView,
            @NonNull TextView alertTitle, @NonNull TextView navigateToLoginScreen) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.navigateToLoginScreen = navigateToLoginScreen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_not_logged_in, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotLoggedInBinding bind(@NonNull View rootView) {
        int id;
        // If alert_title is missing, its name is reported and navigate_to_login_screen is never
        // checked.
        missingId: {
            id = R.id.alert_title;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.navigate_to_login_screen;
            TextView navigateToLoginScreen = ViewBindings.findChildViewById(rootView, id);
            if (navigateToLoginScreen == null) {
                break missingId;
            }

            // The root must be a LinearLayout, which also holds when this is bound against an
            // included root from another layout.
            return new DialogNotLoggedInBinding((LinearLayout) rootView, alertTitle,
                    navigateToLoginScreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
