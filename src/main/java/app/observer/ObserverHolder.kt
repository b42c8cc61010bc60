package app.observer

import androidx.collection.MutableObjectList
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import app.runtime.RecordRef

/**
 * Collects what a read observer sees: the scopes read in ([cache], made on the first one, and
 * [observers]) and the values read, counted per value.
 */
class ObserverHolder {
    var cache: MutableObjectList<Any?>? = null
    val observers: MutableVector<Any?> = mutableVectorOf()
    val reads: MutableMap<RecordRef, Int> = HashMap()

    fun onRecordRead(ref: RecordRef) {
        reads[ref] = (reads[ref] ?: 0) + 1
    }
}
