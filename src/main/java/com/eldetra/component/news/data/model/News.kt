/*
 * Defines the read-only shape of one news entry, including optional latitude and longitude.
 */
package com.eldetra.component.news.data.model

import java.util.Date

interface News {
    val id: Int
    val pictureUrl: String
    val lastUpdate: Date
    val title: String
    val summary: String
    val pictureMode: PictureMode
    val lat: Double?
    val lon: Double?
}
