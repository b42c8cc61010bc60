/*
 * Applies a date picked on the map timeline to the shared MapParameterState, taking the date, the
 * auto-play flag and the animation-finished flag as untyped arguments; a wrong argument type
 * throws ClassCastException. At or past maxDate, unless finished or readOnly, it stops auto play;
 * otherwise it stores the date and the auto-play choice.
 */
package app.map.fallback

import java.time.LocalDateTime

public class DateSelectionHandler(
    public val maxDate: LocalDateTime?,
    public val readOnly: Boolean,
    public val state: MapParameterState,
    public val onAnimationStart: (() -> Unit)?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(dateArg: Any?, autoPlayArg: Any?, finishedArg: Any?): Any? {
        val date = dateArg as LocalDateTime
        val isAutoPlayEnabled = autoPlayArg as Boolean
        val isAnimationFinished = finishedArg as Boolean
        val autoPlay = state.autoPlay
        val isAnimating = state.isAnimating
        val maxDate = this.maxDate
        // Reaching the last available date stops auto play and signals the end once.
        if (!isAnimationFinished && !readOnly && maxDate != null && (date.isEqual(maxDate) || date.isAfter(maxDate))) {
            autoPlay.value = false
            if (!isAnimating.value) {
                isAnimating.value = true
                onAnimationStart?.invoke()
            }
        } else {
            state.dateState.value = date
            autoPlay.value = isAutoPlayEnabled
            // With maxDate 12:00, a 12:00 date that arrives with the finished flag set lands here
            // but keeps isAnimating as it was, since only dates strictly before maxDate clear it.
            if (maxDate == null || date.isBefore(maxDate)) {
                isAnimating.value = false
            }
        }
        return Unit
    }
}
