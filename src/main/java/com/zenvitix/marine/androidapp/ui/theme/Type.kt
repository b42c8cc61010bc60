/*
 * Declares the app's typography and its reusable text styles, together with font families built
 * from the bundled Roboto font resources. The theme consumes the default Typography object. The
 * text styles are created lazily, so each is built on first use, after every top-level property in
 * the file has been set.
 */
package com.zenvitix.marine.androidapp.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R

/**
 * Material 3 default type scale, passed to MaterialTheme.
 */
val Typography = Typography()

/**
 * Bold 13sp left-aligned text in the category-title blue.
 */
val textStyleCategoryTitle by lazy {
    TextStyle(
        color = colorCategoryTitle,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default,
        textAlign = TextAlign.Left
    )
}

val textStyleInfo by lazy {
    TextStyle(
        color = color_gris_2,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        textAlign = TextAlign.Left
    )
}

/**
 * Lazy creation is needed here because robotoLight is declared further down. Building this style
 * eagerly would read it before it is initialised.
 */
val appBarTitle by lazy {
    TextStyle(
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = robotoLight,
        textAlign = TextAlign.Center
    )
}

val robotoLight = FontFamily(
    Font(
        R.font.roboto_light
    )
)

/**
 * Each family wraps one resource-backed font with the default weight, so a FontWeight requested on
 * these families has no matching font file.
 */
val robotoRegular = FontFamily(
    Font(
        R.font.roboto_regular
    )
)

val robotoBold = FontFamily(
    Font(
        R.font.roboto_bold
    )
)

val robotoMedium = FontFamily(
    Font(
        R.font.roboto_medium
    )
)
