package com.zenvitix.marine.androidapp.activities.favorite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.adapters.EfficientHeaderListViewAdapter;
import com.zenvitix.marine.androidapp.activities.forcast.ListEntityActivity;
import com.zenvitix.marine.androidapp.helper.DatabaseHelper;
import com.zenvitix.marine.androidapp.model.AbstractModel;
import com.zenvitix.marine.androidapp.model.local.Favorites;
import com.zenvitix.marine.androidapp.util.XitiHelper;

import java.util.List;

/**
 * Lists the favorites stored in the database. A tap opens the favorite's entity. A long press
 * offers show or delete.
 */
public class FavoriteActivity extends ListEntityActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	private static final String TAG = "FavoriteActivity";
	
	/**
	 * Same page number as SearchFavoriteActivity.
	 */
	private static final int PAGE_FAVORIS_CONSULTATION = 8;

	@Override
	protected int getNumPage()
	{
		return PAGE_FAVORIS_CONSULTATION;
	}
	
	@Override
	protected boolean isSearchVisible()
	{
		return false;
	}
	
	@Override
	protected boolean isAdEnable()
	{
		return true;
	}
	
	@Override
	protected boolean isInViewPager()
	{
		return false;
	}
	
	@Override
	protected int getTextEmptyList()
	{
		return R.string.favoriteEmpty;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Initialize the button to add favorites
		ImageView imageViewAddAlert = new ImageView(this);
		imageViewAddAlert.setImageResource(R.drawable.ico_add_header);
		imageViewAddAlert.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onClickAddFavorite();
			}
		});
		// The header button opens SearchFavoriteActivity, where favorites are added or removed.
		setHeaderView(imageViewAddAlert);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		// XiTi tag
		if (!isCurrentlyLaunchingSplashScreen())
		{
			XitiHelper.getInstance().tagPage("favoris::index");
		}
	}
	
	@Override
	protected List<Favorites> getListData()
	{
		List<Favorites> listFavorites = DatabaseHelper.getList(Favorites.class);
		
		return listFavorites;
	}
	
	@Override
	protected int getTypeData()
	{
		// The search screen returns 1 for the same list.
		return 0;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		// We get the item we clicked on
		final Favorites favorite = (Favorites) parent.getItemAtPosition(((EfficientHeaderListViewAdapter<?>) parent.getAdapter()).getRealPosition(position));
		
		// We define the items to be displayed
		CharSequence[] items = new CharSequence[] { getString(R.string.favoriteShowFavorite), getString(R.string.favoriteDeleteFavorite) };
		
		// We build the popup
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(null);
		builder.setCancelable(true);
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				// The dialog is dismissed before acting, so it is closed even when the action
				// starts another activity.
				dialog.dismiss();
				// Cases follow the order of the items array: 0 is show, 1 is delete. Reordering
				// the array means renumbering these cases.
				switch (item)
				{
					// Display the favorites
					case 0:
						if (favorite.isLoadFromDB())
						{
							onClickDisplayFavorite(favorite);
						}
						else
						{
							Toast.makeText(FavoriteActivity.this, R.string.favoriteNoDataAvailable, Toast.LENGTH_LONG).show();
						}
					break;
					
					// Delete the favorite
					case 1:
						onClickDeleteFavorite(favorite);
					break;
					
					default:
					break;
				}
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
		
		// Returning true consumes the long press, so onItemClick is not fired for the same touch.
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// We get the item we clicked on
		Favorites favorites = (Favorites) parent.getItemAtPosition(((EfficientHeaderListViewAdapter<?>) parent.getAdapter()).getRealPosition(position));
		// Favorites not loaded from the database show a toast instead of opening a screen.
		if (favorites.isLoadFromDB())
		{
			// Depending on the type of entity contained in the Favorites Object, start the corresponding activity.
			onClickDisplayFavorite(favorites);
		}
		else
		{
			Toast.makeText(this, R.string.favoriteNoDataAvailable, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Handle the click on the add favorites button in the header
	 */
	private void onClickAddFavorite()
	{
		// We start the activity of search of favorites
		startActivity(new Intent(this, SearchFavoriteActivity.class));
	}
	
	/**
	 * Display the screen matching the entity of the favorite
	 * 
	 * @param favorite the favorite to display
	 */
	private void onClickDisplayFavorite(Favorites favorite)
	{
		// Start the activity matching the type of the entity
		AbstractModel.launchActivity(this, favorite.getNumEntite(), favorite.getTypeEntite());
	}
	
	/**
	 * Handle the click on the delete favorites button in the dialog
	 * 
	 * @param favorite the favorite to delete
	 */
	private void onClickDeleteFavorite(Favorites favorite)
	{
		// We delete the object
		DatabaseHelper.delete(favorite.getId(), Favorites.class);
		
		// Update of the list of favorites
		refreshViewList();
	}
}
