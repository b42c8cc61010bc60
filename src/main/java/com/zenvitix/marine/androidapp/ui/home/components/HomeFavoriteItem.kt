/*
 * Renders one favorite entry as a horizontal row. The left column stacks the entry's label, an
 * optional location line and a localized label for its entity type. The right side shows a rounded
 * icon for that type when one exists. A preview renders a sample city entry.
 */
package com.zenvitix.marine.androidapp.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.zenvitix.marine.androidapp.ui.theme.color_black
import com.zenvitix.marine.androidapp.ui.theme.color_bleu_4
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.robotoRegular
import com.zenvitix.marine.androidapp.utils.labelStringId
import com.zenvitix.marine.androidapp.utils.roundedDrawableId
import com.zenvitix.marine.data.database.models.EntityType

/**
 * The caller's modifier goes only on the outer row, so padding or click handling set by the caller
 * wraps the whole entry.
 */
@Composable
fun HomeFavoriteItem(
    modifier: Modifier = Modifier,
    label: String,
    type: EntityType,
    locationLabel: String? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the icon, which keeps the
        // icon at the row's trailing edge.
        Column(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = color_bleu_4,
                fontSize = 16.sp,
                fontFamily = robotoRegular
            )
            // The location line is omitted only for null; an empty string still takes a line and
            // its 2.dp spacing.
            locationLabel?.let {
                Text(
                    text = it,
                    color = color_gris_2,
                    fontSize = 14.sp,
                    fontFamily = robotoRegular
                )
            }
            // The type caption is resolved through labelStringId, so every EntityType passed in
            // needs a valid string resource.
            Text(
                text = stringResource(type.labelStringId()),
                color = color_black,
                fontSize = 14.sp,
                fontFamily = robotoRegular
            )
        }
        val rounded = type.roundedDrawableId()
        // A result of 0 means the type has no rounded icon, and 0 is not a valid Android resource
        // id, so the image is skipped.
        if (rounded != 0) Image(
            painter = painterResource(rounded),
            contentDescription = ""
        )
    }
}

/**
 * Renders the sample in light and dark themes at several font scales.
 */
@PreviewFontScale
@PreviewLightDark
@Composable
private fun HomeFavoriteItemPreview() {
    MeteoMarineTheme {
        HomeFavoriteItem(
            label = "Ma ville",
            type = EntityType.CITY,
            locationLabel = "France",
        )
    }
}
