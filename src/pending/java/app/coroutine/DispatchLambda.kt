package app.coroutine

import activity.ActivityLauncher
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.fragment.app.f2_2
import androidx.lifecycle.Lifecycle
import banners.BannerAdRegistry
import cache.CacheEntry
import composables.ComposableLambda
import dims.Dims
import app.dispatch.ScreenLambda
import frames.FrameSnapshot
import futures.FutureCompleter
import graphics.LayerOwner
import graphics.TransformOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import lists.IndexedItemContent
import measuring.Owner4
import network.RetrofitBuilder
import nodes.Coordinates
import nodes.DrawCanvas
import nodes.DrawNode
import nodes.ForecastViewModel
import nodes.TagFactory
import paging.LoadStateSnapshot
import paging.PageLoadStates
import app.core2.PageState
import permissions.MultiplePermissionRequest
import permissions.PermissionRequest
import platform.AppComponentCallbacks
import platform.ChoreographerClock
import platform.CompositionWrapper
import platform.ContextComponentCallbacks
import platform.DismissOnTouch
import platform.DisposableHandle2
import platform.FrameAwaiter
import platform.FrameScheduler
import platform.ObserverHost
import platform.ReferenceRegistry
import platform.ViewOwners
import platform.WrappedContent
import popup.MenuItem2
import popup.PopupDisposable
import popup.PopupWindowView
import references.Ref
import app.coroutine3.ComposeScope
import app.coroutine3.MutableState
import scrolling.ScrollSession
import scrolling.WeakRef
import state.StateOwner
import streams.StreamGate
import touch.AccountViewModel
import touch.Touch
import units.ConstraintsFactory
import units.Count
import units.Density
import units.InlineChecks
import app.view.ViewMapUtils
import widgets.WidgetNode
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
                scope.placeWithLayer(self, 0, 0, layerBlock)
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
                val sizeState = capturedArg as MutableState<Count>
                val density = receiver as Density
                val packedValue = coordinates.packedSize()
                // The width is taken from the high 32 bits of the packed size, and the low bits
                // are ignored. For example, (100L shl 32) or 50 gives a width of 100.
                val width = (packedValue shr 32).toInt()
                val targetSize = density.toDp(width)
                sizeState.value = Count(targetSize)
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
                return DisposableHandle2(0, self, callback)
            }

            4 -> {
                p1 as ComposeScope
                val self = receiver as Context
                val applicationContext = self.applicationContext
                val callback = capturedArg as ContextComponentCallbacks
                applicationContext.registerComponentCallbacks(callback)
                return DisposableHandle2(1, self, callback)
            }

            5 -> {
                p1 as CoroutineScope
                val self = receiver as StateOwner
                val host = capturedArg as ObserverHost
                val startGroup = f2_2(host, 3)
                return ReferenceRegistry(self, startGroup)
            }

            6 -> {
                p1 as Throwable?
                val self = receiver as ReferenceRegistry
                // The registry is marked disposed and every live registration is removed while the
                // lock is held. References that were already collected are skipped. Each
                // registration is cleared after it is unregistered, so it is never unregistered
                // twice.
                synchronized(self.lock) {
                    self.disposed = true
                    val references = self.references
                    val content = references.content
                    val size = references.size
                    for (i in 0 until size) {
                        val ref = (content[i] as WeakRef).get() as Ref?
                        if (ref != null) {
                            val registration = ref.registration
                            if (registration != null) {
                                ref.unregister(registration)
                                ref.registration = null
                            }
                        }
                    }
                    self.references.clear()
                }
                // The holder is reset and its signal released after the lock is dropped, and this
                // runs whatever cause is passed in.
                val holder = (capturedArg as ObserverHost).holder
                holder.current.set(null)
                holder.signal.release()
                return Unit
            }

            7 -> {
                p1 as Throwable?
                val self = receiver as FrameScheduler
                val awaiter = capturedArg as FrameAwaiter
                synchronized(self.lock) {
                    // The awaiter is removed under the scheduler lock whether or not a cause is
                    // given.
                    self.pendingCallbacks.remove(awaiter)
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
                if (!wrapper.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    // The content is stored before observing the lifecycle, so the observer always
                    // sees the newest content.
                    wrapper.content = content
                    if (wrapper.lifecycle == null) {
                        wrapper.lifecycle = lifecycle
                        lifecycle.addObserver(wrapper)
                    } else if (lifecycle.currentState.compareTo(
                            Lifecycle.State.CREATED
                        ) >= 0
                    ) {
                        val composition = wrapper.composition
                        val wrappedContent = WrappedContent(wrapper, content, 1)
                        val composableLambda = ComposableLambda(1330788943, wrappedContent, true)
                        composition.setContent(composableLambda)
                    }
                }
                return Unit
            }

            10 -> {
                p1 as IOException
                val self = receiver as StreamGate
                val entry = capturedArg as CacheEntry
                // onIoError runs while holding the gate's monitor. The IOException itself is not
                // inspected.
                synchronized(self) {
                    entry.onIoError()
                }
                return Unit
            }

            11 -> {
                val modifier = p1 as Modifier2
                val self = receiver as ScrollSession
                self.applyModifier(modifier.combine(capturedArg as Modifier2))
                return Unit
            }

            12 -> {
                val scope = p1 as DrawNode
                val owner = receiver as Owner4
                val measurables = capturedArg as List<*>
                val frames = owner.framesByKey
                // Frames are collected only when the map is empty, and only for children whose
                // layoutId is a ForecastViewModel. A non-empty map is reused without being
                // refreshed.
                if (frames.isEmpty()) {
                    val children = owner.root.children
                    val childCount = children.size
                    for (i in 0 until childCount) {
                        val child = children[i] as WidgetNode
                        val layoutId = child.layoutId
                        if (layoutId is ForecastViewModel) {
                            val frame = child.frame
                            frame.update()
                            frames[layoutId] = FrameSnapshot(frame)
                        }
                    }
                }
                val size = measurables.size
                for (i in 0 until size) {
                    val measurable = measurables[i] as ForecastViewModel
                    val key: ForecastViewModel
                    if (!frames.containsKey(measurable)) {
                        // Fall back to a known node that carries the same layout id
                        key = frames.keys.firstOrNull { candidate ->
                            val candidateId = TagFactory.layoutIdOf(candidate as ForecastViewModel)
                            candidateId != null && candidateId == TagFactory.layoutIdOf(measurable)
                        } as ForecastViewModel? ?: continue
                    } else {
                        key = measurable
                    }
                    // A missing frame or placeable stops the whole loop, so no measurable after
                    // this one is placed.
                    val frame = frames[key] as FrameSnapshot? ?: break
                    val placeable = owner.placeablesByKey[key] as DrawCanvas? ?: break
                    if (!frames.containsKey(measurable)) {
                        val width = placeable.width
                        val height = placeable.height
                        if (!(width >= 0 && height >= 0)) {
                            InlineChecks.throwIllegalArgument("width and height must be >= 0")
                        }
                        // A measurable placed through the fallback is measured with fixed
                        // constraints equal to the matched placeable's size. For example, a 120 x
                        // 40 placeable gives a minimum and maximum width of 120 and a minimum and
                        // maximum height of 40.
                        val constraints = ConstraintsFactory.create(width, width, height, height)
                        ViewMapUtils.placeMeasuredNode(scope, measurable.measure(constraints), frame)
                    } else {
                        ViewMapUtils.placeMeasuredNode(scope, placeable, frame)
                    }
                }
                return Unit
            }

            13 -> {
                p1 as ComposeScope
                val self = receiver as PopupWindowView
                self.setPositionProvider(capturedArg as MenuItem2)
                self.updatePosition()
                return PopupDisposable()
            }

            14 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = (capturedArg as LayerOwner).layerBlock
                scope.placeRelativeWithLayer(self, 0, 0, layerBlock)
                return Unit
            }

            15 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = (capturedArg as TransformOwner).layerBlock
                scope.placeRelativeWithLayer(self, 0, 0, layerBlock)
                return Unit
            }

            16 -> {
                p1 as ComposeScope
                val self = receiver as MultiplePermissionRequest
                val activityLauncher = capturedArg as ActivityLauncher
                self.launcher = activityLauncher
                return DismissOnTouch(self, 9)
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
                        request.refreshStatus()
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
                self.refreshStatus()
                lambda.invoke(granted)
                return Unit
            }

            19 -> {
                val index = (p1 as Number).toInt()
                val self = receiver as IndexedItemContent
                val items = capturedArg as List<*>
                return self.invoke(index, items[index])
            }

            20 -> {
                val event = p1 as MotionEvent
                val viewModel = capturedArg as AccountViewModel
                // ACTION_DOWN is 0. Only the down event records whether the handler consumed the
                // gesture. Later events call the handler and keep the state decided on down.
                if (event.actionMasked == 0) {
                    val self = receiver as RetrofitBuilder
                    self.dispatchState =
                        if (viewModel.onTouchEvent.invoke(event) as Boolean) Touch.Dispatching else Touch.NotDispatching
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
                val sourceStates = snapshot?.source ?: PageLoadStates.DEFAULT
                val mediatorStates = snapshot?.mediator
                val updatedStates: PageLoadStates =
                    when (loadType.ordinal) {
                        0 -> PageLoadStates.copyOf(sourceStates, 6)
                        1 -> PageLoadStates.copyOf(sourceStates, 5)
                        2 -> PageLoadStates.copyOf(sourceStates, 3)
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }

                return BannerAdRegistry.update(
                    capturedArg as BannerAdRegistry,
                    snapshot,
                    updatedStates,
                    mediatorStates
                )
            }

            22 -> {
                val scope = p1 as DrawNode
                val self = receiver as DrawCanvas
                val layerBlock = (capturedArg as Dims).layer.layerBlock()
                scope.placeWithLayer(self, 0, 0, layerBlock)
                return Unit
            }

            else -> {
                val cause = p1 as Throwable?
                val self = receiver as FutureCompleter
                val deferred = capturedArg as Deferred<*>
                // A null cause means the deferred completed normally, so getCompleted returns its
                // value instead of throwing.
                if (cause != null) {
                    if (cause is CancellationException) {
                        self.cancelled = true
                        val future = self.future
                        // Future, tag and cancellationFuture are cleared only when the delegate
                        // actually accepted the cancel. The cancelled flag is set either way.
                        if (future != null && future.delegate.cancel(true)) {
                            self.tag = null
                            self.future = null
                            self.cancellationFuture = null
                        }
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
