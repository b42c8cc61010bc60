/*
 * Builds the home screen list: a maps header, four map tiles, an optional sponsor ad, a spots
 * header and six spot tiles, giving 12 or 13 rows. getItemViewType maps each adapter position to a
 * row type, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands off to a
 * bind method for that type, which sets image, text, colours, margins and a button tag. The
 * sponsor flag is shared state: it adds one row and shifts every position after the map tiles by
 * one, so the count, type and bind logic all read it. Button taps read the bound tag and are
 * forwarded to the HomeInteractionListener given to the constructor.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;

/**
 * Home Spot Adapter
 */
public class HomeSpotAdapter extends RecyclerView.Adapter<HomeSpotAdapter.ViewHolder>
{

    //region ATTRIBUTES
    private static final String TAG = HomeSpotAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Receives tile clicks from every ViewHolder; onClick calls it without a null check, so it
     * must be set before a button is tapped.
     */
    private HomeInteractionListener mHomeInteractionListener;
    /**
     * A single ready-made view shown as the sponsor row; it is wrapped in a ViewHolder rather than
     * inflated.
     */
    private View mSponsorAdView;
    /**
     * When true the list has 13 rows and everything from position 5 onward moves down by one;
     * defaults to false.
     */
    private boolean mSponsorAdVisible;
    /**
     * Spot constant, from SPOT_PORT to SPOT_INSIDE, whose tile gets the shared transition name;
     * defaults to 0, which is SPOT_PORT.
     */
    private int mCurrentSpotSharedElement;
    /**
     * Row count without the ad: 1 maps header + 4 map tiles + 1 spots header + 6 spot tiles = 12.
     */
    private final int mNumberOffViews = 12;
    /**
     * Pixel margins read once in the constructor: mMagicMargin goes on the outer left and right
     * edges, mFixMargin between and below tiles, mTopMargin above the first header.
     */
    private int mMagicMargin;
    private int mFixMargin;
    private int mTopMargin;
    //endregion

    //region CONSTANTS

    /**
     * View type Map
     */
    public static final int TYPE_MAP = 3;

    /**
     * Row header view
     */
    public static final int TYPE_HEADER = 0;

    /**
     * View type spots
     */
    public static final int TYPE_SPOTS_AREAS = 1;

    /**
     * View Sponsor ad
     */
    public static final int TYPE_SPONSOR_AD = 2;

    /**
     * Spot port
     */
    public static final int SPOT_PORT = 0;

    /**
     * Spot sport
     */
    public static final int SPOT_SPORT = 1;

    /**
     * Spot beach
     */
    public static final int SPOT_BEACH = 2;

    /**
     * Spot coast
     */
    public static final int SPOT_COAST = 3;

    /**
     * Spot fishing
     */
    public static final int SPOT_FISHING = 4;

    /**
     * Spot inside
     */
    public static final int SPOT_INSIDE = 5;
    /**
     * Map spots
     */
    public static final int MAP_SPOTS = 0;
    /**
     * Map coast
     */
    public static final int MAP_COAST = 1;

    /**
     * Third map tile, bound at adapter position 3.
     */
    public static final int MAP_WEATHER_FORECAST = 2;
    /**
     * Map semaphore
     */
    public static final int MAP_SEMAPHORES_REPORTS = 3;
    //endregion

    //region CONSTRUCTOR

    /**
     * Public Constructor
     * @param context context
     * @param interactionListener interaction listener
     * @param sponsorAdView sponsor ad
     */
    public HomeSpotAdapter(Context context, HomeInteractionListener interactionListener, View sponsorAdView){
        mContext = context;
        mHomeInteractionListener = interactionListener;
        mSponsorAdView = sponsorAdView;
        // getDimension returns a float in pixels; the cast drops any fraction.
        mMagicMargin = (int)mContext.getResources().getDimension(R.dimen.normal_margin);
        mFixMargin = (int)mContext.getResources().getDimension(R.dimen.list_item_margin);
        mTopMargin = (int)mContext.getResources().getDimension(R.dimen.right_margin_item);
    }
    //endregion

    //region RECYCLERVIEW ADAPTER METHOD

    @Override
    public int getItemCount() {
        // Adds one row for the sponsor ad when it is shown: 12 without it, 13 with it.
        int items = mSponsorAdVisible ? 1 : 0;
        return items + mNumberOffViews;
    }

    /**
     * Positions 0 to 4 are fixed (maps header, then four map tiles); later positions depend on the
     * ad, e.g. position 6 is the spots header with the ad and the first spot tile without it.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position < 5 && position >= 1) {
            return TYPE_MAP;
        } else {
            // Past the map tiles every index shifts by offset: with the ad, 5 is the ad, 6 the
            // spots header and 7 to 12 the spots; without it, 5 is the header and 6 to 11 the
            // spots.
            int offset = mSponsorAdVisible ? 1 : 0;
            if (offset != 0 && position == 5) {
                return TYPE_SPONSOR_AD;
            }
            else if (position == offset + 5) {
                return TYPE_HEADER;
            }
            else if (position >= offset + 6 && position <= offset + 11) {
                return TYPE_SPOTS_AREAS;
            }
            else {
                // Reached only for positions past the counted rows; onCreateViewHolder has no case
                // for -1.
                return -1;
            }
        }
    }

    private int getFavorisPosition(int position) {
        return position;
    }

    /**
     * Inflates one layout per row type; the same ViewHolder class serves all of them and finds
     * only the views present in that layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View cellView;
        switch (viewType) {

            case TYPE_MAP:
                cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_map, parent, false);
                return new ViewHolder(cellView);

            case TYPE_HEADER:
                cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header, parent, false);
                ViewHolder holder = new ViewHolder(cellView);
                // Side margins are set at creation with zero top and bottom; manageHeaderItem
                // overwrites all four on each bind.
                ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, 0, mMagicMargin, 0);
                return holder;

            case TYPE_SPOTS_AREAS:
                cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_spot_and_area, parent, false);
                return new ViewHolder(cellView);

            case TYPE_SPONSOR_AD:
                // The same sponsor view instance is handed to the holder instead of a freshly
                // inflated layout.
                holder = new ViewHolder(mSponsorAdView);
                ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, 0, mMagicMargin, mFixMargin);
                return holder;

            default:
                return null;
        }
    }

    /**
     * Recomputes the type from the position; sponsor rows have no case here, so the ad view keeps
     * whatever content it already shows.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeSpotAdapter.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_MAP:
                manageMapItem(position, holder);
                break;

            case TYPE_HEADER:
                manageHeaderItem(position, holder);
                break;

            case TYPE_SPOTS_AREAS:
                manageSpotItem(position, holder);
                break;
        }
    }

    //endregion

    //region PRIVATE METHODS

    private boolean isSpotFistColumn(int position) {
        int offset = mSponsorAdVisible ? 1 : 0;
        // Picks the first, third and fifth spot tiles, the left one of each pair; e.g. with the
        // ad, positions 7, 9 and 11 return true and 8, 10 and 12 return false.
        if (position == 6 + offset || position == 8 + offset || position == 10 + offset) {
            return true;
        }
        else {
            return false;
        }
    }

    private void manageSpotItem(int position, ViewHolder viewHolder) {
        Resources res = viewHolder.itemView.getResources();
        // Default colours are reset on every bind because holders are recycled; the coast tile
        // overrides them below, and without the reset a reused coast holder would keep its premium
        // colours.
        viewHolder.mSpotTextView.setTextColor(res.getColor(R.color.blanc_1));
        viewHolder.mSpotTextView.setBackgroundColor(res.getColor(R.color.noir_transparent_2));
        if (isSpotFistColumn(position)) {
            // Left-column tiles get the outer margin on the left and the tile margin on the right;
            // right-column tiles get the reverse.
            ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mMagicMargin, mFixMargin, mFixMargin, mFixMargin);
        }
        else {
            ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mFixMargin, mFixMargin, mMagicMargin, mFixMargin);
        }
        int offset = mSponsorAdVisible ? 1 : 0;
        // Each branch sets the button tag read by onClick, the image, the label and the transition
        // name for one spot.
        if (position == 6 + offset) {
            viewHolder.mSpotButton.setTag(SPOT_PORT);
            viewHolder.mSpotImageView.setImageResource(R.drawable.home_img_port_home);
            viewHolder.mSpotTextView.setText(R.string.home_spot_port);
            if (mCurrentSpotSharedElement == SPOT_PORT) {
                // Only the tile matching mCurrentSpotSharedElement is named spotSelected; every
                // other tile is cleared to an empty name so a recycled holder cannot keep a stale
                // one.
                ViewCompat.setTransitionName(viewHolder.itemView, "spotSelected");
            }
            else {
                ViewCompat.setTransitionName(viewHolder.itemView, "");
            }
        } else if (position == 7 + offset) {
            viewHolder.mSpotButton.setTag(SPOT_SPORT);
            viewHolder.mSpotImageView.setImageResource(R.drawable.home_img_glisse_home);
            viewHolder.mSpotTextView.setText(R.string.home_spot_sport);
            if (mCurrentSpotSharedElement == SPOT_SPORT) {
                ViewCompat.setTransitionName(viewHolder.itemView, "spotSelected");
            }
            else {
                ViewCompat.setTransitionName(viewHolder.itemView, "");
            }
        } else if (position == 8 + offset) {
            viewHolder.mSpotButton.setTag(SPOT_BEACH);
            viewHolder.mSpotImageView.setImageResource(R.drawable.home_img_plage_home);
            viewHolder.mSpotTextView.setText(R.string.home_spot_beach);
            if (mCurrentSpotSharedElement == SPOT_BEACH) {
                ViewCompat.setTransitionName(viewHolder.itemView, "spotSelected");
            }
            else {
                ViewCompat.setTransitionName(viewHolder.itemView, "");
            }
        } else if (position == 9 + offset) {
            viewHolder.mSpotButton.setTag(SPOT_COAST);
            viewHolder.mSpotImageView.setImageResource(R.drawable.home_img_zone_cotiere_home);
            viewHolder.mSpotTextView.setText(R.string.home_spot_coast);
            // The coast tile is the only spot with premium text and background colours.
            viewHolder.mSpotTextView.setTextColor(res.getColor(R.color.premium_text));
            viewHolder.mSpotTextView.setBackgroundColor(res.getColor(R.color.premium_background_with_alpha));
            if (mCurrentSpotSharedElement == SPOT_COAST) {
                ViewCompat.setTransitionName(viewHolder.itemView, "spotSelected");
            }
            else {
                ViewCompat.setTransitionName(viewHolder.itemView, "");
            }
        } else if (position == 10 + offset) {
            viewHolder.mSpotButton.setTag(SPOT_FISHING);
            viewHolder.mSpotImageView.setImageResource(R.drawable.home_img_peche_home);
            viewHolder.mSpotTextView.setText(R.string.home_spot_fishing);
            if (mCurrentSpotSharedElement == SPOT_FISHING) {
                ViewCompat.setTransitionName(viewHolder.itemView, "spotSelected");
            }
            else {
                ViewCompat.setTransitionName(viewHolder.itemView, "");
            }
        } else if (position == 11 + offset) {
            viewHolder.mSpotButton.setTag(SPOT_INSIDE);
            viewHolder.mSpotImageView.setImageResource(R.drawable.home_img_spot_interieur_home);
            viewHolder.mSpotTextView.setText(R.string.home_spot_inside);
            if (mCurrentSpotSharedElement == SPOT_INSIDE) {
                ViewCompat.setTransitionName(viewHolder.itemView, "spotSelected");
            }
            else {
                ViewCompat.setTransitionName(viewHolder.itemView, "");
            }
        }
    }

    private void manageMapItem(int position, ViewHolder viewHolder) {
        // Map tiles start at position 1, so subtracting one maps positions 1 to 4 onto MAP_SPOTS
        // to MAP_SEMAPHORES_REPORTS; e.g. position 3 becomes 2, MAP_WEATHER_FORECAST.
        position = position - 1;
        Resources res = viewHolder.itemView.getResources();
        switch (position) {
            case MAP_SPOTS:
                // The tag is what onClick reads and passes to onMapItemSelected.
                viewHolder.mMapButton.setTag(MAP_SPOTS);
                viewHolder.mMapImageView.setImageResource(R.drawable.home_img_carte_spot);
                viewHolder.mMapTextView.setText(R.string.home_map_spots);
                // Every case sets both colours explicitly, so a recycled holder needs no reset
                // before this switch.
                viewHolder.mMapTextView.setTextColor(res.getColor(R.color.blanc_1));
                viewHolder.mMapTextView.setBackgroundColor(res.getColor(R.color.noir_transparent_2));
                break;

            case MAP_COAST:
                viewHolder.mMapButton.setTag(MAP_COAST);
                viewHolder.mMapImageView.setImageResource(R.drawable.home_img_carte_zone_cotiere);
                viewHolder.mMapTextView.setText(R.string.coastal_zone_map_title);
                viewHolder.mMapTextView.setTextColor(res.getColor(R.color.premium_text));
                viewHolder.mMapTextView.setBackgroundColor(res.getColor(R.color.premium_background_with_alpha));
                break;

            case MAP_WEATHER_FORECAST:
                viewHolder.mMapButton.setTag(MAP_WEATHER_FORECAST);
                viewHolder.mMapImageView.setImageResource(R.drawable.carte_de_vents_bg);
                viewHolder.mMapTextView.setText(R.string.navigation_maps);
                viewHolder.mMapTextView.setTextColor(res.getColor(R.color.premium_text));
                viewHolder.mMapTextView.setBackgroundColor(res.getColor(R.color.premium_background_with_alpha));
                break;

            case MAP_SEMAPHORES_REPORTS:
                viewHolder.mMapButton.setTag(MAP_SEMAPHORES_REPORTS);
                viewHolder.mMapImageView.setImageResource(R.drawable.carete_bg);
                viewHolder.mMapTextView.setText(R.string.carte_de_s_maphore_et_reports);
                viewHolder.mMapTextView.setTextColor(res.getColor(R.color.blanc_1));
                viewHolder.mMapTextView.setBackgroundColor(res.getColor(R.color.noir_transparent_2));
                break;

            default:
                break;
        }
        // Map tiles are spaced with padding inside the item instead of the margins used on other
        // rows.
        viewHolder.itemView.setPadding(mMagicMargin, mFixMargin, mMagicMargin, mFixMargin);
    }

    private void manageHeaderItem(int position, ViewHolder viewHolder) {
        // Position 0 is the maps header; the only other header is the spots header at 5 or 6,
        // depending on the ad.
        if (position == 0) {
            viewHolder.mHeaderTextView.setText(R.string.home_header_maps);
            viewHolder.mHeaderStartImageView.setVisibility(View.GONE);
            viewHolder.mHeaderModifyTextView.setVisibility(View.GONE);
            // Only the first header gets mTopMargin above it; the spots header gets no top margin.
            ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mMagicMargin, mTopMargin, mMagicMargin, mFixMargin);
        } else {
            viewHolder.mHeaderTextView.setText(R.string.home_header_spots);
            viewHolder.mHeaderStartImageView.setVisibility(View.GONE);
            viewHolder.mHeaderModifyTextView.setVisibility(View.GONE);
            ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mMagicMargin, 0, mMagicMargin, mFixMargin);
        }
        // Applied to both headers, so any background a recycled header carried is cleared.
        viewHolder.mHeaderTextView.setBackgroundColor(Color.TRANSPARENT);
    }

    //endregion

    //region PUBLIC METHODS

    /**
     * Home interaction listener
     */
    public interface HomeInteractionListener {
        /**
         * On Spot item selected
         * @param spotItemSelectedType spot item type
         * @param view view
         */
        void onSpotItemSelected(int spotItemSelectedType, View view);

        /**
         * On Map Item Selected
         * @param mapItemSelectedType map item type
         */
        void onMapItemSelected(int mapItemSelectedType);
    }

    /**
     * Public View Holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Spot image view
         */
        public ImageView mSpotImageView;
        /**
         * Map Image View
         */
        public ImageView mMapImageView;
        /**
         * Map text View
         */
        public TextView mMapTextView;
        /**
         * Spot Text View
         */
        public TextView mSpotTextView;
        /**
         * Header text view
         */
        public TextView mHeaderTextView;
        /**
         * Map Button
         */
        public Button mMapButton;
        /**
         * Spot button
         */
        public Button mSpotButton;
        /**
         * Item Margin Setted
         */
        public boolean mMagicMarginSetted;

        private ImageView mHeaderStartImageView;
        private TextView mHeaderModifyTextView;
        private TextView mLoginTextView;

        /**
         * ViewHolder Fields Initialization
         * @param itemView views
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for ids absent from the inflated layout, so each holder
            // fills only the fields of its own row type.
            mSpotImageView = itemView.findViewById(R.id.home_spot_imageview);
            mMapImageView = itemView.findViewById(R.id.home_map_imageview);
            mMapTextView = itemView.findViewById(R.id.home_map_textview);
            mSpotTextView = itemView.findViewById(R.id.home_spot_textview);
            mHeaderTextView = itemView.findViewById(R.id.home_header_textview);
            mMapButton = itemView.findViewById(R.id.home_map_button);
            mSpotButton = itemView.findViewById(R.id.home_spot_button);
            mHeaderStartImageView = itemView.findViewById(R.id.star_imageview);
            mHeaderModifyTextView = itemView.findViewById(R.id.home_header_modify);
            mLoginTextView = itemView.findViewById(R.id.login_textview);
            mMagicMarginSetted = false;
            // Buttons exist only in map and spot layouts; the null checks skip header and sponsor
            // rows.
            if (mMapButton != null) {
                mMapButton.setOnClickListener(this);
            }
            if (mSpotButton != null) {
                mSpotButton.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Tells the two buttons apart by identity; a click from any other view is ignored.
            if (v == mSpotButton){
                // The tag is the SPOT_ constant set in manageSpotItem, unboxed by the cast;
                // itemView, which carries the spotSelected transition name when it is the current
                // spot, is passed as the view.
                mHomeInteractionListener.onSpotItemSelected((int) v.getTag(), itemView);
            }
            else if (v == mMapButton) {
                mHomeInteractionListener.onMapItemSelected((int) v.getTag());
            }
        }

    }


    /**
     * Get Current Spot Shared Element
     * @return int current spot shared element
     */
    public int getCurrentSpotSharedElement() {
        return mCurrentSpotSharedElement;
    }

    /**
     * Set Current Spot Shared Element
     * @param mCurrentSpotSharedElement current spot shared element
     */
    public void setCurrentSpotSharedElement(int mCurrentSpotSharedElement) {
        // Read only in manageSpotItem, so tiles already bound keep their transition names until
        // they are bound again.
        this.mCurrentSpotSharedElement = mCurrentSpotSharedElement;
    }

    /**
     * Set Sponsor Ad visible
     * @param sponsorAdVisible flag to set show/hide sponsor views
     */
    public void setSponsorAdVisible(boolean sponsorAdVisible) {
        // Only stores the flag; getItemCount, getItemViewType and the bind methods read it on
        // their next call, so the row count and every position after 4 shift together.
        mSponsorAdVisible = sponsorAdVisible;
    }
        //endregion

}
