package com.bumptech.glide

import app.model.menu.DetailItem
import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import app.article.ui.ActionRunner
import alerts.model.AlertCategory
import alertsheet.CategorySheetContent
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Property
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.leanback.transition.d_2
import androidx.leanback.transition.e_2
import blocking.BlockingRunner
import com.google.ads.interactivemedia.v3.impl.f_2
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.network.models.forecasts.ForecastModel
import com.zenvitix.marine.data.network.models.section.SectionColorContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.soltebex.sdk.perf.util.h_2
import compose.IndexedRestartLambda
import composables.ComposableContent
import composables.ComposableLambdas
import design.ColorScheme
import design.ShapeScheme
import draw.ClipModifiers
import encoding.KEncoding
import flows.FlowStates
import font.Weights
import weather.Model2
import format.FormatUtils
import foundation.CompositeKeyUpdater
import foundation.FoundationElements
import geometry.Bounds
import graphics.ColorTint
import graphics.ColorValue
import graphics.Shapes
import app.ui.theme.SolidColor
import app.ui5.UiHelpers
import identity.DetailItemLambda
import identity.IdentityFormContent
import imagevector.StringConcat
import imagevector.VectorDefaults
import imagevector.VectorImage
import imagevector.VectorImageBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.ui.DispatchLambda
import lambdas.SwitchContentLambda
import lambdas.SwitchRestartLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SizeModifiers
import legend.LegendCellRestart
import material.BottomSheets
import material.Cards
import material.ComponentColors
import material.ComponentDefaults
import material.MaterialTypography
import material.MaterialTypographyLocal
import material.Texts
import navigation.GraphBuilder
import navigation.NamedArgument
import navigation.NavigatorNames
import node.UiNodeSetters
import painters.PainterResources
import weather.legend.LegendCellBase
import weather.legend.WeatherPressure
import results.EncodedResult
import room.ContentSlot
import room.TransactionElement
import roomtx.BlockingTransactionBlock
import roomtx.ConnectionBlock
import roomtx.TransactionBlock
import app.coroutine3.ComposeState
import app.coroutine3.Composer
import app.coroutine3.MutableState
import runtime.NodeUpdater
import runtime.Remembered
import saveable.Saveables
import screennav.ScreenDestinationBuilder
import screennav.ScreenNavigator
import sectionheader.SectionHeaders
import app.editorial.DeviceInfo
import app.editorial.WeatherSection
import app.detail.screen.ScreenContentLambda
import app.sections.theme.SectionsColorDefaults
import shape.RoundedShapes
import sourceinfo.ErrorState
import app.render.LineStyle
import sourceinfo.LineStyleItem
import sourceinfo.LineStyleRange
import app.splash.SplashViewModel
import sqlite.SQLiteConnection
import app.channel.codec.TextStyle
import theme.ColorsLocal
import theme.ShapesLocal
import theme.TypographyLocal
import theme.TypographyTokens
import tiles.TileContent
import tiles.TileRestart
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

abstract class c_2 : e_2 {

    /**
     * c() and b() give the animated property and its current value as a pair. Both must refer to
     * translationX.
     */
    override fun c(): Property<View, Float> = View.TRANSLATION_X

    override fun b(view: View): Float = view.translationX

    @Throws(IOException::class)
    abstract fun buildResult(kEncoding: KEncoding?, map: Map<*, *>?): EncodedResult?

    companion object {
        const val FLAG_NONE_B: Int = 0

        @JvmField
        var initialized: Boolean = false

        const val FLAG_NONE_A: Int = 0

        @JvmField
        var cachedArrowBackIcon: VectorImage? = null

        @JvmField
        var cachedIcon: VectorImage? = null

        const val FLAG_NONE_C: Int = 0

        // Parses a Compose source-information string: call markers, parameter and location sections, source file and hash.
        @JvmStatic
        fun parseDescriptor(str: String): ErrorState {
            val lineStyle = LineStyle(str)
            var str2: String? = null
            val isInline: Boolean
            val functionName: String?
            val isCall: Boolean
            // A leading "C" marks a call, and "CC" also marks it inline. "C(name)" carries a
            // function name. A bare "C" is still a call, only without a name.
            if (lineStyle.isAt('C')) {
                lineStyle.position++
                if (lineStyle.isAt('C')) {
                    lineStyle.position++
                    isInline = true
                } else {
                    isInline = false
                }
                if (lineStyle.isAt('(')) {
                    lineStyle.position++
                    functionName = lineStyle.readUntil(")")
                    lineStyle.expectClose()
                    lineStyle.position++
                    isCall = true
                } else {
                    isCall = true
                    functionName = null
                }
            } else {
                functionName = null
                isCall = false
                isInline = false
            }
            var locations: List<LineStyleRange> = emptyList()
            var parameters: List<LineStyleItem> = emptyList()
            // A section header is a letter immediately followed by '('; the length check keeps
            // str[position + 1] inside the string when the header sits at the very end.
            while (lineStyle.position < str.length - 1 && Character.isLetter(str[lineStyle.position]) && str[lineStyle.position + 1] == '(') {
                val c = str[lineStyle.position]
                // "N(...)" lists parameter names in order. Each name's index is its position, and
                // an optional ":type" after it is expanded by expandComposeName.
                if (c == 'N') {
                    lineStyle.position += 2
                    val names = ArrayList<LineStyleItem>()
                    parameters = names
                    while (!lineStyle.atEnd() && !lineStyle.isAt(')')) {
                        val name = lineStyle.readUntil(":,)")
                        val inlineClass = if (lineStyle.isAt(':')) {
                            lineStyle.position++
                            expandComposeName(lineStyle.readUntil(",)"))
                        } else {
                            null
                        }
                        names.add(LineStyleItem(names.size, name, inlineClass))
                        if (lineStyle.isAt(',')) {
                            lineStyle.position++
                        }
                    }
                    lineStyle.expectClose()
                    lineStyle.position++
                } else if (c == 'P') {
                    // "P(...)" lists parameter slots. A plain entry is an explicit index with an
                    // optional ":type". "!n" adds n implicit entries at the lowest indices not yet
                    // taken. A bare "!" defers that fill to the next explicit index. Example:
                    // "P(1,!2)" yields indices 1, 0, 2.
                    lineStyle.position += 2
                    val items = ArrayList<LineStyleItem>()
                    parameters = items
                    // Set by an empty "!" entry: the next explicit index fills every lower unused index first.
                    var pendingFill = false
                    while (!lineStyle.atEnd() && !lineStyle.isAt(')')) {
                        if (lineStyle.isAt('!')) {
                            lineStyle.position++
                            val countText = lineStyle.readUntil("!,)")
                            if (countText.isEmpty()) {
                                pendingFill = true
                            } else {
                                // Any text here other than digits makes toInt throw
                                // NumberFormatException, and the whole parse fails with it.
                                var remaining = countText.toInt()
                                var nextIndex = 0
                                // nextIndex only moves past indices already present, so each added
                                // index is unique. For "P(0,!2)" this adds 1 and 2.
                                while (remaining > 0) {
                                    if (items.any { item -> item.index == nextIndex }) {
                                        nextIndex++
                                        continue
                                    }
                                    items.add(LineStyleItem(nextIndex))
                                    remaining--
                                }
                            }
                        } else {
                            val index = lineStyle.readInt("!:,)")
                            val inlineClass = if (lineStyle.isAt(':')) {
                                lineStyle.position++
                                expandComposeName(lineStyle.readUntil("!,)"))
                            } else {
                                null
                            }
                            // After a bare "!", an explicit index fills every free lower index
                            // first. "P(!,3)" gives 0, 1, 2, then 3. A lower index that already
                            // exists is kept, not duplicated.
                            if (pendingFill) {
                                var nextIndex = 0
                                while (nextIndex < index) {
                                    if (items.any { item -> item.index == nextIndex }) {
                                        nextIndex++
                                        continue
                                    }
                                    items.add(LineStyleItem(nextIndex))
                                }
                                pendingFill = false
                            }
                            items.add(LineStyleItem(index, inlineClass = inlineClass))
                        }
                        if (lineStyle.isAt(',')) {
                            lineStyle.position++
                        }
                    }
                    lineStyle.expectClose()
                    lineStyle.position++
                } else {
                    // Unknown sections are skipped whole. The depth counter lets nested
                    // parentheses through, so "X(a(b)c)" is consumed up to its outer ')'. Reaching
                    // the end before that fails.
                    lineStyle.position += 2
                    var depth = 0
                    while (depth > 0 || !lineStyle.isAt(')')) {
                        if (lineStyle.atEnd()) {
                            lineStyle.fail("unexpected end")
                        }
                        if (lineStyle.isAt('(')) {
                            depth++
                        } else if (lineStyle.isAt(')')) {
                            depth--
                        }
                        lineStyle.position++
                    }
                    lineStyle.expectClose()
                    lineStyle.position++
                }
            }
            // A ':' here means there are no location entries; the location list stays empty and
            // the ':' is skipped.
            if (!lineStyle.isAt(':')) {
                val ranges = ArrayList<LineStyleRange>()
                locations = ranges
                while (!lineStyle.atEnd() && !lineStyle.isAt(':')) {
                    val isRepeatable = if (lineStyle.isAt('*')) {
                        lineStyle.position++
                        true
                    } else {
                        false
                    }
                    val lineNumber: Int? = if (!lineStyle.isAt('@')) {
                        lineStyle.readInt("@") + 1
                    } else {
                        null
                    }
                    // Skips the '@'. When the line number is missing the cursor is already on '@',
                    // so one increment fits both cases.
                    lineStyle.position++
                    val offset = lineStyle.readInt("L,:")
                    val length: Int? = if (lineStyle.isAt('L')) {
                        lineStyle.position++
                        lineStyle.readInt(",:")
                    } else {
                        null
                    }
                    // A missing line number or length is stored as -1, never as null.
                    ranges.add(LineStyleRange(lineNumber ?: -1, offset, length ?: -1, isRepeatable))
                    if (lineStyle.isAt(',')) {
                        lineStyle.position++
                    }
                }
                // Steps past the ':' ending the locations. If the text ended first, the cursor
                // lands one past the end, and readUntil below must tolerate that.
                lineStyle.position++
            } else {
                lineStyle.position++
            }
            val sourceText = lineStyle.readUntil("#")
            // An empty file section gives a null source file rather than "".
            val sourceFile = if (sourceText.length > 0) sourceText else null
            if (lineStyle.isAt('#')) {
                // The hash is everything after the first '#' following the file name, to the end
                // of the string.
                str2 = str.substring(++lineStyle.position, str.length)
            }
            return ErrorState(isCall, isInline, functionName, sourceFile, parameters, str2, locations)
        }

        @JvmStatic
        fun runInTransaction(db: ContentSlot, inTransaction: Boolean, isReadOnly: Boolean, block: Function1<*, *>): Any? {
            val threadLocal = db.transactionThreadLocal
            db.assertNotMainThread()
            // In compatibility mode and outside a transaction, a thread-local context carrying a
            // TransactionElement means this blocking call runs on a thread that inherited a
            // suspending transaction's context. Running it would use a different connection, so it
            // is rejected.
            if (db.inCompatibilityMode() && !db.inTransaction()) {
                val inherited = threadLocal.get() as CoroutineContext?
                if (inherited?.get(TransactionElement.Key) != null) {
                    throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                }
            }
            val current = threadLocal.get() as CoroutineContext?
            val context = current ?: EmptyCoroutineContext
            // Blocks the calling thread until the block finishes. The inherited thread-local
            // context is passed on so nested work sees the same elements, with an empty context
            // when none is set.
            return BlockingRunner.runBlockingUninterruptible(BlockingTransactionBlock(context, db, isReadOnly, inTransaction, block, null))
        }

        @JvmStatic
        suspend fun performInTransactionSuspending(
            connectionManager: ContentSlot,
            isCancellable: Boolean,
            inTransaction: Boolean,
            block: Function1<*, *>
        ): Any? {
            // When a compatibility-mode database is open and already inside a transaction, the
            // block runs on the current connection directly instead of switching coroutine
            // context.
            if (connectionManager.inCompatibilityMode() && connectionManager.isOpenInternal() && connectionManager.inTransaction()) {
                return connectionManager.useConnection(
                    isCancellable,
                    ConnectionBlock(inTransaction, isCancellable, connectionManager, null, block, 1)
                )
            }
            val context = resolveTransactionContext(connectionManager, inTransaction)
            return withContext(
                context,
                TransactionBlock(null, connectionManager, isCancellable, inTransaction, block) as suspend CoroutineScope.() -> Any?
            )
        }

        // Expands the "c#" shorthand into the "androidx.compose." package prefix.
        @JvmStatic
        fun expandComposeName(str: String): String {
            // The match is case-sensitive and only the first "c#" is replaced: "c#ui.Modifier"
            // becomes "androidx.compose.ui.Modifier".
            val indexOfC = str.indexOf("c#", 0, false)
            if (indexOfC < 0) {
                return str
            }
            return str.replaceRange(indexOfC, 2 + indexOfC, "androidx.compose.").toString()
        }

        @JvmStatic
        fun toFavorite(createSpotResult: CreateSpotResult): Favorite {
            val id = createSpotResult.id
            val entityType = createSpotResult.entityType
            val subEntityType = createSpotResult.subEntityType.name
            val name = createSpotResult.name
            val latitude = createSpotResult.latitude
            val longitude = createSpotResult.longitude
            return Favorite(0, id, 0, latitude, longitude, name, subEntityType, entityType = entityType)
        }

        @JvmStatic
        fun toForecastEntry(forecastModel: ForecastModel): Model2 {
            return Model2(
                forecastModel.id,
                forecastModel.name,
                forecastModel.resolution,
                forecastModel.lastRun,
                forecastModel.nextRun,
                forecastModel.lastUpdate,
                forecastModel.nextUpdate,
                forecastModel.flag,
                forecastModel.description
            )
        }

        @JvmStatic
        fun toColorModel(sectionColorContent: SectionColorContent): DeviceInfo {
            val color = sectionColorContent.color
            val colorDark = sectionColorContent.colorDark
            return DeviceInfo(color, colorDark, 0)
        }

        @JvmStatic
        fun toHeaderModel(sectionHeaderContent: SectionHeaderContent): h_2 {
            val color = sectionHeaderContent.color
            val title = sectionHeaderContent.title
            return h_2(title, color)
        }

        @JvmStatic
        fun DrawTitleText(
            i: Int,
            j: Long,
            modifier: Modifier?,
            str: String?,
            composer: Composer
        ) {
            composer.startRestartGroup(-1982107158)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or i or (if (composer.changedLong(j)) 32 else 16) or
                    (if (composer.changed(str)) 256 else 128)
            // Each parameter takes a three-bit slot in dirty: 4 means changed and 2 means
            // unchanged, in the low bits for the first slot, 32/16 for the second and 256/128 for
            // the third. The mask 0x93 keeps bit 0 and the three "unchanged" bits, and 2|16|128 =
            // 146. The body is skipped only when every slot reports unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val width = 148f
                // Height is three quarters of the width: 148 × 0.75 = 111.
                val height = width * 0.75f
                val sized = SizeModifiers.width(SizeModifiers.height(modifier, height), width)
                val corner = 10f
                Cards.card(
                    sized, RoundedShapes.roundedCorners(corner, corner, corner, 4f), null, null,
                    ComposableLambdas.rememberLambda(-1680516808, TileContent(str, width, height, j), composer),
                    composer, 196608, 28
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the original i, so a recomposition started from this
                // scope sees the caller's bits again.
                scope.restartBlock = TileRestart(modifier, j, str, i)
            }
        }

        @JvmStatic
        fun AlertCategoryBottomSheet(
            id: ArrayList<*>?,
            category: AlertCategory?,
            isShowing: Boolean,
            onShowBottomSheet: Function0<*>,
            onDismiss: Function0<*>,
            onSelect: Function1<*, *>,
            composer: Composer,
            i: Int
        ) {
            composer.startRestartGroup(1857598528)
            val dirty = i or (if (composer.changedInstance(id)) 4 else 2) or (if (composer.changedInstance(category)) 32 else 16) or
                    (if (composer.changedBoolean(isShowing)) 256 else 128)
            // The same rule over six slots: 74898 is the sum of every slot's "unchanged" bit. The
            // three slots not computed here take their bits from i alone.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val string = UiHelpers.stringResource(com.eldetra.component.alerts.R.string.alerts_category_label, composer)
                composer.startReplaceGroup(1931536693)
                val typography = composer.consume(TypographyLocal.local) as TypographyTokens
                composer.endGroup(false)
                Texts.plainText(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.title, composer, 0, 0, 131070)
                val root = EmptyModifier
                LayoutModifiers.spacer(SizeModifiers.height(root, 8f), composer)
                val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
                composer.startReplaceGroup(1012164685)
                val shapes = composer.consume(ShapesLocal.local) as ShapeScheme
                composer.endGroup(false)
                Cards.clickableCard(
                    onShowBottomSheet, fullWidth, false, RoundedShapes.rounded(shapes.corner), null, null, null,
                    ComposableLambdas.rememberLambda(-615457230, SwitchContentLambda(category, 6), composer),
                    composer, 805306422, 500
                )
                if (isShowing) {
                    // The two branches open groups with different keys, so hiding the sheet drops
                    // its slot state. Showing it again starts with a fresh sheet state.
                    composer.startReplaceGroup(-934912896)
                    BottomSheets.modalBottomSheet(
                        onDismiss, null, BottomSheets.rememberSheetState(composer), 0.0f, false, null, 0L, 0L, 0.0f,
                        0L, null, null, null,
                        ComposableLambdas.rememberLambda(-548380359, CategorySheetContent(id, onSelect, 0), composer),
                        composer, 6, 3072, 8186
                    )
                } else {
                    composer.startReplaceGroup(-937534814)
                }
                // Closes whichever replace group the branch above opened. Both branches must open
                // exactly one.
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = DispatchLambda(id, category, isShowing, onShowBottomSheet, onDismiss, onSelect, i, 1)
            }
        }

        @JvmStatic
        fun ForecastSummaryRow(
            modifier: Modifier?,
            cell: LegendCellBase?,
            composer: Composer,
            i: Int
        ) {
            composer.startRestartGroup(2029805266)
            val dirty: Int
            // When the caller's bits already describe a slot (i and 6, i and 0x30), they are
            // reused and the slot is not compared again. Bit 0x40 switches the cell check from
            // equality to instance identity.
            if ((i and 6) == 0) {
                dirty = i or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = i
            }
            // The body is skipped only when both slots are unchanged (0x13 masked to 2|16 = 18)
            // and the composer is actually skipping.
            if (((if ((i and 0x30) == 0) dirty or (if (if ((i and 0x40) == 0) composer.changed(cell) else composer.changedInstance(cell)) 32 else 16) else dirty) and 0x13) == 18
                && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                val background = LayoutModifiers.paddingAll(
                    FoundationElements.background(
                        modifier,
                        if (cell != null) (cell as WeatherPressure).backgroundColor.value else ColorValue.unspecified,
                        Shapes.rectangle
                    ),
                    2f
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val hash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(background, composer)
                val factory = UiNodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, UiNodeSetters.setMeasurePolicy, composer)
                NodeUpdater.set(localMap, UiNodeSetters.setLocalMap, composer)
                val setHash = UiNodeSetters.setCompositeKeyHash
                // The composite key hash is written only on first insertion or when it differs
                // from the remembered one, which avoids a node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    CompositeKeyUpdater.applyCompositeKeyHash(hash, composer, hash, setHash)
                }
                NodeUpdater.set(materialized, UiNodeSetters.setModifier, composer)
                val value = if (cell != null) (cell as WeatherPressure).value else null
                composer.startReplaceGroup(50859217)
                var str: String? = if (value == null) {
                    null
                } else {
                    FormatUtils.format(value, composer.consume(LocalContext) as Context)
                }
                composer.endGroup(false)
                // A missing cell or value is shown as "-".
                if (str == null) {
                    str = "-"
                }
                val textColorValue = if (cell != null) (cell as WeatherPressure).textColor else null
                composer.startReplaceGroup(50861399)
                val textColor: Long
                // Without a cell text color, the theme's secondary text color is used.
                if (textColorValue == null) {
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.consume(ColorsLocal.local) as ColorScheme
                    composer.endGroup(false)
                    textColor = colors.textSecondary()
                } else {
                    textColor = textColorValue.value
                }
                composer.endGroup(false)
                composer.startReplaceGroup(1931536693)
                val typography = composer.consume(TypographyLocal.local) as TypographyTokens
                composer.endGroup(false)
                Texts.text(
                    str, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                    TextStyle.copyWithDefaults(typography.caption, 0L, UiHelpers.sp(12), null, null, 0L, null, 0L, null, null, 16744445),
                    composer, 0, 3072, 57338
                )
                // Closes the reusable node started above. Every startReusableNode must meet
                // exactly one endGroup(true) on every path.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = LegendCellRestart(modifier, cell, i, 0)
            }
        }

        @JvmStatic
        fun WeatherSectionCard(modifier: Modifier?, weatherSection: WeatherSection, composer: Composer, i: Int) {
            val restartModifier: Modifier?
            composer.startRestartGroup(1525681332)
            val dirty = i or 6 or (if (composer.changed(weatherSection)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.consume(LocalContext) as Context
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val hash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val root = EmptyModifier
                val columnModifier = ModifierMaterializer.materialize(root, composer)
                val factory = UiNodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    CompositeKeyUpdater.applyCompositeKeyHash(hash, composer, hash, setHash)
                }
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.set(columnModifier, setModifier, composer)
                SectionHeaders.header(null, weatherSection.header, composer, 0)
                val titleModifier = LayoutModifiers.paddingSymmetricDefault(root, 15f, 0.0f, 2)
                Texts.text(
                    UiHelpers.stringResource(com.eldetra.component.sections.R.string.section_weather_title, composer),
                    titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(MaterialTypographyLocal.local) as MaterialTypography).titleStyle, composer, 48, 0, 65532
                )
                val spacing = 10f
                LayoutModifiers.spacer(SizeModifiers.height(root, spacing), composer)
                val buttonBackground = FoundationElements.background(
                    ClipModifiers.clip(root, RoundedShapes.rounded(spacing)),
                    SectionsColorDefaults.background,
                    Shapes.rectangle
                )
                // The click handler is rebuilt only when the Context instance changes or the
                // weatherSection slot reports changed (0x70 masked equals 32). Otherwise the
                // remembered one is reused, so the clickable modifier stays stable.
                val inputsChanged = composer.changedInstance(context) or ((dirty and 0x70) == 32)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick === Remembered.empty) {
                    onClick = ActionRunner(13, context, weatherSection)
                    composer.updateRememberedValue(onClick)
                }
                val clickable = FoundationElements.clickable(buttonBackground, false, null, onClick as Function0<*>, 15)
                val gap = 5f
                val rowModifier = LayoutModifiers.paddingSymmetric(clickable, 20f, gap)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(rowLocalMap, setLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    CompositeKeyUpdater.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                val icon = PainterResources.painterResource(com.eldetra.component.sections.R.drawable.ic_section_meteo, composer, 0)
                val tint = ColorValue.white
                FoundationElements.image(icon, "", null, null, null, 0.0f, ColorTint(tint, 5), composer, 1572912, 60)
                LayoutModifiers.spacer(SizeModifiers.width(root, gap), composer)
                val buttonLabel = UiHelpers.stringResource(com.eldetra.component.sections.R.string.section_weather_button_meteo, composer)
                val bold = Weights.bold
                Texts.text(buttonLabel, null, tint, UiHelpers.sp(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                // The first endGroup(true) closes the row node, the second closes the column node,
                // matching the two startReusableNode calls in reverse order.
                composer.endGroup(true)
                composer.endGroup(true)
                restartModifier = root
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = ScreenContentLambda(restartModifier, i, 4, weatherSection)
            }
        }

        @JvmStatic
        fun SplashContent(viewModel: SplashViewModel, composer: Composer, i: Int) {
            composer.startRestartGroup(452649414)
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or i
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                composer.startDefaults()
                // Bit 0 of i set on a restart with valid defaults skips the defaults group; there
                // are no defaults to recompute here.
                if ((i and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Loading is collected with false as its initial value, so the first frame renders
                // as not loading.
                d_2.o(0, composer, FlowStates.collectAsState(viewModel.loadingFlow, false, composer, 48).value as Boolean)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedRestartLambda(i, 11, viewModel)
            }
        }

        @JvmStatic
        fun IdentityForm(
            userIdentity: DetailItem,
            civilityIds: List<*>,
            onIdentityValidated: Function1<*, *>,
            composer: Composer,
            i: Int
        ) {
            composer.startRestartGroup(-1365763457)
            val dirty = i or (if (composer.changed(userIdentity)) 4 else 2) or (if (composer.changedInstance(civilityIds)) 32 else 16) or
                    (if (composer.changedInstance(onIdentityValidated)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val civilityInputs = arrayOfNulls<Any>(0)
                // All five initializers are rebuilt only when the userIdentity slot reports
                // changed ((dirty and 0xe) == 4).
                val identityBits = dirty and 0xe
                val civilityChanged = if (identityBits != 4) 0 else 1
                // rememberedValue reads slots by position. The five initializer blocks and the
                // content block must keep this order, or each would read another's stored value.
                var civilityInit = composer.rememberedValue()
                val empty = Remembered.empty
                if (civilityChanged != 0 || civilityInit === empty) {
                    civilityInit = DetailItemLambda(userIdentity, 0)
                    composer.updateRememberedValue(civilityInit)
                }
                // The inputs array is empty, so the saveable states stay keyed only by their
                // position in composition.
                val civilityState = Saveables.rememberSaveable(civilityInputs, civilityInit as Function0<*>, composer, 0) as ComposeState
                val firstFieldInputs = arrayOfNulls<Any>(0)
                val firstFieldChanged = if (identityBits != 4) 0 else 1
                var firstFieldInit = composer.rememberedValue()
                if (firstFieldChanged != 0 || firstFieldInit === empty) {
                    firstFieldInit = DetailItemLambda(userIdentity, 1)
                    composer.updateRememberedValue(firstFieldInit)
                }
                val firstFieldState = Saveables.rememberSaveable(firstFieldInputs, firstFieldInit as Function0<*>, composer, 0) as MutableState
                val secondFieldInputs = arrayOfNulls<Any>(0)
                val secondFieldChanged = if (identityBits != 4) 0 else 1
                var secondFieldInit = composer.rememberedValue()
                if (secondFieldChanged != 0 || secondFieldInit === empty) {
                    secondFieldInit = DetailItemLambda(userIdentity, 2)
                    composer.updateRememberedValue(secondFieldInit)
                }
                val secondFieldState = Saveables.rememberSaveable(secondFieldInputs, secondFieldInit as Function0<*>, composer, 0) as MutableState
                val thirdFieldInputs = arrayOfNulls<Any>(0)
                val thirdFieldChanged = if (identityBits != 4) 0 else 1
                var thirdFieldInit = composer.rememberedValue()
                if (thirdFieldChanged != 0 || thirdFieldInit === empty) {
                    thirdFieldInit = DetailItemLambda(userIdentity, 3)
                    composer.updateRememberedValue(thirdFieldInit)
                }
                val thirdFieldState = Saveables.rememberSaveable(thirdFieldInputs, thirdFieldInit as Function0<*>, composer, 0) as MutableState
                val fourthFieldInputs = arrayOfNulls<Any>(0)
                val fourthFieldChanged = if (identityBits != 4) 0 else 1
                var fourthFieldInit = composer.rememberedValue()
                if (fourthFieldChanged != 0 || fourthFieldInit === empty) {
                    fourthFieldInit = DetailItemLambda(userIdentity, 4)
                    composer.updateRememberedValue(fourthFieldInit)
                }
                val fourthFieldState = Saveables.rememberSaveable(fourthFieldInputs, fourthFieldInit as Function0<*>, composer, 0) as MutableState
                val fillMaxSize = SizeModifiers.fillMaxSize
                val arrangement = Arrangements.spacedBy(15f)
                val alignment = Alignments.centerHorizontally
                val contentPadding = LayoutModifiers.paddingValues(0.0f, 16f, 1)
                // The form content is rebuilt when the list instance, any of the five states or
                // the callback slot (0x380 masked equals 256) changes.
                val inputsChanged = composer.changedInstance(civilityIds) or composer.changed(civilityState) or
                        composer.changed(firstFieldState) or composer.changed(secondFieldState) or
                        composer.changed(thirdFieldState) or composer.changed(fourthFieldState) or
                        ((dirty and 0x380) == 256)
                var content = composer.rememberedValue()
                if (inputsChanged || content === empty) {
                    val formContent = IdentityFormContent(
                        civilityIds, civilityState, firstFieldState, secondFieldState, thirdFieldState, fourthFieldState,
                        onIdentityValidated
                    )
                    composer.updateRememberedValue(formContent)
                    content = formContent
                }
                f_2.e(
                    fillMaxSize, null, contentPadding, arrangement, alignment, null, false, null,
                    content as Function1<*, *>, composer, 221574, 458
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = SwitchRestartLambda(userIdentity, civilityIds, onIdentityValidated, i, 5)
            }
        }

        @JvmStatic
        fun wrapInoperableFileException(file: File, e: IOException?): IOException {
            val sb = StringBuilder("Inoperable file:")
            try {
                // canonicalPath can throw IOException. The freeSpace part is then left out as
                // well, and only the fallback note is added.
                sb.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
            } catch (e2: IOException) {
                sb.append(" failed to attach additional metadata")
            }
            // The original exception becomes the cause, and it may be null. Message example:
            // "Inoperable file: canonical[/a/b] freeSpace[1024]".
            return IOException(sb.toString(), e)
        }

        @JvmStatic
        fun wrapFileException(file: File, e: IOException?): IOException {
            val parentFile = file.parentFile ?: return wrapInoperableFileException(file, e)
            if (parentFile.exists()) {
                if (parentFile.isFile) {
                    if (parentFile.canRead()) {
                        if (parentFile.canWrite()) {
                            return wrapInoperableFileException(file, e)
                        }
                        return wrapInoperableFileException(file, e)
                    }
                    if (parentFile.canWrite()) {
                        return wrapInoperableFileException(file, e)
                    }
                    return wrapInoperableFileException(file, e)
                }
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return wrapInoperableFileException(file, e)
                    }
                    return wrapInoperableFileException(file, e)
                }
                if (parentFile.canWrite()) {
                    return wrapInoperableFileException(file, e)
                }
                return wrapInoperableFileException(file, e)
            }
            return wrapInoperableFileException(file, e)
        }

        @JvmStatic
        fun checkProvidesNotNull(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkState(z: Boolean, str: String, vararg objArr: Any?) {
            if (!z) {
                // The message is formatted only on failure, so passing arguments costs nothing
                // when the condition holds. String.format uses the default locale.
                throw IllegalStateException(String.format(str, *objArr))
            }
        }

        @JvmStatic
        fun addRequestWithId(
            builder: GraphBuilder,
            str: String?,
            list: List<*>?,
            fn: ComposableContent?,
            i: Int
        ) {
            // Bit 2 of i means the argument list was omitted, and an empty list is used. Without
            // that bit, list must be non-null or the cast below throws.
            val arguments = if ((i and 2) != 0) emptyList<NamedArgument>() else list
            val provider = builder.provider
            val navigator = provider.getNavigator(NavigatorNames.nameOf(ScreenNavigator::class.java)) as ScreenNavigator
            val destination = ScreenDestinationBuilder(navigator, str, fn)
            for (argument in arguments as List<NamedArgument>) {
                val value = argument.argument
                (destination.arguments as LinkedHashMap<Any?, Any?>).put("id", value)
            }
            builder.destinations.add(destination.build())
        }

        @JvmStatic
        fun rectContains(rect: Bounds, x: Float, y: Float): Boolean {
            val left = rect.left
            // All four edges are inclusive: a point lying exactly on the right or bottom edge
            // counts as inside.
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun dropRoomFtsTriggers(connection: SQLiteConnection) {
            val triggerNames = buildList<String> {
                // All trigger names are read and the statement is closed before any DROP runs, so
                // the schema is not changed while the query is still stepping.
                connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                    while (statement.step()) {
                        add(statement.getText(0))
                    }
                }
            }
            val iterator = triggerNames.listIterator(0)
            while (iterator.hasNext()) {
                val triggerName: String = iterator.next()
                // The prefix match is case-sensitive; triggers with any other name are left in
                // place.
                if (triggerName.startsWith("room_fts_content_sync_", false)) {
                    f_2.A(connection, "DROP TRIGGER IF EXISTS " + triggerName)
                }
            }
        }

        @JvmStatic
        fun arrowBackIcon(): VectorImage {
            // The icon is built once and cached in the companion, so later calls return the same
            // instance.
            val cached = cachedArrowBackIcon
            if (cached != null) {
                return cached
            }
            // The viewport is 24 by 24 units and the default size is 24 by 24 as well.
            val builder = VectorImageBuilder(
                "AutoMirrored.Outlined.ArrowBack",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
            )
            val fillType = VectorDefaults.defaultFillType
            val fill = SolidColor(ColorValue.black)
            val vectorPath = PathBuilder(3, false)
            // The outline starts at the tail (20,11) and runs left to 7.83. It then goes to the
            // upper head corner at (13.42,5.41) and (12,4), the tip at (4,12), the lower head
            // corner at (12,20), and back along y = 13. The shaft is 2 units tall, between y = 11
            // and y = 13.
            vectorPath.moveTo(20.0f, 11.0f)
            vectorPath.horizontalLineTo(7.83f)
            vectorPath.lineToRelative(5.59f, -5.59f)
            vectorPath.lineTo(12.0f, 4.0f)
            vectorPath.lineToRelative(-8.0f, 8.0f)
            vectorPath.lineToRelative(8.0f, 8.0f)
            vectorPath.lineToRelative(1.41f, -1.41f)
            vectorPath.lineTo(7.83f, 13.0f)
            vectorPath.horizontalLineTo(20.0f)
            vectorPath.verticalLineToRelative(-2.0f)
            vectorPath.close()
            VectorImageBuilder.addPath(builder, vectorPath.nodes, fill, 1.0f, 2, 1.0f)
            val icon = builder.build()
            cachedArrowBackIcon = icon
            return icon
        }

        @JvmStatic
        suspend fun resolveTransactionContext(connectionManager: ContentSlot, isCancellable: Boolean): CoroutineContext {
            val element = coroutineContext.get(TransactionElement.Key) as TransactionElement?
            val transactionContext = element?.context
            // In compatibility mode, an enclosing transaction's context is added to the query
            // context so the block joins that transaction. With no enclosing transaction, a
            // cancellable call gets the dedicated transaction context and any other call gets the
            // plain query context.
            if (connectionManager.inCompatibilityMode()) {
                if (transactionContext != null) {
                    return connectionManager.getQueryContext().plus(transactionContext)
                }
                if (isCancellable) {
                    return connectionManager.transactionContext
                }
                return connectionManager.getQueryContext()
            }
            // Outside compatibility mode the query context is always used, with the enclosing
            // transaction's context added when there is one.
            return connectionManager.getQueryContext().plus(transactionContext ?: EmptyCoroutineContext)
        }

        @JvmStatic
        fun callerLocation(): String {
            // Index 0 is this function's own frame, so index 1 is its direct caller. Output looks
            // like ".(Foo.kt:42) bar()", and a missing file name prints as "null".
            val fileName = Throwable().stackTrace[1]
            val readLine = fileName.fileName
            val kotlinVersion = fileName.lineNumber
            val methodName = fileName.methodName
            val p = StringBuilder(".")
            p.append("(")
            p.append(readLine)
            p.append(":")
            p.append(kotlinVersion)
            p.append(")")
            p.append(" ")
            p.append(methodName)
            p.append("()")
            return p.toString()
        }

        @JvmStatic
        fun callerFileLine(): String {
            // Same frame choice as callerLocation, without the method name: ".(Foo.kt:42)".
            val fileName = Throwable().stackTrace[1]
            val readLine = fileName.fileName
            val kotlinVersion = fileName.lineNumber
            val p = StringBuilder(".")
            p.append("(")
            p.append(readLine)
            p.append(":")
            p.append(kotlinVersion)
            p.append(")")
            return p.toString()
        }

        @JvmStatic
        fun resourceEntryName(i: Int, context: Context): String {
            var str: String
            try {
                // -1 is treated as "no id" and gives "UNKNOWN" without asking Resources. An id
                // that cannot be resolved gives the id joined with "?".
                if (i != -1) {
                    str = context.resources.getResourceEntryName(i)
                } else {
                    str = "UNKNOWN"
                }
            } catch (e: Exception) {
                str = StringConcat.join(i, "?")
            }
            return str
        }

        @JvmStatic
        fun viewResourceName(view: View): String {
            var str: String
            try {
                // A view without an id, or with an id that is not a resource, makes
                // getResourceEntryName throw, and "UNKNOWN" is returned.
                str = view.context.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                str = "UNKNOWN"
            }
            return str
        }

        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
            // The application context is preferred so the returned preferences do not keep an
            // Activity reachable. Mode 0 is MODE_PRIVATE.
            val applicationContext: Context? = context.applicationContext
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun getUserAgent(resources: Resources): String {
            // The second argument is substituted into the user_agent string resource's format
            // placeholder.
            val string = resources.getString(com.zenvitix.marine.androidapp.R.string.user_agent, "6.6.3")

            return string
        }

        @JvmStatic
        fun themeFromSettings(manifestRepositoryConstructor3a: Composer): ComponentColors {
            // The checked and unchecked colors both come from the current AccountColors, so the
            // component follows that local's value where it is read.
            val local = AccountColorsDefaults.local
            return ComponentDefaults.colors(
                (manifestRepositoryConstructor3a.consume(local) as AccountColors).checkedColor,
                (manifestRepositoryConstructor3a.consume(local) as AccountColors).uncheckedColor,
                manifestRepositoryConstructor3a
            )
        }
    }
}
