/*
 * Finds the AppCompatActivity that sits behind a Context.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

/**
 * Unwraps baseContext recursively and stops at the first activity; it returns null at a context
 * that is neither an activity nor a wrapper.
 */
fun Context.findActivity(): AppCompatActivity? =
        when (this) {
            is AppCompatActivity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
