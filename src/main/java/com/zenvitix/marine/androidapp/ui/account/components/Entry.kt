package com.zenvitix.marine.androidapp.ui.account.components

/**
 * The two views of PersonalData: the entry list and the account deletion form.
 */
internal enum class Entry {
    PERSONAL_DATA, DELETE
}
