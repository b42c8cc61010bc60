/*
 * Pairs a snackbar key with the transition lambda that draws it. Two items are equal only when
 * both key and transition are equal.
 */
package app.ui4

class FadeInFadeOutItem(
    key: androidx.compose.material3.SnackbarData?,
    @JvmField val transition: androidx.compose.runtime.internal.ComposableLambda,
) {
    @JvmField
    val key: Any? = key

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is FadeInFadeOutItem) {
                if (key == other.key && transition.equals(other.transition)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val key = this.key
        // A null key hashes as 0, so the result is then just the transition's hash. Otherwise it
        // is the key's hash times 31, plus the transition's hash.
        val result = (key?.hashCode() ?: 0) * 31
        return transition.hashCode() + result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=" + key + ", transition=" + transition + ")"
    }
}
