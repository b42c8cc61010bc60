package com.zenvitix.marine.androidapp.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a WheelView: holds the wheel's data in mList and lets subclasses bind one row in
 * bindView. A new row is handed to bindView as a laid-out WheelItem.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    public final void setData(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public final List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            WheelItem item = new WheelItem(parent.getContext());
            item.initLayout();
            convertView = item;
        }
        return bindView(position, convertView, parent);
    }

    public abstract View bindView(int position, View itemView, ViewGroup parent);
}
