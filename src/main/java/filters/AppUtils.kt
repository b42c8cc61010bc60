package filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

/** The filter dialog of the search's filters, called with an explicit Composer. */
object AppUtils {

    /**
     * A dialog listing [items], each checked; unchecking one hands the list without it to [onItemsChanged].
     * OK and a tap outside close it through [onDismiss].
     */
    @JvmStatic
    fun FilterDialog(changed: Int, items: List<*>, onDismiss: Function0<*>, onItemsChanged: Function1<Any?, *>, composer: Composer) {
        composer.invokeComposable {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.ok)) } },
                text = {
                    Column {
                        items.forEach { item ->
                            Row(Modifier.fillMaxWidth().clickable { onItemsChanged(items - item) }, verticalAlignment = Alignment.CenterVertically) {
                                Checkbox(true, { onItemsChanged(items - item) })
                                Text(if (item is FilterModel) item.name else item.toString())
                            }
                        }
                    }
                },
            )
        }
    }
}
