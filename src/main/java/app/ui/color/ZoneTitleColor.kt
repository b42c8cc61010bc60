package app.ui.color

import androidx.compose.ui.graphics.Color

/** The colour of a bulletin table's model title (the model's name that opens its details): the app's deep blue. */
val ZoneTitleColor: Color = Color(MarineColors.DEEP_BLUE.toULong())
