package com.fenmelio.appconsent.ui.listener

import com.fenmelio.appconsent.core.model.ConsentStatus

/** Told when the user flips a [com.fenmelio.appconsent.ui.view.SwitchView]. */
interface SwitchViewListener {
    fun onSwitchChanged(newStatus: ConsentStatus)
}
