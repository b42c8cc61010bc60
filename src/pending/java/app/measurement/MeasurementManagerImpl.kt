/*
 * Implements the measurement API by running each request as a coroutine on Dispatchers.Default and
 * handing it back as a ListenableFuture. The service chosen by MeasurementManager2.get is kept
 * here, and each task object is given this instance.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.dispatch.AnimationCommand
import app.dispatch.CoroutineTask
import app.dispatch.StartupSuspendLambda
import app.adservices.RegistrationDeletion
import app.adservices.SourceRequest
import app.adservices.WebSourceRequest
import app.adservices.WebTriggerRequest
import app.platform.MapUtils
import app.reflect.ReflectionSupport
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerImpl(mgr: MapUtils) : MeasurementManager2() {

    val service: MapUtils;
    init {
        service = mgr

    }

    override fun getMeasurementApiStatus(): ListenableFuture<Int> {
        // Each call builds a fresh scope and starts the task at once with CoroutineStart.DEFAULT;
        // the Deferred returned by async is converted by ReflectionSupport.asListenableFuture.
        return ReflectionSupport.asListenableFuture(CoroutineScope(Dispatchers.Default).async(block = CoroutineTask(3, null, this), start = CoroutineStart.DEFAULT))
    }

    override fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<Unit> {
        // The attribution URI and the optional input event go to the task together with this
        // manager; a null event is passed on as is.
        return ReflectionSupport.asListenableFuture(CoroutineScope(Dispatchers.Default).async(block = StartupSuspendLambda(this, attributionSource, event, null, 2), start = CoroutineStart.DEFAULT))
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        // Like the other calls, the trigger URI and this manager are given to a task started right
        // away in a new scope on Dispatchers.Default.
        return ReflectionSupport.asListenableFuture(CoroutineScope(Dispatchers.Default).async(block = AnimationCommand(this, trigger, null, 2), start = CoroutineStart.DEFAULT))
    }

    fun deleteRegistrations(deletionRequest: RegistrationDeletion): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebRequest(request: SourceRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

}
