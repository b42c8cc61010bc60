/*
 * Holds one day of the selector: its forecast, a live description and a mutable selected flag that
 * the adapters change and the holders read for coloring.
 */
package com.zenvitix.marine.androidapp.bulletin;

import com.zenvitix.marine.androidapp.helpers.LiveDescription;
import com.zenvitix.marine.core.model.bulletin.Forecast;

public class BulletinLiveDaySelectorModel {
    private Forecast bulletinForecast;
    /**
     * Changed in place by BulletinLiveDaySelectorAdaptor.updateItem. Holders read it on each bind
     * to choose between the selected colors and the weekday or weekend colors.
     */
    private boolean isSelected;
    private LiveDescription liveDescription;

    public BulletinLiveDaySelectorModel(boolean isSelected, Forecast bulletinForecast, LiveDescription liveDescription) {
        this.isSelected = isSelected;
        this.bulletinForecast = bulletinForecast;
        this.liveDescription = liveDescription;
    }

    public Forecast getBulletinForecast() {
        return bulletinForecast;
    }

    public LiveDescription getLiveDescription() {
        return liveDescription;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBulletinForecast(Forecast bulletinForecast) {
        this.bulletinForecast = bulletinForecast;
    }

    public void setLiveDescription(LiveDescription liveDescription) {
        this.liveDescription = liveDescription;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
