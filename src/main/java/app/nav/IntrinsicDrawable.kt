package app.nav

import android.graphics.drawable.Drawable

/**
 * A drawable that is not a bitmap but has an intrinsic size of its own: the ad images' scale rules
 * (com.soltebex.util.BlueStackDrawableUtils) read its intrinsic width and height.
 */
abstract class IntrinsicDrawable : Drawable()
