/*
 * Supplies the content of a draggable favorite row. It remembers an action built from the
 * selected-favorites list, the favorite and the results listener, and passes that action on with
 * the state and the favorite.
 */
package favorites

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.compose.ResultsCallback
import app.dradalin.DradaLinState

import callbacks.FavoriteLambdas

import com.google.ads.interactivemedia.v3.impl.f_2
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl

import androidx.compose.foundation.layout.ColumnScope

import androidx.compose.runtime.Composer

class DraggableFavoriteItem(
    @JvmField val callback: DradaLinState?,
    @JvmField val favorite: FavoriteImpl?,
    @JvmField val selectedFavorites: SnapshotStateList<*>?,
    @JvmField val listener: ResultsCallback?,
) : Function4<ColumnScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, isSelected: Boolean, composer: Composer, i: Int) {
        // The body is skipped only when the masked bits equal 128 and the composer is skipping.
        if ((i and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1025984869)
            val list = selectedFavorites
            val listChanged = composer.changed(list)
            val item = favorite
            // Boolean or does not short-circuit, so every input is compared on each pass and the
            // slot table stays aligned across compositions.
            val itemChanged = listChanged or composer.changedInstance(item)
            val results = listener
            val invalid = itemChanged or composer.changed(results)
            var remembered = composer.rememberedValue()
            // Rebuild the action callback only when one of its inputs changed
            if (invalid || remembered === Composer.Empty) {
                remembered = FavoriteLambdas(list, 1, item, results)
                composer.updateRememberedValue(remembered)
            }
            val action = remembered as Function1<*, *>
            composer.endReplaceGroup()
            f_2.b(null, callback, favorite, action, composer, 0)
        }
    }
}
