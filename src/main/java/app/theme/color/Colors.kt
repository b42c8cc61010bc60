package app.theme.color

import com.zenvitix.marine.androidapp.ui.theme.bleu_1

/** Background of the add-spot button's label: the app's main blue. */
val addSpotButtonColor = bleu_1
