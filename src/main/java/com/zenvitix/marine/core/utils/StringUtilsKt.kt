/*
 * Gathers text helpers: a span that makes a whole string clickable, a password check against
 * length and PasswordRules, HTML parsing across API levels, and Compose links where appendLink
 * tags text with a URL that onLinkClick later looks up by character offset.
 */
@file:JvmName("StringUtilsKt")

package com.zenvitix.marine.core.utils

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import java.util.regex.Pattern

fun createClickableSpan(value: String, onClick: () -> Unit): SpannableString {
    val spannableString = SpannableString(value)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }
    // The span covers the whole string, so a tap anywhere on it triggers onClick.
    spannableString.setSpan(clickableSpan, 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun isPasswordValid(password: String): Boolean {
    if (password.length in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH) {
        // Counts how many of the four rules match; for example "abcdefg1" is 8 long but matches
        // only the lowercase and digit rules, so 2 matches fail the check of 3.
        val trueRules = PasswordRules.values().count { passwordRule ->
            Pattern.matches(passwordRule.rule, password)
        }
        return trueRules >= 3
    }
    return false
}

private const val PASSWORD_MIN_LENGTH = 8
private const val PASSWORD_MAX_LENGTH = 16

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun AnnotatedString.Builder.appendLink(text: String, url: String) {
    pushStringAnnotation(tag = text, annotation = url)
    append(text)
    pop()
}

fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    getStringAnnotations(
        start = offset,
        end = offset
    ).firstOrNull()?.let { annotation ->
        onClick(annotation.item)
    }
}

fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}
