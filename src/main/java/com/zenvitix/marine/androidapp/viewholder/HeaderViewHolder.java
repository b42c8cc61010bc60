/*
 * Binds a section header row: the item's numeric data picks a string resource through
 * AbstractModel.getNameResTypeEntite, that text replaces the row label, and any compound drawable
 * left from an earlier bind is cleared.
 */
package com.zenvitix.marine.androidapp.viewholder;

import android.content.res.Resources;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.model.AbstractModel;

public class HeaderViewHolder extends ItemViewHolder {

    private static final String TAG = HeaderViewHolder.class.getSimpleName();


    @Override
    public void setContent(Resources resources, int position, AbstractModel item) {
        TextView textViewItem = getTextViewItem();

        int resItem = item.getNumData();
        int resourcesId = AbstractModel.getNameResTypeEntite(resItem);
        textViewItem.setText(resourcesId);
        textViewItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
