package weather

data class Alert2(
    val backgroundLevel: Int?,
    val alert: String?,
    val risk: String?,
    val target: AlertActionType?,
    val mapParameterIds: List<Any>?,
    val video: Video2?,
    val alertIconColor: i2.v_2?,
    val riskIconColor: i2.v_2?
) {
    /**
     * Supplies fixed alert and risk texts, backgroundLevel 1 and a MAP target, with no map
     * parameters or video. Only the two icon colours vary.
     */
    constructor(alertIconColor: i2.v_2?, riskIconColor: i2.v_2?) : this(
        1,
        "Avis de coup de vent.",
        "Risque Météo Moderé : Vents et Rafales",
        AlertActionType.MAP,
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
