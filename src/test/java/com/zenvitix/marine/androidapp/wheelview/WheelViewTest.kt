/*
 * Exercises WheelView's adapter, selection and measuring rules under Robolectric. Data set without
 * an adapter is refused, selection events reach the listener, and the unconstrained height is
 * three rows. One wheel is reused throughout, so each step depends on the adapter and data that
 * earlier steps left on it.
 */
package com.zenvitix.marine.androidapp.wheelview

import android.app.Activity
import android.os.Looper
import android.view.View.MeasureSpec
import com.zenvitix.marine.androidapp.wheelview.adapter.ArrayWheelAdapter
import com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WheelViewTest {

    @Test
    fun selectionInRangeIsReportedOnceAndTheWheelShowsThreeRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wheel = WheelView(activity)
        // Setting data before any adapter is set must throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { wheel.setWheelData(listOf("N")) }

        val picked = mutableListOf<Pair<Int, Any>>()
        wheel.setOnWheelItemSelectedListener { position, item -> picked += position to item }
        wheel.setWheelAdapter(ArrayWheelAdapter(activity))
        wheel.setWheelData(listOf("N", "E", "S"))
        activity.setContentView(wheel)
        // Selecting 2 twice and then 7, which is past the three items, must yield a single (2,
        // "S") event once the looper runs. Repeats and out-of-range positions are therefore
        // expected to report nothing.
        wheel.setSelection(2)
        wheel.setSelection(2)
        wheel.setSelection(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2 to "S"), picked)
        assertEquals(2, wheel.currentPosition)

        // Replacing the adapter resets the current position to -1.
        wheel.setWheelAdapter(ArrayWheelAdapter(activity))
        assertEquals(-1, wheel.currentPosition)

        // A row is 45 dp converted to pixels and rounded. At density 1.0 that is 45, so an
        // UNSPECIFIED height expects 135, while an EXACTLY 50 spec wins.
        val row = (45 * activity.resources.displayMetrics.density + 0.5f).toInt()
        wheel.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(3 * row, wheel.measuredHeight)
        wheel.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
        assertEquals(50, wheel.measuredHeight)
    }
}
