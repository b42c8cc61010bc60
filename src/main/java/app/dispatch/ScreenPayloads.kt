package app.dispatch

import app.flow.UsersFlowSource
import app.purchase.UserViewModel

// The screens the dispatch hub's tasks 4 and 14 run for (LoginActivity, PurchaseActivity), as the hub names them:
// these interfaces hold the members it reads, which the screens implement.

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
