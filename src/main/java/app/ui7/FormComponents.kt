/*
 * Builds form controls (selectable list entries, a section header, a read-only picker field, a
 * labelled switch and a labelled text field) by driving a Compose Composer by hand rather than
 * through the @Composable transform. Each public function opens a restart group and folds its
 * arguments into a dirty bitmask. It either draws its nodes or skips to the group end, then
 * registers an update scope that reruns it with the force bit set. Layout nodes are built with
 * startReusableNode, then createNode or useNode, then Updater writes, and each is closed by
 * endNode in reverse order. Per-instance state such as the picker's expanded flag and the switch
 * value lives in remembered slots, which are filled on first composition and read back afterwards.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui7

import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.animation.animateContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.compose.invokeComposable
import app.editorial.IdLabel
import theme.FontLocals

/**
 * Groups the form pieces as static companion functions that take the Composer and a changed
 * bitmask explicitly; the abstract class declares no instance members.
 */
abstract class FormComponents {
    companion object {
        /**
         * Exposed as a plain static field so every caller shares one ComposableLambda under its
         * fixed group key; the body skips when the low two bits of changed equal 2 and the
         * composer is skipping, otherwise it draws a right arrow icon with no content description.
         */
        @JvmField
        val lambdaCache: ComposableLambda = composableLambdaInstance(-637299345, false, { c: Composer, changed: Int ->
            // A row's trailing chevron.
            if ((changed and 3) == 2 && c.skipping) c.skipToGroupEnd() else c.invokeComposable { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
        })

        /** Provides a color picked from the enabled and selected state to its content. */
        @JvmStatic
        fun FadedContainer(
            label: String?,
            selected: Boolean,
            enabled: Boolean,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            // Opens a restart group under a fixed key; endRestartGroup must follow on both the
            // drawing and the skipping branch so the slot table stays aligned.
            composer.startRestartGroup(-502159417)
            // Each argument owns three bits starting at bit 1: 2 means unchanged and 4 means
            // changed for the first argument, 16 and 32 for the second, 128 and 256 for the third,
            // 1024 and 2048 for the fourth.
            var dirty = (if (composer.changed(label)) 4 else 2) or changed
            // selected is compared only when the caller left its field at zero, meaning unknown; a
            // caller that already reported 16 or 32 is trusted.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selected)) 32 else 16)
            }
            // onClick sits in the fourth field (bits 10-12) and is compared by instance, so a new
            // lambda with the same body still counts as changed.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // Skip the body when no input changed
            if (((dirty and 0x493) != 1170 || !composer.skipping)) {
                val contentColor: Long
                // The disabled check comes first, so enabled=false with selected=true still yields
                // onSurface at 0.37 alpha rather than primary.
                if (!enabled) {
                    // Each branch has its own replace group key, so switching between disabled,
                    // selected and plain does not reuse the other branch's slots.
                    composer.startReplaceGroup(-1538856006)
                    // composed runs the colorScheme getter on this composer; the colour is carried
                    // as a Long and rebuilt with toULong below.
                    contentColor = composer.composed { MaterialTheme.colorScheme }.onSurface.copy(alpha = 0.37f).value.toLong()
                    composer.endReplaceGroup()
                } else if (selected) {
                    composer.startReplaceGroup(-1538853639)
                    contentColor = composer.composed { MaterialTheme.colorScheme }.primary.copy(alpha = 1.0f).value.toLong()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1538851367)
                    contentColor = composer.composed { MaterialTheme.colorScheme }.onSurface.copy(alpha = 1.0f).value.toLong()
                    composer.endReplaceGroup()
                }
                // Only the text inside sees the chosen colour, because it is supplied through
                // LocalContentColor rather than passed to Text directly.
                composer.invokeComposable {
                    CompositionLocalProvider(
                    LocalContentColor provides Color(contentColor.toULong()),
                    // The entry: its label across the width, clickable while enabled.
                    content = { Text(label ?: "", Modifier.fillMaxWidth().clickable(enabled) { onClick?.invoke() }.padding(16.dp)) }
                ) }
            } else {
                // Keeps the entry drawn in the previous composition untouched.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing in the group can be invalidated, and in
            // that case no rerun is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The rerun ORs bit 0 into changed to force the body to run, and
                // updateChangedFlags adjusts the remaining fields for a call made from outside the
                // parent.
                scope.updateScope { c, _ -> FadedContainer(label, selected, enabled, onClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        /** Shows the given entries, handing clicks to onEntryClicked. */
        @JvmStatic
        fun EntryList(entries: List<Any>, onEntryClicked: (Any) -> Unit, composer: Composer, changed: Int) {
            // Opens the list's restart group; it is closed on both branches before the update
            // scope is set.
            composer.startRestartGroup(532578384)
            // entries and onEntryClicked are both compared by instance, so a new list with equal
            // contents still counts as changed.
            val dirty = (if (composer.changedInstance(entries)) 4 else 2) or changed or
                    (if (composer.changedInstance(onEntryClicked)) 32 else 16)
            // The mask 0x13 keeps bit 0 and the low bits of both fields; it equals 18 only when
            // both report unchanged (2 + 16) and no force bit is set, and only then may the body
            // skip.
            if (((dirty and 0x13) != 18 || !composer.skipping)) {
                // The list fills its parent and animates size changes as entries come and go.
                val listModifier = Modifier.fillMaxSize().animateContentSize()
                // invalid is true when entries is a new instance or onEntryClicked reported 32,
                // and either one rebuilds the cached content lambda.
                val invalid = composer.changedInstance(entries) or ((dirty and 0x70) == 32)
                // Reads the slot that holds the LazyColumn content lambda from the previous
                // composition.
                var content = composer.rememberedValue()
                // The stored i_2 is reused until entries is flagged or the onEntryClicked field is
                // 32. Composer.Empty marks a slot that has not been filled yet.
                if (invalid || content == Composer.Empty) {
                    // The lambda captures the current entries and onEntryClicked, which is why it
                    // must be rebuilt whenever either of them changes.
                    content = { scope: androidx.compose.foundation.lazy.LazyListScope ->
                        // One faded entry per item, its text the entry's own; a click hands the entry on.
                        scope.items(entries) { entry -> FadedContainer(entry.toString(), false, true, { onEntryClicked(entry) }, currentComposer, 0) }
                    }
                    // Stores the new lambda so later compositions with the same inputs pass
                    // LazyColumn the same instance.
                    composer.updateRememberedValue(content)
                }
                // The slot is typed Any?, so the cast restores the LazyListScope receiver type
                // that LazyColumn expects.
                composer.invokeComposable { LazyColumn(
                    listModifier,
                    content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
                ) }
            } else {
                // Leaves the previous list in place when neither input changed.
                composer.skipToGroupEnd()
            }
            // A null scope means no rerun needs to be registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Reruns with the same list and callback and the force bit set.
                scope.updateScope { c, _ -> EntryList(entries, onEntryClicked, c, updateChangedFlags(changed or 1)) }
            }
        }

        /** Icon and upper-cased title in a row, followed by a separator. */
        @JvmStatic
        fun SectionHeader(modifier: Modifier?, title: String, icon: ImageVector?, composer: Composer, changed: Int) {
            // Opens the header's restart group under its own fixed key.
            composer.startRestartGroup(292772261)
            // The modifier field is forced to 6, and bit 1 of that counts as unchanged, so only
            // title (16/32) and icon (128/256) decide skipping.
            val dirty = changed or 6 or (if (composer.changed(title)) 32 else 16) or
                    (if (composer.changed(icon)) 256 else 128)
            // The body never reads modifier. Layout starts from Modifier and the rerun receives
            // Modifier; modifier is passed on only on the skipping branch.
            val scopeModifier: Modifier?
            if (((dirty and 0x93) != 146 || !composer.skipping)) {
                // Every modifier in the body starts from the empty Modifier companion.
                val companion = Modifier

                // Column node
                val columnModifier = companion.fillMaxWidth(1.0f)
                // The outer column stacks the row above the divider and centres its children
                // horizontally.
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
                // The key hash, the composition locals and the materialized modifier are read
                // before the node is started so that they can be written into it.
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = composer.materialize(columnModifier)
                // ComposeUiNode.Constructor is only called while inserting; during recomposition
                // the existing node is reused.
                val createNode = ComposeUiNode.Constructor
                // This node stays open until the final endNode, so the row and the divider both
                // become its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set writes each value into the node when it is new; the measure policy,
                // locals, key hash and modifier are written in that order.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)

                // Row node
                val fillWidth = companion.fillMaxWidth(1.0f)
                val baseSize = 20f
                // The top padding reuses baseSize, so it is 20 dp against 16 dp at the bottom.
                val rowModifier = fillWidth.padding(top = baseSize.dp, bottom = 16f.dp)
                // The icon and the title line up along the row's vertical centre.
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowNodeModifier = composer.materialize(rowModifier)
                // This node is nested inside the column and is closed before the divider is drawn.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)

                // The icon is as tall as the top padding, 20 dp.
                val iconModifier = companion.height(baseSize.dp)
                // The header colours come from the account palette composition local; the cast
                // assumes an AccountColors value is provided.
                val localColors = AccountColorsDefaults.localAccountColors
                val iconTint = (composer.consume(localColors) as AccountColors).userProfileSectionHeaderIconColor
                // icon must be non-null here, because the !! throws a NullPointerException for a
                // null icon; it is drawn with an empty description and the header icon colour.
                composer.invokeComposable { Icon(
                    icon!!, "", iconModifier, Color(iconTint.toULong())
                ) }
                // A 10 dp gap separates the icon from the title.
                composer.invokeComposable { Spacer(companion.width(10f.dp)) }
                // For example, a title of "Contact" is shown as "CONTACT".
                val upperTitle = title.uppercase()
                val fontSize = 13.sp
                // The title uses the header font, not the label font used by the other fields.
                val headerFont = (composer.consume(FontLocals.localFonts) as FontLocals.Fonts).headerFont
                val headerColor = (composer.consume(localColors) as AccountColors).userProfileSectionHeaderTextColor
                composer.invokeComposable { Text(
                    upperTitle, color = Color(headerColor.toULong()), fontSize = fontSize, fontFamily = headerFont
                ) }
                // Closes the row node, so the divider that follows becomes the column's second
                // child.
                composer.endNode()
                composer.invokeComposable { HorizontalDivider() }
                // Closes the column node opened at the top of the body.
                composer.endNode()
                // The rerun receives the companion Modifier, matching what the body used.
                scopeModifier = companion
            } else {
                composer.skipToGroupEnd()
                // On skip, the caller's modifier is handed on unchanged to the rerun.
                scopeModifier = modifier
            }
            // A null scope means no rerun is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Reruns with the same title and icon and the force bit set.
                scope.updateScope { c, _ -> SectionHeader(scopeModifier, title, icon, c, updateChangedFlags(changed or 1)) }
            }
        }

        /** A form subtitle's error line: the message in the account palette's alert colour at 13 sp. */
        @JvmStatic
        fun subtitleErrorText(message: String, composer: Composer, changed: Int) {
            // There is no group of its own, so the error text is recomposed together with whatever
            // group its caller has open.
            val alertColor = (composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).accountItemAlertColor
            // The message is drawn at 13 sp in the alert colour.
            composer.invokeComposable { Text(message, color = Color(alertColor.toULong()), fontSize = 13.sp) }
        }

        /** Read-only field showing the selected item; tapping it opens the item picker. */
        @JvmStatic
        fun ExpandableSelector(
            label: String,
            items: List<IdLabel>,
            selectedIndex: Int,
            keyboardOptions: KeyboardOptions?,
            onSelected: ((Int) -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            // Opens the selector's restart group; the dialog branch below adds a nested replace
            // group inside it.
            composer.startRestartGroup(827470403)
            // keyboardOptions is forced to 0xc00, whose bit 10 counts as unchanged; skipping needs
            // 9362 = 2 + 16 + 128 + 1024 + 8192 under mask 0x2493, so label, items, selectedIndex
            // and onSelected must all be unchanged.
            val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changedInstance(items)) 32 else 16) or
                    (if (composer.changed(selectedIndex)) 256 else 128) or 0xc00 or
                    (if (composer.changedInstance(onSelected)) 16384 else 8192)
            // Set on both branches, so that the rerun lambda captures a value.
            val options: KeyboardOptions?
            if (((dirty and 0x2493) != 9362 || !composer.skipping)) {
                // The body always uses KeyboardOptions.Default. keyboardOptions is passed on only when the body is
                // skipped, and the rerun receives whichever one was used.
                options = KeyboardOptions.Default
                // The first slot holds the expanded flag and is read before any node is created.
                var expandedSlot = composer.rememberedValue()
                val empty = Composer.Empty
                if (expandedSlot == empty) {
                    // Created with false only while the slot holds Composer.Empty. This same object is
                    // captured by the field icon, the overlay, onDismiss and the picker content.
                    expandedSlot = mutableStateOf(false)
                    composer.updateRememberedValue(expandedSlot)
                }
                // The same MutableState instance is returned on every composition, so its changes
                // trigger recomposition of this group.
                val expanded = expandedSlot as MutableState<Boolean>

                // Column node
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val companion = Modifier
                // The column, the label row and the box all materialize the plain Modifier.
                val columnNodeModifier = composer.materialize(companion)
                val createNode = ComposeUiNode.Constructor
                // The column node stays open through the label row, the spacer and the box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Writes the column's measure policy, locals, key hash and modifier into the node.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)

                // Label row node
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                // The label row is a child of the column and is opened after it.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowNodeModifier = composer.materialize(companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
                // For example, a label of "Country" is shown as "Country :".
                val labelText = label + " :"
                val fontSize = 13.sp
                val localFonts = FontLocals.localFonts
                // The label font comes from FontLocals; the same font is reused for the field text
                // below.
                val labelFont = (composer.consume(localFonts) as FontLocals.Fonts).labelFont
                composer.invokeComposable { Text(
                    labelText, fontSize = fontSize, fontFamily = labelFont
                ) }
                // Closes the label row; the spacer then sits between the label and the box in the
                // column.
                composer.endNode()
                // Adds a 4 dp gap between the label and the field.
                composer.invokeComposable { Spacer(companion.height(4f.dp)) }

                // Box node holding the field and a click overlay
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxNodeModifier = composer.materialize(companion)
                // The box is the column's third child, after the label row and the spacer.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                // Writes the box's measure policy, locals, key hash and modifier.
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                Updater<ComposeUiNode>(composer).set(boxKeyHash, setKeyHash)
                Updater<ComposeUiNode>(composer).set(boxNodeModifier, setModifier)
                // The field spans the full width of the box.
                val fieldModifier = companion.fillMaxWidth(1.0f)
                // A null result from getOrNull leaves the field showing an empty string.
                val item = items.getOrNull(selectedIndex) as IdLabel?
                val selectedLabel = item?.label ?: ""
                // The field text takes the ambient text style, with the size set to 13 sp and the
                // label font.
                val fieldStyle = (composer.consume(LocalTextStyle) as TextStyle).copy(
                    fontSize = 13.sp, fontFamily = (composer.consume(localFonts) as FontLocals.Fonts).labelFont
                )
                // Supplies container colours from the account palette.
                val fieldColors = fieldColors(composer)
                // A no-op change handler is remembered once, so the read-only field receives the
                // same instance on every composition.
                var onValueChange = composer.rememberedValue()
                if (onValueChange == empty) {
                    onValueChange = { _: String -> }
                    composer.updateRememberedValue(onValueChange)
                }
                // The field is read-only, and its trailing arrow reflects expanded.value; options
                // is always KeyboardOptions.Default on this branch, so the !! holds.
                composer.invokeComposable { TextField(
                    selectedLabel, onValueChange as (String) -> Unit, fieldModifier, readOnly = true, textStyle = fieldStyle,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) }, keyboardOptions = options!!,
                    colors = fieldColors
                ) }
                // matchParentSize gives the overlay the box's size, and since it is drawn after
                // the field it lies on top and takes taps across the whole field.
                val overlayModifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
                // The open handler is remembered once; it captures the shared expanded state
                // rather than any argument.
                var onOverlayClick = composer.rememberedValue()
                if (onOverlayClick == empty) {
                    onOverlayClick = { expanded.value = true }
                    composer.updateRememberedValue(onOverlayClick)
                }
                // A tap anywhere on the field sets expanded to true, which brings in the dialog on
                // the next composition.
                composer.invokeComposable { Box(overlayModifier.clickable(onClick = onOverlayClick as () -> Unit)) }
                // Closes the box, then the column, so the dialog is placed outside the column.
                composer.endNode()
                composer.endNode()
                // The dialog is composed only while expanded is true; each branch has its own
                // replace group key.
                if (expanded.value) {
                    composer.startReplaceGroup(-1939950475)
                    // The dismiss handler is remembered once and resets expanded to false.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == empty) {
                        onDismiss = { expanded.value = false }
                        composer.updateRememberedValue(onDismiss)
                    }
                    // Builds the picker from the current selection, label, items, callback and the
                    // shared expanded state; the returned value is invoked inside the dialog with
                    // the dialog's composer.
                    val picker = ScrollableSelectionList(selectedIndex, label, items, onSelected, expanded, 0)
                    // Dismissing the dialog runs onDismiss, which clears expanded and removes the
                    // dialog on the next composition.
                    composer.invokeComposable { Dialog(
                        onDismiss as () -> Unit,
                        content = { picker.invoke(currentComposer, 0) }
                    ) }
                } else {
                    // An empty replace group keeps the group structure matched when the dialog is
                    // not shown.
                    composer.startReplaceGroup(-1944098337)
                }
                // Closes whichever replace group was opened.
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
                // When the body is skipped, the caller's options are carried into the rerun.
                options = keyboardOptions
            }
            // A null scope means no rerun is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Reruns with options and the force bit set; after the body ran, options is
                // KeyboardOptions.Default.
                scope.updateScope { c, _ -> ExpandableSelector(label, items, selectedIndex, options, onSelected, c, updateChangedFlags(changed or 1)) }
            }
        }

        /** Label followed by a switch; the switch keeps its own state seeded from keyState. */
        @JvmStatic
        fun LabeledSwitch(
            modifier: Modifier?,
            keyText: String,
            keyState: Boolean,
            onCheckedChanges: ((Boolean) -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            // Opens the switch's restart group under its own fixed key.
            composer.startRestartGroup(1795877620)
            // The modifier field is forced to 6; skipping needs keyText, keyState and
            // onCheckedChanges all unchanged (9362 under mask 0x2493).
            val dirty = changed or 6 or (if (composer.changed(keyText)) 32 else 16) or
                    (if (composer.changed(keyState)) 256 else 128) or (if (composer.changedInstance(onCheckedChanges)) 16384 else 8192)
            val scopeModifier: Modifier?
            if (((dirty and 0x2493) != 9362 || !composer.skipping)) {
                // The first slot holds the switch state and is read before the row node is
                // created.
                var stateSlot = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateSlot == empty) {
                    // keyState is read only while the slot still holds Composer.Empty. Once the slot keeps
                    // this state, later keyState values do not reset the switch.
                    stateSlot = mutableStateOf(keyState)
                    composer.updateRememberedValue(stateSlot)
                }
                // The remembered state, not keyState, is the switch's source of truth from here
                // on.
                val state = stateSlot as MutableState<Boolean>

                // Row node
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val companion = Modifier
                val rowNodeModifier = composer.materialize(companion)
                val createNode = ComposeUiNode.Constructor
                // The row node stays open until the switch has been added.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                // Writes the row's measure policy, locals, key hash and modifier.
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, ComposeUiNode.SetModifier)
                // The weight guard passes for 1.0; a weight of zero or less would throw
                // IllegalArgumentException.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill=true gives the label all the width left over, which
                // pushes the switch to the row's end.
                val weightModifier = LayoutWeightElement(1.0f, true).fillMaxWidth(1.0f)
                // For example, a keyText of "Notifications" is shown as "Notifications :".
                val labelText = keyText + " :"
                val fontSize = 13.sp
                val labelFont = (composer.consume(FontLocals.localFonts) as FontLocals.Fonts).labelFont
                // The label colour comes from the account palette's section item title colour.
                val labelColor = (composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors).userProfileSectionItemTitle
                composer.invokeComposable { Text(
                    labelText, weightModifier, Color(labelColor.toULong()), fontSize, fontFamily = labelFont
                ) }
                // The displayed value is the remembered state, so the switch shows the last toggle
                // even if keyState has since moved on.
                val checked = state.value
                // True only when onCheckedChanges reported changed: a field value of 16384
                // rebuilds the handler, and 8192 reuses the stored one.
                val callbackChanged = (dirty and 0xe000) == 16384
                var onCheckedChange = composer.rememberedValue()
                if (callbackChanged || onCheckedChange == empty) {
                    // The local state is updated before the caller is notified, so the switch
                    // flips even when onCheckedChanges is null.
                    onCheckedChange = { checkedNow: Boolean ->
                        state.value = checkedNow
                        onCheckedChanges?.invoke(checkedNow)
                    }
                    // Stores the handler so that unchanged callbacks keep the same lambda
                    // instance.
                    composer.updateRememberedValue(onCheckedChange)
                }
                // The switch is always enabled.
                composer.invokeComposable { Switch(checked, onCheckedChange as (Boolean) -> Unit, enabled = true) }
                // Closes the row node.
                composer.endNode()
                // The rerun receives the companion Modifier, matching what the body used.
                scopeModifier = companion
            } else {
                composer.skipToGroupEnd()
                // On skip, the caller's modifier is handed on to the rerun.
                scopeModifier = modifier
            }
            // A null scope means no rerun is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Reruns with the same arguments and the force bit set; the remembered state
                // survives the rerun.
                scope.updateScope { c, _ -> LabeledSwitch(scopeModifier, keyText, keyState, onCheckedChanges, c, updateChangedFlags(changed or 1)) }
            }
        }

        /** Label, optional required marker and a text field below; bit 8 of defaults selects default options. */
        @JvmStatic
        fun LabeledTextField(
            label: String,
            textState: String?,
            isRequired: Boolean,
            keyboardOptions: KeyboardOptions?,
            onValueChange: (String) -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Opens the text field's restart group under its own fixed key.
            composer.startRestartGroup(-1904537299)
            // label and textState are compared by value, with 4 or 32 meaning changed.
            var dirty = (if (composer.changed(label)) 4 else 2) or changed or (if (composer.changed(textState)) 32 else 16)
            // The value 8 in defaults marks keyboardOptions as omitted by the caller.
            val defaultOptions = defaults and 8
            // Starts as the caller's value and may be replaced once the body runs.
            var options = keyboardOptions
            // A defaulted argument gets the full field 0xc00 and is not measured; KeyboardOptions.Default replaces
            // it at 435.
            if (defaultOptions != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                // keyboardOptions is compared only when it was passed and the caller left its
                // field at zero.
                dirty = dirty or (if (composer.changed(keyboardOptions)) 2048 else 1024)
            }
            // onValueChange occupies bits 13-15 and is compared by instance.
            val dirtyAll = dirty or (if (composer.changedInstance(onValueChange)) 16384 else 8192)
            // Skips only when all five fields report unchanged (9362 under mask 0x2493) and no
            // force bit is set.
            if (((dirtyAll and 0x2493) != 9362 || !composer.skipping)) {
                // For an omitted argument the default options are used; otherwise the caller's
                // value stands.
                options = if (defaultOptions != 0) KeyboardOptions.Default else options

                // Column node
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val companion = Modifier
                val columnNodeModifier = composer.materialize(companion)
                val createNode = ComposeUiNode.Constructor
                // The column node stays open until the text field has been added.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Writes the column's measure policy, locals, key hash and modifier.
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)

                // Label row node
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowNodeModifier = composer.materialize(companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                // Writes the row's measure policy, locals, key hash and modifier.
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
                // For example, a label of "Email" is shown as "Email :".
                val labelText = label + " :"
                val fontSize = 13.sp
                val localFonts = FontLocals.localFonts
                val labelFont = (composer.consume(localFonts) as FontLocals.Fonts).labelFont
                composer.invokeComposable { Text(
                    labelText, fontSize = fontSize, fontFamily = labelFont
                ) }
                // A required field adds " *" in the same font, so "Email" reads "Email : *".
                if (isRequired) {
                    composer.startReplaceGroup(2079814190)
                    composer.invokeComposable { Text(
                        " *", fontSize = 13.sp, fontFamily = labelFont
                    ) }
                } else {
                    // An empty replace group keeps the group structure matched when the marker is
                    // absent.
                    composer.startReplaceGroup(2078255727)
                }
                // Closes whichever replace group was opened.
                composer.endReplaceGroup()
                // Closes the label row; the spacer then follows in the column.
                composer.endNode()
                // Adds a 4 dp gap between the label and the field.
                composer.invokeComposable { Spacer(companion.height(4f.dp)) }
                val fieldModifier = companion.fillMaxWidth(1.0f)
                // A null textState shows an empty field.
                val text = textState ?: ""
                // (dirtyAll shr 9) and 0x70 moves the onValueChange field from bits 13-15 to bits
                // 4-6, its place as the text field's second argument: 16384 shr 9 = 32. The shl 6 moves
                // keyboardOptions from bits 10-12 to bits 16-18: 2048 shl 6 = 131072.
                val fieldStyle = (composer.consume(LocalTextStyle) as TextStyle).copy(fontSize = 13.sp, fontFamily = labelFont)
                // Supplies container colours from the account palette.
                val fieldColors = fieldColors(composer)
                // The field is editable, and onValueChange is passed straight through, so the
                // caller must feed new text back through textState for edits to show.
                composer.invokeComposable { TextField(
                    text, onValueChange, fieldModifier,
                    textStyle = fieldStyle,
                    keyboardOptions = options!!,
                    colors = fieldColors
                ) }
                // Closes the column node.
                composer.endNode()
            } else {
                // Leaves the previous field in place when no input changed.
                composer.skipToGroupEnd()
            }
            // A null scope means no rerun is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // options is KeyboardOptions.Default here when defaults has 8 and the body ran. The same defaults
                // value is passed on, so the rerun makes the same choice.
                scope.updateScope { c, _ -> LabeledTextField(label, textState, isRequired, options, onValueChange, c, updateChangedFlags(changed or 1), defaults) }
            }
        }
    }
}

/**
 * The form fields' colours: the account palette's focused and unfocused container colours on the text field defaults.
 */
private fun fieldColors(composer: Composer): androidx.compose.material3.TextFieldColors {
    // Reads the account palette from its composition local; the cast assumes an AccountColors
    // value is provided.
    val colors = composer.consume(AccountColorsDefaults.localAccountColors) as AccountColors
    // Only the focused and unfocused container colours are overridden; every other colour keeps
    // the TextFieldDefaults value.
    return composer.composed {
        TextFieldDefaults.colors(
            focusedContainerColor = Color(colors.focusedContainerColor.toULong()),
            unfocusedContainerColor = Color(colors.unfocusedContainerColor.toULong())
        )
    }
}

// Runs a library composable that returns a value on the decompiled code's explicit Composer.
private fun <T> Composer.composed(block: @Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(this, 0)
