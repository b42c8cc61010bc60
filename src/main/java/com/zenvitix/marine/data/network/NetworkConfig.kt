package com.zenvitix.marine.data.network

import okhttp3.logging.HttpLoggingInterceptor

// To display request log : set the level to Level.BASIC
internal val httpLoggingInterceptorLevel = HttpLoggingInterceptor.Level.NONE
