/*
 * Feeds a RecyclerView with views that the caller inflates and configures once and passes to the
 * constructor, instead of inflating per item. The rows are the news block at position 0, an
 * optional square ad, and the tide block last, so there are two or three items depending on the
 * flag set by setSquareAdVisible. Each view type wraps its single supplied View, and binding does
 * nothing because the owner sets those views up. ViewHolder finds whichever clickable children the
 * wrapped view contains and forwards their clicks to HomeInteractionListener.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {

    private static final String TAG = "HomeNewsAdapter";


    /**
     * View types returned by getItemViewType; any other value makes onCreateViewHolder return
     * null.
     */
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_SQUARE_AD = 1;
    private static final int TYPE_TIDE = 2;


    private Context mContext;
    /**
     * The two rows that are always present: the news block and the tide block.
     */
    private final int mNumberOffViews = 2;

    private HomeInteractionListener mHomeInteractionListener;

    private boolean mSquareAdVisible;
    private View mSquareAdView;
    private View mTideView;
    private View mBottomNewsAndTideView;

    private int mMagicMargin;  // this margin is applied to different elements in the display list
    /**
     * Used only as the last margin argument for the square ad view.
     */
    private int mFixMargin;

    public HomeNewsAdapter(Context context, HomeInteractionListener listener, View squareAdView, View newsAndTide, View tideBundlen) {
        super();
        mContext = context;
        mHomeInteractionListener = listener;
        mSquareAdView = squareAdView;
        mBottomNewsAndTideView = newsAndTide;
        mTideView = tideBundlen;

        // getDimension yields pixels as a float; the cast truncates any fraction.
        mMagicMargin = (int) mContext.getResources().getDimension(R.dimen.normal_margin);
        mFixMargin = (int) mContext.getResources().getDimension(R.dimen.list_item_margin);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_NEWS:
                viewHolder = new ViewHolder(mBottomNewsAndTideView);

                break;
            case TYPE_SQUARE_AD:
                viewHolder = new ViewHolder(mSquareAdView);

                // Margins are set when the holder is created rather than in binding, since the
                // holder always wraps the same ad view.
                ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mMagicMargin, 0, mMagicMargin, mFixMargin);

                break;
            case TYPE_TIDE:

                viewHolder = new ViewHolder(mTideView);

                break;
            default:
                return null;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No row needs per-position data, so each case leaves the view as configured by its owner.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_NEWS:
                break;
            case TYPE_TIDE:
                break;
            case TYPE_SQUARE_AD:
            default:
                break;
        }

    }


    @Override
    public int getItemCount() {
        // Example: with the ad hidden this returns 2 + 0 = 2, with it visible 2 + 1 = 3.
        return mNumberOffViews + (mSquareAdVisible ? 1 : 0);
    }


    @Override
    public int getItemViewType(int position) {

        // Stays -1 for any position outside the rows counted by getItemCount.
        int type = -1;

        // Trace: ad hidden gives 0 news, 1 tide (1 + 0); ad visible gives 0 news, 1 ad, 2 tide (1
        // + 1).
        if (position == 0) {
            type = TYPE_NEWS;
        } else if (position == 1 && mSquareAdVisible) {
            type = TYPE_SQUARE_AD;
        } else if (position == 1 + (mSquareAdVisible ? 1 : 0)) {
            type = TYPE_TIDE;
        }

        return type;
    }


    /**
     * Changes only the flag; the caller must notify the adapter so the item count and types are
     * read again.
     */
    public void setSquareAdVisible(boolean visible) {
        mSquareAdVisible = visible;
    }


    /**
     * Inner, not static, so onClick can reach the adapter's mHomeInteractionListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mSpotImageView;
        public ImageView mMapImageView;
        public TextView mMapTextView;
        public TextView mSpotTextView;
        public Button mMapButton;
        public Button mSpotButton;
        public TextView mHeaderTextView;
        public boolean mMagicMarginSetted;

        private ConstraintLayout mBookmarkLayout;

        private TextView mHeaderModifyTextView;
        private TextView mLoginTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            // The three supplied views have different contents, so any of these lookups can return
            // null when the id is absent from the wrapped view.
            mSpotImageView = (ImageView) itemView.findViewById(R.id.home_spot_imageview);
            mMapImageView = (ImageView) itemView.findViewById(R.id.home_map_imageview);

            mMapTextView = (TextView) itemView.findViewById(R.id.home_map_textview);
            mSpotTextView = (TextView) itemView.findViewById(R.id.home_spot_textview);

            mHeaderTextView = (TextView) itemView.findViewById(R.id.home_header_textview);

            mMapButton = (Button) itemView.findViewById(R.id.home_map_button);
            mSpotButton = (Button) itemView.findViewById(R.id.home_spot_button);

            mBookmarkLayout = (ConstraintLayout) itemView.findViewById(R.id.favoris_layout);

            mHeaderModifyTextView = (TextView) itemView.findViewById(R.id.home_header_modify);
            mLoginTextView = (TextView) itemView.findViewById(R.id.login_textview);

            mMagicMarginSetted = false;

            // Set listeners
            if (mMapButton != null) {
                // Each listener is attached only when that child exists in this holder's view.
                mMapButton.setOnClickListener(this);
            }
            if (mSpotButton != null) {
                mSpotButton.setOnClickListener(this);
            }
            if (mBookmarkLayout != null) {
                mBookmarkLayout.setOnClickListener(this);
            }
            if (mHeaderModifyTextView != null) {
                mHeaderModifyTextView.setOnClickListener(this);
            }
            if (mLoginTextView != null) {
                mLoginTextView.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View view) {
            // Matched by identity against this holder's own children.
            if (view == mSpotButton) {
                // The button's tag must hold an Integer, since it is unboxed to the int position
                // passed to the listener.
                mHomeInteractionListener.onSpotItemSelected((int) view.getTag(), itemView);
            } else if (view == mMapButton) {
                mHomeInteractionListener.onMapItemSelected((int) view.getTag());
            } else if (view == mBookmarkLayout) {
                // bookmark selection is not handled here
            } else if (view == mHeaderModifyTextView) {
                mHomeInteractionListener.onBookMarkModifyClicked();
            } else if (view == mLoginTextView) {
                mHomeInteractionListener.onLoginButtonClick();
            }
        }
    }

    public interface HomeInteractionListener {
        void onMapItemSelected(int adapterPosition);

        void onSpotItemSelected(int adapterPosition, View itemView);

        void onBookMarkSelected(int adapterPsosition);

        void onBookMarkModifyClicked();

        void onLoginButtonClick();
    }

}
