/*
 * Lists countries with EntityAdapter's default behaviour, so each row shows the country name; the
 * class adds only a constructor typed to a Country list.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.View;

import com.zenvitix.marine.core.model.referential.Country;

import java.util.ArrayList;

public class CountryAdapter extends EntityAdapter {

    public CountryAdapter(Context context, View headerView, View topAdView, ArrayList<Country> countryArrayList, EntityAdapter.EntityAdapterListener entityAdapterListener) {
        super(context, headerView, topAdView, countryArrayList, entityAdapterListener);
    }

}
