/*
 * Hosts a Compose search screen. onCreate reads the launch mode and optional coordinates from the
 * intent, checks whether another app's package is installed, and hands the activity and
 * coordinates to app.ui.ScreenContent. That screen then reads flagState, screenMode and
 * viewModelLazy back from the activity. The installed flag sits in a Compose state, so anything
 * reading it recomposes when onResume checks it again. The buttons nest ButtonContainer, then
 * SpotButton, then SpotButtonLabel, and the functions that take a Composer wrap these for callers
 * that already hold one. Both result launchers are registered before the activity is STARTED.
 */
package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import app.search.SearchViewModel
import app.ui.InjectableActivity
import app.ui.LaunchContract
import app.ui.SearchResultCallback
import app.ui.SearchMenuType
import app.theme.AppTheme
import app.theme.color.addSpotButtonColor
import analytics.ScreenEvent
import analytics.ScreenTracker
import javax.inject.Inject

class SearchActivity : InjectableActivity(0) {
    /**
     * This is lateinit, so reading it before injection fills it throws
     * UninitializedPropertyAccessException. onResume is its only reader here.
     */
    @Inject
    lateinit var analyticsTracker: ScreenTracker

    /**
     * The viewModels delegate is lazy: it creates the instance on first access, scoped to this
     * activity, and keeps it across configuration changes.
     */
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Assigned in onCreate, which still runs before STARTED, so the registration is legal there.
     * Reading it before onCreate throws.
     */
    lateinit var searchLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered during construction. registerForActivityResult must run before the activity is
     * STARTED, so this cannot move to a later callback. The purchase screen (app.ui.LaunchContract 2) that a chosen
     * coastal zone goes through (app.dispatch.ActionHandler kind 4); app.ui.SearchResultCallback kind 1 takes its result.
     */
    val createSpotLauncher: ActivityResultLauncher<Any?> =
        registerForActivityResult(LaunchContract(2), SearchResultCallback(this, 1))

    /**
     * Keeps SEARCH_BAR unless onCreate finds intent extras carrying a SearchMenuType under
     * "from_where".
     */
    var fromWhere: SearchMenuType = SearchMenuType.SEARCH_BAR
    var spotResult: CreateSpotResult? = null
    /**
     * Private so that only this class writes it. onCreate and onResume both set it from a package
     * lookup.
     */
    private val isOtherAppInstalled = mutableStateOf(false)
    // Read by app.ui.ScreenContent kind 1 (the search body in compiled form): the other-app flag, the top bar's mode
    // (from where the screen was opened) and the search view model.
    val flagState: androidx.compose.runtime.State<Any?> get() = isOtherAppInstalled as androidx.compose.runtime.State<Any?>
    /**
     * Recomputed on every read, so it follows any later change to fromWhere.
     */
    val screenMode: app.ui.SearchMode get() = app.ui.SearchMode.of(fromWhere)
    /**
     * A separate Lazy for the app.search2 view model type. Each type gets its own instance in this
     * activity's ViewModelStore.
     */
    val viewModelLazy: Lazy<app.search2.SearchViewModel> = viewModels<app.search2.SearchViewModel>()
    var searchResult: SearchResultImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        intent.extras?.let {
            // The safe cast means a missing extra, or one of another type, falls back to
            // SEARCH_BAR. With no extras at all, the default above stays.
            fromWhere = intent.getSerializableExtra("from_where") as? SearchMenuType ?: SearchMenuType.SEARCH_BAR
        }

        // NaN marks an absent extra, and takeIf turns it into null. For example, with no
        // "latitude" extra getDoubleExtra returns NaN and lat becomes null. A caller that sends
        // NaN explicitly also gets null.
        val lat = intent.getDoubleExtra("latitude", Double.NaN).takeIf { !it.isNaN() }
        val lng = intent.getDoubleExtra("longitude", Double.NaN).takeIf { !it.isNaN() }

        // getPackageInfo throws NameNotFoundException when the package is absent, which maps to
        // false. Any other exception propagates out of onCreate.
        isOtherAppInstalled.value = try {
            packageManager.getPackageInfo("com.eldetra.androidapp", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // The compiled body of this screen (app.ui.ScreenContent kind 1): the search field, its results and the
        // buttons of SearchContent below them.
        setContent {
            // Passes the activity itself so the screen can read the state and view-model
            // properties above, along with the nullable coordinates.
            app.ui.ScreenContent(this, 1, lat, lng).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so installing or removing the other app while this screen
        // is in the background updates the UI through the state.
        isOtherAppInstalled.value = try {
            packageManager.getPackageInfo("com.eldetra.androidapp", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Logs a screen view on every resume, including a return from another activity.
        analyticsTracker.trackScreen(
            event = ScreenEvent(
                screenName = "Recherche (liste)",
                level1 = "recherche",
                level2 = "liste_cotiere",
            ),
            context = baseContext,
        )
    }

    @Composable
    private fun SearchContent(lat: Double?, lng: Double?) {
        // The delegated read subscribes this composable to the state, so a change made in onResume
        // recomposes it.
        val otherAppInstalled by isOtherAppInstalled

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The add-spot button appears only while the other app is absent. The land-locations
            // button always appears.
            if (!otherAppInstalled) {
                AddSpotButton(modifier = Modifier)
            }
            LandLocationsButton(modifier = Modifier, onClick = { })
        }
    }

    /**
     * FillBounds stretches the background to the button's box and ignores its aspect ratio. This
     * differs from LandLocationsButton, whose FillWidth keeps the ratio and may crop vertically.
     */
    @Composable
    fun AddSpotButton(modifier: Modifier) {
        SpotButton(
            modifier = modifier,
            label = stringResource(R.string.home_add_spot_button),
            onClick = { },
            backgroundRes = R.drawable.create_spot_bg,
            contentScale = ContentScale.FillBounds,
            iconRes = R.drawable.home_img_ajouter_spot,
            iconTint = Color.White,
            textColor = Color.White,
            backgroundColor = addSpotButtonColor,
        )
    }

    @Composable
    fun LandLocationsButton(modifier: Modifier, onClick: () -> Unit) {
        SpotButton(
            modifier = modifier,
            onClick = onClick,
            backgroundRes = R.drawable.vignette_android_mc_app,
            contentScale = ContentScale.FillWidth,
            iconRes = R.drawable.ic_mc_app,
            iconTint = null,
            textColor = AppTheme.colors.textColor,
            label = stringResource(R.string.search_land_locations_button),
            backgroundColor = AppTheme.colors.background.primary.copy(alpha = 0.8f),
        )
    }

    /**
     * Box draws its children in order, so the background image is at the bottom, the icon sits
     * over it at the start edge, and the label is on top at the end edge.
     */
    @Composable
    fun SpotButton(
        modifier: Modifier,
        onClick: () -> Unit,
        backgroundRes: Int,
        contentScale: ContentScale,
        iconRes: Int,
        iconTint: Color?,
        label: String,
        textColor: Color,
        backgroundColor: Color,
    ) {
        ButtonContainer(modifier = modifier, onClick = onClick) {
            Image(
                painter = painterResource(backgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale,
            )
            // With a null iconTint the colour filter is null and the icon keeps its own colours.
            // LandLocationsButton passes null.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 18.dp),
                colorFilter = iconTint?.let { ColorFilter.tint(it) },
            )
            SpotButtonLabel(text = label, textColor = textColor, backgroundColor = backgroundColor)
        }
    }

    @Composable
    fun ButtonContainer(modifier: Modifier, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
        val context = LocalContext.current
        // Keyed on the context, so the value is computed once per context and recomputed only if
        // LocalContext changes.
        val isTablet = remember(context) { com.bumptech.glide.e_2.H(context) }

        // The outer box spans the width and adds the vertical padding. The inner box is centred in
        // it, 90dp tall, and clickable over its whole area.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 10.dp)
        ) {
            // Fixed width on tablets, full width otherwise
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(if (isTablet) Modifier.width(420.dp) else Modifier.fillMaxWidth())
                    .height(90.dp)
                    .clickable { onClick() },
            ) {
                content()
            }
        }
    }

    @Composable
    fun BoxScope.SpotButtonLabel(text: String, textColor: Color, backgroundColor: Color) {
        // The padding applies first, so the width is 54% of what is left after 36dp of horizontal
        // padding. The height is 65% of the 90dp container, which gives 58.5dp. The box is
        // anchored at the end edge.
        Box(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth(0.54f)
                .fillMaxHeight(0.65f)
                .align(Alignment.CenterEnd)
                .background(backgroundColor),
        ) {
            // The factory runs once per view, so the text colour is set only when the TextView is
            // created. The update block applies the current text on recomposition.
            AndroidView(
                factory = { context ->
                    TextView(context).apply { setTextColor(textColor.toArgb()) }
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .fillMaxSize()
                    .align(Alignment.Center),
                update = { view -> view.text = text },
            )
        }
    }

    // The compiled forms of SpotButton and SpotButtonLabel that the restart and content lambdas (app.ui.SearchInvoker,
    // SearchNavigator, SearchCardContent) call with an explicit Composer; colours travel as packed Color values and the
    // icon tint as a boxed Color or null.
    fun spotButton(modifier: Modifier, onClick: () -> Unit, backgroundRes: Int, contentScale: ContentScale, iconRes: Int, iconTint: Any?, label: String, textColor: Long, backgroundColor: Long, composer: Composer, changed: Int) =
        composer.invokeComposable { SpotButton(modifier, onClick, backgroundRes, contentScale, iconRes, iconTint as Color?, label, Color(textColor.toULong()), Color(backgroundColor.toULong())) }

    /**
     * The colours arrive as Long and are rebuilt with Color(ULong). This reinterprets the same
     * bits, so a packed Color.value round-trips unchanged.
     */
    fun sectionTitle(scope: BoxScope, text: String, textColor: Long, backgroundColor: Long, composer: Composer, changed: Int) =
        composer.invokeComposable { with(scope) { SpotButtonLabel(text, Color(textColor.toULong()), Color(backgroundColor.toULong())) } }

    /**
     * Forwards its arguments unchanged to sectionTitle.
     */
    fun SearchCardDetails(scope: BoxScope, text: String, textColor: Long, backgroundColor: Long, composer: Composer, changed: Int) =
        sectionTitle(scope, text, textColor, backgroundColor, composer, changed)

    // The compiled form of ButtonContainer that its restart lambda (app.ui.ScreenContentLambda kind 0) calls.
    fun contentColumn(changed: Int, modifier: Modifier, onClick: () -> Unit, composer: Composer, content: androidx.compose.runtime.internal.ComposableLambda) =
        composer.invokeComposable { ButtonContainer(modifier, onClick) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) } }

    companion object {
        // The class's stability flags and its "no source" marker, read by the lambdas before they call in.
        const val STABILITY = 0
        const val NO_SOURCE = 0
    }
}
