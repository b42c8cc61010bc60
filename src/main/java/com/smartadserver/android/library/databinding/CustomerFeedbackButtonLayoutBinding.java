/*
 * Binds the views of the customer feedback button layout. The root RelativeLayout doubles as the
 * clickable area, and the close image is found by ID among its children. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and then hands it to bind. bind throws a
 * NullPointerException naming the missing resource if the close view is absent.
 */
package com.smartadserver.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smartadserver.android.library.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code res/layout/customer_feedback_button_layout.xml}.
 */
public final class CustomerFeedbackButtonLayoutBinding implements ViewBinding {
    /**
     * The root {@code RelativeLayout}.
     */
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, since bind passes one view for both.
     */
    public final RelativeLayout clickableArea;

    public final ImageView closeImageView;

    private CustomerFeedbackButtonLayoutBinding(
            RelativeLayout rootView,
            RelativeLayout clickableArea,
            ImageView closeImageView) {
        this.rootView = rootView;
        this.clickableArea = clickableArea;
        this.closeImageView = closeImageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerFeedbackButtonLayoutBinding bind(@NonNull View rootView) {
        // Throws a ClassCastException if the given view is not a RelativeLayout; the root itself
        // is the clickable area, so no lookup is needed.
        RelativeLayout clickableArea = (RelativeLayout) rootView;

        int id = R.id.close_image_view;
        ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImageView == null) {
            // getResourceName gives the full package:type/entry name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CustomerFeedbackButtonLayoutBinding(clickableArea, clickableArea, closeImageView);
    }

    @NonNull
    public static CustomerFeedbackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerFeedbackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, so
        // bind always receives the inflated view.
        View root = inflater.inflate(R.layout.customer_feedback_button_layout, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
