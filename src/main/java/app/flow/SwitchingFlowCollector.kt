// The paging and DataStore classes below are the libraries' internal ones, whose flow steps this
// collector runs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.flow

import androidx.paging.MulticastedPagingData
import app.editorial.EntityInfo
import app.util3.AppUtils
import com.zenvitix.marine.data.network.models.users.account.Message
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.database.model.Search
import androidx.datastore.core.Final
import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.datastore.core.State as DataStoreState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Maps each upstream value and forwards the result to [downstream];
 * [kind] selects which mapping is applied.
 */
class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Applies one fixed mapping per collector: on each call it reads kind, casts the value to the
     * type that mapping expects, derives the result and emits it to downstream, so each emit
     * suspends until downstream has taken the value. Because kind never changes, every value of
     * one flow goes through the same branch. A value of the wrong type makes the cast throw
     * ClassCastException, which ends collection. Kinds 14 and 22 can skip a value; every other
     * branch emits one value per upstream value or throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val in_ = value as Map<*, *>
                // Each value list is copied with toList, so downstream gets new lists under the
                // same keys, for example {a=[p1, p2]} becomes {a=[p1, p2]} with a fresh list; a
                // value that is not a List throws inside the lambda.
                val out = in_.map { (key, posts) -> key to (posts as List<*>).toList() }.toMap()
                downstream.emit(out)
            }
            1 -> {
                val posts = value as List<*>
                // Kinds 1 to 7 all do the same thing: they emit a shallow copy of the list in the
                // same order, and an empty list gives an empty list.
                val out = posts.toList()
                downstream.emit(out)
            }
            2 -> {
                val posts = value as List<*>
                val out = posts.toList()
                downstream.emit(out)
            }
            3 -> {
                val userRefs = value as List<*>
                val out = userRefs.toList()
                downstream.emit(out)
            }
            4 -> {
                val userRefs = value as List<*>
                val out = userRefs.toList()
                downstream.emit(out)
            }
            5 -> {
                val userRefs = value as List<*>
                val out = userRefs.toList()
                downstream.emit(out)
            }
            6 -> {
                val userRefs = value as List<*>
                val out = userRefs.toList()
                downstream.emit(out)
            }
            7 -> {
                val userRefs = value as List<*>
                val out = userRefs.toList()
                downstream.emit(out)
            }
            8 -> {
                val user = value as UserData
                // Kinds 8, 9, 11, 16 and 17 emit only the id, so downstream gets the id and none
                // of the other UserData fields.
                val out = user.id
                downstream.emit(out)
            }
            9 -> {
                val user = value as UserData
                val out = user.id
                downstream.emit(out)
            }
            10 -> {
                val appData = value as ApplicationData
                // Kinds 10 and 21 both emit fcmRegistrationId from ApplicationData as it stands,
                // with no other change.
                val out = appData.fcmRegistrationId
                downstream.emit(out)
            }
            11 -> {
                val user = value as UserData
                val out = user.id
                downstream.emit(out)
            }
            12 -> {
                val user = value as UserData
                val out = user.mail
                downstream.emit(out)
            }
            13 -> {
                val shared = value as MulticastedPagingData<*>
                // Collection of the cached events is wrapped so that trackStart runs when
                // collection begins. trackCompletion runs when it ends normally, fails or is
                // cancelled. Both receivers are taken from parent, not from shared. The library's
                // asPagingData builds exactly that from its private event cache.
                val out = shared.asPagingData()
                downstream.emit(out)
            }
            14 -> {
                val entry = value as Pair<*, *>
                val out = entry.second
                // A pair whose second element is null emits nothing, so (k, null) is dropped and
                // downstream only ever sees non-null second elements.
                if (out != null) downstream.emit(out)
            }
            15 -> {
                val favorites = value as List<Favorite>
                // Each Favorite becomes one FavoriteImpl in the same order; entityId is turned
                // into a string, and the label, circle icon and color come from AppUtils lookups
                // on type, which is also passed on unchanged.
                val out = favorites.map { favorite ->
                    FavoriteImpl(
                        favorite.entityId.toString(),
                        AppUtils.entityTypeLabelRes(favorite.type),
                        favorite.name,
                        favorite.underName,
                        AppUtils.entityTypeCircleIconRes(favorite.type),
                        AppUtils.entityTypeColorRes(favorite.type),
                        favorite.type,
                        favorite.favoriteId,
                        favorite.countryNumber,
                        favorite.latitude,
                        favorite.longitude,
                    )
                }
                downstream.emit(out)
            }
            16 -> {
                val user = value as UserData
                val out = user.id
                downstream.emit(out)
            }
            17 -> {
                val user = value as UserData
                val out = user.id
                downstream.emit(out)
            }
            18 -> {
                val user = value as UserData
                // Kind 18 emits favoritesVersion and kind 19 emits hasSubscriptions, each read
                // straight from the UserData value.
                val out = user.favoritesVersion
                downstream.emit(out)
            }
            19 -> {
                val user = value as UserData
                val out = user.hasSubscriptions
                downstream.emit(out)
            }
            20 -> {
                val preferences = value as DataStoreState<*>
                // Only Data carries a value to emit; a ReadException state rethrows its stored
                // exception so the read failure reaches the collector, and Final or UnInitialized
                // throw IllegalStateException instead of emitting.
                val out = when (preferences) {
                    is ReadException -> throw preferences.readException
                    is Data -> preferences.value
                    is Final, is UnInitialized ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(out)
            }
            21 -> {
                val appData = value as ApplicationData
                val out = appData.fcmRegistrationId
                downstream.emit(out)
            }
            22 -> {
                // This acts as a type filter: values that are not a Message, null included, are
                // skipped without error.
                if (value is Message) downstream.emit(value)
            }
            else -> {
                val searches = value as List<Search>
                // Any kind outside 0 to 22, negative ones included, lands here; each Search
                // becomes one SearchResultImpl in order, with id turned into a string and
                // entityType resolved through EntityType.get and wrapped in EntityInfo, and
                // longitude passed before latitude.
                val out = searches.map { search ->
                    SearchResultImpl(
                        search.id.toString(),
                        EntityInfo(EntityType.get(search.entityType)),
                        search.name,
                        search.relatedEntityName,
                        search.longitude,
                        search.latitude,
                        search.isTide,
                        search.timeZone,
                    )
                }
                downstream.emit(out)
            }
        }
    }
}
