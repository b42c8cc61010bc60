/*
 * Renders banner ads as HTML creatives inside a WebView and offers no interstitials or layout
 * views. createBannerView builds the WebView only when the ad's display flag is 1, sizes it for
 * tablet or phone, and configures it through the companion's setupWebView. It then fills
 * placeholders in the creative script with the advertising id (only when consent allows valuable
 * ads), the stored IAB TCF consent string and a dark mode flag, and loads the result as base64
 * data. The WebViewClient reports a finished page or a main-frame failure to the banner listener
 * and opens every navigation in an external activity. deleteBanner tears down a WebView returned
 * earlier by createBannerView.
 */
package com.zenvitix.advertisingmanager.providers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.preference.PreferenceManager

import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.AdvertisingSpaceId
import com.zenvitix.advertisingmanager.Interface.AdvertisingEventListener
import com.zenvitix.advertisingmanager.R
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.advertisingmanager.helper.LogEventHelper
import com.zenvitix.advertisingmanager.helper.SettingsHelper
import com.zenvitix.advertisingmanager.helper.SharedPreferencesHelper
import com.zenvitix.advertisingmanager.models.Info
import com.zenvitix.advertisingmanager.models.Targeting
import com.zenvitix.advertisingmanager.prebid.MultiPrebid
import com.zenvitix.advertisingmanager.type.AdvertisingType
import com.zenvitix.advertisingmanager.views.BannerAdView

import java.util.HashMap

/**
 * The reported name comes from the constructor argument, so it can differ from the companion
 * constant.
 */
class AdvertisingAutoPromoProvider(params: HashMap<String, Any>,name: String) : AdvertisingProvider(params) {

    /**
     * Backs the name property below.
     */
    private val providerName : String = name

    companion object {
        const val name = "Autopromo"

        /**
         * Enables JavaScript, DOM storage and cookies, and fits the page to the view width through
         * the wide viewport and overview mode, since creatives are full HTML documents.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun setupWebView(webview: WebView) {
            webview.settings.loadsImagesAutomatically = true
            with(webview.settings) {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                // setWebContentsDebuggingEnabled is static, so in debug builds it applies to every
                // WebView in the process, not just this one.
                if (AdvertisingManager.isDebug()){
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }
            // This runs after the LOAD_DEFAULT assignment above, so LOAD_CACHE_ELSE_NETWORK wins:
            // cached resources are used even when expired, and the network only when nothing is
            // cached.
            with(webview) {
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
            }
        }
    }

    /**
     * Nothing to initialise; all work happens per banner in createBannerView.
     */
    override fun setup(context: Context?) {
    }

    /**
     * Accepts any format, including null.
     */
    override fun canCreateBanner(format: AdvertisingSpaceId?): Boolean {
        return true
    }

    /**
     * Interstitials are not offered; launchInterstitial below is a no-op.
     */
    override fun canLaunchInterstitial(): Boolean {
        return false
    }

    override val name: String
        get() = providerName

    /**
     * Falls back to false when the manager instance is null.
     */
    override val isTestMode: Boolean
        get() = AdvertisingManager.instance?.isTest ?: false

    override val isTabletMode: Boolean
        get() = AdvertisingManager.isTablet()

    /**
     * Layout views are not supported by this provider.
     */
    override fun createLayoutView(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, advTarget: Targeting?, listener: AdvertisingEventListener,): View? {
       return null
    }

    /**
     * Returns null unless adParams.display is 1; adParams and context must be non-null, because
     * the !! operators throw a NullPointerException otherwise.
     */
    override fun createBannerView(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, advTarget: Targeting?, listener: BannerAdView.AdvertisingInternalEventListener,multiPrebid : MultiPrebid?): View? {

        var webView : WebView? = null

        if(adParams!!.display == 1){
            webView = WebView(context!!)
            with(webView){
                if (AdvertisingManager.isTablet()){
                    // Converts the tablet width from dp to pixels and rounds up, e.g. 300 dp at
                    // density 2.625 gives 787.5, which becomes 788 px.
                    val px = Math.ceil(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, advSpaceId!!.advertisingTypeTablet.width.toFloat(),
                            context.resources.displayMetrics).toDouble()).toInt()
                    // A vertical sponsor slot takes the parent's full height; other tablet slots
                    // size their height to the content.
                    layoutParams = if (advSpaceId.advertisingTypeTablet == AdvertisingType.SPONSOR_TABLET_VERTICAL) {
                        ViewGroup.LayoutParams(px, ViewGroup.LayoutParams.MATCH_PARENT)
                    }else{
                        ViewGroup.LayoutParams(px, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }else{
                    // On phones the banner spans the full width and wraps its height.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            // The colour is chosen once here and reapplied in onPageFinished, because loading the
            // page can replace the background.
            var mColor = if ("LCM" == AdvertisingManager.getApplicationName()) {
                context.getColor(R.color.primaryDark)
            } else {
                context.getColor(R.color.transparent)
            }

                Companion.setupWebView(webView)
                webView.setBackgroundColor(mColor)
                webView.webViewClient = object : WebViewClient() {

                    // Reapplies the background, switches to a software layer, then reports success
                    // to the listener.
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        view.setBackgroundColor(mColor)
                        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        LogEventHelper.debug(name, "onPageFinished")
                        listener.onAdLoadSuccess()
                    }

                    // Every navigation, including one started by the creative itself, is sent to
                    // an ACTION_VIEW intent; returning true keeps the WebView on the creative.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        view.context.startActivity(i)
                        return true
                    }

                    // Legacy callback; besides the debug logging, it is the single place that
                    // reports a load error to the listener.
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        if (AdvertisingManager.isDebug()) {
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError() : failingUrl=$failingUrl"
                            )
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError() : view.url=" + view?.url
                            )
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError() errorCode=$errorCode"
                            )
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError() description=$description"
                            )
                        }
                        listener.onAdLoadError()
                    }

                    // Newer callback, fired for every failed resource; only main-frame failures
                    // are forwarded to the legacy overload, so a broken image or script does not
                    // fail the whole banner.
                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        if (AdvertisingManager.isDebug()) {
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError isForMainFrame=" + request.isForMainFrame
                            )
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError request.url=" + request.url
                            )
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError errorCode=" + error.errorCode
                            )
                            LogEventHelper.error(
                                "AdvertisingManager",
                                "onReceivedError description=" + error.description
                            )
                        }

                        if (request.isForMainFrame){
                            this.onReceivedError(
                                view,
                                error.errorCode,
                                error.description.toString(),
                                request.url.toString()
                            )
                        }

                    }

                }
                var reformatResponse: String

                // Fill the creative's placeholders: advertising id, consent string and dark mode flag
                reformatResponse = if (CmpHelper.isValuableAdsAllowed(context)) {
                    // Reading the advertising id may throw; the catch below substitutes "null" for
                    // the id in that case.
                    try {
                        val advertisingid = SharedPreferencesHelper.getAdvertisingIdClient(context)
                        // A null or empty id is replaced by the literal text "null", so the
                        // creative still gets a value.
                        if (advertisingid != null && advertisingid != "") {
                            reformatResponse =
                                adParams.creativeScript.replace("<>advertisingId<>", advertisingid)
                            // Logged at error level and includes the whole creative script.
                            LogEventHelper.error(name, "REFORMAT: -- $reformatResponse")
                        } else {
                            reformatResponse =
                                adParams.creativeScript.replace("<>advertisingId<>", "null")
                            LogEventHelper.error(
                                name,
                                "NO-REFORMAT-WITH-NULL: --  $reformatResponse"
                            )
                        }
                        reformatResponse
                    } catch (e: Exception) {
                        reformatResponse = adParams.creativeScript.replace("<>advertisingId<>", "null")
                        LogEventHelper.error(
                            name,
                            "ERROR-NO-REFORMAT-WITH-NULL: --  $reformatResponse"
                        )
                        reformatResponse
                    }
                } else {
                    // Without consent the advertising id is never read and the placeholder becomes
                    // "null".
                    reformatResponse = adParams.creativeScript.replace("<>advertisingId<>", "null")
                    LogEventHelper.error(name, "Consent NOT allowed: --  $reformatResponse")
                    reformatResponse
                }

                // IABTCF_TCString is the standard IAB TCF key in default shared preferences; when
                // it is missing the placeholder is replaced with an empty string.
                val consentString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", "")
                LogEventHelper.error(name, "consentString =  ${consentString ?: ""}")
                reformatResponse = reformatResponse.replace("<>consentstring<>", consentString ?: "")


                val isDarkModeEnabled = SettingsHelper.isDarkMode(context)


                // For example, a script containing "<>darkmode<>" ends up containing "true" when
                // the device is in dark mode.
                if (isDarkModeEnabled){
                    reformatResponse = reformatResponse.replace("<>darkmode<>","true")
                    LogEventHelper.error(name, "REFORMAT DARKMODE TRUE: -- $reformatResponse")
                }else{
                    reformatResponse = reformatResponse.replace("<>darkmode<>","false")
                    LogEventHelper.error(name, "REFORMAT DARKMODE FALSE: -- $reformatResponse")
                }


                // Encodes the UTF-8 bytes as base64 so that characters such as # or % in the
                // creative are not treated as URL syntax by loadData.
                webView.loadData(Base64.encodeToString(reformatResponse.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),"text/html; charset=utf-8","base64")
                // Runs outside the with block, so the tag holds the provider; deleteBanner clears
                // it.
                webView.tag = this
            }
        return webView
    }

    /**
     * No-op, matching canLaunchInterstitial returning false.
     */
    override fun launchInterstitial(context: Context?, adParams: Info?, advSpaceId: AdvertisingSpaceId?, listener: AdvertisingEventListener, multiPrebid: MultiPrebid?) {
        return
    }

    /**
     * The view must be a non-null WebView: null throws a NullPointerException and any other view
     * type throws a ClassCastException.
     */
    override fun deleteBanner(view: View?) {
        val webView: WebView = (view as WebView?)!!
        webView.destroy()
        webView.tag = null
    }
}
