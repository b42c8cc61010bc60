package com.google.ads.interactivemedia.v3.impl

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.content.ProfileLambda
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

/** R8-merged app composables under an ad-SDK class name, called with an explicit Composer. */
object f_2 {

    /**
     * One section of the user-navigation screen: its [title] over its [items], [columns] entries a row, each entry
     * drawn by [content] (scope, item, composer, changed).
     */
    @JvmStatic
    fun n(
        modifier: Modifier?,
        title: String,
        items: List<*>,
        columns: Int,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            Column(
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                for (row in items.chunked(columns.coerceAtLeast(1))) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        val scope: RowScope = this
                        for (item in row) {
                            Box(Modifier.weight(1f)) { content.invoke(scope, item, currentComposer, 0) }
                        }
                        // A short last row keeps the entries' width.
                        repeat(columns - row.size) { Box(Modifier.weight(1f)) {} }
                    }
                }
            }
        }
    }

    /**
     * The interactive map's fallback popup: while [visible], that of [fallBack] (app.content.ProfileLambda kind 5),
     * both of its buttons running [onDismiss]; nothing without a fallback.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun i(fallBack: Any?, visible: Boolean, onDismiss: () -> Unit) {
        if (fallBack != null) {
            AnimatedVisibility(visible, content = ProfileLambda(5, fallBack, onDismiss) as @androidx.compose.runtime.Composable AnimatedVisibilityScope.() -> Unit)
        }
    }

    /**
     * A favorite's row in the editable favorites list: its drawable (tinted), its name over its
     * under-name, a delete button that hands the favorite to [onRemove], and a drag handle.
     * [dragState] is the list's drag state (the row itself does not read it).
     */
    @JvmStatic
    fun b(modifier: Modifier?, dragState: Any?, favorite: FavoriteImpl?, onRemove: Function1<*, *>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1873461245)
        composer.invokeComposable {
            Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (favorite != null && favorite.drawableId != 0) {
                    Image(
                        painterResource(favorite.drawableId), null, Modifier.size(24.dp),
                        colorFilter = if (favorite.drawableTint != 0) ColorFilter.tint(Color(favorite.drawableTint)) else null,
                    )
                }
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(favorite?.name.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                    if (!favorite?.underName.isNullOrEmpty()) Text(favorite!!.underName, style = MaterialTheme.typography.bodySmall)
                }
                @Suppress("UNCHECKED_CAST")
                IconButton({ (onRemove as (Any?) -> Any?).invoke(favorite) }) { Icon(Icons.Filled.Delete, null) }
                Icon(Icons.Filled.DragHandle, null)
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * The alert unit picker of the alert configuration: a card with the selected unit's symbol that calls
     * [onShowBottomSheet]; while [showSheet] is true, a bottom sheet lists [units] (their symbols), a tap handing the
     * unit to [onSelect], and dismissing it calls [onDismiss]. (Its twins for categories and parameters are glide
     * c_2.AlertCategoryBottomSheet and leanback d_2.k.)
     */
    @JvmStatic
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun m(
        units: List<*>,
        selection: alerts.model.AlertUnit?,
        showSheet: Boolean,
        onShowBottomSheet: () -> Unit,
        onDismiss: () -> Unit,
        onSelect: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1562417203)
        composer.invokeComposable {
            androidx.compose.material3.Card(onShowBottomSheet, Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
                Text(selection?.symbol.orEmpty(), Modifier.padding(16.dp))
            }
            if (showSheet) {
                androidx.compose.material3.ModalBottomSheet(onDismiss, sheetState = androidx.compose.material3.rememberModalBottomSheetState()) {
                    units.forEach { unit ->
                        Text(
                            (unit as alerts.model.AlertUnit).symbol,
                            Modifier.fillMaxWidth().clickable { onSelect(unit) }.padding(16.dp)
                        )
                    }
                }
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ -> m(units, selection, showSheet, onShowBottomSheet, onDismiss, onSelect, c, changed or 1) }
    }

    /** [value] (a date, a time or a date-time) written in [format]'s pattern, in the default locale. */
    @JvmStatic
    fun B(value: java.time.temporal.TemporalAccessor, format: formatting.TimeFormat): String =
        java.time.format.DateTimeFormatter.ofPattern(format.pattern).format(value)

    /**
     * The ad engine's stored tracking requests ([storedRequests], "" when none) with [request] appended,
     * as a JSON array (TrackingRequestsTask stores the result).
     */
    @JvmStatic
    fun p(storedRequests: String?, request: com.soltebex.util.analytics.TrackingRequestFactory): String {
        val requests = try {
            if (storedRequests.isNullOrEmpty()) org.json.JSONArray() else org.json.JSONArray(storedRequests)
        } catch (e: org.json.JSONException) {
            org.json.JSONArray()
        }
        val entry = org.json.JSONObject()
        entry.put("appId", request.appId)
        entry.put("trackingUrl", request.trackingUrl)
        entry.put("adUnitId", request.adUnitId)
        entry.put("length", request.length)
        requests.put(entry)
        return requests.toString()
    }
}
