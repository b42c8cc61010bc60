/*
 * Composes one row of a paged list for a given index. It first tells the paging presenter about
 * the access: it sets inGetItem, records the index, logs, sends an access hint and touches
 * storage. Then it reads the item from the snapshot. Rows whose index is in keyedIndices get a
 * header and a divider inside their own group, followed by the clickable padded item and a
 * trailing divider. An index outside the buffer size throws IndexOutOfBoundsException.
 */
package app.paging.ui

import actions.ItemAction
import android.os.Build
import android.util.Log
import app.editorial.TimedEntry
import app.dispatch.ClickableHelper
import kotlinx.coroutines.flow.update
import layout.Padding
import lazylist.ItemScope
import material.Dividers
import app.coroutine.ModifierCompanion
import paging.PagedList
import pagingui.PagingState
import runtime.GroupComposer
import runtime.StateHolder

class PagingItemsContent(
    val pagingState: PagingState,
    val keyedIndices: IntArray,
    val showPlaceholder: Boolean,
    val itemFactory: (Int) -> Unit
) : Function4<ItemScope, Int, GroupComposer, Int, Unit> {

    override fun invoke(items: ItemScope, index: Int, composer: GroupComposer, changed: Int) {
        var flags = changed
        // Record whether the index changed since the last composition
        if ((flags and 0x70) == 0) {
            // The value 32 marks a changed index and 16 an unchanged one, so the skip test below
            // can read a definite state.
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The group is skipped only when the masked flags equal 144 and the composer allows
        // skipping; otherwise the row is recomposed.
        if ((flags and 0x2d1) != 144 || !composer.canSkip()) {
            val holder = pagingState.presenter
            holder.inGetItem.update { true }
            holder.accessed = true
            holder.lastAccessedIndex = index

            if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                Log.v("Paging", "Accessing item index[" + index + "]", null)
            }
            val hintReceiver = holder.hintReceiver
            if (hintReceiver != null) {
                hintReceiver.accessHint(holder.pageBuffer.hintFor(index))
            }
            val buffer = holder.pageBuffer
            if (index >= 0) {
                if (index < buffer.size()) {
                    // For example, with size 10, 2 placeholders before and 5 data items, index 4
                    // maps to storage 2 and is loaded. Index 8 maps to 6 and skips the storage
                    // read. Index 10 throws.
                    val storageIndex = index - buffer.placeholdersBefore
                    if (storageIndex >= 0 && storageIndex < buffer.dataCount) {
                        buffer.getFromStorage(storageIndex)
                    }
                    // The inGetItem flag is cleared before the item is read, so a null item that
                    // returns early still leaves it reset.
                    holder.inGetItem.update { false }
                    val item = ((pagingState.itemSnapshot as StateHolder).value as PagedList).get(index) as TimedEntry?
                        ?: return
                    composer.startGroup(-1052357272)
                    if (keyedIndices.contains(index)) {
                        // The change bits for index are shifted down into the header's own
                        // argument position.
                        CoastalBulletinRequest.keyedItemHeader.invoke(index, composer, (flags shr 3) and 0xe)
                        Dividers.divider(null, 0f, 0L, composer, 0, 7)
                    }
                    composer.endGroup(false)
                    com.bumptech.glide.d_2.k(
                        Padding.symmetric(
                            ClickableHelper.clickable(ModifierCompanion.INSTANCE, ItemAction(itemFactory, item, 1)),
                            20f, 10f
                        ),
                        item,
                        showPlaceholder,
                        composer,
                        0
                    )
                    Dividers.divider(null, 0f, 0L, composer, 0, 7)
                    return
                }
            }
            // Negative indices also reach this throw, because they fail the first check.
            throw IndexOutOfBoundsException("Index: " + index + ", Size: " + buffer.size())
        }
        composer.skipGroup()
    }
}
