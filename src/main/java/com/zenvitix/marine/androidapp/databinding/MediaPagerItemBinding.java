/*
 * Binds the media_pager_item layout, a LinearLayout root that holds a TextView, a Volley
 * NetworkImageView and an ImageView under video_button. bind resolves the three IDs in that order,
 * stops at the first one that is absent and throws with its resource name. Otherwise it returns an
 * instance whose three public fields are all set. Both inflate overloads inflate the layout and
 * pass its root to bind.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;

public final class MediaPagerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mediaNameTextView;

    @NonNull
    public final NetworkImageView mediaThumnailImageView;

    /**
     * videoButton is an ImageView here, while the field of the same name in ItemVideoBinding is a
     * Button. Both layouts use R.id.video_button, so the type must be checked per layout.
     */
    @NonNull
    public final ImageView videoButton;

    private MediaPagerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mediaNameTextView,
            @NonNull NetworkImageView mediaThumnailImageView, @NonNull ImageView videoButton) {
        this.rootView = rootView;
        this.mediaNameTextView = mediaNameTextView;
        this.mediaThumnailImageView = mediaThumnailImageView;
        this.videoButton = videoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.media_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, because inflate was called with attachToRoot
        // false.
        return bind(root);
    }

    @NonNull
    public static MediaPagerItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.media_name_textView;
            TextView mediaNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (mediaNameTextView == null) {
                break missingId;
            }

            id = R.id.media_thumnail_imageView;
            NetworkImageView mediaThumnailImageView = ViewBindings.findChildViewById(rootView, id);
            if (mediaThumnailImageView == null) {
                break missingId;
            }

            id = R.id.video_button;
            // Assigning the generic result to ImageView casts it, so a view under video_button
            // that is not an ImageView throws ClassCastException here.
            ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }

            return new MediaPagerItemBinding((LinearLayout) rootView, mediaNameTextView,
                    mediaThumnailImageView, videoButton);
        }
        // This line is reached only through a break, so id names the first of the three lookups
        // that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
