/*
 * Callback that copies a timeline date and a playing flag into two shared Compose states.
 * Composables that read those states recompose with the new values.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.runtime.MutableState
import java.time.ZonedDateTime

private class TimelineStateUpdate(
    private val currentDate: MutableState<ZonedDateTime>,
    private val isTimelinePlaying: MutableState<Boolean>
) : (ZonedDateTime, Boolean) -> Unit {
    override fun invoke(date: ZonedDateTime, isPlaying: Boolean) {
        currentDate.value = date
        isTimelinePlaying.value = isPlaying
    }
}
