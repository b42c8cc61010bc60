/*
 * Lists news articles in a RecyclerView. Each row shows the thumbnail loaded through the
 * application's Volley ImageLoader, the title and the formatted publication date, and each row's
 * video button is hidden. A tap is resolved to the Article at the row's adapter position and
 * handed to the NewsClickListener. The adapter keeps the list reference it was given, so changes
 * to that list appear only once the adapter is notified.
 */
package com.zenvitix.marine.androidapp.bulletin;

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
import com.zenvitix.marine.androidapp.interfaces.NewsClickListener;
import com.zenvitix.marine.androidapp.utils.DateUtils;
import com.zenvitix.marine.core.model.news.Article;

import java.util.List;

public class BulletinNewsAdapter extends RecyclerView.Adapter<BulletinNewsAdapter.BulletinNewsViewHolder> {

    /**
     * Taken from the application singleton when the adapter is created, and shared by every row it
     * binds.
     */
    private ImageLoader mImageLoader = MeteoMarineApplication.getInstance().getImageLoader();
    private final List<Article> mModels;
    private NewsClickListener mNewsClickListener;

    public BulletinNewsAdapter(List<Article> models, NewsClickListener newsClickListener) {
        this.mModels = models;
        this.mNewsClickListener = newsClickListener;
    }

    @Override
    public BulletinNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.releated_news_item, parent, false);
        return new BulletinNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BulletinNewsViewHolder holder, int position) {
        holder.bind(mModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mModels != null ? mModels.size() : 0;
    }

    class BulletinNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final NetworkImageView mNewsItemImageView;
        private final TextView mNewsTitleTextView;
        private final ImageView mVideoImageButton;
        private final TextView mPublishedDateTextView;

        public BulletinNewsViewHolder(View itemView) {
            super(itemView);
            mNewsItemImageView = itemView.findViewById(R.id.news_item_image);
            mNewsTitleTextView = itemView.findViewById(R.id.news_item_title);
            mVideoImageButton = itemView.findViewById(R.id.video_button);
            mPublishedDateTextView = itemView.findViewById(R.id.published_date_textView);
            itemView.setOnClickListener(this);
        }

        public void bind(Article model) {
            mNewsItemImageView.setImageUrl(model.getThumbnail(), mImageLoader);
            // Shown in place of the thumbnail when it fails to load.
            mNewsItemImageView.setErrorImageResId(android.R.drawable.stat_notify_error);
            mNewsTitleTextView.setText(model.getTitle());
            // Visibility is set on every bind because holders are reused and may carry a state set
            // elsewhere.
            mPublishedDateTextView.setVisibility(View.VISIBLE);
            // The date format is whatever DateUtils.getMMMMDDYYYY produces from the article's
            // pubDate.
            mPublishedDateTextView.setText(DateUtils.getMMMMDDYYYY(model.getPubDate()));
            mVideoImageButton.setVisibility(View.GONE);


        }

        @Override
        public void onClick(View view) {
            // With no listener, taps are ignored.
            if (mNewsClickListener != null) {
                // getAdapterPosition returns NO_POSITION while a row is being removed or the
                // layout is pending; the check prevents a call to mModels.get(-1).
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mNewsClickListener.onNewsClicked(mModels.get(position));
                }
            }
        }
    }

}
