package com.zalnelia.bluestack

import android.content.Context
import com.zalnelia.bluestack.initialization.InitializationListener
import com.zalnelia.bluestack.initialization.InitializationStatus
import com.soltebex.SolteBexFactory
import com.soltebex.util.MNGSharedPreferences

/**
 * This is the main class you'll use to initialize the MNG Ads SDK.
 */
object BlueStack {
    /**
     * Runs once, on first access to this object, and registers the initializer as the factory
     * listener before any initialize call.
     */
    private var initializer = com.zalnelia.bluestack.initialization.a_2().apply {
        b = InitializationStatus()
        SolteBexFactory.setSolteBexSDKFactoryListener(this)
    }

    /**
     * @return The version of SDK.
     */
    val version: String
        get() = "5.1.4"

    /**
     * This method initializes the SDK.
     *
     * @param context                Application context
     * @param appId                  Your application ID on the MNG Ads platform
     * @param initializationListener Listener to notify when initialization is completed
     */
    fun initialize(context: Context, appId: String, initializationListener: InitializationListener) {
        // Stored before the early return so an already-initialized SDK still reports to the newest
        // listener.
        initializer.a = initializationListener

        // Create the shared privacy state on first use
        if (com.zalnelia.bluestack.privacy.a_2.available == null) {
            com.zalnelia.bluestack.privacy.a_2.available = com.zalnelia.bluestack.privacy.a_2()
        }
        // Cannot be null here, because the check above assigned it.
        val privacyManager = com.zalnelia.bluestack.privacy.a_2.available!!
        val mngSharedPrefs = MNGSharedPreferences.newInstance(context)
        // Privacy flags are reloaded from shared preferences on every call, including calls that
        // return early.
        privacyManager.a = mngSharedPrefs.isUserOptOut
        privacyManager.b = mngSharedPrefs.isAgeRestrictedUser

        // When c is already set, the listener gets the current status at once and the SDK is not
        // initialized again.
        if (initializer.c) {
            initializer.a?.onInitialized(initializer.b)
            return
        }

        SolteBexFactory.initialize(context, appId)
    }

    /**
     * @return The initialization status of SDK.
     */
    val isInitialized: Boolean
        get() = initializer.c

    /**
     * Sets debugging mode. This can be useful for debugging problems with the MNG Ads SDK.
     *
     * @param enabled true if the debug mode is enabled
     */
    fun setDebugModeEnabled(enabled: Boolean) {
        SolteBexFactory.setDebugModeEnabled(enabled)
    }

    /**
     *
     * @return The initialization status
     */
    val initializationStatus
        get() = initializer.b

    /**
     * Replaces the instance that isInitialized, initializationStatus and initialize read.
     */
    fun setInitializer(initializer: com.zalnelia.bluestack.initialization.a_2) {
        this.initializer = initializer
        SolteBexFactory.setSolteBexSDKFactoryListener(initializer)
    }
}
