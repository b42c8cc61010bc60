package com.fenmelio.appconsent.core.model.mapper

/**
 * Transforms a [F] (possibly missing) into a [T].
 */
interface Mapper<F, T> {
    fun mapFrom(from: F?): T
}
