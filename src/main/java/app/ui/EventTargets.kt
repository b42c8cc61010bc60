@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.view.inputmethod.InputMethodManager
import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The targets of EventCollector's kinds 7, 9, 11 and 12 that no file of the tree holds (R8-renamed classes):
// only the members EventCollector reads. No caller of the tree creates these collectors.

/** Kind 7: [b] receives each indexed value, then [a] registers it. */
interface IndexedRelay {
    val b: FlowCollector<IndexedValue<Any?>>
    val a: Registry

    fun interface Registry {
        fun l(value: IndexedValue<Any?>)
    }
}

/** Kind 9: an event for [ChannelEventSink]. */
interface ChannelEvent

/** Kind 9: the channel [a] that takes the events. */
interface ChannelEventSink {
    val a: SendChannel<ChannelEvent>
}

/** Kind 11: [e] is the state that shows the last value. */
interface StateHolder {
    val e: Any
}

/** Kind 12: the input method manager [v] and the view [b] that stylus handwriting starts on (API 34). */
interface HandwritingOwner {
    fun v(): InputMethodManager
    val b: Any?
}

// Kinds 4 and 13 run on library classes whose members they read are private: reached by reflection.

internal fun Any.field(name: String): Any? =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)

internal fun Any.setField(name: String, value: Any?) =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }.set(this, value)

/** DataStoreImpl.readDataAndUpdateCache(requireLock), a private suspend member of the library. */
internal suspend fun DataStoreImpl<*>.readDataAndUpdateCache(requireLock: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        DataStoreImpl::class.java.getDeclaredMethod(
            "readDataAndUpdateCache", Boolean::class.javaPrimitiveType, kotlin.coroutines.Continuation::class.java
        ).also { it.isAccessible = true }.invoke(this, requireLock, continuation)
    }
