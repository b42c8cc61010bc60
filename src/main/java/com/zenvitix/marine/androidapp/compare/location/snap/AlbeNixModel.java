package com.zenvitix.marine.androidapp.compare.location.snap;

import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast;

/**
 * One day cell of the location comparison: wraps the bulletin forecast the cell shows.
 */
public class AlbeNixModel {

    private final Forecast mBulletinForecast;

    public AlbeNixModel(Forecast bulletinForecast) {
        mBulletinForecast = bulletinForecast;
    }

    public Forecast getBulletinForecast() {
        return mBulletinForecast;
    }
}
