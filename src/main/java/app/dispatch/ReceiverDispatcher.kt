// FocusTargetNode.invalidateFocus, FocusStateImpl, Modifier.Node kind sets/parent, LayoutNode.nodes and
// ScatterSet's table are compose internals that the focus invalidation (case 4) reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import java.io.Closeable
import java.util.Arrays
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A function reference that runs one of several unrelated actions, chosen by caseIndex, against
 * the receiver kept by FunctionReferenceImpl. Each case casts receiver to the type it needs, so a
 * receiver of another type fails with ClassCastException; cases 9 to 11 never read it. Any
 * caseIndex not listed, including a negative one, calls requestLayout on a View receiver.
 */
class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (receiver as FocusOwnerState).rootFocusNode.invalidateFocus()
        1 -> {
            val view = receiver as View
            val sdkInt = Build.VERSION.SDK_INT
            // Content-capture importance is set only from API 30 on. The session is read only from
            // API 29 on, so below 29 case 1 returns null. From 29 on, it returns null when the
            // view has no session and otherwise returns the session wrapped as
            // ContentCaptureSessionCompat.
            if (sdkInt >= 30) {
                ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
            }
            if (sdkInt >= 29) {
                val session: ContentCaptureSession? = view.contentCaptureSession
                session?.let { ContentCaptureSessionCompat.toContentCaptureSessionCompat(it, view) }
            } else {
                null
            }
        }
        2 -> {
            val r = receiver as InvalidationState
            // Keys are copied under lock e, so the filter runs without holding it. k.a() runs when
            // no key is outside RemoteObserver, which includes having no keys at all.
            synchronized(r.trackerLock) {
                val k = r.multiInstanceClient
                if (k != null) {
                    val lock: ReentrantLock = r.observerMapLock
                    val keys = lock.withLock {
                        r.observerMap.keys.toList()
                    }
                    // For keys made up of two RemoteObservers, remaining stays empty and stop is
                    // called; a single ordinary observer among them skips the stop.
                    val remaining = ArrayList<Any?>()
                    for (key in keys) {
                        if ((key as androidx.room.InvalidationTracker.Observer) !is InvalidationState.RemoteObserver) {
                            remaining.add(key)
                        }
                    }
                    if (remaining.isEmpty()) {
                        k.stop()
                    }
                }
                val h = r.tableStates
                val stateLock: ReentrantLock = h.lock
                stateLock.withLock {
                    // Every entry of tablesToSync is set to false and needsSync is set to true
                    // within one hold of the state lock. With an empty tablesToSync, nothing is
                    // filled but needsSync is still set.
                    val c = h.tablesToSync
                    Arrays.fill(c, 0, c.size, false)
                    h.needsSync = true
                }
            }
            Unit
        }
        3 -> {
            val r = receiver as RoomState
            // Shutdown runs in a fixed order: cancel the scope, stop the multi-instance client if
            // there is one, close the pool, then close the open helper. A null openHelper is
            // skipped. A pool that is not AutoCloseable throws ClassCastException before the
            // helper is reached.
            val scope: CoroutineScope = r.coroutineScope
            scope.cancel()
            r.invalidationTracker().multiInstanceClient?.stop()
            val connectionManager = r.connectionManager
            (connectionManager.connectionPool as AutoCloseable).close()
            val h: Closeable? = connectionManager.openHelper as androidx.sqlite.db.SupportSQLiteOpenHelper?
            h?.close()
            Unit
        }
        4 -> {
            val recomposer = receiver as FocusInvalidationState
            val entries = recomposer.focusTargetNodes
            val pending = recomposer.focusEventNodes
            val frameClock = recomposer.owner
            // With no active focus target, every node still in pending is sent Inactive. With an
            // attached target, the walk below sends events first, and only the nodes it did not
            // reach are sent Inactive. With a detached target, no events are sent at all.
            val runFrame: androidx.compose.ui.focus.FocusTargetNode? = frameClock.activeFocusTargetNode()
            if (runFrame == null) {
                // Visits every occupied slot of the set (metadata byte below 0x80 marks a full slot).
                val elements = pending.elements
                val metadata = pending.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group of eight metadata bytes is skipped when this combined test shows
                        // that none of them can be full.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every word before lastIndex and 7 on lastIndex,
                            // because (i - lastIndex).inv() is negative only when i equals
                            // lastIndex. For metadata of size 3, lastIndex is 1, word 0 covers
                            // slots 0 to 7 and word 1 covers slots 8 to 14.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as FocusEventModifierNode).onFocusEvent(FocusStates.Inactive)
                                }
                                slot = slot shr 8
                            }
                            // count is below 8 only on lastIndex, so this break and the one below
                            // end the scan at the same word.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else if (runFrame.isAttached) {
                // The target is invalidated only when it is among the queued focus targets, and
                // its focusState is read after that call, so the events carry the refreshed state.
                if (entries.contains(runFrame)) {
                    runFrame.invalidateFocus()
                }
                val updatedState = runFrame.focusState
                val scope = runFrame.node
                if (!scope.isAttached) {
                    throw IllegalStateException("visitAncestors called on an unattached node")
                }
                var child: LayoutNode?
                var aggregateChildKindSet = 0
                // The walk starts at the target's own Modifier.Node and follows parent links up
                // its layout node's chain. It then continues from the tail of each parent
                // LayoutNode until it passes the root.
                var invalidNodes: Modifier.Node? = scope
                var ancestor: LayoutNode? = runFrame.requireLayoutNode()
                while (ancestor != null) {
                    // A layout node whose head aggregate has neither bit of 0x1400 is skipped
                    // whole, and invalidNodes jumps straight to the parent's tail.
                    if ((ancestor.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                        while (invalidNodes != null) {
                            if ((invalidNodes.kindSet and 0x1400) != 0) {
                                if ((invalidNodes.kindSet and 0x400) != 0) {
                                    // The local aggregateChildKindSet counts the nodes with bit
                                    // 0x400 met so far, including the start node if it has that
                                    // bit. While the count is 0 or 1, event nodes get
                                    // updatedState; after a second such node, they get
                                    // ActiveParent. For example, if the target counts as 1, an
                                    // event node above it gets updatedState, but one above a
                                    // further 0x400 node, with the count at 2, gets ActiveParent.
                                    aggregateChildKindSet += 1
                                }
                                if (invalidNodes is FocusEventModifierNode && pending.contains(invalidNodes)) {
                                    if (aggregateChildKindSet <= 1) {
                                        (invalidNodes as FocusEventModifierNode).onFocusEvent(updatedState)
                                    } else {
                                        (invalidNodes as FocusEventModifierNode).onFocusEvent(FocusStates.ActiveParent)
                                    }
                                    // Only nodes found in pending are sent an event here. Each one
                                    // is removed, so the scan below sends nothing more to it.
                                    pending.remove(invalidNodes)
                                }
                            }
                            invalidNodes = invalidNodes.parent
                        }
                    }
                    child = ancestor.parent
                    invalidNodes = child?.nodes?.tail
                    ancestor = child
                }
                // Visits every occupied slot of the set (metadata byte below 0x80 marks a full slot).
                val elements = pending.elements
                val metadata = pending.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as FocusEventModifierNode).onFocusEvent(FocusStates.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            // This check runs after all events are sent: the owner's focus state is invalidated
            // when there is no active target or the root is Inactive.
            if (frameClock.activeFocusTargetNode() == null || frameClock.rootFocusNode.focusState == FocusStates.Inactive) {
                frameClock.invalidateOwnerFocusState()
            }
            // Every path that reaches here empties both sets and resets isInvalidationScheduled,
            // including the detached-target path, so each run uses up the whole queued batch.
            entries.clear()
            pending.clear()
            recomposer.isInvalidationScheduled = false
            Unit
        }
        5 -> (receiver as BoundAction).run()
        6 -> {
            // Case 6 reports charging as true; cases 7 and 8 both report false.
            val charger = receiver as ChargingState
            charger.monitor.onChargingChanged(true)
            Unit
        }
        7 -> {
            val charger = receiver as ChargingState
            charger.monitor.onChargingChanged(false)
            Unit
        }
        8 -> {
            val charger = receiver as ChargingState
            charger.monitor.onChargingChanged(false)
            Unit
        }
        // Cases 9 and 10 return whether the current thread's name starts with the given prefix.
        // Case 11 returns true when the caller is not on the main looper's thread.
        9 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
        10 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        11 -> !Looper.getMainLooper().isCurrentThread
        else -> (receiver as View).requestLayout()
    }
}
