/*
 * Fills a RecyclerView with a list of Reports, where each item's format value picks one of four
 * row kinds: report content, sponsored ad, native ad, or loading spinner. The constructor loads
 * the default forecast reference and parses a report stored as JSON in preferences into a
 * reference Report. It also builds one MyReportContentDescription, and that object and the
 * reference Report are passed to every row's `bind`. The two ad row kinds wrap the single ad views
 * given to the constructor instead of inflating new layouts.
 */
package com.zenvitix.marine.androidapp.report;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference;
import com.zenvitix.marine.core.model.report.Report;
import com.zenvitix.marine.core.model.report.ReportEnvelope;
import com.zenvitix.marine.core.model.report.Reports;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MyReportAdapter extends RecyclerView.Adapter<MyReportViewHolder> {
    /**
     * These values must match what `Reports.getFormat` returns, because `getItemViewType` casts
     * that value straight to a view type.
     */
    public static final int REPORT_CONTENT = 0;
    public static final int REPORT_ADV_SPONSO = 1;
    public static final int  REPORT_ADV_NATIVE = 2;
    public static final int  REPORT_LOADING = 3;
    private static final String TAG = "MyReportAdapter";
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes show up on
     * the next layout pass and must be reported through the notify methods.
     */
    private final List<Reports> mModels;
    private final LayoutInflater mInflater;
    private final Context mContext;

    private ForecastReference mForecastReference;
    public interface myReportClickListener {
        void onReportClicked(int position, Reports model);

    }

    private myReportClickListener mReportClickListener;
    private MultiAdsView mBottomAdView;
    private MultiAdsView mSponsoAdView;
    private int mMagicMargin;
    private MyReportContentDescription mMyReportContentDescription;
    private String mWindDetails;
    private Report mReportReference;


    public MyReportAdapter(Context context, List<Reports> models, MultiAdsView bottomAdView, MultiAdsView sponsoAdView, myReportClickListener reportClickListener) {
        mContext = context;
        mForecastReference = ForecastReference.loadDefaultForecastReference(context);
        mInflater = LayoutInflater.from(context);
        mModels = models;
        mBottomAdView = bottomAdView;
        mSponsoAdView = sponsoAdView;
        // Worked out once, in pixels, and used as the top margin of both ad rows.
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(context);
        mReportClickListener = reportClickListener;
        // Must run before any row is bound. It leaves `mReportReference` null when the stored
        // string is empty or cannot be parsed.
        getReportReference();
        mMyReportContentDescription = new MyReportContentDescription(mContext, mForecastReference);

    }

    private void getReportReference() {
        mWindDetails = AppPreferences.getInstance().getStringSharedPreferences("reportWindDirection");
        // An empty stored string skips parsing, so the reference stays null.
        if (!mWindDetails.isEmpty()) {
            ReportEnvelope reportEnvelope = getReport(new TypeReference<ReportEnvelope>() {
            }, mWindDetails);
            if (reportEnvelope != null) {
                mReportReference = reportEnvelope.getContent();
            }
        }
    }


    /**
     * Parse failures are logged as warnings and turned into a null result, so bad stored JSON
     * never stops the adapter from being built.
     */
    private ReportEnvelope getReport(TypeReference<ReportEnvelope> refReports, String responseStr) {
        try {
            return ParserJacksonHelper.parse(refReports, responseStr);
        } catch (Exception e) {
            Log.w(TAG, e);
            return null;
        }
    }

    @Override
    public MyReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case REPORT_CONTENT:
                view = mInflater.inflate(R.layout.item_my_report, parent, false);
                return new MyReportViewHolder(view, viewType, mReportClickListener);
            case REPORT_ADV_SPONSO:
                // Every sponsored row wraps the same `mSponsoAdView` instance, and the margin
                // below is applied to that shared view.
                MyReportViewHolder sponsoViewHolder = new MyReportViewHolder(mSponsoAdView,viewType,mReportClickListener);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                sponsoViewHolder.itemView.setLayoutParams(params);
                    ScreenUtils.getsINSTANCE().setMargins(mSponsoAdView, 0, mMagicMargin, 0, 0);
                return sponsoViewHolder;

            case REPORT_ADV_NATIVE:
                // Same as the sponsored case, but using the shared bottom ad view.
                MyReportViewHolder nativeViewHolder = new MyReportViewHolder(mBottomAdView,viewType,mReportClickListener);
                FrameLayout.LayoutParams nativeDavParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                nativeViewHolder.itemView.setLayoutParams(nativeDavParam);
                    ScreenUtils.getsINSTANCE().setMargins(mBottomAdView, 0, mMagicMargin, 0, 0);
                return nativeViewHolder;

            case REPORT_LOADING:
                view = mInflater.inflate(R.layout.item_progressbar, parent, false);
                // The loading row gets no click listener.
                return new MyReportViewHolder(view, viewType, null);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final MyReportViewHolder holder, int position) {
        // Every row kind goes through this same call, ads and loading rows included; the holder
        // decides what to do with the model.
        holder.bind(mModels.get(position),mContext,mMyReportContentDescription, mReportReference);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's format value is cast to an int and used directly as the view type; for
        // example, format 1 gives a REPORT_ADV_SPONSO row.
        return (int) mModels.get(position).getFormat();
    }
}
