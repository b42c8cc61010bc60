/*
 * Formats the user agent string resource with the given version.
 */
package com.zenvitix.marine.core.utils

import android.content.res.Resources
import com.zenvitix.marine.core.R

fun getUserAgent(resources: Resources, version: String): String {
    return resources.getString(R.string.user_agent, version)
}
