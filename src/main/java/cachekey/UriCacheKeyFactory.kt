/*
 * Builds Coil cache keys for URIs, appending the current night-mode bits to android.resource URIs
 * so day and night variants get separate keys; other URIs key on their plain string.
 */
package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.util2.ImageUtils
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyFactory : Keyer<Uri> {
  override fun key(data: Uri, options: Options): String {
    val uri = data as Uri
    return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      val scaleFactor = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
      val bitmapConfigs = ImageUtils.allowedConfigs
      "$uri-$scaleFactor"
    } else {
      uri.toString()
    }
  }
}
