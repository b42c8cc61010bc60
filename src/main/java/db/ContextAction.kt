package db

import android.content.Context
import android.content.Intent

/**
 * An action on a [Context], picked by [kind]. Kind 2 is the alerts' permission-denied button: it opens the system's
 * notification settings of this app (as the older alert editor's snackbar action does).
 */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> throw IllegalStateException("ContextAction: no action of kind $kind")
        }
    }
}
