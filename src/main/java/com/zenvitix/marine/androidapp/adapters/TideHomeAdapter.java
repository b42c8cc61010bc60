package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.EntityTypeUtilsKt;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;
import com.zenvitix.marine.data.database.models.RelatedEntity;

import java.util.List;

/**
 * TideHomeActivity list adapter
 */
public class TideHomeAdapter extends RecyclerView.Adapter<TideHomeAdapter.ViewHolder>   {

    /** Tide home activity log tag */
    private static final String TAG = TideHomeAdapter.class.getSimpleName();

    /** Header recyclerview item type */
    public static final int TYPE_HEADER =  0;
    /** Favoris views item type */
    public static final int TYPE_FAVORIS=  1;

    /** Adapter context */
    private Context mContext;

    /** Favoris list */
    private List<Favorite> mFavoritesList;

    /** Interface to comunicate with te Home activity */
    private HomeInteractionListener mHomeInteractionListener;

    /** Size of magic margins */
    private int mMagicMargin;

    /** List item margin */
    private int mFixMargin;

    /**
     * Constructor
     * @param  context Holder context (Activity for ex.)
     */
    public TideHomeAdapter(Context context, HomeInteractionListener homeInteractionListener,List<Favorite> favoriteList) {
        this.mContext = context;
        this.mHomeInteractionListener=homeInteractionListener;
        this.mFavoritesList=favoriteList;
        // Read once per adapter and truncated to whole pixels. Every holder reuses this value, so
        // a change in screen size needs a new adapter.
        this.mMagicMargin= (int) ScreenUtils.getsINSTANCE().getMargicMarginInPx(this.mContext);
        // getDimension returns pixels as a float. The cast drops the fraction.
        this.mFixMargin=(int)this.mContext.getResources().getDimension(R.dimen.list_item_margin);

    }

    /**
     * Create a new view to display a header or bookmark item of the list
     * @param  parent The viewgroup used to matchparent the view
     * @param viewType The type of the view ex. header view
     * @return the holder for the view type, or null for an unknown type
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case TYPE_HEADER:
                View vHeaderImageViewHeader = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tide_home_header, parent, false);
                // The header gets a top margin four times the list item margin. manageHeaderItem
                // applies the same margins again on every bind.
                ViewHolder holderHeaderImageView = new ViewHolder(vHeaderImageViewHeader);
                //Set item margins
                ScreenUtils.getsINSTANCE().setMargins(holderHeaderImageView.itemView,this.mMagicMargin,this.mFixMargin*4,this.mMagicMargin,0);
                return holderHeaderImageView ;

            case TYPE_FAVORIS:
                View vFavorisView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_bookmark, parent, false);
                ViewHolder holderFavoris = new ViewHolder(vFavorisView);
                //Set item margins
                ScreenUtils.getsINSTANCE().setMargins(holderFavoris.itemView,this.mMagicMargin,0,this.mMagicMargin,0);
                return holderFavoris;

            default:
                return null;
        }
    }


    /**
     * Bind the header or the bookmark matching the position
     * @param  holder The view holder to bind
     * @param position The position of the item into the recycler view
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                manageHeaderItem(holder);
                break;
            case TYPE_FAVORIS:
                // The raw adapter position is passed on. manageBookMark subtracts one to skip the
                // header.
                manageBookMark(position, holder);
                break;
        }

    }

    /**
     * Returns the favoris bookmark count
     * @return 0 if the list is empty otherwise the number of favorites plus the header
     */
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the header. Otherwise there is one header plus one
        // row per favorite, e.g. 3 favorites give 4 items.
        return (this.mFavoritesList.isEmpty()) ? 0 : this.mFavoritesList.size()+1;
    }

    /**
     * Manage the header layout
     * @param holder The view holder to manage
     */
    private void manageHeaderItem(ViewHolder holder) {
        //titre
        holder.mHeaderTextView.setText(this.mContext.getString(R.string.mes_favoris));

        //star
        holder.mHeaderStartImageView.setVisibility(View.VISIBLE);
        //Set item margins
        ScreenUtils.getsINSTANCE().setMargins(holder.itemView,this.mMagicMargin,this.mFixMargin*4,this.mMagicMargin, 0);
    }


    /**
     * Manage my bookmarks layout
     * @param position Adapter item position
     * @param holder The view holder to manage
     */
    private void manageBookMark(int position, ViewHolder holder) {
        //get the bookmark at the position
        Favorite favorite =this.mFavoritesList.get((position-1));
        //Get the favorite type
        EntityType fav_type=favorite.getType();
        //Get bookmark related entity name ex Poule beuzec
        String rel_ent_name="";
        //Get bookmark related entity
        RelatedEntity relatedEntity=favorite.getRelatedEntity();
        //Init related entity name if exists
        rel_ent_name=(relatedEntity == null) ? "" : relatedEntity.getName();
        //Set the bookmark type label
        holder.mBookmarkTypeTextView.setText(EntityTypeUtilsKt.labelStringId(fav_type));
        //Set the bookmark type icon
        holder.mLocationTypeImageView.setImageResource(EntityTypeUtilsKt.roundedDrawableId(fav_type));
        //set the bookmark name (ex. Poule beuzec)
        holder.mBookmarkTitleTextView.setText(favorite.getName());
        //set location (ex. Cotentin - Côte Ouest)
        holder.mBookmarkLocationTextView.setVisibility(View.VISIBLE);

       // The location line was just made visible because holders are recycled, and one hidden for
       // an earlier item must show again. Site types show the related entity name, or an empty
       // text when there is none. Coastal zones show the country and the zone code. Semaphores,
       // buoys, private spots and any other type hide the line.
       switch (favorite.getType()) {
            case HARBOUR:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case MARINA:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case ANCHORAGE:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case FISHING:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case BOARDING:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case DIVING:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case BEACH:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case COVE:
                holder.mBookmarkLocationTextView.setText(rel_ent_name);
                break;
            case COASTAL_ZONE:
                // Builds "country (zone)". A null country or zone code prints as the word null.
                holder.mBookmarkLocationTextView.setText(favorite.getCountryName()+" ("+favorite.getZoneCode()+ ")");
                break;
            case SEMAPHORE:
            case BUOY:
            case PRIVATE_SPOT:
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
            default:
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
        }

        //manage bottom bookamrk separator(do not show at last item)
        if(position-1 == this.mFavoritesList.size()-1) {
            // This is the last favorite: position-1 equals size-1, e.g. position 3 of 3 favorites.
            // INVISIBLE keeps the row height unchanged.
            holder.mBookMarkSeparator.setVisibility(View.INVISIBLE);
        }
        else  {
            // This must be reset because a recycled holder may have been the last row before.
            holder.mBookMarkSeparator.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Return the recycleview item type
     * @param position The position of the item into the recycler view
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Every later position is the favorite at index
        // position-1.
        if(position == 0) return TYPE_HEADER;
        else if(position > 0) return TYPE_FAVORIS;
        else return -1;
    }



    /**
     * Interface to comunicate with te Home activity
     */
    public interface HomeInteractionListener {

        /**
         * On bookmark item selected
         * @param position Position of the bookmark in the favorites list
         */
        public void onBookMarkSelected(int position);
    }


    /**
     * Holder class inner class
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //------------------------- HEADER BLOCK ---------------------------------
        /** Header text view*/
        public TextView mHeaderTextView;
        /** Headers start image view*/
        private ImageView mHeaderStartImageView;


        //------------------------- BOOKMARK BLOCK ----------------------------------
        /** Layout container*/
        private ConstraintLayout mBookmarkLayout;
        /** BookMark type (ex. mon port)*/
        private TextView mBookmarkTypeTextView;
        /** BookMark type icon*/
        private ImageView mLocationTypeImageView;
        /** BookMark title (ex. Poule beuzec)*/
        private TextView mBookmarkTitleTextView;
        /** BookMark location (ex. Cotentin - Côte Ouest)*/
        private TextView mBookmarkLocationTextView;
        /** Bookmark separator*/
        private View mBookMarkSeparator;


        //------------------------- FLAGS BLOCK ---------------------------------
        /** True if this view magic margin was setted */
        public boolean mMagicMarginSetted;


        /**
         * Holder constructor
         * @param view The view that hold each item views
         */
        public ViewHolder(View view) {
            // One holder class serves both layouts. findViewById returns null for ids missing from
            // the inflated layout, so header holders have null bookmark fields and the reverse.
            super(view);

            //------------------------- HEADER BLOCK ---------------------------------
            this.mHeaderTextView= view.findViewById(R.id.home_header_textview);


            //------------------------- BOOKMARK BLOCK ----------------------------------
            this.mBookmarkLayout = view.findViewById(R.id.favoris_layout);
            this.mHeaderStartImageView= view.findViewById(R.id.star_imageview);
            this.mBookmarkTitleTextView = view.findViewById(R.id.name_textview);
            this.mBookmarkLocationTextView = view.findViewById(R.id.localisation_textview);
            this.mBookmarkTypeTextView = view.findViewById(R.id.type_textview);
            this.mBookMarkSeparator = view.findViewById(R.id.bookmark_separator_view);
            this.mLocationTypeImageView = view.findViewById(R.id.favorite_location_type_image_view);


            this.mMagicMarginSetted=false;


            // Only the bookmark layout has this container, so header rows get no click listener.
            if(this.mBookmarkLayout != null) {
                this.mBookmarkLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {

            int adapterPosition = getAdapterPosition();
            if(v == this.mBookmarkLayout && adapterPosition != RecyclerView.NO_POSITION) {
                // Subtracting the header turns the adapter position into the favorites list index
                // that onBookMarkSelected expects.
                TideHomeAdapter.this.mHomeInteractionListener.onBookMarkSelected(adapterPosition-1);
            }
        }
    }

}
