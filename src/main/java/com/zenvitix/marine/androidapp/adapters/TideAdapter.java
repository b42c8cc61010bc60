/*
 * Binds a list of daily tides to a RecyclerView, mixing day rows with up to three extra rows: a
 * top margin, a sponsor ad placed after the fourth day, and an editor ad after the last day.
 * getItemCount, getItemViewType and getContentPosition share the visibility flags and slot
 * positions to map each adapter position either to an extra row or to an index in the day list, so
 * the three must change together. Each day row shows its capitalised date, up to four tide slots
 * and two coefficient badges. The badge colours depend on an optional coefficient filter set
 * through setCondition and setSelectedCoff. The extra rows use views passed in by the owner rather
 * than inflated ones.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescription;
import com.zenvitix.marine.androidapp.interfaces.TideClickListener;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.tide.DailyTide;
import com.zenvitix.marine.core.model.tide.Etale;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

/**
 * None of the setters calls a notify method, so a change to the flags, slots or filter shows only
 * after the owner refreshes the list or the rows are bound again.
 */
public class TideAdapter extends RecyclerView.Adapter<TideAdapter.ViewHolder> {

    /**
     * Log tag used when binding a day's tides throws.
     */
    public final static String TAG = "TideAdapter";

    private Context mContext;

    /**
     * Formats with the device's default locale: weekday name, two-digit day and month name.
     * onBindViewHolder then upper-cases the first letter.
     */
    private DateFormat mDayDateFormat;
    private DateFormat mHourDateFormat;
    /**
     * Single views supplied by the owner; each becomes the item view of its row type.
     */
    private View mTopMarginView;
    private View mBottomAdView;

    /**
     * The day list is held by reference and may be null or empty, in which case only the editor
     * row can show. The editor slot is computed from its size in the constructor and in
     * setSponsoAdVisible.
     */
    private List<DailyTide> mContentList;

    /**
     * Passed to BulletinContentDescription to build each tide's period text.
     */
    private Entity mEntity;

    // TYPES
    private static final int TYPE_TOP_AD = 0;
    private static final int TYPE_TOP_MARGIN = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_EDITOR = 3;
    private static final int TYPE_SPONSO_ADV = 4;

    // PREDICATES

    private boolean mEditorAdVisible = false;
    /**
     * Every extra row starts hidden; the owner turns rows on with the setters below.
     */
    private boolean mTopMarginVisible = false;
    /**
     * When set, binding the top margin row makes its 50dp spacer visible.
     */
    private boolean mIsBigMargin = false;
    private boolean mIsSponsoVisible = false;
    /**
     * Content-relative slot of the editor row. It holds the day count, or one more while the
     * sponsor row is shown, so it sits after the last day. It stays 0 for an empty list, where
     * every position is the editor row anyway.
     */
    private int mEditorPosition = 0;
    /**
     * Content-relative slot of the sponsor row. The row appears only when there are at least five
     * days (slot + 1), so four days always come before it.
     */
    private int mSponsoAdvPosition = 4;
    /**
     * The value -1 means unset; when type, coefficient and condition are all -1, applyFilter
     * passes every coefficient.
     */
    private int mSelectedType = -1;
    private int mSelectedCoff = -1;
    private int mCondition = -1;

    /**
     * Margin in pixels from ScreenUtils. It is applied left and right on day rows and on the
     * sponsor ad, and top and bottom on the editor ad.
     */
    private int mMagicMargin;

    private MultiAdsView mSponsoAdView;

    /**
     * May be null; day rows report their date to it when clicked.
     */
    private TideClickListener tideClickListener;

    public TideAdapter(Context context, View editorAdView, View topMarginView, List<DailyTide> list, Entity entity,
                       MultiAdsView multiAdsView, TideClickListener listener) {
        this.mContext = context;
        this.mBottomAdView = editorAdView;
        this.mTopMarginView = topMarginView;
        this.mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(mContext);
        this.mContentList = list;
        mDayDateFormat = new SimpleDateFormat("EEEE dd MMMM");
        mHourDateFormat = new SimpleDateFormat(context.getString(R.string.date_format_HH_mm));
        mEntity = entity;
        mSponsoAdView = multiAdsView;
        tideClickListener = listener;
        // For a null or empty list the editor slot stays 0; getItemViewType then returns the
        // editor type for every position without reading it.
        if (list != null && !list.isEmpty()) {
            mEditorPosition = list.size();
        }
    }

    // Create view holders for any of the different data types
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        FrameLayout.LayoutParams params;
        View itemView;
        // The margin, editor and sponsor types wrap the same supplied view each time. The content
        // type inflates a fresh item_tide layout without attaching it, as RecyclerView expects.
        switch (viewType) {
            case TYPE_TOP_AD:
                break;
            case TYPE_TOP_MARGIN:
                itemView = mTopMarginView;
                viewHolder = new ViewHolder(itemView);
                break;
            case TYPE_CONTENT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tide, parent, false);
                ScreenUtils.getsINSTANCE().setMargins(itemView, mMagicMargin, 0, mMagicMargin, 0);
                viewHolder = new ViewHolder(itemView);
                break;
            case TYPE_EDITOR:
                itemView = mBottomAdView;
                viewHolder = new ViewHolder(itemView);
                // The editor ad fills the width and wraps its height, and its inner ads view gets
                // top and bottom margins.
                params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.itemView.setLayoutParams(params);
                ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView.findViewById(R.id.multi_ads_view), 0, mMagicMargin, 0, mMagicMargin);
                break;
            case TYPE_SPONSO_ADV:
                itemView = mSponsoAdView;
                viewHolder = new ViewHolder(itemView);
                // Same sizing as the editor ad, but its inner ads view gets left and right margins
                // that match the day rows.
                params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.itemView.setLayoutParams(params);
                ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView.findViewById(R.id.multi_ads_view_sponso), mMagicMargin, 0, mMagicMargin, 0);
                break;
        }
        return viewHolder;
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only day rows and the margin row have anything to bind; ad rows keep the content of
        // their supplied views.
        if (getItemViewType(position) == TYPE_CONTENT) {
            // Maps the adapter position to a day index by removing the extra rows that come before
            // it.
            final int finalPosition = getContentPosition(position);
            String dateYYYYMMDD = mDayDateFormat.format(mContentList.get(finalPosition).getDate());
            // Capitalises the first character only: a lower-case weekday such as "lundi" becomes
            // "Lundi", and text that is already capitalised stays as it is.
            String firstCapital = dateYYYYMMDD.substring(0, 1).toUpperCase() + dateYYYYMMDD.substring(1);
            holder.dateTextView.setText(firstCapital);
            // The listener captures finalPosition, so a click reports the date at the day index
            // computed at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tideClickListener != null) {
                        tideClickListener.onTideClicked(mContentList.get(finalPosition).getDate());
                    }
                }
            });
            populateTideData(holder, mContentList.get(finalPosition).getEtaleList());
        } else if (getItemViewType(position) == TYPE_TOP_MARGIN && mIsBigMargin) {
            holder.margin50DpView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills up to four tide slots in list order and two coefficient badges: slots 1 and 2 feed the
     * first badge, and slots 3 and 4 feed the second. Any exception is caught and logged, which
     * leaves the row partly bound.
     */
    private void populateTideData(ViewHolder holder, List<Etale> etaleList) {
        try {
            BulletinContentDescription contentDescription = new BulletinContentDescription();
            // With no tides the whole tide block collapses, and the slots and badges are left as
            // they were.
            if (etaleList == null || etaleList.isEmpty()) {
                holder.mTideContainer.setVisibility(View.GONE);
            } else {
                holder.mTideContainer.setVisibility(View.VISIBLE);
                String dateYYYYMMDD = mDayDateFormat.format(etaleList.get(0).getDate());
                String firstCapital = dateYYYYMMDD.substring(0, 1).toUpperCase() + dateYYYYMMDD.substring(1);
                int childrenCount = etaleList.size();

                // A day with exactly four tides on a non-large screen gets a 20 px top margin on
                // its section. Every other case resets it to 0, which a recycled holder needs.
                if (childrenCount == 4 && !ScreenUtils.isScreenLarge(mContext)) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTideSection.getLayoutParams();
                    layoutParams.setMargins(0, 20, 0, 0);
                    holder.mTideSection.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTideSection.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.mTideSection.setLayoutParams(layoutParams);
                }


                int color_basse_mer = ContextCompat.getColor(mContext, R.color.basse_mer_text_color);
                int color_plaine_mer = ContextCompat.getColor(mContext, R.color.plaine_mer_text_color);

                Iterator<Etale> iterator = etaleList.iterator();
                // The value -1 marks a badge that has no positive coefficient; such a badge is
                // hidden after the loop.
                int coff1 = -1, coff2 = -1;
                int indice = 0;

                while (iterator.hasNext()) {
                    Etale etale = iterator.next();
                    // Any tide not flagged high counts as low and gets the low-tide drawable,
                    // label and colour.
                    boolean isBassemer = !etale.isHighTide();
                    Drawable drawable;

                    if (isBassemer) {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.bulletin_mer_basse);
                    } else {
                        drawable = ContextCompat.getDrawable(mContext, R.drawable.bulletin_mer_haute);
                    }

                    // Slots are filled by index. Tides past the fourth still advance indice but
                    // have no slot to show in.
                    if (indice == 0) {
                        holder.mTideChild1.setVisibility(View.VISIBLE);
                        holder.mBM1.setText(isBassemer ? mContext.getString(R.string.basse_mer) : mContext.getString(R.string.plaine_mer));
                        holder.mBM1.setTextColor(isBassemer ? color_basse_mer : color_plaine_mer);
                        holder.mBM1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        holder.mBM1Period.setText(contentDescription.getTidePeriod(etale, mEntity));
                        holder.mBM1Height.setText(contentDescription.getTideHeight(etale));
                        if (etale.getCoeff() > 0) {
                            coff1 = etale.getCoeff();
                        }
                    } else if (indice == 1) {
                        holder.mTideChild2.setVisibility(View.VISIBLE);
                        holder.mPM1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        holder.mPM1.setText(isBassemer ? mContext.getString(R.string.basse_mer) : mContext.getString(R.string.plaine_mer));
                        holder.mPM1.setTextColor(isBassemer ? color_basse_mer : color_plaine_mer);
                        holder.mPM1Period.setText(contentDescription.getTidePeriod(etale, mEntity));
                        holder.mPM1Height.setText(contentDescription.getTideHeight(etale));
                        // A positive coefficient in slot 2 overwrites one from slot 1, so
                        // coefficients 85 then 87 make the first badge show 87. Slots 3 and 4 work
                        // the same way for the second badge.
                        if (etale.getCoeff() > 0) {
                            coff1 = etale.getCoeff();
                        }
                    } else if (indice == 2) {
                        holder.mTideChild3.setVisibility(View.VISIBLE);
                        holder.mBM2.setText(isBassemer ? mContext.getString(R.string.basse_mer) : mContext.getString(R.string.plaine_mer));
                        holder.mBM2.setTextColor(isBassemer ? color_basse_mer : color_plaine_mer);
                        holder.mBM2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        holder.mBM2Period.setText(contentDescription.getTidePeriod(etale, mEntity));
                        holder.mBM2Height.setText(contentDescription.getTideHeight(etale));
                        if (etale.getCoeff() > 0) {
                            coff2 = etale.getCoeff();
                        }
                    } else if (indice == 3) {
                        holder.mTideChild4.setVisibility(View.VISIBLE);
                        holder.mPM2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        holder.mPM2.setText(isBassemer ? mContext.getString(R.string.basse_mer) : mContext.getString(R.string.plaine_mer));
                        holder.mPM2.setTextColor(isBassemer ? color_basse_mer : color_plaine_mer);
                        holder.mPM2Period.setText(contentDescription.getTidePeriod(etale, mEntity));
                        holder.mPM2Height.setText(contentDescription.getTideHeight(etale));
                        if (etale.getCoeff() > 0) {
                            coff2 = etale.getCoeff();

                        }
                    }
                    indice++;
                }
                // Badges without a coefficient become INVISIBLE rather than GONE, so they keep
                // their space in the layout.
                if (coff1 > 0) {
                    renderCoff(coff1, holder.mCoff1);
                } else {
                    holder.mCoff1.setVisibility(View.INVISIBLE);
                }
                if (coff2 > 0) {
                    renderCoff(coff2, holder.mCoff2);
                } else {
                    holder.mCoff2.setVisibility(View.INVISIBLE);
                }

                // indice now equals the number of tides. Slots past that count are hidden so that
                // a recycled holder does not show a previous day's tides. For example, three tides
                // hide only slot 4, while four or more hide none.
                if (indice == 0) {
                    holder.mTideChild1.setVisibility(View.GONE);
                    holder.mTideChild2.setVisibility(View.GONE);
                    holder.mTideChild3.setVisibility(View.GONE);
                    holder.mTideChild4.setVisibility(View.GONE);
                } else if (indice == 1) {
                    holder.mTideChild2.setVisibility(View.GONE);
                    holder.mTideChild3.setVisibility(View.GONE);
                    holder.mTideChild4.setVisibility(View.GONE);
                } else if (indice == 2) {
                    holder.mTideChild3.setVisibility(View.GONE);
                    holder.mTideChild4.setVisibility(View.GONE);
                } else if (indice == 3) {
                    holder.mTideChild4.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Shows the coefficient in a badge. If it passes applyFilter, the badge is a filled circle
     * whose fill changes across five bands (1-40, 41-60, 61-80, 81-100, 101 and up). Otherwise it
     * is a white circle with an outline. For example, 75 falls in the 61-80 band and gets the
     * third fill with white text.
     */
    private void renderCoff(int coff, CircleTextView tideCoff) {
        tideCoff.setVisibility(View.VISIBLE);
        tideCoff.setText("" + coff);

        if (applyFilter(coff)) { // matching coefficients get a colour scale, others an outlined style
            // Bands cover whole numbers without gaps, so every value passed in lands in exactly
            // one band, since populateTideData only passes values above 0.
            if (coff > 0 && coff <= 40) {
                tideCoff.setSolidColor("#E9F2F9");
                tideCoff.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                tideCoff.setStrokeWidth(0);
            } else if (coff >= 41 && coff <= 60) {
                tideCoff.setSolidColor("#8CC0E3");
                tideCoff.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
                tideCoff.setStrokeWidth(0);
            } else if (coff >= 61 && coff <= 80) {
                tideCoff.setSolidColor("#2A86C6");
                tideCoff.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                tideCoff.setStrokeWidth(0);
            } else if (coff >= 81 && coff <= 100) {
                tideCoff.setSolidColor("#0062A9");
                tideCoff.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                tideCoff.setStrokeWidth(0);
            } else if (coff >= 101) {
                tideCoff.setSolidColor("#004374");
                tideCoff.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                tideCoff.setStrokeWidth(0);
            }
        } else {
            // The stroke colour is set only here; the filled styles hide the outline by setting
            // its width to 0.
            tideCoff.setSolidColor("#ffffff");
            tideCoff.setStrokeColor("#004374");
            tideCoff.setStrokeWidth(1);
            tideCoff.setTextColor(ContextCompat.getColor(mContext, R.color.tide_height_color));

        }
        // Lets the text pick the largest preset size from 11 down to 6 sp that fits the circle.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(tideCoff, new int[]{6, 7, 8, 9, 10, 11}, TypedValue.COMPLEX_UNIT_SP);
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts day rows plus each visible extra row. The sponsor row counts only with five or
        // more days, the same test getItemViewType uses. For example, six days with all three
        // extras give 6 + 1 + 1 + 1 = 9 rows.
        if (mContentList != null && !mContentList.isEmpty()) {
            return mContentList.size() + (mTopMarginVisible ? 1 : 0) + (mEditorAdVisible ? 1 : 0) + ((mIsSponsoVisible && mContentList.size() >= mSponsoAdvPosition + 1) ? 1 : 0);
        } else {
            // With no days, only the editor row can appear.
            return (mEditorAdVisible ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no days, every position is the editor row; getItemCount allows at most one such
        // row.
        if (mContentList == null || mContentList.isEmpty()) {
            return TYPE_EDITOR;
        }
        // With the top margin on, slots are compared against position - 1. For six days with all
        // extras on (editor slot 7): position 0 is the margin, 1-4 are days, 5 is the sponsor, 6-7
        // are days and 8 is the editor.
        if (mTopMarginVisible) {
            if (position == 0) return TYPE_TOP_MARGIN;
            else if (position - 1 == mEditorPosition && mEditorAdVisible) return TYPE_EDITOR;
            else if (position - 1 == mSponsoAdvPosition && mContentList.size() >= mSponsoAdvPosition + 1 && mIsSponsoVisible) return TYPE_SPONSO_ADV;
            else return TYPE_CONTENT;
        } else {
            // Without the margin the same checks use the raw position, and the editor check runs
            // before the sponsor check.
            if (position == mEditorPosition && mEditorAdVisible) {
                return TYPE_EDITOR;
            } else if (position == mSponsoAdvPosition && mContentList.size() >= mSponsoAdvPosition + 1 && mIsSponsoVisible) {
                return TYPE_SPONSO_ADV;
            }
            return TYPE_CONTENT;
        }
    }

    /**
     * Removes the extra rows that come before a day row to get its index in the day list. In the
     * six-day example, position 6 becomes 5 after the margin and then 4 after the sponsor row,
     * which is the fifth day. The sponsor test uses the raw position; this works with or without
     * the margin because the sponsor row itself is never bound as a day.
     */
    private int getContentPosition(int position) {
        int contentPosition = position;

        if (mTopMarginVisible) {
            contentPosition = contentPosition - 1;
        }

        if (position >= mSponsoAdvPosition + 1 && mIsSponsoVisible) {
            contentPosition--;
        }

        if (contentPosition >= mEditorPosition && mEditorAdVisible) {
            contentPosition = contentPosition - 1;
        }

        return contentPosition;
    }

    public void setTopMarginVisible(boolean visible) {
        mTopMarginVisible = visible;
    }

    public void setIsBigMargin(boolean flag) {
        mIsBigMargin = flag;
    }

    public void setEditorAdVisible(boolean flag) {
        mEditorAdVisible = flag;
    }

    /**
     * With fewer than five days the call does nothing, whatever the flag. Otherwise the editor
     * slot sits one further while the sponsor row is shown, since that row sits before it.
     */
    public void setSponsoAdVisible(boolean flag) {
        if (mContentList != null && mContentList.size() >= mSponsoAdvPosition + 1) {
            mIsSponsoVisible = flag;
            mEditorPosition = mContentList.size() + (flag ? 1 : 0);
        }
    }

    /**
     * applyFilter only checks this value against the unset value -1.
     */
    public void setSelectedType(int type) {
        mSelectedType = type;
    }

    /**
     * Threshold for applyFilter, compared using the rule chosen through setCondition.
     */
    public void setSelectedCoff(int coff) {
        mSelectedCoff = coff;
    }

    private int getSelectedType(){
        return mSelectedType;
    }

    private int getSelectedCoff(){
        return mSelectedCoff;
    }

    /**
     * 0 keeps coefficients at or below the selected one, 1 keeps those at or above it, and 2 keeps
     * only an exact match. Any other value fails every coefficient unless the whole filter is
     * unset.
     */
    public void setCondition(int condiPos) {
        mCondition = condiPos;
    }

    private int getCondition(){
        return mCondition;
    }

    /**
     * Returns true when the coefficient passes the current filter. For example, with condition 1
     * and selected coefficient 70, a value of 85 passes and gets its band fill, while 60 fails and
     * gets the outlined style.
     */
    private boolean applyFilter(int coff) {
        if (getSelectedType() == -1 && getCondition() == -1 && getSelectedCoff() == -1) { // no filter applied
            return true;
        }
        if (getCondition() == 0) {
            if (coff > getSelectedCoff()) {
                return false;
            }
        } else if (getCondition() == 1) {
            if (coff < getSelectedCoff()) {
                return false;
            }
        } else if (getCondition() == 2) {
            if (coff != getSelectedCoff()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * One holder type serves every row. findViewById returns null for ids a row's layout lacks, so
     * binding touches only the fields of its own row type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mTideContainer;
        private TextView mBM1, mPM1, mBM2, mPM2;
        private TextView mBM1Period, mPM1Period, mBM2Period, mPM2Period;
        private TextView mBM1Height, mPM1Height, mBM2Height, mPM2Height;
        private LinearLayout mTideChild1, mTideChild2, mTideChild3, mTideChild4;
        private CircleTextView mCoff1, mCoff2;
        public TextView dateTextView;
        public View margin50DpView, margin20DpView;
        private RelativeLayout mTideSection;

        /**
         * All lookups happen once per holder, so binding a recycled row does not search the view
         * tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTideContainer = (LinearLayout) itemView.findViewById(R.id.tide_container);
            mTideChild1 = (LinearLayout) itemView.findViewById(R.id.tide_child1);
            mTideChild2 = (LinearLayout) itemView.findViewById(R.id.tide_child2);
            mTideChild3 = (LinearLayout) itemView.findViewById(R.id.tide_child3);
            mTideChild4 = (LinearLayout) itemView.findViewById(R.id.tide_child4);
            mBM1 = (TextView) itemView.findViewById(R.id.bm1);
            mBM1Period = (TextView) itemView.findViewById(R.id.bm1_period);
            mBM1Height = (TextView) itemView.findViewById(R.id.bm1_height);
            mBM2 = (TextView) itemView.findViewById(R.id.bm2);
            mBM2Period = (TextView) itemView.findViewById(R.id.bm2_period);
            mBM2Height = (TextView) itemView.findViewById(R.id.bm2_height);
            mPM1 = (TextView) itemView.findViewById(R.id.pm1);
            mPM1Period = (TextView) itemView.findViewById(R.id.pm1_period);
            mPM1Height = (TextView) itemView.findViewById(R.id.pm1_height);
            mPM2 = (TextView) itemView.findViewById(R.id.pm2);
            mPM2Period = (TextView) itemView.findViewById(R.id.pm2_period);
            mPM2Height = (TextView) itemView.findViewById(R.id.pm2_height);
            mCoff1 = (CircleTextView) itemView.findViewById(R.id.tide_coff_1);
            mCoff2 = (CircleTextView) itemView.findViewById(R.id.tide_coff_2);
            mTideSection = (RelativeLayout) itemView.findViewById(R.id.tide_section_container);
            margin50DpView = itemView.findViewById(R.id.margin_50_dp_view);
            margin20DpView = itemView.findViewById(R.id.margin_20_dp_view);
            dateTextView = (TextView) itemView.findViewById(R.id.day_textview);
        }
    }
}
