/*
 * Provides favorite (bookmark) handling for entity screens; each subclass supplies the entity
 * through `getEntity`. A click on the toolbar save action either opens the spot-creation map, for
 * a spot with id 0, or adds the favorite or asks to remove it. The add and remove work itself runs
 * in `onFragmentAdded`, when the added fragment is the same instance as `addDialog` or
 * `removeDialog`. On each resume the favorite row for the entity's id is observed through a
 * LiveData. The menu icon and save button show the value of `saved`, which no method here assigns.
 */
package app.ui

import android.content.Intent
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.AppDataRepository
import app.dialog.AlertDialogFragment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.referential.Buoy
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.launch

/**
 * Subclasses must implement `getEntity`. Every method here calls it again rather than caching the
 * entity.
 */
abstract class BaseFavoriteActivity : BaseEntityActivity() {
    // The entity toolbar (setupToolbarForEntity) hands its menu clicks to onMenuItemSelected.
    override fun onMenuItemSelected(item: MenuItem?) {
        // A null item is ignored.
        if (item != null) onToolbarMenuItemClick(item)
    }

    /**
     * The record deleted when the remove dialog is matched in `onFragmentAdded`. It must be
     * non-null by then.
     */
    var favorite: Favorite? = null
    var saved: Boolean = false
    /**
     * Stays null until `setupToolbarMenu` finds the item, and `updateMenuIcon` does nothing while
     * it is null.
     */
    var favoriteMenuItem: MenuItem? = null
    var addDialog: AlertDialogFragment? = null
    var removeDialog: AlertDialogFragment? = null
    var favoriteButton: ImageButton? = null
    var presenter: AppDataRepository? = null
    /**
     * The LiveData subscribed at the last resume, kept so the next resume can detach it.
     */
    private var favoriteLiveData: LiveData<*>? = null

    abstract fun getEntity(): Entity

    /**
     * Only `action_save_favorite` is handled. A spot with id 5 and `saved` false calls
     * `addFavorite`, while `saved` true shows the remove dialog. The icon is then redrawn from
     * `saved`, which neither branch changes.
     */
    final override fun onToolbarMenuItemClick(item: MenuItem) {
        val itemId = item.itemId
        if (itemId == R.id.action_save_favorite) {
            val entity = this.getEntity()
            // A spot with id 0 is one not yet saved, so the create-spot map opens instead of a
            // toggle.
            if (entity is Spot && entity.id == 0L) {
                this.openCreateSpotMap()
            } else {
                if (!this.saved) this.addFavorite() else this.showRemoveDialog()
                this.updateMenuIcon(this.saved)
            }
        }
    }

    fun bindSaveButton() {
        this.favoriteButton = this.findViewById<ImageButton?>(R.id.save_favorite_btn)
        // The `save_favorite` row, not the image button, gets the click listener. The `!!` throws
        // if the layout lacks that row.
        this.findViewById<LinearLayout>(R.id.save_favorite)!!.setOnClickListener(ClickHandler2(this, 0))
        this.updateButtonBackground(this.saved)
    }

    fun setupToolbarMenu() {
        this.setToolbarMenu(R.menu.menu_favorite_save)
        // With no toolbar or menu, `favoriteMenuItem` stays null.
        val menu = this.toolbar?.menu
        if (menu != null) {
            this.favoriteMenuItem = menu.findItem(R.id.action_save_favorite)
            this.updateMenuIcon(this.saved)
        }
    }

    fun showRemoveDialog() {
        val dialogTitle = getString(R.string.dialog_remove)
        val dialogMessage = getString(R.string.dialog_remove_message)
        val dialogYes = getString(R.string.dialog_validate)
        val dialogNo = getString(R.string.dialog_cancel)
        // Each call builds a new dialog and replaces the reference. Only the newest instance is
        // then matched in `onFragmentAdded`.
        this.removeDialog = AlertDialogFragment.newInstance(
            R.drawable.ic_delete_grey600_24dp,
            dialogTitle,
            dialogMessage,
            dialogYes,
            dialogNo
        )
        this.showDialog(this.removeDialog!!)
    }

    /**
     * A `Favorite` is built from the entity's class. Only a coastal zone fills the first field,
     * with `countryNum`, and only a spot fills the seventh, with `attachedEntityName`. An entity
     * of none of these four classes adds nothing, but the snackbar below is still shown.
     */
    fun addFavorite() {
        val entity = this.getEntity()
        if (entity is Spot) {
            val latitude = entity.latitude
            val longitude = entity.longitude
            // A null name is stored as an empty string.
            val countryCode = entity.attachedEntityName ?: ""
            this.viewModel.addFavorite(
                Favorite(
                    0,
                    entity.id.toInt(),
                    0,
                    latitude,
                    longitude,
                    entity.name,
                    countryCode,
                    type = entity.entityType
                )
            )
        } else if (entity is CoastalZone) {
            // A coastal zone whose codeZone is -1 is not added, and the confirmation snackbar
            // below is not shown.
            if (entity.codeZone != -1) {
                this.viewModel.addFavorite(
                    Favorite(
                        entity.countryNum,
                        entity.id.toInt(),
                        0,
                        entity.latitude,
                        entity.longitude,
                        entity.name,
                        "",
                        type = entity.entityType
                    )
                )
            } else return
        } else if (entity is Semaphore) {
            this.viewModel.addFavorite(
                Favorite(
                    0,
                    entity.id.toInt(),
                    0,
                    entity.latitude,
                    entity.longitude,
                    entity.name,
                    "",
                    type = entity.entityType
                )
            )
        } else if (entity is Buoy) {
            this.viewModel.addFavorite(
                Favorite(
                    0,
                    entity.id.toInt(),
                    0,
                    entity.latitude,
                    entity.longitude,
                    entity.name,
                    "",
                    type = entity.entityType
                )
            )
        }

        // The message is chosen by `entityType`, not by the class tested above. Any type other
        // than these three gets the spot text.
        val confirmRes = when (this.getEntity().entityType) {
            EntityType.BUOY -> R.string.confirm_message_add_buoy_bookmark
            EntityType.COASTAL_ZONE -> R.string.confirm_message_add_coastal_bookmark
            EntityType.SEMAPHORE -> R.string.confirm_message_add_semaphore_bookmark
            else -> R.string.confirm_message_add_spot_bookmark
        }
        this.showSnackbar(R.color.vert_validation, this.getString(confirmRes))
    }

    /**
     * Does nothing until `bindSaveButton` has found a non-null button.
     */
    fun updateButtonBackground(isSaved: Boolean) {
        val btn = this.favoriteButton
        if (btn != null) {
            if (isSaved) btn.setBackgroundResource(R.drawable.ic_ue163_favourites_on)
            else btn.setBackgroundResource(R.drawable.ic_ue164_favourites_off)
        }
    }

    fun updateMenuIcon(isSaved: Boolean) {
        val item = this.favoriteMenuItem
        if (item != null) {
            if (isSaved) item.setIcon(this.resources.getDrawable(R.drawable.ic_ue163_favourites_on))
            else item.setIcon(this.resources.getDrawable(R.drawable.ic_ue164_favourites_off))
        }
    }

    fun openCreateSpotMap() {
        // The cast throws for a non-spot entity. The toolbar path only calls this after checking
        // `is Spot`.
        val spot = this.getEntity() as Spot
        // A true result opens the `tablet` package's activity, and false opens the other one.
        val isTablet = com.bumptech.glide.e_2.H(this)
        val intent = if (isTablet) {
            Intent(this, com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity::class.java)
        } else {
            Intent(this, com.zenvitix.marine.androidapp.activities.CreateSpotMapActivity::class.java)
        }
        // These extras keys are named `semaphore_*` but carry the spot's coordinates.
        intent.putExtra("semaphore_latitude", spot.latitude)
        intent.putExtra("semaphore_longitude", spot.longitude)
        this.startActivity(intent)
    }

    final override fun onFragmentAdded(fragment: Fragment?) {
        // Dialogs are matched by identity (`===`), so only the instance currently held in the
        // field is acted on.
        if (fragment === this.addDialog) {
            this.addFavorite()
            this.updateMenuIcon(this.saved)
            this.updateButtonBackground(this.saved)
            this.addDialog?.dismiss()
        }
        if (fragment === this.removeDialog) {
            // `favorite` must be set here, or `!!` throws `NullPointerException`.
            val favorite = this.favorite!!
            // The delete runs asynchronously in the view model's scope. The icon and button below
            // are redrawn from the current `saved` before it finishes.
            this.viewModel.viewModelScope.launch {
                this@BaseFavoriteActivity.viewModel.favoriteRepository.removeFavorites(listOf(favorite))
            }
            this.updateMenuIcon(this.saved)
            this.updateButtonBackground(this.saved)
            this.removeDialog?.dismiss()
            // The same type-to-message choice as in `addFavorite`, using the removal texts.
            val confirmRes = when (this.getEntity().entityType) {
                EntityType.BUOY -> R.string.confirm_message_remove_buoy_bookmark
                EntityType.COASTAL_ZONE -> R.string.confirm_message_remove_coastal_bookmark
                EntityType.SEMAPHORE -> R.string.confirm_message_remove_semaphore_bookmark
                else -> R.string.confirm_message_remove_spot_bookmark
            }
            this.showSnackbar(R.color.vert_validation, this.getString(confirmRes))
        }
    }

    final override fun onFragmentRemoved(fragment: Fragment?) {
        if (fragment === this.addDialog) {
            this.addDialog?.dismiss()
        }
        if (fragment === this.removeDialog) {
            this.removeDialog?.dismiss()
        }
    }

    /**
     * Every resume subscribes a new LiveData bound to this activity's lifecycle, replacing the previous one.
     */
    override fun onResume() {
        super.onResume()
        // `toInt` keeps the low 32 bits, so an id of 4294967297 becomes 1.
        val entityId = this.getEntity().id.toInt()
        val favoriteFlow =
            this.viewModel.favoriteRepository.favoriteDao.get(entityId)
        // The previous LiveData is detached first. Without this, every resume would add one more
        // observer.
        this.favoriteLiveData?.removeObservers(this@BaseFavoriteActivity)
        // The LiveData collects the flow only while it has an active observer. Its coroutine
        // context comes from the view model's scope.
        val liveData = favoriteFlow.asLiveData(this.viewModel.viewModelScope.coroutineContext)
        liveData.observe(this@BaseFavoriteActivity, ChangeObserver(this@BaseFavoriteActivity, 0))
        this.favoriteLiveData = liveData
    }

    /**
     * Shows [fragment] in the screen's container unless it is already there (SemaphoreForecastActivity: an empty or
     * failed fetch still leaves the screen its content fragment).
     */
    fun addFragment(fragment: Fragment) {
        // An already-added fragment is left as it is. Otherwise `replace` removes whatever is in
        // the container. `commitAllowingStateLoss` lets the commit run after the state has been
        // saved, though the change can then be lost if the activity is restored.
        if (!fragment.isAdded) supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }
}
