/*
 * Holds typed references to the views of the item_live_content layout, so callers reach them
 * without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind resolves the nineteen required children by ID in a fixed order and builds the binding only
 * once all are found. The first absent ID aborts with a NullPointerException naming it. The stored
 * references never change after construction.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemLiveContentBinding implements ViewBinding {
    /**
     * The inflated root is kept private and handed out only through getRoot. bind casts whatever
     * view it receives to RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView precipitationImageview;

    @NonNull
    public final TextView precipitationPrecentageTextview;

    @NonNull
    public final TextView precipitationTextview;

    @NonNull
    public final TextView swellHeightTextview;

    @NonNull
    public final ImageView swellImageview;

    @NonNull
    public final RelativeLayout swellLayout;

    @NonNull
    public final TextView swellTextview;

    @NonNull
    public final TextView temperatureFeelTextview;

    @NonNull
    public final TextView temperatureTextview;

    @NonNull
    public final ImageView timeImageview;

    /**
     * Both time line fields are typed as plain View, so bind accepts any view class that carries
     * these IDs.
     */
    @NonNull
    public final View timeLineBottomView;

    @NonNull
    public final View timeLineTopView;

    @NonNull
    public final TextView timeTextview;

    @NonNull
    public final ImageView weatherImageview;

    @NonNull
    public final ImageView windDirectionImageview;

    @NonNull
    public final TextView windDirectionTextview;

    @NonNull
    public final TextView windMaxSpeedTextview;

    @NonNull
    public final TextView windSpeedTextview;

    /**
     * Private, so instances come only from bind, which passes a non-null child found under the
     * given root for every argument.
     */
    private ItemLiveContentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView precipitationImageview, @NonNull TextView precipitationPrecentageTextview,
            @NonNull TextView precipitationTextview, @NonNull TextView swellHeightTextview,
            @NonNull ImageView swellImageview, @NonNull RelativeLayout swellLayout,
            @NonNull TextView swellTextview, @NonNull TextView temperatureFeelTextview,
            @NonNull TextView temperatureTextview, @NonNull ImageView timeImageview,
            @NonNull View timeLineBottomView, @NonNull View timeLineTopView, @NonNull TextView timeTextview,
            @NonNull ImageView weatherImageview, @NonNull ImageView windDirectionImageview,
            @NonNull TextView windDirectionTextview, @NonNull TextView windMaxSpeedTextview,
            @NonNull TextView windSpeedTextview) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.precipitationImageview = precipitationImageview;
        this.precipitationPrecentageTextview = precipitationPrecentageTextview;
        this.precipitationTextview = precipitationTextview;
        this.swellHeightTextview = swellHeightTextview;
        this.swellImageview = swellImageview;
        this.swellLayout = swellLayout;
        this.swellTextview = swellTextview;
        this.temperatureFeelTextview = temperatureFeelTextview;
        this.temperatureTextview = temperatureTextview;
        this.timeImageview = timeImageview;
        this.timeLineBottomView = timeLineBottomView;
        this.timeLineTopView = timeLineTopView;
        this.timeTextview = timeTextview;
        this.weatherImageview = weatherImageview;
        this.windDirectionImageview = windDirectionImageview;
        this.windDirectionTextview = windDirectionTextview;
        this.windMaxSpeedTextview = windMaxSpeedTextview;
        this.windSpeedTextview = windSpeedTextview;
    }

    /**
     * Satisfies ViewBinding by returning the outermost view, the one a caller places in its own
     * hierarchy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent, so the root gets no layout params from a
     * container and is not attached.
     */
    @NonNull
    public static ItemLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is then added through
     * parent.addView.
     */
    @NonNull
    public static ItemLiveContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can become layout params for
        // that container. Attaching stays false so the inflater returns the root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_live_content, parent, false);
        // Attaching afterwards by hand keeps the returned binding pointed at the inflated root
        // even when the caller wants it added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any view whose descendants carry the expected IDs. ViewBindings.findChildViewById
     * searches below rootView, not rootView itself.
     */
    @NonNull
    public static ItemLiveContentBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any break out of this labeled block skips the successful return and falls through to the
        // error path below. Lookups run in a fixed order, so only the first missing ID is
        // reported. Example: if swell_layout is absent, the six earlier lookups succeed, id is
        // left at R.id.swell_layout, and the exception names that entry.
        missingId: {
            id = R.id.content_layout;
            // The lookup is generic in its result type, so the declared local type decides the
            // cast. A view with the right ID but a different class raises ClassCastException here
            // rather than being skipped.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.precipitation_imageview;
            ImageView precipitationImageview = ViewBindings.findChildViewById(rootView, id);
            if (precipitationImageview == null) {
                break missingId;
            }

            id = R.id.precipitation_precentage_textview;
            TextView precipitationPrecentageTextview = ViewBindings.findChildViewById(rootView, id);
            if (precipitationPrecentageTextview == null) {
                break missingId;
            }

            id = R.id.precipitation_textview;
            TextView precipitationTextview = ViewBindings.findChildViewById(rootView, id);
            if (precipitationTextview == null) {
                break missingId;
            }

            id = R.id.swell_height_textview;
            TextView swellHeightTextview = ViewBindings.findChildViewById(rootView, id);
            if (swellHeightTextview == null) {
                break missingId;
            }

            id = R.id.swell_imageview;
            ImageView swellImageview = ViewBindings.findChildViewById(rootView, id);
            if (swellImageview == null) {
                break missingId;
            }

            id = R.id.swell_layout;
            RelativeLayout swellLayout = ViewBindings.findChildViewById(rootView, id);
            if (swellLayout == null) {
                break missingId;
            }

            id = R.id.swell_textview;
            TextView swellTextview = ViewBindings.findChildViewById(rootView, id);
            if (swellTextview == null) {
                break missingId;
            }

            id = R.id.temperature_feel_textview;
            TextView temperatureFeelTextview = ViewBindings.findChildViewById(rootView, id);
            if (temperatureFeelTextview == null) {
                break missingId;
            }

            id = R.id.temperature_textview;
            TextView temperatureTextview = ViewBindings.findChildViewById(rootView, id);
            if (temperatureTextview == null) {
                break missingId;
            }

            id = R.id.time_imageview;
            ImageView timeImageview = ViewBindings.findChildViewById(rootView, id);
            if (timeImageview == null) {
                break missingId;
            }

            id = R.id.time_line_bottom_view;
            View timeLineBottomView = ViewBindings.findChildViewById(rootView, id);
            if (timeLineBottomView == null) {
                break missingId;
            }

            id = R.id.time_line_top_view;
            View timeLineTopView = ViewBindings.findChildViewById(rootView, id);
            if (timeLineTopView == null) {
                break missingId;
            }

            id = R.id.time_textview;
            TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
            if (timeTextview == null) {
                break missingId;
            }

            id = R.id.weather_imageview;
            ImageView weatherImageview = ViewBindings.findChildViewById(rootView, id);
            if (weatherImageview == null) {
                break missingId;
            }

            id = R.id.wind_direction_imageview;
            ImageView windDirectionImageview = ViewBindings.findChildViewById(rootView, id);
            if (windDirectionImageview == null) {
                break missingId;
            }

            id = R.id.wind_direction_textview;
            TextView windDirectionTextview = ViewBindings.findChildViewById(rootView, id);
            if (windDirectionTextview == null) {
                break missingId;
            }

            id = R.id.wind_max_speed_textview;
            TextView windMaxSpeedTextview = ViewBindings.findChildViewById(rootView, id);
            if (windMaxSpeedTextview == null) {
                break missingId;
            }

            id = R.id.wind_speed_textview;
            TextView windSpeedTextview = ViewBindings.findChildViewById(rootView, id);
            if (windSpeedTextview == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given to bind is not a
            // RelativeLayout. It runs only after all lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new ItemLiveContentBinding((RelativeLayout) rootView, contentLayout, precipitationImageview,
                    precipitationPrecentageTextview, precipitationTextview, swellHeightTextview, swellImageview,
                    swellLayout, swellTextview, temperatureFeelTextview, temperatureTextview, timeImageview,
                    timeLineBottomView, timeLineTopView, timeTextview, weatherImageview, windDirectionImageview,
                    windDirectionTextview, windMaxSpeedTextview, windSpeedTextview);
        }
        // getResourceName turns the numeric ID into its qualified package:type/entry name for the
        // message. It throws Resources.NotFoundException if the root's resources do not know the
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view, so a partially built binding is never
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
