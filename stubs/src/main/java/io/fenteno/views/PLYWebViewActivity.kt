// Stand-in for the paywall SDK's io.fenteno.views.PLYWebViewActivity, which the template view and fragment
// call and no file holds (the SDK is served by no registry): only the members its callers use. The SDK's
// activity shows a web page; this one shows nothing.
package io.fenteno.views

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class PLYWebViewActivity : AppCompatActivity() {
    companion object {
        fun newIntent(context: Context, url: String, title: String): Intent =
            Intent(context, PLYWebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
    }
}
