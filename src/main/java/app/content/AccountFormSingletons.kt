package app.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldetra.component.account.R

/** The fixed items of the profile coordinates form (LazyColumnContentLambda kind 0). */
object AccountFormSingletons {
    /** The form's title, shown above the fields when the form asks for it. */
    @JvmField
    val topItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.user_profile_coordinate_title),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
