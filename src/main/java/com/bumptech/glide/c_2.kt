/*
 * Gathers unrelated helpers on one companion: a parser for Compose source-information strings,
 * Room helpers that choose a coroutine context or thread rule before running a block on a
 * connection, mappers from network and spot-creation results to local models, and Compose UI (an
 * image card, an alert-category picker, a forecast cell, a weather section card, the splash
 * content and an identity form). The six UI functions that open a restart group each compute
 * change flags to decide whether to skip, and each hands a restart lambda to the scope it gets
 * back. Groups and nodes must be opened and closed in matching pairs, in the order written. The
 * only state kept between calls is the cached back-arrow vector. The rest are file-error wrappers,
 * precondition checks, navigation registration, a point-in-rectangle test, caller-location and
 * resource-name strings, and settings lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.bumptech.glide

import app.model.menu.DetailItem
import app.calendar.items.PickerSnapshot
import app.calendar.items.SnapshotValueSupplier
import app.content.CoordinatesItem
import app.content.ProfileLambda
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import app.editorial.IdLabel
import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import alerts.model.AlertCategory
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Property
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.compose.invokeComposable
import com.eldetra.component.sections.ui.sections.components.SectionHeaderItem
import com.eldetra.component.sections.ui.theme.mc_sections_blue
import com.eldetra.component.sections.utils.openMarineLink
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.network.models.forecasts.ForecastModel
import com.zenvitix.marine.data.network.models.section.SectionColorContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import weather.Model2
import weather.legend.LegendCellBase
import weather.legend.WeatherPressure
import app.editorial.WeatherSection
import app.render.LineStyle
import app.splash.SplashViewModel
import sourceinfo.ParameterSourceInformation
import sourceinfo.SourceInformation
import sourceinfo.SourceLocationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Instances supply a horizontal-translation property pair and an HTTP result builder; every other
 * member lives on the companion and is static for Java callers.
 */
abstract class c_2 {

    /**
     * Returns the platform TRANSLATION_X property, so an animator built from it moves the view
     * horizontally; b reads the same value directly from the view.
     */
    fun c(): Property<View, Float> = View.TRANSLATION_X

    fun b(view: View): Float = view.translationX

    /**
     * Implementations turn a request and a map into a response, may return null, and report
     * failure with IOException.
     */
    @Throws(IOException::class)
    abstract fun buildResult(kEncoding: com.android.volley.Request<*>?, map: Map<*, *>?): com.android.volley.toolbox.HttpResponse?

    companion object {
        // Runs a library composable that returns a value on the decompiled composable's explicit Composer.
        @Suppress("UNCHECKED_CAST")
        private fun <T> Composer.composed(block: @androidx.compose.runtime.Composable () -> T): T =
            (block as Function2<Composer, Int, T>).invoke(this, 0)

        const val FLAG_NONE_B: Int = 0

        @JvmField
        var initialized: Boolean = false

        const val FLAG_NONE_A: Int = 0

        // Set on the first arrowBackIcon call and returned by later calls; null means the vector
        // has not been built yet.
        @JvmField
        var cachedArrowBackIcon: ImageVector? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        const val FLAG_NONE_C: Int = 0

        // Parses a Compose source-information string: call markers, parameter and location sections, source file and hash.
        @JvmStatic
        fun parseDescriptor(str: String): SourceInformation {
            val lineStyle = LineStyle(str)
            var str2: String? = null
            val isInline: Boolean
            val functionName: String?
            val isCall: Boolean
            if (lineStyle.isAt('C')) {
                lineStyle.position++
                if (lineStyle.isAt('C')) {
                    lineStyle.position++
                    isInline = true
                } else {
                    isInline = false
                }
                // A name is read only from parentheses directly after the marker; a bare "C" still
                // counts as a call but leaves functionName null.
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
            var locations: List<SourceLocationInfo> = emptyList()
            var parameters: List<ParameterSourceInformation> = emptyList()
            // A section is one letter followed by '(': N lists parameter names, P lists parameter
            // indices, and any other letter is skipped along with its nested parentheses. The test
            // needs two characters left, so a lone trailing letter ends the loop.
            while (lineStyle.position < str.length - 1 && Character.isLetter(str[lineStyle.position]) && str[lineStyle.position + 1] == '(') {
                val c = str[lineStyle.position]
                if (c == 'N') {
                    lineStyle.position += 2
                    val names = ArrayList<ParameterSourceInformation>()
                    parameters = names
                    while (!lineStyle.atEnd() && !lineStyle.isAt(')')) {
                        // Each name runs up to ':', ',' or ')'. An optional ':' part is the
                        // inline-class name, expanded from the c# shorthand. Indices follow
                        // reading order, so "N(a,b:c#ui.X)" gives a at 0 and b at 1, with inline
                        // class androidx.compose.ui.X.
                        val name = lineStyle.readUntil(":,)")
                        val inlineClass = if (lineStyle.isAt(':')) {
                            lineStyle.position++
                            expandComposeName(lineStyle.readUntil(",)"))
                        } else {
                            null
                        }
                        names.add(ParameterSourceInformation(names.size, name, inlineClass))
                        if (lineStyle.isAt(',')) {
                            lineStyle.position++
                        }
                    }
                    lineStyle.expectClose()
                    lineStyle.position++
                } else if (c == 'P') {
                    lineStyle.position += 2
                    val items = ArrayList<ParameterSourceInformation>()
                    parameters = items
                    // Set by an empty "!" entry: the next explicit index fills every lower unused index first.
                    var pendingFill = false
                    while (!lineStyle.atEnd() && !lineStyle.isAt(')')) {
                        // A '!' starts either a count of unnamed indices or, when nothing follows
                        // it before the next separator, a deferred fill.
                        if (lineStyle.isAt('!')) {
                            lineStyle.position++
                            val countText = lineStyle.readUntil("!,)")
                            if (countText.isEmpty()) {
                                pendingFill = true
                            } else {
                                // A count adds that many of the lowest unused indices in ascending
                                // order, appended after what is already there. After "P(2,!2)" the
                                // items are 2, 0, 1 in that order. A count that is not a number
                                // throws NumberFormatException.
                                var remaining = countText.toInt()
                                var nextIndex = 0
                                while (remaining > 0) {
                                    if (items.any { item -> item.index == nextIndex }) {
                                        nextIndex++
                                        continue
                                    }
                                    items.add(ParameterSourceInformation(nextIndex))
                                    remaining--
                                }
                            }
                        } else {
                            // An explicit index may carry a ':' inline-class name, which is
                            // expanded the same way as in N sections.
                            val index = lineStyle.readInt("!:,)")
                            val inlineClass = if (lineStyle.isAt(':')) {
                                lineStyle.position++
                                expandComposeName(lineStyle.readUntil("!,)"))
                            } else {
                                null
                            }
                            // After an empty '!', every unused index below this one is added
                            // before it, so "P(!,3)" yields 0, 1, 2 and then 3. The flag is then
                            // cleared, so only the next explicit index triggers a fill.
                            if (pendingFill) {
                                var nextIndex = 0
                                while (nextIndex < index) {
                                    if (items.any { item -> item.index == nextIndex }) {
                                        nextIndex++
                                        continue
                                    }
                                    items.add(ParameterSourceInformation(nextIndex))
                                }
                                pendingFill = false
                            }
                            items.add(ParameterSourceInformation(index, inlineClass = inlineClass))
                        }
                        if (lineStyle.isAt(',')) {
                            lineStyle.position++
                        }
                    }
                    lineStyle.expectClose()
                    lineStyle.position++
                } else {
                    // Unknown sections are skipped by counting nested parentheses until the ')'
                    // that closes this section. Reaching the end of the text first fails with
                    // "unexpected end".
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
            // Unless a ':' comes right here, comma-separated locations follow until ':' or the
            // end. A leading '*' on a location marks it as repeatable.
            if (!lineStyle.isAt(':')) {
                val ranges = ArrayList<SourceLocationInfo>()
                locations = ranges
                while (!lineStyle.atEnd() && !lineStyle.isAt(':')) {
                    val isRepeatable = if (lineStyle.isAt('*')) {
                        lineStyle.position++
                        true
                    } else {
                        false
                    }
                    // The line number is stored one higher than written. A location starting with
                    // '@' has no line and gets -1 in the result; a location without an 'L' part
                    // also gets a length of -1.
                    val lineNumber: Int? = if (!lineStyle.isAt('@')) {
                        lineStyle.readInt("@") + 1
                    } else {
                        null
                    }
                    // Steps over the '@' that separates the line from the offset.
                    lineStyle.position++
                    val offset = lineStyle.readInt("L,:")
                    val length: Int? = if (lineStyle.isAt('L')) {
                        lineStyle.position++
                        lineStyle.readInt(",:")
                    } else {
                        null
                    }
                    ranges.add(SourceLocationInfo(lineNumber ?: -1, offset, length ?: -1, isRepeatable))
                    if (lineStyle.isAt(',')) {
                        lineStyle.position++
                    }
                }
                // Steps over the ':' that ends the locations. In both branches, the source file
                // name starts right after that ':'.
                lineStyle.position++
            } else {
                lineStyle.position++
            }
            // An empty file name becomes null. Text after '#' up to the end is kept whole as the
            // hash; without a '#', the hash stays null.
            val sourceText = lineStyle.readUntil("#")
            val sourceFile = if (sourceText.length > 0) sourceText else null
            if (lineStyle.isAt('#')) {
                str2 = str.substring(++lineStyle.position, str.length)
            }
            return SourceInformation(isCall, isInline, functionName, sourceFile, parameters, str2, locations)
        }

        @JvmStatic
        fun runInTransaction(db: RoomDatabase, inTransaction: Boolean, isReadOnly: Boolean, block: Function1<*, *>): Any? {
            val threadLocal = db.suspendingTransactionContext
            db.assertNotMainThread()
            // In compatibility mode outside a transaction, a thread whose stored context carries a
            // TransactionElement is tied to a suspending transaction, and blocking access from
            // that thread is rejected.
            if (db.inCompatibilityMode() && !db.inTransaction()) {
                val inherited = threadLocal.get() as CoroutineContext?
                if (inherited?.get(TransactionElement.Key) != null) {
                    throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                }
            }
            val current = threadLocal.get() as CoroutineContext?
            val context = current ?: EmptyCoroutineContext
            // Because of erasure, the unchecked cast itself never fails. A block written for a
            // different parameter type fails only when it is invoked with the connection.
            @Suppress("UNCHECKED_CAST")
            return performBlocking(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?)
        }

        @JvmStatic
        suspend fun performInTransactionSuspending(
            connectionManager: RoomDatabase,
            isCancellable: Boolean,
            inTransaction: Boolean,
            block: Function1<*, *>
        ): Any? {
            // Inside a compatibility-mode transaction on an open database, the block runs on the
            // caller's context with no switch. Otherwise it first moves to the context that
            // resolveTransactionContext picks.
            if (connectionManager.inCompatibilityMode() && connectionManager.isOpenInternal && connectionManager.inTransaction()) {
                @Suppress("UNCHECKED_CAST")
                return performSuspending(connectionManager, isCancellable, inTransaction, block as (SQLiteConnection) -> Any?)
            }
            // The context is chosen from inTransaction. In compatibility mode with no enclosing
            // transaction dispatcher, true selects the database's transaction context and false
            // its query context.
            val context = resolveTransactionContext(connectionManager, inTransaction)
            return withContext(
                context
            ) { @Suppress("UNCHECKED_CAST") performSuspending(connectionManager, isCancellable, inTransaction, block as (SQLiteConnection) -> Any?) }
        }

        // Expands the "c#" shorthand into the "androidx.compose." package prefix.
        @JvmStatic
        fun expandComposeName(str: String): String {
            // Only the first "c#" is replaced, and the match is case-sensitive. "c#ui.Modifier"
            // becomes "androidx.compose.ui.Modifier", and text without the shorthand comes back
            // unchanged.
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
            return Favorite(0, id, 0, latitude, longitude, name, subEntityType, type = entityType)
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
        fun toColorModel(sectionColorContent: SectionColorContent): com.eldetra.component.sections.data.model.section.SectionColorContent {
            val color = sectionColorContent.color
            val colorDark = sectionColorContent.colorDark
            return com.eldetra.component.sections.data.model.section.SectionColorContent(color, colorDark)
        }

        @JvmStatic
        fun toHeaderModel(sectionHeaderContent: SectionHeaderContent): com.eldetra.component.sections.data.model.section.SectionHeaderContent {
            val color = sectionHeaderContent.color
            val title = sectionHeaderContent.title
            return object : com.eldetra.component.sections.data.model.section.SectionHeaderContent {
                override val color = color?.let { toColorModel(it) }
                override val title = title
            }
        }

        // Draws a 148 by 111 dp card (the height is 0.75 of the width) holding an image loaded
        // from j, described by str and cropped to fill. The card's bottom-start corner is 4 dp and
        // the other three are 10 dp.
        @JvmStatic
        fun DrawTitleText(
            i: Int,
            j: String?,
            modifier: Modifier?,
            str: String?,
            composer: Composer
        ) {
            composer.startRestartGroup(-1982107158)
            // Each tracked argument adds 4 when changed and 2 when unchanged in its own three-bit
            // slot (modifier, j, str). The result is merged with the caller's flags in i.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or i or (if (composer.changed(j)) 32 else 16) or
                    (if (composer.changed(str)) 256 else 128)
            // The body is skipped only when the composer allows skipping and the 0x93 mask shows
            // every slot unchanged with the force bit clear. Bit 0, set by a restart, always
            // forces a run.
            if ((!composer.skipping || (dirty and 0x93) != 146)) {
                val width = 148f
                val height = width * 0.75f
                val sized = (modifier ?: Modifier).height(Dp(height)).width(Dp(width))
                val corner = 10f
                composer.invokeComposable { Card(
                    sized, RoundedCornerShape(Dp(corner), Dp(corner), Dp(corner), Dp(4f)),
                    content = { coil3.compose.AsyncImage(j, str, Modifier.size(Dp(width), Dp(height)), contentScale = androidx.compose.ui.layout.ContentScale.Crop) }
                ) }
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when this call read state that can invalidate
            // it. The lambda then reruns the function with the same arguments and bit 0 set, so
            // the rerun is never skipped.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> DrawTitleText(updateChangedFlags(i or 1), j, modifier, str, c) }
            }
        }

        // Shows a titled card with the chosen category's name, or an empty name when there is
        // none. Tapping the card calls onShowBottomSheet, and while isShowing is true a modal
        // sheet lists every entry of id, each one calling onSelect with that entry.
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
            // Only id, category and isShowing are compared here; the callback slots keep whatever
            // the caller put in i. The 0x12493 test needs all six slots to read as unchanged, with
            // the force bit clear, before the body is skipped.
            val dirty = i or (if (composer.changedInstance(id)) 4 else 2) or (if (composer.changedInstance(category)) 32 else 16) or
                    (if (composer.changed(isShowing)) 256 else 128)
            if ((!composer.skipping || (0x12493 and dirty) != 74898)) {
                // Resources and theme values are read through composed, so they are looked up on
                // this composer just as a normal composable call would look them up.
                val string = composer.composed { stringResource(com.eldetra.component.alerts.R.string.alerts_category_label) }
                composer.startReplaceGroup(1931536693)
                val typography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                composer.invokeComposable { Text(string, style = typography.titleMedium) }
                val root = Modifier
                composer.invokeComposable { Spacer(root.height(Dp(8f))) }
                val fullWidth = root.fillMaxWidth(1.0f)
                composer.startReplaceGroup(1012164685)
                val shapes = composer.composed { MaterialTheme.shapes }
                composer.endReplaceGroup()
                composer.invokeComposable { Card(
                    onShowBottomSheet as () -> Unit, fullWidth, shape = shapes.medium,
                    content = { Text(category?.name ?: "", Modifier.padding(Dp(16f))) }
                ) }
                // The two branches open replace groups with different keys, and the
                // endReplaceGroup after them closes whichever one was opened. This keeps the
                // sheet's remembered state in its own group, so that state is dropped when the
                // sheet is hidden.
                if (isShowing) {
                    composer.startReplaceGroup(-934912896)
                    // Every entry of id must be an AlertCategory, or the cast fails while drawing;
                    // a null list draws an empty sheet. Selecting an entry only calls onSelect, so
                    // closing the sheet is left to the caller through isShowing and onDismiss.
                    composer.invokeComposable { ModalBottomSheet(
                        onDismiss as () -> Unit, sheetState = rememberModalBottomSheetState(),
                        content = { (id ?: emptyList<Any?>()).forEach { item -> Text((item as AlertCategory).name, Modifier.fillMaxWidth().clickable { (onSelect as (AlertCategory) -> Unit)(item) }.padding(Dp(16f))) } }
                    ) }
                } else {
                    composer.startReplaceGroup(-937534814)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> AlertCategoryBottomSheet(id, category, isShowing, onShowBottomSheet, onDismiss, onSelect, c, updateChangedFlags(i or 1)) }
            }
        }

        // Draws one cell: a box with the cell's background color and 2 dp padding, holding its
        // value rounded to a whole number on one line. It shows "-" when there is no cell or no
        // value.
        @JvmStatic
        fun ForecastSummaryRow(
            modifier: Modifier?,
            cell: LegendCellBase?,
            composer: Composer,
            i: Int
        ) {
            composer.startRestartGroup(2029805266)
            val dirty: Int
            // A slot the caller already filled (nonzero bits in i) is taken as is; only an empty
            // slot is compared here.
            if ((i and 6) == 0) {
                dirty = i or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = i
            }
            // For cell, bit 0x40 in i picks an identity comparison over equality. Skipping needs
            // both slots unchanged (mask 0x13 equal to 18) and a skipping composer; otherwise the
            // box is built.
            if (((if ((i and 0x30) == 0) dirty or (if (if ((i and 0x40) == 0) composer.changed(cell) else composer.changedInstance(cell)) 32 else 16) else dirty) and 0x13) == 18
                && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // A cell that is not a WeatherPressure fails the cast. A missing background color,
                // or no cell at all, gives Color.Unspecified.
                val background = (modifier ?: Modifier).background(
                        if (cell != null) (cell as WeatherPressure).backgroundColor ?: Color.Unspecified else Color.Unspecified,
                        RectangleShape
                    ).padding(
                    Dp(2f)
                )
                // The box node is emitted by hand: it is created on first composition and reused
                // afterwards. Its measure policy, composition locals, key hash and modifier are
                // then set in this order, before its child is composed.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(background)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is applied only on insertion or when it differs from the
                // remembered copy, so recompositions with an unchanged hash skip the update.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val value = if (cell != null) (cell as WeatherPressure).value else null
                composer.startReplaceGroup(50859217)
                // Math.round rounds half up, so 1013.5 shows as 1014 and 1013.4 as 1013.
                var str: String? = if (value == null) {
                    null
                } else {
                    Math.round(value.value).toString()
                }
                composer.endReplaceGroup()
                if (str == null) {
                    str = "-"
                }
                val textColorValue = if (cell != null) (cell as WeatherPressure).textColor else null
                composer.startReplaceGroup(50861399)
                val textColor: Color
                // When the cell gives no text color, the theme's onSurfaceVariant is used.
                if (textColorValue == null) {
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.composed { MaterialTheme.colorScheme }
                    composer.endReplaceGroup()
                    textColor = colors.onSurfaceVariant
                } else {
                    textColor = textColorValue
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1931536693)
                val typography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                composer.invokeComposable { Text(
                    str, color = textColor, maxLines = 1,
                    style = typography.bodySmall.copy(fontSize = 12.sp)
                ) }
                // Closes the box node opened above; the node must be ended before the restart
                // group ends.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.ui3.IconLambda(modifier, cell, i, 0) as (Composer, Int) -> Unit)
            }
        }

        // Lays out a centred column with the section header, a padded title, a 10 dp gap and a
        // rounded blue button row. The row holds a white icon and a bold 13 sp label, and tapping
        // it opens the weather link of weatherSection.
        @JvmStatic
        fun WeatherSectionCard(modifier: Modifier?, weatherSection: WeatherSection, composer: Composer, i: Int) {
            val restartModifier: Modifier?
            composer.startRestartGroup(1525681332)
            // The modifier slot is fixed to 6 instead of being compared, so only weatherSection
            // decides skipping. The column itself is built on a bare Modifier.
            val dirty = i or 6 or (if (composer.changed(weatherSection)) 32 else 16)
            if ((!composer.skipping || (dirty and 0x13) != 18)) {
                val context = composer.composed { LocalContext.current }
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val root = Modifier
                val columnModifier = composer.materialize(root)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                composer.invokeComposable { SectionHeaderItem(content = weatherSection.header) }
                val titleModifier = root.padding(horizontal = Dp(15f))
                composer.invokeComposable { Text(
                    stringResource(com.eldetra.component.sections.R.string.section_weather_title),
                    titleModifier,
                    style = MaterialTheme.typography.bodyMedium
                ) }
                val spacing = 10f
                composer.invokeComposable { Spacer(root.height(Dp(spacing))) }
                val buttonBackground = root.clip(RoundedCornerShape(Dp(spacing))).background(
                    mc_sections_blue,
                    RectangleShape
                )
                // The click lambda is remembered and rebuilt only when the context instance
                // changes or weatherSection was flagged different (slot bits equal to 32).
                // Recompositions with the same inputs keep the same lambda.
                val inputsChanged = composer.changedInstance(context) or ((dirty and 0x70) == 32)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick === Composer.Empty) {
                    onClick = { context.openMarineLink(weatherSection.weather.link) }
                    composer.updateRememberedValue(onClick)
                }
                // Because clip comes before clickable, the press indication is also clipped to the
                // rounded shape.
                val clickable = buttonBackground.clickable(onClick = onClick as () -> Unit)
                val gap = 5f
                val rowModifier = clickable.padding(horizontal = Dp(20f), vertical = Dp(gap))
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                val rowHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                // The row node is a child of the column: it opens after the column's earlier
                // children and must close before the column does, which is why the body ends with
                // two endNode calls.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val icon = composer.composed { painterResource(com.eldetra.component.sections.R.drawable.ic_section_meteo) }
                val tint = Color.White
                composer.invokeComposable { Image(icon, "", colorFilter = ColorFilter.tint(tint)) }
                composer.invokeComposable { Spacer(root.width(Dp(gap))) }
                val buttonLabel = composer.composed { stringResource(com.eldetra.component.sections.R.string.section_weather_button_meteo) }
                val bold = FontWeight.Bold
                composer.invokeComposable { Text(buttonLabel, color = tint, fontSize = 13.sp, fontWeight = bold) }
                composer.endNode()
                composer.endNode()
                // A full run records the bare Modifier for the restart lambda; a skipped run
                // passes the caller's modifier back instead.
                restartModifier = root
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> WeatherSectionCard(restartModifier, weatherSection, c, updateChangedFlags(i or 1)) }
            }
        }

        // Observes viewModel.userLiveData as state, starting from false until it emits, and passes
        // the current value as a Boolean to d_2.o with flags 0. A value that is not a Boolean
        // fails the cast.
        @JvmStatic
        fun SplashContent(viewModel: SplashViewModel, composer: Composer, i: Int) {
            composer.startRestartGroup(452649414)
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or i
            if ((!composer.skipping || (dirty and 3) != 2)) {
                composer.startDefaults()
                if ((i and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                androidx.leanback.transition.d_2.o(0, composer, composer.composed { viewModel.userLiveData.observeAsState(false) }.value as Boolean)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SplashContent(viewModel, c, updateChangedFlags(i or 1)) }
            }
        }

        // Builds the identity form in a lazy column that fills the available size, with 15 dp
        // between rows, rows centred horizontally and 16 dp of vertical padding.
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
            if ((!composer.skipping || (dirty and 0x93) != 146)) {
                val civilityInputs = arrayOfNulls<Any>(0)
                // identityBits holds userIdentity's slot. A value of 4 means the slot was flagged
                // changed, and only then, or on first composition, is each initializer rebuilt
                // from the new userIdentity.
                val identityBits = dirty and 0xe
                val civilityChanged = if (identityBits != 4) 0 else 1
                var civilityInit = composer.rememberedValue()
                val empty = Composer.Empty
                if (civilityChanged != 0 || civilityInit === empty) {
                    civilityInit = SnapshotValueSupplier(userIdentity, 0)
                    composer.updateRememberedValue(civilityInit)
                }
                // rememberSaveable with no inputs runs its initializer only when nothing is stored
                // yet. A later userIdentity therefore reaches the fields only once the saved state
                // is gone, and stored values survive recreation.
                val civilityState = composer.composed { rememberSaveable(*civilityInputs) { (civilityInit as () -> MutableIntState)() } }
                val firstFieldInputs = arrayOfNulls<Any>(0)
                val firstFieldChanged = if (identityBits != 4) 0 else 1
                var firstFieldInit = composer.rememberedValue()
                if (firstFieldChanged != 0 || firstFieldInit === empty) {
                    // Each field gets a SnapshotValueSupplier for userIdentity with its own slot
                    // number. Slot 0 is used as a MutableIntState factory, and slots 1 to 4 as
                    // MutableState factories.
                    firstFieldInit = SnapshotValueSupplier(userIdentity, 1)
                    composer.updateRememberedValue(firstFieldInit)
                }
                val firstFieldState = composer.composed { rememberSaveable(*firstFieldInputs) { (firstFieldInit as () -> MutableState<Any?>)() } } as MutableState<Any?>
                val secondFieldInputs = arrayOfNulls<Any>(0)
                val secondFieldChanged = if (identityBits != 4) 0 else 1
                var secondFieldInit = composer.rememberedValue()
                if (secondFieldChanged != 0 || secondFieldInit === empty) {
                    secondFieldInit = SnapshotValueSupplier(userIdentity, 2)
                    composer.updateRememberedValue(secondFieldInit)
                }
                val secondFieldState = composer.composed { rememberSaveable(*secondFieldInputs) { (secondFieldInit as () -> MutableState<Any?>)() } } as MutableState<Any?>
                val thirdFieldInputs = arrayOfNulls<Any>(0)
                val thirdFieldChanged = if (identityBits != 4) 0 else 1
                var thirdFieldInit = composer.rememberedValue()
                if (thirdFieldChanged != 0 || thirdFieldInit === empty) {
                    thirdFieldInit = SnapshotValueSupplier(userIdentity, 3)
                    composer.updateRememberedValue(thirdFieldInit)
                }
                val thirdFieldState = composer.composed { rememberSaveable(*thirdFieldInputs) { (thirdFieldInit as () -> MutableState<Any?>)() } } as MutableState<Any?>
                val fourthFieldInputs = arrayOfNulls<Any>(0)
                val fourthFieldChanged = if (identityBits != 4) 0 else 1
                var fourthFieldInit = composer.rememberedValue()
                if (fourthFieldChanged != 0 || fourthFieldInit === empty) {
                    fourthFieldInit = SnapshotValueSupplier(userIdentity, 4)
                    composer.updateRememberedValue(fourthFieldInit)
                }
                val fourthFieldState = composer.composed { rememberSaveable(*fourthFieldInputs) { (fourthFieldInit as () -> MutableState<Any?>)() } } as MutableState<Any?>
                val fillMaxSize = Modifier.fillMaxSize()
                val arrangement = Arrangement.spacedBy(Dp(15f))
                val alignment = Alignment.CenterHorizontally
                val contentPadding = PaddingValues(vertical = Dp(16f))
                // The row content is rebuilt only when the civility list instance, any field state
                // object, or the callback (slot bits equal to 256) changes; otherwise the
                // remembered lambda is reused.
                val inputsChanged = composer.changedInstance(civilityIds) or composer.changed(civilityState) or
                        composer.changed(firstFieldState) or composer.changed(secondFieldState) or
                        composer.changed(thirdFieldState) or composer.changed(fourthFieldState) or
                        ((dirty and 0x380) == 256)
                var content = composer.rememberedValue()
                if (inputsChanged || content === empty) {
                    // The states go in by position: slot 1 becomes lastName, slot 2 pseudo, slot 3
                    // firstName and slot 4 showName.
                    val formContent = identityFormContent(
                        civilityIds, civilityState, firstFieldState as MutableState<String?>, secondFieldState as MutableState<String?>,
                        thirdFieldState as MutableState<String?>, fourthFieldState as MutableState<Boolean?>, onIdentityValidated
                    )
                    composer.updateRememberedValue(formContent)
                    content = formContent
                }
                composer.invokeComposable { LazyColumn(
                    fillMaxSize, contentPadding = contentPadding, verticalArrangement = arrangement, horizontalAlignment = alignment,
                    content = content as LazyListScope.() -> Unit
                ) }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> IdentityForm(userIdentity, civilityIds, onIdentityValidated, c, updateChangedFlags(i or 1)) }
            }
        }

        // The identity form's rows: the civility choice (ProfileLambda kind 2), first name, last name, pseudonym, whether
        // the name shows (CoordinatesItem's identity rows), and the button that hands the filled identity, read back as
        // the DetailItem the states were made from (PickerSnapshot), to onIdentityValidated.
        @Suppress("UNCHECKED_CAST")
        private fun identityFormContent(
            civilityIds: List<*>,
            civility: MutableIntState,
            lastName: MutableState<String?>,
            pseudo: MutableState<String?>,
            firstName: MutableState<String?>,
            showName: MutableState<Boolean?>,
            onIdentityValidated: Function1<*, *>
        ): LazyListScope.() -> Unit = {
            val civilities = (civilityIds as List<UserReference>).map { IdLabel(it.id, it.name) }
            item { ProfileLambda(2, civilities, civility).invoke(this, currentComposer, 0) }
            item { CoordinatesItem(firstName, 9).invoke(this, currentComposer, 0) }
            item { CoordinatesItem(lastName, 8).invoke(this, currentComposer, 0) }
            item { CoordinatesItem(pseudo, 6).invoke(this, currentComposer, 0) }
            item { CoordinatesItem(showName, 7).invoke(this, currentComposer, 0) }
            item {
                // Each press builds a new PickerSnapshot from the five state objects inside the
                // click handler and passes it to onIdentityValidated. Each civilityIds element
                // must be a UserReference, or the mapping above fails.
                androidx.compose.material3.Button({
                    (onIdentityValidated as (DetailItem) -> Unit)(PickerSnapshot(civility, lastName, pseudo, firstName, showName))
                }) { Text(stringResource(com.eldetra.component.account.R.string.save_button)) }
            }
        }

        @JvmStatic
        fun wrapInoperableFileException(file: File, e: IOException?): IOException {
            val sb = StringBuilder("Inoperable file:")
            try {
                // The whole suffix is built before append runs, so if canonicalPath fails, no
                // partial text is added and the fixed note is appended instead.
                sb.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
            } catch (e2: IOException) {
                sb.append(" failed to attach additional metadata")
            }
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
                throw IllegalStateException(String.format(str, *objArr))
            }
        }

        @JvmStatic
        fun addRequestWithId(
            builder: NavGraphBuilder,
            str: String?,
            list: List<*>?,
            fn: Function4<androidx.compose.animation.AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>?,
            i: Int
        ) {
            // Bit 2 in i replaces list with an empty list, as for an omitted default argument.
            // Otherwise list is used, and a null list fails the cast below.
            val arguments = if ((i and 2) != 0) emptyList<NamedNavArgument>() else list
            val provider = builder.provider
            @Suppress("UNCHECKED_CAST") val navigator = provider.getNavigator(ComposeNavigator::class.java)
            // A null route str or null content fn throws here, before anything is added to the
            // graph.
            val destination = ComposeNavigatorDestinationBuilder(navigator, str!!, fn!! as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(NavBackStackEntry) -> Unit)
            for (argument in arguments as List<NamedNavArgument>) {
                val value = argument.argument
                destination.argument(argument.name, value)
            }
            // The destination is registered only after all of its arguments have been attached.
            builder.destination(destination)
        }

        @JvmStatic
        fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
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
            // All trigger names are read, and the statement is closed by use, before any DROP
            // runs. No schema change therefore happens while the query is still stepping over
            // sqlite_master.
            val triggerNames = buildList<String> {
                connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                    while (statement.step()) {
                        add(statement.getText(0))
                    }
                }
            }
            val iterator = triggerNames.listIterator(0)
            while (iterator.hasNext()) {
                val triggerName: String = iterator.next()
                // Only names starting with room_fts_content_sync_ are dropped, and the match is
                // case-sensitive. IF EXISTS keeps a trigger that is already gone from failing the
                // statement.
                if (triggerName.startsWith("room_fts_content_sync_", false)) {
                    connection.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
                }
            }
        }

        @JvmStatic
        fun arrowBackIcon(): ImageVector {
            // The vector is built once and kept in cachedArrowBackIcon. There is no lock, so
            // concurrent first calls may each build one, and the last assignment is the one kept.
            val cached = cachedArrowBackIcon
            if (cached != null) {
                return cached
            }
            // A 24 by 24 dp icon on a 24-unit viewport; autoMirror flips it for right-to-left
            // layouts.
            val builder = ImageVector.Builder(
                "AutoMirrored.Outlined.ArrowBack",
                Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = true
            )
            val fillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val vectorPath = PathBuilder()
            // One closed outline, filled black. The shaft runs from x 20 to x 7.83 between y 11
            // and y 13, and the two edges of the head meet at the point (4, 12).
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
            builder.addPath(vectorPath.nodes, fillType, fill = fill, fillAlpha = 1.0f, strokeLineWidth = 1.0f)
            val icon = builder.build()
            cachedArrowBackIcon = icon
            return icon
        }

        @JvmStatic
        suspend fun resolveTransactionContext(connectionManager: RoomDatabase, isCancellable: Boolean): CoroutineContext {
            val element = coroutineContext.get(TransactionElement.Key)
            val transactionContext = element?.transactionDispatcher
            if (connectionManager.inCompatibilityMode()) {
                if (transactionContext != null) {
                    return connectionManager.getQueryContext().plus(transactionContext)
                }
                if (isCancellable) {
                    return connectionManager.getTransactionContext()
                }
                return connectionManager.getQueryContext()
            }
            return connectionManager.getQueryContext().plus(transactionContext ?: EmptyCoroutineContext)
        }

        @JvmStatic
        fun callerLocation(): String {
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
            // Uses the same frame lookup as callerLocation but omits the method name, giving for
            // example ".(Foo.kt:42)".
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
                // An id of -1 gives "UNKNOWN" without a lookup. An id the resources cannot name
                // gives the id followed by '?', such as "2131?".
                if (i != -1) {
                    str = context.resources.getResourceEntryName(i)
                } else {
                    str = "UNKNOWN"
                }
            } catch (e: Exception) {
                str = "$i?"
            }
            return str
        }

        @JvmStatic
        fun viewResourceName(view: View): String {
            var str: String
            try {
                // Any lookup failure, such as a view without an id, gives "UNKNOWN".
                str = view.context.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                str = "UNKNOWN"
            }
            return str
        }

        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
            // The application context is preferred so the returned preferences do not keep an
            // Activity reachable.
            val applicationContext: Context? = context.applicationContext
            // Falls back to context itself when it has no application context. The preferences
            // file is opened in private mode, so only this app can use it.
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getUserAgent(resources: Resources): String {
            // Formats the user_agent string resource with the fixed argument; that argument
            // appears in the result only if the resource has a format placeholder.
            val string = resources.getString(com.zenvitix.marine.androidapp.R.string.user_agent, "6.6.3")

            return string
        }

        @JvmStatic
        fun themeFromSettings(manifestRepositoryConstructor3a: Composer): TextFieldColors {
            // Must run during composition, because it reads the current AccountColors from the
            // composition local. It fails if that value is some other type.
            val local = AccountColorsDefaults.localAccountColors
            // Both container colors come from packed Long values reinterpreted as unsigned, the
            // form Color's ULong constructor takes. All other text-field colors keep the Material
            // defaults.
            return manifestRepositoryConstructor3a.composed { TextFieldDefaults.colors(
                unfocusedContainerColor = Color((local.current as AccountColors).unfocusedContainerColor.toULong()),
                focusedContainerColor = Color((local.current as AccountColors).focusedContainerColor.toULong())
            ) }
        }

        // The favourite of a spot the user has just created (CreateSpotActivity saves it, the tablet
        // CreateSpotMapActivity tracks it): its id, name, coordinates and type; a new spot has no country,
        // sub-name or favourite id yet.
        @JvmStatic
        fun E(result: com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult): com.zenvitix.marine.data.database.model.Favorite =
            com.zenvitix.marine.data.database.model.Favorite(countryNumber = 0, entityId = result.id, favoriteId = 0,
                latitude = result.latitude, longitude = result.longitude, name = result.name, underName = "", type = result.entityType)
    }
}
