/*
 * Reads one weather unit for a selector by taking the first value of the store's data through
 * SwitchingFlow with a selector-derived tag, then converting that integer code.
 */
package app.coroutines

import app.ui.SwitchingFlow
import app.units.WeatherUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CollectFirstValue(
    private val source: DataStoreHolder,
    private val selector: Int,
) : suspend (CoroutineScope) -> WeatherUnit? {
    override suspend operator fun invoke(scope: CoroutineScope): WeatherUnit? {

        // Selector 2 gives tag 8; any selector outside 0 to 4 gives 11.
        val tag = when (selector) {
            0 -> 6
            1 -> 7
            2 -> 8
            3 -> 9
            4 -> 10
            else -> 11
        }

        val state = SwitchingFlow(source.dataStore.data, tag).first()

        return WeatherUnit.fromCode(state as Int)
    }
}
