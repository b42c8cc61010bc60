/*
 * Wraps the store manager's suspending readyToPurchase call as a runnable action.
 */
package io.fenteno.views.template

import io.fenteno.managers.PLYStoreManager

internal class PLYTemplateViewCloseLauncher {
    
    suspend fun run() {
        PLYStoreManager.readyToPurchase()
    }
}
