@file:Suppress("UNCHECKED_CAST")

package app.search

import android.content.Context
import android.location.Location
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.lambdas.SwitchFunction2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.search2.SearchParameters
import app.search2.SearchScreenLambda
import app.search2.SearchState
import app.searchresult.SearchResultEntry
import app.ui.SearchMenuType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

/** Composables of the search screens, for the callers that pass their Composer explicitly. */
object SearchScreens {

    /** The icon of the search screen's close button: a cross (ComposeLambda 3's icon button). */
    @JvmField
    val LambdaPrimary: ComposableLambda = composableLambdaInstance(-1040374615, false) { c: androidx.compose.runtime.Composer, _: Int ->
        c.invokeComposable { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, null) }
    }

    private val tertiaryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    /** The label of a dialog's dismiss button ("OK"). */
    @JvmField
    val LambdaTertiary: ComposableLambda = composableLambdaInstance(-1040374617, false, tertiaryLabel)

    /** A bar with a close button ([onClose]) at the start and a share button ([onShare]) at the end. */
    @JvmStatic
    fun CloseAndShareBar(onClose: Function0<*>, onShare: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1722540262)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (composer.changedInstance(onClose)) 4 else 2)
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onShare)) 32 else 16)
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            composer.invokeComposable {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    IconButton(onClick = { onClose.invoke() }) { Icon(Icons.Filled.Close, contentDescription = null) }
                    IconButton(onClick = { onShare.invoke() }) { Icon(Icons.Filled.Share, contentDescription = null) }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(CreateSpotDialogContent(onClose, onShare, 1) as Function2<Composer, Int, Unit>)
    }

    /**
     * The place search: a top bar with a back arrow (opened from the search bar, the comparator or the alerts) and the
     * query field, the mode's [actions] under it; the view model's results under it (the last searches while nothing is
     * typed, a "no result" row when a search finds none) and the [footer] after them. Typing runs the view model's
     * search (tide places only when opened for the tides), around [latitude]/[longitude] when the screen was opened at
     * a position; a tap on a result posts NavigateToDetailAction on the view model's liveEvent, after it joins the
     * recent searches; a failed search shows the no-connection screen, whose tap searches again. The top bar is
     * [ShowSearchLayer].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun NearbySearchScreen(
        viewModel: SearchViewModel,
        fromWhere: SearchMenuType,
        actions: Function3<*, *, *, *>?,
        footer: ComposableLambda,
        latitude: Double?,
        longitude: Double?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1284522070)
        composer.invokeComposable {
            val location = remember(latitude, longitude) {
                if (latitude != null && longitude != null) Location("").apply { this.latitude = latitude; this.longitude = longitude } else null
            }
            var query by rememberSaveable { mutableStateOf("") }
            val isTides = fromWhere == SearchMenuType.TIDE
            LaunchedEffect(location, isTides) {
                viewModel.searchFlow.value = SearchParameters(location, query, listOf(), isTides)
            }
            val results by viewModel.results.observeAsState()
            val loading by viewModel.loading.observeAsState(false)
            val error by viewModel.error.observeAsState(false)
            val state = remember { mutableStateOf(SearchState(null, null, listOf())) }
            results?.let { state.value = it }
            val onItemClick: (SearchResultEntry) -> Unit = remember(viewModel) {
                { entry -> viewModel.liveEvent.value = NavigateToDetailAction(entry.result) }
            }
            Column(Modifier.fillMaxSize()) {
                val titleField: @Composable () -> Unit = {
                    TextField(
                        value = query,
                        onValueChange = {
                            query = it
                            viewModel.searchFlow.value = SearchParameters(location, it, listOf(), isTides)
                        },
                        placeholder = { Text(stringResource(if (isTides) R.string.rechercher_un_lieu_de_marees else R.string.home_search_hint)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                val title = rememberComposableLambda(-1764235183, true, titleField)
                ShowSearchLayer(loading == true, fromWhere, actions, title, currentComposer, 0)
                val current = state.value
                val showResults = current.items.isNotEmpty()
                val showHeader = !current.query.isNullOrBlank()
                // A failed search shows the no-connection screen (app.lambdas.SwitchFunction2 kind 8), whose tap searches again.
                val noConnexion = remember(viewModel) { SwitchFunction2(viewModel, 8) }
                if (error == true) rememberComposableLambda(-1284522071, true, noConnexion).invoke(currentComposer, 0)
                else LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                    SearchScreenLambda(showHeader, showResults, state, viewModel, onItemClick, footer).invoke(this)
                }
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            NearbySearchScreen(viewModel, fromWhere, actions, footer, latitude, longitude, c, changed or 1)
        }
    }

    /**
     * The search screen's top bar: [title] (the query field), a back arrow where the screen was opened from the search
     * bar, the comparator or the alerts (it goes back as the system's back does); under it the mode's [actions], a
     * content given a Modifier (app.ui.SearchLambdaDispatcher kind 0: the inland places button), and a progress bar
     * while [loading].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun ShowSearchLayer(loading: Boolean, fromWhere: SearchMenuType, actions: Function3<*, *, *, *>?, title: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1590447414)
        composer.invokeComposable {
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            Column(Modifier.fillMaxWidth()) {
                TopAppBar(
                    title = { title.invoke(currentComposer, 0) },
                    navigationIcon = {
                        if (fromWhere == SearchMenuType.SEARCH_BAR || fromWhere == SearchMenuType.COMPARATOR || fromWhere == SearchMenuType.ALERTS) {
                            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                )
                actions?.modifierContent()?.invoke(Modifier, currentComposer, 0)
                if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
        composer.endRestartGroup()?.updateScope(WrapperLambda(loading, fromWhere, actions, title, 0) as Function2<Composer, Int, Unit>)
    }

    /**
     * The search screen's content for results the caller holds: the top bar ([ShowSearchLayer]: [title], the back
     * arrow by [fromWhere], the mode's [actions], progress while the view model loads), then [items] (the
     * SearchResultEntry rows) in [listState], with the "no result" row when [query] finds none; a tap on a result
     * posts NavigateToDetailAction on the view model's liveEvent, after it joins the recent searches. The state
     * carries [query] and the position [latitude]/[longitude] the search ran around. [isCompact] and [context] only go
     * back into the restart (app.search.AlertContentLambda).
     */
    @JvmStatic
    fun SearchContent(
        viewModel: SearchViewModel,
        fromWhere: SearchMenuType,
        items: List<*>,
        isCompact: Boolean,
        listState: LazyListState,
        context: Context,
        actions: Function3<*, *, *, *>?,
        title: ComposableLambda,
        query: String,
        latitude: Double?,
        longitude: Double?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1027389127)
        composer.invokeComposable {
            val location = remember(latitude, longitude) {
                if (latitude != null && longitude != null) Location("").apply { this.latitude = latitude; this.longitude = longitude } else null
            }
            @Suppress("UNCHECKED_CAST")
            val state = remember(query, location, items) { mutableStateOf(SearchState(query, location, items as List<SearchResultEntry>)) }
            val loading by viewModel.loading.observeAsState(false)
            val onItemClick: (SearchResultEntry) -> Unit = remember(viewModel) {
                { entry -> viewModel.liveEvent.value = NavigateToDetailAction(entry.result) }
            }
            Column(Modifier.fillMaxSize()) {
                ShowSearchLayer(loading == true, fromWhere, actions, title, currentComposer, 0)
                LazyColumn(Modifier.fillMaxWidth().weight(1f), state = listState) {
                    SearchScreenLambda(query.isNotBlank(), items.isNotEmpty(), state, viewModel, onItemClick, emptyFooter).invoke(this)
                }
            }
        }
        composer.endRestartGroup()?.updateScope(
            AlertContentLambda(viewModel, fromWhere, items, isCompact, listState, context, actions, title, query, latitude, longitude, changed)
                as Function2<Composer, Int, Unit>
        )
    }

    private val emptyFooter: ComposableLambda = composableLambdaInstance(-1027389128, false) { _: Composer, _: Int -> }

    // A content lambda taking a Modifier (a ComposableLambda) as its function type: a plain checkcast, where a cast to
    // a function type would check the arity, which a ComposableLambda reports as 2.
    private fun Any.modifierContent(): Function3<Modifier, Composer, Int, Unit> = uncheckedCast(this)

    private fun <T> uncheckedCast(value: Any): T = value as T
}
