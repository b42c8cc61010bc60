/*
 * Supplies two composable bodies behind one three-argument function object, and the kind field
 * decides which one runs. Kind 0 is item content for a lazy list: it builds a column node by hand
 * and fills it with an article header, a spacer and ArticleSections, which gets remembered no-op
 * callbacks. Kind 1 is column content for a profile. With no tab selected it shows a tab picker;
 * once a tab and a profile are present, it shows the gallery, coordinates or lists view, each with
 * a remembered ProfileEventListener. Each constructor fixes the kind and stores its arguments in
 * shared untyped fields, which invoke casts back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the column expansion uses compose internals (ComposeUiNode, the column measure policy)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.article.ui

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.composeValue
import app.compose.invokeComposable
import app.content.CoordinatesScreen
import app.content.ScreenContentLambda
import app.editorial.EditorialArticle2
import header.ArticleHeader
import lists.ListPairSection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.navigation.NavActionConfigurer
import pager.ArticleSections
import user.profile.ProfileEventListener
import user.profile.ProfileMessage
import profile.ProfileTabMappings
import user.profile.UserProfileState
import user.profile.UserProfileViewModel
import selection.ProfileTabSelect
import tabs.ProfileTabPicker

/**
 * Bodies are called with the receiver scope, the composer and the changed flags, in that order,
 * and both branches return Unit.
 */
class ScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * A value of 0 selects the article body. invoke treats any other value as the profile body.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the article for kind 0, and for kind 1 a State holding a UserProfileState or null.
     */
    @JvmField
    val state: Any?

    @JvmField
    val onClick: Function1<*, *>

    /**
     * For kind 0 this is the section click callback, and for kind 1 the MutableState of the
     * selected ProfileMessage. content likewise holds the item content or the view model.
     */
    @JvmField
    val stateFlow: Any?

    @JvmField
    val content: Any?

    @JvmField
    val compact: Boolean

    /**
     * This is the profile constructor. The navigation configurer is stored in the Function1-typed
     * onClick field, so it must implement Function1 or the cast here throws; invoke casts it back
     * to NavActionConfigurer.
     */
    constructor(
        state: State<*>,
        onClick: NavActionConfigurer,
        stateFlow: MutableState<*>,
        content: UserProfileViewModel,
        compact: Boolean,
    ) {
        kind = 1
        this.state = state
        this.onClick = onClick as Function1<*, *>
        this.stateFlow = stateFlow
        this.content = content
        this.compact = compact
    }

    /**
     * The parameters arrive untyped: contentPadding is the receiver scope, contentState is the
     * composer, and changed holds the Int flags.
     */
    override fun invoke(contentPadding: Any?, contentState: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                val article = state as EditorialArticle2
                val onSectionClicked = stateFlow as Function1<*, *>
                val itemContent = content as Function2<*, *, *>
                contentPadding as LazyItemScope
                val composer = contentState as Composer
                val changedFlags = changed as Int
                // The body runs unless changedFlags and 0x11 is exactly 16; in that case
                // composer.skipToGroupEnd() is called instead and nothing is emitted.
                if ((changedFlags and 0x11) != 16 || !composer.skipping) {
                    val isCompact = compact
                    // Compact layouts take 0.71428573 of the width, so a slot 350 px wide gives a
                    // column of about 250 px. Otherwise the column takes the full width.
                    val widthFraction = if (isCompact) 0.71428573f else 1.0f
                    val modifier = Modifier
                    val columnModifier = modifier.fillMaxWidth(widthFraction).padding(top = 15.0f.dp)
                    // The measure policy is remembered, so the same object reaches the node on
                    // each pass.
                    val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This call and endNode bracket the column, so the header, spacer and sections
                    // emitted in between become its children. An inserting pass creates a new
                    // node; other passes reuse the existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes to the node only when inserting or when the value differs
                    // from the stored one, so passes with the same policy, locals or modifier
                    // leave the node untouched.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written on the inserting pass, or when the stored value
                    // differs from hashCode, and not on every pass.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode); composer.apply(hashCode, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    ArticleHeader(article.author, article.date, article.summary, composer, 0)
                    composer.invokeComposable { Spacer(modifier.height(20.0f.dp)) }
                    val listModifier = modifier.fillMaxWidth(1.0f)
                    val sections = article.sections
                    // The three callbacks are built only when the slot reads back as the empty
                    // marker Composer.Empty. Later passes reuse the stored instances, so ArticleSections
                    // keeps receiving the same objects. No file holds the bodies of R8's three lambda classes built
                    // here, which capture nothing; they are taken as doing nothing.
                    var rememberedFirst = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (rememberedFirst === empty) {
                        rememberedFirst = {}
                        composer.updateRememberedValue(rememberedFirst)
                    }
                    val function = rememberedFirst as Function0<*>
                    var rememberedSecond = composer.rememberedValue()
                    if (rememberedSecond === empty) {
                        rememberedSecond = { _: Any?, _: Any? -> }
                        composer.updateRememberedValue(rememberedSecond)
                    }
                    val function1 = rememberedSecond as Function2<*, *, *>
                    var rememberedThird = composer.rememberedValue()
                    if (rememberedThird === empty) {
                        rememberedThird = { _: Any? -> }
                        composer.updateRememberedValue(rememberedThird)
                    }
                    val function2 = rememberedThird as Function1<*, *>
                    // The section content is a remembered composable lambda, so ArticleSections
                    // receives the same instance on later passes.
                    val sectionContent = composer.composeValue { rememberComposableLambda(-1982132798, true, ScreenContentLambda(12)) }
                    ArticleSections(
                        listModifier, sections, isCompact, onClick, onSectionClicked, function, function1,
                        function2, sectionContent, itemContent, composer, 920125446,
                    )
                    // Must pair with startReusableNode; together they close the column node.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val profileState = state as State<*>
                val navigation = onClick as NavActionConfigurer
                val selectedTab = stateFlow as MutableState<*>
                val viewModel = content as UserProfileViewModel
                contentPadding as ColumnScope
                val composer = contentState as Composer
                val changedFlags = changed as Int
                // Uses the same skip rule as the article branch: the body runs unless changedFlags
                // and 0x11 is 16 while the composer is skipping.
                if ((changedFlags and 0x11) != 16 || !composer.skipping) {
                    val value = selectedTab.value as ProfileMessage?
                    val empty = Composer.Empty
                    // With no selected tab, the picker offers every ProfileMessage entry, whatever
                    // the profile state.
                    if (value == null) {
                        composer.startReplaceGroup(1177852622)
                        val entries = ProfileMessage.entries
                        // The non-short-circuit or makes all three changed calls run on every
                        // pass, so each keeps its slot current. With ||, a true first result would
                        // skip the others and shift the slot order.
                        val changedAny = composer.changed(profileState) or composer.changed(navigation) or composer.changed(selectedTab)
                        var onSelect = composer.rememberedValue()
                        if (changedAny || onSelect === empty) {
                            // Rebuilt only when the profile state, navigation or selected-tab
                            // instance changes; otherwise the picker gets the same callback
                            // object.
                            onSelect = ProfileTabSelect(profileState, 1, navigation, selectedTab)
                            composer.updateRememberedValue(onSelect)
                        }
                        ProfileTabPicker(entries, onSelect as Function1<*, *>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1178451821)
                        // A null profile opens a group under a key of its own and emits nothing
                        // into it. The area stays blank until a profile arrives, even though a tab
                        // is selected.
                        val profile = profileState.value as UserProfileState?
                        if (profile == null) {
                            composer.startReplaceGroup(1178451820)
                        } else {
                            val details = profile.user
                            composer.startReplaceGroup(1178451821)
                            val tab = selectedTab.value as ProfileMessage?
                            // Maps the selected tab to its branch below; -1 when no tab is selected.
                            val branch = if (tab == null) {
                                -1
                            } else {
                                // The mapping array is indexed by the enum ordinal, so the branch
                                // number is whatever that table holds for the ordinal, not the
                                // ordinal itself.
                                ProfileTabMappings.`$EnumSwitchMapping$0`[tab.ordinal]
                            }
                            // Branch 2 shows the gallery, 3 the coordinates and 4 the lists. Any
                            // other value, including -1, emits an empty group. The last argument
                            // of ProfileEventListener (0, 1, 2) follows the same order.
                            if (branch != 2) {
                                val isCompact = compact
                                if (branch != 3) {
                                    if (branch != 4) {
                                        // Each outcome uses its own replace-group key, so
                                        // switching tabs replaces the previous view's slots
                                        // instead of reusing them. This empty group keeps the
                                        // structure consistent when the tab maps to no view.
                                        composer.startReplaceGroup(766092321)
                                        composer.endReplaceGroup()
                                    } else {
                                        // The lists view shows the user's lists together with the
                                        // profile's brand and partner ids.
                                        composer.startReplaceGroup(765175775)
                                        val lists = details.lists()
                                        val firstItems = profile.brandIds
                                        val secondItems = profile.partnerIds
                                        // Each view's listener is rebuilt when the view model or
                                        // profile instance changes, so it does not keep an older
                                        // profile.
                                        val changedAny = composer.changedInstance(viewModel) or composer.changedInstance(profile)
                                        var onItemClick = composer.rememberedValue()
                                        if (changedAny || onItemClick === empty) {
                                            onItemClick = ProfileEventListener(viewModel, profile, 2)
                                            composer.updateRememberedValue(onItemClick)
                                        }
                                        ListPairSection(
                                            lists, firstItems, secondItems, isCompact,
                                            onItemClick as Function1<*, *>, composer, 0,
                                        )
                                        composer.endReplaceGroup()
                                    }
                                } else {
                                    // The coordinates view shows the user's coordinates together
                                    // with the profile's country ids.
                                    composer.startReplaceGroup(764278170)
                                    val coordinates = details.coordinates()
                                    val coordinateItems = profile.countriesId
                                    val changedAny = composer.changedInstance(viewModel) or composer.changedInstance(profile)
                                    var onItemClick = composer.rememberedValue()
                                    if (changedAny || onItemClick === empty) {
                                        onItemClick = ProfileEventListener(viewModel, profile, 1)
                                        composer.updateRememberedValue(onItemClick)
                                    }
                                    CoordinatesScreen(
                                        coordinates, coordinateItems, isCompact,
                                        onItemClick as Function1<*, *>, composer, 0,
                                    )
                                    composer.endReplaceGroup()
                                }
                            } else {
                                // The gallery view shows the user's gallery together with the
                                // profile's civility ids, rendered by IdentityForm.
                                composer.startReplaceGroup(763444952)
                                val gallery = details.gallery()
                                val primaryItems = profile.civilityIds
                                val changedAny = composer.changedInstance(viewModel) or composer.changedInstance(profile)
                                var onItemClick = composer.rememberedValue()
                                if (changedAny || onItemClick === empty) {
                                    onItemClick = ProfileEventListener(viewModel, profile, 0)
                                    composer.updateRememberedValue(onItemClick)
                                }
                                com.bumptech.glide.c_2.IdentityForm(gallery, primaryItems, onItemClick as Function1<*, *>, composer, 0)
                                composer.endReplaceGroup()
                            }
                        }
                        // Every startReplaceGroup in this method is followed by one endReplaceGroup. These two match
                        // the group at the top of this branch and the one chosen by the profile check.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * This is the article constructor. The section click callback goes into stateFlow and the item
     * content into content, and the article branch casts them back to Function1 and Function2.
     */
    constructor(
        compact: Boolean,
        state: EditorialArticle2,
        onClick: Function1<*, *>,
        stateFlow: Function1<*, *>,
        content: Function2<*, *, *>,
    ) {
        kind = 0
        this.compact = compact
        this.state = state
        this.onClick = onClick
        this.stateFlow = stateFlow
        this.content = content
    }
}
