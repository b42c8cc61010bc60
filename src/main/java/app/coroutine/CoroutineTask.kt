// DradaLinState is internal to the app module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import androidx.compose.foundation.lazy.LazyListItemInfo
import app.account.LoginAndSyncResult
import app.config.ConfigurationViewModel
import app.dradalin.DradaLinState
import vs.PlayerSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import login.ContinuationHolder
import login.ErrorState
import login.LoginViewModel

/**
 * A coroutine body launched by SwitchFunction2, chosen by [kind]. 8: a DradaLinState list moves
 * its dragged item onto the one it is over and keeps the anchored item in view; 9: a
 * LoginViewModel logs in with an email and a password; 23: a ConfigurationViewModel stores the
 * viewer's subtitle choice.
 */
class CoroutineTask(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean = false
) : suspend (CoroutineScope) -> Unit {

    /** The login form: view model, email, password. */
    constructor(viewModel: LoginViewModel, email: String, password: String, completion: Continuation<*>?, kind: Int) :
        this(viewModel, email, password, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> {
                val state = target as DradaLinState
                val anchoredIndex = first as Int
                val dragged = second as LazyListItemInfo
                val replaced = third as LazyListItemInfo
                // The list is first held at the anchored item so the move doesn't scroll it away.
                state.listState.scrollToItem(anchoredIndex, state.listState.firstVisibleItemScrollOffset)
                state.onMove.invoke(dragged.index, replaced.index)
            }
            9 -> {
                val viewModel = target as LoginViewModel
                viewModel.loading.value = true
                try {
                    viewModel.state.value = when (val result = viewModel.api.loginAndSync(first as String, second as String)) {
                        LoginAndSyncResult.LoginAndSyncSuccess -> ContinuationHolder
                        is LoginAndSyncResult.LoginAndSyncFailure -> ErrorState(result.message)
                    }
                } finally {
                    viewModel.loading.value = false
                }
            }
            23 -> {
                val viewModel = target as ConfigurationViewModel
                viewModel.configurationRepository.updateVideoSettings(first as PlayerSettings)
            }
            else -> throw IllegalArgumentException("CoroutineTask: unknown kind $kind")
        }
    }
}
