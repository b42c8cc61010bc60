package app.ephemeris

import com.zenvitix.marine.androidapp.R

/**
 * Moon phase of an ephemeris day: the web service's phase code (1..8), its label and its icon.
 * Codes outside 1..8 map to [Neutral] (see LocationForecastMapper).
 */
sealed class MoonPhase(val phase: Int, val label: Int, val image: Int) {
    object NewMoon : MoonPhase(1, R.string.ephemeris_new_moon, R.drawable.ic_new_moon)
    object WaxingCrescent : MoonPhase(2, R.string.ephemeris_crescent_moon, R.drawable.ic_waxing_crescent)
    object FirstQuarter : MoonPhase(3, R.string.ephemeris_quarter_moon, R.drawable.ic_first_quarter)
    object WaxingGibbous : MoonPhase(4, R.string.ephemeris_gibbous_moon, R.drawable.ic_waxing_gibbous)
    object FullMoon : MoonPhase(5, R.string.ephemeris_full_moon, R.drawable.ic_full_moon)
    object WaningGibbous : MoonPhase(6, R.string.ephemeris_waning_gibbous_moon, R.drawable.ic_waning_gibbous)
    object ThirdQuarter : MoonPhase(7, R.string.ephemeris_last_quarter_moon, R.drawable.ic_third_quarter)
    object WaningCrescent : MoonPhase(8, R.string.ephemeris_waning_crescent_moon, R.drawable.ic_waning_crescent)

    /** Unknown phase code: shown as a new moon (the resources hold no label or icon of its own). */
    object Neutral : MoonPhase(0, R.string.ephemeris_new_moon, R.drawable.ic_new_moon)

    companion object {
        /** The eight known phases, in code order ([Neutral] is not among them). */
        val all: List<MoonPhase> by lazy {
            listOf(NewMoon, WaxingCrescent, FirstQuarter, WaxingGibbous, FullMoon, WaningGibbous, ThirdQuarter, WaningCrescent)
        }
    }
}
