/*
 * Binds a list of Spot search results to rows that show the name, a type label, a type icon, the
 * attached entity name and, when enabled, the distance from the user. The caller sets the query,
 * the location flag and the user location through the setters, and onBindViewHolder reads them
 * each time a row is bound. Query words are bolded in the name and attached name only when the
 * query has at least two characters and location mode is off. Distance is shown only when location
 * mode is on and a location is set. A row tap goes from ViewHolder.onClick to
 * SearchAdapterListener with the adapter position.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.EntityTypeUtilsKt;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.utils.MathUtils;
import com.zenvitix.marine.data.database.models.EntityType;

import java.util.List;

/**
 * Adapter used in RecyclerView to display search result
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * Used for log
     */
    private static final String TAG = "SearchAdapter";

    /**
     * Receives the adapter position of a tapped row from ViewHolder.onClick.
     */
    private SearchAdapterListener mSearchAdapterListener;

    /**
     * Spots found by the search
     */
    private List<Spot> mSearchResultEntities;

    /**
     * Current query string used in search (We use it to put in bold search result)
     */
    private String mCurrentSearch;

    /**
     * User location used for update distanceSuffix in search result
     */
    private Location mUserLocation;

    /**
     * Indicate if user try to use localisation
     */
    private boolean mCanShowLocation;

    /**
     * Main Context
     */
    private Context mContext;

    /**
     * Constructor
     *
     * @param context               : Context
     * @param searchAdapterListener : listener to communicate with caller
     * @param resultList            : result list of search
     * @param userLocation          : user current location
     */
    public SearchAdapter(Context context, SearchAdapterListener searchAdapterListener, List<Spot> resultList, Location userLocation) {
        // mCanShowLocation is not set here and stays false until setCanShowLocation is called, so
        // a new adapter starts in bolding mode with no distance shown.
        mContext = context;
        mSearchAdapterListener = searchAdapterListener;
        mSearchResultEntities = resultList;
        mUserLocation = userLocation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_spot_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Bolding and distance exclude each other: when mCanShowLocation is true, the plain name
        // is shown even if a query of two or more characters is set, and the distance column is
        // filled instead.
        EntityType entityType = mSearchResultEntities.get(position).getEntityType();
        if (mCurrentSearch != null && mCurrentSearch.length() >= 2 && !mCanShowLocation) {
            holder.mNameTextView.setText(getStringWithBold(mSearchResultEntities.get(position).getName()));
        } else {
            holder.mNameTextView.setText(mSearchResultEntities.get(position).getName());
        }
        holder.mTypeTextView.setText(EntityTypeUtilsKt.labelStringId(entityType));
        holder.mLocationTypeImageView.setImageResource(EntityTypeUtilsKt.roundedDrawableId(entityType));

        // Rows without an attached entity get an empty string so that a recycled holder does not
        // keep the previous row's place name.
        if (mSearchResultEntities.get(position).getAttachedEntity() != null) {
            if (mCurrentSearch != null && mCurrentSearch.length() >= 2 && !mCanShowLocation) {
                holder.mLocalisationTextView.setText(getStringWithBold(mSearchResultEntities.get(position).getAttachedEntity().getNom()));
            } else {
                holder.mLocalisationTextView.setText(mSearchResultEntities.get(position).getAttachedEntity().getNom());
            }
        } else {
            holder.mLocalisationTextView.setText("");
        }

        // Location.distanceTo returns meters, so dividing by 1000 gives kilometers; for example
        // 12345 m becomes 12.345, which goes through MathUtils.arrondir with 0 and the int cast
        // before the unit string is appended.
        if (mUserLocation != null && mCanShowLocation) {
            double distance = mUserLocation.distanceTo(mSearchResultEntities.get(position).getLocation());
            holder.mDistanceTextView.setText((int) (MathUtils.arrondir(distance / 1000, 0)) + " " + mContext.getString(R.string.search_distance_unite));
        } else {
            // Cleared when location mode is off or no location is set, so recycled rows do not
            // keep a stale distance.
            holder.mDistanceTextView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mSearchResultEntities.size();
    }

    /**
     * Used to put part of a string in bold if this part is found in queryString
     *
     * @param init : String to change
     * @return modified String
     */
    private SpannableStringBuilder getStringWithBold(String init) {
        // Both the text and the query are lowercased so matching ignores case. The query is split
        // on single spaces, and only the first occurrence of each word is bolded, using the index
        // found in the lowercased copy on the original-case builder. Example: query "Port Bay" on
        // "Saint Port" gives the words "port" and "bay"; "port" is found at index 6, so characters
        // 6 to 10 are bold, and "bay" is absent and adds nothing.
        SpannableStringBuilder string = new SpannableStringBuilder(init);
        // The length guard is checked again here, so a short or null query returns the text with
        // no bold spans.
        if (mCurrentSearch != null && mCurrentSearch.length() >= 2) {
            init = init.toLowerCase();
            int pos;
            for (String s : mCurrentSearch.toLowerCase().split(" ")) {
                s.replace(" ", "");
                pos = init.indexOf(s);
                if (pos >= 0) {
                    string.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }

        return string;
    }

    public interface SearchAdapterListener {
        /**
         * Call when user select a search result item
         *
         * @param position : position selected
         */
        void onItemSelected(int position);
    }

    /**
     * Holder fromDB item list that contain view
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mNameTextView;
        public TextView mDistanceTextView;
        public TextView mLocalisationTextView;
        private ImageView mLocationTypeImageView;
        public TextView mTypeTextView;


        public ViewHolder(View view) {
            super(view);
            mNameTextView = view.findViewById(R.id.name_textview);
            mDistanceTextView = view.findViewById(R.id.distance_textview);
            mTypeTextView = view.findViewById(R.id.type_textview);
            mLocalisationTextView = view.findViewById(R.id.localisation_textview);
            mLocationTypeImageView = view.findViewById(R.id.favorite_location_type_image_view);
            // The whole row view is the click target, so a tap anywhere on the item reports its
            // position.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mSearchAdapterListener.onItemSelected(getPosition());
        }
    }

    /**
     * Read only during onBindViewHolder, so only rows bound after this call reflect the new query.
     */
    public void setCurrentSearch(String currentSearch) {
        this.mCurrentSearch = currentSearch;
    }

    public boolean isCanShowLocation() {
        return mCanShowLocation;
    }

    /**
     * Read only during onBindViewHolder, so switching between bold mode and distance mode affects
     * only rows bound after this call.
     */
    public void setCanShowLocation(boolean canShowLocation) {
        this.mCanShowLocation = canShowLocation;
    }

    public Location getUserLocation() {
        return mUserLocation;
    }

    /**
     * Replaces the location used for distances; a null value hides the distance on rows bound
     * afterwards, even when location mode is on.
     */
    public void setUserLocation(Location userLocation) {
        this.mUserLocation = userLocation;
    }

    public String getCurrentSearch() {
        return mCurrentSearch;
    }
}
