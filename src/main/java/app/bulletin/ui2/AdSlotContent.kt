package app.bulletin.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import weather.AdRequest
import weather.Forecast2

/**
 * The tabbed bulletin's in-list ad slot (the Forecast2 form of [SectionContent], LazyColumnContentLambda kind 1,
 * handed to ButtonContent): [content] draws the rectangle slot for [forecast]'s targeting. Every [variant] does
 * the same.
 */
class AdSlotContent(
    @JvmField val content: ComposableLambda,
    @JvmField val forecast: Forecast2,
    @JvmField val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(AdRequest.PAVE, forecast.targeting, composer, 0)
        }
    }
}
