/*
 * Wraps many small callbacks in one Function1: caseIndex picks a branch, capturedFirst and
 * capturedSecond are cast to the types that branch expects, and the invoke argument supplies the
 * per-call value. The branches forward constraint states, open screens, build Compose list rows,
 * and write WorkManager and favorite rows to a database. Others launch coroutines, set up a player
 * view and register listeners or observers. Each branch returns Unit, a changed-row count, a built
 * view, an empty string or a handle object. If caseIndex does not match the captured values, the
 * first cast throws a ClassCastException.
 */
package app.work.constraints

import account.ui.AccountFragment
import account.ui.AccountSectionInfo
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.sqlite.SQLiteConnection
import app.animation.AnimationTrack
import app.animation.ComposeStateHolder
import app.animation.ListState
import app.animation.NoOpHandle
import app.animation.SearchMenuType
import app.animation.TrackEntry
import app.dialog.Resource
import app.effects.EffectDisposer
import app.favorite.FavoriteDaoImpl
import app.grid.KeyFactory
import app.grid.items.VideoItemContent
import app.grid.keys.VideoKeyFactory
import androidx.work.Data
import androidx.work.WorkInfo
import app.lifecycle.DisposableHandle
import app.purchase.CoroutineTask
import app.purchase2.ActionResult
import app.sheet.SheetAnimationJob
import weather.PelneTroEntry
import weather.CoastalPurchaseEntry
import weather.CompareSpotEntry
import weather.Forecast2
import weather.LocationEntry
import weather.MapWeatherForecastEntry
import weather.NotificationEntry
import weather.PoiMapEntry
import weather.ShareEntry
import weather.SpotMapEntry
import weather.VideoEntry
import app.spot.actions.MapItemType
import app.video.model.VideoListSection
import app.ui.list.VideoListSingletons
import app.ui.video.VideoSectionContent
import androidx.work.impl.model.Preference
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.PreferenceDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao
import androidx.room.util.getTotalChangedRows
import androidx.work.impl.constraints.ConstraintsState
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.data.database.model.Favorite
import androidx.compose.material3.SnackbarHostState
import io.fenteno.models.HeaderButton
import io.fenteno.views.presentation.PLYPresentationView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lazyItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

/**
 * Runs one of several captured lambda bodies, chosen by [caseIndex], with the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(val caseIndex: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Function1<Any?, Any?> {

    /**
     * Reads both captured values once into locals. Any caseIndex outside 0..28, negative ones
     * included, falls to the final branch, which writes a list of favorites.
     */
    override fun invoke(arg: Any?): Any? {
        val second = capturedSecond
        val first = capturedFirst

        return when (caseIndex) {
            0 -> {
                first as Job
                second as ProducerScope<ConstraintsState>
                arg as ConstraintsState
                // The job is cancelled before the state is sent. trySend does not suspend, and its
                // result is not checked, so a value the channel refuses is not retried.
                first.cancel()
                second.trySend(arg)
                Unit
            }

            1 -> {
                first as AccountFragment
                second as Context
                arg as AccountSectionInfo
                // Only tab ordinals 5 and 6 navigate; any other tab leaves the branch with nothing
                // started.
                when (arg.tab.ordinal) {
                    5 -> {
                        // Ordinal 5 opens the account content screen with the subscriptions entry
                        // in EXTRA_ENTRY. The context only builds the intent, and the fragment
                        // starts it.
                        val intent = Intent(second, AccountContentActivity::class.java)
                        intent.putExtra("EXTRA_ENTRY", AccountEntry.SUBSCRIPTIONS)
                        first.startActivity(intent)
                    }

                    6 -> {
                        val intent = Intent(second, AlertActivity::class.java)
                        first.startActivity(intent)
                    }
                }
                Unit
            }

            2 -> {
                first as PLYPresentationView
                second as HeaderButton
                val v = arg as View
                // Passes the clicked view on and returns whatever that call returns.
                PLYPresentationView.h(first, second, v)
            }

            3 -> {
                first as AnnotatedString
                second as Context
                val index = arg as Int
                // Asks for annotations touching exactly the given offset, since start and end are
                // both the index. Only the first is used, and with none nothing opens. For
                // example, a click at offset 12 inside an annotation spanning 10..20 opens
                // WebViewActivity with that annotation's item as the url extra.
                val firstOrNull = first.getStringAnnotations(index, index).firstOrNull()
                if (firstOrNull != null) {
                    second.startActivity(Intent(second, WebViewActivity::class.java).putExtra(
                        "url",
                        firstOrNull.item
                    ))
                }
                Unit
            }

            4 -> {
                first as ArrayList<VideoListSection>
                second as Function1<*, *>
                arg as LazyListScope
                // For every section, rows are added in a fixed order: one header item, then one
                // item per video, then one footer item.
                val iterator = first.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val sectionContent = VideoSectionContent(next, 4)
                    arg.item(
                        null,
                        KeyFactory(9),
                        composableLambdaInstance(1950487510, true, sectionContent).lazyItem()
                    )
                    val list = next.videos
                    val size = list.size
                    // The same video list feeds both the key factory and the item content, so the
                    // key and content for position i come from the same video.
                    val keyFactory = VideoKeyFactory(2, list)
                    val itemContent = VideoItemContent(1, list, second)
                    arg.items(
                        size, null,
                        keyFactory,
                        unchecked(composableLambdaInstance(1229287273, true, itemContent))
                    )
                    arg.item(
                        null,
                        KeyFactory(10),
                        VideoListSingletons.sectionFooter
                    )
                }
                Unit
            }

            // Kinds 5-9, 12 and 13 are WorkManager's DAO insert lambdas: the DAO implementations keep their insert
            // adapters private, so each calls its DAO's public insert, which does the same write.
            5 -> {
                first as DependencyDao
                second as Dependency
                arg as SQLiteConnection
                first.insertDependency(second)
                Unit
            }

            6 -> {
                first as WorkProgressDao
                second as WorkProgress
                arg as SQLiteConnection
                first.insert(second)
                Unit
            }

            7 -> {
                first as SystemIdInfoDao
                second as SystemIdInfo
                arg as SQLiteConnection
                first.insertSystemIdInfo(second)
                Unit
            }

            8 -> {
                first as PreferenceDao
                second as Preference
                arg as SQLiteConnection
                first.insertPreference(second)
                Unit
            }

            9 -> {
                first as WorkNameDao
                second as WorkName
                arg as SQLiteConnection
                first.insert(second)
                Unit
            }

            10 -> {
                first as Data
                second as String
                val db = arg as SQLiteConnection
                // Stores the serialized Data in the output column of the workspec row with the
                // given id. The statement is closed in finally even if binding or stepping throws,
                // and an id with no row updates nothing without any error.
                val statement = db.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1,
                        Data.toByteArrayInternal(first))
                    statement.bindText(2, second)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            11 -> {
                first as WorkInfo.State
                second as String
                val db = arg as SQLiteConnection
                val statement = db.prepare("UPDATE workspec SET state=? WHERE id=?")
                val changes: Int
                try {
                    statement.bindInt(1,
                        WorkTypeConverters.stateToInt(first))
                    statement.bindText(2, second)
                    statement.step()

                    // Read right after step, so the count reflects this UPDATE. It becomes the
                    // branch's result, and 0 means no workspec row had that id.
                    changes = getTotalChangedRows(db)
                } finally {
                    statement.close()
                }
                changes
            }

            12 -> {
                first as WorkSpecDao
                second as WorkSpec
                arg as SQLiteConnection
                first.insertWorkSpec(second)
                Unit
            }

            13 -> {
                first as WorkTagDao
                second as WorkTag
                arg as SQLiteConnection
                first.insert(second)
                Unit
            }

            14 -> {
                first as SnackbarHostState
                second as CoroutineScope
                arg as ActionResult
                // Launches a coroutine on the given scope with the snackbar state and the result's
                // description. The lambda returns at once without waiting for it.
                second.launch(
                    block = CoroutineTask(first, arg.description, 22) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            15 -> {
                first as ArticleActivity
                second as Context
                arg as Int
                val intent = Intent(second, ArticleActivity::class.java)
                // Starts another ArticleActivity for the article id passed in, launched from the
                // captured activity instance.
                intent.putExtra("EXTRA_ARTICLE_ID", arg)
                first.startActivity(intent)
                Unit
            }

            16 -> {
                first as Forecast2
                val f = second as (Any?) -> Any?
                arg as MapItemType
                // Maps each MapItemType ordinal from 0 to 9 to one entry for the callback. The
                // branches built from optional data (video, notifications, share reference,
                // inshore id) call nothing when that value is null. An ordinal above 9 throws
                // NoWhenBranchMatchedException.
                when (arg.ordinal) {
                    0 -> first.video?.let {
                        f.invoke(VideoEntry(it))
                    }
                    1 -> f.invoke(MapWeatherForecastEntry(first.location.coordinate, null))
                    2 -> {
                        val n = first.location.notifications
                        if (n != null)
                            f.invoke(NotificationEntry(n))
                    }
                    3 -> {
                        val coordinate = first.location.coordinate
                        // Only whether an inshore id exists is passed on; an inshore object whose
                        // id is null counts as false.
                        val hasInshore = first.location.inshore?.id != null
                        f.invoke(PelneTroEntry(coordinate, hasInshore))
                    }
                    4 -> {
                        val coordinate = first.location.coordinate
                        f.invoke(
                            PoiMapEntry(coordinate)
                        )
                    }
                    5 -> {
                        val location = first.location
                        f.invoke(
                            CompareSpotEntry(
                                typeId = location.type,
                                entityName = location.name,
                                timezone = location.timezone,
                                entityId = location.id
                            )
                        )
                    }
                    6 -> f.invoke(SpotMapEntry(first.location.coordinate))
                    7 -> {
                        val shareReference2 = first.location.shareReference
                        if (shareReference2 != null)
                            f.invoke(ShareEntry(shareReference2))
                    }
                    // Requires a non-null inshore id, converted with toLong before the entry is
                    // built.
                    8 -> first.location.inshore?.id?.let {
                        f.invoke(CoastalPurchaseEntry(it.toLong()))
                    }
                    9 -> {
                        val location = first.location
                        f.invoke(
                            LocationEntry(
                                location.id,
                                location.type
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            17 -> {
                first as ExoPlayer
                second as MutableState<Boolean>
                arg as Context
                // Builds a new PlayerView bound to the captured player, with controls enabled, the
                // subtitle button shown and the VR button hidden, and returns the view itself.
                val playerView = PlayerView(arg, null, 0)
                playerView.setPlayer(first)
                playerView.setUseController(true)
                playerView.setShowSubtitleButton(true)
                playerView.setShowVrButton(false)
                playerView.setControllerVisibilityListener(
                    PlayerView.ControllerVisibilityListener { visibility ->
                        second.value = visibility == View.VISIBLE
                    }
                )
                playerView
            }

            18 -> {
                first as Ref.IntRef
                second as Ref.IntRef
                arg as MatchResult
                // Sets the start of the first match only once, using -1 as not yet set. The end is
                // moved past every later match, so matches at 3..5 and 10..12 leave the refs at 3
                // and 13. The empty string is returned for every match.
                if (first.element == -1) {
                    first.element = arg.range.first
                }
                second.element = arg.range.last + 1
                ""
            }

            19 -> {
                val file = first as File
                second as ProducerScope<Unit>
                // Signals only when the reported name equals this file's name. trySendBlocking
                // blocks the calling thread until the channel takes the value, rather than
                // dropping it.
                if ((arg as String) == file.name) {
                    second.trySendBlocking(Unit)
                }
                Unit
            }

            20 -> {
                first as AnimationTrack
                second as TrackEntry
                // Adds the entry and marks the track active before returning a disposer built from
                // the same track and entry.
                first.entries.add(second)
                first.active.value = true
                EffectDisposer(15, first, second)
            }

            21 -> {
                first as CoroutineScope
                second as ComposeStateHolder
                // With UNDISPATCHED, the sheet job runs on the current thread until its first
                // suspension before launch returns. The job itself is not returned; a NoOpHandle
                // is.
                first.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SheetAnimationJob(second, null)
                )
                NoOpHandle()
            }

            22 -> {
                first as ComposeStateHolder
                second as ListState
                // Registers the list state first, then returns a disposer built from the same
                // holder and list state.
                first.listeners.add(second)
                EffectDisposer(18, first, second)
            }

            23 -> {
                first as ComposeStateHolder
                second as ComposeStateHolder
                // Adds the second holder to the first holder's observers before building the
                // disposer from both.
                first.observers.add(second)
                EffectDisposer(16, first, second)
            }

            24 -> {
                first as ComposeStateHolder
                second as SearchMenuType
                // Unlike the neighbouring branches, nothing is added to the holder here; only the
                // disposer is created.
                EffectDisposer(17, first, second)
            }

            25 -> {
                first as () -> Any?
                second as (() -> Boolean)?
                arg as Resource
                // The action always runs, and before any close, even when the predicate then keeps
                // the resource open.
                first.invoke()
                // Closes when there is no predicate or the predicate allows it.
                if (second == null || second.invoke()) {
                    arg.close()
                }
                Unit
            }

            26 -> {
                val lifecycleOwner = first as Lifecycle
                second as LifecycleObserver
                // The observer is added right away; the returned handle holds the same lifecycle
                // and observer.
                lifecycleOwner.addObserver(second)
                DisposableHandle(lifecycleOwner, second, 2)
            }

            27 -> {
                first as FavoriteDaoImpl
                second as Favorite
                arg as SQLiteConnection
                // Inserts one favorite through the object in the DAO's invalidationTracker field,
                // on the connection passed in.
                first.invalidationTracker.insert(arg, second)
                Unit
            }

            28 -> {
                first as String
                second as List<Number>
                arg as SQLiteConnection
                val statement = arg.prepare(first)
                try {
                    // Binds each number, converted with toInt, to consecutive parameters starting
                    // at 1, so [7, 9] fills ?1=7 and ?2=9. An empty list binds nothing, and the
                    // statement still runs once.
                    var pos = 1
                    for (number in second) {
                        statement.bindInt(pos, number.toInt())
                        pos++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                first as FavoriteDaoImpl
                second as List<Favorite?>?
                arg as SQLiteConnection
                val __insertAdapterOfFavorite = first.invalidationTracker
                // A null list writes nothing, and null elements are skipped without stopping the
                // loop.
                if (second != null) {
                    // One statement serves the whole list and is closed by use. Under INSERT OR
                    // REPLACE, a favorite whose key already exists replaces the stored row.
                    arg.prepare(
                        "INSERT OR REPLACE INTO `Favorite` (`countryNumber`,`entityId`,`favoriteId`,`latitude`,`longitude`,`name`,`underName`,`order`,`type`) VALUES (?,?,?,?,?,?,?,?,?)").use { statement ->
                        val iterator = second.iterator()
                        while (iterator.hasNext()) {
                            val it = iterator.next()
                            if (it != null) {
                                __insertAdapterOfFavorite.bind(statement, it)
                                statement.step()
                                // Reset after each step so the same statement can be bound and run
                                // again for the next favorite.
                                statement.reset()
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}

/** A composable lambda handed on as the items' content through an unchecked cast (as app.lambdas.BranchLambda does). */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
