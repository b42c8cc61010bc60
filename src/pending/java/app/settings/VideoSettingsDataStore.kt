package app.settings

import android.content.Context
import app.media.MediaHolder
import app.ui.helpers.AppUtils

/**
 * Top-level delegate, so one store instance backs this file for every Context. The file name must
 * stay unique among stores.
 */
val Context.videoSettingsDataStore by AppUtils.createFileStore(
    fileName = "videoSettings.pb",
    serializer = MediaHolder(17)
)
