/*
 * Declares a private constant naming the HTTP Content-Type header.
 */
package com.android.volley.toolbox

private const val HEADER_CONTENT_TYPE = "Content-Type"
