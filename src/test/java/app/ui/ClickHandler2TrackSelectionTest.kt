/*
 * Builds each player library's TrackSelectionView with one handled, unselected track. It hands the
 * view and a kind number to ClickHandler2, clicks the first child that carries a tag, and expects
 * the view's overrides for that group to hold track index 0. The older view is given kind 17 and
 * the media3 view kind 16.
 */
package app.ui

import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.ui.TrackSelectionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The track selection views' click kinds: a tap on a track row selects that track. */
@RunWith(RobolectricTestRunner::class)
class ClickHandler2TrackSelectionTest {

    @Test
    fun tappingATrackRowOfTheOlderViewSelectsIt() {
        val view = TrackSelectionView(ApplicationProvider.getApplicationContext())
        val group = Tracks.Group(TrackGroup(Format.Builder().build()), false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false))
        // The view is not disabled and is given no overrides, comparator or listener, so it starts
        // with no override for the group.
        view.init(listOf(group), false, emptyMap(), null, null)

        // The first tagged child is taken as the track row; first throws if no child has a tag.
        ClickHandler2(view, 17).onClick((0 until view.childCount).map(view::getChildAt).first { it.tag != null })

        // The !! makes a missing override for the group fail with an exception rather than a
        // mismatch.
        assertEquals(listOf(0), view.overrides[group.mediaTrackGroup]!!.trackIndices)
    }

    @Test
    fun tappingATrackRowOfTheMedia3ViewSelectsIt() {
        val view = androidx.media3.ui.TrackSelectionView(ApplicationProvider.getApplicationContext())
        val group = androidx.media3.common.Tracks.Group(
            androidx.media3.common.TrackGroup(androidx.media3.common.Format.Builder().build()), false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(false)
        )
        // The media3 group is built from the same handled-format constant as the older one.
        view.init(listOf(group), false, emptyMap(), null, null)

        ClickHandler2(view, 16).onClick((0 until view.childCount).map(view::getChildAt).first { it.tag != null })

        assertEquals(listOf(0), view.overrides[group.mediaTrackGroup]!!.trackIndices)
    }
}
