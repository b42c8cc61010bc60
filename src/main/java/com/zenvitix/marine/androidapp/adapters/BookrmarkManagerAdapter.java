/*
 * Shows a user's favorites as bookmark rows in a drag-and-drop list and forwards user gestures to
 * the owner. Touches on a row's drag handle become onItemSelected and onItemDropped calls on the
 * DragAndDropEventListener. Swaps reported through swapElements go to onItemsSwapped, and the
 * delete button reports its row position to OnDeleteListener. The adapter never changes the list
 * it is given; it keeps the caller's reference, so changes made to that list appear on the next
 * bind.
 */
package com.zenvitix.marine.androidapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.utils.EntityTypeUtilsKt;
import com.zenvitix.marine.androidapp.views.DragDropRecyclerView;
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;
import com.zenvitix.marine.data.database.models.RelatedEntity;

import java.util.List;

/**
 * Adapter to display bookmarks in the bookmark manager
 */
public class BookrmarkManagerAdapter extends DragDropRecyclerView.DragAndDropAdapter<BookrmarkManagerAdapter.ViewHolder> {

    private static final String TAG = "BookrmarkManagerAdapter";
    private DragDropRecyclerView.DragAndDropAdapter.DragAndDropEventListener mDragAndDropEventListener;
    private OnDeleteListener mOnDeleteListener;
    /**
     * Held by reference, not copied; every position passed to or from the listeners indexes into
     * this list.
     */
    private List<Favorite> mFavoriteList;
    private Context mContext;

    public BookrmarkManagerAdapter(Context context,DragDropRecyclerView.DragAndDropAdapter.DragAndDropEventListener dragAndDropEventListener,
                                   List<Favorite> favoriteList, OnDeleteListener onDeleteListener) {
        super();
        this.mContext = context;
        mDragAndDropEventListener = dragAndDropEventListener;
        mOnDeleteListener = onDeleteListener;
        mFavoriteList = favoriteList;
    }

    /**
     * Only forwards the two positions; mFavoriteList is not reordered here.
     */
    @Override
    public void swapElements(int fromPosition, int toPosition) {
        mDragAndDropEventListener.onItemsSwapped(fromPosition, toPosition);
    }

    /**
     * Inner class to hold references for the bookmark card view
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnTouchListener {
        public TextView mBookmarkTitleTextView;
        public TextView mBookmarkTypeTextView;
        public TextView mBookmarkLocationTextView;
        public ImageView mDragAndDropImageView;
        public ImageButton mDeleteImageButton;

        public ViewHolder(View view) {
            super(view);
            mBookmarkTitleTextView = view.findViewById(R.id.name_textview);
            mBookmarkTypeTextView = view.findViewById(R.id.type_textview);
            mBookmarkLocationTextView = view.findViewById(R.id.localisation_textview);

            mDragAndDropImageView = view.findViewById(R.id.drag_and_drop_imagebutton);
            mDeleteImageButton = view.findViewById(R.id.delete_imagebutton);

            // Only the handle reports drag events; touches elsewhere on the row never reach the
            // drag listener.
            mDragAndDropImageView.setOnTouchListener(this);
            mDeleteImageButton.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (v == mDeleteImageButton) {
                // The position is sent as is; the listener is left to map it to an entry of the
                // favorite list.
                mOnDeleteListener.onDelete(getPosition());
            }
        }

        // this method use when a user click on drag and drop imageview
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d(TAG, "Event : " + event.toString());
            // DOWN and MOVE both count as selection, so onItemSelected fires repeatedly while the
            // finger moves. UP and CANCEL both end the drag, so an interrupted gesture still drops
            // the item.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDragAndDropEventListener.onItemSelected();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mDragAndDropEventListener.onItemSelected();
                    break;
                case MotionEvent.ACTION_UP:
                    mDragAndDropEventListener.onItemDropped();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mDragAndDropEventListener.onItemDropped();
                    break;
            }
            // Returning false leaves the event unconsumed, so the view and its other handlers
            // still receive it.
            return false;
        }
    }
    @Override
    public BookrmarkManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmark_manager, parent, false);

        return new BookrmarkManagerAdapter.ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(BookrmarkManagerAdapter.ViewHolder holder, int position) {
        Favorite favorite = mFavoriteList.get(position);
        EntityType entityType = mFavoriteList.get(position).getType();
        RelatedEntity relatedEntity = favorite.getRelatedEntity();
        // A favorite with no related entity shows an empty location instead of failing on null.
        String locationText = relatedEntity == null ? "" : relatedEntity.getName();
        holder.mBookmarkTitleTextView.setText(favorite.getName());
        // Reset to visible on every bind, because a recycled holder may have been hidden by an
        // earlier SEMAPHORE, PRIVATE_SPOT or unlisted row.
        holder.mBookmarkLocationTextView.setVisibility(View.VISIBLE);
        holder.mBookmarkTypeTextView.setText(EntityTypeUtilsKt.labelStringId(entityType));

        // Eight place types show the related entity's name. For a coastal zone with country
        // "Spain" and zone code "12", the line reads "Spain (12)"; a null part prints as "null"
        // through string concatenation.
        switch (mFavoriteList.get(position).getType()) {
            case HARBOUR:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case MARINA:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case ANCHORAGE:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case FISHING:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case BOARDING:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case DIVING:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case BEACH:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case COVE:
                holder.mBookmarkLocationTextView.setText(locationText);
                break;
            case COASTAL_ZONE:
                holder.mBookmarkLocationTextView.setText(mFavoriteList.get(position).getCountryName() + " (" + mFavoriteList.get(position).getZoneCode() + ")");
                break;
            // SEMAPHORE, PRIVATE_SPOT and any type not listed above hide the location line
            // entirely.
            case SEMAPHORE:
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
            case PRIVATE_SPOT:
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
            default:
                holder.mBookmarkLocationTextView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks, so callers must
        // notify the adapter after changing the list.
        return mFavoriteList.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hashCode of each Favorite is widened to a long id, so two favorites with equal
        // hashes share an id. RecyclerView uses these ids only when stable ids are enabled.
        if (mFavoriteList != null) {
            return mFavoriteList.get(position).hashCode();
        }
        // With no list, the base adapter's default id is returned.
        return super.getItemId(position);
    }

    /**
     * Interface to notify that a favorite should be deleted
     */
    public interface OnDeleteListener {
        /**
         * position is the holder's position at the moment its delete button was clicked.
         */
        void onDelete(int position);
    }

}
