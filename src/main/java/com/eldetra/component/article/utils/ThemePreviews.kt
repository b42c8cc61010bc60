/*
 * Annotation that, on a composable, shows two 400×400 dp previews on a black background, one in
 * light and one in night UI mode.
 */
package com.eldetra.component.article.utils

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Preview

@Preview(heightDp = 400, widthDp = 400, showBackground = true, backgroundColor = 0x000000, uiMode = UI_MODE_NIGHT_NO)
@Preview(heightDp = 400, widthDp = 400, showBackground = true, backgroundColor = 0x000000, uiMode = UI_MODE_NIGHT_YES)
internal annotation class ThemePreviews
