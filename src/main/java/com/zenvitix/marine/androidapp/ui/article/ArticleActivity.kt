/*
 * Hosts the article screen in Compose and wires Hilt into the activity by hand: it creates an
 * ActivityComponentManager on first use, exposes its generated component, and sends view-model
 * creation through Hilt's activity factory. onCreate first runs initStateHolder, which calls
 * ComponentActivity.onCreate and fetches the saved-state holder, then reads the article id,
 * registers a result launcher and sets the content; onDestroy clears the holder.
 */
package com.zenvitix.marine.androidapp.ui.article

import analytics.ScreenTracker
import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import coroutine2.ArticleLoader
import callbacks.ColorHolder
import javax.inject.Inject
import app.ui.LaunchContract

class ArticleActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Null until initStateHolder runs; cleared in onDestroy.
     */
    var stateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile lets a thread that sees a non-null value in the unlocked check also see the fully
     * built manager.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var analyticsTracker: ScreenTracker

    @Inject
    lateinit var articleLoader: ArticleLoader

    // Set by ArticleActivity_MembersInjector.
    lateinit var repository: com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository

    var resultLauncher: ActivityResultLauncher<*>? = null

    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(app.ui.ActivityInjector(this, 19))
    }

    override fun generatedComponent(): Any = obtainComponentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it makes the super.onCreate call this override needs before registering
        // launchers or setting content.
        initStateHolder(savedInstanceState)
        enableEdgeToEdge()

        // A missing extra gives -1, which is passed to ArticleScreen unchanged; getIntent always
        // puts the extra.
        val initialArticleId =
            intent.getIntExtra("EXTRA_ARTICLE_ID", -1)

        // Registered in onCreate because the activity-result API requires registration before the
        // activity is started.
        resultLauncher = registerForActivityResult(LaunchContract(7), ColorHolder(12))

        setContent {
            ArticleScreen(
                articleId = initialArticleId,
                activity = this,
            )
        }
    }

    /**
     * Wraps the default factory so view models for this activity are created through Hilt's
     * activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    override fun onDestroy() {
        super.onDestroy()
        stateHandleHolder?.clear()
    }

    // Lazily creates the component manager, guarded by a double-checked lock.
    fun obtainComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    fun initStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = obtainComponentManager().savedStateHandleHolder
        stateHandleHolder = holder
        // Only an invalid holder receives the default creation extras; a valid one is left
        // unchanged.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    companion object {
        /** Opens article [articleId] (BulletinNewsFragment's news list). */
        @JvmStatic
        fun getIntent(context: android.content.Context, articleId: Int): android.content.Intent =
            android.content.Intent(context, ArticleActivity::class.java).putExtra("EXTRA_ARTICLE_ID", articleId)
    }
}
