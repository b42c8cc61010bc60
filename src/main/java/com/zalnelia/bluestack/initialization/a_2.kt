package com.zalnelia.bluestack.initialization

import com.soltebex.listener.SolteBexSDKFactoryListener
import com.soltebex.models.BlueStackInitializationStatus

/**
 * BlueStack's initializer: listens to the SDK factory and passes the outcome to the app's listener.
 * a is the app's listener, b the adapters' status so far, c whether the SDK finished initializing.
 */
class a_2 : SolteBexSDKFactoryListener {
    @JvmField
    var a: InitializationListener? = null

    @JvmField
    var b: InitializationStatus = InitializationStatus()

    @JvmField
    var c: Boolean = false

    override fun onSolteBexSDKFactoryDidFinishInitializing() {
        c = true
        a?.onInitialized(b)
    }

    override fun onSolteBexSDKFactoryDidFailInitialization(e: Exception?) {
        c = false
        a?.onInitialized(b)
    }

    override fun onSolteBexSDKFactoryAdapterInitializationStatus(status: BlueStackInitializationStatus) {
        for (adapter in status.adapterStatus) {
            b.adapterStatusMap[adapter.provider] = AdapterStatus(adapter.provider, adapter.state, adapter.descriptionStatus)
        }
    }
}
