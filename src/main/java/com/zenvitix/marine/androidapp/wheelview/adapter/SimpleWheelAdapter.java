/*
 * Fills wheel rows from WheelData entries, showing each entry's id as the row image and its name
 * as the row text.
 */
package com.zenvitix.marine.androidapp.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitix.marine.androidapp.wheelview.adapter.common.WheelData;
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelItem;

public class SimpleWheelAdapter extends BaseWheelAdapter<WheelData> {

    private Context mContext;

    public SimpleWheelAdapter(Context context) {
        mContext = context;
    }

    /**
     * 绑定视图
     */
    @Override
    public View bindView(int position, View itemView, ViewGroup parent) {
        // A recycled view is reused as it is; only a null view gets a new WheelItem built with the
        // constructor's context.
        if (itemView == null) {
            itemView = new WheelItem(mContext);
        }
        WheelItem item = (WheelItem) itemView;
        // Both the image and the text come from the same list entry, so position must be a valid
        // index into mList.
        item.setImage(mList.get(position).getId());
        item.setText(mList.get(position).getName());
        return itemView;
    }
}
