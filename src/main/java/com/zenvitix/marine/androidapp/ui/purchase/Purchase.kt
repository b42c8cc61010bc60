/*
 * Connects the purchase screen to the activity result API. createIntent builds the launch intent
 * for a placement, and parseResult turns the returned code and extras into a PurchaseResult.
 */
package com.zenvitix.marine.androidapp.ui.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class Purchase : ActivityResultContract<PurchasePlacement, PurchaseResult>() {
    override fun createIntent(context: Context, input: PurchasePlacement): Intent {
        return PurchaseActivity.getIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PurchaseResult {
        // Only RESULT_OK counts as complete; a cancel or any other code gives false.
        val isComplete = resultCode == Activity.RESULT_OK
        val placement = intent?.getSerializableExtra("EXTRA_PLACEMENT") as PurchasePlacement

        return PurchaseResult(
            isComplete,
            placement,
            intent!!.getBooleanExtra("EXTRA_HAS_SUBSCRIBE", false)
        )
    }
}
