package presentation

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zenvitix.marine.core.model.bulletin.colors.ForecastReference
import com.zenvitix.marine.data.datastore.serializer.userDataStore
import kotlinx.coroutines.flow.first

/**
 * BulletinNewActivity's view model: the forecast day its fragments select, the colour referential its forecast
 * rows are drawn with, and whether the user has a subscription (the teasing of a risk and the paywall before the
 * comparator's later days are for the others).
 */
class BulletinViewModel(application: Application) : AndroidViewModel(application) {

    val forecastSelected: MutableLiveData<Int> = MutableLiveData()

    val repository: Repository = Repository(application)

    /** Whether the user has a subscription (the user data store's flag). */
    suspend fun getValue(): Boolean = getApplication<Application>().userDataStore.data.first().hasSubscriptions

    /** The bulletin's settings: the forecast colour referential of the app's assets. */
    class Repository(context: Context) {
        val settings: ForecastReference? = ForecastReference.loadDefaultForecastReference(context)
    }
}
