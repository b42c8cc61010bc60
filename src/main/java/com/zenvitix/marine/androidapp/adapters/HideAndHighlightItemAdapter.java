/*
 * Supplies spinner rows from a list of strings, inflating item_simple_spinner anew for every row.
 * getView and getDropDownView both hand off to getCustomView. Only in the open drop-down list does
 * getCustomView colour the row at the highlight index and add a left drawable. For that index it
 * uses the highlight drawable when one exists. The drop-down row at position 0 is swapped for a
 * GONE view, so the first entry can show in the closed spinner but never in the open list.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;

import java.util.List;

public class HideAndHighlightItemAdapter extends ArrayAdapter<String> {

    private Context mContext;

    private List<String> mObjects;

    private List<Integer> mDrawables;

    private List<Integer> mDrawablesHighLight;

    private int mTextViewResourceId;

    private int mHighlightItemIndex;

    public HideAndHighlightItemAdapter(final Context context, final int textViewResourceId, final List<String> objects, final List<Integer> drawables, List<Integer> drawablesHighLight, final int highlightItemIndex){
        super(context, textViewResourceId, objects);
        mHighlightItemIndex = highlightItemIndex;
        mTextViewResourceId = textViewResourceId;
        mContext = context;
        mObjects = objects;
        mDrawables = drawables;
        mDrawablesHighLight = drawablesHighLight;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * convertView is ignored, so each call builds a fresh TextView. The drawable lists may be null
     * or shorter than the text list. For example, with 3 drawables a row at position 4 gets no
     * icon and zero drawable padding.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent, boolean isSpinnerDropDownView) {

        final TextView tv = (TextView) ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_simple_spinner, parent, false);
        tv.setText(mObjects.get(position));

        if (position == mHighlightItemIndex && isSpinnerDropDownView) {
            tv.setTextColor(mContext.getResources().getColor(R.color.bleu_liens2));
        }

        // The closed spinner passes false, so its selected view never carries an icon, even at the
        // highlight index.
        if (mDrawables != null && mDrawables.size() > position && isSpinnerDropDownView)
        {
            if (position == mHighlightItemIndex && mDrawablesHighLight != null && mDrawablesHighLight.size() > position ){
                tv.setCompoundDrawablesWithIntrinsicBounds(mDrawablesHighLight.get(position), 0, 0, 0);
            }
            else{
                tv.setCompoundDrawablesWithIntrinsicBounds(mDrawables.get(position), 0, 0, 0);
            }
        }
        else {
            tv.setCompoundDrawablePadding(0);
        }

        // The TextView built above is dropped for this row, so the first entry takes no space in
        // the open list.
        if (isSpinnerDropDownView && position==0)
        {
            //Set header view non visible
            final TextView hiddenView = new TextView(mContext);
            hiddenView.setVisibility(View.GONE);
            return hiddenView;
        }

        return tv;
    }

    public int getHighlightItemIndex() {
        return mHighlightItemIndex;
    }

    /**
     * This only stores the index; rows built after the call pick it up, and no change notification
     * is sent from here.
     */
    public void setHighlightItemIndex(final int highlightItemIndex) {
        mHighlightItemIndex = highlightItemIndex;
    }
}
