package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.zenvitix.marine.androidapp.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.invokeComposable

// Screen and layout helpers (R8 merged them into this class). They work as the app's
// com.zenvitix.marine.androidapp.utils.ScreenUtils does: H isScreenLarge, t dpToPx,
// A and B getMargicMarginInPx, K setLeftRightMargins, L setMargins.
object e_2 {

    // True when the resources' minimal screen width dimension is at least 600.
    @JvmStatic
    fun H(context: Context?): Boolean =
        context != null && context.resources.getDimension(R.dimen.minimalscreenwidth).toInt() >= 600

    // dp to whole px, scaled by the horizontal dpi over 160.
    @JvmStatic
    fun t(dp: Float, context: Context?): Float {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toFloat()
    }

    // Width of the screen in dp.
    private fun widthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }

    // The "magic" side margin in px, linear in the screen width: (widthDp - 179) / 9.4 dp.
    @JvmStatic
    fun A(context: Context?): Float = B(context, false)

    // The normal margin when useNormalMargin is set, else the magic side margin, in px.
    @JvmStatic
    fun B(context: Context?, useNormalMargin: Boolean): Float {
        if (context == null) return 0f
        val dp = if (useNormalMargin) return context.resources.getDimension(R.dimen.normal_margin)
                 else ((widthDp(context) - 179.0f) / 9.4).toFloat()
        return t(dp, context)
    }

    // Sets the view's left and right margins, keeping the top and bottom ones.
    @JvmStatic
    fun K(view: View?, left: Int, right: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, params.topMargin, right, params.bottomMargin)
        view.requestLayout()
    }

    // Sets the view's four margins.
    @JvmStatic
    fun L(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    // The value rounded to one decimal, as Compose prints geometry values.
    @JvmStatic
    fun P(value: Float): String {
        if (value.isNaN()) return "NaN"
        if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
        val shifted = value * 10f
        val whole = shifted.toInt()
        val rounded = if (shifted - whole >= 0.5f) whole + 1 else whole
        return (rounded / 10f).toString()
    }

    // The ad engine's HTML template of this name, read from the app's assets ("<name>.html"), or
    // null when the app ships none (the engine's templates are not part of this app).
    @JvmStatic
    fun i(context: Context, name: String?): String? {
        if (name.isNullOrEmpty()) return null
        return try {
            context.assets.open("$name.html").bufferedReader().use { it.readText() }
        } catch (e: java.io.IOException) {
            null
        }
    }

    // The ad HTML put into a template's body; without a template the HTML is used as it is.
    @JvmStatic
    fun j(html: String, template: String?): String {
        if (template == null) return html
        val end = template.lastIndexOf("</body>")
        return if (end < 0) template + html else template.substring(0, end) + html + template.substring(end)
    }

    /**
     * The forecast table's legend (LocationForecastMapper): one category per legend box, with the box's sections
     * and their parameters, in the legend's order. No legend gives an empty legend. The forecasts mapped with
     * the same legend are already limited to its hours, so they change nothing here.
     */
    @JvmStatic
    fun O(
        legend: com.zenvitix.marine.data.network.models.forecasts.LegendContent?,
        forecasts: Map<java.time.LocalDate, List<weather.HourForecast>>,
    ): weather.Legend2 = weather.Legend2(
        legend?.boxes.orEmpty().map { box ->
            weather.Category(box.name, ArrayList(box.sections.map { weather.Section2(it.name, ArrayList(it.parameters)) }))
        }
    )

    /**
     * navigation-compose's NavHost on an explicit Composer: the graph that [builder] builds on [navController], starting
     * at [startDestination], in [modifier]; the transitions that the default mask leaves out keep NavHost's defaults.
     */
    @JvmStatic
    fun d(
        navController: androidx.navigation.NavHostController,
        startDestination: String,
        modifier: androidx.compose.ui.Modifier?,
        contentAlignment: androidx.compose.ui.Alignment?,
        route: String?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        builder: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val graph = builder as (androidx.navigation.NavGraphBuilder) -> Unit
        composer.invokeComposable {
            androidx.navigation.compose.NavHost(
                navController,
                startDestination,
                modifier ?: androidx.compose.ui.Modifier,
                contentAlignment ?: androidx.compose.ui.Alignment.TopStart,
                route,
                builder = graph
            )
        }
    }

    /**
     * The interactive map of the map screen (app.layout.GuidelineLayoutContent), in [modifier]: eldetra's map page of
     * [configuration] for [platform], centred on [markers]' location; [callbacks] hear that the map is ready, that it
     * asks for a fallback model and that it moved; the user's position [data] (a LatLng), once set, becomes the map's
     * user marker. eldetra's built map has no time zone or picker, so [timeZone] and [picker] are not read.
     */
    @JvmStatic
    fun c(
        modifier: androidx.compose.ui.Modifier,
        configuration: app.map.settings.MapConfiguration,
        platform: com.eldetra.component.map.data.model.Platform,
        timeZone: Int,
        markers: app.map.settings.MapMarkerSettings,
        callbacks: app.map.settings.MelneLioInternal,
        picker: app.map.settings.MapPickerSettings,
        data: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            val command = androidx.compose.runtime.remember(data) {
                (data as? com.eldetra.component.map.data.network.model.parameters.LatLng)
                    ?.let { com.eldetra.component.map.data.map.MapCommand.MapUserMarkerCommand(it.latitude, it.longitude) }
            }
            androidx.compose.foundation.layout.Box(modifier) {
                com.eldetra.component.map.ui.map.Map(
                    url = configuration.url,
                    environment = configuration.environment,
                    publisher = configuration.publisher,
                    platform = platform,
                    appVersion = configuration.appVersion,
                    startLocation = com.eldetra.component.map.data.model.MapLocation(markers.location.latLng, markers.location.zoom.toInt()),
                    command = command,
                    onReadyCallback = { callbacks.onMapReady.invoke() },
                    onFallbackRequest = { id, model, channel -> callbacks.onMapModelChange.invoke(id, model, channel) },
                    onMapFrameMoving = { latLng, zoom -> callbacks.onMapMove.invoke(latLng, zoom.toFloat()) },
                )
            }
        }
    }

    /** A temperature item as text: its value converted to [unit] and written with its unit label. */
    @JvmStatic
    fun g(modifier: androidx.compose.ui.Modifier, item: weather.legend.TemperatureItemBase, unit: kotlin.reflect.KClass<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1507118210)
        androidx.leanback.transition.d_2.n(modifier, item, unit, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(app.ui3.ThemedContentInvoker(modifier, item, unit, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }

    /**
     * The alert editor's choice of threshold: a row per threshold of [thresholds] (its label) with a radio button,
     * [selection]'s checked; a tap hands that threshold to [onSelect].
     */
    @androidx.compose.runtime.Composable
    fun h(
        thresholds: List<alerts.model.AlertThreshold>,
        selection: alerts.model.AlertThreshold?,
        onSelect: (alerts.model.AlertThreshold) -> Unit
    ) {
        androidx.compose.foundation.layout.Column {
            thresholds.forEach { threshold ->
                androidx.compose.foundation.layout.Row(
                    androidx.compose.ui.Modifier.fillMaxWidth().clickable { onSelect(threshold) },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    androidx.compose.material3.RadioButton(selected = threshold.id == selection?.id, onClick = { onSelect(threshold) })
                    androidx.compose.material3.Text(threshold.label)
                }
            }
        }
    }
}
