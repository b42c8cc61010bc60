package cmp

import com.zenvitix.advertisingmanager.cmp.CmpManager

/**
 * Applies the user's consent through the CMP: with presentNotice true the notice is always shown, otherwise only
 * when consent is missing or the notice changed. Same as [CmpManager.presentNotice].
 */
fun CmpManager.applyConsent(presentNotice: Boolean) = presentNotice(presentNotice)
