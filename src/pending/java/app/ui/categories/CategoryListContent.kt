package app.ui.categories

import androidx.compose.runtime.Composer

import app.dispatch.w_2
import android.view.View
import app.helpers.ComposeHelpers
import app.home2.CategoryItem
import app.home2.HomeCategoryItem
import app.home2.ServiceCategoryItem
import app.lambda.CoastalBulletinRequest
import app.ui.helpers.AppUtils
import app.ui5.ComposeUtils
import app.ui5.UiHelpers
import app.coroutine.q_2
import g0.e2_2
import g0.v_2
import g0.x_2
import app.coroutine3.l
import z2.u_2

class CategoryListContent(
    private val items: List<HomeCategoryItem>,
    private val view: View,
    private val seenIndices: MutableSet<Int>?,
    private val onItemVisible: ((HomeCategoryItem) -> Unit)?,
    private val onSectionClick: (HomeCategoryItem) -> Unit
) : Function3<x_2, Composer, Int, Unit> {
    override fun invoke(column: x_2, composer: Composer, changed: Int) {
        // Skips only when, under mask 0x11, bit 16 is set and bit 1 is clear and composer.skipping
        // holds. Any other value of changed runs the loop.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            items.forEachIndexed { index, item ->
                composer.X(2077129520)
                val trackerChanged = composer.h(view) or composer.h(seenIndices) or composer.d(index) or
                        composer.f(onItemVisible) or composer.h(item)
                var tracker = composer.L()
                // Rebuilt when view, seenIndices, index, onItemVisible or item reports a change,
                // or when composer.L() gave l.a. Otherwise the earlier tracker is reused.
                if (trackerChanged || tracker == l.a) {
                    val newTracker = v_2(index, 1, view, seenIndices, onItemVisible, item)
                    composer.i0(newTracker)
                    tracker = newTracker
                }
                composer.p(false)
                val visMod = z2.x_2.o(q_2.a, tracker as (u_2) -> Unit)
                when (item) {
                    is CategoryItem -> {
                        composer.X(2077145415)
                        val main = g0.c_2.i(
                            e2_2.d(visMod, 1f),
                            item.ratio ?: 3.764706f
                        )
                        composer.X(2077151770)
                        val clickChanged = composer.f(onSectionClick) or composer.h(item)
                        var action = composer.L()
                        if (clickChanged || action == l.a) {
                            // The first argument is 8 here and 9 for ServiceCategoryItem. The
                            // action is rebuilt only when onSectionClick or item changes, or on
                            // l.a.
                            action = CoastalBulletinRequest(8, onSectionClick, item)
                            composer.i0(action)
                        }
                        composer.p(false)
                        val clicked = w_2.k(main, action as () -> Unit)
                        ComposeUtils.ColoredLabel(
                            clicked,
                            UiHelpers.stringResource(item.titleId, composer),
                            AppUtils.loadImagePainter(item.backgroundId, composer, 0),
                            item.isPremium,
                            composer,
                            0
                        )
                        composer.p(false)
                    }

                    is ServiceCategoryItem -> {
                        composer.X(-32479471)
                        val main = g0.c_2.i(
                            e2_2.d(visMod, 1f),
                            item.ratio ?: 3.764706f
                        )
                        composer.X(2077168346)
                        val clickChanged = composer.f(onSectionClick) or composer.h(item)
                        var action = composer.L()
                        if (clickChanged || action == l.a) {
                            action = CoastalBulletinRequest(9, onSectionClick, item)
                            composer.i0(action)
                        }
                        composer.p(false)
                        val clicked = w_2.k(main, action as () -> Unit)
                        val text = UiHelpers.stringResource(item.titleId, composer)
                        val label = AppUtils.loadImagePainter(item.backgroundId, composer, 0)
                        val isPremium = item.isPremium
                        val iconId = item.iconId
                        composer.X(2077177460)
                        // The icon is optional: with no iconId nothing is loaded and StatusBanner
                        // receives null.
                        val iconPainter = if (iconId != null) {
                            AppUtils.loadImagePainter(iconId, composer, 0)
                        } else null
                        composer.p(false)
                        ComposeHelpers.StatusBanner(
                            clicked,
                            text,
                            isPremium,
                            iconPainter,
                            label,
                            composer,
                            0
                        )
                        composer.p(false)
                    }

                    else -> {
                        // Other item types draw nothing but still pair their own composer.X with
                        // composer.p(false).
                        composer.X(-31908203)
                        composer.p(false)
                    }
                }
            }
        }
    }
}
