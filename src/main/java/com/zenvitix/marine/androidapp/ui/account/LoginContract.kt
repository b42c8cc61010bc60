/*
 * Opens the account screen at its PROFILE entry through the activity-result launcher API.
 */
package com.zenvitix.marine.androidapp.ui.account

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class LoginContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent = AccountContentActivity.getIntent(context, AccountEntry.PROFILE)
    /**
     * The result code and returned intent are ignored, so the launch yields only Unit.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) { }
}
