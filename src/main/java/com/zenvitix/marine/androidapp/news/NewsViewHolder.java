/*
 * Holds and fills the views of one news row in one of three layouts, selected by the view type
 * given at construction. The constructor looks up only that layout's views; bind writes the
 * article's thumbnail, title and play icon, plus the date for types 0 and 1. A row click passes
 * the adapter position and the last bound article to the NewsAdapter.NewsClickListener.
 */
package com.zenvitix.marine.androidapp.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.news.Article;

public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Taken from the application singleton, so all rows share one loader.
     */
    private ImageLoader mImageLoader;
    private NetworkImageView mNewsSmallImageView;
    private NetworkImageView mNewsMediumImageView;
    private NetworkImageView mNewsLargeImageView;
    private TextView mNewsSmallTitle;
    private TextView mNewsSmallDate;
    private TextView mNewsMediumTitle;
    private TextView mNewsMediumDate;
    private TextView mNewsLargeTitle;
    private ImageView mNewsSmallPlay;
    private ImageView mNewsMediumPlay;
    private ImageView mNewsLargePlay;
    private Article mArticle;
    private Context mContext;
    /**
     * Fixed at construction; only the fields of that layout are set, and for any type other than
     * 0, 1 or 2 all view fields stay null and bind shows nothing.
     */
    private int mViewType;
    private NewsAdapter.NewsClickListener mNewsClickListener;

    public NewsViewHolder(View itemView , int viewType , NewsAdapter.NewsClickListener newsClickListener) {
        super(itemView);
        mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();

        mViewType = viewType;
        mNewsClickListener = newsClickListener;
        // Asks the application again if the first lookup returned null.
        if (mImageLoader == null) {
            mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();
        }
        if (mViewType == 0) {
            // Bind Small Views
            mNewsSmallImageView = (NetworkImageView) itemView.findViewById(R.id.news_small_image);
            mNewsSmallTitle = (TextView) itemView.findViewById(R.id.news_small_title);
            mNewsSmallDate = (TextView) itemView.findViewById(R.id.news_small_date);
            mNewsSmallPlay = (ImageView) itemView.findViewById(R.id.news_small_play_button);
        } else if (mViewType == 1) {
            // Bind Medium Views
            mNewsMediumImageView = (NetworkImageView) itemView.findViewById(R.id.news_medium_image);
            mNewsMediumTitle = (TextView) itemView.findViewById(R.id.news_medium_title);
            mNewsMediumDate = (TextView) itemView.findViewById(R.id.news_medium_date);
            mNewsMediumPlay = (ImageView) itemView.findViewById(R.id.news_medium_play_button);
        } else if (mViewType == 2) {
            // BIND Large Views
            mNewsLargeImageView = (NetworkImageView) itemView.findViewById(R.id.news_large_image);
            mNewsLargeTitle = (TextView) itemView.findViewById(R.id.news_large_title);
            mNewsLargePlay = (ImageView) itemView.findViewById(R.id.news_large_play_button);
        }
        // The whole row is the click target.
        itemView.setOnClickListener(this);
    }

    public void bind(Article article, Context context) {
        // The article and context are kept so onClick can report the article last bound to this
        // recycled holder.
        mArticle = article;
        mContext = context;
        if (mViewType == 0) {
            // The thumbnail URL is loaded through the shared loader, and the platform's error
            // drawable is shown if loading fails.
            mNewsSmallImageView.setImageUrl(mArticle.getThumbnail(), mImageLoader);
            mNewsSmallImageView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsSmallTitle.setText(mArticle.getTitle());
            mNewsSmallDate.setText(DateUtils.getMMMMDDYYYY(mArticle.getPubDate()));
            // The play icon shows when the thumbnail nature is non-null, non-empty and not "PHO";
            // null, empty or "PHO" hide it. Both branches set visibility so a recycled holder does
            // not keep the last article's icon.
            if (mArticle.getThumbnailNature() != null && !mArticle.getThumbnailNature().isEmpty() && !mArticle.getThumbnailNature().equals("PHO")) {
                mNewsSmallPlay.setVisibility(View.VISIBLE);
            } else {
                mNewsSmallPlay.setVisibility(View.GONE);
            }
        } else if (mViewType == 1) {
            mNewsMediumImageView.setImageUrl(mArticle.getThumbnail(), mImageLoader);
            mNewsMediumImageView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsMediumTitle.setText(mArticle.getTitle());
            mNewsMediumDate.setText(DateUtils.getMMMMDDYYYY(mArticle.getPubDate()));
            if (mArticle.getThumbnailNature() != null && !mArticle.getThumbnailNature().isEmpty() && !mArticle.getThumbnailNature().equals("PHO")) {
                mNewsMediumPlay.setVisibility(View.VISIBLE);
            } else {
                mNewsMediumPlay.setVisibility(View.GONE);
            }
        } else if (mViewType == 2) {
            mNewsLargeImageView.setImageUrl(mArticle.getThumbnail(), mImageLoader);
            mNewsLargeImageView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsLargeTitle.setText(mArticle.getTitle());
            if (mArticle.getThumbnailNature() != null && !mArticle.getThumbnailNature().isEmpty() && !mArticle.getThumbnailNature().equals("PHO")) {
                mNewsLargePlay.setVisibility(View.VISIBLE);
            } else {
                mNewsLargePlay.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public void onClick(View v) {
        // The position can be RecyclerView.NO_POSITION if the row has been removed, and the
        // article is null if the row is clicked before any bind.
        if (mNewsClickListener != null) {
            mNewsClickListener.onNewsClicked(getAdapterPosition(), mArticle);
        }
    }
}
