package device

import android.content.Context
import android.content.res.Configuration

object DeviceTypes {
    /**
     * The device's UI mode type, one of Configuration.UI_MODE_TYPE_* (NORMAL, TELEVISION, WATCH,
     * CAR, DESK, APPLIANCE...), from the context's current configuration.
     */
    @JvmStatic
    fun uiModeType(context: Context): Int =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
}
