/*
 * Chooses the drawer items by language.
 */
package com.zenvitix.marine.androidapp.utils

import com.zenvitix.marine.androidapp.enums.DrawerItem

import java.util.Locale

fun getDrawerEntries(language: String): Array<DrawerItem> =
    when (language) {
        // Only the language code "fr" matches; every other language gets all items except NEWS.
        Locale.FRENCH.language -> DrawerItem.values()
        else -> DrawerItem.values().filter { it != DrawerItem.NEWS }.toTypedArray()
    }
