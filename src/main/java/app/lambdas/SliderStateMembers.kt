@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.foundation.gestures.UpdatableAnimationState
import app.ui.LibraryMembers

// Foundation's UpdatableAnimationState keeps these private; SwitchFunction1 case 0, a copy of its animateToZero frame
// step, reads and writes them by reflection on the library class.

/** The last frame's time (Long.MIN_VALUE before the first frame). */
internal var UpdatableAnimationState.lastTime: Long
    get() = LibraryMembers.get(this, UpdatableAnimationState::class.java, "lastFrameTime") as Long
    set(value) = LibraryMembers.set(this, UpdatableAnimationState::class.java, "lastFrameTime", value)

/** The velocity after the last frame. */
internal var UpdatableAnimationState.velocity: AnimationVector1D
    get() = LibraryMembers.get(this, UpdatableAnimationState::class.java, "lastVelocity") as AnimationVector1D
    set(value) = LibraryMembers.set(this, UpdatableAnimationState::class.java, "lastVelocity", value)

/** The vectorized spring the state animates with. */
internal val UpdatableAnimationState.animationSpec: VectorizedAnimationSpec<AnimationVector1D>
    get() = LibraryMembers.get(this, UpdatableAnimationState::class.java, "vectorizedSpec") as VectorizedAnimationSpec<AnimationVector1D>

/** The zero target and velocity of the state's animation. */
internal val velocityVector: AnimationVector1D
    get() = LibraryMembers.get(null, UpdatableAnimationState::class.java, "ZeroVector") as AnimationVector1D
