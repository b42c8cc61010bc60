/*
 * Declares abstract reflection lookups on a given class for subclasses to implement, and offers a
 * static bridge that turns a coroutine Deferred into a ListenableFuture.
 */
package app.reflect

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.mimerix.DeferredListenableAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class ReflectionSupport {
    companion object {
        @JvmStatic
        fun asListenableFuture(deferred: Deferred<Any?>): ListenableFuture<Any?> {
            // The future completes with the deferred's value, is cancelled when the deferred is
            // cancelled, or fails with its cause.
            return CallbackToFutureAdapter.getFuture(DeferredListenableAdapter(deferred))
        }
    }

    abstract fun findMethod(type: Class<*>, field: Field?): Method?

    abstract fun findConstructor(type: Class<*>): Constructor<*>?

    abstract fun getFieldNames(type: Class<*>): Array<String?>?

    abstract fun isRecordClass(type: Class<*>): Boolean
}
