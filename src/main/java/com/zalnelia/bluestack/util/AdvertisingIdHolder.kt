/*
 * Holds an advertising ID, or with kind 2 a key alias, and hands the ID out only when consent and
 * privacy flags allow it. resolveAdvertisingId first checks whether GDPR applies. If it does, it
 * needs a TCF consent string, purpose 1 consent and an unset b flag on the shared PrivacyState. If
 * it does not, both a and b must be unset. A refusal returns an empty string. Otherwise an empty
 * stored ID is fetched from MNGUtils and cached.
 */
package com.zalnelia.bluestack.util

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import com.zalnelia.bluestack.privacy.a_2 as PrivacyState
import com.soltebex.util.MNGUtils
import com.soltebex.util.MNGUtilsCmp
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

class AdvertisingIdHolder {

    // Selects the toString form: 2 describes a master key alias.
    @JvmField
    val kind: Int

    @JvmField
    var advertisingId: String? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(advertisingId: String?) {
        this.kind = 1
        this.advertisingId = advertisingId
    }

    /**
     * The key alias is kept in the advertisingId field, which toString reports as keyAlias.
     */
    constructor(keyAlias: String?, keySpec: Any?) {
        this.kind = 2
        this.advertisingId = keyAlias
        keySpec as KeyGenParameterSpec?
    }

    fun resolveAdvertisingId(context: Context): String? {
        if (MNGUtilsCmp.isGDPRApplies(context)) {
            if (MNGUtilsCmp.getConsentStringTCF(context) == null) {
                return ""
            }
            val con = MNGUtilsCmp.getIABTCFPurposeConsents(context)
            // Purpose 1 (storage and device access) must be consented; it is the first character
            // of the purpose-consent string.
            if (con == null || !con.startsWith("1")) {
                return ""
            }
            // The PrivacyState singleton is created lazily here, so every holder reads the same
            // flags.
            if (PrivacyState.available == null) {
                PrivacyState.available = PrivacyState()
            }
            val privacyManager = PrivacyState.available!!
            if (privacyManager.b) {
                return ""
            }
        } else {
            if (PrivacyState.available == null) {
                PrivacyState.available = PrivacyState()
            }
            val privacyManager = PrivacyState.available!!
            if (privacyManager.a || privacyManager.b) {
                return ""
            }
        }
        // Only an empty string triggers a fetch; a null ID is returned as null without fetching,
        // and an empty fetch result is retried on the next call.
        if (advertisingId == "") {
            this.advertisingId = MNGUtils.getAdvertisingId(context)
        }
        return advertisingId
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "MasterKey{" +
                    "keyAlias=" + advertisingId +
                    ", isKeyStoreBacked=" + isKeyStoreBacked +
                    '}'
            else -> super.toString()
        }
    }

    private val isKeyStoreBacked: Boolean
        get() {
            var keyStore: KeyStore
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore")
                // The Android Keystore must be loaded before aliases can be queried.
                keyStore.load(null)
                return keyStore.containsAlias(advertisingId)
            } catch (ignored: KeyStoreException) {
            } catch (ignored: CertificateException) {
            } catch (ignored: NoSuchAlgorithmException) {
            } catch (ignored: IOException) {
            }
            // Any keystore failure is reported as not keystore-backed.
            return false
        }

    companion object {
        // The one holder the ad requests share (MNGRequestBuilder creates it on first use).
        @JvmStatic
        var shared: AdvertisingIdHolder? = null
    }
}
