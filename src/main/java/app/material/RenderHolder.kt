package app.material

import androidx.compose.runtime.Composer

/** A holder whose content composes with an explicit Composer (its restart lambda recomposes it). */
interface RenderHolder {
    fun render(changed: Int, composer: Composer)
}
