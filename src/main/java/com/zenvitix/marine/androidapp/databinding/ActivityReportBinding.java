/*
 * Binds the report activity layout. That layout holds a no-connection block, a FrameLayout
 * container, and a SegmentedGroup with two RadioButtons. inflate loads the layout and hands its
 * root to bind, which looks up each required child by id in a fixed order and returns one object
 * holding them all together with the LinearLayout root. The no-connection child is wrapped in its
 * own ViewNoConnexionBinding, so that included layout's inner views are reached through
 * bulletinNoConnexion. A missing child stops the lookup at once and raises a NullPointerException
 * naming it.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * Wraps the view found under R.id.bulletin_no_connexion, so the views inside that included
     * layout come from this nested binding rather than from fields here.
     */
    @NonNull
    public final ViewNoConnexionBinding bulletinNoConnexion;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RadioButton myReportRadio;

    @NonNull
    public final SegmentedGroup reportRadioGroup;

    @NonNull
    public final RadioButton sendReportRadio;

    @NonNull
    private final LinearLayout rootView;

    private ActivityReportBinding(@NonNull LinearLayout rootView,
            @NonNull ViewNoConnexionBinding bulletinNoConnexion, @NonNull FrameLayout container,
            @NonNull RadioButton myReportRadio, @NonNull SegmentedGroup reportRadioGroup,
            @NonNull RadioButton sendReportRadio) {
        this.rootView = rootView;
        this.bulletinNoConnexion = bulletinNoConnexion;
        this.container = container;
        this.myReportRadio = myReportRadio;
        this.reportRadioGroup = reportRadioGroup;
        this.sendReportRadio = sendReportRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind always receives the layout's own root. When parent is
        // given it only supplies layout params unless attachToParent is true, and in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break out of this block reports the first
        // missing view. For example, if container is absent, the message ends in the resource name
        // of R.id.container in package:type/entry form.
        missingId: {
            id = R.id.bulletin_no_connexion;
            View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
            if (bulletinNoConnexion == null) {
                break missingId;
            }
            // Bound before the remaining checks, so if a later id is missing, this nested binding
            // is dropped when the exception is thrown.
            ViewNoConnexionBinding binding_bulletinNoConnexion = ViewNoConnexionBinding.bind(bulletinNoConnexion);

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.my_report_radio;
            RadioButton myReportRadio = ViewBindings.findChildViewById(rootView, id);
            if (myReportRadio == null) {
                break missingId;
            }

            id = R.id.report_radio_group;
            SegmentedGroup reportRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (reportRadioGroup == null) {
                break missingId;
            }

            id = R.id.send_report_radio;
            RadioButton sendReportRadio = ViewBindings.findChildViewById(rootView, id);
            if (sendReportRadio == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityReportBinding((LinearLayout) rootView, binding_bulletinNoConnexion,
                    container, myReportRadio, reportRadioGroup, sendReportRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
