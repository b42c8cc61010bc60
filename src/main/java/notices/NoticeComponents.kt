package notices

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import noticedata.NoticeAction

/** A notice's title and message. */
class NoticeModel(@JvmField val title: String, @JvmField val message: String)

object NoticeComponents {
    /** The notice's title and message, with a button of the action's label that runs [onAction]. */
    @JvmStatic
    fun notice(notice: NoticeModel, onAction: () -> Unit, action: NoticeAction, composer: Composer, changed: Int) =
        composer.invokeComposable {
            Column {
                Text(notice.title)
                Text(notice.message)
                TextButton(onAction) { Text(action.label) }
            }
        }
}
