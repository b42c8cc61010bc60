/*
 * Single callback asking the implementer to open a tide chart starting at the given date.
 */
package com.zenvitix.marine.androidapp.interfaces;

import java.util.Date;

public interface TideChartListener {

    public void openTideChart(Date from);

}
