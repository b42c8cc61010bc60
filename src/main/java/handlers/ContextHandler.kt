package handlers

import account.ui.AccountFragment
import android.content.Context
import android.content.Intent
import com.zenvitix.marine.androidapp.activities.PrivacyPolicyActivity

/**
 * The account graph's privacy policy link (app.lambdas.BranchLambda kind 5 hands it to the graph, kind 20): the sign-up
 * form's link opens PrivacyPolicyActivity from [context].
 */
class ContextHandler(private val kind: Int, private val fragment: AccountFragment, private val context: Context) : () -> Unit {

    override fun invoke() {
        context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
    }
}
