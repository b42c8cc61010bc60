package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
// import activity.ActionHolder
// import app.actions.SecondaryActionHolder
// import app.animation.Animatable2
// import app.browser.AppUtils
import com.eldetra.component.sections.utils.openUrl
import category.HomeCategoryItem
import app.ui.DelegatingAction
import app.ui.SearchMenuType
// import app.common.TrackingHelper
import app.ui.createSearchIntent
// import app.controls.SliderPosition
// import app.ui.state.SliderStateHolder
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.effects.ProducerPair
import app.editorial.EntityInfo
import news.HiltComposeFragment
// import app.geometry.OffsetMath
import androidx.compose.ui.graphics.Outline.Generic
import app.ui.theme.ColorConverter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
// import app.graphics.TransformPivot
// import app.lambda.ColumnItem
// import app.grid.GridLine
// import app.grid.PlaceableResult
// import app.gridmeasure.Measurer
// import app.gridspan.ColumnSpec
// import app.helpers.ViewModelUiHelpers
import app.list.entry.CategoryEntry
import app.list.entry.FavoriteDetailEntry
import app.list.entry.HomeEntryFavorites
import app.list.entry.HomeEntryLogin
import app.list.entry.HomeEntry
import app.list.entry.SectionEntry
import app.home.TopTabletAlignmentProvider
import app.home.HomeViewModel2
import app.home.StartupCoroutine
import app.ui.mapping.HomeFragment
import com.zenvitix.marine.androidapp.activities.HomeActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import app.lambdas.AnimatableOffset
import app.lambdas.DeltaAccumulator
// import app.lambdas.DragAxis
// import app.lambdas.DragDelta
// import app.lambdas.DragSink
// import app.lambdas.PendingRequest
// import app.lambdas.RequestQueueOwner
// import app.lambdas.ScrollDragNode
// import app.layout.OffsetLayout
// import app.layout.PairData
// import app.layout.RangeDrawState
// import app.layout.SizeDrawState
// import app.layout.ValueHolder
// import app.layout.ViewEffect
// import app.location.SuccessListenerAdapter
import app.map.settings.MelneLio
import app.map.settings.MapContextInfo
import app.maps.MapScreenIntents
import app.layout.ViewState
// import app.material.DeltaCallback
// import app.material.OffsetValue
// import app.material.PanelCallback
import contract.Producer
// import app.painting.DrawHelpers
// import app.placement.LayoutItem
// import app.placement.PlacementHost
// import app.registry.ItemRegistry
import app.search.NavigateToDetailAction
import app.search.OnCallClickedAction
import app.search.VisibilityPreDrawListener
import app.search.SearchCloseEvent
import app.search.SearchEvent
import app.search.SearchLoadingEvent
import app.search.SearchShareEvent
// import app.searchstate.SearchUiState
import app.search2.SearchViewModel
// import app.semantics.ActionKeys
// import app.semantics.LabeledAction
// import app.semantics.PropertyKeys
// import app.semantics.PropertyReceiver
// import app.semantics.PropertySetters
// import app.slider.SliderNode
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings
import androidx.compose.runtime.MutableState
import analytics.ScreenEvent
import analytics.ScreenTracker
// import app.units.PackedConstraints
// import app.units.PackedIntOffset
import app.state.openAppStore
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.activities.CountryListActivity
import com.zenvitix.marine.androidapp.activities.FavoritesActivity
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.activities.PelneTroActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.activities.VideosActivity
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemMaps
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemNews
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemServices
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemSpot
import com.zenvitix.marine.androidapp.data.model.referential.Buoy
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.androidapp.data.model.spot_creation.ShareContent
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import com.zenvitix.marine.data.database.model.EntityType
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.PLYInternalPresentation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Action à effectuer
 */

// ? ACTION A EFFECTUER
class ActionHandler(val id: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * The id selects the branch. first and second are captured values, and p1 is the call
     * argument. Each branch casts them to fixed types, so a mismatch throws ClassCastException.
     * Most branches return Unit. Ids 11, 12, 17 and 22 return a ProducerPair, 25 returns the
     * library result, 27 returns a list, and any other id returns a measure result.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val dataSource: MutableInteractionSource = first as MutableInteractionSource
                val requestKey: Interaction = second as Interaction
                dataSource.tryEmit(requestKey)
                return Unit
            }

            1 -> {
                val shapePath: Path = first as Path
                val fillBrush: Brush = second as Brush
                val contentDrawer: ContentDrawScope = p1 as ContentDrawScope
                contentDrawer.drawContent()
                // The content is drawn first, so the path is painted over it.
                contentDrawer.drawPath(shapePath, fillBrush)
                return Unit
            }

            2 -> {
                val bitmapPainter: Generic = first as Generic
                val fillBrush: Brush = second as Brush
                val bitmapPainterMakeResult: ContentDrawScope = p1 as ContentDrawScope
                // The order is the same as in the branch above: the content first, then the
                // painter's path on top.
                bitmapPainterMakeResult.drawContent()
                bitmapPainterMakeResult.drawPath(bitmapPainter.path, fillBrush)
                return Unit
            }

            3 -> {
                val calculateCurrentSizeResult: MutableInteractionSource = first as MutableInteractionSource
                val calculateCurrentSizeKeyResult: Interaction = second as Interaction
                calculateCurrentSizeResult.tryEmit(calculateCurrentSizeKeyResult)
                return Unit
            }

            // The search screen's events; app.ui.ScreenContent kind 1 observes them as actions.StateUpdater(4, ...).
            4 -> {
                val searchActivity: SearchActivity = first as SearchActivity
                val mutableState = second as MutableState<Boolean>
                val searchEvent: SearchEvent = p1 as SearchEvent
                when (searchEvent) {
                    is OnCallClickedAction -> {
                        searchActivity.startActivity(searchEvent.intent)
                    }

                    is NavigateToDetailAction -> {
                        // The search result's entityType is cast to EntityInfo in every branch
                        // below, so it must be an EntityInfo.
                        val dataSearchResult: SearchResultImpl = searchEvent.searchResult
                        // The older comparator (CompareLocationFragment) and the report form (SendReportFragment) ask
                        // with these flags and read a core Entity back.
                        if (searchActivity.intent.getBooleanExtra("compare_location_result_intent_key", false) || searchActivity.intent.getBooleanExtra("send_report_result_intent_key", false)) {
                            val spot = com.zenvitix.marine.core.model.referential.Spot().apply { setId(dataSearchResult.id.toLong()); setName(dataSearchResult.name); setEntityTypeInt((dataSearchResult.entityType as EntityInfo).entityId); setTimezone(dataSearchResult.timeZone); setLatitude(dataSearchResult.latitude); setLongitude(dataSearchResult.longitude) }
                            searchActivity.setResult(Activity.RESULT_OK, Intent().putExtra("entity", spot))
                            searchActivity.finish()
                            return Unit
                        }
                        // Ordinal of the screen the search was opened from
                        val fromWhere: Int = searchActivity.fromWhere.ordinal
                        // Ordinal 6 opens the tide screen. Ordinals 7 and 8 return the spot to the
                        // caller. Any other ordinal opens a screen chosen by entity type.
                        if (fromWhere != 6) {
                            if (fromWhere != 7 && fromWhere != 8) {
                                val entityInfo: EntityInfo =
                                    dataSearchResult.entityType as EntityInfo
                                val entityId: Int = entityInfo.entityId
                                // A coastal zone goes through the purchase screen (report_search): the result is
                                // stored on the activity before the launch, and a completed purchase opens its
                                // bulletin (app.ui.SearchResultCallback kind 1).
                                if (entityId == EntityType.COASTAL_ZONE.id) {
                                    searchActivity.searchResult = dataSearchResult
                                    val activityResultLauncher = searchActivity.createSpotLauncher
                                    if (activityResultLauncher != null) {
                                        val id = PurchasePlacement.REPORT
                                        activityResultLauncher.launch(PurchaseSettings(id))
                                    }
                                } else if (entityId != EntityType.BUOY.id && entityId != EntityType.SEMAPHORE.id) {
                                    val entityInfoB: EntityInfo =
                                        dataSearchResult.entityType as EntityInfo
                                    val entityTypeB: EntityType =
                                        EntityType.Companion.get(entityInfoB.entityId)
                                    val id = dataSearchResult.id.toLong()
                                    val intent = Intent(searchActivity, BulletinActivity::class.java)
                                    // The bulletin expects the type's reference string, not its
                                    // numeric id.
                                    intent.putExtra("EXTRA_ENTITY_TYPE", entityTypeB.reference)
                                    intent.putExtra("EXTRA_ENTITY_ID", id)
                                    searchActivity.startActivity(intent)
                                } else {
                                    val screenIntentB = Intent(
                                        searchActivity,
                                        SemaphoreForecastActivity::class.java
                                    )
                                    // Buoys and semaphores share SemaphoreForecastActivity. The
                                    // "entity" extra carries a Buoy or a Semaphore with its position (the
                                    // screen's map link and favourite read it).
                                    screenIntentB.putExtra("intent_key_for_semaphore_bulletin", false)
                                    screenIntentB.putExtra("semaphore_latitude", dataSearchResult.latitude)
                                    screenIntentB.putExtra("semaphore_longitude", dataSearchResult.longitude)
                                    val info: EntityInfo =
                                        dataSearchResult.entityType as EntityInfo
                                    val entityBuoy = EntityType.BUOY
                                    if (info.entityId == entityBuoy.id) {
                                        val entityInfoD = Buoy(0, null, dataSearchResult.latitude, dataSearchResult.longitude)
                                        entityInfoD.id = dataSearchResult.id.toLong()
                                        entityInfoD.name = dataSearchResult.name
                                        screenIntentB.putExtra("entity", entityInfoD)
                                    } else {
                                        val entitySemaphore = Semaphore(0, null, dataSearchResult.latitude, dataSearchResult.longitude)
                                        entitySemaphore.id = dataSearchResult.id.toLong()
                                        entitySemaphore.name = dataSearchResult.name
                                        screenIntentB.putExtra("entity", entitySemaphore)
                                    }
                                    searchActivity.startActivity(screenIntentB)
                                }
                            } else {
                                // Hands the chosen spot back to the calling screen
                                val resultIntent = Intent()
                                resultIntent.putExtra("entity", Spot(dataSearchResult))
                                searchActivity.setResult(Activity.RESULT_OK, resultIntent)
                                searchActivity.finish()
                            }
                        } else {
                            val tideIntent = Intent(searchActivity, TideActivity::class.java)
                            val eventBundle = Bundle()
                            val spotScreen = Spot(dataSearchResult)
                            // The tide screen reads the spot from the "entity" key of the extras
                            // bundle.
                            eventBundle.putParcelable("entity", spotScreen)
                            tideIntent.putExtras(eventBundle)
                            searchActivity.startActivity(tideIntent)
                        }
                    }

                    SearchCloseEvent -> {
                        searchActivity.finish()
                    }

                    // Sharing needs a spotResult, a shareContent and a url that are all non-null.
                    // If any of them is null, nothing is shown. An empty url shows a toast instead
                    // of the chooser.
                    SearchShareEvent -> {
                        val spotResult: CreateSpotResult? = searchActivity.spotResult
                        if (spotResult != null) {
                            val shareContentC: ShareContent? = spotResult.shareContent
                            if (shareContentC != null) {
                                val url: String? = shareContentC.url
                                if (url != null) {
                                    if (url.length > 0) {
                                        val sendIntent = Intent()
                                        sendIntent.action = "android.intent.action.SEND"
                                        sendIntent.putExtra("android.intent.extra.TEXT", url)
                                        sendIntent.type = "text/plain"
                                        val resources: Resources = searchActivity.resources
                                        val title: CharSequence = resources.getText(R.string.share_to_send)
                                        searchActivity.startActivity(Intent.createChooser(sendIntent, title))
                                    } else {
                                        val context: Context = searchActivity
                                        val res = R.string.share_data_not_available
                                        val duration: Int = Toast.LENGTH_SHORT
                                        Toast.makeText(context, res, duration).show()
                                    }
                                }
                            }
                        }
                        // The loading flag is cleared on every share event, whether or not
                        // anything was shared.
                        mutableState.value = false
                    }

                    SearchLoadingEvent -> {
                        // The same flag is set to true when loading starts.
                        mutableState.value = true
                    }
                }
                return Unit
            }

            5 -> {
                val mutableLiveData = first as MutableLiveData<Any?>
                val booleanRef: Ref.BooleanRef = second as Ref.BooleanRef
                val value = mutableLiveData.value
                // Forwards the first value and every later change
                if (booleanRef.element || value == null && p1 != null || value != null && value != p1) {
                    // The flag is cleared before setValue, so only the very first call skips the
                    // comparison.
                    booleanRef.element = false
                    mutableLiveData.setValue(p1)
                }
                return Unit
            }

            // No public member: foundation's BringIntoViewRequestPriorityQueue (its requests vector, removed on cancellation) is internal.
            6 -> return Unit /* {
                val queueOwner: RequestQueueOwner = first as RequestQueueOwner
                val valueE: PendingRequest = second as PendingRequest
                queueOwner.requests.remove(valueE)
                return Unit
            } */

            // No public member: foundation's DragEvent.DragDelta and the drag nodes that read it (kinds 7 and 8) are internal.
            7 -> return Unit /* {
                val awaitDraggableDownA: DeltaCallback = first as DeltaCallback
                val dragEventDown: ScrollDragNode = second as ScrollDragNode
                val valueG: Long = (p1 as DragDelta).delta
                // When reverseDirection is set, the whole packed offset is negated before one axis
                // is taken out, so both halves flip sign together.
                val winnerOv: Long = if (dragEventDown.reverseDirection) {
                    OffsetMath.times(valueG, -1f)
                } else {
                    OffsetMath.times(valueG, 1f)
                }
                // Picks the packed component along the drag axis
                val delta: Float = Float.fromBits(
                    (if (dragEventDown.orientation === DragAxis.Vertical) {
                        winnerOv and 0xffffffffL
                    } else {
                        // shr is arithmetic, but toInt keeps only the low 32 bits, so any sign
                        // extension from x is dropped before fromBits.
                        winnerOv shr 32
                    }).toInt()
                )
                val type: Int = awaitDraggableDownA.kind
                // Kind 0 sends the delta to a PanelCallback. Every other kind treats target as a
                // SliderNode, and the cast fails for any other type.
                when (type) {
                    0 -> {
                        val lambdaPanel: PanelCallback = awaitDraggableDownA.target as PanelCallback
                        lambdaPanel.onDelta(delta)
                    }

                    else -> {
                        val loopSweep: SliderNode = awaitDraggableDownA.target as SliderNode
                        val stateFlowFloat: SliderPosition =
                            loopSweep.state as SliderPosition
                        // The slider turns the raw pixel delta into a position, and
                        // SliderPosition.update then stores it in the slider state.
                        val targetPositionFloat: Float = loopSweep.valueForDelta(delta)
                        SliderPosition.update(stateFlowFloat, targetPositionFloat)
                    }
                }
                return Unit
            } */

            8 -> return Unit /* {
                val awaitDraggableDownOrig: DragSink = first as DragSink
                val dragEventHorizontal: AnimatableOffset = second as AnimatableOffset
                val it: DragDelta = p1 as DragDelta
                // The sign is applied after the delta is projected onto one axis. OffsetMath.copy
                // gets axis selector 1 for Horizontal and 2 otherwise.
                val mainAxisVertical: Float = if (!it.reverse) 1f else -1f
                val delta: Long = it.delta
                val posDown: Long = OffsetMath.copy(
                    0f,
                    if (dragEventHorizontal.orientation === DragAxis.Horizontal) 1 else 2,
                    delta
                )
                awaitDraggableDownOrig.dispatch(
                    1,
                    OffsetMath.times(
                        posDown,
                        mainAxisVertical
                    )
                )
                return Unit
            } */

            9 -> {
                val loopSweepE: DeltaAccumulator = first as DeltaAccumulator
                val function: Function1<Float, Unit> = second as Function1<Float, Unit>
                // pending is zeroed before the callback runs. Any delta added during the callback
                // is therefore kept for the next flush and not wiped.
                val currentValue: Float = loopSweepE.pending
                loopSweepE.pending = 0f
                function.invoke(currentValue)
                return Unit
            }

            10 -> {
                val longScreenTrackerC: ScreenTracker = first as ScreenTracker
                val longContextB: Context = second as Context
                val categoryItem: HomeEntry =
                    p1 as HomeEntry
                val categoryItemB: HomeCategoryItem? =
                    if (categoryItem is CategoryEntry) categoryItem.categoryItem else null
                val mCAPPOPEN: CategoryItemServices = CategoryItemServices.MC_APP_OPEN
                // The impression is tracked only for MC_APP_OPEN or MC_APP_DOWNLOAD, compared by
                // identity.
                if (categoryItemB !== mCAPPOPEN) {
                    val mCAPPDOWNLOAD: CategoryItemServices =
                        CategoryItemServices.MC_APP_DOWNLOAD
                    if (categoryItemB !== mCAPPDOWNLOAD) {
                        return Unit
                    }
                }
                val longScreenEventA = ScreenEvent("Home (entry seen)", "home_mc_card_impression")
                longScreenTrackerC.trackScreen(longScreenEventA, longContextB)
                return Unit
            }

            // Served library: activity-compose's BackHandler effect (addCallback, removed on dispose; kinds 11 and 12); the served androidx.activity.compose copy is built.
            11 -> return Unit /* {
                val itemDecoration: ItemRegistry = first as ItemRegistry
                val itemDecorationB: ActionHolder = second as ActionHolder
                itemDecoration.register(itemDecorationB)
                // The holder is registered before the pair is built, and the pair keeps both the
                // registry and the holder.
                return ProducerPair(3, itemDecoration, itemDecorationB)
            } */

            12 -> return Unit /* {
                val itemDecorationC: ItemRegistry = first as ItemRegistry
                val secondaryHolder: SecondaryActionHolder = second as SecondaryActionHolder
                itemDecorationC.register(secondaryHolder)
                return ProducerPair(4, itemDecorationC, secondaryHolder)
            } */

            13 -> {
                val paramsB: HiltComposeFragment = first as HiltComposeFragment
                val itemB: Context = second as Context
                val event: Int = p1 as Int
                // The article id is put as an Int extra.
                val navigateB = Intent(itemB, ArticleActivity::class.java).apply {
                    putExtra("EXTRA_ARTICLE_ID", event)
                }
                paramsB.startActivity(navigateB)
                return Unit
            }

            // No public member: foundation-layout's OffsetNode, OffsetPxNode and PaddingNode (kinds 14 to 16: offsets and rtlAware) are internal.
            14 -> return Unit /* {
                val intrinsicsPaddingValues: OffsetLayout = first as OffsetLayout
                val trackItem: LayoutItem = second as LayoutItem
                val it: PlacementHost = p1 as PlacementHost
                // rtlAware selects placeRelative. Otherwise place is used with a trailing 0f. Both
                // offsets are converted with toPx first.
                if (intrinsicsPaddingValues.rtlAware) {
                    it.placeRelative(
                        trackItem,
                        it.toPx(intrinsicsPaddingValues.offsetX),
                        it.toPx(
                            intrinsicsPaddingValues.offsetY
                        )
                    )
                } else {
                    it.place(
                        trackItem,
                        it.toPx(intrinsicsPaddingValues.offsetX),
                        it.toPx(
                            intrinsicsPaddingValues.offsetY
                        ),
                        0f
                    )
                }
                return Unit
            } */

            15 -> return Unit /* {
                val drawSizeState: SizeDrawState = first as SizeDrawState
                val drawDrawResource: LayoutItem = second as LayoutItem
                val canvasClickHandlerCanvas: PlacementHost = p1 as PlacementHost
                val size: Long =
                    (drawSizeState.offsetProvider.invoke(canvasClickHandlerCanvas) as PackedIntOffset).packed
                if (drawSizeState.rtlAware) {
                    canvasClickHandlerCanvas.placeAt(
                        drawDrawResource,
                        (size shr 32).toInt(),
                        (size and 0xffffffffL).toInt()
                    )
                } else {
                    canvasClickHandlerCanvas.placeWithLayer(
                        drawDrawResource,
                        (size shr 32).toInt(),
                        (size and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                return Unit
            } */

            16 -> return Unit /* {
                val drawRect: RangeDrawState = first as RangeDrawState
                val canvasDrawRect: LayoutItem = second as LayoutItem
                val canvasDrawCircle: PlacementHost = p1 as PlacementHost
                // This follows the same rule as the offset branch, using start and top as the
                // offsets.
                if (drawRect.rtlAware) {
                    canvasDrawCircle.placeRelative(
                        canvasDrawRect, canvasDrawCircle.toPx(drawRect.start),
                        canvasDrawCircle.toPx(drawRect.top)
                    )
                } else {
                    canvasDrawCircle.place(
                        canvasDrawRect,
                        canvasDrawCircle.toPx(drawRect.start),
                        canvasDrawCircle.toPx(drawRect.top),
                        0f
                    )
                }
                return Unit
            } */

            // Waits: no line shows what ViewEffect.attach does nor what ProducerPair kind 5 undoes; nothing constructs this kind.
            17 -> return Unit /* {
                val viewEffect: ViewEffect = first as ViewEffect
                val view: View = second as View
                // The effect is attached before the pair is returned, and the pair keeps the
                // effect and the view together.
                viewEffect.attach(view)
                return ProducerPair(5, viewEffect, view)
            } */

            // Served library: material3's sheet scrim semantics (traversalIndex 1f, the close label, onClick dismissing); the served material3 copy is built.
            18 -> return Unit /* {
                val qRCodePaint: String = first as String
                val qRCodePaintActionEndA: Function0<Unit> = second as Function0<Unit>
                val paint: PropertyReceiver = p1 as PropertyReceiver
                val floatKey = PropertyKeys.floatKey
                // The float key is set to 1 and the label is set before the click action. The
                // click runs the given function through a DelegatingAction.
                paint.set(floatKey, 1f)
                PropertySetters.setLabel(paint, qRCodePaint)
                val button = DelegatingAction(10, qRCodePaintActionEndA)
                paint.set(ActionKeys.onClick, LabeledAction(null, button))
                return Unit
            } */

            // No public member: material3's ModalBottomSheet predictive-back scale (calculatePredictiveBackScaleX/Y) is private in its file.
            19 -> return Unit /* {
                val determineCausesCausesSplit2Result: Producer = first as Producer
                val animatable2Result: Animatable2 = second as Animatable2
                val drawWithContentResult: ColorConverter = p1 as ColorConverter
                val indicatorHeight: Float = determineCausesCausesSplit2Result.heightState.floatValue()
                // Height taken from the packed size
                val size: Float = Float.fromBits((drawWithContentResult.size and 0xffffffffL).toInt())
                // This skips the frame when either height is NaN or the size height is 0, because
                // the pivot divides by size.
                if (indicatorHeight.isNaN() || size.isNaN() || size == 0f) {
                    return Unit
                } else {
                    // Both scale factors come from the same animated value, so x and y stay in
                    // step within a frame.
                    val it: Float = (animatable2Result.currentValue() as Number).toFloat()
                    val centerExpressionD: Float = OffsetValue.horizontalScale(drawWithContentResult, it)
                    drawWithContentResult.setScaleX(centerExpressionD)
                    val centerExpressionO: Float = OffsetValue.verticalScale(drawWithContentResult, it)
                    drawWithContentResult.setScaleY(centerExpressionO)
                    // The pivot y is scaled to the content height. Example: indicatorHeight 8 and
                    // size 40 give (8 + 40) / 40 = 1.2.
                    val result = (indicatorHeight + size) / size
                    drawWithContentResult.setTransformOrigin(
                        TransformPivot.of(
                            0.5f,
                            result
                        )
                    )
                    return Unit
                }
            } */

            // Waits: no line shows what SliderStateHolder, PairData and layout.ValueHolder hold beyond this pair; nothing constructs this kind.
            20 -> return Unit /* {
                val modifiersList: SliderStateHolder = first as SliderStateHolder
                val handleValue1KeyC: ValueHolder = second as ValueHolder
                val handleValue1KeyB: ValueHolder = p1 as ValueHolder
                val stateFlowPair: PairData = PairData(
                    handleValue1KeyC,
                    handleValue1KeyB
                )
                (modifiersList.state as MutableState<PairData>).value = stateFlowPair
                return Unit
            } */

            21 -> {
                val paramsHomeFragment: HomeFragment = first as HomeFragment
                val paramsB: Context = second as Context
                val it: HomeEntry = p1 as HomeEntry

                // This requires the fragment to be attached to an activity that implements
                // HomeActivity. Otherwise the cast throws, including when activity is null.
                if (it == HomeEntryLogin) {
                    val activityB: FragmentActivity? = paramsHomeFragment.activity
                    (activityB as HomeActivity).showAccountFragment(true)
                    // FAVORIES
                } else if (it == HomeEntryFavorites) {
                    val intentFavoriteActivity = Intent(paramsB, FavoritesActivity::class.java)
                    paramsHomeFragment.startActivity(intentFavoriteActivity)
                    // VUE DETAIL ENTITY LORS D'UN CLICK SUR UN FAVORIS
                } else if (it is FavoriteDetailEntry) {
                    // A favorite does not open a screen here. The view model receives the entity
                    // id in a coroutine on its own scope.
                    val stateFlowB: HomeViewModel2 = paramsHomeFragment.viewModelLazy.value
                    val actionPageER: Int = it.favorite.entityId
                    stateFlowB.viewModelScope.launch(
                        block = { StartupCoroutine(1, stateFlowB, actionPageER).run() }
                    )
                    // CATEGORIES
                } else if (it is CategoryEntry) {
                    val lambdaMap: HomeCategoryItem = it.categoryItem
                    val mWIND: CategoryItemMaps = CategoryItemMaps.WIND

                    // Categories are matched by identity. An item that matches no branch does
                    // nothing.
                    if (lambdaMap === mWIND) {
                        val mapsB = CategoryItemMaps.WIND
                        // The wind and rain maps share createMapIntent and differ only in the
                        // single category passed.
                        val screenIntenAC: Intent = MapScreenIntents.createMapIntent(
                            paramsB, null, listOf(mapsB), false
                        )
                        paramsHomeFragment.startActivity(screenIntenAC)
                    } else {
                        val mRAIN: CategoryItemMaps = CategoryItemMaps.RAIN

                        if (lambdaMap === mRAIN) {
                            val rainMapB = CategoryItemMaps.RAIN
                            val intentLauncherA: Intent = MapScreenIntents.createMapIntent(
                                paramsB, null, listOf(rainMapB), false
                            )
                            paramsHomeFragment.startActivity(intentLauncherA)
                        } else {
                            val mSPOT: CategoryItemMaps = CategoryItemMaps.SPOT

                            if (lambdaMap === mSPOT) {
                                val intent = Intent(paramsB, SpotMapActivity::class.java)
                                paramsHomeFragment.startActivity(intent)
                            } else {
                                val mCOAST: CategoryItemMaps = CategoryItemMaps.COAST

                                if (lambdaMap === mCOAST) {
                                    val mapsM = Intent(paramsB, CoastalZoneMapActivity::class.java)
                                    paramsHomeFragment.startActivity(mapsM)
                                    // SEMAPHORES REPORT
                                } else if (lambdaMap === CategoryItemMaps.SEMAPHORES_REPORTS) {
                                    val mapsSemaphor = Intent(paramsB, PelneTroActivity::class.java)
                                    paramsHomeFragment.startActivity(mapsSemaphor)
                                    // NEWS BULLETIN VIDEOS
                                } else if (lambdaMap === CategoryItemNews.NEWS_BULLETIN) {
                                    val intentVideos = Intent(paramsB, VideosActivity::class.java)
                                    paramsHomeFragment.startActivity(intentVideos)
                                    // NEWS
                                } else if (lambdaMap === CategoryItemNews.NEWS) {
                                    val newsIntent = Intent(paramsB, NewsActivity::class.java)
                                    paramsHomeFragment.startActivity(newsIntent)
                                    // COUNTRY LIST ACTIVITY
                                } else if (lambdaMap === CategoryItemSpot.SPOT_COAST) {
                                    val CountryList = Intent(paramsB, CountryListActivity::class.java)
                                    paramsHomeFragment.startActivity(CountryList)
                                } else if (lambdaMap === CategoryItemSpot.SPOT_PORT) {
                                    // Spot categories open the search screen with a fixed
                                    // SearchMenuType for each category.
                                    paramsHomeFragment.launchSearch(SearchMenuType.HARBOR)
                                } else if (lambdaMap === CategoryItemSpot.SPOT_SPORT) {
                                    paramsHomeFragment.launchSearch(SearchMenuType.BOARDING)
                                } else if (lambdaMap === CategoryItemSpot.SPOT_BEACH) {
                                    paramsHomeFragment.launchSearch(SearchMenuType.BEACH)
                                } else if (lambdaMap === CategoryItemSpot.SPOT_FISHING) {
                                    paramsHomeFragment.launchSearch(SearchMenuType.DIVING)
                                } else if (lambdaMap === CategoryItemSpot.SPOT_INSIDE) {
                                    paramsHomeFragment.launchSearch(SearchMenuType.SPOT_INSIDE)
                                } else if (lambdaMap === CategoryItemServices.TIDE) {
                                    paramsHomeFragment.launchSearch(SearchMenuType.TIDE)
                                } else if (lambdaMap === CategoryItemServices.MC_APP_DOWNLOAD) {
                                    // The click is tracked before the store opens.
                                    val longScreen: ScreenTracker = paramsHomeFragment.tracker

                                    val longScreenEvent = ScreenEvent(
                                        "Home (entry clicked)",
                                        "home_mc_card_click",
                                        "open store"
                                    )
                                    longScreen.trackScreen(longScreenEvent, paramsB)
                                    paramsB.openAppStore("com.eldetra.androidapp")
                                } else if (lambdaMap === CategoryItemServices.MC_APP_OPEN) {
                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed. In that case the branch below tracks "open
                                    // store" and opens the store page instead.
                                    val intent = paramsB.packageManager.getLaunchIntentForPackage(
                                        "com.eldetra.androidapp"
                                    )
                                    if (intent != null) {
                                        val longEventB: ScreenTracker = paramsHomeFragment.tracker

                                        val longEvnet = ScreenEvent(
                                            "Home (entry clicked)",
                                            "home_mc_card_click",
                                            "open app"
                                        )
                                        longEventB.trackScreen(longEvnet, paramsB)
                                        paramsHomeFragment.startActivity(intent)
                                    } else {
                                        val trackerServiceTracker: ScreenTracker =
                                            paramsHomeFragment.tracker

                                        val trefromM = ScreenEvent(
                                            "Home (entry clicked)",
                                            "home_mc_card_click",
                                            "open store"
                                        )
                                        trackerServiceTracker.trackScreen(trefromM, paramsB)
                                        paramsB.openAppStore(
                                            "com.eldetra.androidapp"
                                        )
                                    }
                                } else if (lambdaMap === CategoryItemServices.BRIEFING) {
                                    // The url is the two string resources joined with nothing
                                    // between them.
                                    val intent = Intent(paramsB, WebViewActivity::class.java).apply {
                                        putExtra(
                                            "url",
                                            paramsHomeFragment.getString(R.string.website_url) + paramsHomeFragment.getString(
                                                R.string.website_briefing_path
                                            )
                                        )
                                    }
                                    paramsHomeFragment.startActivity(intent)
                                } else if (lambdaMap === CategoryItemServices.BLOC_MARINE_APP_DOWNLOAD) {
                                    paramsB.openAppStore(
                                        "com.eldetra.blocmarine.androidapp"
                                    )
                                } else if (lambdaMap === CategoryItemServices.BLOC_MARINE_APP_OPEN) {

                                    // Unlike the branch above, nothing happens when this package
                                    // has no launch intent: no store page, no tracking.
                                    val intent = paramsB.packageManager.getLaunchIntentForPackage(
                                        "com.eldetra.blocmarine.androidapp"
                                    )
                                    if (intent != null) {
                                        paramsHomeFragment.startActivity(intent)
                                    }
                                } else if (lambdaMap === CategoryItemServices.BLOC_MARINE_COLLECTION) {
                                    openUrl(
                                        paramsB,
                                        paramsHomeFragment.getString(R.string.home_services_item_bloc_marine_collection_link)
                                    )
                                }
                            }
                        }
                    }
                    // SECTION RECHERCHE
                } else if (it is SectionEntry) {
                    val searchBarSource = it.section
                    // Only sections whose source is TopTabletAlignmentProvider open the search bar.
                    // Other sections are ignored.
                    if (searchBarSource is TopTabletAlignmentProvider) {
                        val emptyFavorites =
                            createSearchIntent(paramsB, SearchMenuType.SEARCH_BAR)
                        paramsHomeFragment.startActivity(emptyFavorites)
                    }
                }
                return Unit
            }

            22 -> {
                val modifierexpandE: View = first as View
                val mutableStateB = second as MutableState<Boolean>
                // A new listener is added on every call. The returned pair keeps the view and that
                // listener together.
                val listener: VisibilityPreDrawListener = VisibilityPreDrawListener(modifierexpandE, mutableStateB)
                modifierexpandE.viewTreeObserver.addOnPreDrawListener(listener)
                return ProducerPair(6, modifierexpandE, listener)
            }

            // Waits: ActionCallback kinds 19 and 20 and SuccessListenerAdapter kind 3 stand in no file, and no line shows the SearchViewModel member they call.
            23 -> return Unit /* {
                val fusedLocationProviderClient: FusedLocationProviderClient = first as FusedLocationProviderClient
                val viewModel: SearchViewModel = second as SearchViewModel
                val isGranted: Boolean = p1 as Boolean
                // When permission is denied, the denial is only logged and the view model is never
                // called.
                if (isGranted) {
                    val locationCallback = ActionCallback(viewModel, 19)
                    try {
                        // lastLocation throws SecurityException when location permission is
                        // missing at call time, so the grant flag alone is not relied on.
                        val locationTask: Task<Location> = fusedLocationProviderClient.lastLocation
                        val success = ActionCallback(locationCallback, 20)
                        // Only the success result is passed on to the view model's callback chain.
                        locationTask.addOnSuccessListener(SuccessListenerAdapter(success, 3))
                    } catch (securityA: SecurityException) {
                        Log.e("SearchScreen", "Location permission not granted", securityA)
                    }
                } else {
                    Log.d("SearchScreen", "Location permission denied")
                }
                return Unit
            } */

            // Waits: the built SearchViewModel has no uiState (a StateFlow of SearchUiState) and no line shows SearchUiState's first field.
            24 -> return Unit /* {
                val searchViewModel: SearchViewModel = first as SearchViewModel
                val query = second as MutableState<String>
                val value = p1 as String
                // The query state is written first and then read back, so uiState gets exactly the
                // value the state now holds.
                query.value = value
                val currentQuery: String = query.value
                val stateFlow: MutableStateFlow<SearchUiState> = searchViewModel.uiState
                stateFlow.value = stateFlow.value.copy(null, currentQuery)
                return Unit
            } */

            25 -> return PLYPresentationManager.c(
                first as String, second as String,
                p1 as PLYInternalPresentation
            )

            26 -> {
                val instance: ViewState = first as ViewState
                val infoCallbacks: MelneLio = second as MelneLio
                val arguments: MapContextInfo = p1 as MapContextInfo
                // The state is updated before the callback, so code run by onChange sees the new
                // value. If onChange is null, only the state changes.
                val state = instance.contextInfo as MutableState<MapContextInfo>
                state.value = arguments
                val callback = infoCallbacks.onMapContextChanged
                callback?.invoke(arguments)
                return Unit
            }

            // No public member: foundation's LazyGridSpanLayoutProvider and LazyGridMeasuredLineProvider (kinds 27 and else) are internal.
            27 -> return Unit /* {
                val indexMeasurables: ColumnSpec = first as ColumnSpec
                val bounds: Measurer = second as Measurer
                val line: GridLine = indexMeasurables.lineConfiguration(p1 as Int)
                var itemIndex: Int = line.firstIndex
                val spans: List<ColumnItem> = line.spans
                val list = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                // Start slot of the current item within the line
                var startSlot = 0
                // There is one pair per span, in order. Item indices run on from line.firstIndex,
                // and each item starts where the previous one ended. Example: spans [1, 2, 1] with
                // firstIndex 6 give (6, start 0 span 1), (7, start 1 span 2), (8, start 3 span 1).
                for (index in 0 until spans.size) {
                    // toInt keeps the low 32 bits of the packed span value.
                    val span: Int = spans[index].packed.toInt()
                    val constraints = PackedConstraints(bounds.childConstraints(startSlot, span))
                    list.add(Pair(itemIndex, constraints))
                    itemIndex++
                    startSlot += span
                }
                return list
            } */

            else -> return Unit /* {
                // Every id outside 0 to 27 lands here. The item x is measured from slot 0 across
                // spanOf(x) slots, and spanProvider must be a ColumnSpec or the cast throws.
                val measurer: Measurer = first as Measurer
                val y = second as PlaceableResult
                val x = p1 as Int
                val spec: ColumnSpec = measurer.spanProvider as ColumnSpec
                val i: Int = spec.spanOf(x)
                return y.measure(x, measurer.childConstraints(0, i), 0, i, y.mainAxisSpacing)
            } */
        }
    }
}
