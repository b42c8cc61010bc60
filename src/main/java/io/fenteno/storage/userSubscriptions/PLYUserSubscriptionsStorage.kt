/*
 * Keeps the user's active and expired subscription lists in memory and mirrors them to a JSON file
 * in a cache folder. loadUserSubscriptions creates the folder and file if absent and, when the
 * file has content, replaces the in-memory object with the decoded one. The setters replace one
 * list, pass it to PLYSessionManager, schedule an asynchronous save and set or clear
 * lastCallSubscription. Saves run as children of this object's supervisor job, so close() cancels
 * them.
 */
package io.fenteno.storage.userSubscriptions

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEnvironment
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.network.PLYJsonProvider
import io.fenteno.views.currentDate
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal object PLYUserSubscriptionsStorage : PLYCoroutineScope {
    /**
     * A failing save does not cancel this scope; close() cancels it together with any running
     * save.
     */
    override val job = SupervisorJob()
    private const val FILE_NAME = "user_subscriptions_storage.json"

    /**
     * Resolved once on first use; with no context, the path falls back to "fenteno" relative to
     * the working directory.
     */
    val folder: File by lazy { File(PLYManager.safeContext?.cacheDir, "fenteno") }
    private var saveJob: Job? = null

    var userSubscriptions: PLYUserSubscriptions = PLYUserSubscriptions()

    private fun save() {
        // Cancelling the previous save lets rapid updates collapse into one write of the latest
        // lists.
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            // Returns if the save was cancelled before its body started.
            if (!isActive) return@launch

            try {
                // Opening the stream truncates the file; if the folder was never created, this
                // throws and the catch below logs it.
                FileOutputStream(File(folder, FILE_NAME)).use { outputStream ->
                    synchronized(userSubscriptions) {
                        PLYJsonProvider.json.encodeToStream(userSubscriptions, outputStream)
                    }
                }
            } catch (t: Throwable) {
                PLYLogger.internalLog( message = "Saving $FILE_NAME failed", t = t, level = LogLevel.ERROR)
                // Nothing to do here
            }
        }
    }

    fun close() {
        job.cancel()
    }

    fun getActiveSubscriptions(): List<PLYSubscriptionData> {
        synchronized(userSubscriptions) {
            // Copies under the lock, so callers get a snapshot that later setters do not alter.
            return userSubscriptions.activeSubscriptions.toList()
        }
    }

    fun getExpiredSubscriptions(): List<PLYSubscriptionData> {
        synchronized(userSubscriptions) {
            return userSubscriptions.expiredSubscriptions.toList()
        }
    }

    suspend fun loadUserSubscriptions() = withContext(Dispatchers.IO) {
        try {
            if (!folder.exists()) {
                folder.mkdirs()
            }

            val file = File(folder, FILE_NAME)
            if (!file.exists()) {
                // A new file is empty, so available() is 0 below and the default in-memory object
                // is kept.
                file.createNewFile()
            }

            FileInputStream(file).use { inputStream ->
                if (inputStream.available() > 0) {
                    userSubscriptions = PLYJsonProvider.json.decodeFromStream(inputStream)
                    userSubscriptions.fetchPlansAndProducts()
                    PLYLogger.internalLog("User subscriptions loaded successfully")
                }
            }
        } catch (t: Throwable) {
            PLYLogger.internalLog(
                message = "Failed to load user subscriptions from $FILE_NAME",
                t = t,
                level = LogLevel.ERROR
            )
        }
    }

    fun setActiveSubscriptions(subscriptions: List<PLYSubscriptionData>) {
        synchronized(userSubscriptions) {
            userSubscriptions.activeSubscriptions.clear()
            userSubscriptions.activeSubscriptions.addAll(subscriptions)
            PLYSessionManager.updateActiveSubscriptionsStorage(subscriptions)
            save()
            // One sandbox entry clears the timestamp; any other list, empty included, stamps the
            // current date.
            if (subscriptions.any { it.data.environment == PLYEnvironment.SANDBOX }) {
                PLYManager.storage.lastCallSubscription = null
            } else {
                PLYManager.storage.lastCallSubscription = currentDate
            }
        }
    }

    fun setExpiredSubscriptions(subscriptions: List<PLYSubscriptionData>) {
        synchronized(userSubscriptions) {
            userSubscriptions.expiredSubscriptions.clear()
            userSubscriptions.expiredSubscriptions.addAll(subscriptions)
            PLYSessionManager.updateExpiredSubscriptionsStorage(subscriptions)
            save()
            // Same rule as setActiveSubscriptions; both setters write the same
            // lastCallSubscription, so the later call decides its value.
            if (subscriptions.any { it.data.environment == PLYEnvironment.SANDBOX }) {
                PLYManager.storage.lastCallSubscription = null
            } else {
                PLYManager.storage.lastCallSubscription = currentDate
            }
        }
    }
}
