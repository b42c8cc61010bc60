package handlers

import account.ui.AccountFragment
import account.ui.AccountSectionInfo
import android.content.Context
import android.content.Intent
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.account.AccountEntry
import com.zenvitix.marine.androidapp.ui.alerts.AlertActivity
import menu.AccountTab

/**
 * The account graph's entries that leave it (app.lambdas.BranchLambda kind 5 hands it to the graph, kind 1): the
 * subscriptions open AccountContentActivity's subscriptions page, the alerts AlertActivity, from [fragment].
 */
class FragmentCallback(private val kind: Int, val fragment: AccountFragment, private val context: Context) : (AccountSectionInfo) -> Unit {

    override fun invoke(entry: AccountSectionInfo) {
        when (entry.tab) {
            AccountTab.SUBSCRIPTIONS -> fragment.startActivity(AccountContentActivity.getIntent(context, AccountEntry.SUBSCRIPTIONS))
            else -> fragment.startActivity(Intent(context, AlertActivity::class.java))
        }
    }
}
