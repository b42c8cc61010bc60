/*
 * Draws a section header as a column: a row holding an optional icon, the uppercased label and a
 * trailing action slot, followed by a 4 dp gap and a grey divider across the full width. The
 * preview renders it with a pin icon and a spot-choosing label.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.ui.theme.color_gris_1
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.robotoMedium

@Preview(showBackground = true)
@Composable
fun HomeTitlePreview() {
    MeteoMarineTheme {
        HomeTitle(
            modifier = Modifier.padding(8.dp),
            iconId = R.drawable.icon_pin_16,
            labelId = R.string.choisissez_votre_spot
        )
    }
}

/**
 * The iconId parameter is nullable and has no default, so callers must pass null explicitly to get
 * a header without an icon.
 */
@Composable
fun HomeTitle(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int?,
    @StringRes labelId: Int,
    action: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When iconId is null, both the icon and its 4 dp spacer are skipped, so the label
            // starts at the row's left edge.
            iconId?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = "",
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            Text(
                text = stringResource(labelId).uppercase(),
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = color_gris_1,
                fontSize = 13.sp,
                fontFamily = robotoMedium
            )

            // The action slot is laid out after the weighted text; its default empty lambda draws
            // nothing, so the label fills the row.
            action()
        }

        Spacer(modifier = Modifier.height(4.dp))
        HorizontalDivider(color = color_gris_2)
    }
}
