package com.zenvitix.marine.androidapp.activities.favorite;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.adapters.EfficientHeaderListViewAdapter;
import com.zenvitix.marine.androidapp.activities.AbstractListDataActivity;
import com.zenvitix.marine.androidapp.helper.FavoritesHelper;
import com.zenvitix.marine.androidapp.helper.WSCallerHelper;
import com.zenvitix.marine.androidapp.model.local.Favorites;
import com.zenvitix.marine.androidapp.model.ws.envelope.RechercheEntiteEnvelope;
import com.zenvitix.marine.androidapp.util.XitiHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Shows search results as Favorites. Tapping a result toggles whether it is stored as a favorite.
 */
public class SearchFavoriteActivity extends AbstractListDataActivity implements AdapterView.OnItemClickListener
{
	private static final String TAG = "SearchFavoriteActivity";
	
	private static final int PAGE_FAVORIS_CONSULTATION = 8;

	private TextView mTextViewEmpty;
	
	private List<Favorites> mListFavorites;
	
	private DataUILoader mDataUILoader;
	
	@Override
	protected int getNumPage()
	{
		return PAGE_FAVORIS_CONSULTATION;
	}

	@Override
	protected boolean isSearchVisible()
	{
		return true;
	}
	
	@Override
	protected boolean isAdEnable()
	{
		return false;
	}
	
	@Override
	protected int getTextEmptyList()
	{
		return R.string.searchNoResult;
	}
	
	@Override
	protected boolean isInViewPager()
	{
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Initialize the empty view
		mTextViewEmpty = (TextView) findViewById(R.id.emptyView);
		
		// At creation the list is empty, show the state of the search.
		onFinishLoad(null, false);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// XiTi tag
		if (!isCurrentlyLaunchingSplashScreen())
		{
			XitiHelper.getInstance().tagPage("favoris::recherche::resultat");
		}
	}
	
	/**
	 * Clearing the reference stops a later call from cancelling the same task again. Cancelling a
	 * task that has already finished has no effect.
	 */
	private void cancelDataUILoader()
	{
		// Cancel the data loader for the UI in case it is running.
		if (mDataUILoader != null)
		{
			mDataUILoader.cancel(true);
			mDataUILoader = null;
		}
	}
	
	@Override
	protected List<Favorites> getListData()
	{
		// This is null until a search result arrives. onFinishLoad shows "in progress" or "no
		// result" for that case.
		List<Favorites> listFavorites = mListFavorites;
		
		return listFavorites;
	}
	
	@Override
	protected int getTypeData()
	{
		// FavoriteActivity returns 0 for its list.
		return 1;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// We get the item we clicked on
		Favorites favorites = (Favorites) parent.getItemAtPosition(((EfficientHeaderListViewAdapter<?>) parent.getAdapter()).getRealPosition(position));
		
		// If the favorite exists, we delete it, otherwise we add it
		if (favorites.isEntiteInFavorite())
		{
			// The status comes from matchFavoriteInDb in DataUILoader. The list is refreshed
			// afterwards so the row shows its new status.
			FavoritesHelper.delete(favorites);
		}
		else
		{
			FavoritesHelper.save(favorites);
		}
		
		// We update the data in the list
		refreshListView();
	}
	
	@Override
	protected boolean onResultSearch(RechercheEntiteEnvelope rechercheEntiteEnvelope)
	{	
		// Create and execute the data loader for the UI.
		cancelDataUILoader();
		mDataUILoader = new DataUILoader(this);
		// The envelope is converted and sorted off the UI thread. The result comes back through
		// onFinishLoad(List).
		mDataUILoader.execute(rechercheEntiteEnvelope);
		
		return false;
	}
	
	/**
	 * Display the list of results of the search request.
	 * The favourite status of the result will be displayed.
	 * 
	 * @param listFavorites list of results of the search.
	 */
	public void onFinishLoad(List<Favorites> listFavorites)
	{
		// Called from DataUILoader.onPostExecute. Its own cancel is harmless there because the
		// task has already finished.
		onFinishLoad(listFavorites, true);
	}
	
	/**
	 * Display the list of results of the search request.
	 * The favourite status of the result will be displayed.
	 * 
	 * @param listFavorites list of results of the search.
	 * @param disableProgress if true stop the dataUILoader and disable the Progressbar of the search slider.
	 */
	public void onFinishLoad(List<Favorites> listFavorites, boolean disableProgress)
	{
		// Only onCreate passes false. No loader has run then, and the search progress bar is left
		// as it is.
		if (disableProgress)
		{
			// Remove progress
			cancelDataUILoader();
			dismissProgressBarSearch();
		}
		
		// Null means no result yet, which is different from an empty result.
		mListFavorites = listFavorites;
		
		// Update the empty view
		if (mListFavorites == null)
		{		
			// Set the main empty view.
			if (WSCallerHelper.getInstance().getRequestSearchRunning() != null)
			{
				mTextViewEmpty.setText(R.string.searchInProgress);
			}
			else
			{				
				mTextViewEmpty.setText(R.string.searchNoResult);
			}
		}
		else if (mListFavorites.size() == 0)
		{
			// The list is empty.
			mTextViewEmpty.setText(R.string.searchNoResult);
		}
		
		// Update the listview.
		refreshViewList();
	}
	
	/**
	 * Cast the data and prepare it for the display in the UI.
	 *
	 */
	private static class DataUILoader extends AsyncTask<RechercheEntiteEnvelope, Void, List<Favorites>>
	{
		/**
		 * A weak reference, so a pending task does not keep a closed activity alive.
		 */
		private WeakReference<SearchFavoriteActivity> mWeakReferenceActivity;
		
		/**
		 * Build the load for the UI.
		 * 
		 * @param activity SearchFavoriteActivity the activity associated to this loader.
		 */
		private DataUILoader(SearchFavoriteActivity activity)
		{
			mWeakReferenceActivity = new WeakReference<SearchFavoriteActivity>(activity); 
		}
		
		@Override
		protected List<Favorites> doInBackground(RechercheEntiteEnvelope... rechercheEntiteEnvelopes)
		{
			// Without an envelope the task returns null. The activity then shows the running or
			// no-result text.
			List<Favorites> listFavorites = null;
			
			// Get the result of the search and cast them.
			if (rechercheEntiteEnvelopes != null && rechercheEntiteEnvelopes.length != 0 && rechercheEntiteEnvelopes[0] != null)
			{
				// Favorite status is matched against the database before sorting, and both steps
				// stay on the background thread. Collections.sort requires Favorites to be
				// Comparable.
				listFavorites = rechercheEntiteEnvelopes[0].getListRechercheEntiteAsFavorite();
				
				// Check favorites in DB and update their status.
				FavoritesHelper.matchFavoriteInDb(listFavorites);
				
				// Sort the list before sending it to the UI
				Collections.sort(listFavorites);
			}
			
			return listFavorites;
		}
		
		@Override
		protected void onPostExecute(List<Favorites> result)
		{
			super.onPostExecute(result);
			
			SearchFavoriteActivity activity = mWeakReferenceActivity.get();
			// If the activity is gone, the result is dropped.
			if (activity != null)
			{				
				activity.onFinishLoad(result);
			}
		}
	}
}
