package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.utils.DateUtils;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter to put data into cell item view
 */
public class SimpleCalendarAdapter extends RecyclerView.Adapter<SimpleCalendarAdapter.ViewHolder> {

    private static final String TAG = "SimpleCalendarAdapter";

    /**
     * Main Context
     */
    private Context mContext;

    /**
     * Days to show
     */
    private List<Date> mDateArrayList;
    private OnCalendarEventListener mOnCalendarEventListener;

    /**
     * Horizontal padding put on each cell view
     */
    private int mMagicMargin;
    /**
     * Both formatters use the default locale and device time zone, as do the today/tomorrow checks
     * below.
     */
    private SimpleDateFormat mSimpleDateFormatDay;
    private SimpleDateFormat mSimpleDateFormatDate;

    /**
     * Constructor
     *
     * @param context                  Main Context
     * @param dateArrayList            Days to show
     * @param onCalendarEventListener: listener
     */
    public SimpleCalendarAdapter(Context context, List<Date> dateArrayList, OnCalendarEventListener onCalendarEventListener) {
        mContext = context;
        mDateArrayList = dateArrayList;
        mOnCalendarEventListener = onCalendarEventListener;
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(mContext);

        // "EEEE" gives the full weekday name, and "d MMMM" gives the day number followed by the
        // full month name.
        mSimpleDateFormatDay = new SimpleDateFormat("EEEE");
        mSimpleDateFormatDate = new SimpleDateFormat("d MMMM");


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_calendar, parent, false);
        // Horizontal padding only, taken from ScreenUtils at construction.
        item.setPadding(mMagicMargin, 0, mMagicMargin, 0);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Today and tomorrow are judged in the device time zone and show labels instead of the
        // weekday; any other date shows its weekday name.
        if (DateUtils.isToday(mDateArrayList.get(position), TimeZone.getDefault())) {
            holder.contentDayTextView.setText(mContext.getString(R.string.bulletin_today));
        } else if (DateUtils.isTomorrow(mDateArrayList.get(position), TimeZone.getDefault())) {
            holder.contentDayTextView.setText(mContext.getString(R.string.bulletin_tomorrow));
        } else {
            holder.contentDayTextView.setText(mSimpleDateFormatDay.format(mDateArrayList.get(position)));
        }
        holder.contentDateTextView.setText(mSimpleDateFormatDate.format(mDateArrayList.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        if (mDateArrayList != null) {
            return mDateArrayList.size();
        }
        return 0;
    }

    public interface OnCalendarEventListener {
        /**
         * Call when user clic on day
         *
         * @param position : day position selected
         */
        void onDaySelected(int position);

        /**
         * Call when user clic on information button
         */
        void onInfoSelected();
    }

    /**
     * Holder fromDB item view that contain views
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //content
        public TextView contentDayTextView;
        public TextView contentDateTextView;
        public TextView contentWindForceTextView;
        public TextView contentSwellHeightTextView;

        public ViewHolder(View view) {
            super(view);

            contentDayTextView = (TextView) view.findViewById(R.id.day_textview);
            contentDateTextView = (TextView) view.findViewById(R.id.date_textview);
            contentWindForceTextView = (TextView) view.findViewById(R.id.wind_speed_textview);
            contentSwellHeightTextView = (TextView) view.findViewById(R.id.swell_height_textview);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the adapter position, which matches the index in the date list given to the
            // constructor.
            mOnCalendarEventListener.onDaySelected(getPosition());
        }
    }
}
