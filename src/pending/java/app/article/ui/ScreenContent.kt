package app.article.ui

import androidx.compose.runtime.Composer

import app.dispatch.p1_2
import app.dispatch.v_2
import app.coroutine.q_2
import b3.g_2
import app.content.CoordinatesScreen
import app.content.ScreenContentLambda
import app.editorial.EditorialArticle2
import g0.e2_2
import g0.h_2
import g0.r_2
import g0.u_2
import header.ArticleHeader
import k0.b1
import lists.ListPairSection
import app.coroutine3.l
import app.coroutine3.s2_2
import androidx.compose.runtime.MutableState
import app.navigation.NavActionConfigurer
import pager.ArticleSections
import profile.ProfileItemClick
import profile.ProfileTab
import profile.ProfileTabMappings
import user.profile.UserProfileState
import user.profile.UserProfileViewModel
import selection.ProfileTabSelect
import tabs.ProfileTabPicker
import u1.n_2

/**
 * One Function3 with two bodies chosen by kind: 0 lays out an article and 1 shows the selected
 * profile tab. Each constructor sets kind together with fields of the types its branch casts back,
 * so the fields of one form fail the casts in the other branch.
 */
class ScreenContent : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val state: Any?

    @JvmField
    val onClick: Function1<*, *>

    @JvmField
    val stateFlow: Any?

    @JvmField
    val content: Any?

    @JvmField
    val compact: Boolean

    /**
     * Profile form, kind 1: state and stateFlow hold state objects, and content holds the view
     * model.
     */
    constructor(
        state: MutableState,
        onClick: NavActionConfigurer,
        stateFlow: MutableState,
        content: UserProfileViewModel,
        compact: Boolean,
    ) {
        kind = 1
        this.state = state
        this.onClick = onClick
        this.stateFlow = stateFlow
        this.content = content
        this.compact = compact
    }

    override fun invoke(contentPadding: Any?, contentState: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                val article = state as EditorialArticle2
                val onSectionClicked = stateFlow as Function1<*, *>
                val itemContent = content as Function2<*, *, *>
                contentPadding as i0.b_2
                val composer = contentState as Composer
                val changedFlags = changed as Int
                // The body runs unless changedFlags and 0x11 is exactly 16; in that case
                // composer.skipToGroupEnd() is called instead and nothing is emitted.
                if (composer.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val isCompact = compact
                    // Compact layouts take about 71% of the available width, and the rest take the
                    // full width.
                    val widthFraction = if (isCompact) 0.71428573f else 1.0f
                    val modifier = q_2.a
                    val columnModifier = g0.c_2.C(e2_2.d(modifier, widthFraction), 0.0f, 15.0f, 0.0f, 0.0f, 13)
                    val measurePolicy = u_2.a(h_2.c, b2.d_2.D, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = b2.a_2.c(columnModifier, composer)
                    val nodeFactory = g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, g_2.g, composer)
                    m1.h_2.r(localMap, g_2.f, composer)
                    val setKeyHash = g_2.j
                    // The hash is written on the pass where S is set, or when the stored value
                    // differs from hashCode, and not on every pass.
                    if (composer.S || composer.L() != hashCode) {
                        v_2.s(hashCode, composer, hashCode, setKeyHash)
                    }
                    m1.h_2.r(materializedModifier, g_2.d, composer)
                    ArticleHeader(article.title, article.subtitle, article.image, composer, 0)
                    g0.c_2.g(e2_2.e(modifier, 20.0f), composer)
                    val listModifier = e2_2.d(modifier, 1.0f)
                    val sections = article.sections
                    // The three callbacks are built only when the slot reads back as the empty
                    // marker l.a. Later passes reuse the stored instances, so ArticleSections
                    // keeps receiving the same objects.
                    var rememberedFirst = composer.L()
                    val empty = l.a
                    if (rememberedFirst === empty) {
                        rememberedFirst = p1_2(18)
                        composer.i0(rememberedFirst)
                    }
                    val function = rememberedFirst as Function0<*>
                    var rememberedSecond = composer.L()
                    if (rememberedSecond === empty) {
                        rememberedSecond = b1(6)
                        composer.i0(rememberedSecond)
                    }
                    val function1 = rememberedSecond as Function2<*, *, *>
                    var rememberedThird = composer.L()
                    if (rememberedThird === empty) {
                        rememberedThird = kotlinx.serialization.descriptors.a_2(4)
                        composer.i0(rememberedThird)
                    }
                    val function2 = rememberedThird as Function1<*, *>
                    val sectionContent = n_2.c(-1982132798, ScreenContentLambda(12), composer)
                    ArticleSections(
                        listModifier, sections, isCompact, onClick, onSectionClicked, function, function1,
                        function2, sectionContent, itemContent, composer, 920125446,
                    )
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val profileState = state as s2_2
                val navigation = onClick as NavActionConfigurer
                val selectedTab: s2_2 = stateFlow as MutableState
                val viewModel = content as UserProfileViewModel
                contentPadding as r_2
                val composer = contentState as Composer
                val changedFlags = changed as Int
                if (composer.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // With no tab selected, the tab picker is shown instead of any tab content.
                    val value = selectedTab.value as ProfileTab?
                    val empty = l.a
                    if (value == null) {
                        composer.X(1177852622)
                        val entries = ProfileTab.entries
                        // onSelect is rebuilt whenever any of the three captured states reports a
                        // change, so it never keeps an earlier instance.
                        val changedAny = composer.f(profileState) or composer.f(navigation) or composer.f(selectedTab)
                        var onSelect = composer.L()
                        if (changedAny || onSelect === empty) {
                            onSelect = ProfileTabSelect(profileState, 1, navigation, selectedTab)
                            composer.i0(onSelect)
                        }
                        ProfileTabPicker(entries, onSelect as Function1<*, *>, composer, 0)
                        composer.p(false)
                    } else {
                        composer.X(1178451821)
                        // With no profile loaded, only an empty group is emitted and nothing is
                        // drawn.
                        val profile = profileState.value as UserProfileState?
                        if (profile == null) {
                            composer.X(1178451820)
                        } else {
                            val details = profile.details
                            composer.X(1178451821)
                            val tab = selectedTab.value as ProfileTab?
                            // Maps the selected tab to its branch below; -1 when no tab is selected.
                            val branch = if (tab == null) {
                                -1
                            } else {
                                ProfileTabMappings.`$EnumSwitchMapping$0`[tab.ordinal]
                            }
                            // Branch 2 shows the gallery, 3 the coordinates and 4 the lists. Any
                            // other value, including -1, emits an empty group. The last argument
                            // of ProfileItemClick (0, 1, 2) follows the same order.
                            if (branch != 2) {
                                val isCompact = compact
                                if (branch != 3) {
                                    if (branch != 4) {
                                        composer.X(766092321)
                                        composer.p(false)
                                    } else {
                                        composer.X(765175775)
                                        val lists = details.lists()
                                        val firstItems = profile.firstListItems
                                        val secondItems = profile.secondListItems
                                        // The click handler is rebuilt when the view model or the
                                        // profile changes, so it always acts on the current pair.
                                        val changedAny = composer.h(viewModel) or composer.h(profile)
                                        var onItemClick = composer.L()
                                        if (changedAny || onItemClick === empty) {
                                            onItemClick = ProfileItemClick(viewModel, profile, 2)
                                            composer.i0(onItemClick)
                                        }
                                        ListPairSection(
                                            lists, firstItems, secondItems, isCompact,
                                            onItemClick as Function1<*, *>, composer, 0,
                                        )
                                        composer.p(false)
                                    }
                                } else {
                                    composer.X(764278170)
                                    val coordinates = details.coordinates()
                                    val coordinateItems = profile.coordinateItems
                                    val changedAny = composer.h(viewModel) or composer.h(profile)
                                    var onItemClick = composer.L()
                                    if (changedAny || onItemClick === empty) {
                                        onItemClick = ProfileItemClick(viewModel, profile, 1)
                                        composer.i0(onItemClick)
                                    }
                                    CoordinatesScreen(
                                        coordinates, coordinateItems, isCompact,
                                        onItemClick as Function1<*, *>, composer, 0,
                                    )
                                    composer.p(false)
                                }
                            } else {
                                composer.X(763444952)
                                val gallery = details.gallery()
                                val primaryItems = profile.primaryItems
                                val changedAny = composer.h(viewModel) or composer.h(profile)
                                var onItemClick = composer.L()
                                if (changedAny || onItemClick === empty) {
                                    onItemClick = ProfileItemClick(viewModel, profile, 0)
                                    composer.i0(onItemClick)
                                }
                                com.bumptech.glide.c_2.i(gallery, primaryItems, onItemClick as Function1<*, *>, composer, 0)
                                composer.p(false)
                            }
                        }
                        // Every X call in this method is followed by one p(false). These two match
                        // the X at the top of this branch and the one chosen by the profile check.
                        composer.p(false)
                        composer.p(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Article form, kind 0: stateFlow holds the section click handler and content holds the item
     * renderer, not state.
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
