/*
 * Binds the item_video layout, a RelativeLayout that holds a title TextView, a Button and a Volley
 * NetworkImageView, and keeps those three views as final fields for code that fills a video row.
 * Both inflate overloads hand the inflated view to bind. bind checks title_textview, video_button
 * and vignette_imageview in that order and throws on the first one that is absent, so a built
 * instance always has all three.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;

public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    public final Button videoButton;

    /**
     * This field is typed as Volley's NetworkImageView, so the view under vignette_imageview must
     * be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final NetworkImageView vignetteImageview;

    private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTextview,
            @NonNull Button videoButton, @NonNull NetworkImageView vignetteImageview) {
        this.rootView = rootView;
        this.titleTextview = titleTextview;
        this.videoButton = videoButton;
        this.vignetteImageview = vignetteImageview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params. The view is attached below only when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            id = R.id.video_button;
            Button videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }

            id = R.id.vignette_imageview;
            NetworkImageView vignetteImageview = ViewBindings.findChildViewById(rootView, id);
            if (vignetteImageview == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a root of any other type throws
            // ClassCastException instead of the missing-view error.
            return new ItemVideoBinding((RelativeLayout) rootView, titleTextview, videoButton,
                    vignetteImageview);
        }
        // id still holds the ID whose lookup broke out of the block, for example R.id.video_button
        // when only the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
