package com.zenvitix.marine.androidapp.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import com.zenvitix.marine.data.network.StandInProcess
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.Locale

/**
 * Does the host's part under Robolectric, as Android would: the Application named by the manifest
 * is already created by Robolectric; this launches the launcher activity (or a given one) and
 * follows each activity it starts.
 */
object AppStarter {

    /**
     * Runs [body] on the application started as the start command starts it (uncaught exceptions printed, the
     * manifest's services bound, its providers created before onCreate; Play services' part too when [playServices]),
     * with the web-service stand-in on the port baseUrlWS names (8089) unless [standIn] is false or one already runs
     * there (its sample account subscribed, from the tests' data, when [subscriber]), and with the legacy layer's set-up
     * ([LegacyStart]) when [legacy], in [locale] when given; then closes the screens it started and stops what it started.
     */
    fun withApp(
        standIn: Boolean = true, legacy: Boolean = false, locale: Locale? = null, playServices: Boolean = false,
        subscriber: Boolean = false, body: (MeteoMarineApplication) -> Unit
    ) {
        val defaultLocale = Locale.getDefault()
        locale?.let { Locale.setDefault(it) }
        val service = if (standIn && runCatching { ServerSocket(8089).close() }.isSuccess) runCatching { StandInProcess(8089, subscriber) }.getOrNull() else null
        var legacyStart: LegacyStart? = null
        try {
            reportUncaughtExceptions()
            bindManifestServices()
            installProvidersBeforeOnCreate()
            if (playServices) PlayServicesHost.install()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            if (legacy) legacyStart = LegacyStart()
            body(app)
        } finally {
            closeAll()
            legacyStart?.stop()
            service?.stop()
            Locale.setDefault(defaultLocale)
        }
    }

    /**
     * [withApp] with the legacy layer, after the legacy start's requests (callWSNeededAtStartup) have stored the places
     * (the coastal zones, infos_geographique); R.anim's fields at the build's ids (the legacy screens slide with them).
     */
    fun withLegacyPlaces(body: (MeteoMarineApplication) -> Unit) = withApp(standIn = false, legacy = true) { app ->
        pinAnimIds(app)
        WSCallerHelper.getInstance().callWSNeededAtStartup()
        val stored = { DatabaseHelper.getList(ZonesCotieres::class.java).orEmpty().isNotEmpty() && !RequestManager.getInstance().hasRunningRequest() }
        waitFor(stored)
        check(stored()) { "the legacy start's places were not stored" }
        body(app)
    }

    /** Launches [intent] (the manifest's launcher when null) and follows up to [hops] started activities. */
    fun launch(intent: Intent? = null, hops: Int = 5, waitMillis: Long = 10_000): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        closeEarlierApps(context)
        pinAnimIds(context)
        var next = intent ?: requireNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "no launcher activity in the manifest"
        }
        var activity = start(next)
        repeat(hops) {
            val started = waitForStart(waitMillis) ?: return activity
            if (started.component == null) {
                // an intent for another app (a permission screen, a browser, ...): the start stays on this screen
                println("next intent for another app: $started")
                return activity
            }
            if (runCatching { Class.forName(started.component!!.className) }.isFailure) {
                println("next screen not in the build: " + started.component!!.className)
                return activity
            }
            next = started
            activity = start(next)
        }
        return activity
    }

    /**
     * Debian's aapt (v1) can't give anim resources the ids of the app's R.java (README, Build and test); R.anim's
     * fields are not constants, so the host points them at the ids the build's resources have. The same holds for
     * material's R.dimen, which the sources hold with the decompiled ids of the library's dimensions (the
     * snackbar measures itself with them).
     */
    private fun pinAnimIds(context: android.content.Context) {
        val held = listOf(com.zenvitix.marine.androidapp.R.anim::class.java to "anim", Class.forName("com.google.android.material.R\$dimen") to "dimen")
        held.forEach { (type, kind) ->
            type.fields.forEach { field ->
                val id = context.resources.getIdentifier(field.name, kind, context.packageName)
                if (id != 0) field.setInt(null, id)
            }
        }
    }

    private fun start(intent: Intent): Activity {
        val name = requireNotNull(intent.component).className
        println("starting: $name")
        val type = Class.forName(name).asSubclass(Activity::class.java)
        return try {
            Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
        } catch (e: Throwable) {
            println("screen failed: $name")
            throw e
        }
    }

    /**
     * Closes the screens that an earlier application (an earlier test's) left open: on Android they end with their
     * app's process. Left running, they keep composing on the process-wide UI dispatcher and follow process-wide
     * state (the user's DataStore): a bulletin left open by its test showed its ad banner again when a later test
     * logged out, re-adding its cached ad view, which still had a parent (the JVM ended on the uncaught exception).
     */
    private fun closeEarlierApps(app: android.app.Application) {
        val earlier = started.filter { it.get().application !== app }
        if (earlier.isEmpty()) return
        earlier.asReversed().forEach { controller ->
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            runCatching { controller.destroy() }
        }
        started.removeAll(earlier)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screens this host started and has not closed yet (closeAll). */
    val started = ArrayList<ActivityController<out Activity>>()

    /**
     * Closes every screen this host started, as Android does when the app's task ends: each is paused, stopped and
     * destroyed (its view models' scopes and its compositions are cancelled), then the main looper runs what the
     * cancellations posted. Work a screen leaves running would otherwise resume after its test on Compose's
     * process-wide UI dispatcher (AndroidUiDispatcher.Main); Robolectric drops the dispatch it posts when the next test
     * resets the main looper, and the dispatcher then waits for it for good: no later composition recomposes.
     * Then the app's process ends as far as the JVM-wide parts know it: lifecycle-process's 700 ms pass (the process
     * lifecycle stops), the app's observer leaves ProcessLifecycleOwner and androidx.startup forgets what it ran, so the
     * next app's InitializationProvider attaches the process lifecycle to that app.
     */
    fun closeAll() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        started.asReversed().filter { it.get().application === app }.forEach { controller ->
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            runCatching { controller.destroy() }
        }
        started.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        ProcessLifecycleOwner.get().lifecycle.removeObserver((app as MeteoMarineApplication).activityLifecycleCallbacks)
        AppInitializer::class.java.getDeclaredMethod("setDelegate", AppInitializer::class.java).apply { isAccessible = true }.invoke(null, null)
    }

    /**
     * Android creates the manifest's content providers (Firebase's init provider, ...) between the
     * Application's attach and its onCreate; Robolectric doesn't (robolectric#8461), so the host does it
     * here, at the application's PRE_ON_CREATE stage. Call before the application is first asked for.
     */
    fun installProvidersBeforeOnCreate() {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
                info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
                    (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, provider)
                }
            }
        }
    }

    /**
     * Android binds the services the manifest declares when the app asks (Firebase Sessions binds its
     * SessionLifecycleService and sends it messages); Robolectric by default answers every bindService with
     * a null binder. Its real-bound-services mode creates the manifest's own service, calls its onBind with
     * the app's intent and hands that binder to the connection, as Android would.
     */
    fun bindManifestServices() {
        System.setProperty("robolectric.bindRealServices", "true")
    }

    /**
     * Prints an exception that ends a thread (with its causes) before the handlers the app installs
     * (Crashlytics keeps the one it finds and calls it after recording), so the start never ends silently.
     */
    fun reportUncaughtExceptions() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is Reporter) return
        Thread.setDefaultUncaughtExceptionHandler(Reporter(previous))
    }

    private class Reporter(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            println("uncaught in thread " + thread.name + ":")
            printWithCauses(error)
            previous?.uncaughtException(thread, error)
        }
    }

    /** Prints [error] and the chain of its causes, each with its stack. */
    fun printWithCauses(error: Throwable) {
        System.out.flush()
        error.printStackTrace(System.out)
        System.out.flush()
    }

    /** Runs the main looper (and its clock, 200 ms a turn) until [done] holds or 20 seconds pass. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    /** Runs the main looper until some activity starts another one, or [millis] pass. */
    private fun waitForStart(millis: Long): Intent? {
        val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            application.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Runs the layout pass that Android runs when it draws a frame. A Compose view whose content changes without
     * changing its size (rows arriving in a LazyColumn, a page replacing another) only invalidates itself and lays the
     * new content out in its next draw; Robolectric draws no frames, so that content stays unmeasured (size 0,
     * unplaced) until something draws the window. Compose's own test rule does the same for each Compose root.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    /** The texts a user sees: shown TextViews and the Compose text and descriptions. */
    fun visibleTexts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        layOut(activity.window.decorView)
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        return texts.filter { it.isNotBlank() }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) texts.add(view.text.toString())
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts.add(it) }
        node.children.forEach { collect(it, texts) }
    }

    /** Taps the shown Compose element that holds [text]: runs the onClick of the innermost clickable around it. */
    fun clickText(activity: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        layOut(activity.window.decorView)
        return clickIn(activity.window.decorView, text)
    }

    private fun clickIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is ViewRootForTest && clickIn(view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickIn(view.getChildAt(i), text)) return true
        return false
    }

    private fun clickIn(node: SemanticsNode, text: String): Boolean {
        node.children.forEach { if (clickIn(it, text)) return true }
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        val texts = ArrayList<String>()
        collect(node, texts)
        return text in texts && onClick()
    }

    /** Types [text] into the first shown Compose text field (its SetText action). */
    fun typeInto(activity: Activity, text: String) {
        layOut(activity.window.decorView)
        val fields = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.SetText) != null) fields.add(node)
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        fields.first().config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
