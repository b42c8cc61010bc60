@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import android.webkit.WebView
import app.layout.NoOpStringCallback
import com.zenvitix.marine.PaywallData
import proto.PaywallDataBuilder
// import map.bridge.ViewModelItemDefault (kind 2, kept as a comment below)
// import map.bridge.ViewModelItemSkipped
import app.work.WebViewScripts
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend bodies applying one boolean; [kind] selects which body runs.
 */
class PaywallToggleTask(
    @JvmField val enabled: Boolean,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var receiver: Any? = null

    /**
     * Any kind other than 0 or 1 is stored as 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            0 -> {
                val task = PaywallToggleTask(enabled, continuation, 0)
                task.receiver = value
                return task
            }
            1 -> {
                val task = PaywallToggleTask(enabled, continuation, 1)
                task.receiver = value
                return task
            }
            else -> {
                val task = PaywallToggleTask(enabled, continuation, 2)
                task.receiver = value
                return task
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as PaywallToggleTask
        when (kind) {
            // Kinds 0 and 1 return the rebuilt data; kind 2 always returns Unit.
            0, 1 -> return task.invokeSuspend(Result.success(Unit))
            else -> {
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val data = receiver as PaywallData
                val builder = data.toBuilder() as PaywallDataBuilder
                // Only the enabled flag changes; all other fields are copied from the stored data.
                builder.setIsPopupActive(enabled)
                return builder.build()
            }
            1 -> {
                val data = receiver as PaywallData
                val builder = data.toBuilder() as PaywallDataBuilder
                // Only the displayed flag changes; enabled and the other fields keep their stored
                // values.
                builder.setHasActiveCurrentOffer(enabled)
                return builder.build()
            }
            else -> {
                val webView = receiver as WebView?
                if (webView != null) {
                    // Nothing runs when the WebView is null. Otherwise true sends
                    // ViewModelItemSkipped and false sends ViewModelItemDefault.
                    // The two MapScript objects stand in no file and no line shows the script text they send (the map page's
                    // commands that the tree holds, MapDisplayScript and MapCommand, have no boolean one), so the call stays
                    // as a comment.
                    // WebViewScripts.inject(webView, if (enabled) ViewModelItemSkipped else ViewModelItemDefault, NoOpStringCallback() as android.webkit.ValueCallback<String>)
                }
                return Unit
            }
        }
    }
}
