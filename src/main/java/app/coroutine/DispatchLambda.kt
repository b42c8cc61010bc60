/*
 * Implements one single-argument function object whose behaviour is picked by an integer case
 * index, so one class can serve as a placement block, effect body, completion handler or result
 * callback. Each call to invoke casts the argument, receiver and captured value to the types the
 * chosen case expects, so building an instance with a mismatched index and values fails with
 * ClassCastException only when it is invoked. The cases cover placing layouts inside graphics
 * layers, pairing registrations with disposal in disposable effects, cleaning up frame clocks and
 * editors on failure, applying permission results, rebuilding paging load states, and completing a
 * future from a Deferred. Several cases reach library members that are not public, through
 * LibraryMembers or Class.forName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER") // kinds 10, 11, 13, 16-18, 20: internal members of OkHttp's DiskLruCache, ui's LayoutNode/PopupLayout/PointerInteropFilter, accompanist's permission states
@file:OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class, InternalTextApi::class)

package app.coroutine

import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.compose.animation.GraphicsLayerBlockForEnterExit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.MutableCombinedLoadStateCollection
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.input.pointer.PointerInputFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.dispatch.ScreenLambda
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutablePermissionState
import android.content.ComponentCallbacks2
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.runtime.Composition
import android.view.Choreographer.FrameCallback
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import okhttp3.internal.cache.DiskLruCache
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.unit.Density
import app.ui.LibraryMembers
import okhttp3.internal.cache.DiskLruCache.Editor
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
    /**
     * The body is chosen again on every call and no state is kept between calls, so one instance
     * can be invoked many times, for example on each layout pass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Places the receiver at offset (0, 0) with z-index 0 inside a layer that the
            // modifier's layerBlock configures; this must run in the placement scope passed as the
            // argument.
            0 -> {
                val scope = p1 as PlacementScope
                val self = receiver as Placeable
                val layerBlock = (capturedArg as BlockGraphicsLayerModifier).layerBlock
                with(scope) { self.placeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            1 -> {
                // Reading the index through Number accepts any boxed numeric type; an index
                // outside the list throws from the list lookup before the screen lambda runs.
                val index = (p1 as Number).toInt()
                val self = receiver as ScreenLambda
                return self.invoke(index, (capturedArg as List<*>)[index])
            }

            2 -> {
                val coordinates = p1 as LayoutCoordinates
                val sizeState = capturedArg as MutableState<Dp>
                val density = receiver as Density
                // The packed size keeps the width in the high 32 bits and the height in the low
                // 32, so shifting right by 32 leaves the width. For example, width 200 and height
                // 100 pack to (200 shl 32) or 100, the shift gives 200, and at density 2.0 toDp
                // gives 100.dp.
                val packedValue = coordinates.size.packedValue
                val width = (packedValue shr 32).toInt()
                val targetSize = with(density) { width.toDp() }
                sizeState.value = targetSize
                return Unit
            }

            // Registers on the application context rather than the given one, and the returned
            // disposal removes the callback from that same object, so the add and the remove
            // always target one context.
            3 -> {
                p1 as DisposableEffectScope
                val self = receiver as Context
                val applicationContext = self.applicationContext
                val callback = capturedArg as ComponentCallbacks2
                applicationContext.registerComponentCallbacks(callback)
                return p1.onDispose { applicationContext.unregisterComponentCallbacks(callback) }
            }

            // Same body as case 3: register on the application context, and unregister when the
            // effect is disposed.
            4 -> {
                p1 as DisposableEffectScope
                val self = receiver as Context
                val applicationContext = self.applicationContext
                val callback = capturedArg as ComponentCallbacks2
                applicationContext.registerComponentCallbacks(callback)
                return p1.onDispose { applicationContext.unregisterComponentCallbacks(callback) }
            }

            5 -> {
                p1 as CoroutineScope
                val self = receiver as PlatformTextInputMethodRequest
                val host = capturedArg as AndroidPlatformTextInputSession
                // Handed to the session as its Function0 argument; invoking it cancels the
                // coroutine scope given to this call.
                val startGroup = { p1.cancel() }
                // The constructor is looked up by class name with the (request, Function0)
                // parameter types and made accessible before use; if the class or constructor is
                // absent, the reflection exception propagates from invoke.
                val session = Class.forName("androidx.compose.ui.platform.InputMethodSession")
                    .getConstructor(PlatformTextInputMethodRequest::class.java, Function0::class.java)
                session.isAccessible = true
                return session.newInstance(self, startGroup)
            }

            6 -> {
                // Used as a completion handler; the Throwable is not read. The receiver is
                // disposed first through its dispose method, and only then is input stopped on the
                // host's textInputService.
                p1 as Throwable?
                val self = receiver
                LibraryMembers.call(self, self.javaClass, "dispose", arrayOf())
                val host = capturedArg as AndroidPlatformTextInputSession
                val holder = LibraryMembers.get(host, host.javaClass, "textInputService") as TextInputService
                holder.stopInput()
                return Unit
            }

            7 -> {
                p1 as Throwable?
                val self = receiver as BroadcastFrameClock
                val awaiter = capturedArg
                // The awaiter is removed while holding the clock's own lock object, so the removal
                // is serialized with any other code that takes that lock; the !! fails if the lock
                // field reads as null.
                synchronized(LibraryMembers.get(self, BroadcastFrameClock::class.java, "lock")!!) {
                    (LibraryMembers.get(self, BroadcastFrameClock::class.java, "awaiters") as MutableList<Any?>).remove(awaiter)
                }
                return Unit
            }

            8 -> {
                p1 as Throwable?
                val self = receiver as AndroidUiFrameClock
                // Removing the frame callback keeps the choreographer from calling it on a later
                // frame once this handler has run.
                val choreographer = self.choreographer as Choreographer
                choreographer.removeFrameCallback(capturedArg as FrameCallback)
                return Unit
            }

            9 -> {
                // The ViewTreeOwners argument is only cast and never used; the captured Function2
                // is cast to a composable content lambda and set as the composition's content.
                val owners = p1 as ViewTreeOwners
                val content = capturedArg as Function2<Any?, Any?, Any?>
                val wrapper = receiver as Composition
                wrapper.setContent(content as @Composable () -> Unit)
                return Unit
            }

            // Run with an IOException; the editor is detached while holding the cache's monitor,
            // so the detach is serialized with other code that synchronizes on the cache.
            10 -> {
                p1 as IOException
                val self = receiver as DiskLruCache
                val entry = capturedArg as Editor
                synchronized(self) {
                    entry.detach()
                }
                return Unit
            }

            11 -> {
                val modifier = p1 as Modifier
                val self = receiver as androidx.compose.ui.node.LayoutNode
                // The captured modifier is appended after the incoming one, so its elements come
                // last in the chain, and the result replaces the node's whole modifier.
                self.modifier = modifier.then(capturedArg as Modifier)
                return Unit
            }

            12 -> {
                val scope = p1 as PlacementScope
                val owner = receiver as Measurer
                val measurables = capturedArg as List<*>
                // Frames are collected only when the map is empty, and only for children whose
                // layoutId is a measurable. A non-empty map is reused without being refreshed.
                with(owner) { scope.performLayout(measurables as List<Measurable>) }
                return Unit
            }

            13 -> {
                p1 as DisposableEffectScope
                val self = receiver as PopupLayout
                // The provider is assigned before updatePosition so the recomputed position uses
                // the new provider; disposal has nothing to undo, hence the empty onDispose.
                self.positionProvider = capturedArg as PopupPositionProvider
                self.updatePosition()
                return p1.onDispose {}
            }

            14 -> {
                val scope = p1 as PlacementScope
                val self = receiver as Placeable
                // The layer block is read from a field named layerBlock on the captured object's
                // own class; unlike case 0, placeRelativeWithLayer mirrors the position in
                // right-to-left layouts.
                val layerBlock = LibraryMembers.get(capturedArg, capturedArg.javaClass, "layerBlock") as GraphicsLayerScope.() -> Unit
                with(scope) { self.placeRelativeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            15 -> {
                val scope = p1 as PlacementScope
                val self = receiver as Placeable
                // Same body as case 14.
                val layerBlock = LibraryMembers.get(capturedArg, capturedArg.javaClass, "layerBlock") as GraphicsLayerScope.() -> Unit
                with(scope) { self.placeRelativeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            16 -> {
                p1 as DisposableEffectScope
                val self = receiver as MutableMultiplePermissionsState
                val activityLauncher = capturedArg as ManagedActivityResultLauncher<Array<String>, *>
                // The launcher is attached while the effect is active and reset to null on
                // dispose, so the state does not keep a launcher from a disposed composition.
                self.launcher = activityLauncher
                return p1.onDispose { self.launcher = null }
            }

            17 -> {
                val permissionsResult = p1 as Map<String, Any?>
                val self = receiver as MutableMultiplePermissionsState
                val lambda = capturedArg as Function1<Any?, Any?>
                // For each key in the result map, the matching permission state is refreshed only
                // when one exists in self.permissions and the map value is a non-null Boolean;
                // keys with no match are skipped. The callback receives the whole map only after
                // all refreshes.
                for (key in permissionsResult.keys) {
                    val request = self.permissions.firstOrNull { element ->
                        (element as MutablePermissionState).permission == key
                    } as MutablePermissionState?
                    if (request != null && permissionsResult[key] as Boolean? != null) {
                        request.refreshPermissionStatus()
                    }
                }
                lambda.invoke(permissionsResult)
                return Unit
            }

            18 -> {
                val granted = p1 as Boolean
                val self = receiver as MutablePermissionState
                val lambda = capturedArg as Function1<Any?, Any?>
                // The status is refreshed before the callback runs, so the callback is invoked
                // only after the permission state has been updated.
                self.refreshPermissionStatus()
                lambda.invoke(granted)
                return Unit
            }

            19 -> {
                // Same lookup as case 1, but the receiver may be any two-argument function taking
                // the index and the item at that index.
                val index = (p1 as Number).toInt()
                val self = receiver as Function2<Int, Any?, Any?>
                val items = capturedArg as List<*>
                return self.invoke(index, items[index])
            }

            20 -> {
                val event = p1 as MotionEvent
                val viewModel = capturedArg as PointerInteropFilter
                // Only the down event records whether the handler consumed the
                // gesture. Later events call the handler and keep the state decided on down.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val self = receiver as PointerInputFilter
                    // The handler's Boolean result on a down event chooses between the constants
                    // at positions 1 and 2 of that state enum, and the choice is written into the
                    // receiver's state field; a non-Boolean result throws on the cast.
                    val touch = Class.forName("androidx.compose.ui.input.pointer.PointerInteropFilter\$DispatchToViewState").enumConstants
                    LibraryMembers.set(self, self.javaClass, "state",
                        if (viewModel.onTouchEvent.invoke(event) as Boolean) touch[1] else touch[2])
                } else {
                    viewModel.onTouchEvent.invoke(event)
                }
                return Unit
            }

            21 -> {
                val snapshot = p1 as CombinedLoadStates?
                val loadType = receiver as LoadType
                // A null snapshot falls back to idle source states and a null mediator.
                val sourceStates = snapshot?.source ?: LoadStates.IDLE
                val mediatorStates = snapshot?.mediator
                val updatedStates: LoadStates =
                    when (loadType.ordinal) {
                        0 -> sourceStates.copy(refresh = LoadState.NotLoading(false))
                        1 -> sourceStates.copy(prepend = LoadState.NotLoading(false))
                        2 -> sourceStates.copy(append = LoadState.NotLoading(false))
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }

                val collection = capturedArg as MutableCombinedLoadStateCollection
                // computeNewState is resolved by name with exactly these three parameter types,
                // and whatever it returns becomes the result of invoke.
                return LibraryMembers.call(
                    collection, collection.javaClass, "computeNewState",
                    arrayOf(CombinedLoadStates::class.java, LoadStates::class.java, LoadStates::class.java),
                    snapshot,
                    updatedStates,
                    mediatorStates
                )
            }

            22 -> {
                val scope = p1 as PlacementScope
                val self = receiver as Placeable
                // The enter/exit layer block is obtained by calling init on the captured
                // graphicsLayerBlock field, then the receiver is placed at the origin the same way
                // as in case 0.
                val layerBlock = (LibraryMembers.get(capturedArg, capturedArg.javaClass, "graphicsLayerBlock") as GraphicsLayerBlockForEnterExit).init()
                with(scope) { self.placeWithLayer(0, 0, 0f, layerBlock) }
                return Unit
            }

            else -> {
                // Every case index outside 0 to 22, negatives included, lands here. A null cause
                // means success, an exception means cancellation or failure.
                val cause = p1 as Throwable?
                val self = receiver as Completer<Any?>
                val deferred = capturedArg as Deferred<*>
                if (cause != null) {
                    // Coroutine cancellation exceptions subclass
                    // java.util.concurrent.CancellationException on the JVM, so a cancelled
                    // coroutine cancels the completer instead of failing it.
                    if (cause is CancellationException) {
                        self.setCancelled()
                    } else self.setException(cause)
                } else {
                    // getCompleted throws IllegalStateException unless the Deferred has already
                    // completed, so this branch is valid only once completion has happened.
                    val result = deferred.getCompleted()
                    self.set(result)
                }
                return Unit
            }
        }
    }
}
