// Stand-in for the consent SDK v3's mapper contract (AppConsent v3, not served by any registry): unlike the tree's
// core Mapper (core.model.mapper.Mapper, which takes a possibly missing F), it maps a present F.
package com.fenmelio.appconsentv3.core.model.mapper

interface Mapper<F, T> {
    fun mapFrom(from: F): T
}
