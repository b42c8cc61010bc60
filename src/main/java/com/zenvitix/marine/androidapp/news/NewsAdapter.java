/*
 * Feeds a RecyclerView with news rows whose layout is picked from each Article's format value.
 * getItemViewType turns that format into one of six view types, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder then hands the article at that position to the holder. Ad rows
 * do not inflate a layout; instead they wrap the MultiAdsView instances supplied in the
 * constructor or by the setters.
 */
package com.zenvitix.marine.androidapp.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.MultiAdsView;
import com.zenvitix.marine.core.model.news.Article;

import java.util.List;

/*
    Manage Article for RecyclerView.
 */

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    /**
     * View type codes. Each article's getFormat value must equal one of these for
     * onCreateViewHolder to build a holder.
     */
    public static final int NEWS_SMALL = 0;
    public static final int NEWS_MEDIUM = 1;
    public static final int NEWS_LARGE = 2;
    public static final int NEWS_ADV_SPONSO = 3;
    public static final int NEWS_ADV_NATIVE = 4;
    public static final int NEWS_LOADING = 5;

    private static final String TAG = "NewsAdapter";
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * This is the caller's list itself, not a copy, so changes the caller makes show up after the
     * adapter is notified.
     */
    private final List<Article> mModels;
    private NewsClickListener mNewsClickListener;
    private MultiAdsView mBottomAdView;
    private MultiAdsView mSponsoAdView;
    /**
     * Vertical margin in pixels applied above and below each ad row, computed once for the current
     * screen size.
     */
    private int mMagicMargin;

    public NewsAdapter(Context context, List<Article> newsModels, MultiAdsView bottomAdView, MultiAdsView sponsoAdView,
                       NewsClickListener newsClickListener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mModels = newsModels;
        this.mBottomAdView = bottomAdView;
        this.mSponsoAdView = sponsoAdView;
        this.mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(context, ScreenUtils.isScreenLarge(context));
        this.mNewsClickListener = newsClickListener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View newView;

        switch (viewType) {
            case NEWS_SMALL:
                newView = mInflater.inflate(R.layout.item_news_small, parent, false);
                return new NewsViewHolder(newView, viewType, mNewsClickListener);

            case NEWS_MEDIUM:
                newView = mInflater.inflate(R.layout.item_news_medium, parent, false);
                return new NewsViewHolder(newView, viewType, mNewsClickListener);

            case NEWS_LARGE:
                newView = mInflater.inflate(R.layout.item_news_large, parent, false);
                return new NewsViewHolder(newView, viewType, mNewsClickListener);

            case NEWS_ADV_SPONSO:
                // Wraps the current sponsored ad view instead of inflating one, so a later
                // setSponserAdView only affects holders created after it.
                NewsViewHolder newsViewHolder = new NewsViewHolder(mSponsoAdView, viewType, mNewsClickListener);
                // Full width and content height. The top and bottom margin is set next, with no
                // side margin.
                newsViewHolder.itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ScreenUtils.getsINSTANCE().setMargins(mSponsoAdView, 0, mMagicMargin,
                        0, mMagicMargin);
                return newsViewHolder;

            case NEWS_ADV_NATIVE:
                newsViewHolder = new NewsViewHolder(mBottomAdView, viewType, mNewsClickListener);
                newsViewHolder.itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ScreenUtils.getsINSTANCE().setMargins(mBottomAdView, 0, mMagicMargin,
                        0, mMagicMargin);
                return newsViewHolder;

            case NEWS_LOADING:
                newView = mInflater.inflate(R.layout.item_progressbar, parent, false);
                // The loading spinner row gets no click listener.
                return new NewsViewHolder(newView, viewType, null);

            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Every view type is bound the same way, by passing the article at this position and the
        // context to the holder.
        holder.bind(mModels.get(position), mContext);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The format is narrowed to int. For example, a format of 2 selects NEWS_LARGE and the
        // item_news_large layout.
        return (int)mModels.get(position).getFormat();
    }

    public void setSponserAdView(MultiAdsView sponsoAdView) {
        this.mSponsoAdView = sponsoAdView;
    }

    public void setmBottomAdView(MultiAdsView bottomAdView) {
        this.mBottomAdView = bottomAdView;
    }

    /**
     * Click callback that also carries an index. It is handed to every content and ad holder.
     */
    public interface NewsClickListener {
        /**
         * on News Clicked (canb be news adv etc)
         * @param index
         * @param model
         */
        void onNewsClicked(int index, Article model);
    }
}
