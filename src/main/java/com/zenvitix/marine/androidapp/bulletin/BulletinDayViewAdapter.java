/*
 * Feeds a RecyclerView with one video row at position 0, followed by one day row for each entry in
 * the model list, so adapter positions run one ahead of model indices. getItemViewType picks the
 * row kind from the position alone. onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder gives each holder the shared expanded flag plus either the spot information
 * or the model entry at position minus one. setExpandedView changes that flag and rebinds every
 * row, so both row kinds redraw their collapsed or expanded layout. Taps are reported through the
 * two listener interfaces passed to the constructor.
 */
package com.zenvitix.marine.androidapp.bulletin;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.helpers.BulletinContentDescriptionV20;
import com.zenvitix.marine.androidapp.listener.BulletinVideoClicked;
import com.zenvitix.marine.androidapp.listener.DayIndicatorClicked;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.cache.BitmapLruCache;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;
import com.zenvitix.marine.core.model.video.Video;

import java.util.ArrayList;

public class BulletinDayViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private ArrayList<BulletinLiveDaySelectorModel> mModel;
    private BulletinContentDescriptionV20 mBulletinContentDescription;
    private SpotZoneInfo mSpotInformation;
    /**
     * Starts expanded. Both holder kinds read it on every bind, and it changes only through
     * setExpandedView.
     */
    private Boolean isExpanded = true;
    /**
     * Created by a video holder on its first expanded bind that has a video. It is then reused by
     * every video holder of this adapter, because the holder is an inner class reading this field.
     */
    private ImageLoader mImageLoader;


    /**
     * getItemViewType returns TYPE_VIDEO only for position 0 and TYPE_DAY for every other
     * position.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_DAY = 1;

    DayIndicatorClicked mDayIndicatorClicked;
   BulletinVideoClicked mBulletinVideoClicked;
    /**
     * The list is stored by reference, so entries the caller changes later are seen on the next
     * bind.
     */
    public BulletinDayViewAdapter(Context context, ArrayList<BulletinLiveDaySelectorModel> model,
                                  BulletinContentDescriptionV20 bulletinContentDescription, DayIndicatorClicked dayIndicatorClicked,
                                  SpotZoneInfo spotInformation, BulletinVideoClicked bulletinVideoClicked) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mModel = model;
        this.mBulletinContentDescription = bulletinContentDescription;
        this.mDayIndicatorClicked = dayIndicatorClicked;
        this.mSpotInformation = spotInformation;
        this.mBulletinVideoClicked = bulletinVideoClicked;
        Log.e("MODEL SIZE", "mMdel size : " + mModel.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate view
        RecyclerView.ViewHolder holder = null;
        View view;
        // holder would stay null only for a view type other than the two constants, and
        // getItemViewType never returns one.
        switch (viewType) {
            case TYPE_VIDEO:
                view = mInflater.inflate(R.layout.item_bulletin_video, parent, false);
                holder = new BulletinVideoDayViewHolder(view,mBulletinVideoClicked);
                break;

            case TYPE_DAY:
                view = mInflater.inflate(R.layout.item_new_bulletin_day_selector, parent, false);
                holder = new BulletinDayViewHolder(view, mBulletinContentDescription, mDayIndicatorClicked);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_VIDEO:
                ((BulletinVideoDayViewHolder)holder).bind(isExpanded, mSpotInformation);
                break;
            case TYPE_DAY:
                // Subtract one because position 0 is the video row: adapter position 3 reads
                // mModel index 2.
                BulletinLiveDaySelectorModel bulletinLiveDaySelectorModel = mModel.get(position - 1);
                ((BulletinDayViewHolder) holder).bind(bulletinLiveDaySelectorModel, mContext, isExpanded, null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // In either branch the count is the model size plus one for the video row at position 0:
        // with 5 days the list has 6 rows, and the last one binds mModel index 4.
        return mSpotInformation.getVideo() != null ? mModel.size() + 1 : mModel.size() + 1;
    }

    public void setExpandedView(boolean isExpand) {
        // An unchanged value skips the full rebind. A change calls notifyDataSetChanged, so every
        // visible row, video and day, is bound again with the new flag.
        if(isExpanded != isExpand) {
            this.isExpanded = isExpand;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_VIDEO;
        } else {
            return TYPE_DAY;
        }
    }

    /**
     * Inner rather than static, so it can read the adapter's mContext and share its mImageLoader.
     */
    public class BulletinVideoDayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private View mItemView;
        BulletinVideoClicked mBulletinVideoClicked;
        /**
         * Copy of the adapter flag, taken in bind and read by renderVideoBrief.
         */
        private Boolean isExpanded;
        public BulletinVideoDayViewHolder(@NonNull View itemView, BulletinVideoClicked bulletinVideoClicked) {
            super(itemView);
            mItemView = itemView;
            mBulletinVideoClicked = bulletinVideoClicked;
        }

        public void bind(Boolean isExpanded, SpotZoneInfo spotInformation) {
            this.isExpanded = isExpanded;
            renderVideoBrief(spotInformation, mItemView);
        }

        @Override
        public void onClick(View v) {


        }

        private void renderVideoBrief(SpotZoneInfo spotInformation, View view) {
            AppCompatTextView text = view.findViewById(R.id.bulletin_meteo_video_brief_tv);
            NetworkImageView preview = view.findViewById(R.id.bulletin_meteo_video_brief_preview);
            AppCompatImageView play = view.findViewById(R.id.bulletin_meteo_video_brief_play);
            Video video = spotInformation.getVideo();
            // Collapsed: the text line shows only when there is a video, and the preview and play
            // button are hidden in both cases.
            if (!isExpanded) {
                if(video != null) {
                    text.setVisibility(View.VISIBLE);
                } else {
                    text.setVisibility(View.GONE);
                }
                preview.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            } else {
                if(video != null) {
                    text.setVisibility(View.VISIBLE);
                    preview.setVisibility(View.VISIBLE);
                    play.setVisibility(View.VISIBLE);
                    // One listener is shared by the preview, play icon and text, so a tap on any
                    // of them reports the same video click.
                    View.OnClickListener onClickListener = v -> {
                        mBulletinVideoClicked.onBulletinVideoItemClicked();
                    };
                    preview.setOnClickListener(onClickListener);
                    play.setOnClickListener(onClickListener);
                    text.setOnClickListener(onClickListener);

                    // Built on first need with a new request queue and bitmap cache; later binds
                    // reuse the same loader.
                    if (mImageLoader == null) {
                        BitmapLruCache cache = new BitmapLruCache();
                        mImageLoader = new ImageLoader(Volley.newRequestQueue(mContext), cache);
                    }
                    ImageLoader imageLoader = mImageLoader;
                    // The thumbnail key is picked by screen: L on large screens, otherwise M on HD
                    // devices, otherwise S.
                    if (ScreenUtils.isScreenLarge(mContext)) {
                        preview.setImageUrl(video.getVignettes().get("L"), imageLoader);
                    } else {
                        if (ScreenUtils.getsINSTANCE().isDeviceHD(mContext)) {
                            preview.setImageUrl(video.getVignettes().get("M"), imageLoader);
                        } else {
                            preview.setImageUrl(video.getVignettes().get("S"), imageLoader);
                        }
                    }
                } else {
                    // Expanded with no video hides the whole video block.
                    text.setVisibility(View.GONE);
                    preview.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                }
            }
        }
    }

}
