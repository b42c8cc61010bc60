package com.zenvitix.marine.androidapp.compare.location.snap;

import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast;

/**
 * One day cell of the location comparison: wraps the bulletin forecast the cell shows. The running comparator
 * (albenix.CompareLocationSnapFragment) fills it with the androidapp forecast; the older day comparison of this
 * package (CompareLocationSnapFragment, AlbeNixViewHolder) with the core bulletin's forecast.
 */
public class AlbeNixModel {

    private final Forecast mBulletinForecast;

    private final com.zenvitix.marine.core.model.bulletin.Forecast mCoreBulletinForecast;

    public AlbeNixModel(Forecast bulletinForecast) {
        mBulletinForecast = bulletinForecast;
        mCoreBulletinForecast = null;
    }

    public AlbeNixModel(com.zenvitix.marine.core.model.bulletin.Forecast bulletinForecast) {
        mBulletinForecast = null;
        mCoreBulletinForecast = bulletinForecast;
    }

    public Forecast getBulletinForecast() {
        return mBulletinForecast;
    }

    public com.zenvitix.marine.core.model.bulletin.Forecast getCoreBulletinForecast() {
        return mCoreBulletinForecast;
    }
}
