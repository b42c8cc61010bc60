/*
 * Counts page views and events for a site by sending them through a Retrofit counter client,
 * keeping a visit cookie (ids, day and month counters, first and last update times) in
 * StatsPreferences. Construction builds the HTTP client and moves any cookie left in cookie.txt
 * into preferences. A page view goes to the full event form, which updates and saves the cookie,
 * builds an Event and sends it on the IO dispatcher. Failed sends are queued as JSON under
 * "EVENTS"; each successful send calls flushEvents, which pops one queued event and sends it the
 * same way, so the queue drains one event per success.
 */
package net.elnovel.sdk

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import com.google.gson.Gson
import cookie.CookieData
import device.DeviceTypes
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.Normalizer
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.elnovel.sdk.model.Event
import prefs.StatsPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import store.CookieStore
import app.useragent.UserAgentInterceptor

/**
 * 1,800,000 ms (30 minutes); a longer gap since the last update starts a new visit and regenerates
 * the cookie id.
 */
private val COOKIE_EXPIRE = 30L * 60L * 1000L
/**
 * 604,800,000 ms; flushEvents drops queued events older than this.
 */
private val SEVEN_DAYS = 7L * 24L * 60L * 60L * 1000L

class StatsTracker(
    val context: Context,
    val siteId: String
) {
    val cookieStore = CookieStore()
    val preferences = StatsPreferences(context)
    var retrofit: Retrofit? = null
    var api: CounterService? = null
    var prefix: String = ""
    /**
     * Falls back to 0 if the system display metrics cannot be read; sent with each event as its
     * width.
     */
    val screenWidth: Int = try {
        Resources.getSystem().displayMetrics.widthPixels
    } catch (_: Exception) {
         0
    }

    init {
        // retrofit was just set to null by its initializer, so this block runs on every
        // construction.
        if (retrofit == null) {
            val app_version =
                try {
                    context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
                        ?: "N/A"
                } catch (err: Exception) {
                    "N/A"
                }

            val app_title = try {
                // The label is reduced to ASCII before it goes into a header value, so "Café"
                // becomes "Cafe"; any failure gives "app".
                toAscii(context.applicationInfo?.loadLabel(context.packageManager)
                    .toString())
            } catch (err: Exception) {
                "app"
            }
            // May be null, in which case the template below inserts the text "null".
            val sourceDevice = System.getProperty("http.agent")

            // UI modes are checked first; only a normal-mode device is split by smallest width, so
            // 599 dp gives "mobile" and 600 dp gives "tablet".
            val myDevice =
                if (DeviceTypes.uiModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) {
                    "television"
                } else if (DeviceTypes.uiModeType(context) == Configuration.UI_MODE_TYPE_WATCH) {
                    "watch"
                } else if (DeviceTypes.uiModeType(context) == Configuration.UI_MODE_TYPE_CAR) {
                    "car"
                } else if (DeviceTypes.uiModeType(context) == Configuration.UI_MODE_TYPE_DESK) {
                    "desk"
                } else if (DeviceTypes.uiModeType(context) == Configuration.UI_MODE_TYPE_APPLIANCE) {
                    "appliance"
                } else if (context.resources.configuration.smallestScreenWidthDp < 600 && DeviceTypes.uiModeType(
                        context
                    ) == Configuration.UI_MODE_TYPE_NORMAL
                ) {
                    "mobile"
                } else if (context.resources.configuration.smallestScreenWidthDp >= 600 && DeviceTypes.uiModeType(
                        context
                    ) == Configuration.UI_MODE_TYPE_NORMAL
                ) {
                    "tablet"
                } else "unkonwn"


            val clientBuilder = OkHttpClient.Builder()
            // The string has the form title/version, then the system http.agent value, then
            // "Android/" and the device class from above.
            clientBuilder.addInterceptor(UserAgentInterceptor("$app_title/$app_version $sourceDevice Android/$myDevice", 1))
            val client = clientBuilder.build()

            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(ElnovelSettings.counterBaseUrl)
            retrofitBuilder.callFactory(client)
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
            retrofit = retrofitBuilder.build()
            api = retrofit!!.create(CounterService::class.java)
        }

        // Moves a cookie stored in the cookie.txt file into the preferences, then removes the file.
        val cookieLines = ArrayList<String>()
        // Only the first line of the file is used below.
        val cookieFile = context.getFileStreamPath("cookie.txt")
        if (cookieFile.exists()) {
            try {
                BufferedReader(InputStreamReader(context.openFileInput("cookie.txt"))).use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        cookieLines.add(line)
                    }
                }
            } catch (_: Exception) {
            }
        }
        val iterator = cookieLines.iterator()
        var storedCookie: CookieData? = null
        if (iterator.hasNext()) {
            // With the CookieData order used in trackEvent (day, month, id, last, first,
            // idIntCookie), five fields map to day=1, month=2, last=3, first=4, idIntCookie=0 with
            // an empty id; six fields put field 0 in id and field 5 in idIntCookie; any other
            // count is ignored.
            val parts = iterator.next().split(";").toTypedArray()
            if (parts.size == 5) {
                storedCookie = CookieData(parts[1].toInt(), parts[2].toInt(), "", parts[3], parts[4], parts[0])
            } else if (parts.size == 6) {
                storedCookie = CookieData(parts[1].toInt(), parts[2].toInt(), parts[0], parts[3], parts[4], parts[5])
            }
        }
        if (storedCookie != null) {
            preferences.saveCookieData(storedCookie)
        }
        // The file is deleted whether or not a cookie was parsed, so the move happens at most
        // once.
        val oldCookieFile = context.getFileStreamPath("cookie.txt")
        if (oldCookieFile.exists()) {
            oldCookieFile.delete()
        }
    }

    companion object {
        fun toAscii(data: String) : String {
            // NFD splits an accented letter into its base letter plus combining marks; the marks
            // are then removed, and any non-ASCII character still left is dropped, so "Ünï €"
            // becomes "Uni ".
            val os = Normalizer.normalize(data, Normalizer.Form.NFD)
            return Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(os).replaceAll("").replace("[^\\p{ASCII}]".toRegex(), "")
        }
        /**
         * The remaining queue is saved before the popped event is sent, so a failed send re-adds
         * it at the end through storeEvent. withFlush tells trackEvent whether more events are
         * left; each success calls back here until the queue is empty.
         */
        suspend fun flushEvents(tracker: StatsTracker) {
            val now = System.currentTimeMillis()
            val json = tracker.preferences.sharedPreferences.getString("EVENTS", null)
            val storedEvents: List<Event> = if (json != null) {
                val type = TypeToken.getParameterized(List::class.java, Event::class.java).type
                Gson().fromJson<List<Event>>(json, type)!!
            } else {
                emptyList()
            }
            // A missing timestamp counts as 0 and is dropped; an event stamped eight days ago is
            // also dropped because its age exceeds SEVEN_DAYS.
            val events = storedEvents.filter { now - (it.timeStamp ?: 0L) < SEVEN_DAYS }
            val mutableEvents = events.toMutableList()
            // On an empty queue this is null and nothing is sent.
            val event = mutableEvents.removeFirstOrNull()
            tracker.preferences.saveEvents(mutableEvents)
            event?.also {
                withContext(Dispatchers.IO) {
                    tracker.trackEvent(it, mutableEvents.isNotEmpty())
                }
            }
        }
    }

    suspend fun trackEvent (
        category: String,
        action: String,
        name: String,
        value: String = "0",
        source: String,
        medium: String,
        campaign: String,
        dimension: List<String> = emptyList()
    ) {
        val sharedPreferences = preferences.sharedPreferences
        // Empty strings and zero counters here mean no cookie has been saved yet; the steps below
        // fill them in.
        val id = sharedPreferences.getString("COOKIE_ID", "") ?: ""
        val dayCounter = sharedPreferences.getInt("COOKIE_COUNTER_DAY", 0)
        val monthCounter = sharedPreferences.getInt("COOKIE_COUNTER_MONTH", 0)
        val lastUpdate = sharedPreferences.getString("COOKIE_LAST_UPDATE", "") ?: ""
        val firstUpdate = sharedPreferences.getString("COOKIE_FIRST_UPDATE", "") ?: ""
        val idIntCookie = sharedPreferences.getString("COOKIE_ID_INT_COOKIE", "") ?: ""
        val tmp = CookieData(dayCounter, monthCounter, id, lastUpdate, firstUpdate, idIntCookie)

        val nowMoment = Calendar.getInstance().timeInMillis
        val now =  nowMoment.toString()

        if (tmp.firstUpdate.equals("", ignoreCase = true)) {
            tmp.firstUpdate = now
        }

        var isNewCookie = false
        // An empty last update marks a first visit; isNewCookie keeps such a visit from being
        // reported as a continuing session.
        if (tmp.lastUpdate.equals("", ignoreCase = true)) {
            tmp.lastUpdate = now
            isNewCookie = true
        }

        if (tmp.id.equals("", ignoreCase = true)) {
            // The id is a random double, an underscore and the current millis, such as
            // "0.42…_<millis>".
            tmp.id = Math.random().toString() +"_"+now
        }
        if (tmp.idIntCookie.equals("", ignoreCase = true)) {
            // idIntCookie takes the first id and keeps it, even when the id is regenerated later
            // after expiry.
            tmp.idIntCookie = tmp.id
        }

        // Set when an existing cookie is used again within the same session.
        var continuingSession = false
        val m = Calendar.getInstance().also {
            it.timeInMillis = nowMoment
        }
        val nowMonth = m[Calendar.MONTH]
        val nowDay = m[Calendar.DAY_OF_MONTH]
        val nowYear = m[Calendar.YEAR]
        val nowSecond = m[Calendar.SECOND]
        val nowMinute = m[Calendar.MINUTE]

        val lastMoment = java.lang.Long.parseLong(tmp.lastUpdate).also {

            // More than 30 minutes since the last update gives a new id; idIntCookie is unchanged.
            if ((nowMoment.toLong() > (it+COOKIE_EXPIRE))) {
                tmp.id = Math.random().toString() +"_"+now
            }
        }
        val m2 = Calendar.getInstance().also {
            it.timeInMillis = lastMoment
        }
        val lastYear = m2[Calendar.YEAR]
        val lastMonth = m2[Calendar.MONTH]
        val lastDay = m2[Calendar.DAY_OF_MONTH]
        // A change of month or year restarts the counters. Within a month, a gap over 30 minutes
        // bumps both counters. A shorter gap on an existing cookie marks a continuing session.
        if (nowYear == lastYear && nowMonth == lastMonth) {
            // Example in one month: last update at 10:00 and now 10:45 on the same day moves the
            // day counter from 3 to 4 and the month counter from 9 to 10. At 10:20, nothing
            // changes and continuingSession is set. A later day resets the day counter to 1.
            if ((nowMoment.toLong() > (lastMoment+COOKIE_EXPIRE))) {
                tmp.monthCounter += 1
                tmp.dayCounter += 1
                if (nowDay != lastDay) {
                    tmp.dayCounter = 1
                }
            } else if (!isNewCookie) {
                continuingSession = true
            }
        } else {
            // firstUpdate is reset as well, so visitedDays restarts at 0 each month.
            tmp.monthCounter = 1
            tmp.dayCounter = 1
            tmp.firstUpdate = now
        }
        // A brand-new cookie has counters of 0 and a zero gap, so it reaches this point unchanged
        // and both counters are raised to 1.
        if (tmp.dayCounter == 0) {
            tmp.dayCounter = 1
        }
        if (tmp.monthCounter == 0) {
            tmp.monthCounter = 1
        }
        tmp.lastUpdate = now

        // Whole days since the first update.
        val timeDiff = ((now.toLong() - tmp.firstUpdate.toLong()) / 86400000)
        // Long division has already truncated, so rounding leaves the value as it is; 36 hours
        // (129,600,000 ms) gives 1. A negative result, when the clock is behind firstUpdate,
        // becomes 0.
        val visitedDays = Math.round(timeDiff.toDouble()).toInt().let {
            if (it < 0) 0 else it
        }
        // The cookie is saved before sending, so the counters advance even if the send fails.
        preferences.saveCookieData(tmp)
        // The string argument is the second followed by the minute with no padding, so second 5
        // and minute 42 give "542". The last argument joins prefix and dimensions: prefix "" with
        // ["a","b"] gives "0;a,0;b", and an empty result becomes null.
        val event = Event(
            siteId,
            screenWidth,
            tmp,
            category,
            action,
            name,
            value,
            source,
            medium,
            campaign,
            "" + nowSecond + nowMinute,
            if (continuingSession) 1 else 0,
            visitedDays,
            listOf(prefix, dimension.map { i -> "0;$i" }.joinToString(","))
                .filter { it.isNotEmpty() }
                .joinToString(",").let { if (it.isEmpty()) null else it }
        )
        // withFlush is true, so a successful send goes on to flush the queue.
        withContext(Dispatchers.IO) { trackEvent(event = event, withFlush = true) }

    }

    /**
     * Counts one view of page, through the same cookie bookkeeping as the event form above: the
     * counter's extranet name and the sub-accounts (each sent as "0;name") go with it.
     */
    suspend fun trackEvent(page: String, counterExtranet: String = "", subAccounts: List<String> = emptyList()) {
        // The page goes into value and the extranet name into name; category, action, source,
        // medium and campaign are all empty.
        trackEvent(
            category = "",
            action = "",
            name = counterExtranet,
            value = page,
            source = "",
            medium = "",
            campaign = "",
            dimension = subAccounts
        )
    }

    /**
     * Sends one event to the counter server. A refused or failed send stores the event for a later
     * flush; after a success the next stored event, if any, is sent (withFlush tells whether any
     * may remain).
     */
    suspend fun trackEvent(event: Event, withFlush: Boolean) {
        try {
            // When api is null the safe call makes the response null.
            val response = api?.requestCounter(
                event.account, REFERER, event.account, event.time, event.widthSize.toString(), "", "",
                event.frame, event.counterSpecial, event.counterExtranet, event.page,
                event.profil, event.paraCompte, event.roi, 2, 1, 1, 3, event.cookie.id,
                event.cookie.idIntCookie, event.cookie.monthCounter, event.cookie.dayCounter, event.dejaId, event.diffView,
                event.cookie.lastUpdate, REFERER, event.timeStampFormat, event.subAccounts ?: ""
            )
            // A null response, including the case where api is null, is treated like a failed
            // send and the event is stored.
            if (response != null && response.isSuccessful) {
                // false means no queued events remained after this one was popped.
                if (!withFlush) {
                    Log.d("Elnovel", "Envoie donnée -> No pending events")
                    return
                }
                // flushEvents sends the next queued event through this method, which on success
                // calls flushEvents again.
                flushEvents(this)
                return
            }
            storeEvent(event)
            return
        } catch (e: Exception) {
            // The exception is only logged; control falls through to storeEvent below.
            Log.e("Elnovel", "Envoie donnée -> FAIL : " + Log.getStackTraceString(e))
        }
        storeEvent(event)
    }

    /**
     * Appends the event to the stored list (key "EVENTS"). An existing timestamp is kept; the list
     * is written only while it holds fewer than Elnovel.limiteStock entries.
     */
    private fun storeEvent(event: Event) {
        // An existing timestamp is kept, so a requeued event still ages out seven days after it
        // was first stored.
        event.timeStamp = event.timeStamp ?: Calendar.getInstance().timeInMillis
        val json = preferences.sharedPreferences.getString("EVENTS", null)
        val events: List<Event> = json?.let {
            val type = TypeToken.getParameterized(List::class.java, Event::class.java).type
            Gson().fromJson<List<Event>>(it, type)!!
        } ?: emptyList()
        val newEvents = events.toMutableList()
        newEvents.add(event)
        // The size is checked after the add. With a limit of 100 and 99 stored, the list reaches
        // 100, which is not below the limit, so nothing is written and the new event is lost.
        if (newEvents.size < Elnovel.limiteStock) {
            preferences.saveEvents(newEvents)
        }
    }
}

/**
 * Referer and page address sent with every count.
 */
private const val REFERER = "http://www.mobile-elnovel.com"
