package app.weather

import app.dispatch.b0_2
import app.dispatch.q2_2
import android.content.Context
import android.os.Build
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.timeout.awaitAdsReady
import app.ads2.AdsRepository
import app.ads2.AdsSuccess
import app.assets.readAssetFile
import app.di.AppComponentImpl
import app.forecast.VisibilityState
import app.forecast.WindState
import app.layout.ScreenRenderer
import app.legend.LegendLogic
import app.legend.LegendPanel
import app.legend.LegendPanelState
import app.map.MapViewModel
import app.map.screen.MapScreenState
import app.map.state.LayerSettings
import app.map.settings.MelneLio
import app.map.state.MapContent
import app.map.state.MapController
import app.map.state.MapDisplaySettings
import app.map.state.MapEvents
import app.map.state.MapOverlays
import app.map.state.MapStyle
import app.map.state.ModelsState
import app.map.ui.LayerMenu
import app.map.ui.MapContentLayout
import app.map.ui.MapTheme
import app.onboarding.OnboardingState
import app.providers.ProviderTable
import app.theme.LocalMarineColors
import app.theme.LocalMarineTypography
import app.ui.LoadingView
import app.ui.helpers.AppUtils
import app.video.model.VideoItem
import app.video.model.VideoListSection
import app.videos.VideosUiState
import videos.VideosViewModel
import app.videos.launch.VideoLaunchRequest
import app.videos.ui.VideoSections
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.common.collect.ImmutableSet
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.advertising.AdvertisingManagerException
import com.zenvitix.marine.data.network.models.AdsResponse
import com.eldetra.component.bulletin.R as BulletinR
import com.eldetra.component.map.R as MapR
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

/** The map, legend, video and theme screens of the WeatherUtils hub, waiting for their screen classes. */
object WeatherScreens {

        @JvmStatic
        fun registerAuthRoutes(renderer: ScreenRenderer) {
            ScreenRenderer.addScreen(renderer, "login")
            ScreenRenderer.addScreen(renderer, "register")
            renderer.addSection("user", b0_2(17))
        }

        @Composable
        @JvmStatic
        fun showLegendOverlay(
            state: LegendPanelState,
            modelsState: ModelsState,
            logic: LegendLogic,
            firstAnchor: z1.r_2,
            secondAnchor: z1.r_2,
            legendData: List<Any?>,
            isExpanded: Boolean,
            isPremium: Boolean,
            onCommand: (Any?) -> Unit,
            onPrimaryAction: () -> Unit,
            onSecondaryAction: () -> Unit,
            onboardingState: OnboardingState,
            onOnboardingAction: () -> Unit
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val scope = rememberCoroutineScope()
            val onClose = remember(state) { { state.close() } }
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                LegendPanel(
                    legendData,
                    isExpanded,
                    state,
                    onCommand,
                    onPrimaryAction,
                    isPremium,
                    onSecondaryAction,
                    modelsState,
                    interactionSource,
                    onClose,
                    firstAnchor,
                    secondAnchor,
                    onboardingState,
                    onOnboardingAction,
                    scope,
                    logic
                )
            }
        }

}
