/*
 * Provides menu building blocks: a full-width clickable row with a title and a trailing chevron, a
 * thin divider, and a scaffold with menuTopBar above a body drawn by ComposableSlot. The chevron
 * and the divider both take their colour from onSurface with the current LocalPalette.
 */
package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambdas.ComposableSlot
import app.ui.palette.onSurface
import app.ui.theme.LocalPalette
import com.zenvitix.marine.androidapp.R

/**
 * clickable comes before padding, so the 10dp padding is part of the touch area. SpaceBetween
 * places the title at the start and the chevron at the end.
 */
@Composable
fun menuItem(title: String, onClick: () -> Unit) = Row(
  Modifier.fillMaxWidth().clickable { onClick() }.padding(10.dp),
  horizontalArrangement = Arrangement.SpaceBetween,
  verticalAlignment = Alignment.CenterVertically
) {
  Text(
    text = title,
    style = TextStyle(fontSize = 16.sp)
  )
  // The empty contentDescription leaves the icon without a spoken label, so the row is announced
  // by its title text.
  Icon(
    painter = painterResource(id = R.drawable.ic_chevron_right),
    contentDescription = "",
    tint = onSurface(false, LocalPalette.current)
  )
}

/**
 * A 1dp line tinted with onSurface(false, ...), the same colour as the menu row chevrons.
 */
@Composable
fun divider() = HorizontalDivider(
  Modifier.height(1.dp),
  color = onSurface(false, LocalPalette.current)
)

// The modifier is accepted but not applied; the scaffold always uses the default one. Its body is the list of
// understand entries (ComposableSlot kind 3), each click handed to onEntryClicked with its MenuIcons entry.
@Composable
fun menuScaffold(modifier: Modifier = Modifier, onEntryClicked: (Int) -> Unit, onExit: () -> Unit) =
  Scaffold(
    topBar = { menuTopBar(onExit) },
  ) { padding -> ComposableSlot(onEntryClicked as (Any?) -> Any?).invoke(padding, currentComposer, 0) }
