package app.dispatch

import app.flow.UsersFlowSource
import app.purchase.UserViewModel
import kotlinx.coroutines.flow.FlowCollector

// The screens the dispatch hub's tasks 4 and 14 run for (LoginActivity, PurchaseActivity) and the collector of tasks
// 4 and 7 (app.ui.EventCollector) wait in src/pending/java behind the explicit-Composer hubs. Until they come in,
// the hub names them as these interfaces (the members it reads, which the screens implement when they come in) and
// builds the collector by its class name, as README's "Start" describes for the screens built classes open.

/** The login screen as task 4 reads it (LoginActivity). */
interface LoginScreen {
    val usersFlowSource: UsersFlowSource
}

/** The purchase screen as task 14 reads and clears it (PurchaseActivity). */
interface PurchaseScreen {
    val userViewModel: UserViewModel
    var actionsInterceptor: ((Boolean) -> Unit)?
    val purchaseCompleted: Boolean
}

/** app.ui.EventCollector(target, kind), created by its class name while it waits in src/pending/java. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun TargetCollector(target: Any?, kind: Int): FlowCollector<Any?> =
    Class.forName("app.ui.EventCollector").getConstructor(Any::class.java, Int::class.javaPrimitiveType)
        .newInstance(target, kind) as FlowCollector<Any?>
