/*
 * Migrates stored user data to client version 30 once, keyed on the "client_version" preference.
 * Depending on whether a user is logged in and whether local bookmarks exist, it starts up to two
 * asynchronous requests: a favourites or locations migration plus a push-token patch. Every
 * success path goes through onMigrationResult, whose shared isPatchFinished flag lets only the
 * second finishing request reach completeListener. Each request reports failures to errorListener
 * on its own.
 */
package com.zenvitix.marine.androidapp.user

import com.android.volley.VolleyError
import com.google.firebase.installations.FirebaseInstallations
import com.zenvitix.marine.androidapp.application.AppPreferences
import com.zenvitix.marine.androidapp.utils.FavouriteUtils
import com.zenvitix.marine.core.helpers.DatabaseHelper
import com.zenvitix.marine.core.managers.DataManager
import com.zenvitix.marine.core.model.local.BookMark
import com.zenvitix.marine.core.utils.LocationsMigrationUtils

class UserRepository(
    private val appPreferences: AppPreferences,
    private val dataManger: DataManager
) {

    private var isPatchFinished = false

    fun patchCurrentUserToV30(
        completeListener: DataManager.OnCompleteListener,
        errorListener: DataManager.ErrorListener
    ) {
        // A missing key reads as 20, so the migration runs, while a stored 30 or higher skips it.
        val isPatchedV30 = appPreferences.getIntSharedPreferences("client_version", 20) >= 30
        if (!isPatchedV30) {
            val loggedUserId = appPreferences.getStringSharedPreferences("loggedUser")
            if (loggedUserId.isEmpty()) {
                val favs = DatabaseHelper.getList(BookMark::class.java)
                if (favs.isNullOrEmpty()) {
                    // The flag is set before the push patch starts, so its single
                    // onMigrationResult call runs onNext at once instead of waiting for a second
                    // request.
                    isPatchFinished = true
                    patchPushes(onNext = {
                        AppPreferences.getInstance().setIntSharedPreferences("client_version", 30)
                        completeListener.onComplete()
                    }, errorListener = errorListener)
                } else {
                    // Both requests run at the same time. onResult wraps a further
                    // onMigrationResult, which finds the flag already set and completes. For
                    // example, if the push finishes first, it sets the flag, and the later
                    // migration then invokes onResult and then completeListener.
                    getLocationsMigration(
                        favs,
                        onResult = { onMigrationResult { completeListener.onComplete() } },
                        errorListener
                    )
                    patchPushes(onNext = {
                        onMigrationResult {
                            completeListener.onComplete()
                        }
                    }, errorListener)
                }
            } else {
                // The patched favourites are saved locally. As in the bookmark branch, whichever
                // of this and the push patch finishes second triggers completeListener.
                patchFavorites(
                    loggedUserId,
                    onNext = {
                        onMigrationResult {
                            completeListener.onComplete()
                        }
                    },
                    errorListener
                )
                patchPushes(onNext = {
                    onMigrationResult {
                        completeListener.onComplete()
                    }
                }, errorListener)

            }
        } else {
            // On version 30 or later, only the favourites check runs before completing.
            FavouriteUtils.getsINSTANCE().verifyAndRemoveFavourite()
            completeListener.onComplete()
        }
    }

    private fun getLocationsMigration(
        favs: List<BookMark>,
        onResult: () -> Unit,
        errorListener: DataManager.ErrorListener
    ) {
        dataManger.getLocationsMigration(
            favs,
            { result ->
                DatabaseHelper.deleteAll(BookMark::class.java)
                // Local bookmarks are replaced by the migrated list, and version 30 is recorded
                // before joining the other request.
                DatabaseHelper.save(LocationsMigrationUtils.updateBookMarkFromLocationMigration(favs, result))
                AppPreferences.getInstance().setIntSharedPreferences("client_version", 30)
                onMigrationResult(onResult)
            }, errorListener
        )
    }

    private fun patchFavorites(
        loggedUserId: String,
        onNext: () -> Unit,
        errorListener: DataManager.ErrorListener
    ) {
        DataManager.getInstance().patchFavorites(
            loggedUserId,
            { result ->
                DatabaseHelper.save(result)
                onMigrationResult(onNext)
            },
            errorListener
        )
    }

    private fun patchPushes(onNext: () -> Unit, errorListener: DataManager.ErrorListener) {
        // A failed installation id lookup reaches errorListener as a network error.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->

            if (task.isSuccessful) {
                DataManager.getInstance()
                    .patchPushes(task.result, {
                        // The push patch succeeding counts as one of the two arrivals at the join.
                        onMigrationResult(onNext)
                    }, errorListener)

            } else {
                errorListener.onNetworkErrorResponse(VolleyError(task.exception))
            }
        }
    }

    /**
     * Acts as a two-arrival join. The first call only sets the flag, and any later call writes
     * version 30 and runs its callback. The flag is never cleared here.
     */
    private fun onMigrationResult(onNext: () -> Unit) {
        //we need to wait before two patch to be finished but onNext can only once be call
        if (isPatchFinished) {
            AppPreferences.getInstance().setIntSharedPreferences("client_version", 30)
            onNext.invoke()
        } else {
            isPatchFinished = true
        }
    }
}
