package com.eldetra.component.map.data.network.model.parameters

import java.time.LocalDateTime
import com.google.gson.annotations.SerializedName

/**
 * Parametres de l'axe temporel [Timeline]
 * @param startDate date de debut affichable sur la frise des dates
 * @param premiumDate date premium
 * @param endDate date de fin affichable sur la frise des dates
 * @param displayDate date selectionne affiche entre [startDate] et [endDate]
 * @param primaryGranularity granularite principale
 * @param primaryLabelFormat format principale des dates pour l'affichage dans la frise des dates
 * @param primaryLabelGranularity granularité du label de la frise des dates
 * @param secondaryGranularity granularite secondaire
 * @param secondaryLabelFormat format secondaire des dates pour l'affichage dans la frise des dates
 * @param secondaryLabelGranularity granularité secondaire du label de la frise des dates
 * @param cursorGranularity granularité du curseur
 * @param cursorFormat format des dates pour l'affichage dans le curseur
 * @param play definit si la lecture automatique est active
 * @param playGranularity granularite d'avancement temporel de la lecture automatique
 * @param playSpeed vitesse de lecture automatique
 * @param markerNow definit si affichage du marqueur heure courante
 */
data class Timeline(
    @SerializedName("start_date")
    val startDate: LocalDateTime,
    @SerializedName("premium_date")
    val premiumDate: LocalDateTime?,
    @SerializedName("end_date")
    val endDate: LocalDateTime,
    @SerializedName("display_date")
    val displayDate: LocalDateTime,
    @SerializedName("primary_granularity")
    val primaryGranularity: Int,
    @SerializedName("primary_label_format")
    val primaryLabelFormat: String,
    @SerializedName("primary_label_granularity")
    val primaryLabelGranularity: Int,
    @SerializedName("secondary_granularity")
    val secondaryGranularity: Int,
    @SerializedName("secondary_label_format")
    val secondaryLabelFormat: String,
    @SerializedName("secondary_label_granularity")
    val secondaryLabelGranularity: Int,
    @SerializedName("cursor_granularity")
    val cursorGranularity: Int,
    @SerializedName("cursor_format")
    val cursorFormat: String,
    @SerializedName("play")
    val play: Boolean,
    @SerializedName("play_granularity")
    val playGranularity: Int,
    @SerializedName("play_speed")
    val playSpeed: Long,
    @SerializedName("marker_now")
    val markerNow: Boolean
)
