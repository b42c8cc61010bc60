package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** An animated Float (Animatable). */
typealias MotionValue = Animatable<Float, AnimationVector1D>
