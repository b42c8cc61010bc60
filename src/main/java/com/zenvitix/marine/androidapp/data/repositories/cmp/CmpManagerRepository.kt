/*
 * Creates a consent manager and initialises it with the given context and app key as soon as the
 * repository is constructed.
 */
package com.zenvitix.marine.androidapp.data.repositories.cmp

import android.content.Context
import com.zenvitix.advertisingmanager.cmp.CmpManager

class CmpManagerRepository(context: Context, appKey: String) {
    val cmpManager = CmpManager()

    init {
        cmpManager.init(context, appKey)
    }
}
