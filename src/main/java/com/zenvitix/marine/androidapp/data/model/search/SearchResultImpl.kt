/*
 * Holds one search hit: display names, coordinates, entity type, tide availability and time zone.
 */
package com.zenvitix.marine.androidapp.data.model.search

import entity.EntityTypeItem

data class SearchResultImpl(
        val id: String,
        val entityType: EntityTypeItem,
        val name: String,
        val underName: String,
        val longitude: Double,
        val latitude: Double,
        val hasTides: Boolean,
        val timeZone: String
)
