/*
 * Lists the account sections as enum constants, each tied to the string resource for its label;
 * declaration order fixes their ordinals and the order of values().
 */
package com.zenvitix.marine.androidapp.ui.account

import androidx.annotation.StringRes
import com.zenvitix.marine.androidapp.R

enum class AccountEntry(@StringRes val labelId: Int) {
    PROFILE(labelId = R.string.account_my_profile_title),
    SUBSCRIPTIONS(labelId = R.string.account_my_subscriptions_title),
    ALERTS(labelId = R.string.account_my_alerts_title),
    PERSONAL_DATA(labelId = R.string.account_personal_data_title)
}
