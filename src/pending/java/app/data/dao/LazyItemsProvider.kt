package app.data.dao

import app.composable.ComposableLambdaFactory
import app.coroutine3.Composer
import app.foundation.WindGustInfo
import app.lazylayout.ItemProvider
import app.lazylayout.PinnableItems

    class LazyItemsProvider(
        val owner: ListScrollState,
        val source: CompareSpotDetailPage,
        val interval: CoastalBulletinRequest,
        val keyLayout: androidx.compose.foundation.lazy.layout.c_2
    ) : ItemProvider {

        override fun getItemCount(): Int = source.intervals().size
        override fun getType(index: Int) = source.typeAt(index)
        override fun getIndexOf(key: Any) = keyLayout.a(key)

        override fun getKey(index: Int): Any {
            // The index is shifted by keyLayout.c first. An index outside that list yields null,
            // and the key then comes from source.
            val mapping = keyLayout.b.getOrNull(index - keyLayout.c)
            return mapping ?: source.keyAt(index)
        }

        override fun Item(index: Int, key: Any, composer: Composer, changed: Int) {
            composer.startRestartGroup(-462424778)
            // Each argument sets one of two bits: index 4 or 2, key 32 or 16, and this 256 or 128.
            var flags = (composer.changedInt(index).let { if (it) 4 else 2 }) or changed or (composer.changedInstance(key).let { if (it) 32 else 16 })
            flags = flags or (composer.changed(this).let { if (it) 256 else 128 })
            // 147 is 1 + 2 + 16 + 128. A value of 146 means index, key and this are all unchanged
            // and bit 1 is clear, so the group may skip.
            val skipNeeded = ((flags and 147) != 146)

            if (composer.shouldExecute(flags and 1, skipNeeded)) {
                PinnableItems.pinnableItem(key, index, owner.pinnedItems, ComposableLambdaFactory.rememberLambda(-824725566, ItemContentLambda(index, 0, this), composer), composer, (flags shr 3 and 14) or 3072 or (flags shl 3 and 112))
            } else {
                composer.skipToGroupEnd()
            }

            // On recomposition the item restarts with the original changed value.
            composer.endRestartGroup()?.let { updateScope -> updateScope.block = WindGustInfo(this, index, key, changed, 8) }
        }

        /**
         * Only source is compared, so providers over the same source are treated as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is LazyItemsProvider && source == other.source
        }

        override fun hashCode(): Int = source.hashCode()
    }
