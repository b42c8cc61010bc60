/*
 * Holds the app's shared Compose colours as ARGB literals, with the alpha in the top byte. The
 * theme and text styles read some of these, and several names share the same value.
 */
package com.zenvitix.marine.androidapp.ui.theme

import androidx.compose.ui.graphics.Color

val colorSeparator = Color(0xFFD9D9D9)
val colorConfirmation = Color(0xFF3380AA)
/**
 * Same value as colorCancel, so changing one does not change the other.
 */
val color_gris_2 = Color(0xFF888888)
val colorCancel = Color(0xFF888888)
val colorWarning = Color(0xFFFFE781)
/**
 * Alpha 0xCC is 204/255, about 80% opacity.
 */
val color_premium_surface = Color(0xCCFFCE00)
val color_surface = Color(0x80000000) // alpha: 0.5, color: 0x000000
val color_black = Color(0xFF000000)

val colorCategoryTitle = Color(0xFF185D91)
/**
 * Same value as color_bleu_5.
 */
val colorBlue = Color(0xFF01BBF1)
/**
 * Same value as color_gris_1.
 */
val colorGrey = Color(0xFF4D4D4D)

val bleu_1 = Color(0xFF1D4F8F)
val bleu_2 = Color(0xFF1E4679)
val color_bleu_4 = Color(0xFF00A0CF)
val color_bleu_5 = Color(0xFF01BBF1)
val color_purple_1 = Color(0xFF8499CD)
val color_gris_1 = Color(0xFF4D4D4D)
val gris_5 = Color(0xFFEBEBEB)

val bm_carnet_01 = Color(0xFF70D20A)
val bm_jaune_01 = Color(0xFFFFC032)

val color_premium_on_surface = Color(0xFF021b5f)

/**
 * Pairs with color_surface, the half-transparent black, for content drawn on top of it.
 */
val color_on_surface = Color.White

val bulletin_side_title_color = Color(0xFF1f70ad)
