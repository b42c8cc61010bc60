/*
 * Provides two Compose pieces for the account screens. The first is a scaffold body that pads its
 * content by the scaffold insets plus 16 dp at the bottom and renders the account navigation
 * content inside. The second is a lazy-list item that puts a full-width save button between two
 * vertical spacers.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldetra.component.account.R
import ot.SaveAction
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import app.ui.widgets.ComposeWidgets

@Composable
fun AccountFragmentScaffoldContent(
    paddingValues: PaddingValues,
    navigator: NavHostController,
    fragment: AccountFragment,
    route: String,
    widget: androidx.appcompat.widget.AccountNavActions,
    context: Context
) {
    // The scaffold padding is applied first, so the extra 16 dp bottom gap is added inside the
    // insets rather than replacing them.
    Box(modifier = Modifier.padding(paddingValues).padding(bottom = 16.dp)) {
        androidx.leanback.transition.d_2.i({ c: androidx.compose.runtime.Composer, _: Int ->
            AccountFragmentNavContent(navigator, fragment, route, widget, context, c, 0)
        }, currentComposer, 0)
    }
}

@Composable
fun LazyItemScope.SaveButtonItem(
    onSave: Function1<Any?, Unit>,
    firstInput: MutableState<*>,
    secondInput: MutableState<*>,
    thirdInput: MutableState<*>,
    fourthInput: MutableState<*>
) {
    Spacer(Modifier.height(10.dp))
    // The click action is remembered with onSave as its only key, so it is rebuilt only when
    // onSave changes. The four input states are captured when it is first created, so passing
    // other state objects later keeps the old ones.
    val onClick = remember(onSave) { SaveAction(onSave, firstInput, secondInput, thirdInput, fourthInput, 2) }
    // The button is always enabled and takes its label from the save_button string resource.
    ComposeWidgets.PrimaryButton(Modifier.fillMaxWidth(1.0f), onClick, true, stringResource(R.string.save_button), null, currentComposer, 0, 16)
    Spacer(Modifier.height(30.dp))
}
