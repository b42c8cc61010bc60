/*
 * Hosts the bookmark-editing fragment under a toolbar with a validate action. Validating asks the
 * fragment to save its list and closes the screen, while the home button closes it without saving.
 * Creation also sends one analytics page hit for the home edit screen.
 */
package com.zenvitix.marine.androidapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.AbstractFragment;
import com.zenvitix.marine.androidapp.fragments.BookmarkManagerFragment;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.views.MultiAdsView;

public class BookmarkManagerActivity extends AbstractActivity implements AbstractFragment.OnFragmentInteractionListener {
    private static final String TAG = "BookmarkManagerActivity";

    private BookmarkManagerFragment mBookmarkManagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_manager);

        // After recreation the fragment manager already holds the fragment, so it is looked up
        // instead of being added a second time.
        if (savedInstanceState == null) {
            mBookmarkManagerFragment = BookmarkManagerFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, mBookmarkManagerFragment).commit();
        } else {
            mBookmarkManagerFragment = (BookmarkManagerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        setupToolBar(true, getString(R.string.modify_favoris_title));
        inflateMenu(R.menu.menu_bookmark_manager);

        sendGTMEvent();
    }

    @Override
    protected void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_validate) {
            // The lookup may have found nothing; in that case the screen still closes, with
            // nothing saved.
            if (mBookmarkManagerFragment != null) {
                mBookmarkManagerFragment.saveChangesInList();
            }
            finish();
        }
    }

    @Override
    public void newMultiAdsViewAdded(MultiAdsView multiAdsView) {
        addNewMultiAdsViewToActivity(multiAdsView);
    }

    public void showFavoriteRemoveAlert(String message) {
        showValidationSnackbar(message);
    }

    /**
     * Tags the page as level1 home, level2 edition and screen type classique, then sends it
     * through the base activity.
     */
    private void sendGTMEvent() {
        GTMDataMap gtmDataMap = new GTMDataMap();
        gtmDataMap.setScreenName("Home (édition)");
        gtmDataMap.setScreenType("classique");
        gtmDataMap.setLevel1("home");
        gtmDataMap.setLevel2("edition");
        gtmDataMap.setScreenType("classique");


        super.sendGTMPageHit(gtmDataMap.getValuesMap());
    }
}
