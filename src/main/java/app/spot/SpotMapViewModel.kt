package app.spot

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map2.MapRepository
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem

class SpotMapViewModel(val repository: MapRepository) : ViewModel()
{
	// state properties
	val state = MutableLiveData<List<LocationSpotMapItem>?>(null)
	/**
	 * This is the same instance as state. Null is its initial value, before any result is posted.
	 */
	val liveState = state

	/**
	 * A state other than a spot list: GeolocSuccess carries a geolocation fix for the camera.
	 */
	sealed class State {
		class GeolocSuccess(val data: Location) : State()
	}
}
