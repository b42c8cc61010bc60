package com.fenmelio.appconsent.ui.util

import android.content.Context
import android.util.TypedValue

import com.fenmelio.appconsent.core.model.TranslatableText
import com.fenmelio.appconsent.ui.R

import java.util.regex.Pattern

/**
 * Apply the function if T is not null
 *
 * @param f The function to apply
 */
internal inline infix fun <T> T?.notNull(f: (T) -> Unit) {
    // f is never called with null; on a null receiver nothing happens.
    this?.let(f)
}

/**
 * Apply the function if the String is not null nor empty
 *
 * @param f The function to apply
 */
internal inline infix fun String?.notNullOrEmpty(f: (String) -> Unit) =
    if (this.isNullOrEmpty().not()) notNull(f) else Unit

/**
 * Apply the function if the List<TranslatableText> is not null nor empty
 *
 * @param f The function to apply
 */
internal inline infix fun List<TranslatableText>?.notNullOrEmpty(f: (List<TranslatableText>) -> Unit) =
    if (this.isNullOrEmpty().not()) notNull(f) else Unit

/**
 * Apply the function if the String matches with the Regex : #[0-9a-fA-F]{3}.
 *
 * @param f The function to apply
 */
internal inline infix fun String.isColorWith3Digits(f: (String) -> Unit) =
    if (Pattern
            .compile("#[0-9a-fA-F]{3}")
            .matcher(this)
            .matches()
    ) notNull(f) else Unit

/**
 * Converts Dp to Px
 *
 * @param context the Context
 * @return the Px version of a Dp value
 */
internal fun Float.dpToPx(context: Context) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
    ).toInt()

/**
 * Returns a string version of the SDK version + SDK copyright
 *
 * @return a String of the SDK version
 */
internal fun Context.getCopyrights(): String =
    String.format(
        this.resources.getString(R.string.appconsent_copyright_version_p), "1.0.10"
    )
