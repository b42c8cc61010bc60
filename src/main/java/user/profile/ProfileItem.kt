package user.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBoat
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A row of the user's profile menu, as alerts/ui/ItemListContent draws it: its [icon] and the string resource of its
 * label ([labelRes]); the rows are the account sections (menu.AccountTab) past the welcome page.
 */
enum class ProfileItem(@JvmField val icon: ImageVector, @JvmField val labelRes: Int) {
    PERSONAL_DATA(Icons.Filled.Person, com.zenvitix.marine.androidapp.R.string.account_personal_data_title),
    NAVIGATION(Icons.Filled.DirectionsBoat, com.zenvitix.marine.androidapp.R.string.user_navigation_title),
    SUBSCRIPTIONS(Icons.Filled.ShoppingCart, com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_title),
    ALERTS(Icons.Filled.Notifications, com.zenvitix.marine.androidapp.R.string.account_my_alerts_title),
}
