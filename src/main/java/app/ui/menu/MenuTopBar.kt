package app.ui.menu

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R

/**
 * Top bar of the understand menu: the screen's title and a back arrow that runs onExit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun menuTopBar(onExit: () -> Unit) = TopAppBar(
  title = { Text(text = stringResource(R.string.navigation_understand)) },
  navigationIcon = {
    IconButton(onClick = onExit) {
      Icon(painter = painterResource(id = R.drawable.ic_arrow_back_white_24dp), contentDescription = null)
    }
  }
)
