/*
 * Drives a day selector list in which each row is one model entry and at most one entry is marked
 * selected. Rows are inflated from the day selector layout and bound with this adapter as their
 * click callback. On a tap, the adapter moves the selection to that row, rebinds the list and
 * forwards the position to the listener given to the constructor. removeDaySelection clears every
 * selection flag without notifying that listener.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.listener.DayIndicatorClicked;

import java.util.ArrayList;

public class BulletinLiveDaySelectorAdaptor extends RecyclerView.Adapter<BulletinLiveDaySelectorViewHolder> implements BulletinNewActivity.DayIndicatorClicked {
    private static final String TAG = BulletinLiveDaySelectorAdaptor.class.getName();
    private final LayoutInflater mInflater;
    private final Context mContext;
    private BulletinContentDescription mContentDescription;
    private ArrayList<BulletinLiveDaySelectorModel> mModel;
    private DayIndicatorClicked mListener;

    public BulletinLiveDaySelectorAdaptor(Context context, ArrayList<BulletinLiveDaySelectorModel> model, BulletinContentDescription bulletinContentDescription, DayIndicatorClicked listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mModel = model;
        this.mContentDescription = bulletinContentDescription;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public BulletinLiveDaySelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_new_bulletin_day_selector, parent, false);
        return new BulletinLiveDaySelectorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BulletinLiveDaySelectorViewHolder holder, int position) {
        // Passes itself as the click callback, so row taps come back through
        // onDayIndicatorItemClicked with the model and position.
        holder.bind(mModel.get(position), mContext, mContentDescription, this);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void onDayIndicatorItemClicked(BulletinLiveDaySelectorModel model, int position) {
        // A tap on the day that is already selected changes nothing and is not forwarded.
        if (mModel.get(position).isSelected()) {
            return;
        }
        updateItem(position);
        mListener.onDayIndicatorItemClicked(position);
    }

    private void updateItem(int position) {
        // Sets the flag on every entry so only the one at position is selected; with -1 no index
        // matches, so all entries are cleared.
        for (int i = 0; i < mModel.size(); ++i) {
            mModel.get(i).setSelected(i == position);
        }
        // Full rebind, so both the previously selected row and the new one redraw their colors.
        notifyDataSetChanged();
    }
    public void removeDaySelection(){
        updateItem(-1);
    }
}
