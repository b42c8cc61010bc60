/*
 * Four methods each call the matching DataManager singleton request and pass their own success
 * lambda in place of the caller's listener. The caller's error listener is passed through
 * untouched. Inside each lambda, local state is updated first and the caller's listener is called
 * last, so by the time it runs, preferences, bookmarks and the Fenteno session already reflect the
 * response. The injected AppPreferences is the main shared store, but getSubscriptions also reads
 * flags through AppPreferences.getInstance().
 */
package com.zenvitix.marine.androidapp.network

import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.marine.androidapp.activities.AbstractActivity
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.androidapp.utils.FavouriteUtils
import com.zenvitix.marine.core.helpers.DatabaseHelper
import com.zenvitix.marine.core.managers.AdConfigurationManager
import com.zenvitix.marine.core.managers.DataManager
import com.zenvitix.marine.core.model.local.BookMark
import com.zenvitix.marine.core.model.previous.ws.Favorite
import com.zenvitix.marine.core.model.previous.ws.Favorites
import com.zenvitix.marine.core.model.wsresults.DeleteContent
import com.zenvitix.marine.core.model.wsresults.FavoriListContent
import com.zenvitix.marine.core.model.wsresults.LoginContent
import com.zenvitix.marine.core.model.wsresults.SubscriptionContent
import io.fenteno.ext.Fenteno

/**
 * Wraps DataManager calls and, before passing each result on to the caller's listener, updates
 * local state: preferences, bookmarks and the Fenteno user.
 */
class NetworkRepository(
    private val preferences: AppPreferences,
    private val adConfigurationManager: AdConfigurationManager,
) {

    fun login(
        email: String,
        password: String,
        response: DataManager.Listener<LoginContent>,
        error: DataManager.ErrorListener,
    ) {
        // Preferences and the Fenteno login change only when loginContent.error is false. The
        // listener still receives every result, failed or not.
        DataManager.getInstance().getLoginDetails(
            email,
            password,
            { loginContent ->
                if (!loginContent.error) {
                    // The numeric id is stored and sent to Fenteno as its string form, so
                    // "loggedUser" holds the same value Fenteno receives.
                    val userId: Int = loginContent.id
                    preferences.setStringSharedPreferences("userEmail", loginContent.email)
                    preferences.setIntSharedPreferences("client_version", loginContent.clientVersion)
                    preferences.setStringSharedPreferences("loggedUser", userId.toString())
                    // If the response has no subscriptions object, null is passed to
                    // setUserSubscriptions rather than an empty list.
                    preferences.setUserSubscriptions(loginContent.subscriptions?.active)
                    Fenteno.userLogin(userId.toString())
                }
                response.onResponse(loginContent)
            },
            error,
            "connexion",
        )
    }

    /**
     * On success this stores the active subscriptions, works out an ad consent value and a test
     * flag, starts an ad configuration load, then calls the caller's listener.
     */
    fun getSubscriptions(
        userId: String,
        response: DataManager.Listener<SubscriptionContent>,
        error: DataManager.ErrorListener,
    ) {
        DataManager.getInstance().getSubscriptions(
            userId,
            { subscriptionContent ->
                val consentAllowed: Int
                val flagTestActivated: String
                // In test mode, consent and the test flag come from stored preferences instead of
                // the consent platform.
                if (AppPreferences.getInstance().advertisingManagerTestModeFlag) {
                    Log.d("/ads", "test mode active")
                    val value: Int = AppPreferences.getInstance().adConsentFlag
                    // The stored value -1 becomes 0; any other value passes through unchanged, so
                    // a stored 1 stays 1.
                    consentAllowed = if (-1 == value) 0 else value
                    var flag = AppPreferences.getInstance().adsTestFlag
                    // A missing flag and the literal "none" both end up as "none".
                    if (null == flag || "none" == flag) {
                        flag = "none"
                    }
                    flagTestActivated = flag
                } else {
                    Log.d("/ads", "test mode inactive")
                    val context: Context = FacebookSdk.getApplicationContext()
                    // Outside test mode, consent is 1 only when CmpHelper allows valuable ads for
                    // the application context, otherwise 0.
                    consentAllowed = if (CmpHelper.isValuableAdsAllowed(context)) 1 else 0
                    flagTestActivated = "none"
                }
                // Only a non-null, non-empty active list gives true; a null list or an empty list
                // both give false.
                val isArchived: Boolean = subscriptionContent.active ?.isNotEmpty() ?: false
                preferences.setUserSubscriptions(subscriptionContent.active)

                var launchNumber: Int =
                    preferences.getCountLaunchApp(FacebookSdk.getApplicationContext())
                // The completion lambda ignores its argument, so nothing in this method depends on
                // the result of the ad configuration load.
                adConfigurationManager.loadAdConfiguration(
                    FacebookSdk.getApplicationContext(),
                    "5.3.6",
                    isArchived,
                    launchNumber,
                    consentAllowed,
                    flagTestActivated,
                ) { _ -> }
                response.onResponse(subscriptionContent)
            },
            error,
        )
    }

    /**
     * Each returned favorite is copied into the older Favorites model and saved as a bookmark,
     * then stale favourites are checked and the server version is stored.
     */
    fun getFavoriList(
        userId: String,
        response: DataManager.Listener<FavoriListContent>,
        error: DataManager.ErrorListener,
    ) {
        DataManager.getInstance().getFavoriListe(
            userId,
            { favoriListContent ->
                val favorites: List<Favorite> = favoriListContent.favorites
                for (fav: Favorite in favorites) {
                    // Each favorite has its own try, so an exception while saving one is dropped
                    // and the loop goes on to the next.
                    try {
                        // Favorites of type 16 are not stored as bookmarks
                        if (fav.type != 16) {
                            // Fields are mapped one by one, and the integer type is turned into a
                            // string for the older model.
                            AbstractActivity.saveBookMarkFromMCServer(Favorites().apply {
                                id = fav.id; type = fav.type.toString(); nom = fav.name; lat = fav.latitude; lon = fav.longitude
                                nom_pays = fav.countryName; num_pays = fav.countryNumber; num_continent = fav.continentNumber
                                code_zone = fav.zoneCode; isPresence_maree = fav.isTide; attachedEntity = fav.attachedEntity
                            })
                        }
                    } catch (e: Exception) {
                    }
                }
                // This runs only after every favorite has been attempted, so it sees the bookmarks
                // saved above.
                FavouriteUtils.getsINSTANCE().verifyAndRemoveFavourite()
                // The list's version string is kept under "versionDate".
                preferences.setStringSharedPreferences("versionDate", favoriListContent.version)
                response.onResponse(favoriListContent)
            },
            error,
        )
    }

    /**
     * When the server reports success, the bookmarks table is emptied, the Fenteno user is logged
     * out and all preferences are wiped except the last email.
     */
    fun deleteUser(
        userId: String,
        email: String,
        password: String,
        response: DataManager.Listener<DeleteContent>,
        error: DataManager.ErrorListener,
    ) {
        DataManager.getInstance().deleteUser(
            userId,
            email,
            password,
            { deleteContent ->
                if (!deleteContent.error) {
                    DatabaseHelper.deleteAll(BookMark::class.java)
                    Fenteno.userLogout()
                    // The email has to be read before clearPreferences removes it, so it can be
                    // written back under "userLastEmail".
                    val emailLastTime = preferences.getStringSharedPreferences("userEmail")
                    preferences.clearPreferences()
                    preferences.setStringSharedPreferences("userLastEmail", emailLastTime)
                }
                // The listener gets the result whether or not deletion succeeded, so callers must
                // check deleteContent.error themselves.
                response.onResponse(deleteContent)
            },
            error,
        )
    }
}
