package app.ui

import android.view.MenuItem

/**
 * A screen about one entity (its toolbar shows the entity's name and type). Menu clicks on that
 * toolbar reach onMenuItemSelected, which subclasses override; by default nothing happens.
 */
abstract class BaseEntityActivity : BaseMeteoActivity() {
    open fun onMenuItemSelected(item: MenuItem?) {}
}
