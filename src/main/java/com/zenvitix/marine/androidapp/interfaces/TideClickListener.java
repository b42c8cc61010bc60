/*
 * Single callback reporting the date that identifies the clicked tide.
 */
package com.zenvitix.marine.androidapp.interfaces;

import java.util.Date;

public interface TideClickListener {

    void onTideClicked(Date date);

}
