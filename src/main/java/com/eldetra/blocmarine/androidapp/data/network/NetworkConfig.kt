/*
 * Fixes the OkHttp logging interceptor level at NONE, so nothing is logged.
 */
package com.eldetra.blocmarine.androidapp.data.network

import okhttp3.logging.HttpLoggingInterceptor

val httpLoggingInterceptorLevel = HttpLoggingInterceptor.Level.NONE
