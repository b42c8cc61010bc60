/*
 * Holds the file-private tag string for the purchase fragment.
 */
package com.zenvitix.marine.androidapp.ui.purchase

private const val FRAGMENT_TAG_PURCHASE = "purchase"
