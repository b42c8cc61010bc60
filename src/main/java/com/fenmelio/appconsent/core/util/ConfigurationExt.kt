package com.fenmelio.appconsent.core.util

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.model.mapper.ThemeMapper

/**
 * The [RemoteTheme] this configuration describes.
 */
fun Configuration.toRemoteTheme(): RemoteTheme = ThemeMapper().mapFrom(this)
