/*
 * Generic RecyclerView adapter for referential entities. Rows run as an optional banner at
 * position 0, the header view, the entities and then, when the map is enabled, a separator and a
 * map row. The caller supplies the banner and header views. The position helpers all derive their
 * offsets from mBannerVisible, and getItemCount adds the two map rows only when mMapVisible is
 * set. Subclasses can override getEntityContent to change the row text.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.ArrayList;

public class EntityAdapter<T extends Entity> extends RecyclerView.Adapter<EntityAdapter<T>.ViewHolder> {

	private static final String TAG = EntityAdapter.class.getSimpleName();

    /**
     * The separator and map types are public; the others are internal.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ENTITY = 1;
    private static final int TYPE_BANNER = 2;
    public static final int TYPE_SEPARATOR = 3;
    public static final int TYPE_MAP = 4;

	private Context mContext;
	private View mHeaderView;
	private ArrayList<T> mEntityArrayList;
	
	private int mFixMargin;
	/**
	 * Starts at -1 but is always overwritten in the constructor.
	 */
	private int mMagicMargin = -1;
	private View mTopAdView;
	
	/**
	 * Both flags start false, and their setters only store the value without notifying the
	 * RecyclerView.
	 */
	private boolean mBannerVisible = false;

	private boolean mMapVisible = false;

	private EntityAdapterListener mEntityAdapterListener;
	
	public interface EntityAdapterListener {

		void onEntityItemSelected(int position);

        void onMapSelected();

	}
	
	public EntityAdapter(Context context, View headerView, View topAdView,
                         ArrayList<T> entityArrayList, EntityAdapterListener entityAdapterListener) {
		mContext = context;
		mHeaderView = headerView;
        mMagicMargin =(int)  ScreenUtils.getsINSTANCE().getMargicMarginInPx(mContext);
		mEntityArrayList = entityArrayList;
		mFixMargin = (int) mContext.getResources().getDimension(R.dimen.list_item_margin);
		mTopAdView = topAdView;

		mEntityAdapterListener = entityAdapterListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// create a new view
		View itemView;
		switch (viewType) {
			case TYPE_HEADER:
				// The header and banner wrap the caller's own View instances, so the same view is
				// reused each time one of these types is created.
				return new ViewHolder(mHeaderView);
			case TYPE_ENTITY:
				itemView = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.item_coastal_zone, viewGroup, false);
				return new ViewHolder(itemView);
			case TYPE_BANNER:
				return new ViewHolder(mTopAdView);
			case TYPE_SEPARATOR:
				itemView = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.item_coastal_zone_separator, viewGroup, false);
                // The separator's top margin is twice the fixed list margin and its bottom margin
                // is one fixed margin.
                ScreenUtils.getsINSTANCE().setMargins(itemView, mMagicMargin,
                        mFixMargin * 2, mMagicMargin, mFixMargin * 1);
				return new ViewHolder(itemView);
			case TYPE_MAP:
				itemView = LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.item_coastal_zones_map, viewGroup, false);
				// The map row uses the inset margin at the bottom as well as at the sides.
				ScreenUtils.getsINSTANCE().setMargins(itemView, mMagicMargin, mFixMargin, mMagicMargin, mMagicMargin);
				return new ViewHolder(itemView);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, int position) {
		// Banner, header, separator and map rows have no per-position data to bind.
		if (isHeader(position) || isBanner(position) || isSeparator(position) || isMap(position)) {
			return;
		}
		manageEntityItem(viewHolder, position);
	}

	@Override
	public int getItemCount() {
		if (mEntityArrayList != null && !mEntityArrayList.isEmpty()) {
			// With 10 entities and both flags set, the count is 10 + 1 + 2 + 1 = 14; an empty or
			// null list still yields the header and any map and banner rows.
			return mEntityArrayList.size() + 1 + (mMapVisible ? 2 : 0) + (mBannerVisible  ? 1 : 0);
		}
		return 1 + (mMapVisible ? 2 : 0) + (mBannerVisible  ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return TYPE_HEADER;
		}
		if (isBanner(position)) {
			return TYPE_BANNER;
		}
		if (isSeparator(position)) {
			return TYPE_SEPARATOR;
		}
		if (isMap(position)) {
			return TYPE_MAP;
		}
		return TYPE_ENTITY;
	}
	
	private void manageEntityItem(ViewHolder viewHolder, int position) {
		// Holders are recycled, so the flag ensures the side margins are applied only once per
		// holder.
		if (!viewHolder.mMagicMarginSetted) {
            ScreenUtils.getsINSTANCE().setMargins(viewHolder.itemView, mMagicMargin, 0, mMagicMargin, 0);
			viewHolder.mMagicMarginSetted = true;
		}
		viewHolder.mEntityName.setText(getEntityContent(mEntityArrayList.get(getEntityPosition(position))));
	}

	/**
	 * By default the row shows the entity name; subclasses override this method to change the
	 * text.
	 */
	protected String getEntityContent(Entity entity) {
		return entity.getName();
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
	    public TextView mEntityName;
	    public Button mMapButton;
	    
	    public boolean mMagicMarginSetted;

	    public ViewHolder(View v) {
	        super(v);
	        mEntityName = (TextView) v.findViewById(R.id.coastal_zone_name_textview);
			// Only a layout containing home_map_button has a map button, and onClick uses its
			// presence to tell the map row apart from entity rows.
			mMapButton = (Button) v.findViewById(R.id.home_map_button);
			if (mMapButton != null) {
				mMapButton.setOnClickListener(this);
			}
			v.setOnClickListener(this);

	        mMagicMarginSetted = false;
	    }

		/**
		 * The map button reports its own event. Other taps count only on non-header, non-banner,
		 * non-separator, non-map rows, and they report the index in the entity list.
		 */
		@Override
		public void onClick(View view) {
			if (view == mMapButton) {
				mEntityAdapterListener.onMapSelected();
			} else if (mMapButton == null && !isHeader(getPosition()) && !isBanner(getPosition()) && !isSeparator(getPosition())) {
				mEntityAdapterListener.onEntityItemSelected(getEntityPosition(getPosition()));
			}
		}
	}

	/**
	 * The separator follows the last entity; for example, with 3 entities and no banner, the
	 * header is at 0, the entities at 1–3, the separator at 4 and the map at 5.
	 */
	private boolean isSeparator(int position) {
		if (!mBannerVisible && position == mEntityArrayList.size() + 1) {
			return true;
		} if (mBannerVisible && position == mEntityArrayList.size() + 2) {
			return true;
		}
		return false;
	}

	private boolean isMap(int position) {
		if (!mBannerVisible && position == mEntityArrayList.size() + 2) {
			return true;
		} if (mBannerVisible && position == mEntityArrayList.size() + 3) {
			return true;
		}
		return false;
	}

	/**
	 * With the banner visible, position 2 maps to entity 0; without it, position 1 maps to entity
	 * 0.
	 */
	private int getEntityPosition(int position) {
		if (mBannerVisible) {
			return position - 2;
		}
		return position - 1;
	}

	private boolean isBanner(int position) {
		return mBannerVisible && position == 0;
	}

	/**
	 * The header sits at 0, or at 1 when the banner takes position 0.
	 */
	private boolean isHeader(int position) {
		if (mBannerVisible && position == 1) {
			return true;
		} else if (!mBannerVisible && position == 0) {
			return true;
		}
		return false;
	}

	public boolean isBannerVisible() {
		return mBannerVisible;
	}

	public boolean isMapVisible() {
		return mMapVisible;
	}

	/**
	 * After changing either flag, the caller must refresh the list, because positions and the item
	 * count both depend on these values.
	 */
	public void setBannerVisible(boolean bannerVisible) {
		mBannerVisible = bannerVisible;
	}

	public void setMapVisible(boolean mapVisible) {
		mMapVisible = mapVisible;
	}

}
