package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.cache.BitmapLruCache;
import com.zenvitix.marine.core.model.video.MediaContent;
import com.zenvitix.marine.core.model.video.Video;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * ContentVideo feed list adapter
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /** Video list activity log tag */
    public static final String TAG = VideoAdapter.class.getSimpleName();

    //region Bitmap caching fields
    /** Image cache */
    private ImageLoader.ImageCache mImageCache;
    /** Image loader helping to get the images */
    private ImageLoader mImageLoader;
    /** Volley request queue shared by all adapters */
    private static RequestQueue sRequestQueue;
    //endregion

    /** List color placeholder */
    private List<Integer> mPlaceHolderColors;
    /**
     * Context
     */
    private Context mContext;

    /**
     * The device time zone
     */
    private TimeZone mTimeZone;

    /**
     * Simple date format used to get the current hour --:--
     */
    private DateFormat mTodayDateFormat;

    /**
     * Simple date format used to get the day and date
     */
    private DateFormat mDateFormat;


    /**
     * The media content list
     */
    private List<MediaContent> mMediaContentList;


    /**
     * Map from adapter position to its media content header or video
     */
    private Map<Integer, Object> mIndexMap;

    /**
     * Interface to pass a click event to the mother activity
     */
    private VideoListListener mVideoListListener;

    /**
     * Boolean to indicate that we running on HD Smartphone
     */
    private boolean mIsDeviceHD;

    /**
     * Header Type
     */
    public static final int TYPE_HADER = 0;

    /**
     * Content type
     */
    public static final int TYPE_CONTENT = TYPE_HADER + 1;

    /**
     * Constructor
     *
     * @param context  Holder context (Activity for ex.)
     */
    public VideoAdapter(Context context,List<MediaContent> mediaContentList,  VideoListListener videoListListener) {
        this.mContext = context;
        this.mMediaContentList = mediaContentList;
        this.mVideoListListener = videoListListener;
        this.mTimeZone = Calendar.getInstance().getTimeZone();
        this.mTodayDateFormat = new SimpleDateFormat(mContext.getString(R.string.date_format_HH_mm));
        this.mDateFormat = new SimpleDateFormat(mContext.getString(R.string.date_format_EEEE_dd_MM));
        this.mPlaceHolderColors= new ArrayList<>();
        this.mPlaceHolderColors.add(context.getResources().getColor(R.color.bleu_7));
        this.mPlaceHolderColors.add(context.getResources().getColor(R.color.bleu_8));
        this.mPlaceHolderColors.add(context.getResources().getColor(R.color.bleu_9));
        this.mPlaceHolderColors.add(context.getResources().getColor(R.color.bleu_10));
        //Init imageCache
        this.mImageCache = new BitmapLruCache();
        // All adapters share one Volley request queue. Bitmaps go through the LRU cache
        // passed here.
        this.mImageLoader = new ImageLoader(getRequestQueue(this.mContext), this.mImageCache);
        //Check whether the device is HD
        this.mIsDeviceHD = ScreenUtils.getsINSTANCE().isDeviceHD(context);
        // The index map is a snapshot of the list at this moment. If the list changes, call
        // generateMapIndex again before notifying, or positions will resolve to old entries.
        this.generateMapIndex();
    }

    /**
     * Return the shared request queue, created once on the application context
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Create a new view to display a video list view item
     *
     * @param parent   The viewgroup used to matchparent the view
     * @param viewType The type of the view ex. header view
     * @return the layout corresponding to a VideoList view item
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_HADER:
                View vHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_header, parent, false);
                return new ViewHolder(vHeaderView);

            case TYPE_CONTENT:
                View vVideoExpandableView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video, parent, false);
                return new ViewHolder(vVideoExpandableView);

            default:
                return null;
        }
    }


    /**
     * Bind the media content header or the video matching the position
     *
     * @param holder   The view holder to bind
     * @param position The position of the item into the recycler view
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_HADER) {

            // Header positions always hold a MediaContent in the index map, so this cast matches
            // getItemViewType.
            MediaContent mediaContent= (MediaContent) mIndexMap.get(position);

            holder.headerTextView.setText(mediaContent.getName());
        }
        else {

            Video video=(Video)this.mIndexMap.get(position);
            String content_name=video.getName();
            //---------------------BIND PROLOGUE---------------------
            holder.videoTitleTextView.setText(content_name);
            // There are exactly four placeholder colors, so the id is taken modulo 4. For example,
            // id 10 gives index 2 (bleu_9). Adding colors means changing the modulus too.
            holder.vignetteImageView.setBackgroundColor(this.mPlaceHolderColors.get(video.getId() % 4));
            // Large screens take the "L" vignette first, then HD devices take "M", and all others
            // take "S".
            if(ScreenUtils.isScreenLarge(this.mContext) ) {
                holder.vignetteImageView.setImageUrl(video.getVignettes().get("L"),this.mImageLoader);
            }
            else if(this.mIsDeviceHD) {
                holder.vignetteImageView.setImageUrl(video.getVignettes().get("M"),this.mImageLoader);
            }
            else {
                holder.vignetteImageView.setImageUrl(video.getVignettes().get("S"),this.mImageLoader);
            }
        }
    }

    @Override
    public int getItemCount() {
        int item=0;
        for(MediaContent mc : mMediaContentList) {
            // Each media content adds one header plus its videos. For example, contents with 3 and
            // 1 videos give 4 + 2 = 6 items.
            item+=mc.getVideoList().size()+1;
        }
        return item;
    }

    /**
     * Return the recycleview item type
     *
     * @param position The position of the item into the recycler view
     */
    @Override
    public int getItemViewType(int position) {

        // i walks through the header offsets (0, then 4 in the example above). The loop stops once
        // the section containing the position has been passed, and every non-header position is
        // content.
        int i=0;
        for(MediaContent rowMediaContent : mMediaContentList) {

            if(position==i) {
                return TYPE_HADER;
            }
            i=i+rowMediaContent.getVideoList().size()+1;
            if (i > position) {
                break;
            }
        }
        return TYPE_CONTENT;
    }



    /**
     * Generate the indexet map of header
     * and mediacontent (exemple -->CONSEILS,CONSEILS 1,Video cool,CONSEILS VENT etc..)
     */
    public void generateMapIndex() {
        // The order must match getItemViewType: header, then its videos, then the next header. For
        // example, 0 is a header, 1 to 3 are videos, 4 is a header and 5 is a video.
        int index=0;
        this.mIndexMap= new HashMap<>();
        for(MediaContent rawMediaContent : this.mMediaContentList) {
            this.mIndexMap.put(index,rawMediaContent);
            index++;
            for(Video video: rawMediaContent.getVideoList()) {
                this.mIndexMap.put(index,video);
                index++;
            }
        }
    }

    /**
     * Interface for communication with upper level
     */
    public interface VideoListListener {
        void onVideoSelected(Video intermediateVideo);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //--------------------------Prologue block-----------------------------------
        /** video title*/
        public TextView videoTitleTextView;
        /** Header text*/
        public TextView headerTextView;
        /** play button*/
        public Button videoButton;
        /** Media content vignette*/
        public NetworkImageView vignetteImageView;

        /**
         * Holder constructor
         * @param view The view that hold each item views
         */
        public ViewHolder(View view) {
            super(view);

            //--------------------------Prologue block-----------------------------------
            this.videoTitleTextView = (TextView) view.findViewById(R.id.title_textview);
            this.headerTextView = (TextView) view.findViewById(R.id.header_textview);
            this.vignetteImageView = (NetworkImageView) view.findViewById(R.id.vignette_imageview);
            this.videoButton = (Button) view.findViewById(R.id.video_button);



            // Only the video layout has this button, so header rows never trigger onClick.
            if(this.videoButton != null) {
                this.videoButton.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {

            // Only video rows have the button, so the index map entry at this position is a Video.
            VideoAdapter.this.mVideoListListener.onVideoSelected((Video)mIndexMap.get(getPosition()));

        }
    }
}
