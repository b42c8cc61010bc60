/*
 * Base for screens that show one entity, supplied by getItem, adding a favourite toggle, a toolbar
 * with the entity's name and type, and analytics. The toggle is either a toolbar menu item or a
 * custom button, and both icons follow mIsFavorite, which the LiveData observer registered in
 * onResume sets from favoriteViewModel. Saving happens at once with a snackbar. Removing first
 * shows a confirmation dialog, and its OK both deletes the favourite and sends a notification edit
 * request for the related coastal zone. A spot with id 0 opens the spot creation screen instead of
 * being favourited.
 */
package com.zenvitix.marine.androidapp.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.android.volley.VolleyError;
import com.zenvitix.advertisingmanager.AdvertisingSpaceId;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.fragments.dialogs.SimpleAlertDialog;
import com.zenvitix.marine.androidapp.gtm.GTMDataMap;
import com.zenvitix.marine.androidapp.interfaces.SimpleDialogInterface;
import com.zenvitix.marine.androidapp.utils.EntityTypeUtilsKt;
import com.zenvitix.marine.androidapp.utils.ScreenUtils;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.managers.DataManager;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.notification.NotificationEditionResult;
import com.zenvitix.marine.core.model.referential.AttachedEntity;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.data.database.models.EntityType;
import com.zenvitix.marine.data.database.models.Favorite;

public abstract class EntityActivity<T extends Entity> extends AbstractActivity implements SimpleDialogInterface {

    private static final String TAG = "EntityActivity";

    // Area
    private ImageButton mCustomFavoriteButton;
    /**
     * The custom toggle views exist only after inflateBookmarkCustomMenu; while the button is
     * null, its icon updates are skipped.
     */
    private LinearLayout mCustomFavoriteContainer;
    /**
     * Toolbar toggle set by inflateBookmarkMenu; it stays null when there is no toolbar menu, and
     * then setBookMarkAlreadySavedMenuItem does nothing.
     */
    private MenuItem mSaveToFavoritesMenuItem;

    // DataMAnager
    private DataManager.ErrorListener mNotificationEditionErrorsListener;
    /**
     * initListeners creates these on the first removal and they are reused afterwards; their
     * bodies are empty, so the notification request's result and errors are ignored.
     */
    private DataManager.Listener<NotificationEditionResult> mNotificationEditionResultListener;
    private DataManager.Listener<Bulletin> mAddFavoriteListener;
    private DataManager.ErrorListener mAddOrDeleteFavorite;

    // Dialog
    private SimpleAlertDialog mRemoveFavoriteDialog;
    /**
     * Kept so the shared dialog callbacks can tell, by reference, which dialog was answered.
     */
    private SimpleAlertDialog mTipsFavoriteDialog;

    /**
     * Mirrors the observed favourite: true once the LiveData emits a non-null Favorite, false when
     * it emits null.
     */
    private boolean mIsFavorite = false;
    /**
     * The row last emitted by the LiveData; removeFavorites passes it to the view model.
     */
    private Favorite mFavorite;
    /**
     * Kept so each onResume can remove the previous observers before subscribing again.
     */
    private LiveData<Favorite> mFavoriteLiveData;

    /**
     * Needs a layout with save_favorite and save_favorite_btn. The click is taken on the
     * container, not the button, and it chooses between creating a spot, saving, and asking to
     * remove, based on the state at click time.
     */
    protected void inflateBookmarkCustomMenu() {
        mCustomFavoriteButton = findViewById(R.id.save_favorite_btn);
        mCustomFavoriteContainer = findViewById(R.id.save_favorite);
        mCustomFavoriteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T item = getItem();
                // A Spot with id 0 is not yet stored and cannot be favourited, so the creation
                // screen opens with its position instead.
                if (item instanceof Spot && ((Spot) item).getId() == 0) {
                    startCreateActivity();
                } else {
                    if (!mIsFavorite) {
                        saveEntityToFavorites();
                    } else {
                        removeBookMarkFromFavorites();
                    }
                }
            }
        });
        // Applies the state known at inflation; later changes come from the observer.
        setBookMarkAlreadySavedCustomMenuItem(mIsFavorite);
    }

    protected void inflateBookmarkMenu() {
        inflateMenu(R.menu.menu_favorite_save);
        if (getToolbarMenu() != null) {
            mSaveToFavoritesMenuItem = getToolbarMenu().findItem(R.id.action_save_favorite);
            setBookMarkAlreadySavedMenuItem(mIsFavorite);
        }
    }

    @Override
    protected void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        // Makes the same three-way choice as the custom toggle, here when the toolbar item is
        // selected.
        if (item.getItemId() == R.id.action_save_favorite) {
            T entityItem = getItem();
            if (entityItem instanceof Spot && ((Spot) entityItem).getId() == 0) {
                startCreateActivity();
            } else {
                if (!mIsFavorite) {
                    saveEntityToFavorites();
                } else {
                    removeBookMarkFromFavorites();
                }
                // Uses mIsFavorite as it stands at this point; the observer sets the icon again
                // when the stored favourite changes.
                setBookMarkAlreadySavedMenuItem(mIsFavorite);
            }
        }
    }

    private void startCreateActivity() {
        Spot spot = (Spot) getItem();
        // Large screens get the tablet variant of the creation screen; both variants receive the
        // spot's position in the semaphore_latitude and semaphore_longitude extras.
        Intent intent = new Intent(this, ScreenUtils.isScreenLarge(this) ? com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity.class : CreateSpotMapActivity.class);
        intent.putExtra("semaphore_latitude", spot.getLatitude());
        intent.putExtra("semaphore_longitude", spot.getLongitude());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFavoriteLiveData != null) {
            mFavoriteLiveData.removeObservers(this);
        }
        // The entity id is narrowed to int for the lookup, and a fresh LiveData is fetched on each
        // resume.
        mFavoriteLiveData = favoriteViewModel.isFavoriteEntitySaved((int) getItem().getId());
        // The activity is the lifecycle owner of this observer; each emission sets mFavorite,
        // mIsFavorite and both icons together.
        mFavoriteLiveData.observe(this, favorite -> {
            mFavorite = favorite;
            if (favorite == null) {
                mIsFavorite = false;
                setBookMarkAlreadySavedMenuItem(false);
                setBookMarkAlreadySavedCustomMenuItem(false);
            } else {
                mIsFavorite = true;
                setBookMarkAlreadySavedMenuItem(true);
                setBookMarkAlreadySavedCustomMenuItem(true);
            }
        });
    }

    /**
     * saveBookMark comes from the base activity; the snackbar text depends on the entity type.
     */
    protected void saveEntityToFavorites() {
        saveBookMark(getItem());

        String confirmMessage = getAddFavouriteTitle();

        showValidationSnackbar(confirmMessage);
    }

    private String getAddFavouriteTitle() {
        String res;
        // Coastal zones, semaphores and buoys have their own messages; every other type, such as a
        // harbour or a beach, uses the spot message.
        switch (getItem().getEntityType()) {
            case COASTAL_ZONE:
                res = getString(R.string.confirm_message_add_coastal_bookmark);
                break;
            case SEMAPHORE:
                res = getString(R.string.confirm_message_add_semaphore_bookmark);
                break;
            case BUOY:
                res = getString(R.string.confirm_message_add_buoy_bookmark);
                break;
            default:
                res = getString(R.string.confirm_message_add_spot_bookmark);
        }
        return res;
    }

    private void setBookMarkAlreadySavedMenuItem(boolean bookMarkAlredySaved) {
        if (mSaveToFavoritesMenuItem != null) {
            if (bookMarkAlredySaved) {
                mSaveToFavoritesMenuItem.setIcon(getResources().getDrawable(R.drawable.bulletin_icn_favoris_selected));
            } else {
                mSaveToFavoritesMenuItem.setIcon(getResources().getDrawable(R.drawable.bulletin_icn_favoris_unselected));
            }
        }
    }

    private void setBookMarkAlreadySavedCustomMenuItem(boolean bookMarkAlredySaved) {
        if (mCustomFavoriteButton != null) {
            if (bookMarkAlredySaved) {
                mCustomFavoriteButton.setBackgroundResource(R.drawable.bulletin_icn_favoris_selected);
            } else {
                mCustomFavoriteButton.setBackgroundResource(R.drawable.bulletin_icn_favoris_unselected);
            }
        }
    }

    private void removeBookMarkFromFavorites() {
        // The removal itself waits for OK on this dialog, which onDialogOkClicked handles.
        mRemoveFavoriteDialog = SimpleAlertDialog.newInstance(
                getString(R.string.dialog_remove),
                getString(R.string.dialog_remove_message),
                getString(R.string.dialog_validate),
                getString(R.string.dialog_cancel),
                R.drawable.ic_delete_grey600_24dp);
        showDialog(mRemoveFavoriteDialog);
    }

    private void removeFavorites() {
        // Deletes the favourite first, then unsubscribes the related coastal zone from alerts when
        // there is one.
        favoriteViewModel.remove(mFavorite);

        // Suppression des alertes
        if (mNotificationEditionResultListener == null) {
            initListeners();
        }
        // 0 means no related zone. A Spot uses its coastal zone's id, a CoastalZone uses its own
        // id, and anything else leaves 0 and sends nothing; for example, a spot attached to zone
        // 42 sends a request for 42.
        long coastalZoneId = 0;

        if (getItem() instanceof Spot && ((Spot) getItem()).getCoastalZone() != null) {
            coastalZoneId = ((Spot) getItem()).getCoastalZone().getId();
        } else if (getItem() instanceof CoastalZone) {
            coastalZoneId = getItem().getId();
        }

        if (coastalZoneId != 0) {
            // The registration id comes from shared preferences and is empty when it was never
            // stored; the remaining arguments are fixed.
            DataManager.getInstance().sendNotificationEditionRequest(coastalZoneId, 0, getSharedPreferences().getString("registration_id", ""), 3, EntityType.COASTAL_ZONE.getId(),
                    mNotificationEditionResultListener, mNotificationEditionErrorsListener);
        }
    }

    private void initListeners() {
        mNotificationEditionResultListener = new DataManager.Listener<NotificationEditionResult>() {
            @Override
            public void onResponse(NotificationEditionResult result) {
            }
        };

        mNotificationEditionErrorsListener = new DataManager.ErrorListener() {
            @Override
            public void onDataErrorResponse(MarineError error) {
            }

            @Override
            public void onNetworkErrorResponse(VolleyError volleyError) {
            }
        };
    }

    private void initAddOrDeleteListerner() {
        mAddFavoriteListener = new DataManager.Listener<Bulletin>() {
            @Override
            public void onResponse(Bulletin response) {
            }
        };

        mAddOrDeleteFavorite = new DataManager.ErrorListener() {
            @Override
            public void onDataErrorResponse(MarineError error) {
            }

            @Override
            public void onNetworkErrorResponse(VolleyError volleyError) {

            }
        };
    }

    @Override
    public void onDialogOkClicked(DialogFragment dialogFragment) {
        // Both dialogs report through this callback, so the reference comparison picks the action;
        // OK on the tips dialog saves the entity only if it is not already a favourite.
        if (dialogFragment == mTipsFavoriteDialog) {
            if (!mIsFavorite) {
                saveEntityToFavorites();
            }
            setBookMarkAlreadySavedMenuItem(mIsFavorite);
            setBookMarkAlreadySavedCustomMenuItem(mIsFavorite);
            mTipsFavoriteDialog.dismiss();
        }

        if (dialogFragment == mRemoveFavoriteDialog) {
            removeFavorites();
            // The icons take mIsFavorite as it stands here; the observer updates them when the
            // stored favourite changes.
            setBookMarkAlreadySavedMenuItem(mIsFavorite);
            setBookMarkAlreadySavedCustomMenuItem(mIsFavorite);
            mRemoveFavoriteDialog.dismiss();

            String confirmMessage = getRemoveFavouriteTitle();

            showValidationSnackbar(confirmMessage);
        }
    }

    private String getRemoveFavouriteTitle() {
        String res;
        switch (getItem().getEntityType()) {
            case COASTAL_ZONE:
                res = getString(R.string.confirm_message_remove_coastal_bookmark);
                break;
            case SEMAPHORE:
                res = getString(R.string.confirm_message_remove_semaphore_bookmark);
                break;
            case BUOY:
                res = getString(R.string.confirm_message_remove_buoy_bookmark);
                break;
            default:
                res = getString(R.string.confirm_message_remove_spot_bookmark);
        }
        return res;
    }

    @Override
    public void onDialogCancelClicked(DialogFragment dialogFragment) {
        // Cancel only dismisses the dialog; nothing is saved or removed.
        if (dialogFragment == mTipsFavoriteDialog) {
            mTipsFavoriteDialog.dismiss();
        }
        if (dialogFragment == mRemoveFavoriteDialog) {
            mRemoveFavoriteDialog.dismiss();
        }
    }

    /**
     * True only while the tips have never been shown and the entity is currently a favourite.
     */
    public boolean isFavoriteAdded() {
        return !getSharedPreferences().getBoolean(getString(R.string.favorites_tips_showed_preferences), false) && mIsFavorite;
    }

    /**
     * Call this once the favourite state is known, since the check reads mIsFavorite.
     */
    protected void showTipsDialogIfNeeded() {
        if (isFavoriteAdded()) {
            mTipsFavoriteDialog = SimpleAlertDialog.newInstance(
                    getString(R.string.dialog_title_tips),
                    getString(R.string.dialog_tips_fav_content),
                    getString(R.string.dialog_validate),
                    getString(R.string.dialog_cancel),
                    R.drawable.notes_img_star_1);
            showDialog(mTipsFavoriteDialog);
            // The flag is written as soon as the dialog is shown, so the tips appear at most once
            // while the preference stays set, whichever button is pressed.
            getSharedPreferences().edit().putBoolean(getString(R.string.favorites_tips_showed_preferences), true).apply();
        }
    }

    /**
     * Level1 is always previsions, and only a Spot gets further levels. Level2 comes from the
     * spot's type and is left empty for types not listed. When an attached entity exists, level3
     * joins the name, postal code and country code with underscores (Alpha, 12345 and FR give
     * Alpha_12345_FR), and the type, entity, country, region and department ids are added as
     * strings.
     */
    protected void sendGTMEvent(GTMDataMap gtmDataMap, Entity entity) {

        gtmDataMap.setLevel1("previsions");

        if (entity instanceof Spot) {

            Spot spot = (Spot) entity;

            String level2 = "";
            switch (entity.getEntityType()) {
                case COASTAL_ZONE:
                    level2 = "Zone côtière";
                    break;
                case SEMAPHORE:
                    level2 = "Sémaphore";
                    break;
                case BUOY:
                    level2 = "Bouée";
                    break;
                case HARBOUR:
                    level2 = "Port";
                    break;
                case MARINA:
                    level2 = "Marina";
                    break;
                case ANCHORAGE:
                    level2 = "Mouillage";
                    break;
                case FISHING:
                    level2 = "Lieu de pêche";
                    break;
                case BOARDING:
                    level2 = "Spots de glisse";
                    break;
                case DIVING:
                    level2 = "Spots de plongée";
                    break;
                case BEACH:
                    level2 = "Plage";
                    break;
                case COVE:
                    level2 = "Crique";
                    break;
                case PRIVATE_SPOT:
                    level2 = "Spot perso";
                    break;
            }

            gtmDataMap.setLevel2(level2);

            if (spot.getAttachedEntity() != null) {

                AttachedEntity attachedEntity = spot.getAttachedEntity();

                String level3 = entity.getName() + "_" + attachedEntity.getCodePostal() + "_" + attachedEntity.getCodePays();
                gtmDataMap.setLevel3(level3);
                gtmDataMap.setIdType("" + entity.getEntityType().getId());
                gtmDataMap.setIdEntite("" + entity.getId());
                gtmDataMap.setIdPays("" + attachedEntity.getNumPays());
                gtmDataMap.setIdRegion("" + attachedEntity.getNumRegion());
                gtmDataMap.setIdDepartment("" + attachedEntity.getNumDepartement());
            }
        }
        super.sendGTMPageHit(gtmDataMap.getValuesMap());
    }

    public AdvertisingSpaceId getBannerZoneId() {
        return AdvertisingSpaceId.METEOMARINE_BANNER_3;
    }

    /**
     * Called from onResume, the click handlers and the toolbar setup, so it must return the entity
     * by the time those run.
     */
    public abstract T getItem();

    protected void setupToolBarWithSubtitle(@NonNull CenterTitleToolbar toolbar) {
        setupToolBarWithSubtitle(toolbar, true);
    }

    /**
     * Relies on mToolbar already holding a toolbar that has a toolbar_subtitle view.
     */
    protected void setToolbarSubTitle(Entity entity) {
        ((TextView) mToolbar.findViewById(R.id.toolbar_subtitle)).setText(EntityTypeUtilsKt.labelStringId(entity.getEntityType()));
    }

    /**
     * Stores the toolbar in the inherited mToolbar, then fills the title with the entity's name
     * and the subtitle with its type label; the optional back arrow calls onToolbarBackPressed.
     */
    protected void setupToolBarWithSubtitle(@NonNull CenterTitleToolbar toolbar, boolean backButton) {

        mToolbar = toolbar;

        ((TextView) mToolbar.findViewById(R.id.toolbar_title)).setText(getItem().getName());
        ((TextView) mToolbar.findViewById(R.id.toolbar_subtitle)).setText(EntityTypeUtilsKt.labelStringId(getItem().getEntityType()));

        if (backButton) {
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolbarBackPressed();
                }
            });
        }
    }

    /**
     * The ids do not follow declaration order: PAGE_LIVE has id 1 but ordinal 3, so code that
     * depends on these numbers must read getId, not ordinal.
     */
    public enum EntityPageType {
        PAGE_OTHER(0),
        PAGE_BULLETIN(2),
        PAGE_COMPARATOR(3),
        PAGE_LIVE(1);

        private final int id;

        EntityPageType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
