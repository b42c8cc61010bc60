package com.zenvitix.marine.androidapp.ui.account.components

/**
 * Declared private, so these values are visible only inside this file.
 */
private enum class Entry {
    PERSONAL_DATA, DELETE
}
