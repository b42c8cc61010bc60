package com.zenvitix.marine.androidapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.models.EntityType

/**
 * Get the privacy policy URL.
 *
 * @param context Needed to access the needed resources.
 */
fun getPrivacyPolicyUrl(context: Context) =
    context.getString(R.string.website_url) + context.getString(R.string.privacy_policy_url_path)

/**
 * Get the terms of use (CGU) URL.
 *
 * @param context Needed to access the needed resources.
 */
fun getCGUUrl(context: Context) =
    context.getString(R.string.website_url) + context.getString(R.string.cgu_url_path)

/**
 * Get the terms of sales URL.
 *
 * @param context Needed to access the needed resources.
 */
fun getTermsOfSalesUrl(context: Context) =
    context.getString(R.string.website_url) + context.getString(R.string.terms_of_sale_url_path)

/**
 * For example, id 12 gives website_url + "p/previ.php?id=12&type=" + type.id, so website_url must
 * end with a slash.
 */
fun getPreviUrl(context: Context, id: Int, type: EntityType): String =
    context.getString(R.string.website_url) + "p/previ.php?id=" + id + "&type=" + type.id

/**
 * Launch an activity to display a web page via URL.
 */
fun openWebPage(context: Context, url: String?) {
    val webpage = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    // With no app to handle the URL, startActivity would throw; here nothing opens and no error is
    // shown.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}
