/*
 * Packs many unrelated one-argument callbacks into one Function1, where caseIndex picks the body
 * and target is the object that body works on. Each branch casts target and the invoke argument to
 * the types it expects, so a wrong pairing fails with ClassCastException only when invoke runs,
 * not at construction. The branches cover lazy-list drag scrolling, splash-screen routing,
 * serializer descriptors, recomposer shutdown, snapshot read tracking, daily preference pruning,
 * navigation restore, edit-command formatting and session-data recovery, among others. Several
 * branches reach library-private fields or methods by name through reflection, so they depend on
 * those members existing at run time. An instance holds no mutable state of its own, because both
 * fields are read-only and set once by either constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // library-internal types: StateObjectImpl/ReaderKind, TypefaceRequest, ObjectSerializer, TripleSerializer

package app.lambda

import com.zenvitix.marine.androidapp.activities.HomeActivity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import androidx.cardview.R
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewModelScope
import app.article.ui2.ProfileDeleteViewModel
import app.bundles.BundleReader
import app.checks.Preconditions
import androidx.collection.MutableScatterSet
import app.splash.DescribedFlag
import app.splash.DialogShowListener
import app.splash.SplashState
import app.compat.BundleUtils
import androidx.compose.runtime.internal.composableLambdaInstance
import app.coroutine.SwitchCoroutine
import app.dispatch.DispatchHolder
import app.ui.callbacks.ScopeHolder
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import app.editorial.PriceSection
import app.effects.EffectLambda
import androidx.compose.ui.text.font.FontFamily.Resolver
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.items.ItemContentLambda
import app.lambdas.DismissOnTouch
import androidx.compose.foundation.lazy.LazyListScope
import app.listeners.ValueHandler
import app.lists.ItemTypeLambda
import app.ui4.MapStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.Navigator
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key
import app.prefs.DailyPreferences
import app.recovery.RecoverViewModel
import androidx.compose.runtime.Recomposer.State as RecomposerState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.runtime.Recomposer
import androidx.compose.runtime.ControlledComposition
import app.runtime.StateCoroutine
import app.selection.ComposeCallbacks
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.SelectionKeys
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionGenerator
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import app.ui.menu.MenuIcons
import app.ui4.ActionCallback
import app.ui4.PainterState
import com.google.android.gms.tasks.CancellationTokenSource
import com.zenvitix.marine.androidapp.R as AppR
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.zenvitix.marine.androidapp.ui.understand.UnderstandActivity
import com.zenvitix.marine.data.database.model.EntityType
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter
import io.fenteno.ext.Fenteno
import io.fenteno.views.debug.DebugFabButton
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CompletableFuture
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity

/**
 * Runs one of several lambda bodies, chosen by [caseIndex], against [target].
 */
class SwitchLambda : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own branch, and every
     * other value, negative ones included, runs the session-corruption fallback at the end.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The captured receiver for the chosen branch. It may be null only where that branch's cast
     * allows it, as in case 5, whose ValueHandler cast is nullable.
     */
    @JvmField
    val target: Any?

    constructor(caseIndex: Int, target: Any?, unused: Any?) {
        // The third constructor argument is accepted but not stored, so it has no effect on how
        // the instance behaves.
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * Takes the same two values in the opposite order. For equal values, both constructors build
     * instances that behave the same.
     */
    constructor(target: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * The result type depends on the branch: a Float for the two scroll cases, Unit for most
     * side-effect cases, and objects such as a controller, a string, a Boolean or session data
     * elsewhere.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            // Drag handling for a lazy list. The incoming drag delta is negated, and the branch
            // returns the negation of the amount actually consumed, or zero if the list cannot
            // move that way.
            0 -> {
                val state = target as DragState
                var consumed = 0f
                var delta = -(p as Float)
                // A negative delta is applied only when canScrollForward is true, and a positive
                // one only when canScrollBackward is true. Otherwise consumed stays 0 and nothing
                // in the state changes.
                if ((!(delta < 0f) || state.canScrollForward()) && (!(delta > 0f) || state.canScrollBackward())) {
                    // The pending scroll must already be within 0.5 of zero on entry. A leftover
                    // larger than that means an earlier drag step was never settled, so the branch
                    // throws.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    // Adds the delta to the pending amount so that sub-pixel drags build up across
                    // calls. For example, 0.3 and then 0.3 gives 0.6, which crosses the 0.5
                    // threshold only on the second call.
                    state.scrollToBeConsumed += delta
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val pending = state.scrollToBeConsumed
                        // The measure result can only shift by whole pixels, so the pending amount
                        // is rounded: 0.6 becomes 1 and -1.4 becomes -1.
                        val intDelta = pending.roundToInt()
                        // Tries to shift the last measured layout by intDelta in place instead of
                        // remeasuring. The second argument is true only when no lookahead pass has
                        // run yet.
                        var result = ((state.layoutInfoState as State<*>).value as ListMeasureResult)
                            .copyWithScrollDelta(intDelta, !state.hasLookaheadOccurred)
                        if (result != null) {
                            // When an approach layout exists, it must shift as well. If its copy
                            // fails, the main result is dropped too, so both layouts fall back to
                            // a remeasure together rather than getting out of step.
                            val approach = state.approachLayoutInfo
                            if (approach != null) {
                                val approachResult = approach.copyWithScrollDelta(intDelta, true)
                                if (approachResult != null) {
                                    state.approachLayoutInfo = approachResult
                                } else {
                                    result = null
                                }
                            }
                        }
                        if (result != null) {
                            // The distance passed to prefetch is pending minus whatever remains in
                            // scrollToBeConsumed after the result is applied, which is the part
                            // that actually moved.
                            state.applyMeasureResult(result, state.hasLookaheadOccurred, true)
                            state.invalidationState.value = Unit
                            state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, result)
                        } else {
                            // No in-place shift was possible, so a full remeasure is requested
                            // when a remeasurement handle exists. Prefetch is then given the
                            // current layout info instead of a new result.
                            state.remeasurement?.forceRemeasure()
                            state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, state.layoutInfo())
                        }
                    }
                    // Any remainder beyond 0.5 counts as unconsumed: it is taken off the delta and
                    // cleared. For example, a delta of 10 with 3 left over gives 7 consumed, and
                    // invoke returns -7.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        delta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = delta
                }
                -consumed
            }

            // Wraps the holder in DismissOnTouch with selector 5 and returns it. The effect scope
            // argument is only cast.
            1 -> {
                val holder = target as MapStateHolder
                val scope = p as DisposableEffectScope
                DismissOnTouch(holder, 5)
            }

            // Splash routing. On UpdateDisplay the activity opens a bulletin from the launch URI,
            // or else routes by its extras. A DescribedFlag instead shows a message dialog, and
            // any other state does nothing.
            2 -> {
                val activity = target as SplashScreenActivity
                val state = p as SplashState
                if (state == SplashState.UpdateDisplay) {
                    // The deeplink-ready flag is set before the URI is read, so it is true on
                    // every UpdateDisplay path, including those that end by going home.
                    Fenteno.readyToOpenDeeplink = true
                    val data: Uri? = activity.intent.data
                    val intent: Intent?
                    if (data != null) {
                        // Links with scheme "mcm" and host "ply" go to Fenteno. No intent is
                        // built, so the flow falls through to the extras check below.
                        if (data.scheme == "mcm" && data.host == "ply") {
                            Fenteno.isDeeplinkHandled(data)
                            intent = null
                        } else {
                            // For example, ?id=42&type=3 passes every check and builds a bulletin
                            // intent for entity 42. ?id=abc&type=3 fails toLongOrNull and falls
                            // through to the extras with no intent.
                            val idParameter = data.getQueryParameter("id")
                            val typeParameter = data.getQueryParameter("type")
                            // A missing or non-numeric type becomes -1, which is rejected below, as
                            // is a non-numeric id.
                            val typeValue = typeParameter?.toIntOrNull() ?: -1
                            if (idParameter != null && !idParameter.isBlank() && typeValue != -1 && idParameter.toLongOrNull() != null) {
                                // The numeric type is mapped to an EntityType, and that type's
                                // reference, not the raw number, goes into the extras.
                                val type = EntityType.Companion.get(typeValue)
                                val entityId = idParameter.toLong()
                                intent = Intent(activity, BulletinActivity::class.java)
                                intent.putExtra("EXTRA_ENTITY_TYPE", type.reference)
                                intent.putExtra("EXTRA_ENTITY_ID", entityId)
                            } else {
                                intent = null
                            }
                        }
                    } else {
                        intent = null
                    }
                    if (intent != null) {
                        // These flags clear the existing task so the new activity starts fresh.
                        // The splash activity is not finished on this path, unlike the extras path
                        // below.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    } else {
                        // With no intent from the URI, the launch extras decide. A missing bundle
                        // behaves like from_activity false with no entity, which leads home.
                        val extras = activity.intent.extras
                        val entity: Any?
                        val fromActivity: Boolean
                        if (extras != null) {
                            fromActivity = extras.getBoolean("from_activity")
                            // The entity is read as a CoastalZone parcelable through a compat
                            // helper. Any other parcelable type under that key would give null
                            // here.
                            entity = BundleUtils.getParcelableCompat(extras, "entity", CoastalZone::class.java)
                        } else {
                            entity = null
                            fromActivity = false
                        }
                        if (!fromActivity) {
                            if (entity == null) {
                                // With neither the from_activity flag nor an entity, home opens in
                                // a fresh task.
                                val homeIntent = Intent(activity, HomeActivity::class.java)
                                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity.startActivity(homeIntent)
                            } else {
                                // A coastal zone entity opens its bulletin directly with the
                                // zone's id. Unlike the URI path, no task flags are set.
                                val type = EntityType.COASTAL_ZONE
                                val id = (entity as CoastalZone).id
                                val bulletinIntent = Intent(activity, BulletinActivity::class.java)
                                bulletinIntent.putExtra("EXTRA_ENTITY_TYPE", type.reference)
                                bulletinIntent.putExtra("EXTRA_ENTITY_ID", id)
                                activity.startActivity(bulletinIntent)
                            }
                        }
                        // Runs on every extras path, including from_activity true, where no screen
                        // is started and the splash simply closes.
                        activity.finish()
                    }
                } else if (state is DescribedFlag) {
                    // The flag's description becomes the dialog message. The enabled field marks
                    // the dialog as mandatory, and a mandatory dialog cannot be cancelled.
                    val message = state.description
                    val mandatory = state.enabled
                    val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.CardView_Dark))
                    builder.setMessage(message)
                    builder.setCancelable(!mandatory)
                    builder.setOnDismissListener(
                        com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.SplashDismissListener(activity, 1)
                    )
                    // Both buttons run customerfeedback.DialogClickListener(5), whose click does nothing (it only touched
                    // SplashScreenActivity's class): the button closes the dialog.
                    builder.setNegativeButton(
                        AppR.string.dialog_cancel,
                        com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.DialogClickListener(5)
                    )
                    builder.setPositiveButton(
                        AppR.string.ok,
                        com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.DialogClickListener(5)
                    )
                    val dialog = builder.create()
                    // Attached before show() so it runs for this showing. It is given the dialog,
                    // the mandatory flag and the activity.
                    dialog.setOnShowListener(DialogShowListener(dialog, mandatory, activity))
                    dialog.show()
                }
                // Every splash state, including states matched by neither branch, returns Unit.
                Unit
            }

            // Same pattern as case 1, with a DispatchHolder and selector 6.
            3 -> {
                val holder = target as DispatchHolder
                val scope = p as DisposableEffectScope
                DismissOnTouch(holder, 6)
            }

            // Same pattern as case 1, with a ScopeHolder and selector 8.
            4 -> {
                val holder = target as ScopeHolder
                val scope = p as DisposableEffectScope
                DismissOnTouch(holder, 8)
            }

            // Delegates to the handler. If the handler is null, or its result is null, the branch
            // returns true.
            5 -> {
                val holder = target as ValueHandler?
                holder?.handle(p) ?: true
            }

            // Job.asCompletableFuture: the job's completion completes the future.
            6 -> (target as CompletableFuture<Unit>).let { if (p == null) it.complete(Unit) else it.completeExceptionally(p as Throwable); Unit }
            // Task.asDeferred: the deferred's completion cancels the token source.
            7 -> (target as CancellationTokenSource).cancel()
            // The object's descriptor carries the annotations the serializer was given (a private field of the library class).
            8 -> (p as ClassSerialDescriptorBuilder).annotations = target!!.javaClass.getDeclaredField("_annotations").also { it.isAccessible = true }.get(target as ObjectSerializer<*>) as List<Annotation>
            // Formats element p of the descriptor as its name followed by that element's serial
            // name, for example "id: kotlin.Int". An index out of range fails inside the
            // descriptor.
            9 -> (target as SerialDescriptor).let { "${it.getElementName(p as Int)}: ${it.getElementDescriptor(p).serialName}" }
            // Declares the elements first, second and third in that order. Each one takes the
            // descriptor of the matching private serializer field, which is read by reflection.
            10 -> (target as TripleSerializer<*, *, *>).let { s -> listOf("first" to "aSerializer", "second" to "bSerializer", "third" to "cSerializer").forEach { (name, field) -> (p as ClassSerialDescriptorBuilder).element(name, (s.javaClass.getDeclaredField(field).also { it.isAccessible = true }.get(s) as KSerializer<*>).descriptor) } }
            // contextual(kClass, serializer): the provider ignores the type arguments.
            11 -> { p as List<*>; target as KSerializer<*> }
            12 -> {
                val parameter = target as Parameter
                val overlay = p as Overlay
                // True only when the parameter has an overlay list that lacks this overlay's type.
                // A null list gives null, and null == false is false, so a null list means false.
                parameter.overlays?.contains(overlay.type) == false
            }

            // Forwards each read value to the composition's read tracking. A null value throws at
            // !!.
            13 -> {
                (target as ControlledComposition)
                    .recordReadOf(p!!)
                Unit
            }

            // Completion handler for the recomposer's effect job. The cause is null on normal
            // completion, and it becomes the cause of the CancellationException built here.
            14 -> {
                val recomposer = target as Recomposer
                val cause = p as Throwable?
                val cancellation: CancellationException =
                    CancellationException("Recomposer effect job completed", cause)
                // The job, the state flow, the continuation and the close cause are all changed
                // under the recomposer lock, so they change together.
                synchronized(recomposer.lock) {
                    val job: Job? = recomposer.job
                    // With a job present, the state moves to ShuttingDown and the job is
                    // cancelled. ShutDown is not set on this path; that is left to the handler
                    // registered on the job.
                    if (job != null) {
                        recomposer.stateFlow.value = RecomposerState.ShuttingDown

                        job.cancel(cancellation)

                        recomposer.workContinuation = null
                        // Registers EffectLambda with selector 12, the recomposer and the original
                        // cause, to run when the cancelled job completes.
                        job.invokeOnCompletion(EffectLambda(12, recomposer, cause))
                    } else {
                        // With no job, the recomposer goes straight to ShutDown and keeps the
                        // cancellation as its close cause.
                        recomposer.closeCause = cancellation
                        recomposer.stateFlow.value = RecomposerState.ShutDown
                    }
                    Unit
                }
            }

            // Read observer that collects read objects into a set, so repeated reads of the same
            // object leave one entry. State objects also record a read with the reader kind built
            // from 4 before being added.
            15 -> {
                val readSet = target as MutableScatterSet<Any?>
                if (p is StateObjectImpl) {
                    p.recordReadIn(ReaderKind(4))
                }
                readSet.add(p)
                Unit
            }

            // Opens the web view with the URL string resource for the chosen menu entry. The when
            // has no else branch, so it covers all four MenuIcons entries, and adding an entry
            // requires adding its URL here.
            16 -> {
                val activity = target as UnderstandActivity
                val entry = p as MenuIcons
                val intent = Intent(activity, WebViewActivity::class.java)
                val url: String = when (entry) {
                    MenuIcons.MODEL -> activity.getString(AppR.string.understand_model_url)
                    MenuIcons.MAP_LEGEND -> activity.getString(AppR.string.understand_map_legend_url)
                    MenuIcons.PICTO_LEGEND -> activity.getString(AppR.string.understand_pictogram_legend_url)
                    MenuIcons.GLOSSARY -> activity.getString(AppR.string.understand_glossary_url)
                }
                activity.startActivity(
                    intent.putExtra(
                        "url",
                        url
                    )
                )
                Unit
            }

            17 -> {
                val viewModel = target as ProfileDeleteViewModel
                val value = p as String
                // Starts SwitchCoroutine with selector 7 in the view model's scope, passing the
                // string. invoke does not wait for it, and the coroutine is cancelled when that
                // scope is.
                viewModel.viewModelScope.launch(block = SwitchCoroutine(viewModel, value, null, 7))
                Unit
            }

            18 -> {
                // Publishes cursor handle info as a semantics property: cursor painter, current
                // handle position, middle anchor and a true flag.
                val callbacks = target as ComposeCallbacks
                (p as SemanticsPropertyReceiver).set(
                    SelectionKeys.handleInfoKey,
                    HandleInfo(
                        PainterState.Cursor,
                        callbacks.handlePosition(),
                        HandleAnchor.Middle,
                        true
                    )
                )
                Unit
            }

            // Drag on a bounded offset. The delta is clamped so the offset stays within 0 and the
            // maximum, and the clamped delta is returned as consumed. For example, offset 80 with
            // maximum 100 and delta 30 gives 20, while offset 10 with delta -25 gives -10.
            19 -> {
                val callback = target as ActionCallback
                var delta = p as Float

                val newOffset = callback.offset() + delta
                val maximum = callback.maximumState
                if (newOffset > maximum.floatValue) {
                    delta = maximum.floatValue - callback.offset()
                } else if (newOffset < 0f) {
                    delta = -callback.offset()
                }
                val offset = callback.offset() + delta
                // Writes the clamped offset, which equals the old offset plus the returned delta,
                // so callers and the state agree.
                callback.offsetState.floatValue = offset
                delta
            }

            // Prunes set-valued daily entries. A set that contains today's day string is replaced
            // by a set holding only that string, other set-valued keys are removed, and keys
            // holding non-set values are left alone.
            20 -> {
                val dailyPreferences = target as DailyPreferences
                val preferences = p as MutablePreferences
                val countKey = DailyPreferences.COUNT_KEY

                var count = 0L
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Key<Any>
                        val value = entry.value as Set<*>
                        // The day string comes from formatDay on the current clock time, and it is
                        // computed once per set-valued entry.
                        val today = dailyPreferences.formatDay(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // Keep only today's entry, as an unmodifiable single-element set
                            val set = HashSet<Any>(1)
                            val element: Any = Objects.requireNonNull<Any>(today)
                            if (!set.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            // The replacement set is unmodifiable and holds exactly today's value,
                            // whatever else the old set contained.
                            preferences.set(key, Collections.unmodifiableSet(set))
                            // Counts the sets that survive. For example, three sets of which two
                            // contain today give a count of 2, and the third key is removed.
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // With no surviving set, the count key is removed rather than stored as 0.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences.set(countKey, count)
                }
                // Returns null; all changes are made on the mutable preferences passed in.
                null
            }

            21 -> {
                // Returns the captured view whatever the context is. The context is only cast.
                val view = target as View
                p as Context; view
            }

            // Adds one lazy item per price. The content type and the item content are both built
            // over the same prices list.
            22 -> {
                val section = target as PriceSection
                val scope = p as LazyListScope
                val prices = section.prices
                val size = prices.size
                val contentType = ItemTypeLambda(prices, 6)
                val itemContent = ItemContentLambda(prices, 1)
                // With null as the key, items have no explicit keys, so Compose falls back to
                // position-based identity, which does not follow a price that moves in the list.
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(
                        802480018,
                        true,
                        itemContent
                    ).composable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>()
                )
                Unit
            }

            // Navigates to a back-stack entry's destination using the entry's arguments. The same
            // destination reuses the entry, a different one gets a new entry with default
            // arguments merged in, and a null result means nothing navigated.
            23 -> {
                val navigator = target as Navigator<*>
                val entry = p as NavBackStackEntry
                val impl = entry
                val destination = entry.destination
                if (destination != null) {
                    impl.arguments
                    val navigated = (navigator as Navigator<androidx.navigation.NavDestination>).navigate(destination, impl.arguments, null, null)
                    if (navigated != null) {
                        return if (navigated == destination) {
                            entry
                        } else {
                            // The navigator state is protected in the library class, hence the reflective read.
                            (Navigator::class.java.getDeclaredMethod("getState").also { it.isAccessible = true }.invoke(navigator) as androidx.navigation.NavigatorState)
                                .createBackStackEntry(navigated, navigated.addInDefaultArgs(impl.arguments))
                        }
                    }
                }
                // Also the result when the entry has no destination.
                null
            }

            24 -> {
                val viewModel = target as RecoverViewModel
                val value = p as String
                // Same pattern as case 17, with RecoverViewModel, StateCoroutine and selector 5.
                viewModel.viewModelScope.launch(block = StateCoroutine(viewModel, value, null, 5))
                Unit
            }

            // The debug sheet's switch: the button keeps the new mode and reports it.
            25 -> (target as DebugFabButton).let { it.updateDebugState(p as Boolean); it.onDebugModeChanged(p) }
            26 -> {
                val loader = target as Resolver
                // Resolves a typeface with no font family, using the request's weight, style and
                // synthesis, and returns the resolved value.
                val request = p as TypefaceRequest
                val fontWeight = request.fontWeight
                val fontStyle = request.fontStyle
                val fontSynthesis = request.fontSynthesis
                val cacheKey = request.resourceLoaderCacheKey
                loader.resolve(null, fontWeight, fontStyle, fontSynthesis).value
            }

            // Builds a nav controller for the target context and restores its saved state key by
            // key from the bundle when one is given. Without a bundle, the bare controller is
            // returned.
            27 -> {
                val bundle = p as Bundle?

                // The library's own createNavController(context), through its public accessor.
                val controller = Class.forName("androidx.navigation.compose.NavHostControllerKt").getMethod("access\$createNavController", Context::class.java)
                    .invoke(null, target as Context) as androidx.navigation.NavHostController
                if (bundle != null) {
                    // The class loader is set before any parcelables are read from the bundle, so
                    // that the back-stack entry states can be unmarshalled.
                    bundle.classLoader = controller.context.classLoader
                }
                // The restored fields are private in the library class, hence the reflective access.
                fun field(name: String) = androidx.navigation.NavController::class.java.getDeclaredField(name).also { it.isAccessible = true }
                // This map is cleared and refilled below, so states from before the restore are
                // not mixed with the restored ones.
                val backStackStates = field("backStackStates").get(controller) as MutableMap<String, ArrayDeque<NavBackStackEntryState>>
                if (bundle != null) {
                    field("navigatorStateToRestore").set(controller,
                        if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                            BundleReader.getBundle(bundle, "android-support-nav:controller:navigatorState")
                        } else {
                            null
                        })
                    // This library version saves the back stack as a parcelable array of entry states.
                    field("backStackToRestore").set(controller,
                        if (bundle.containsKey("android-support-nav:controller:backStack")) bundle.getParcelableArray(
                            "android-support-nav:controller:backStack"
                        ) else null)
                    backStackStates.clear()
                    // Both arrays must be present, and destination ids are paired with back-stack
                    // ids by position.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") &&
                        bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val startDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: BundleUtils.throwKeyNotFound("android-support-nav:controller:backStackDestIds")
                        val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: BundleUtils.throwKeyNotFound("android-support-nav:controller:backStackIds")
                        var index = 0
                        for (destId in startDestIds) {
                            // An empty id string maps to null. For example, destination ids [5, 9]
                            // with ids ["a", ""] map 5 to "a" and 9 to null.
                            val backStackId = backStackIds[index++]
                            (field("backStackMap").get(controller) as MutableMap<Int, String?>)[destId] = if (backStackId != "") backStackId else null
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackStateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: BundleUtils.throwKeyNotFound("android-support-nav:controller:backStackStates")
                        for (id in backStackStateIds) {
                            // Each listed id has its own bundle key, with the id appended. Ids
                            // whose key is missing are skipped and get no entry in the map.
                            val stateKey = "android-support-nav:controller:backStackStates:$id"
                            if (bundle.containsKey(stateKey)) {
                                val savedState = bundle.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:$id"
                                ) ?: BundleUtils.throwKeyNotFound(stateKey)

                                // Entries keep their saved order, so the first saved state is
                                // first in the deque.
                                val entries = ArrayDeque<NavBackStackEntryState>(savedState.size)
                                savedState.forEach { entryBundle ->
                                    entries.addLast(entryBundle as NavBackStackEntryState)
                                }
                                backStackStates[id] = entries
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // The flag is read twice with opposite defaults. False and then true means the
                    // key is absent, which gives null and then stores false. A present key keeps
                    // its own value, true or false.
                    val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val handled: Boolean? =
                        if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            deepLinkHandled
                        }
                    field("deepLinkHandled").setBoolean(controller, handled ?: false)
                }
                // Returned whether or not there was a bundle to restore from.
                controller
            }

            // Formats one edit command for a debug listing. The current command is marked with " >
            // " and the others get three spaces, so the columns line up.
            28 -> {
                val current = target as EditCommand

                val command = p as EditCommand
                StringBuilder(if (current === command) " > " else "   ").append(
                    when (command) {
                        is CommitTextCommand -> "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                        is SetComposingRegionCommand -> command.toString()
                        is DeleteSurroundingTextCommand -> command.toString()
                        is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                        is SetSelectionCommand -> command.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                ).toString()
            }

            else -> {
                // Fallback for every other index. It logs the corruption and returns session data
                // built from the id of a newly generated session, instead of rethrowing.
                val store = target as SessionGenerator
                val e = p as CorruptionException
                // Corrupted session data is not rethrown. A new state is built from the generator:
                // the id of a new session (the session data of the firebase-sessions version we have).
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                FirebaseSessionsData(
                    store.generateNewSession().sessionId
                )
            }
        }
    }
}

// A composable lambda as the item-content function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
