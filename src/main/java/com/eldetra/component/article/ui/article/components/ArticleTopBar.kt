/*
 * Draws a top bar with a transparent background that shows only a back arrow and any action icons
 * the caller passes in. Tapping the arrow calls navigateUp. The file-level OptIn is needed because
 * CenterAlignedTopAppBar and TopAppBarDefaults are experimental Material3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.eldetra.component.article.ui.article.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.eldetra.component.article.utils.ThemePreviews

@Composable
fun ArticleTopAppBar(
    actions: @Composable RowScope.() -> Unit = { },
    navigateUp: () -> Unit
) {
    // Only the colours are taken from the medium bar defaults. The container is transparent, so
    // content behind the bar shows through, and the title, navigation and action content are all
    // white.
    val topAppBarColors = TopAppBarDefaults.mediumTopAppBarColors(
        containerColor = Color.Transparent,
        titleContentColor = Color.White,
        navigationIconContentColor = Color.White,
        actionIconContentColor = Color.White
    )

    CenterAlignedTopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = { navigateUp() }) {
                // "Retour" is the label screen readers announce for the back button.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Retour")
            }
        },
        actions = actions,
        colors = topAppBarColors
    )
}

@ThemePreviews
@Composable
private fun ArticleTopAppBarPreview() {
    MaterialTheme {
        // Only navigateUp is given, so actions falls back to its empty default and the preview
        // shows just the arrow.
        ArticleTopAppBar(
            navigateUp = {}
        )
    }
}
