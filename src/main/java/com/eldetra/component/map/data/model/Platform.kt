/*
 * Maps each device form, phone or tablet, to its string identifier.
 */
package com.eldetra.component.map.data.model

enum class Platform(val id: String) {
    PHONE("android"),
    TABLET("androidtab"),
}
