/*
 * Groups four composable lambdas for the article top bar. One renders ArticleTopAppBar, two render
 * nothing, and one draws the default back-arrow icon.
 */
package com.eldetra.component.article.ui.article.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object ArticleTopBarSingletons {

    /**
     * navigateUp is a no-op, so pressing up here has no effect.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ArticleTopAppBar(
            navigateUp = { }
        )
    }

    /**
     * An empty RowScope receiver lambda, which fits content slots that place their children in a
     * row.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {

    }
    internal val `lambda-3`: @Composable () -> Unit = {

    }
    /**
     * contentDescription gives accessibility services a label for the arrow.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "back"
        )
    }
}
