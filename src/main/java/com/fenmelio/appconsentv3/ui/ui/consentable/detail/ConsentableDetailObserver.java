/*
 * Receives each value from an androidx lifecycle observable and hands it, with a stored Kotlin
 * callback, to one of nineteen static handlers. The handlers live in the consentable detail,
 * stack, geolocation, introduction, load and vendor screens, and an integer fixed at construction
 * picks one. The value goes through as a plain Object with no cast here. Any typing or unwrapping
 * is left to the handler, so a wrong value type can only fail inside it.
 */
package com.fenmelio.appconsentv3.ui.ui.consentable.detail;

import androidx.lifecycle.Observer;

import com.fenmelio.appconsentv3.ui.ui.consentable.stack.StackActivity;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationActivity;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationDetailActivity;
import com.fenmelio.appconsentv3.ui.ui.introduction.IntroductionActivity;
import com.fenmelio.appconsentv3.ui.ui.load.LoadActivity;
import com.fenmelio.appconsentv3.ui.ui.vendor.detail.VendorDetailActivity;
import com.fenmelio.appconsentv3.ui.ui.vendor.list.VendorListFragment;
import com.fenmelio.appconsentv3.ui.ui.vendor.refine.RefineByVendorTabFragment;

import kotlin.jvm.functions.Function1;

public final class ConsentableDetailObserver implements Observer {
    /**
     * The callback is never invoked in this class. It is only forwarded, so the selected handler
     * decides whether and when it runs and what it receives.
     */
    public final Function1 callback;
    public final int selector;

    public ConsentableDetailObserver(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 to 17 are listed explicitly. Any larger or negative selector goes to
        // RefineByVendorTabFragment, so a new case must be added before default or it will be
        // routed there.
        switch (selector) {
            case 0:
                ConsentableDetailActivity.v(obj, callback);
                break;
            case 1:
                ConsentableDetailActivity$onCreate$vendorHeaderAdapter$1.a(obj, callback);
                break;
            case 2:
                StackActivity.x(obj, callback);
                break;
            case 3:
                StackActivity.w(obj, callback);
                break;
            case 4:
                GeolocationActivity.v(obj, callback);
                break;
            case 5:
                GeolocationDetailActivity.w(obj, callback);
                break;
            case 6:
                GeolocationDetailActivity.v(obj, callback);
                break;
            case 7:
                IntroductionActivity.w(obj, callback);
                break;
            case 8:
                IntroductionActivity.C(obj, callback);
                break;
            case 9:
                IntroductionActivity.J(obj, callback);
                break;
            case 10:
                IntroductionActivity.D(obj, callback);
                break;
            case 11:
                LoadActivity.w(obj, callback);
                break;
            case 12:
                LoadActivity.v(obj, callback);
                break;
            case 13:
                VendorDetailActivity.w(obj, callback);
                break;
            case 14:
                VendorDetailActivity.v(obj, callback);
                break;
            case 15:
                VendorDetailActivity.x(obj, callback);
                break;
            case 16:
                VendorListFragment.o(obj, callback);
                break;
            case 17:
                VendorListFragment.m(obj, callback);
                break;
            default:
                RefineByVendorTabFragment.k(obj, callback);
                break;
        }
    }
}
