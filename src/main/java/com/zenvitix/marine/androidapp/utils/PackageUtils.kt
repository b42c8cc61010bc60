/*
 * Holds a package name constant and a PackageManager check for whether a package is installed.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.pm.PackageManager

const val PACKAGE_NAME_BLOC_MARINE = "com.eldetra.blocmarine.androidapp"

/**
 * Check if the package is installed
 */
fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    // An unknown package makes getPackageInfo throw NameNotFoundException, which maps to false.
    return try {
        getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
