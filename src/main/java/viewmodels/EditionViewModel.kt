package viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.exceptions.MarineError
import com.zenvitix.marine.core.managers.DataManager
import com.zenvitix.marine.core.model.notification.Notification
import com.zenvitix.marine.core.model.referential.CoastalZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The notification edition of a coastal zone (the screen's "coastal_zone" extra): loads the notifications this
 * device is registered for and keeps the zone's one, if any. contentLoaded is set once the list has come in.
 */
class EditionViewModel(application: Application, private val handle: SavedStateHandle) : AndroidViewModel(application) {

    val contentLoaded = MutableLiveData<Boolean>()

    /** The device's notification on the zone, null when it has none. */
    var notification: Notification? = null
        private set

    suspend fun loadEntity() {
        val zone = handle.get<CoastalZone>("coastal_zone") ?: return
        val context = getApplication<Application>()
        val token = context.getSharedPreferences(context.getString(R.string.application_package), Context.MODE_PRIVATE)
            .getString("registration_id", "") ?: ""
        val list = suspendCoroutine<List<Notification>?> { continuation ->
            DataManager.getInstance().getNotificationList(token, { continuation.resume(it) }, object : DataManager.ErrorListener {
                override fun onNetworkErrorResponse(error: VolleyError) = continuation.resume(null)
                override fun onDataErrorResponse(error: MarineError) = continuation.resume(null)
            })
        } ?: return
        notification = list.firstOrNull { it.coastalZone?.id == zone.id }
        contentLoaded.value = true
    }
}
