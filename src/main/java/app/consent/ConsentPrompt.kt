package app.consent

import com.zenvitix.advertisingmanager.cmp.CmpManager

/**
 * Shows the consent notice when it is needed (always when forced). Same as [CmpManager.presentNotice].
 */
fun CmpManager.showConsentIfNeeded(force: Boolean) = presentNotice(force)
