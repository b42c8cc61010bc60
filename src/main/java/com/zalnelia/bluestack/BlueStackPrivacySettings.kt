package com.zalnelia.bluestack

import android.content.Context
import com.soltebex.util.MNGSharedPreferences

/**
 * This class contains publicly available methods for user privacy configuration.
 */
class BlueStackPrivacySettings private constructor() {
    companion object {
        /**
         * Sets the feature for the age restriction in advertisement to be on or off
         *
         * @param isAgeRestrictedUser true if ads should be delivered so they are age restricted
         * @param context context to save the setting to the shared preferences
         */
        @JvmStatic
        fun setIsAgeRestrictedUser(isAgeRestrictedUser: Boolean, context: Context) {
            // Each setter creates the shared privacy state if needed, so it may be called before
            // initialize.
            if (com.zalnelia.bluestack.privacy.a_2.available == null) {
                com.zalnelia.bluestack.privacy.a_2.available = com.zalnelia.bluestack.privacy.a_2()
            }
            val privacyManager = com.zalnelia.bluestack.privacy.a_2.available!!
            val mngSharedPrefs = MNGSharedPreferences.newInstance(context)
            // Memory is updated only when the preference write reports success, so it never holds
            // a value that failed to persist.
            if (mngSharedPrefs.setIsAgeRestrictedUser(isAgeRestrictedUser)) {
                privacyManager.b = isAgeRestrictedUser
            }
        }

        /**
         * Sets the feature allowing user to opt out from behavioral trackings
         *
         * @param isUserOptOut true if user opt out from behavioral tracking
         * @param context context of the application
         */
        @JvmStatic
        fun setIsUserOptOut(isUserOptOut: Boolean, context: Context) {
            if (com.zalnelia.bluestack.privacy.a_2.available == null) {
                com.zalnelia.bluestack.privacy.a_2.available = com.zalnelia.bluestack.privacy.a_2()
            }
            val privacyManager = com.zalnelia.bluestack.privacy.a_2.available!!
            val mngSharedPrefs = MNGSharedPreferences.newInstance(context)
            // Memory is updated only when the preference write reports success, so it never holds
            // a value that failed to persist.
            if (mngSharedPrefs.setIsUserOptOut(isUserOptOut)) {
                privacyManager.a = isUserOptOut
            }
        }
    }
}
