/*
 * Offers a static-style tracking entry point: the companion object implements the interface
 * itself, so every call goes through one process-wide StatsTracker held in instance. init must
 * succeed before any send, which otherwise returns a NotInitialized failure; each send wraps a
 * trackEvent call in a task and hands it to the shared ScopeHolder. The sub-account setters change
 * the tracker's prefix.
 */
package net.elnovel.sdk

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import app.ui.callbacks.ScopeHolder
import kotlinx.coroutines.runBlocking

@Keep
interface Elnovel {
    @Keep
    companion object : Elnovel {
        /**
         * Volatile makes the tracker written by init visible to other threads that read it.
         */
        @SuppressLint("StaticFieldLeak")
        @Keep
        @Volatile
        private lateinit var instance: StatsTracker
        const val limiteStock: Int = 500
        private val executionQueue = ScopeHolder()
        @Keep
        override fun  init(context: Context, account: String): Result<Unit> {
            // The lambda's return leaves init itself, so a second call gets a failure with
            // AlreadyInitialized and keeps the first tracker instead of throwing
            // IllegalArgumentException.
            require(!::instance.isInitialized) { return Result.failure(AlreadyInitialized) }
            instance = StatsTracker(context, account)
            return Result.success(Unit)
        }

        @Keep
        override fun isInit(): Boolean {
            return ::instance.isInitialized
        }

        @Keep
        override fun send(page: String): Result<Boolean> {
            require(::instance.isInitialized) { return Result.failure(NotInitialized) }
            val task: suspend () -> Unit = {
                instance.trackEvent(page = page)
            }
            runBlocking {
                executionQueue.launch(task)
            }
            // The true is a constant; no result of trackEvent feeds into it.
            return Result.success(true)
        }

        /**
         * The send overloads differ only in which named arguments reach trackEvent; anything not
         * passed is left to StatsTracker.
         */
        @Keep
        override fun send(page: String, counterExtranet: String): Result<Boolean> {
            require(::instance.isInitialized) { return Result.failure(NotInitialized) }
            val task: suspend () -> Unit = {
                instance.trackEvent(page = page, counterExtranet = counterExtranet)
            }
            runBlocking {
                executionQueue.launch(task)
            }

            return Result.success(true)
        }

        @Keep
        override fun send(
            page: String,
            counterExtranet: String,
            subAccounts: List<String>
        ): Result<Boolean> {
            require(::instance.isInitialized) { return Result.failure(NotInitialized) }

            val task: suspend () -> Unit = {
                instance.trackEvent(page = page, counterExtranet = counterExtranet, subAccounts = subAccounts)
            }
            runBlocking {
                executionQueue.launch(task)
            }
            return Result.success(true)
        }

        @Keep
        override fun send(page: String, subAccounts: List<String>): Result<Boolean> {
            require(::instance.isInitialized) { return Result.failure(NotInitialized) }
            val task: suspend () -> Unit = {
                instance.trackEvent(page = page, subAccounts = subAccounts)
            }
            runBlocking {
                executionQueue.launch(task)
            }
            return Result.success(true)
        }

        /**
         * Needs a prior init: without one, reading instance throws
         * UninitializedPropertyAccessException. Each name gets a "1;" prefix and the results are
         * joined by commas, so ["a", "b"] becomes "1;a,1;b"; an empty list gives the same "" as
         * clearing.
         */
        @Keep
        override fun setSubAccounts(subAccounts: List<String>) {
            val prefixAccount: List<String> = subAccounts.map { "1;$it" }
            instance.prefix = prefixAccount.joinToString(",")
        }

        @Keep
        override fun clearSubAccounts() {
            instance.prefix = ""
        }
    }

    @Keep
    fun  init(context: Context, account: String): Result<Unit>

    @Keep
    fun isInit(): Boolean

    @Keep
    fun send(page: String): Result<Boolean>

    @Keep
    fun send(page: String, counterExtranet: String): Result<Boolean>

    @Keep
    fun send(
        page: String,
        counterExtranet: String,
        subAccounts: List<String>
    ): Result<Boolean>

    @Keep
    fun send(page: String, subAccounts: List<String>): Result<Boolean>

    @Keep
    fun setSubAccounts(subAccounts: List<String>)

    @Keep
    fun clearSubAccounts()
}
