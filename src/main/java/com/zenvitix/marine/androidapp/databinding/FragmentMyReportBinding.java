/*
 * Binds the my-report fragment layout, which combines a no-connection block, a not-logged-in
 * alert, a RecyclerView and a small ad item. inflate loads the layout and passes the root to bind,
 * which finds each required child by id in declaration order. Three of the four children are
 * included layouts, each wrapped by its own binding class, so the alert's title, for example, is
 * reached as myReportAlertContainer.alertTitle. A child that cannot be found ends the lookup with
 * a NullPointerException naming its id.
 */
package com.zenvitix.marine.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitix.marine.androidapp.R;

public final class FragmentMyReportBinding implements ViewBinding {
    @NonNull
    public final ViewNoConnexionBinding bulletinNoConnexion;

    @NonNull
    public final DialogNotLoggedInBinding myReportAlertContainer;

    @NonNull
    public final RecyclerView myReportRecyclerview;

    @NonNull
    public final ItemHomeAdSmallBinding topAdMyReport;

    @NonNull
    private final LinearLayout rootView;

    private FragmentMyReportBinding(@NonNull LinearLayout rootView,
            @NonNull ViewNoConnexionBinding bulletinNoConnexion,
            @NonNull DialogNotLoggedInBinding myReportAlertContainer,
            @NonNull RecyclerView myReportRecyclerview,
            @NonNull ItemHomeAdSmallBinding topAdMyReport) {
        this.rootView = rootView;
        this.bulletinNoConnexion = bulletinNoConnexion;
        this.myReportAlertContainer = myReportAlertContainer;
        this.myReportRecyclerview = myReportRecyclerview;
        this.topAdMyReport = topAdMyReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets this layout's root. Attachment to parent happens
        // below only on request, and a null parent there fails.
        View root = inflater.inflate(R.layout.fragment_my_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyReportBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the exception after this block names the first
        // absent child. For example, a layout lacking my_report_recyclerview reports that id even
        // though both earlier nested bindings were already built.
        missingId: {
            id = R.id.bulletin_no_connexion;
            View bulletinNoConnexion = ViewBindings.findChildViewById(rootView, id);
            if (bulletinNoConnexion == null) {
                break missingId;
            }
            ViewNoConnexionBinding binding_bulletinNoConnexion = ViewNoConnexionBinding.bind(bulletinNoConnexion);

            id = R.id.my_report_alert_container;
            View myReportAlertContainer = ViewBindings.findChildViewById(rootView, id);
            if (myReportAlertContainer == null) {
                break missingId;
            }
            // DialogNotLoggedInBinding.bind casts this view to LinearLayout and needs alert_title
            // and navigate_to_login_screen beneath it. Its own exception names whichever of those
            // is absent, not my_report_alert_container.
            DialogNotLoggedInBinding binding_myReportAlertContainer = DialogNotLoggedInBinding.bind(myReportAlertContainer);

            id = R.id.my_report_recyclerview;
            RecyclerView myReportRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (myReportRecyclerview == null) {
                break missingId;
            }

            id = R.id.top_ad_my_report;
            View topAdMyReport = ViewBindings.findChildViewById(rootView, id);
            if (topAdMyReport == null) {
                break missingId;
            }
            ItemHomeAdSmallBinding binding_topAdMyReport = ItemHomeAdSmallBinding.bind(topAdMyReport);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentMyReportBinding((LinearLayout) rootView, binding_bulletinNoConnexion,
                    binding_myReportAlertContainer, myReportRecyclerview, binding_topAdMyReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
