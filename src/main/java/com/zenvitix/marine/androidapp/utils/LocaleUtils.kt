/*
 * Picks a Country from the device's default language.
 */
package com.zenvitix.marine.androidapp.utils

import com.zenvitix.marine.androidapp.utils.Country.*

import java.util.Locale

/**
 * Only the language code counts, so fr-CA maps to FRENCH; unmatched languages fall back to
 * ENGLISH.
 */
val currentCountry get() =
        Locale.getDefault().language.let {
            when {
                it == Locale.FRENCH.language -> FRENCH
                it == Locale.ITALIAN.language -> ITALIAN
                it == "es" -> SPANISH
                it == Locale.GERMANY.language -> GERMAN
                it == "pt" -> PORTUGUESE
                else -> ENGLISH
            }
        }
