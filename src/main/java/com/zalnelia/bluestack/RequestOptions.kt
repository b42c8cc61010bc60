/*
 * Collects ad-request targeting options and builds one MNGPreference from them when the object is
 * constructed.
 */
package com.zalnelia.bluestack

import android.content.Context
import android.location.Location
import com.soltebex.util.MNGGender
import com.soltebex.util.MNGPreference

class RequestOptions(
    context: Context,
    adChoicePosition: Int = 0,
    age: Int = -1,
    consentFlag: Int = 0,
    location: Location? = null,
    language: String? = null,
    keyword: String? = null,
    contentUrl: String? = null,
    gender: MNGGender = MNGGender.MNGGenderUnknown
) {
    /**
     * Built once, so later use of RequestOptions cannot change these values; location is stored
     * together with consentFlag and context.
     */
    private var mngPreference = MNGPreference().apply {
        setAge(age)
        setLocation(location, consentFlag, context)
        setLanguage(language)
        setKeyword(keyword)
        setContentUrl(contentUrl)
        setGender(gender)
        setAdChoicePosition(adChoicePosition)
    }

    /**
     * Returns the same instance on each call.
     */
    fun toMNGPreference(): MNGPreference = mngPreference
}
