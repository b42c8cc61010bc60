/*
 * Plain holder for one hour column of the hour selector: its label, a day flag and a drawable for
 * the sky state.
 */
package com.zenvitix.marine.androidapp.bulletin;

public class HourSelectionModel {

    /**
     * HourSelectionViewHolder compares this with 1: the value 1 selects the white day background,
     * and any other value selects the night colour.
     */
    private int isDay;
    private String mHourString;
    /**
     * Used directly as a background resource id, so it must name a drawable.
     */
    private int mHourNebu;

    public HourSelectionModel() {
    }

    public int getIsDay() {
        return isDay;
    }

    public int getmHourNebu() {
        return mHourNebu;
    }

    public String getmHourString() {
        return mHourString;
    }

    public void setIsDay(int isDay) {
        this.isDay = isDay;
    }

    public void setmHourNebu(int mHourNebu) {
        this.mHourNebu = mHourNebu;
    }

    public void setmHourString(String mHourString) {
        this.mHourString = mHourString;
    }
}
