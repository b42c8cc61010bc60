package weather

data class Alert2(
    val backgroundLevel: Int?,
    val alert: String?,
    val risk: String?,
    val target: AlertActionType?,
    val mapParameterIds: List<Any>?,
    val video: Video2?,
    val alertIconColor: androidx.compose.ui.graphics.Color?,
    val riskIconColor: androidx.compose.ui.graphics.Color?
) {
    /**
     * Supplies fixed alert and risk texts, backgroundLevel 1 and a FORECAST target, with no map
     * parameters or video. Only the two icon colours vary.
     */
    constructor(alertIconColor: androidx.compose.ui.graphics.Color?, riskIconColor: androidx.compose.ui.graphics.Color?) : this(
        1,
        "Avis de coup de vent.",
        "Risque Météo Moderé : Vents et Rafales",
        AlertActionType.FORECAST,
        null,
        null,
        alertIconColor,
        riskIconColor
    )

    override fun toString(): String =
        "Alert(backgroundLevel=$backgroundLevel, alert=$alert, risk=$risk, target=$target, " +
                "mapParameterIds=$mapParameterIds, video=$video, alertIconColor=$alertIconColor, " +
                "riskIconColor=$riskIconColor)"
}
