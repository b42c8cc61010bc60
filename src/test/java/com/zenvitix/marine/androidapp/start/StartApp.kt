package com.zenvitix.marine.androidapp.start

import android.content.ComponentName
import android.content.Intent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start command (see README): runs the app as Android would, prints the texts of the screen it
 * reaches and saves its screenshot. -Dstart.activity=<class> and -Dstart.extras=k=v,k2=v2 (v ending in L: a Long) open
 * another screen; -Dstart.png=<file> sets the screenshot's path (default target/start.png).
 * The web-service stand-in is started on the port baseUrlWS names (8089) unless one already runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    @Test
    fun start() = AppStarter.withApp(playServices = true) { context ->
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }?.let { name ->
            Intent().setComponent(ComponentName(context, name)).apply {
                System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
                    .forEach { extra ->
                        // k=101L gives a Long extra (entity ids), any other value a String
                        val value = extra.substringAfter('=')
                        val long = value.takeIf { it.endsWith("L") }?.dropLast(1)?.toLongOrNull()
                        if (long != null) putExtra(extra.substringBefore('='), long) else putExtra(extra.substringBefore('='), value)
                    }
            }
        }
        val activity = try {
            AppStarter.launch(intent)
        } catch (e: Throwable) {
            AppStarter.printWithCauses(e)
            throw e
        }
        println("screen: " + activity.javaClass.name)
        AppStarter.visibleTexts(activity).forEach { println("  " + it) }
        val png = File(System.getProperty("start.png") ?: "target/start.png")
        AppStarter.screenshot(activity, png)
        println("screenshot: " + png.absolutePath)
    }
}
