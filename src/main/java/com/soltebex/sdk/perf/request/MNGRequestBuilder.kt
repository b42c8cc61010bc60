/*
 * Assembles the query URL for an ad request from targeting fields that callers set, plus device,
 * network, consent and privacy values read when the URL is built, and lets the builder travel
 * between components as a Parcelable. Callers use the three-argument constructor, optionally set
 * targeting fields and call updateScreenSize, and then call buildUrl. buildUrl stores several
 * detected values in the instance's own fields before copying them into the query. When the
 * privacy state's b flag is set, it strips personal keys from the finished URI. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order.
 */
package com.soltebex.sdk.perf.request

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.iab.omid.library.madvertise.Omid
import com.zalnelia.bluestack.privacy.a_2 as PrivacyState
import com.zalnelia.bluestack.util.AdvertisingIdHolder
import com.soltebex.sdk.perf.util.AdTargeting
import com.soltebex.sdk.perf.util.DisplayUtils
import com.soltebex.sdk.perf.util.PeerHandle
import com.soltebex.util.MNGSharedPreferences
import com.soltebex.util.MNGUtils
import com.soltebex.util.MNGUtilsCmp
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class MNGRequestBuilder : Parcelable {
    @JvmField var slotId: String? = null
    @JvmField var age: String? = null
    @JvmField var zip: String? = null
    @JvmField var locale: String? = null
    lateinit var requestType: String
    /**
     * Coordinates default to 0.0 and are always sent as "long" and "lat", as "0.0" when unset,
     * unless the b-flag rebuild removes them.
     */
    @JvmField var longitude = 0.0
    @JvmField var latitude = 0.0
    /**
     * Sent through its value property, and parcelled as its ordinal, with -1 standing for null.
     */
    @JvmField var gender: AdTargeting? = null

    @JvmField var userAgent: String? = null

    // If -1, then do not send the parameter to the ad server.
    @JvmField var width= -1

    /**
     * Paired with width: the "w" and "h" keys are sent only when both are positive, so width 320
     * with height -1 sends neither.
     */
    @JvmField var height = -1
    lateinit var context: Context

    @JvmField var carrier: String? = null
    lateinit var extraParams: String
    @JvmField var bundleId: String? = null
    @JvmField var connectionType: String? = null
    @JvmField var advertisingId: String? = null
    @JvmField var oaId: String? = null
    @JvmField var target: String? = null
    /**
     * Nullable, but buildUrl dereferences it with !!, so it must stay non-null; it becomes
     * c_video=1 or c_video=0.
     */
    @JvmField var videoEnabled: Boolean? = false

    @JvmField var vastCreative: String? = null
    @JvmField var infeedCreative: String? = null
    @JvmField var parallaxCreative: String? = null

    /**
     * Holds the screen size in dp, filled by updateScreenSize; the -1 default keeps sc_w and sc_h
     * out of the query.
     */
    @JvmField var screenWidth : Int = -1
    @JvmField var screenHeight : Int = -1


    /**
     * Constructor for a new MNGRequestBuilder object.
     * @param context A context to retrieve informations from.
     * @param slotId Slot identifier.
     * @param extraParams Extra parameters to send to the Ad Server.
     */
    constructor(context: Context, slotId: String?, extraParams: String) {
        // The no-argument constructor leaves context, extraParams and requestType unassigned, and
        // buildUrl reads all three, so only builders from this constructor or with those fields
        // set can build a URL.
        this.context = context
        this.slotId = slotId
        this.extraParams = extraParams
        // This fixed value is sent as the "rt" key.
        requestType = "android_app_json"
    }

    /**
     * Default constructor.
     */
    constructor()

    /**
     * Builds the query URL containing base and additional parameters.
     * @return The query URL to send for an ad.
     */
    fun buildUrl(): String {
        // Advertising Id
        if (AdvertisingIdHolder.shared == null) {
            // The holder is created once and kept in AdvertisingIdHolder.shared, so every later build reuses it.
            val util = AdvertisingIdHolder(0)
            util.advertisingId = ""
            AdvertisingIdHolder.shared = util
        }
        // The resolved id is stored in the field and sent as o[andadvid] only when it is non-empty
        // and do-not-track is off.
        advertisingId = AdvertisingIdHolder.shared!!.resolveAdvertisingId(context)
        if (MNGUtils.isClass("com.zalnelia.bluestack.mediation.huawei.MNGH")) {
            try {
                // The fetcher is started with this builder and context, and any exception from
                // starting it is swallowed, so the URL is still built. oaId is sent only if it is
                // already non-empty when the query reaches the o[oaid] step.
                val advertisingIdTask = AdvertisingIdFetcher(this, context)
                advertisingIdTask.start()
            } catch (e: IllegalStateException){

            } catch (e: Exception){

            }

        }



        // Carrier
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        tm?.let { carrier = it.networkOperatorName }

        // User-Agent
        userAgent = MNGUtils.buildUserAgent()

        // DNT
        val dnt = DisplayUtils.doNotTrack

        // Connection Type (0 and 3 both map to "UNKNOWN")
        val peerHandle = PeerHandle(context, 0)
        // networkType() is called once for the zero check and again for the when. For example, 2
        // gives "WIFI" and 6 gives "4G".
        connectionType = if (peerHandle.networkType() == 0) {
            "UNKNOWN"
        } else when (peerHandle.networkType()) {
            1 -> "WIRED"
            2 -> "WIFI"
            3 -> "UNKNOWN"
            4 -> "2G"
            5 -> "3G"
            6 -> "4G"
            7 -> "5G"
            else -> throw NullPointerException()
        }
        bundleId = context.packageName
        locale = Locale.getDefault().toString()

        // Querybuilder
        val builder = Uri.parse("https://adserver.bluestack.app/").buildUpon()

        // BASE
        builder.appendQueryParameter("rt", requestType)
        userAgent?.let {
            builder.appendQueryParameter("u", it)
        }
        builder.appendQueryParameter("s", slotId ?: "")
        builder.appendQueryParameter("v", "5.1.4")
        builder.appendQueryParameter("c_mraid", 1.toString())
        val strDnt = if (DisplayUtils.doNotTrack) "1" else "0"
        // For example, with id "abc" and doNotTrack true, strDnt is "1" and the id is left out
        // while donottrack=1 is still sent.
        if (advertisingId?.isNotEmpty() == true && strDnt == "0") builder.appendQueryParameter(
            "o[andadvid]",
            advertisingId
        )
        if (oaId?.isNotEmpty() == true && strDnt == "0") builder.appendQueryParameter(
            "o[oaid]",
            oaId
        )
        builder.appendQueryParameter("donottrack", strDnt)
        builder.appendQueryParameter("connection_type", connectionType)
        builder.appendQueryParameter("long", longitude.toString())
        builder.appendQueryParameter("lat", latitude.toString())
        age?.let { builder.appendQueryParameter("age", it) }
        zip?.let { builder.appendQueryParameter("zip", it) }
        gender?.let { builder.appendQueryParameter("gender", it.value) }
        if (width > 0 && height > 0) {
            builder.appendQueryParameter("w", "" + width)
            builder.appendQueryParameter("h", "" + height)
        }
        vastCreative?.let { builder.appendQueryParameter("c_vast", it) }
        infeedCreative?.let { builder.appendQueryParameter("c_infeed", it) }
        parallaxCreative?.let { builder.appendQueryParameter("c_parallax", it) }
        if (screenWidth > 0 && screenHeight > 0) {
            builder.appendQueryParameter("sc_w", "" + screenWidth)
            builder.appendQueryParameter("sc_h", "" + screenHeight)
        }

        //MCC MNC
        val tManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (tManager != null) {
            // Only a null TelephonyManager is skipped, so the value sent is whatever
            // networkOperator returns, possibly empty.
            builder.appendQueryParameter("mccmnc", "${tManager.networkOperator}")
        }
        // PX Ratio
        val pxRatio = context.resources.displayMetrics.density
        builder.appendQueryParameter("pxratio", pxRatio.toString())

        // carrier
        if (!carrier.isNullOrEmpty()) {
            builder.appendQueryParameter("carrier", carrier)
        }

        // App Name
        var applicationInfo: ApplicationInfo? = null
        val pm = context.packageManager
        try {
            applicationInfo = pm.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Uses the package's label when the package manager finds the package, and "unknown" when
        // the lookup throws NameNotFoundException.
        val applicationName = (if (applicationInfo != null) pm.getApplicationLabel(applicationInfo)
        else "unknown") as String
        builder.appendQueryParameter("appName", applicationName)

        // Bundle ID
        builder.appendQueryParameter("bundleId", bundleId)

        // Locale
        if (!locale.isNullOrEmpty()) {
            builder.appendQueryParameter("locale", locale)
        }

        // OS Version
        builder.appendQueryParameter("osVersion", Build.VERSION.RELEASE)

        // Target
        if (!target.isNullOrEmpty()) {
            builder.appendQueryParameter("tgt", target)
        }

        //Video enabled
        if (videoEnabled!!) {
            builder.appendQueryParameter("c_video", "1")
        } else {
            builder.appendQueryParameter("c_video", "0")
        }

        // GDPR and consent parameters
        builder.appendQueryParameter("gdpr", MNGUtilsCmp.getIABConsentSubjectToGDPR(context))
        // The consent format and value keys are added only when a TCF string is returned.
        MNGUtilsCmp.getConsentStringTCF(context)?.let {
            builder.appendQueryParameter("consent[1][format]", "IABTCF_TCString")
            builder.appendQueryParameter("consent[1][value]", it)
        }

        try {
            // A stored consent failure message is looked up per app id. Any exception here is
            // swallowed so a missing or unreadable preference never stops the build.
            val pref = context.getSharedPreferences("com.lanrovo.cmp.pref", Context.MODE_PRIVATE)
            val error = pref.getString("Madvertise_Consent_Failed_" + MNGSharedPreferences(context).appId, null)
            if (error != null) {
                builder.appendQueryParameter("consent[1][error]", error)
            }
        } catch (ex: Exception) {
        }

        // Add OMSDK flag
        try {
            // Touching Omid.a forces the class to load. If it is absent, the caught
            // ClassNotFoundException or NoClassDefFoundError skips the flag, so c_omsdk=1 is sent
            // only when the class loads.
            Omid.a
            builder.appendQueryParameter("c_omsdk", "1")
        } catch (e: ClassNotFoundException) {
        } catch (e: NoClassDefFoundError) {
        }

        // EXTRA
        val params = extraParams.split(";")
        for (i in params.indices) {
            // Trailing empty pieces are dropped before the size check. For example,
            // "a=1;b=;c;x=1=2" adds only a=1: "b=" shrinks to one piece, "c" has one, and "x=1=2"
            // has three.
            val p = params[i].split("=").dropLastWhile { it.isEmpty() }

            if (p.size != 2) {
                continue
            }

            val key = p[0]
            val `val` = p[1]

            if (key == null || `val` == null || key == "" || `val` == "") {
                continue
            }

            // Use query builder
            builder.appendQueryParameter(key, `val`)
        }

        try {
            val strModel = Build.MODEL
            val strBrand = Build.BRAND
            builder.appendQueryParameter("model", strModel)
            builder.appendQueryParameter("brand", strBrand)
        } catch (e: UnsupportedEncodingException) {

        }
        // A PrivacyState is created on demand before each read, so every !! access below has an
        // instance. The b flag decides coppa, and the a flag decides optout.
        if(PrivacyState.available == null) PrivacyState.available = PrivacyState()
        if (PrivacyState.available!!.b) {
            builder.appendQueryParameter("coppa", "1")
        } else {
            builder.appendQueryParameter("coppa", "0")
        }
        if(PrivacyState.available == null) PrivacyState.available = PrivacyState()
        if (PrivacyState.available!!.a) {
            builder.appendQueryParameter("optout", "1")
        } else {
            builder.appendQueryParameter("optout", "0")
        }

        // The URI is built before the privacy filter because the filter works on a finished URI's
        // parameter names.
        var fullUrl = builder.build()


        if(PrivacyState.available == null) PrivacyState.available = PrivacyState()
        if(PrivacyState.available!!.b){
            // Under COPPA the built URL is rebuilt without these keys, so gender, age, coordinates
            // and the advertising ids never leave the device. No other parameter is dropped.
            val coppaAllowed = listOf("gender", "age", "long", "lat", "o[andadvid]", "o[oaid]")
            // getQueryParameter returns only the first value for a name. If extraParams repeats a
            // key, or repeats one already added, the rebuilt URI keeps just that first value.
            val queryNames = fullUrl.queryParameterNames
            val rebuildURI =
                fullUrl.buildUpon().clearQuery().also { builder ->
                    queryNames.filter { name ->
                        name !in coppaAllowed
                    }.forEach { name ->
                        builder.appendQueryParameter(name, fullUrl.getQueryParameter(name))
                    }
                }.build()
            fullUrl = rebuildURI
        }

        return fullUrl.toString()
    }


    /**
     * Converts pixels to dp by dividing by density and truncating. For example, 1080x2340 pixels
     * at density 2.75 gives screenWidth 392 and screenHeight 850.
     */
    fun updateScreenSize(){
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        val yDp = metrics.heightPixels / metrics.density
        val xDp = metrics.widthPixels / metrics.density
        screenHeight = yDp.toInt()
        screenWidth = xDp.toInt()
    }
    /**
     * Default Parcelable methods.
     */
    protected constructor(`in`: Parcel) : this() {
        // Reads must follow writeToParcel exactly. Fields not read here, such as requestType,
        // context, oaId, target, videoEnabled and the screen sizes, keep their defaults, so
        // context and requestType must be assigned again before buildUrl.
        slotId = `in`.readString()
        age = `in`.readString()
        zip = `in`.readString()
        longitude = `in`.readDouble()
        latitude = `in`.readDouble()
        val gId = `in`.readInt()
        // An ordinal of -1 means no gender. Any other value indexes AdTargeting.values(), so the
        // enum order must match between writer and reader.
        gender = if (gId != -1) AdTargeting.values()[gId] else null
        userAgent = `in`.readString()
        // The !! requires a non-null string here. writeToParcel reads the lateinit extraParams,
        // which throws if it was never assigned.
        extraParams = `in`.readString()!!
        carrier = `in`.readString()
        bundleId = `in`.readString()
        locale = `in`.readString()
        connectionType = `in`.readString()
        width = `in`.readInt()
        height = `in`.readInt()
        advertisingId = `in`.readString()

        vastCreative = `in`.readString()
        infeedCreative = `in`.readString()
        parallaxCreative = `in`.readString()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slotId)
        dest.writeString(age)
        dest.writeString(zip)
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
        // Gender is written as its ordinal, or -1 when null, matching the check in the Parcel
        // constructor.
        dest.writeInt(if (gender != null) gender!!.ordinal else -1)
        dest.writeString(userAgent)
        dest.writeString(extraParams)
        dest.writeString(carrier)
        dest.writeString(bundleId)
        dest.writeString(locale)
        dest.writeString(connectionType)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(advertisingId)
        dest.writeString(vastCreative)
        dest.writeString(infeedCreative)
        dest.writeString(parallaxCreative)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MNGRequestBuilder> = object : Parcelable.Creator<MNGRequestBuilder> {
            // Rebuilds an instance through the protected Parcel constructor.
            override fun createFromParcel(`in`: Parcel): MNGRequestBuilder = MNGRequestBuilder(`in`)

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<MNGRequestBuilder?> = arrayOfNulls(size)
        }
    }
}
