/*
 * Draws a section heading: the given title upper-cased in bold on a single line, followed by a
 * grey divider, all inside a padded column.
 */
package com.zenvitix.marine.androidapp.ui.bulletin.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.zenvitix.marine.androidapp.ui.theme.bulletin_side_title_color
import com.zenvitix.marine.androidapp.ui.theme.color_gris_2
import com.zenvitix.marine.androidapp.ui.theme.robotoBold

@Composable
fun BulletinTitle(modifier: Modifier = Modifier, title: String) {
    // The caller's modifier is applied first, so the 10 dp horizontal and 20 dp vertical padding
    // sits inside whatever size or placement the caller sets.
    Column(
        modifier = modifier
            .padding(horizontal = 10.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A long title is cut to one line ending in an ellipsis; the Center alignment acts only
        // within the text's own measured width, while the column keeps it at the start.
        Text(
            text = title.uppercase(),
            style = TextStyle(
                color = bulletin_side_title_color,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoBold,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Divider(color = color_gris_2)
    }
}
