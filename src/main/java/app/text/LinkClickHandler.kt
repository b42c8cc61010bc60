package app.text

import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import com.zenvitix.marine.androidapp.activities.WebViewActivity
import com.zenvitix.marine.core.utils.onLinkClick

/**
 * Click handler of a text with links (ClickableText's onClick), by [kind]: 3 (the Apple-subscription notice) opens the
 * link under the tapped offset of [text] in the web view screen, from [context].
 */
class LinkClickHandler(private val kind: Int, private val text: AnnotatedString, private val context: Context) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        when (kind) {
            3 -> text.onLinkClick(offset) { link ->
                context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", link))
            }
            else -> throw IllegalStateException("LinkClickHandler kind $kind has no action")
        }
    }
}
