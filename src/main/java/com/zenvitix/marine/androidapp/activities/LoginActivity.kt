package com.zenvitix.marine.androidapp.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import app.ui.ActivityInjector
import app.ui.LoginScreenLambda
import app.dispatch.LoginScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The account login screen (Compose; its body is LoginScreenLambda kind 0). ActivityInjector kind 4
 * injects the fields once the context is available. The screen watches the stored user id and
 * finishes with RESULT_OK once it is non-blank, which LaunchContract kind 0 reads as a login.
 */
class LoginActivity : AppCompatActivity(), GeneratedComponentManager<Any>, LoginScreen {

    @JvmField
    var injected = false

    lateinit var userAccountInteractor: UserAccountInteractor
    override lateinit var usersFlowSource: UsersFlowSource
    lateinit var usersRepositoryHolder: UsersRepositoryHolder

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        savedStateHandleHolder = holder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        setContent {
            LoginScreenLambda(this, 0).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        // The Compose stability marker that the screen's lambdas read under these names.
        const val DEFAULT_FLAG = 0
        const val classMarker = 0
        const val instanceFlag = 0
    }
}
