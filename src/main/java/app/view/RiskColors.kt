package app.view

/** The colours of the risk icons of [ViewMapUtils.riskIndicator], as packed ARGB longs. */
object RiskColors {
    /** Cloud cover: slate blue. */
    const val CLOUD = 0xFF6F8BA6L

    /** Storm risk: violet. */
    const val STORM = 0xFF8E44ADL
}
