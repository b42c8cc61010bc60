package io.fenteno.views.template

import kotlinx.coroutines.delay

internal class PLYTemplateViewDisplayLoadCheck(
    private val view: PLYTemplateView
) {
    
    // Forces the loaded callback if the containers have not reported in after a short wait
    suspend fun run() {
        // Waits 500 ms; a view already marked loaded is left untouched.
        delay(500)
        if (!view.loaded) {
            view.onContainersLoaded()
        }
    }
}
