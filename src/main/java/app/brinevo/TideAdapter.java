/*
 * Feeds a RecyclerView with one row per day of tide data. Each row shows the formatted date, up to
 * four tide entries with time, height and icon, and up to two coefficient circles.
 * onCreateViewHolder either wraps one of the ad views passed to the constructor or inflates the
 * tide row, depending on the view type. onBindViewHolder fills tide rows and uses styleTideCircle
 * for the circles. The three highlight fields switch the circle colours from value bands to a
 * single highlight style. Tapping a row hands the adapter and the row position to
 * TideChartClickListener.
 */
package app.brinevo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide;
import com.zenvitix.marine.androidapp.data.model.tide.Etale;
import com.zenvitix.marine.androidapp.views.CircleTextView;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

import app.ads.TideFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.view.ViewMapUtils;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.core.widget.AutoSizeableTextView;

public final class TideAdapter extends RecyclerView.Adapter {
    /**
     * Position compared in getItemViewType; it is final and always 4.
     */
    public final int adSlotIndex;
    public final View bottomAdView;
    public final SimpleDateFormat dateFormat;
    public final MultiAdsView multiAdsView;
    public final int sideMargin;
    public final TideFragment adsLoader;
    public final Context context;
    public final Entity entity;
    /**
     * Settings read by styleTideCircle. All three start at -1, which leaves highlighting off. Once
     * any one differs from -1, highlightMode picks the test made against highlightThreshold;
     * highlightValue only takes part in that on/off check.
     */
    public int highlightMode;
    public int highlightThreshold;
    public int highlightValue;
    public final View topAdView;
    /**
     * Day list kept by reference from the constructor, not copied; null or empty gives zero rows.
     */
    public final List tides;

    public TideAdapter(FragmentActivity activity, View view, View view2, ArrayList arrayList, Entity entity2, MultiAdsView multiAdsView2, TideFragment tideFragmentAux) {
        this.adSlotIndex = 4;
        this.highlightValue = -1;
        this.highlightThreshold = -1;
        this.highlightMode = -1;
        this.context = activity;
        this.bottomAdView = view;
        this.topAdView = view2;
        this.sideMargin = (int) e_2.A(activity);
        this.tides = arrayList;
        // No Locale is passed, so weekday and month names follow the device's default locale.
        this.dateFormat = new SimpleDateFormat("EEEE dd MMMM");
        SimpleDateFormat hourFormatter = new SimpleDateFormat(activity.getString(R.string.date_format_HH_mm));
        this.entity = entity2;
        this.multiAdsView = multiAdsView2;
        this.adsLoader = tideFragmentAux;
        if(arrayList != null && !arrayList.isEmpty()) {
            arrayList.size();
        }
    }

    /**
     * Makes the circle visible, shows coeffValue and colours it. Mode 0 highlights values above
     * the threshold, mode 1 values below it, and mode 2 values different from it. Any other mode,
     * including -1 while another field is set, highlights every value. Example: mode 0 with
     * threshold 70 highlights 85 but gives 70 its band colours.
     */
    public final void styleTideCircle(int coeffValue, CircleTextView coefficient) {
        coefficient.setVisibility(View.VISIBLE);
        coefficient.setText(String.valueOf(coeffValue));
        boolean useHighlight = false;
        if(this.highlightValue != -1 || this.highlightMode != -1 || this.highlightThreshold != -1) {
            int mode = this.highlightMode;
            if(mode == 0) {
                useHighlight = coeffValue > this.highlightThreshold;
            }
            else if(mode == 1) {
                useHighlight = coeffValue < this.highlightThreshold;
            }
            else if(mode != 2) {
                useHighlight = true;
            }
            else if(coeffValue != this.highlightThreshold) {
                useHighlight = true;
            }
        }
        if(useHighlight) {
            coefficient.setSolidColor("#ffffff");
            coefficient.setStrokeColor("#004374");
            // Only the highlight style has an outline; every band sets the width back to 0 so a
            // reused circle loses it.
            coefficient.setStrokeWidth(1);
            coefficient.setTextColor(ContextCompat.getColor(this.context, R.color.tide_height_color));
        }
        else if(coeffValue > 0 && coeffValue <= 40) {
            coefficient.setSolidColor("#E9F2F9");
            coefficient.setTextColor(ContextCompat.getColor(this.context, android.R.color.black));
            coefficient.setStrokeWidth(0);
        }
        else if(coeffValue >= 41 && coeffValue <= 60) {
            coefficient.setSolidColor("#8CC0E3");
            coefficient.setTextColor(ContextCompat.getColor(this.context, android.R.color.black));
            coefficient.setStrokeWidth(0);
        }
        else if(coeffValue >= 61 && coeffValue <= 80) {
            coefficient.setSolidColor("#2A86C6");
            coefficient.setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
            coefficient.setStrokeWidth(0);
        }
        else if(coeffValue >= 81 && coeffValue <= 100) {
            coefficient.setSolidColor("#0062A9");
            coefficient.setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
            coefficient.setStrokeWidth(0);
        }
        else if(coeffValue >= 101) {
            coefficient.setSolidColor("#004374");
            coefficient.setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
            coefficient.setStrokeWidth(0);
        }

        // Let the coefficient text shrink to fit inside the circle
        int[] sizes = new int[]{6, 7, 8, 9, 10, 11};
        // API 27 and up go through TextViewCompat. Older versions get auto-size only when the
        // circle implements AutoSizeableTextView; otherwise the text keeps its fixed size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(coefficient, sizes, TypedValue.COMPLEX_UNIT_SP);
        } else if (coefficient instanceof AutoSizeableTextView) {
            ((AutoSizeableTextView) coefficient).setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    @Override  
    public final int getItemCount() {
        List tideList = this.tides;
        return tideList == null || tideList.isEmpty() ? 0 : tideList.size();
    }

    @Override  
    public final int getItemViewType(int position) {
        List tideList = this.tides;
        if(tideList != null && !tideList.isEmpty()) {
            if(position == this.adSlotIndex) {
                tideList.size();
            }
            return 2;
        }
        return 3;
    }

    @Override  
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TideViewHolder holderl = (TideViewHolder)holder;
        if(this.getItemViewType(position) == 2) {
            List tideList = this.tides;
            Date date = ((DailyTide)tideList.get(position)).getDate();
            SimpleDateFormat sDF = this.dateFormat;
            String str1 = sDF.format(date);
            // Upper-cases only the first character of the formatted date, so a weekday name
            // written in lower case by the locale starts with a capital.
            String dateString = str1.substring(0, 1).toUpperCase() + str1.substring(1);
            final TextView dayText = holderl.dayText;
            final CircleTextView coefficient2 = holderl.coefficient2;
            final CircleTextView coefficient1 = holderl.coefficient1;
            final View tideChild1 = holderl.tideChild1;
            final View sectionContainer = holderl.sectionContainer;
            final View tideChild2 = holderl.tideChild2;
            final View tideChild3 = holderl.tideChild3;
            final View tideChild4 = holderl.tideChild4;
            dayText.setText(dateString);
            // A new listener is made on every bind and keeps the position that was current at bind
            // time.
            holderl.itemView.setOnClickListener(new TideChartClickListener(this, position));
            List<Etale> tideList2 = ((DailyTide)tideList.get(position)).getEtaleList();
            try {
                if(tideList2 == null || tideList2.isEmpty()) {
                    holderl.tideContainer.setVisibility(View.GONE);
                }
                else {
                    holderl.tideContainer.setVisibility(View.VISIBLE);
                    String str3 = sDF.format(tideList2.get(0).getDate());
                    str3.substring(0, 1).toUpperCase();
                    str3.substring(1);
                    int etaleCount = tideList2.size();
                    Context context = this.context;
                    // With exactly four tide entries the section container gets a 20 px top
                    // margin. Rows with other counts get it reset to 0.
                    if(etaleCount == 4 && !e_2.H(context)) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)sectionContainer.getLayoutParams();
                        params.setMargins(0, 20, 0, 0);
                        sectionContainer.setLayoutParams(params);
                    } else {
                        // The reset matters because holders are reused; without it a row could
                        // keep the 20 px margin of an earlier four-entry day. Both casts assume
                        // the section's parent uses LinearLayout params; any other type throws and
                        // ends up in the catch below.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)sectionContainer.getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        sectionContainer.setLayoutParams(params);
                    }
                    // color goes to low-tide entries, color2 to high-tide ones.
                    int color = ContextCompat.getColor(context, R.color.basse_mer_text_color);
                    int color2 = ContextCompat.getColor(context, R.color.plaine_mer_text_color);
                    Iterator iterator = tideList2.iterator();
                    // Counts every entry, including any past the fourth, which the switch ignores.
                    int lowCounter = 0;
                    // The first two slots feed the first coefficient, the last two the second one
                    int coeff1InnerLow = -1;
                    int coef2InnerLow = -1;
                    while(true) {
                        if(iterator.hasNext()) {
                            Object object = iterator.next();
                            Etale etl = (Etale)object;
                            boolean isHighTide = etl.isHighTide();
                            // Icon chosen from the entry's own isHighTide, not from its slot.
                            Drawable drawable = ContextCompat.getDrawable(this.context, (!isHighTide ? R.drawable.bulletin_mer_basse : R.drawable.bulletin_mer_haute));
                            Entity tempEntity = this.entity;

                            switch(lowCounter) {
                                case 0: {
                                    final TextView baseTextView = holderl.lowTide1;
                                    tideChild1.setVisibility(View.VISIBLE);
                                    String day2Text = this.context.getString((!isHighTide ? R.string.basse_mer : R.string.plaine_mer));
                                    baseTextView.setText(day2Text);
                                    int tideTextColor = (!isHighTide ? color : color2);
                                    baseTextView.setTextColor(tideTextColor);
                                    baseTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    holderl.lowTide1Period.setText(ViewMapUtils.formatTideTime(etl, tempEntity));
                                    holderl.lowTide1Height.setText(ViewMapUtils.formatTideHeight(etl));
                                    // Only a positive coefficient is taken, and the later slot
                                    // wins. Example: coefficients 0 and 72 in slots 0 and 1 give
                                    // 72, and 68 then 72 also give 72.
                                    if (etl.getCoeff() > 0) {
                                        coeff1InnerLow = etl.getCoeff();
                                    }
                                    break;
                                }
                                case 1: {
                                    final TextView baseTextView = holderl.highTide1;
                                    tideChild2.setVisibility(View.VISIBLE);
                                    baseTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    String day2Text = this.context.getString((!isHighTide ? R.string.basse_mer : R.string.plaine_mer));
                                    baseTextView.setText(day2Text);
                                    int tideTextColor = (!isHighTide ? color : color2);
                                    baseTextView.setTextColor(tideTextColor);
                                    holderl.highTide1Period.setText(ViewMapUtils.formatTideTime(etl, tempEntity));
                                    holderl.highTide1Height.setText(ViewMapUtils.formatTideHeight(etl));
                                    if (etl.getCoeff() > 0) {
                                        coeff1InnerLow = etl.getCoeff();
                                    }
                                    break;
                                }
                                case 2: {
                                    final TextView baseTextView = holderl.lowTide2;
                                    tideChild3.setVisibility(View.VISIBLE);
                                    String day2Text = this.context.getString((!isHighTide ? R.string.basse_mer : R.string.plaine_mer));
                                    baseTextView.setText(day2Text);
                                    int tideTextColor = (!isHighTide ? color : color2);
                                    baseTextView.setTextColor(tideTextColor);
                                    baseTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    holderl.lowTide2Period.setText(ViewMapUtils.formatTideTime(etl, tempEntity));
                                    holderl.lowTide2Height.setText(ViewMapUtils.formatTideHeight(etl));
                                    if (etl.getCoeff() > 0) {
                                        coef2InnerLow = etl.getCoeff();
                                    }
                                    break;
                                }
                                case 3: {
                                    final TextView baseTextView = holderl.highTide2;
                                    tideChild4.setVisibility(View.VISIBLE);
                                    baseTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    String day2Text = this.context.getString((!isHighTide ? R.string.basse_mer : R.string.plaine_mer));
                                    baseTextView.setText(day2Text);
                                    int tideTextColor = (!isHighTide ? color : color2);
                                    baseTextView.setTextColor(tideTextColor);
                                    holderl.highTide2Period.setText(ViewMapUtils.formatTideTime(etl, tempEntity));
                                    holderl.highTide2Height.setText(ViewMapUtils.formatTideHeight(etl));
                                    if (etl.getCoeff() > 0) {
                                        coef2InnerLow = etl.getCoeff();
                                    }
                                    break;
                                }
                            }

                            ++lowCounter;
                        } else {
                            break;
                        }
                    }

                    // INVISIBLE rather than GONE keeps the circle's space, so the row layout does
                    // not shift when a day has no coefficient.
                    if (coeff1InnerLow > 0) {
                        this.styleTideCircle(coeff1InnerLow, coefficient1);
                    } else {
                        coefficient1.setVisibility(View.INVISIBLE);
                    }

                    if (coef2InnerLow > 0) {
                        this.styleTideCircle(coef2InnerLow, coefficient2);
                    } else {
                        coefficient2.setVisibility(View.INVISIBLE);
                    }

                    // Slots beyond the number of entries are hidden, since a reused holder may
                    // still show them from an earlier day. Four or more entries hide none.
                    if (lowCounter == 0) {
                        holderl.tideChild1.setVisibility(View.GONE);
                        holderl.tideChild2.setVisibility(View.GONE);
                        holderl.tideChild3.setVisibility(View.GONE);
                        holderl.tideChild4.setVisibility(View.GONE);
                    } else if (lowCounter == 1) {
                        holderl.tideChild2.setVisibility(View.GONE);
                        holderl.tideChild3.setVisibility(View.GONE);
                        holderl.tideChild4.setVisibility(View.GONE);
                    } else if (lowCounter == 2) {
                        holderl.tideChild3.setVisibility(View.GONE);
                        holderl.tideChild4.setVisibility(View.GONE);
                    } else if (lowCounter == 3) {
                        holderl.tideChild4.setVisibility(View.GONE);
                    }
                }
            }
            catch(Exception exception) {
                Log.e("TideAdapter", exception.toString());
            }
        }
        else {
            this.getItemViewType(position);
        }
    }

    @Override  
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType != 1) {
            int sideM = this.sideMargin;
            if(viewType != 2) {
                if(viewType != 3) {
                    if(viewType != 4) {
                        throw new IllegalArgumentException("Unknown view type: " + viewType);
                    }
                    // The multiAdsView from the constructor gets full-width, wrap-content
                    // FrameLayout params. sideMargin goes to e_2.L in the first and third value
                    // positions.
                    RecyclerView.ViewHolder viewHolder = new TideViewHolder(multiAdsView);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHolder.itemView.setLayoutParams(params);
                    e_2.L(viewHolder.itemView.findViewById(R.id.multi_ads_view_sponso), sideM, 0, sideM, 0);
                    return viewHolder;
                }
                // Same wrapping as type 4, but for bottomAdView, with sideMargin passed in the
                // second and fourth value positions instead.
                RecyclerView.ViewHolder viewHolder = new TideViewHolder(bottomAdView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.itemView.setLayoutParams(params);
                e_2.L(viewHolder.itemView.findViewById(R.id.multi_ads_view), 0, sideM, 0, sideM);
                return viewHolder;
            }
            // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
            // sideMargin goes to e_2.L in the same positions as for type 4.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tide, parent, false);
            e_2.L(view, sideM, 0, sideM, 0);
            return new TideViewHolder(view);
        }
        // The top ad view is wrapped as it is, without new layout params or margins.
        return new TideViewHolder(topAdView);
    }
}
