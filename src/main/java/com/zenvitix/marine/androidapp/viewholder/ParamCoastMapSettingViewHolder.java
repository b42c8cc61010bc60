/*
 * Row holder for String items whose setContent leaves the row unchanged, so the layout's own
 * content is shown.
 */
package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;

import com.solsafen.bkdroid.adapters.AbstractViewHolder;

public class ParamCoastMapSettingViewHolder extends AbstractViewHolder<String>{

    private static final String TAG = "ParamCoastMapSetting";


    @Override
    public void setContent(Resources resources, int i, String string) {
    }

}
