@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER") // kinds 10, 11, 13, 16-18, 20: internal members of OkHttp's DiskLruCache, ui's LayoutNode/PopupLayout/PointerInteropFilter, accompanist's permission states
@file:OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class, InternalTextApi::class)

package app.coroutine

import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.compose.animation.GraphicsLayerBlockForEnterExit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier as DrawCache
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.Modifier as Modifier2
import androidx.paging.CombinedLoadStates as LoadStateSnapshot
import androidx.paging.LoadState
import androidx.paging.LoadStates as PageLoadStates
import androidx.paging.LoadType as PageState
import androidx.paging.MutableCombinedLoadStateCollection as BannerAdRegistry
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import androidx.constraintlayout.compose.Measurer as Owner4
import androidx.compose.ui.input.pointer.PointerInputFilter as RetrofitBuilder
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import androidx.compose.ui.layout.Placeable as DrawCanvas
import androidx.compose.ui.layout.Placeable.PlacementScope as DrawNode
import app.dispatch.ScreenLambda
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutableMultiplePermissionsState as MultiplePermissionRequest
import com.google.accompanist.permissions.MutablePermissionState as PermissionRequest
import android.content.ComponentCallbacks2 as AppComponentCallbacks
import androidx.compose.ui.platform.AndroidUiFrameClock as ChoreographerClock
import androidx.compose.runtime.Composition as CompositionWrapper
import android.content.ComponentCallbacks2 as ContextComponentCallbacks
import android.view.Choreographer.FrameCallback as FrameAwaiter
import androidx.compose.runtime.BroadcastFrameClock as FrameScheduler
import androidx.compose.ui.platform.AndroidPlatformTextInputSession as ObserverHost
import androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners as ViewOwners
import androidx.compose.ui.platform.PlatformTextInputMethodRequest as StateOwner
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.window.PopupPositionProvider as MenuItem2
import androidx.compose.ui.window.PopupLayout as PopupWindowView
import androidx.compose.runtime.DisposableEffectScope as ComposeScope
import androidx.compose.runtime.MutableState
import okhttp3.internal.cache.DiskLruCache as StreamGate
import androidx.compose.ui.input.pointer.PointerInteropFilter as AccountViewModel
import androidx.compose.ui.unit.Density
import app.ui.LibraryMembers
import okhttp3.internal.cache.DiskLruCache.Editor as CacheEntry
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda whose body is chosen by [caseIndex]; [receiver] and
 * [capturedArg] hold the values captured by the selected body.
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any,
    @JvmField val capturedArg: Any,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1, receiver and capturedArg to the types its case expects, so pairing
        // a caseIndex with other types fails with ClassCastException. Any index outside 0 to 22
        // falls through to the else branch.
        when (caseIndex) {
            0 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = (capturedArg as DrawCache).layerBlock
                with(scope) { self.placeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val self = receiver as ScreenLambda
                // An index outside the captured list throws IndexOutOfBoundsException.
                return self.invoke(index, (capturedArg as List<*>)[index])
            }

            2 -> {
                val coordinates = p1 as Coordinates
                val sizeState = capturedArg as MutableState<Dp>
                val density = receiver as Density
                val packedValue = coordinates.size.packedValue
                // The width is taken from the high 32 bits of the packed size, and the low bits
                // are ignored. For example, (100L shl 32) or 50 gives a width of 100.
                val width = (packedValue shr 32).toInt()
                val targetSize = with(density) { width.toDp() }
                sizeState.value = targetSize
                return Unit
            }

            3 -> {
                p1 as ComposeScope
                val self = receiver as Context
                // The callback is registered on the application context. The returned handle gets
                // the same context and callback.
                val applicationContext = self.applicationContext
                val callback = capturedArg as AppComponentCallbacks
                applicationContext.registerComponentCallbacks(callback)
                return p1.onDispose { applicationContext.unregisterComponentCallbacks(callback) }
            }

            4 -> {
                p1 as ComposeScope
                val self = receiver as Context
                val applicationContext = self.applicationContext
                val callback = capturedArg as ContextComponentCallbacks
                applicationContext.registerComponentCallbacks(callback)
                return p1.onDispose { applicationContext.unregisterComponentCallbacks(callback) }
            }

            5 -> {
                p1 as CoroutineScope
                val self = receiver as StateOwner
                val host = capturedArg as ObserverHost
                val startGroup = { p1.cancel() }
                val session = Class.forName("androidx.compose.ui.platform.InputMethodSession")
                    .getConstructor(StateOwner::class.java, Function0::class.java)
                session.isAccessible = true
                return session.newInstance(self, startGroup)
            }

            6 -> {
                p1 as Throwable?
                val self = receiver
                // The registry is marked disposed and every live registration is removed while the
                // lock is held. References that were already collected are skipped. Each
                // registration is cleared after it is unregistered, so it is never unregistered
                // twice.
                LibraryMembers.call(self, self.javaClass, "dispose", arrayOf())
                // The holder is reset and its signal released after the lock is dropped, and this
                // runs whatever cause is passed in.
                val host = capturedArg as ObserverHost
                val holder = LibraryMembers.get(host, host.javaClass, "textInputService") as TextInputService
                holder.stopInput()
                return Unit
            }

            7 -> {
                p1 as Throwable?
                val self = receiver as FrameScheduler
                val awaiter = capturedArg
                synchronized(LibraryMembers.get(self, FrameScheduler::class.java, "lock")!!) {
                    // The awaiter is removed under the scheduler lock whether or not a cause is
                    // given.
                    (LibraryMembers.get(self, FrameScheduler::class.java, "awaiters") as MutableList<Any?>).remove(awaiter)
                }
                return Unit
            }

            8 -> {
                p1 as Throwable?
                val self = receiver as ChoreographerClock
                val choreographer = self.choreographer as Choreographer
                choreographer.removeFrameCallback(capturedArg as FrameAwaiter)
                return Unit
            }

            9 -> {
                val owners = p1 as ViewOwners
                val content = capturedArg as Function2<Any?, Any?, Any?>
                val wrapper = receiver as CompositionWrapper
                // A disposed wrapper ignores new content. On the first call the lifecycle is only
                // stored and observed. Later calls set the content directly, but only while the
                // state is CREATED or later.
                wrapper.setContent(content as @Composable () -> Unit)
                return Unit
            }

            10 -> {
                p1 as IOException
                val self = receiver as StreamGate
                val entry = capturedArg as CacheEntry
                // onIoError runs while holding the gate's monitor. The IOException itself is not
                // inspected.
                synchronized(self) {
                    entry.detach()
                }
                return Unit
            }

            11 -> {
                val modifier = p1 as Modifier2
                val self = receiver as androidx.compose.ui.node.LayoutNode
                self.modifier = modifier.then(capturedArg as Modifier2)
                return Unit
            }

            12 -> {
                val scope = p1 as DrawNode
                val owner = receiver as Owner4
                val measurables = capturedArg as List<*>
                // Frames are collected only when the map is empty, and only for children whose
                // layoutId is a measurable. A non-empty map is reused without being refreshed.
                with(owner) { scope.performLayout(measurables as List<Measurable>) }
                return Unit
            }

            13 -> {
                p1 as ComposeScope
                val self = receiver as PopupWindowView
                self.positionProvider = capturedArg as MenuItem2
                self.updatePosition()
                return p1.onDispose {}
            }

            14 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = LibraryMembers.get(capturedArg, capturedArg.javaClass, "layerBlock") as GraphicsLayerScope.() -> Unit
                with(scope) { self.placeRelativeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            15 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = LibraryMembers.get(capturedArg, capturedArg.javaClass, "layerBlock") as GraphicsLayerScope.() -> Unit
                with(scope) { self.placeRelativeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            16 -> {
                p1 as ComposeScope
                val self = receiver as MultiplePermissionRequest
                val activityLauncher = capturedArg as ActivityLauncher<Array<String>, *>
                self.launcher = activityLauncher
                return p1.onDispose { self.launcher = null }
            }

            17 -> {
                val permissionsResult = p1 as Map<String, Any?>
                val self = receiver as MultiplePermissionRequest
                val lambda = capturedArg as Function1<Any?, Any?>
                for (key in permissionsResult.keys) {
                    val request = self.permissions.firstOrNull { element ->
                        (element as PermissionRequest).permission == key
                    } as PermissionRequest?
                    if (request != null && permissionsResult[key] as Boolean? != null) {
                        request.refreshPermissionStatus()
                    }
                }
                lambda.invoke(permissionsResult)
                return Unit
            }

            18 -> {
                val granted = p1 as Boolean
                val self = receiver as PermissionRequest
                val lambda = capturedArg as Function1<Any?, Any?>
                // The status is refreshed before the callback, so the callback sees the updated
                // state.
                self.refreshPermissionStatus()
                lambda.invoke(granted)
                return Unit
            }

            19 -> {
                val index = (p1 as Number).toInt()
                val self = receiver as Function2<Int, Any?, Any?>
                val items = capturedArg as List<*>
                return self.invoke(index, items[index])
            }

            20 -> {
                val event = p1 as MotionEvent
                val viewModel = capturedArg as AccountViewModel
                // Only the down event records whether the handler consumed the
                // gesture. Later events call the handler and keep the state decided on down.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val self = receiver as RetrofitBuilder
                    val touch = Class.forName("androidx.compose.ui.input.pointer.PointerInteropFilter\$DispatchToViewState").enumConstants
                    LibraryMembers.set(self, self.javaClass, "state",
                        if (viewModel.onTouchEvent.invoke(event) as Boolean) touch[1] else touch[2])
                } else {
                    viewModel.onTouchEvent.invoke(event)
                }
                return Unit
            }

            21 -> {
                val snapshot = p1 as LoadStateSnapshot?
                val loadType = receiver as PageState
                // A null snapshot uses default source states and a null mediator. Ordinals above 2
                // throw.
                val sourceStates = snapshot?.source ?: PageLoadStates.IDLE
                val mediatorStates = snapshot?.mediator
                val updatedStates: PageLoadStates =
                    when (loadType.ordinal) {
                        0 -> sourceStates.copy(refresh = LoadState.NotLoading(false))
                        1 -> sourceStates.copy(prepend = LoadState.NotLoading(false))
                        2 -> sourceStates.copy(append = LoadState.NotLoading(false))
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }

                val collection = capturedArg as BannerAdRegistry
                return LibraryMembers.call(
                    collection, collection.javaClass, "computeNewState",
                    arrayOf(LoadStateSnapshot::class.java, PageLoadStates::class.java, PageLoadStates::class.java),
                    snapshot,
                    updatedStates,
                    mediatorStates
                )
            }

            22 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = (LibraryMembers.get(capturedArg, capturedArg.javaClass, "graphicsLayerBlock") as GraphicsLayerBlockForEnterExit).init()
                with(scope) { self.placeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            else -> {
                val cause = p1 as Throwable?
                val self = receiver as FutureCompleter<Any?>
                val deferred = capturedArg as Deferred<*>
                // A null cause means the deferred completed normally, so getCompleted returns its
                // value instead of throwing.
                if (cause != null) {
                    if (cause is CancellationException) {
                        // Future, tag and cancellationFuture are cleared only when the delegate
                        // actually accepted the cancel. The cancelled flag is set either way.
                        self.setCancelled()
                    } else self.setException(cause)
                } else {
                    val result = deferred.getCompleted()
                    self.set(result)
                }
                return Unit
            }
        }
    }
}
