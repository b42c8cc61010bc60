/*
 * Checks under Robolectric that WrapContentViewPager takes the height of its tallest page when its
 * height is wrapped, and gives way to the parent's limit otherwise. An inline two-page adapter
 * gives its pages minimum heights of 100 and 150. The pager is first laid out inside a
 * wrap-content FrameLayout, then measured directly with AT_MOST and EXACTLY height specs.
 */
package com.zenvitix.marine.androidapp.views.pager

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WrapContentViewPagerTest {

    @Test
    fun pagerTakesItsTallestPageUnlessItsHeightIsFixed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = WrapContentViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(activity).apply { minimumHeight = if (position == 0) 100 else 150; container.addView(this) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        val root = FrameLayout(activity)
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        activity.setContentView(root)
        // Idling the main looper runs the queued layout pass, so the pager has a height before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(150, pager.height)

        val width = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        // AT_MOST 120 caps the 150-pixel tallest page at 120. EXACTLY 80 then forces 80, even
        // though both pages are taller than that.
        pager.measure(width, MeasureSpec.makeMeasureSpec(120, MeasureSpec.AT_MOST))
        assertEquals(120, pager.measuredHeight)
        pager.measure(width, MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY))
        assertEquals(80, pager.measuredHeight)
    }
}
