// Stand-in for the paywall SDK's io.fenteno.views.PLYActivity, which the template view calls and no file
// holds (the SDK is served by no registry): only the members its callers use. The SDK's activity hosts the
// next presentation; this one shows nothing.
package io.fenteno.views

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import io.fenteno.ext.PLYPresentationDisplayMode
import java.io.Serializable

class PLYActivity : AppCompatActivity() {

    /** The loading colours, the presentation and how it is shown. */
    data class Properties(
        val loadingBackgroundColor: String? = null,
        val loadingIndicatorColor: String? = null,
        val presentationId: String? = null,
        val displayMode: PLYPresentationDisplayMode = PLYPresentationDisplayMode.DEFAULT
    ) : Serializable

    companion object {
        fun newIntent(context: Context, properties: Properties): Intent =
            Intent(context, PLYActivity::class.java).putExtra("properties", properties)
    }
}
