package app.article.ui

import androidx.compose.runtime.Composer

import app.content.ScreenContentLambda
import coordinates.ScrollToTopButtonContent
import com.google.ads.interactivemedia.v3.impl.f_2
import app.editorial.EditorialArticle2
import g0.e2_2
import app.data.dao.z_2
import kotlinx.coroutines.CoroutineScope
import app.coroutine3.i0_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import position.ScrollPositionCheck
import restart.ArticleMapContentRestart
import u1.m_2
import u1.n_2

/**
 * Fixed values that replace the slot parameters on a composed pass.
 */
@JvmField
val placeholderContentSlot: m_2 = m_2(-1011357590, ScreenContentLambda(13), false)

@JvmField
val BlueHeart: m_2 = m_2(430347265, ScreenContentLambda(14), false)

fun ArticleMapContent(
    modifier: b2.t_2,
    article: EditorialArticle2?,
    compact: Boolean,
    onArticleClicked: Function1<*, *>,
    onLocationClicked: Function1<*, *>,
    navigateUp: Function0<*>,
    placeholderContentSlot: Function3<*, *, *, *>?,
    emptyContentSlot: Function3<*, *, *, *>?,
    content: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
) {
    composer.Z(-514678673)
    // For each argument, the composer's change check sets the higher bit of its field (article:
    // 32) or otherwise the lower one (16). The two slot parameters get the fixed value 0xd80000
    // and are never compared.
    val dirty = changed or (if (composer.f(article)) 32 else 16) or (if (composer.g(compact)) 256 else 128) or
        (if (composer.h(onArticleClicked)) 2048 else 1024) or (if (composer.h(onLocationClicked)) 16384 else 8192) or
        (if (composer.h(navigateUp)) 131072 else 65536) or 0xd80000 or
        (if (composer.h(content)) 67108864 else 33554432)
    val unchanged = 0
    val placeholder: Function3<*, *, *, *>?
    val emptyContent: Function3<*, *, *, *>?
    if (composer.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        val listState = z_2.a(composer)
        var rememberedScope = composer.L()
        val empty = l.a
        if (rememberedScope === empty) {
            rememberedScope = i0_2.h(composer)
            composer.i0(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope
        val listModifier = g0.c_2.I(modifier.e(e2_2.c), g0.s2_2(1))
        val alignment = b2.d_2.E
        // The list content is rebuilt when article, compact, navigateUp, either click handler or
        // content is marked changed.
        val contentChanged = (if ((dirty and 0x70) != 32) 0 else 1) or (if ((dirty and 0x380) == 256) 1 else 0) or
            (if ((0x70000 and dirty) == 131072) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0) or
            (if ((0xe000 and dirty) == 16384) 1 else 0) or (if ((dirty and 0xe000000) == 67108864) 1 else unchanged)
        var listContent = composer.L()
        if (contentChanged != 0 || listContent === empty) {
            val newContent = ArticleMapListContent(
                article, compact, navigateUp, onArticleClicked, onLocationClicked, content, 0,
            )
            composer.i0(newContent)
            listContent = newContent
        }
        f_2.e(listModifier, listState, null, null, alignment, null, false, null, listContent as Function1<*, *>, composer, 196608, 476)
        val scrollPosition = listState.e
        // Index and offset states are seeded from the current scroll position. They are rebuilt
        // when listState changes, so they never refer to an earlier list.
        val indexChanged = composer.f(listState)
        var indexState = composer.L()
        if (indexChanged || indexState === empty) {
            indexState = androidx.compose.runtime.d_2.k(scrollPosition.a())
            composer.i0(indexState)
        }
        val firstIndexState = indexState as MutableState
        val offsetChanged = composer.f(listState)
        var offsetState = composer.L()
        if (offsetChanged || offsetState === empty) {
            offsetState = androidx.compose.runtime.d_2.k(scrollPosition.b())
            composer.i0(offsetState)
        }
        val firstOffsetState = offsetState as MutableState
        val checkChanged = composer.f(listState)
        var positionCheck = composer.L()
        if (checkChanged || positionCheck === empty) {
            positionCheck = androidx.compose.runtime.d_2.d(
                ScrollPositionCheck(listState, 12, firstIndexState, firstOffsetState),
            )
            composer.i0(positionCheck)
        }
        // The button's visibility is the negation of positionCheck's value.
        x.t_2.b(
            !((positionCheck as m1.s2_2).value as Boolean), null, x.i0_2.a(null, 3), x.i0_2.b(null, 3), null,
            n_2.c(103023431, ScrollToTopButtonContent(7, scope, listState), composer), composer, 200064, 18,
        )
        // On a composed pass the slots become the fixed articlemap values. A skipped pass passes
        // the arguments through, so the restart carries what was actually used.
        placeholder = articlemap.placeholderContentSlot
        emptyContent = articlemap.BlueHeart
    } else {
        composer.skipToGroupEnd()
        placeholder = placeholderContentSlot
        emptyContent = emptyContentSlot
    }
    // The restart passes the original changed flags, not dirty, so the change checks are
    // recomputed on the next pass.
    val scopeUpdate = composer.r()
    if (scopeUpdate != null) {
        scopeUpdate.d = ArticleMapContentRestart(
            modifier, article, compact, onArticleClicked, onLocationClicked, navigateUp, placeholder, emptyContent,
            content, changed,
        )
    }
}
