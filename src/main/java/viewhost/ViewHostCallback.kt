package viewhost

/**
 * The target of app.ui.DispatchRunnable kind 24: a view host whose posted update runs [onScheduledUpdate]. The class R8
 * merged there is named by no other line (nothing implements it yet).
 */
interface ViewHostCallback {
    fun onScheduledUpdate()
}
