/*
 * Binds the item_new_bulletin_day_selector layout, whose root is a ConstraintLayout. The two
 * inflate overloads inflate that layout and delegate to bind. bind looks up ten required
 * descendants by ID and also exposes the root a second time as dayContainer. The binding is built
 * only when every lookup succeeds. Otherwise a NullPointerException names the first ID that was
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class ItemNewBulletinDaySelectorBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. The same object is also stored in dayContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is itself a View, so the same child lookup as for the other fields finds it.
     */
    @NonNull
    public final Guideline collapseGuideline;

    /**
     * Not looked up by ID: bind assigns the root view here, so this field and getRoot always
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout dayContainer;

    @NonNull
    public final TextView daySelectorDateText;

    @NonNull
    public final TextView daySelectorDayText;

    @NonNull
    public final ImageView daySelectorDirectionImage;

    @NonNull
    public final TextView daySelectorNdsWindForceText;

    @NonNull
    public final TextView daySelectorNdsWindMaxForceText;

    @NonNull
    public final TextView daySelectorTemperatureText;

    @NonNull
    public final ImageView daySelectorWeatherImage;

    /**
     * Both containers are typed as LinearLayout, so a view of another class under either ID makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout ndsWindForceContainer;

    @NonNull
    public final LinearLayout ndsWindMaxForceContainer;

    /**
     * Reachable only from bind, which supplies a non-null value for every argument.
     */
    private ItemNewBulletinDaySelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline collapseGuideline, @NonNull ConstraintLayout dayContainer,
            @NonNull TextView daySelectorDateText, @NonNull TextView daySelectorDayText,
            @NonNull ImageView daySelectorDirectionImage, @NonNull TextView daySelectorNdsWindForceText,
            @NonNull TextView daySelectorNdsWindMaxForceText, @NonNull TextView daySelectorTemperatureText,
            @NonNull ImageView daySelectorWeatherImage, @NonNull LinearLayout ndsWindForceContainer,
            @NonNull LinearLayout ndsWindMaxForceContainer) {
        this.rootView = rootView;
        this.collapseGuideline = collapseGuideline;
        this.dayContainer = dayContainer;
        this.daySelectorDateText = daySelectorDateText;
        this.daySelectorDayText = daySelectorDayText;
        this.daySelectorDirectionImage = daySelectorDirectionImage;
        this.daySelectorNdsWindForceText = daySelectorNdsWindForceText;
        this.daySelectorNdsWindMaxForceText = daySelectorNdsWindMaxForceText;
        this.daySelectorTemperatureText = daySelectorTemperatureText;
        this.daySelectorWeatherImage = daySelectorWeatherImage;
        this.ndsWindForceContainer = ndsWindForceContainer;
        this.ndsWindMaxForceContainer = ndsWindMaxForceContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewBulletinDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, since addView is then called on
     * it.
     */
    @NonNull
    public static ItemNewBulletinDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the root itself, and the parent only provides layout
        // params.
        View root = inflater.inflate(R.layout.item_new_bulletin_day_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Child lookups search below rootView only. dayContainer is taken from rootView itself and
     * needs no search.
     */
    @NonNull
    public static ItemNewBulletinDaySelectorBinding bind(@NonNull View rootView) {
        // Keeps the ID being resolved, so the throw after the block can name it.
        int id;
        // Example: if the guideline exists but day_selector_date_text does not, the dayContainer
        // assignment still runs. id then becomes R.id.day_selector_date_text, and the break sends
        // control to the throw naming it.
        missingId: {
            id = R.id.collapse_guideline;
            Guideline collapseGuideline = ViewBindings.findChildViewById(rootView, id);
            if (collapseGuideline == null) {
                break missingId;
            }

            // This cast runs after the guideline check, so a missing guideline is still reported
            // first. A root that is not a ConstraintLayout throws ClassCastException here, before
            // the later children are checked.
            ConstraintLayout dayContainer = (ConstraintLayout) rootView;

            id = R.id.day_selector_date_text;
            TextView daySelectorDateText = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorDateText == null) {
                break missingId;
            }

            id = R.id.day_selector_day_text;
            TextView daySelectorDayText = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorDayText == null) {
                break missingId;
            }

            id = R.id.day_selector_direction_image;
            ImageView daySelectorDirectionImage = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorDirectionImage == null) {
                break missingId;
            }

            id = R.id.day_selector_nds_wind_force_text;
            TextView daySelectorNdsWindForceText = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorNdsWindForceText == null) {
                break missingId;
            }

            id = R.id.day_selector_nds_wind_max_force_text;
            TextView daySelectorNdsWindMaxForceText = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorNdsWindMaxForceText == null) {
                break missingId;
            }

            id = R.id.day_selector_temperature_text;
            TextView daySelectorTemperatureText = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorTemperatureText == null) {
                break missingId;
            }

            id = R.id.day_selector_weather_image;
            ImageView daySelectorWeatherImage = ViewBindings.findChildViewById(rootView, id);
            if (daySelectorWeatherImage == null) {
                break missingId;
            }

            id = R.id.nds_wind_force_container;
            LinearLayout ndsWindForceContainer = ViewBindings.findChildViewById(rootView, id);
            if (ndsWindForceContainer == null) {
                break missingId;
            }

            id = R.id.nds_wind_max_force_container;
            LinearLayout ndsWindMaxForceContainer = ViewBindings.findChildViewById(rootView, id);
            if (ndsWindMaxForceContainer == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same object already held in
            // dayContainer.
            return new ItemNewBulletinDaySelectorBinding((ConstraintLayout) rootView, collapseGuideline, dayContainer,
                    daySelectorDateText, daySelectorDayText, daySelectorDirectionImage, daySelectorNdsWindForceText,
                    daySelectorNdsWindMaxForceText, daySelectorTemperatureText, daySelectorWeatherImage,
                    ndsWindForceContainer, ndsWindMaxForceContainer);
        }
        // Converts the numeric ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partially built binding escapes; the caller gets this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
