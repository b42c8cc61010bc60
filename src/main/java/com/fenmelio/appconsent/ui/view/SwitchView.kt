package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.ui.listener.SwitchViewListener

/**
 * Switch showing a consent status: on for ALLOWED, off otherwise (PENDING, DISALLOWED, MIXED). A
 * flip by the user makes the status ALLOWED or DISALLOWED and tells the listener.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private var switchListener: SwitchViewListener? = null
    private var updating = false

    var status: ConsentStatus = ConsentStatus.PENDING
        private set

    init {
        setOnCheckedChangeListener { _, isChecked ->
            if (updating) return@setOnCheckedChangeListener
            status = if (isChecked) ConsentStatus.ALLOWED else ConsentStatus.DISALLOWED
            switchListener?.onSwitchChanged(status)
        }
    }

    /** Shows [newStatus]; the listener hears of it only when [notify]. */
    fun setStatus(newStatus: ConsentStatus, notify: Boolean) {
        status = newStatus
        updating = true
        isChecked = newStatus == ConsentStatus.ALLOWED
        updating = false
        if (notify) switchListener?.onSwitchChanged(newStatus)
    }

    fun setSwitchListener(listener: SwitchViewListener?) {
        switchListener = listener
    }
}
