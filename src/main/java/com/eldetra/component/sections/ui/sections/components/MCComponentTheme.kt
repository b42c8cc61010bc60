package com.eldetra.component.sections.ui.sections.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme the section previews are drawn in: the Material 3 theme the section items read their colours and
 * typography from (as the previews inside the item files do).
 */
@Composable
fun MCComponentTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
