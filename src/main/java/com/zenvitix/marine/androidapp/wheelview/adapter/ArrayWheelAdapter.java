/*
 * Fills wheel rows with plain strings: the string at each position in the inherited mList becomes
 * the text of a WheelItem.
 */
package com.zenvitix.marine.androidapp.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelItem;

public class ArrayWheelAdapter extends BaseWheelAdapter<String> {

    private Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    /**
     * 绑定视图
     */
    @Override
    public View bindView(int position, View itemView, ViewGroup parent) {
        // A recycled view is reused; only null creates a new WheelItem with the stored context.
        if (itemView == null) {
            itemView = new WheelItem(mContext);
        }
        // The cast requires every recycled view to be a WheelItem.
        WheelItem item = (WheelItem) itemView;
        item.setText(mList.get(position));
        return itemView;
    }
}
