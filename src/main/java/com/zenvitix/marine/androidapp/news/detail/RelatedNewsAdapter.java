/*
 * Turns a list of related articles into RecyclerView rows and passes row taps to a
 * NewsClickListener along with the tapped article. Each row shows the thumbnail, title,
 * publication date and a play icon for non-photo thumbnails, and a null list produces no rows.
 */
package com.zenvitix.marine.androidapp.news.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.news.NewsAdapter;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.news.Article;

import java.util.List;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.RelatedNewsViewHolder>{

    /**
     * Fetched once from the application in the constructor and shared by every row's
     * NetworkImageView.
     */
    private ImageLoader mImageLoader;
    /**
     * Kept as the caller's list without copying, so later changes to it show up only after the
     * adapter is notified.
     */
    private final List<Article> mModels;
    private final NewsAdapter.NewsClickListener mNewsClickListener;

    public RelatedNewsAdapter(List<Article> models, NewsAdapter.NewsClickListener newsClickListener) {
        mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();
        mModels = models;
        mNewsClickListener = newsClickListener;
    }

    @Override
    public RelatedNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.releated_news_item, parent, false);
        return new RelatedNewsViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RelatedNewsViewHolder holder, int position) {
        Article articleItem = mModels.get(position);
        holder.bind(articleItem);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers an article with no related-id list.
        if (mModels != null) {
            return mModels.size();
        }
        return 0;
    }

    class RelatedNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final NetworkImageView mNewsItemImageView;
        private final TextView mNewsTitleTextView;
        private final ImageView mVideoImageButton;
        private final TextView mPublishedDateTextView;

        public RelatedNewsViewHolder(View itemView) {
            super(itemView);
            mNewsItemImageView = itemView.findViewById(R.id.news_item_image);
            mNewsTitleTextView = itemView.findViewById(R.id.news_item_title);
            mVideoImageButton = itemView.findViewById(R.id.video_button);
            mPublishedDateTextView = itemView.findViewById(R.id.published_date_textView);

            itemView.setOnClickListener(this);
        }

        /**
         * Every view state is set on each bind because holders are recycled; the play icon is set
         * both ways so a recycled row does not keep the previous article's icon.
         */
        public void bind(Article articleItem) {
            mNewsItemImageView.setImageUrl(articleItem.getThumbnail(), mImageLoader);
            mNewsItemImageView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsTitleTextView.setText(articleItem.getTitle());

            mPublishedDateTextView.setVisibility(View.VISIBLE);
            mPublishedDateTextView.setText(DateUtils.getMMMMDDYYYY(articleItem.getPubDate()));

            mVideoImageButton.setVisibility(articleItem.getThumbnailNature().equals("PHO") ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (mNewsClickListener != null) {
                // The position is read at tap time so it matches the current data; NO_POSITION
                // means the row is no longer bound to an item, and the tap is then ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mNewsClickListener.onNewsClicked(position, mModels.get(position));
                }
            }
        }
    }
}
