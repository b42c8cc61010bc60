/*
 * Builds and reads the intents for several activity launches, and each of the three contract
 * methods picks its behaviour from contractType. Type 0 opens login and reads back a LoginResult,
 * and type 2 opens the purchase screen and reads a PurchaseResult. Types 3 and 4 ask for several
 * permissions or one, types 1 and 6 wrap an IntentSenderRequest, type 5 passes a ready intent
 * through, and any other type opens the video player. getSynchronousResult lets the permission
 * types skip the launch when everything is already granted, and every other type always launches.
 */
package app.ui

import com.zenvitix.marine.androidapp.activities.VideoPlayerActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.state.StartPlayerSettings
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import app.purchase.PurchaseResult
import app.purchase.PurchaseSettings


/**
 * Activity result contracts selected by [contractType]: login, intent sender, purchase,
 * permissions, plain intents and the video player.
 */
class LaunchContract(@JvmField val contractType: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Input is cast per type, so the caller must pass the matching input: PurchaseSettings for 2,
     * an Intent for 5, a string array for 3 and a single string for 4.
     */
    override fun createIntent(context: Context, input: Any?): Intent = when (contractType) {
        2 -> createPurchaseIntent(context, input as PurchaseSettings)
        5 -> input as Intent
        0 -> Intent(context, LoginActivity::class.java)
        3 -> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input as Array<String>)
        // A single permission is wrapped in a one-element array, so both permission types send the
        // same request extra.
        4 -> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input as String))
        1 -> {
            var request = input as IntentSenderRequest
            val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            val fillInIntent = request.fillInIntent
            if (fillInIntent != null) {
                val optionsBundle = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                if (optionsBundle != null) {
                    // The activity options move from the fill-in intent to the outer intent
                    intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", optionsBundle)
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    // When the fill-in intent also carries this fragment flag, the request is
                    // rebuilt with no fill-in intent, keeping the intent sender and flags.
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        request = IntentSenderRequest.Builder(request.intentSender)
                            .setFillInIntent(null)
                            .setFlags(request.flagsValues, request.flagsMask)
                            .build()
                    }
                }
            }
            // The request, possibly rebuilt above, is stored after the options bundle has been
            // taken out of its fill-in intent.
            intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
            }
            intent
        }
        // Unlike type 1, the request is passed as it is, with no options bundle moved.
        6 -> Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input as IntentSenderRequest)
        else -> {
            // Reached by any type not matched above, such as 7.
            val st = input as StartPlayerSettings
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra("has_user_subscribed", st.hasSubscription)
                .putExtra("video", st.video)
        }
    }

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        // Types other than 3 and 4 fall to the base class, which returns null, so they always
        // launch.
        return when (contractType) {
            // A granted permission returns true at once without launching; null means the request
            // must be launched.
            4 -> if (ContextCompat.checkSelfPermission(context, input as String) == PackageManager.PERMISSION_GRANTED) SynchronousResult<Any?>(true) else null
            3 -> {
                val permissions = input as Array<String>
                // An empty array yields an empty map without launching anything.
                if (permissions.isEmpty()) SynchronousResult<Any?>(emptyMap<String, Boolean>())
                else {
                    for (p in permissions) {
                        if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                            // One missing permission is enough to launch the full request for all
                            // of them.
                            return null
                        }
                    }
                    // When all are granted, CAMERA and RECORD_AUDIO, for example, each map to
                    // true.
                    SynchronousResult<Any?>(permissions.associateWith { true })
                }
            }
            else -> super.getSynchronousResult(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        // Types with no branch, such as the video player, return the bare result code as an Int.
        return when (contractType) {
            2 -> parsePurchaseResult(resultCode, intent)
            // Types 5, 6 and 1 return the raw code and intent in an ActivityResult.
            5, 6 -> ActivityResult(resultCode, intent)
            // Any code other than RESULT_OK, including a cancel, counts as a failed login.
            0 -> LoginResult(resultCode == Activity.RESULT_OK)
            1 -> ActivityResult(resultCode, intent)
            3 -> {
                // A denial, a cancel or a missing intent yields an empty map rather than a false
                // entry for each permission.
                if (resultCode != Activity.RESULT_OK || intent == null) emptyMap<String, Boolean>()
                else {
                    val keys = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val results = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (results == null || keys == null) emptyMap<String, Boolean>()
                    else {
                        // Keys A and B with results 0 and -1 give A to true and B to false, since
                        // PERMISSION_GRANTED is 0.
                        val grantState = results.map { it == PackageManager.PERMISSION_GRANTED }
                        // zip stops at the shorter list, so keys without a result are left out of
                        // the map.
                        keys.filterNotNull().zip(grantState).toMap()
                    }
                }
            }
            // True only for RESULT_OK with a grant array that contains a granted entry; any
            // missing part gives false.
            4 ->
                intent != null && (resultCode == Activity.RESULT_OK) &&
                    (intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                        ?.contains(PackageManager.PERMISSION_GRANTED) == true)
            else -> resultCode
        }
    }

    companion object {
        @JvmStatic
        fun createPurchaseIntent(context: Context, input: PurchaseSettings): Intent {
            val placement = input.placement
            val isMandatory = input.isMandatory
            val intent = Intent(context, PurchaseActivity::class.java)
            // The placement goes in under the same key that parsePurchaseResult reads back from
            // the result intent.
            intent.putExtra("EXTRA_PLACEMENT", placement)
            intent.putExtra("EXTRA_IS_MANDATORY", isMandatory)
            return intent
        }

        // Extract origin placement & check if user has Subscription
        @JvmStatic
        fun parsePurchaseResult(resultCode: Int, intent: Intent?): PurchaseResult {
            // Without an intent, the placement is null and the subscription flag is false. A
            // placement that is not a PurchasePlacement also becomes null.
            return PurchaseResult(
                resultCode == Activity.RESULT_OK,
                intent?.getSerializableExtra("EXTRA_PLACEMENT") as? PurchasePlacement,
                intent?.getBooleanExtra("EXTRA_HAS_SUBSCRIBE", false) ?: false
            )
        }
    }
}
