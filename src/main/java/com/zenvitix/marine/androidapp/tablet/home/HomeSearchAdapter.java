/*
 * Feeds the home screen's RecyclerView a fixed-shape list: a favorites header, one row per
 * Favorite, a login/info row, a caller-supplied add-spot view and two empty placeholder rows.
 * getItemCount and getItemViewType share the same position arithmetic. onBindViewHolder and the
 * holder's click handler both subtract one from the adapter position to reach the favorites list
 * index. Login state is read from the "loggedUser" preference at construction and can be updated
 * later through checkForFavoritesVisibility, which refreshes the login row's widgets once that row
 * exists. Clicks in any row are forwarded to the HomeInteractionListener given to the constructor.
 */
package com.zenvitix.marine.androidapp.tablet.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.utils.CoordinateUtils;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.data.database.models.Favorite;
import com.zenvitix.marine.data.database.models.RelatedEntity;

import java.util.List;

/**
 * The favorites list is stored by reference, so changes the caller makes to it show up on the next
 * count or bind.
 */
public class HomeSearchAdapter extends RecyclerView.Adapter<HomeSearchAdapter.ViewHolder> {

    private static final String TAG = "HomeSearchAdapter";
    /**
     * Rows that always follow the favorites: info row, add-spot view, report slot and compare
     * slot.
     */
    private final int mNumberOffViews = 4;
    private Context mContext;
    private HomeInteractionListener mHomeInteractionListener;
    /**
     * When true, adds one leading header row and shifts every favorite down by one position;
     * checkForFavoritesVisibility, its only writer, always sets it to true.
     */
    private boolean mFavorisHeaderVisible;
    private View mCompareLocationView;
    private View mAddSpotView;
    private List<Favorite> mFavoritesList;
    /**
     * Decides what the info row shows and whether the add-spot view's margins close up around it.
     */
    private boolean isLoggedIn;
    /**
     * Widgets of the most recently created info row; they stay null until onCreateViewHolder
     * builds that row, which is why showHideLoginButton checks for null first.
     */
    private TextView mLoginButton;
    private TextView mLoginInfo;
    /**
     * View type codes returned by getItemViewType; its fallback of -1 has no case here and makes
     * onCreateViewHolder return null.
     */
    private static final int TYPE_COMPARE_LOCATIONS = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FAVORIS = 2;
    private static final int TYPE_INFO_CONTAINER = 3;
    private static final int TYPE_ADD_SPOTS_AREAS = 4;
    private static final int TYPE_SUBMIT_REPORT = 5;
    /**
     * Pixel sizes resolved once from dimension resources: mMagicMargin is used by every row given
     * margins, mFixMargin only by the add-spot view when the rows next to it collapse.
     */
    private int mMagicMargin;
    private int mFixMargin;


    public HomeSearchAdapter(Context context, HomeInteractionListener homeInteractionListener, View compareLocationView, View addSpotArea, List<Favorite> favorites) {
        super();
        mContext = context;
        mHomeInteractionListener = homeInteractionListener;
        mCompareLocationView = compareLocationView;
        mAddSpotView = addSpotArea;
        mFavoritesList = favorites;
        // A non-empty stored value counts as logged in. This runs before the margins below are
        // read, which works because the info row does not exist yet and showHideLoginButton does
        // nothing.
        checkForFavoritesVisibility(!AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty());
        mMagicMargin=(int)mContext.getResources().getDimension(R.dimen.normal_margin);
        mFixMargin = (int)mContext.getResources().getDimension(R.dimen.list_item_margin);
    }

    /**
     * Logged out shows the login link and the login prompt. Logged in hides the link and shows a
     * no-favorites message only when the list is null or empty. Runs when the info row is built
     * and whenever the login state changes.
     */
    private void showHideLoginButton() {
        if (mLoginButton != null) {
            if (!isLoggedIn) {
                mLoginButton.setVisibility(View.VISIBLE);
                mLoginInfo.setVisibility(View.VISIBLE);
                mLoginInfo.setText(R.string.home_favorite_login_label);
                mLoginInfo.setGravity(2);
            } else {
                mLoginButton.setVisibility(View.GONE);
                if (mFavoritesList != null && !mFavoritesList.isEmpty()) {
                    mLoginInfo.setVisibility(View.GONE);
                } else {
                    mLoginInfo.setVisibility(View.VISIBLE);
                    mLoginInfo.setText(R.string.user_logged_in_no_favorite);
                }
            }
        }
    }

    /**
     * True unless the user is logged in with at least one favorite, the same case in which
     * showHideLoginButton hides both widgets of the info row.
     */
    private boolean isInfoContainerVisible() {
        return !(isLoggedIn && !mFavoritesList.isEmpty());
    }


    /**
     * The compare and report types get bare Views built in code, so those rows carry no content.
     * The header, favorite and info types inflate their own layouts, and the add-spot type wraps
     * the View given to the constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMPARE_LOCATIONS:
                return new ViewHolder(new View(mContext));
            case TYPE_HEADER:
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header_favorite, parent, false);
                final ViewHolder headerViewHolder = new ViewHolder(header);
                ScreenUtils.getsINSTANCE().setMargins(headerViewHolder.itemView, mMagicMargin, 0, mMagicMargin, mMagicMargin);
                return headerViewHolder;
            case TYPE_FAVORIS:
                View mFavorisLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_bookmark, parent, false);
                final ViewHolder viewHolder = new ViewHolder(mFavorisLayout);
                ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mMagicMargin, 0, mMagicMargin, 0);
                return viewHolder;
            case TYPE_INFO_CONTAINER:
                View favorisWithoutLogin = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_favorites_without_login, parent, false);
                // Keeping these references lets checkForFavoritesVisibility update the login row
                // later without a rebind; each newly created info row replaces them.
                mLoginInfo = favorisWithoutLogin.findViewById(R.id.login_info);
                mLoginButton = favorisWithoutLogin.findViewById(R.id.login_textview);
                showHideLoginButton();
                ViewHolder favorisWithoutLoginViewHolder = new ViewHolder(favorisWithoutLogin);
                ScreenUtils.getsINSTANCE().setMargins(favorisWithoutLoginViewHolder.itemView, mMagicMargin, 0, mMagicMargin, mMagicMargin);
                return favorisWithoutLoginViewHolder;
            case TYPE_ADD_SPOTS_AREAS:
                ViewHolder viewHolderSpotArea = new ViewHolder(mAddSpotView);
                // The same caller-owned view is wrapped every time this type is created.
                // mFixMargin goes in the second margin value when the info row is collapsed and in
                // the fourth when there is no header; with the header always on, the fourth is 0.
                ScreenUtils.getsINSTANCE().setMargins(viewHolderSpotArea.itemView, mMagicMargin, isInfoContainerVisible() ? 0 : mFixMargin, mMagicMargin, mFavorisHeaderVisible ? 0 : mFixMargin);
                return viewHolderSpotArea;
            case TYPE_SUBMIT_REPORT:
                return new ViewHolder(new View(mContext));
            default:
                return null;
        }
    }

    /**
     * Only header and favorite rows need binding; the other rows are fully set up at creation.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_FAVORIS:
                // Subtracting one skips the header row, so adapter position 1 becomes favorites
                // index 0.
                manageBookMark(position - 1, holder);
                break;
            case TYPE_HEADER:
                manageHeaderItem(position, holder);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 favorites with the header gives 4 + 3 + 1 = 8 rows, and a null or empty list
        // gives 4 + 1 = 5.
        if (mFavoritesList == null || mFavoritesList.isEmpty()) {
            return mNumberOffViews + (mFavorisHeaderVisible ? 1 : 0);
        } else {
            return mNumberOffViews + mFavoritesList.size() + (mFavorisHeaderVisible ? 1 : 0);
        }
    }

    // Order: header, favorites, info container, add spot view, report slot, compare slot.
    @Override
    public int getItemViewType(int position) {

        // With 3 favorites and the header: 0 is the header, 1 to 3 are favorites, 4 is the info
        // row, 5 the add-spot view, 6 the report slot and 7 the compare slot, and any other
        // position yields -1. The list must be non-null here because its size is read directly.
        if (position == 0 && mFavorisHeaderVisible) {
            return TYPE_HEADER;
        } else if (mFavorisHeaderVisible && position > 0 && position <= mFavoritesList.size()) {
            return TYPE_FAVORIS;
        } else if (position == mFavoritesList.size() + (mFavorisHeaderVisible ? 1 : 0)) {
            return TYPE_INFO_CONTAINER;
        } else if (position == mFavoritesList.size() + 1 + (mFavorisHeaderVisible ? 1 : 0)) {
            return TYPE_ADD_SPOTS_AREAS;
        } else if (position == mFavoritesList.size() + 2 + (mFavorisHeaderVisible ? 1 : 0)) {
            return TYPE_SUBMIT_REPORT;
        } else if (position == mFavoritesList.size() + 3 + (mFavorisHeaderVisible ? 1 : 0)) {
            return TYPE_COMPARE_LOCATIONS;
        } else {
            return -1;
        }
    }

    /**
     * Fills the header only for position 0 with the header on, and shows the modify link only when
     * there is at least one favorite. The transparent background is applied on every call.
     */
    private void manageHeaderItem(int position, ViewHolder holder) {
        if (position == 0 && mFavorisHeaderVisible) {
            holder.mHeaderTextView.setText(R.string.home_header_fav);
            holder.mHeaderStartImageView.setVisibility(View.VISIBLE);
            if (!mFavoritesList.isEmpty()) {
                holder.mHeaderModifyTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mHeaderModifyTextView.setVisibility(View.GONE);
            }
            ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, 0, mMagicMargin, 0);
        }
        holder.mHeaderTextView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * position is the favorites index already shifted by onBindViewHolder. Each type sets its own
     * icon and label, and most put the related entity's name on the location line, which is left
     * empty when there is no related entity.
     */
    private void manageBookMark(int position, ViewHolder holder) {
        Favorite item = mFavoritesList.get(getFavorisPosition(position));
        String locationTypeName = "";
        RelatedEntity relatedEntity = item.getRelatedEntity();
        if (relatedEntity != null) {
            locationTypeName = relatedEntity.getName();
        }

        holder.mBookmarkTitleTextView.setText(item.getName());
        // Made visible first because a recycled holder may still be GONE from a semaphore, buoy or
        // private spot bound earlier.
        holder.mBookmarkLocationTextView.setVisibility(View.VISIBLE);
        switch (item.getType()) {
            case HARBOUR:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_habour));
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_port);
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case ANCHORAGE:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_anchorage));
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_mouillage);
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case FISHING:
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_peche);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_fishing));
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case BOARDING:
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_spot_glisse);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_boarding));
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case DIVING:
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_spot_plongee);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_diving));
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case BEACH:
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_plage);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_beach));
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case COVE:
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_crique);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_cove));
                holder.mBookmarkLocationTextView.setText(locationTypeName);
                break;
            case COASTAL_ZONE:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_coastal_zone));
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone_premium);
                // Coastal zones show the country name with the zone code in parentheses instead of
                // an entity name.
                holder.mBookmarkLocationTextView.setText(item.getCountryName() + " (" + item.getZoneCode() + ")");
                break;

            case SEMAPHORE:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_semaphore));
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_semaphore);
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;

            case BUOY:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_buoy));
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone);
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
            case PRIVATE_SPOT:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_perso));
                holder.mLocationTypeImageView.setImageResource(R.drawable.ic_circle_zone);
                double latitude = item.getLatitude();
                double longitude = item.getLongitude();

                // Private spots prefer the related entity's name. They hide the line when both
                // coordinates are exactly 0 and otherwise show a label built by CoordinateUtils
                // from the coordinates.
                if (relatedEntity != null) {
                    holder.mBookmarkLocationTextView.setText(relatedEntity.getName());
                } else if (latitude == 0 && longitude == 0) {
                    holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                } else {
                    holder.mBookmarkLocationTextView.setText(CoordinateUtils.toLabel(mContext, latitude, longitude));
                }
                break;
            // Unlisted types clear only the type label; the icon and location text keep whatever
            // they held before.
            default:
                holder.mBookmarkTypeTextView.setText("");
        }
        // The last favorite hides its separator with INVISIBLE, so the row keeps its height; with
        // 3 favorites, index 2 hides it.
        if (getFavorisPosition(position) == mFavoritesList.size() - 1) {
            holder.mBookMarkSeparator.setVisibility(View.INVISIBLE);
        } else {
            holder.mBookMarkSeparator.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Records the login state, keeps the header on and refreshes the info row's widgets if that
     * row exists. It does not notify the adapter, and the add-spot view's margins, set only at
     * creation, are not recomputed here.
     */
    public void checkForFavoritesVisibility(Boolean isLogged) {
        isLoggedIn = isLogged;
        mFavorisHeaderVisible = true;
        showHideLoginButton();
    }

    /**
     * Returns its argument unchanged; every caller passes an index already offset for the header.
     */
    private int getFavorisPosition(int position) {
        return position;
    }

    /**
     * Implemented by the host to receive the clicks that ViewHolder.onClick forwards.
     */
    public interface HomeInteractionListener {
        void onSpotItemSelected(int position, View view);

        void onMapItemSelected(int position);

        void onBookMarkSelected(int position);

        void onBookMarkModifyClicked();

        void onLoginButtonClick();
    }

    /**
     * One holder class serves all row types. It looks up every known id, and any id missing from
     * the given layout leaves that field null, which is why each listener is attached only when
     * the view is found. As an inner class it reaches the adapter's listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView mSpotImageView;
        public ImageView mMapImageView;
        public TextView mMapTextView;
        public TextView mSpotTextView;
        public TextView mHeaderTextView;
        public Button mMapButton;
        public Button mSpotButton;
        private ConstraintLayout mBookmarkLayout;
        private ImageView mHeaderStartImageView;
        private TextView mHeaderModifyTextView;
        private TextView mBookmarkTitleTextView;
        private TextView mBookmarkLocationTextView;
        private TextView mBookmarkTypeTextView;
        private View mBookMarkSeparator;
        private TextView mLoginTextView;
        private ImageView mLocationTypeImageView;
        public boolean mMagicMarginSetted;

        public ViewHolder(View item) {
            super(item);
            mSpotImageView = item.findViewById(R.id.home_spot_imageview);
            mMapImageView = item.findViewById(R.id.home_map_imageview);
            mMapTextView = item.findViewById(R.id.home_map_textview);
            mSpotTextView = item.findViewById(R.id.home_spot_textview);
            mHeaderTextView = item.findViewById(R.id.home_header_textview);
            mMapButton = item.findViewById(R.id.home_map_button);
            mSpotButton = item.findViewById(R.id.home_spot_button);
            mBookmarkLayout = item.findViewById(R.id.favoris_layout);
            mHeaderStartImageView = item.findViewById(R.id.star_imageview);
            mHeaderModifyTextView = item.findViewById(R.id.home_header_modify);
            mBookmarkTitleTextView = item.findViewById(R.id.name_textview);
            mBookmarkLocationTextView = item.findViewById(R.id.localisation_textview);
            mBookmarkTypeTextView = item.findViewById(R.id.type_textview);
            mBookMarkSeparator = item.findViewById(R.id.bookmark_separator_view);
            mLoginTextView = item.findViewById(R.id.login_textview);
            mLocationTypeImageView = item.findViewById(R.id.favorite_location_type_image_view);
            mMagicMarginSetted = false;


            if (mMapButton != null) {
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

        /**
         * Matches the clicked view by identity against this holder's own widgets. Spot and map
         * buttons pass the Integer stored in their tag, and a bookmark click passes adapter
         * position minus one, the same favorites index used when binding.
         */
        @Override
        public void onClick(View view) {
            if (view == mSpotButton) {
                // itemView is handed over as well, so the listener gets the whole row and not just
                // the button.
                mHomeInteractionListener.onSpotItemSelected((Integer) view.getTag(), itemView);
            } else if (view == mMapButton) {
                mHomeInteractionListener.onMapItemSelected((Integer) view.getTag());
            } else if (view == mBookmarkLayout) {
                mHomeInteractionListener.onBookMarkSelected(getFavorisPosition(getAdapterPosition() - 1));
            } else if (view == mHeaderModifyTextView) {
                mHomeInteractionListener.onBookMarkModifyClicked();
            } else if (view == mLoginTextView) {
                mHomeInteractionListener.onLoginButtonClick();
            }
        }
    }

}
