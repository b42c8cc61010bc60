package transitions

import android.view.animation.Animation

/** The pair of view animations that a transition between two ad views runs (app.net.Dispatcher's fade and set roles). */
interface AnimationProvider {
    fun getEnterAnimation(): Animation?
    fun getExitAnimation(): Animation?
}
