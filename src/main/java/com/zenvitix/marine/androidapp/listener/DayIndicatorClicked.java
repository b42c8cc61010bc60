/*
 * Single callback reporting the position of the clicked day indicator item.
 */
package com.zenvitix.marine.androidapp.listener;

public interface DayIndicatorClicked {

    void onDayIndicatorItemClicked(int pos);
}
