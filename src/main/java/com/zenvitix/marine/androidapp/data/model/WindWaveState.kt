/*
 * Maps each wave state to a drawable resource, with neighbouring states sharing one image, and
 * turns an integer code back into a state by its declaration position.
 */
package com.zenvitix.marine.androidapp.data.model

import com.zenvitix.marine.androidapp.R

enum class WindWaveState(val drawableId: Int) {
    CALM(R.drawable.houle_01_calme),
    RIPPLED(R.drawable.houle_01_calme),
    SMOOTH(R.drawable.houle_02_ridee_belle),
    SMOOTH_TO_SLIGHT(R.drawable.houle_02_ridee_belle),
    SLIGHT(R.drawable.houle_03_peuagitee_agitee),
    ENOUGH_MODERATE(R.drawable.houle_03_peuagitee_agitee),
    MODERATE(R.drawable.houle_04_forte_tresforte),
    ROUGH(R.drawable.houle_04_forte_tresforte),
    ROUGH_TO_VERY_ROUGH(R.drawable.houle_05_grosse_enorme),
    VERY_ROUGH(R.drawable.houle_05_grosse_enorme),
    VERY_ROUGH_TO_HIGH(R.drawable.houle_05_grosse_enorme),
    HIGH(R.drawable.houle_05_grosse_enorme),
    VERY_HIGH(R.drawable.houle_05_grosse_enorme),
    PHENOMENAL(R.drawable.houle_05_grosse_enorme);

    companion object {
        /**
         * Keys are ordinals, so reordering or inserting entries changes which state a stored code
         * selects.
         */
        private val map = WindWaveState.entries.associateBy(WindWaveState::ordinal)
        /**
         * Unknown codes such as -1 or 14 fall back to CALM instead of throwing.
         */
        fun get(id: Int): WindWaveState = map[id] ?: CALM
    }
}
