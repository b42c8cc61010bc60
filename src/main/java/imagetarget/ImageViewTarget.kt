/*
 * Shows a loaded Coil image in an ImageView and ties any animated drawable to a lifecycle.
 * setResult swaps the drawable, and onStart and onStop flip isStarted, and all three then call
 * updateAnimation to start or stop whatever drawable is current. Two targets are equal when they
 * wrap the same view.
 */
package imagetarget

import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.asDrawable
import coil3.Image

class ImageViewTarget(@JvmField val view: ImageView) : DefaultLifecycleObserver {
  @JvmField
  var isStarted = false

  fun setResult(result: Image?) {
    val drawable = result?.let { it.asDrawable(view.resources) }
    // The outgoing drawable is stopped before the swap so a replaced animation does not keep
    // running after it leaves the view.
    when (val current = view.drawable) {
      is Animatable -> current.stop()
      else -> {}
    }

    view.setImageDrawable(drawable)
    updateAnimation()
  }

  override fun onStart(owner: LifecycleOwner) {
    isStarted = true
    updateAnimation()
  }

  override fun onStop(owner: LifecycleOwner) {
    isStarted = false
    updateAnimation()
  }

  fun updateAnimation() {
    val animatable = view.drawable as? Animatable ?: return
    if (isStarted) {
      animatable.start()
    } else {
      animatable.stop()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageViewTarget) return false
    if (view != other.view) return false
    return true
  }

  override fun hashCode(): Int = view.hashCode()

  override fun toString(): String = "ImageViewTarget(view=$view)"
}
