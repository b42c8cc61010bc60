/*
 * Draws the screen shown without a network connection, inside a replace group on the caller's
 * composer: a padded column with a title and a message, where a tap anywhere retries.
 */
package app.offline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

object NoConnexionScreenKt {
    /** The no-connection screen: its title, its message and a tap on it retries through [onRetry]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun NoConnexionScreen(onRetry: Function1<*, *>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(1571430214)
        composer.invokeComposable {
            // The callback arrives untyped, so it is cast to take Any? and called with Unit; its
            // return value is dropped.
            Column(Modifier.clickable { (onRetry as Function1<Any?, Any?>).invoke(Unit) }.padding(16.dp)) {
                Text(stringResource(R.string.no_connexion_title))
                Text(stringResource(R.string.no_connexion_message))
            }
        }
        composer.endReplaceGroup()
    }
}
