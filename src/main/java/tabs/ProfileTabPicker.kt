package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import user.profile.ProfileMessage

/**
 * The profile's pages while none is open (app.article.ui.ScreenContent kind 1): one row a page, its title; a click
 * hands the page to [onSelect].
 */
@Suppress("UNCHECKED_CAST")
fun ProfileTabPicker(entries: List<ProfileMessage>, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
    val select = onSelect as (ProfileMessage) -> Unit
    composer.invokeComposable {
        entries.forEach { entry ->
            Text(stringResource(entry.messageRes), Modifier.fillMaxWidth().clickable { select(entry) }.padding(vertical = 16.dp))
        }
    }
}
