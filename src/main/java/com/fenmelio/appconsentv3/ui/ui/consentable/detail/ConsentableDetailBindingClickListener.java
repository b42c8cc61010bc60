/*
 * Routes one view click to one of six static handlers, chosen by an integer fixed at construction,
 * across the vendor, geolocation, subscription detail and carousel classes. The three untyped
 * argument slots hold whatever the chosen handler needs. onClick casts them back to that handler's
 * types and passes the clicked view last. All fields are final, so a listener keeps its single
 * target for life.
 */
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.appconsent.core.model.Vendor;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationAdapter;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationDetailAdapter;

import io.fenteno.models.PLYPlan;
import io.fenteno.views.presentation.containers.CarouselView;
import io.fenteno.views.presentation.models.Component;
import io.fenteno.views.presentation.views.FentenoView;
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment;

import kotlin.jvm.functions.Function1;

public final class ConsentableDetailBindingClickListener implements View.OnClickListener {
    /**
     * These fields have no fixed type, and their meaning depends on selector. For selector 3,
     * argument1 must be a View, argument2 a PLYPlan and argument3 the
     * PLYSubscriptionDetailFragment.
     */
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final int selector;

    /**
     * The parameter order differs from the field order: argument1 comes before selector, and
     * argument2 and argument3 come after it.
     */
    public ConsentableDetailBindingClickListener(Object argument1, int selector, Object argument2, Object argument3) {
        this.selector = selector;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    @Override
    public final void onClick(View view) {
        // Any selector outside 0 to 4, including a negative one, falls to the carousel branch. A
        // mismatched argument shows up only when the view is clicked, as a ClassCastException from
        // the cast.
        switch (selector) {
            case 0:
                VendorAdapter.VendorViewHolder.a((VendorAdapter.VendorListener) this.argument1, (String) this.argument2, (Vendor) this.argument3, view);
                return;
            case 1:
                GeolocationAdapter.GeolocationHeaderViewHolder.a((GeolocationAdapter.GeolocationHeaderViewHolder) this.argument1, (AppCompatTextView) this.argument2, (GeolocationAdapter) this.argument3, view);
                return;
            case 2:
                GeolocationDetailAdapter.DescriptionHeaderViewHolder.a((GeolocationDetailAdapter.DescriptionHeaderViewHolder) this.argument1, (AppCompatTextView) this.argument2, (GeolocationDetailAdapter) this.argument3, view);
                return;
            case 3:
                PLYSubscriptionDetailFragment.t((View) this.argument1, (PLYPlan) this.argument2, (PLYSubscriptionDetailFragment) this.argument3, view);
                return;
            case 4:
                PLYSubscriptionDetailTvFragment.DetailAdapter.d((RecyclerView.ViewHolder) this.argument1, (PLYSubscriptionDetailTvFragment.DetailAdapter) this.argument2, (PLYPlan) this.argument3, view);
                return;
            default:
                CarouselView.Holder.b((Component) this.argument1, (FentenoView) this.argument2, (Function1) this.argument3, view);
                return;
        }
    }
}
