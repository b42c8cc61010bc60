package app.settings

import android.content.Context
import app.adapter2.AdapterHub
import app.ui.helpers.AppUtils

/**
 * Top-level delegate, so one store instance backs this file for every Context. The file name must
 * stay unique among stores.
 */
val Context.userDataStore by AppUtils.createFileStore(
    fileName = "userData.pb",
    serializer = AdapterHub(16)
)
