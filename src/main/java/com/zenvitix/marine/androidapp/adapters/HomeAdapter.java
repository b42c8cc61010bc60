/*
 * Builds the home screen list as a RecyclerView adapter whose rows mix views the caller builds and
 * passes in (search, ads, compare, submit report, news and tide) with rows it inflates and binds
 * itself (section headers, favorites, map tiles and spot tiles). The position of every row is
 * computed from the visibility flags, the optional small ad row and the favorites count.
 * getItemViewType, getItemCount, the manage* binders, isSpotFistColumn and getFavorisPosition each
 * repeat those offsets, so moving or adding a row means changing all of them together. Clicks go
 * from ViewHolder.onClick to HomeInteractionListener, with spot and map rows identified by the
 * integer tags the binders set. The setters and checkForFavoritesVisibility only change fields, so
 * the caller must notify the adapter before the list shows a change.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.application.AppPreferences;
import com.zenvitix.marine.androidapp.utils.CoordinateUtils;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.local.BookMark;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder; only HEADER,
     * SPOTS_AREAS, MAP and FAVORIS are bound per position in onBindViewHolder.
     */
    public static final int TYPE_ADD_SMALL = 0;
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_ADD_SPOTS_AREAS = 3;
    public static final int TYPE_SUBMIT_REPORT = 4;
    public static final int TYPE_SPOTS_AREAS = 5;
    public static final int TYPE_MAP = 6;
    public static final int TYPE_NEWS = 7;
    public static final int TYPE_FAVORIS = 8;
    public static final int TYPE_COMPARE_LOCATIONS = 9;
    public static final int TYPE_FAVOURITES_LOGIN = 10;
    public static final int TYPE_SPONSOR_AD = 11;
    public static final int TYPE_TIDE = 12;
    public static final int TYPE_SQUARE_AD = 13;

    /**
     * Spot tile identifiers: manageSpotItem stores one as the spot button's tag, onClick passes it
     * to onSpotItemSelected, and it is compared with mCurrentSpotSharedElement to choose the tile
     * that gets the shared transition name.
     */
    public static final int SPOT_PORT = 0;
    public static final int SPOT_SPORT = 1;
    public static final int SPOT_BEACH = 2;
    public static final int SPOT_COAST = 3;
    public static final int SPOT_FISHING = 4;
    public static final int SPOT_INSIDE = 5;

    /**
     * Map tile identifiers stored as map button tags by manageMapItem and passed to
     * onMapItemSelected on click.
     */
    public static final int MAP_SPOTS = 0;
    public static final int MAP_COAST = 1;
    public static final int MAP_WEATHER_FORECAST = 2;
    public static final int MAP_SEMAPHORES_REPORTS = 3;
    private static final String TAG = "HomeAdapter";

    /**
     * Base row count before the flags and favorites are added in getItemCount; with the three
     * default-true flags it yields the 20 rows present when there are no optional ads, no small ad
     * and no favorites.
     */
    private final int mNumberOffViews = 16;

    private Context mContext;
    private HomeInteractionListener mHomeInteractionListener;

    /**
     * Visibility flags that shift row positions; changing any of them moves every later row, so a
     * notify call must follow.
     */
    private boolean mSmallAddVisible;
    private boolean mSponsorAdVisible;
    private boolean mSquareAdVisible;
    private boolean mFavorisHeaderVisible;
    /**
     * These three start true and each adds one row in getItemCount; manageSpotItem and
     * manageHeaderItem use fixed offsets that match getItemViewType only while all three are true.
     */
    private boolean mAdSpotVisible = true;
    private boolean mCompareLocationVisible = true;
    private boolean mSubmitReportVisible = true;

    /**
     * Two margins used for spacing: mMagicMargin comes from ScreenUtils and mFixMargin from the
     * list_item_margin dimension; most rows use the first on the outer sides and the second
     * between rows.
     */
    private int mMagicMargin;
    private int mFixMargin;

    /**
     * Prebuilt rows owned by the caller; onCreateViewHolder wraps the same instance each time it
     * creates a holder of that type instead of inflating a new one.
     */
    private View mSearchView;
    private View mCompareLocationView;
    private View mAddSpotView;
    private View mTopAddView;
    private View mSponsorAdView;
    private View mBottomAddView;
    private View mSquareAdView;
    private View mSubmitReportView;
    private View mTideView;
    private View mBottomNewsAndTideView;

    /**
     * Point into the most recently created FAVOURITES_LOGIN row, so showHideLoginButton updates
     * only that row; both stay null until such a row is created.
     */
    private TextView mLoginButton;
    private TextView mLoginInfo;

    private List<BookMark> mFavoritesList;
    /**
     * True when the stored "loggedUser" preference is non-empty; read again by each
     * checkForFavoritesVisibility call.
     */
    private boolean isLoggedIn;
    /**
     * Spot identifier (one of SPOT_*) whose tile gets the "spotSelected" transition name; it
     * defaults to 0, which equals SPOT_PORT.
     */
    private int mCurrentSpotSharedElement;

    /**
     * Stores the caller's views and the favorites list reference, so later changes to that list
     * change the row layout without any copy being made.
     */
    public HomeAdapter(Context context,
                       HomeInteractionListener listener,
                       View searchView,
                       View compareView,
                       View addSpotView,
                       View submitReportView,
                       View topAddView,
                       View sponsorAdView,
                       View bottomAddView,
                       View squareAdView,
                       View bottomNewsAndTideView,
                       List<BookMark> favoritesList,
                       View tideView) {

        mContext = context;
        mHomeInteractionListener = listener;
        mSearchView = searchView;
        mCompareLocationView = compareView;
        mAddSpotView = addSpotView;
        mTopAddView = topAddView;
        mSponsorAdView = sponsorAdView;
        mSubmitReportView = submitReportView;
        mBottomAddView = bottomAddView;
        mSquareAdView = squareAdView;
        mFavoritesList = favoritesList;
        mBottomNewsAndTideView = bottomNewsAndTideView;
        mTideView = tideView;
        // Runs before any login row exists, so here it only sets isLoggedIn and the header flag;
        // the null check in showHideLoginButton skips the view update.
        checkForFavoritesVisibility();
        mMagicMargin = (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(mContext);
        mFixMargin = (int) mContext.getResources().getDimension(R.dimen.list_item_margin);

    }

    /**
     * Sets up the login row in one of three states: logged out shows the button and the login
     * prompt; logged in with no favorites hides the button and shows the no-favorites text; logged
     * in with favorites hides both.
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
                // A null list is treated like an empty one, so the no-favorites message appears.
                if (mFavoritesList == null || mFavoritesList.isEmpty()) {
                    mLoginInfo.setVisibility(View.VISIBLE);
                    mLoginInfo.setText(R.string.user_logged_in_no_favorite);
                } else {
                    mLoginInfo.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Callbacks for clicks on the home rows; spot and map callbacks receive the SPOT_* or MAP_*
     * tag of the tapped tile.
     */
    public interface HomeInteractionListener {
        void onSpotItemSelected(int itemType, View spotcontainer);

        void onMapItemSelected(int itemType);

        void onBookMarkSelected(int bookmarkId);

        void onBookMarkModifyClicked();

        void onLoginButtonClick();
    }

    /**
     * Creates a holder per type: prebuilt rows are wrapped and given their margins here, while the
     * header, spot, map, favorite and login rows are inflated from layouts into the parent without
     * being attached.
     */
    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        switch (type) {
            case TYPE_SEARCH:
                ViewHolder viewHolder = new ViewHolder(mSearchView);
                // The search row gets padding rather than margins, with the smaller fixed spacing
                // only at the bottom.
                viewHolder.itemView.setPadding(mMagicMargin, mMagicMargin, mMagicMargin, mFixMargin);

                return viewHolder;
            case TYPE_ADD_SPOTS_AREAS:
                ViewHolder addSpotAreaViewHolder = new ViewHolder(mAddSpotView);
                ScreenUtils.getsINSTANCE().setMargins(addSpotAreaViewHolder.itemView, mMagicMargin, mFixMargin, mMagicMargin, mFixMargin);
                return addSpotAreaViewHolder;
            case TYPE_SUBMIT_REPORT:
                ViewHolder submitReportViewHolder = new ViewHolder(mSubmitReportView);
                return submitReportViewHolder;
            case TYPE_HEADER:

                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header, parent, false);
                ViewHolder headerViewHolder = new ViewHolder(headerView);
                // Header rows get their margins again in manageHeaderItem at bind time, which
                // overrides these values for each header position.
                ScreenUtils.getsINSTANCE().setMargins(headerViewHolder.itemView, mMagicMargin, mFixMargin * 2, mMagicMargin, 0);

                return headerViewHolder;
            case TYPE_SPOTS_AREAS:

                View spotsAreasView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_spot_and_area, parent, false);
                ViewHolder spotsAreasViewHolder = new ViewHolder(spotsAreasView);

                return spotsAreasViewHolder;
            case TYPE_MAP:

                View mapView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_map, parent, false);
                ViewHolder mapViewHolder = new ViewHolder(mapView);

                return mapViewHolder;
            case TYPE_FAVORIS:

                View favorisView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_bookmark, parent, false);
                ViewHolder favorisViewHolder = new ViewHolder(favorisView);
                // Favorites have no vertical margin so consecutive entries sit together, divided
                // only by their separator views.
                ScreenUtils.getsINSTANCE().setMargins(favorisViewHolder.itemView, mMagicMargin, 0, mMagicMargin, 0);

                return favorisViewHolder;

            case TYPE_NEWS:
                ViewHolder newsLayoutViewHolder = new ViewHolder(mBottomNewsAndTideView);
                // The news row spans the full width, with no side margins, unlike most other rows.
                ScreenUtils.getsINSTANCE().setMargins(newsLayoutViewHolder.itemView, 0, mFixMargin, 0, mMagicMargin);

                return newsLayoutViewHolder;

            case TYPE_ADD_SMALL:
                ViewHolder addSmallviewHolder = new ViewHolder(mTopAddView);

                return addSmallviewHolder;
            case TYPE_COMPARE_LOCATIONS:
                ViewHolder compareViewHolder = new ViewHolder(mCompareLocationView);

                // The compare row loses its bottom margin only when the user is logged in and the
                // favorites header is shown; for example, a logged-out user gets mFixMargin below
                // it.
                int bottomMagicMargin = isLoggedIn && mFavorisHeaderVisible ? 0 : mFixMargin;
                ScreenUtils.getsINSTANCE().setMargins(compareViewHolder.itemView, mMagicMargin, mMagicMargin, mMagicMargin, bottomMagicMargin);

                return compareViewHolder;
            case TYPE_FAVOURITES_LOGIN:
                View loginView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_favorites_without_login, parent, false);
                // Capture the login row's views into adapter fields before calling
                // showHideLoginButton, because that method does nothing while mLoginButton is
                // null.
                mLoginInfo = (TextView) loginView.findViewById(R.id.login_info);
                mLoginButton = (TextView) loginView.findViewById(R.id.login_textview);
                showHideLoginButton();
                ViewHolder loginViewHolder = new ViewHolder(loginView);
                ScreenUtils.getsINSTANCE().setMargins(loginViewHolder.itemView, mMagicMargin, 0, mMagicMargin, mMagicMargin);

                return loginViewHolder;
            case TYPE_SPONSOR_AD:
                ViewHolder sponsorViewHolder = new ViewHolder(mSponsorAdView);
                ScreenUtils.getsINSTANCE().setMargins(sponsorViewHolder.itemView, mMagicMargin, 0, mMagicMargin, mFixMargin);

                return sponsorViewHolder;
            case TYPE_TIDE:

                // The tide row is wrapped with no margin or padding change.
                return new ViewHolder(mTideView);

            case TYPE_SQUARE_AD:
                ViewHolder sadViewHolder = new ViewHolder(mSquareAdView);
                ScreenUtils.getsINSTANCE().setMargins(sadViewHolder.itemView, mMagicMargin, 0, mMagicMargin, mFixMargin);

                return sadViewHolder;
        }
        return null;
    }

    /**
     * Only rows whose content depends on position are bound here; prebuilt rows keep whatever
     * state the caller gave their views.
     */
    @Override
    public void onBindViewHolder(HomeAdapter.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            case TYPE_HEADER:
                manageHeaderItem(position, holder);
                break;
            case TYPE_SPOTS_AREAS:
                manageSpotItem(position, holder);
                break;
            case TYPE_MAP:
                manageMapItem(position, holder);
                break;
            case TYPE_FAVORIS:
                manageBookMark(position, holder);
                break;

        }
    }

    /**
     * Total rows equal 16 plus one per true flag plus the favorites count; for example, with three
     * favorites, the favorites header on, the three default flags on and no ads: 16 + 1 + 3 + 3 =
     * 23.
     */
    @Override
    public int getItemCount() {

        if (mFavoritesList != null && !mFavoritesList.isEmpty()) {
            return (mNumberOffViews) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mSmallAddVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0) + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSquareAdVisible ? 1 : 0);
        }

        // Covers a null or empty favorites list; for an empty list it gives the same total as the
        // branch above.
        return (mNumberOffViews) + (mFavorisHeaderVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0) + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSquareAdVisible ? 1 : 0);
    }

    /**
     * Maps a position to a row type by comparing it with offsets built from the flags and
     * favorites count. With s = 1 when the small ad is shown and n favorites, the order is: small
     * ad, search, favorites header, n favorites, login row, add spot, submit report, compare, maps
     * header, four maps, optional sponsor ad, spots header, six spots, news, optional square ad,
     * tide.
     */
    @Override
    public int getItemViewType(int position) {
        int smallAddVisible = mSmallAddVisible ? 1 : 0;
        // The small ad can occupy only position 0; when it is hidden, smallAddVisible is 0 and the
        // search row takes position 0.
        if (smallAddVisible != 0 && position == 0) {
            return TYPE_ADD_SMALL;
        } else if (position == smallAddVisible) {
            return TYPE_SEARCH;
        } else if (position == (smallAddVisible + 1) && mFavorisHeaderVisible) {
            return TYPE_HEADER;
        } else if (mFavorisHeaderVisible && position > (smallAddVisible + 1) && position <= (smallAddVisible + 1 + mFavoritesList.size())) {
            return TYPE_FAVORIS;
        } else if (position == 1 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            return TYPE_FAVOURITES_LOGIN;
        } else if (position == 2 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            return TYPE_ADD_SPOTS_AREAS;
        } else if (position == 3 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() && mAdSpotVisible) {
            return TYPE_SUBMIT_REPORT;
        } else if (position == 4 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() && mSubmitReportVisible) {
            return TYPE_COMPARE_LOCATIONS;
        } else if (position == 5 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            return TYPE_HEADER;
        } else if (position >= 6 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()
                && position < 10 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            return TYPE_MAP;
        } else if (mSponsorAdVisible && position == 7 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0)) {
            return TYPE_SPONSOR_AD;
        } else if (position == 7 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0)) {
            return TYPE_HEADER;
        } else if (position >= 8 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0) && position <= 13 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0)) {
            return TYPE_SPOTS_AREAS;
        } else if (position == 14 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0)) {
            return TYPE_NEWS;
        } else if (mSquareAdVisible && position == 15 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0)) {
            return TYPE_SQUARE_AD;
        } else if (position == 15 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0) + (mSponsorAdVisible ? 1 : 0) + (mSquareAdVisible ? 1 : 0)) {
            return TYPE_TIDE;
        }
        // Positions beyond the tide row match no test.
        return -1;
    }

    /**
     * True for the first, third and fifth spot rows (port, beach and fishing), which
     * manageSpotItem gives the wide margin on the left; the other three get it on the right. The
     * offsets match getItemViewType only while the three default-true flags are all true.
     */
    private boolean isSpotFistColumn(int position) {
        return position == 11 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mSponsorAdVisible ? 1 : 0)
                ||
                position == 13 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mSponsorAdVisible ? 1 : 0)
                ||
                position == 15 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mSponsorAdVisible ? 1 : 0);
    }

    /**
     * One holder class serves every row type: it looks up every child id it might need, and ids
     * missing from a row's layout leave that field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mSpotImageView;
        public ImageView mMapImageView;
        public TextView mMapTextView;
        public TextView mSpotTextView;
        public TextView mHeaderTextView;
        public LinearLayout mHeaderContainer;
        public View mLoginContainer;
        public boolean mMagicMarginSetted;

        public Button mMapButton;
        public Button mSpotButton;

        private RelativeLayout mBookmarkLayout;
        private ImageView mHeaderStartImageView;
        private TextView mHeaderModifyTextView;
        private TextView mBookmarkTitleTextView;
        private TextView mBookmarkLocationTextView;
        private TextView mBookmarkTypeTextView;
        private View mBookMarkSeparator;
        private TextView mLoginTextView;
        private ImageView mLocationTypeImageView;

        public ViewHolder(View itemView) {

            super(itemView);
            mSpotImageView = (ImageView) itemView.findViewById(R.id.home_spot_imageview);
            mMapImageView = (ImageView) itemView.findViewById(R.id.home_map_imageview);
            mMapTextView = (TextView) itemView.findViewById(R.id.home_map_textview);
            mSpotTextView = (TextView) itemView.findViewById(R.id.home_spot_textview);
            mHeaderTextView = (TextView) itemView.findViewById(R.id.home_header_textview);
            mHeaderContainer = (LinearLayout) itemView.findViewById(R.id.header_container);
            mMapButton = (Button) itemView.findViewById(R.id.home_map_button);
            mSpotButton = (Button) itemView.findViewById(R.id.home_spot_button);

            mBookmarkLayout = (RelativeLayout) itemView.findViewById(R.id.favoris_layout);
            mHeaderStartImageView = (ImageView) itemView.findViewById(R.id.star_imageview);
            mHeaderModifyTextView = (TextView) itemView.findViewById(R.id.home_header_modify);
            mBookmarkTitleTextView = (TextView) itemView.findViewById(R.id.name_textview);
            mBookmarkLocationTextView = (TextView) itemView.findViewById(R.id.localisation_textview);
            mBookmarkTypeTextView = (TextView) itemView.findViewById(R.id.type_textview);
            mBookMarkSeparator = itemView.findViewById(R.id.bookmark_separator_view);

            mLoginTextView = (TextView) itemView.findViewById(R.id.login_textview);
            mLocationTypeImageView = (ImageView) itemView.findViewById(R.id.favorite_location_type_image_view);

            mMagicMarginSetted = false;

            // Listeners are attached only to views that this row's layout actually contains, so a
            // single onClick can dispatch for every row type.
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
         * Dispatches on which child was tapped by comparing view references; taps on any other
         * view are ignored.
         */
        @Override
        public void onClick(View clickedView) {

            if (clickedView == mSpotButton) {
                // The tag is the SPOT_* value set in manageSpotItem and must be an Integer for
                // this cast; the whole row view is passed on so the caller can use it as a shared
                // element.
                mHomeInteractionListener.onSpotItemSelected((Integer) (clickedView.getTag()), itemView);
            } else if (clickedView == mMapButton) {
                mHomeInteractionListener.onMapItemSelected((Integer) (clickedView.getTag()));
            } else if (clickedView == mBookmarkLayout) {
                // Converts the holder's list position into an index in the favorites list before
                // reporting the selection.
                mHomeInteractionListener.onBookMarkSelected(getFavorisPosition(getPosition()));
            } else if (clickedView == mHeaderModifyTextView) {
                mHomeInteractionListener.onBookMarkModifyClicked();
            } else if (clickedView == mLoginTextView) {
                mHomeInteractionListener.onLoginButtonClick();
            }
        }
    }

    /**
     * Binds one of the six spot tiles: chooses left or right margins, then sets the button tag,
     * image and label from the tile's offset within the spot block.
     */
    private void manageSpotItem(int position, ViewHolder holder) {
        if (isSpotFistColumn(position)) {
            ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, mFixMargin, mFixMargin, mFixMargin);
        } else {
            ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mFixMargin, mFixMargin, mMagicMargin, mFixMargin);
        }

        // The first spot row is at 11 plus the sponsor, small ad and header offsets plus the
        // favorites count; with no ads, the header on and two favorites that is position 14.
        if (position == 11 + (mSponsorAdVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            holder.mSpotButton.setTag(SPOT_PORT);
            holder.mSpotImageView.setImageResource(R.drawable.home_img_port_home);
            holder.mSpotTextView.setText(R.string.home_spot_port);
            // Only the tile matching mCurrentSpotSharedElement gets the shared transition name;
            // every other tile has it cleared, so a recycled holder does not keep an old name.
            if (mCurrentSpotSharedElement == SPOT_PORT) {
                ViewCompat.setTransitionName(holder.itemView, "spotSelected");
            } else {
                ViewCompat.setTransitionName(holder.itemView, "");
            }
        } else if (position == 12 + (mSponsorAdVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            holder.mSpotButton.setTag(SPOT_SPORT);
            holder.mSpotImageView.setImageResource(R.drawable.home_img_glisse_home);
            holder.mSpotTextView.setText(R.string.home_spot_sport);
            if (mCurrentSpotSharedElement == SPOT_SPORT) {
                ViewCompat.setTransitionName(holder.itemView, "spotSelected");
            } else {
                ViewCompat.setTransitionName(holder.itemView, "");
            }

        } else if (position == 13 + (mSponsorAdVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            holder.mSpotButton.setTag(SPOT_BEACH);
            holder.mSpotImageView.setImageResource(R.drawable.home_img_plage_home);
            holder.mSpotTextView.setText(R.string.home_spot_beach);
            if (mCurrentSpotSharedElement == SPOT_BEACH) {
                ViewCompat.setTransitionName(holder.itemView, "spotSelected");
            } else {
                ViewCompat.setTransitionName(holder.itemView, "");
            }
        } else if (position == 14 + (mSponsorAdVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            holder.mSpotButton.setTag(SPOT_COAST);
            holder.mSpotImageView.setImageResource(R.drawable.home_img_zone_cotiere_home);
            holder.mSpotTextView.setText(R.string.home_spot_coast);
            if (mCurrentSpotSharedElement == SPOT_COAST) {
                ViewCompat.setTransitionName(holder.itemView, "spotSelected");
            } else {
                ViewCompat.setTransitionName(holder.itemView, "");
            }
        } else if (position == 15 + (mSponsorAdVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            holder.mSpotButton.setTag(SPOT_FISHING);
            holder.mSpotImageView.setImageResource(R.drawable.home_img_peche_home);
            holder.mSpotTextView.setText(R.string.home_spot_fishing);
            if (mCurrentSpotSharedElement == SPOT_FISHING) {
                ViewCompat.setTransitionName(holder.itemView, "spotSelected");
            } else {
                ViewCompat.setTransitionName(holder.itemView, "");
            }

        } else if (position == 16 + (mSponsorAdVisible ? 1 : 0) + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size()) {
            holder.mSpotButton.setTag(SPOT_INSIDE);
            holder.mSpotImageView.setImageResource(R.drawable.home_img_spot_interieur_home);
            holder.mSpotTextView.setText(R.string.home_spot_inside);
            if (mCurrentSpotSharedElement == SPOT_INSIDE) {
                ViewCompat.setTransitionName(holder.itemView, "spotSelected");
            } else {
                ViewCompat.setTransitionName(holder.itemView, "");
            }
        }
    }

    /**
     * Binds the four map tiles by their offset after the maps header; the fixed 7 already counts
     * the favorites header as shown, so with no small ad and two favorites the tiles are positions
     * 9 to 12.
     */
    private void manageMapItem(int position, ViewHolder holder) {
        if ((mSmallAddVisible ? 1 : 0) + 7 + mFavoritesList.size() == position) {
            holder.mMapButton.setTag(MAP_SPOTS);
            holder.mMapImageView.setImageResource(R.drawable.home_img_carte_spot);
            holder.mMapTextView.setText(R.string.home_map_spots);
        } else if ((mSmallAddVisible ? 1 : 0) + 8 + mFavoritesList.size() == position) {
            holder.mMapButton.setTag(MAP_COAST);
            holder.mMapImageView.setImageResource(R.drawable.home_img_carte_zone_cotiere);
            holder.mMapTextView.setText(R.string.home_map_coast);
        } else if ((mSmallAddVisible ? 1 : 0) + 9 + mFavoritesList.size() == position) {
            holder.mMapButton.setTag(MAP_WEATHER_FORECAST);
            holder.mMapImageView.setImageResource(R.drawable.carte_de_vents_bg);
            holder.mMapTextView.setText(R.string.home_map_weather_forecast);
        } else if ((mSmallAddVisible ? 1 : 0) + 10 + mFavoritesList.size() == position) {
            holder.mMapButton.setTag(MAP_SEMAPHORES_REPORTS);
            holder.mMapImageView.setImageResource(R.drawable.carete_bg);
            holder.mMapTextView.setText(R.string.carte_de_s_maphore_et_reports);
        }

        // Spacing for map tiles is set as padding on the row at each bind rather than as margins.
        holder.itemView.setPadding(mMagicMargin, mFixMargin, mMagicMargin, mFixMargin);


    }

    /**
     * All section headers share one layout, so each bind sets the text, the star, the modify link
     * and the margins for the header it is showing.
     */
    private void manageHeaderItem(int position, ViewHolder holder) {
        // The favorites header shows the star, and shows the modify link only when there is at
        // least one favorite.
        if (position == 1 + (mSmallAddVisible ? 1 : 0) && mFavorisHeaderVisible) {
            holder.mHeaderTextView.setText(R.string.home_header_fav);
            holder.mHeaderStartImageView.setVisibility(View.VISIBLE);
            if (!mFavoritesList.isEmpty()) {
                holder.mHeaderModifyTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mHeaderModifyTextView.setVisibility(View.GONE);
            }
            ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, 0, mMagicMargin, 0);
        } else if (position == 2 + (mSmallAddVisible ? 1 : 0) + (mFavorisHeaderVisible ? 1 : 0) + mFavoritesList.size() + (mAdSpotVisible ? 1 : 0) + (mCompareLocationVisible ? 1 : 0) + (mSubmitReportVisible ? 1 : 0)) {
            holder.mHeaderContainer.findViewById(R.id.login_container).setVisibility(View.GONE);
            holder.mHeaderTextView.setText(R.string.home_header_maps);
            holder.mHeaderStartImageView.setVisibility(View.GONE);
            holder.mHeaderModifyTextView.setVisibility(View.GONE);
            ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, mFixMargin * 4, mMagicMargin, mFixMargin);

        } else {
            holder.mHeaderContainer.findViewById(R.id.login_container).setVisibility(View.GONE);
            holder.mHeaderTextView.setText(R.string.home_header_spots);
            holder.mHeaderStartImageView.setVisibility(View.GONE);
            holder.mHeaderModifyTextView.setVisibility(View.GONE);
            ScreenUtils.getsINSTANCE().setMargins(holder.itemView, mMagicMargin, mFixMargin * 4, mMagicMargin, mFixMargin);
        }
        // The header text background is reset to transparent on every bind.
        holder.mHeaderTextView.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Fills a favorite row from its bookmark: the name, then a type label, an icon and a location
     * line chosen by entity type, then whether the separator is shown.
     */
    private void manageBookMark(int position, ViewHolder holder) {

        holder.mBookmarkTitleTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getName());
        // The location line is made visible again first because the semaphore, buoy and private
        // spot cases can hide it, and the holder may be reused.
        holder.mBookmarkLocationTextView.setVisibility(View.VISIBLE);
        switch (mFavoritesList.get(getFavorisPosition(position)).getEntityType()) {
            case HARBOUR:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_habour));
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_ports_unselected);
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case ANCHORAGE:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_anchorage));
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_mouillage_unselected);
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case FISHING:
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_peche_unselected);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_fishing));
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case BOARDING:
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_spotgliss_unselected);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_boarding));
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case DIVING:
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_spotplongee_unselected);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_diving));
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case BEACH:
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_plage_unselected);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_beach));
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case COVE:
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_crique_unselected);
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_cove));
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());
                break;
            case COASTAL_ZONE:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_coastal_zone));
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_zone_gris_unselected);
                // Coastal zones show the country name followed by the zone code in parentheses
                // instead of an attached entity name.
                holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getCountryName() + " (" + mFavoritesList.get(getFavorisPosition(position)).getZoneCode() + ")");
                break;
            // Semaphores and buoys have no location line, so it is hidden.
            case SEMAPHORE:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_semaphore));
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_semaphore_gris_unselected);
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
            case BUOY:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_buoy));
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_zone_gris_unselected);
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
            case PRIVATE_SPOT:
                holder.mBookmarkTypeTextView.setText(mContext.getString(R.string.entity_type_perso));
                holder.mLocationTypeImageView.setImageResource(R.drawable.filtres_img_zone_gris_unselected);

                // A private spot shows its attached entity name if it has one; otherwise it shows
                // a coordinate label, unless both coordinates are exactly zero, in which case the
                // line is hidden.
                double latitude = mFavoritesList.get(getFavorisPosition(position)).getLatitude();
                double longitude = mFavoritesList.get(getFavorisPosition(position)).getLongitude();
                if (mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName() != null) {
                    holder.mBookmarkLocationTextView.setText(mFavoritesList.get(getFavorisPosition(position)).getAttachedEntityName());

                } else if ((latitude == 0 && longitude == 0)) {
                    holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                } else {
                    holder.mBookmarkLocationTextView.setText(CoordinateUtils.toLabel(mContext, latitude, longitude));
                }
                break;
            // Unlisted entity types get an empty type label; the icon and location line are not
            // set in this case.
            default:
                holder.mBookmarkTypeTextView.setText("");
                break;
        }

        // The last favorite's separator is made invisible rather than gone, so it still takes up
        // its space in the layout.
        if (getFavorisPosition(position) == mFavoritesList.size() - 1) {
            holder.mBookMarkSeparator.setVisibility(View.INVISIBLE);
        } else {
            holder.mBookMarkSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The small ad setters change row positions only; the caller must call a notify method on the
     * adapter for the list to change.
     */
    public void setSmallAddVisible(boolean isSmallAddadVisible) {
        mSmallAddVisible = isSmallAddadVisible;
    }

    public void setSponsorAdVisible(boolean isSponsorAdVisible) {
        mSponsorAdVisible = isSponsorAdVisible;
    }

    public void setSquareAdVisible(boolean isSquareAdVisible) {
        mSquareAdVisible = isSquareAdVisible;
    }

    /**
     * Turns a list position into a favorites index by removing the search row and favorites
     * header, plus the small ad when shown; for example, position 4 with the small ad shown gives
     * index 1. This assumes the favorites header is shown.
     */
    private int getFavorisPosition(int position) {
        if (mSmallAddVisible) {
            return position - 3;
        } else {
            return position - 2;
        }
    }

    /**
     * Reads the login state again from preferences and updates the current login row if one
     * exists; the row layout and the compare margin depend on these values, so the caller must
     * notify the adapter afterwards.
     */
    public void checkForFavoritesVisibility() {

        isLoggedIn = !AppPreferences.getInstance().getStringSharedPreferences("loggedUser").isEmpty();
        // The favorites header flag is set to true on every call, whatever the login state.
        mFavorisHeaderVisible = true;
        showHideLoginButton();
    }

    public int getCurrentSpotSharedElement() {

        return mCurrentSpotSharedElement;
    }

    /**
     * Takes a SPOT_* value; it affects transition names only at the next bind of the spot rows.
     */
    public void setCurrentSpotSharedElement(int sharedElementType) {
        mCurrentSpotSharedElement = sharedElementType;
    }
}
