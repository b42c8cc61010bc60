/*
 * Builds the user-agent string by inserting the version into a string resource.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.res.Resources
import com.zenvitix.marine.core.R

fun getUserAgent(resources: Resources, version: String): String =
    resources.getString(R.string.user_agent, version)
