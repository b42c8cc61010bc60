/*
 * Holds the two repositories the map screen reads, plus a state LiveData that starts as an empty
 * list. state exposes that same mutable object.
 */
package pelnetro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.continuation2.ReferenceContentViewModel
import app.map2.MapRepository

class PelneTroViewModel(
    val mapRepository: MapRepository,
    val weatherReferenceRepository: ReferenceContentViewModel
) : ViewModel() {
    val mutableState = MutableLiveData(emptyList<Any?>() as Any?)
    val state = mutableState
}
