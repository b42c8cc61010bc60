/*
 * Stores values into one shared MutableState through a single callback type whose caseIndex picks
 * how the argument is cast and stored. Most cases store the argument unchanged. Case 6 always
 * stores false. Case 8 runs the stored function when the result is a success or active, then
 * always clears the state. Any index outside 0–12 registers a disposal that sets the state to
 * null. A wrong argument type throws ClassCastException.
 */
package app.recovery

import android.view.MotionEvent
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import alerts.model.AlertState
import app.result.RequestResult
import weather.Day
import weather.WeatherDetail

class StateSetter(
  private val state: MutableState<Any?>,
  private val caseIndex: Int
) : Function1<Any?, Any> {
  override fun invoke(p: Any?): Any {
    when (caseIndex) {
      0 -> {
        p as String
        state.value = p
      }

      1 -> {
        p as String
        state.value = p
      }

      2 -> {
        p as String
        state.value = p
      }

      3 -> {
        p as String
        state.value = p
      }

      4 -> {
        p as TextFieldValue?
        state.value = p
      }

      5 -> {
        p as TextFieldValue?
        state.value = p
      }

      6 -> {
        p as MotionEvent
        state.value = false
      }

      7 -> {
        p as TextFieldValue?
        state.value = p
      }

      8 -> {
        p as RequestResult
        if (p.isSuccess || p.active) {
          (state.value as Function0<*>?)?.invoke()
        }
        state.value = null
      }

      9 -> {
        p as AlertState
        state.value = p
      }

      10 -> {
        p as Day
        state.value = p
      }

      11 -> {
        p as Day
        state.value = p
      }

      12 -> {
        p as WeatherDetail
        state.value = p
      }

      else -> {
        p as DisposableEffectScope
        // Only this branch returns the DisposableEffectResult instead of Unit.
        return p.onDispose { state.value = null }
      }

    }
    return Unit
  }
}
