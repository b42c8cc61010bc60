package prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import cookie.CookieData
import net.elnovel.sdk.model.Event

/**
 * Storage of the audience counter: its visitor cookie (COOKIE_* keys) and the events not sent yet
 * (EVENTS, a JSON list).
 */
class StatsPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("net.elnovel.sdk", Context.MODE_PRIVATE)

    fun saveCookieData(cookie: CookieData) {
        sharedPreferences.edit()
            .putString("COOKIE_ID", cookie.id)
            .putInt("COOKIE_COUNTER_DAY", cookie.dayCounter)
            .putInt("COOKIE_COUNTER_MONTH", cookie.monthCounter)
            .putString("COOKIE_LAST_UPDATE", cookie.lastUpdate)
            .putString("COOKIE_FIRST_UPDATE", cookie.firstUpdate)
            .putString("COOKIE_ID_INT_COOKIE", cookie.idIntCookie)
            .apply()
    }

    fun saveEvents(events: List<Event>) {
        sharedPreferences.edit().putString("EVENTS", Gson().toJson(events)).apply()
    }
}
