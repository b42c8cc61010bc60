/*
 * Starts the application through AppStarter and checks the singletons its onCreate leaves behind:
 * the instance accessor, the request queue with its headers, and the unit preferences' repository.
 */
package com.zenvitix.marine.androidapp.application

import com.zenvitix.marine.androidapp.managers.RequestQueueManager
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The manifest's Application starts as Android starts it (content providers first, then onCreate). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeteoMarineApplicationTest {

    @Test
    fun onCreateBuildsTheGraphAndTheRequestQueue() = AppStarter.withApp(standIn = false) { app ->
        assertSame(app, MeteoMarineApplication.getInstance())
        val queue = RequestQueueManager.getInstance()
        // The queue object exists once the application starts, but it holds no Volley queue until
        // onCreate builds one.
        assertNotNull(queue.requestQueue)
        // orEmpty turns a missing header into an empty string, so its absence fails the check
        // instead of throwing. The version matches the one shown on the editor's page.
        assertTrue(queue.headers["User-Agent"].orEmpty().contains("6.6.3"))
        // The unit preferences read the graph's application data store.
        assertNotNull(UnitPreferences.getInstance().preferencesRepository)
    }
}
