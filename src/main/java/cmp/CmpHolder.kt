/*
 * Creates a CmpManager and initialises it with the application once per holder.
 */
package cmp

import android.app.Application
import com.zenvitix.advertisingmanager.cmp.CmpManager

class CmpHolder(application: Application) {
    val cmpManager = CmpManager().also {
        it.init(application, "CMP_APP_KEY_PLACEHOLDER")
    }
}
