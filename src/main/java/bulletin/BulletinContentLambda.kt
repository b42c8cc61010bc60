package bulletin

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.bulletin.BulletinBackAction
import app.bulletin.BulletinEntryHandler
import app.bulletin.BulletinEventHandler
import app.bulletin.LocationDetailViewModel
import app.bulletin.LocationScreen
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import kotlinx.coroutines.flow.map

/**
 * BulletinActivity's content: the location bulletin (LocationScreen) of the entity the activity was opened for. Back
 * goes through the activity's back dispatcher, the paywall opens the comparator purchase, entries start their screens
 * (BulletinEntryHandler), favourite events show the activity's snackbars and a call opens the dialer. The screen is
 * premium only while the stored user data says the user has subscriptions.
 */
@Composable
fun BulletinContentLambda(entityType: String, entityId: Long, activity: BulletinActivity) {
    val viewModel: LocationDetailViewModel = hiltViewModel()
    val hasSubscriptions = remember(viewModel) { viewModel.userRepository.appDataUpdater.data.map { it.hasSubscriptions } }
    val isPremium by hasSubscriptions.collectAsState(false)
    val events = remember(activity) { BulletinEventHandler(activity, 1) }
    LocationScreen(
        viewModel = viewModel,
        locationCode = entityType,
        locationTimestamp = entityId,
        isPremium = isPremium,
        onBackPressed = remember(activity) { BulletinBackAction(activity, 0) },
        onEntryClicked = remember(activity, entityId, entityType) { BulletinEntryHandler(activity, entityId, entityType) },
        showBulletinPaywall = remember(activity) { BulletinBackAction(activity, 1) },
        onFavoriteEvent = remember(activity) { BulletinEventHandler(activity, 0) },
        onCallClicked = { number -> events(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) },
    )
}
