/*
 * Shared grey colour constant for the article component's theme.
 */
package com.eldetra.component.article.ui.theme

import androidx.compose.ui.graphics.Color

val mc_article_gris = Color(0xFF888888)
