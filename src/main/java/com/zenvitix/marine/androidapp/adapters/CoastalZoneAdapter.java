/*
 * Lists coastal zones through EntityAdapter and changes only the row text, which shows the zone
 * name followed by its zone code in parentheses.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.View;

import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.ArrayList;

public class CoastalZoneAdapter extends EntityAdapter {

    public CoastalZoneAdapter(Context context, View topView, View topAdView, ArrayList<CoastalZone> coastalZoneArrayList, EntityAdapter.EntityAdapterListener entityAdapterListener) {
        super(context, topView, topAdView, coastalZoneArrayList, entityAdapterListener);
    }

    @Override
    protected String getEntityContent(Entity entity) {
        // The cast relies on the constructor's list holding only CoastalZone items.
        CoastalZone coastalZone = (CoastalZone) entity;
        return coastalZone.getName() + " (" + coastalZone.getCodeZone() + ")";
    }
}
