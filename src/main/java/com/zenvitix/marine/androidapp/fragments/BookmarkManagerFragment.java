/*
 * Lets the user reorder and delete favourites in a drag-and-drop list, holding every change in
 * memory until saveChangesInList is called. The shared favourites LiveData refills mFavoriteList,
 * which the adapter displays directly; drags swap entries in that list and deletions move entries
 * into mItemsToDelete. saveChangesInList then saves each remaining favourite with its new index as
 * order, removes each deleted one with a notification edit request, and passes the ordered ids to
 * patchFavoritesSort.
 */
package com.zenvitix.marine.androidapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.BookmarkManagerActivity;
import com.zenvitix.marine.androidapp.adapters.BookrmarkManagerAdapter;
import com.zenvitix.marine.androidapp.views.DragDropRecyclerView;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.notification.NotificationEditionResult;
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment containing location bookmark list manager
 *
 */
public class BookmarkManagerFragment extends AbstractFragment implements DragDropRecyclerView.DragAndDropAdapter.DragAndDropEventListener, BookrmarkManagerAdapter.OnDeleteListener, DataManager.ErrorListener, DataManager.Listener<NotificationEditionResult> {

	private static final String TAG = "BookmarkManagerFragment";

	private DragDropRecyclerView mRecyclerView;
	private BookrmarkManagerAdapter mBookrmarkManagerAdapter;
	private LinearLayoutManager mLinearLayoutManager;

	/**
	 * The adapter is built on this same list instance, so updates must mutate it in place rather
	 * than reassign it.
	 */
	private List<Favorite> mFavoriteList = new ArrayList<>();
	/**
	 * Deleted favourites wait here until saveChangesInList removes them through the view model.
	 */
	private ArrayList<Favorite> mItemsToDelete = new ArrayList<>();

	private AbstractFragment.OnFragmentInteractionListener mOnFragmentInteractionListener;

	public static BookmarkManagerFragment newInstance () {
		return new BookmarkManagerFragment();
	}

	public BookmarkManagerFragment() {

	}

	private View mRootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered before the view is inflated, so an update may arrive with no adapter yet; the
        // list is still refilled, and initView then builds the adapter on it.
        favoriteViewModel.favorites().observe(getViewLifecycleOwner(),favorites -> {
			mFavoriteList.clear();
			mFavoriteList.addAll(favorites);

			if(mBookrmarkManagerAdapter != null)
				mBookrmarkManagerAdapter.notifyDataSetChanged();
		});

		mRootView = inflater.inflate(R.layout.fragment_bookmark_manager, container, false);
		initView();

		return mRootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Unlike the base class, a host without the listener is rejected with an exception.
			mOnFragmentInteractionListener = (AbstractFragment.OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mOnFragmentInteractionListener = null;
	}

	private void initView() {
		mRecyclerView = (DragDropRecyclerView) mRootView.findViewById(R.id.favoris_recyclerview);

		mLinearLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		mRecyclerView.setDragMode(1);

		mBookrmarkManagerAdapter = new BookrmarkManagerAdapter(getActivity(), this, mFavoriteList, this);
		// Stable ids let the RecyclerView track items by id while entries are swapped during
		// drags.
		mBookrmarkManagerAdapter.setHasStableIds(true);
		mRecyclerView.setAdapter(mBookrmarkManagerAdapter);
		mRecyclerView.setTopShadowDrwable(getResources().getDrawable(R.drawable.shadow_top), 15);
		mRecyclerView.setBottomShadowDrwable(getResources().getDrawable(R.drawable.shadow_bottom), 15);
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both CANCEL and UP end the drag, so an interrupted gesture does not leave an
				// item selected; returning false keeps normal touch handling.
				switch (event.getAction()) {
					case MotionEvent.ACTION_CANCEL:
						mRecyclerView.setItemDropped();
						break;
					case MotionEvent.ACTION_UP:
						mRecyclerView.setItemDropped();
						break;
				}
				return false;
			}
		});
	}

	// //////////////////////////////////////////////////////////////////// //
	// ////////////////////// DragAndDropAdapter events ///////////////////// //
	// ///////////////////////////////////////////////////////////////////// //

	@Override
	public void onItemSelected() {
		mRecyclerView.setItemSelected();
	}

	@Override
	public void onItemDropped() {
		mRecyclerView.setItemDropped();
	}

	@Override
	public void onItemsSwapped(int fromPosition, int toPosition) {

		// Only the in-memory list changes; swapping 0 and 2 in [A, B, C] gives [C, B, A],
		// persisted on save.
		Collections.swap(mFavoriteList, fromPosition, toPosition);

	}

	@Override
	public void onDelete(int position) {
		// The alert title is chosen from the item's type before the item leaves the list.
		if (this.getActivity() != null) {
			((BookmarkManagerActivity)this.getActivity()).showFavoriteRemoveAlert(getRemoveFavouriteTitle(mFavoriteList.get(position).getType()));
		}

		this.mBookrmarkManagerAdapter.notifyItemRemoved(position);
		// The item is recorded before removal, because remove shifts later positions down by one.
		this.mItemsToDelete.add(this.mFavoriteList.get(position));
		this.mFavoriteList.remove(position);
	}

	private String getRemoveFavouriteTitle(EntityType type){
		String removeFavouriteTitle ;
		// Any type other than buoy, semaphore or coastal zone gets the spot message.
		switch (type){
			case BUOY:
				removeFavouriteTitle = getString(R.string.confirm_message_remove_buoy_bookmark);
				break;
			case SEMAPHORE:
				removeFavouriteTitle = getString(R.string.confirm_message_remove_semaphore_bookmark);
				break;
			case COASTAL_ZONE:
				removeFavouriteTitle = getString(R.string.confirm_message_remove_coastal_bookmark);
				break;
			default:
				removeFavouriteTitle = getString(R.string.confirm_message_remove_spot_bookmark);
				break;
		}
		return removeFavouriteTitle;
	}

	public void saveChangesInList() {
		List<Integer> sort = new ArrayList<>();

		// Order equals list index: [C, B, A] gets orders 0, 1, 2, and sort holds their ids in that
		// sequence.
		int i = 0;
		for (Favorite favorite : this.mFavoriteList) {
			favorite.setOrder(i);
			favoriteViewModel.save(favorite);
			sort.add(favorite.getFavoriteId());
			i++;
		}

		for (Favorite favorite : this.mItemsToDelete) {
			this.favoriteViewModel.remove(favorite);

			// One request per deleted favourite, using its zone id, the stored registration_id
			// (empty if absent) and the coastal-zone type id regardless of the favourite's own
			// type.
			DataManager.getInstance().sendNotificationEditionRequest(favorite.getZoneId(), 0, getSharedPreferences().getString("registration_id", ""), 3, EntityType.COASTAL_ZONE.getId(), this, this);
		}

		// Sent after all saves and removals, with ids only of the favourites still in the list.
		favoriteViewModel.patchFavoritesSort(sort);
	}

	/**
	 * Results and errors of the notification edit requests arrive in these three callbacks and are
	 * ignored.
	 */
	@Override
	public void onNetworkErrorResponse(VolleyError error) {}

	@Override
	public void onDataErrorResponse(MarineError error) {}

	@Override
	public void onResponse(NotificationEditionResult response) {}
}
