/*
 * Packs many small callbacks into one Function1 object, where kind chooses what invoke does with
 * the captured string value and the single argument p1. Kinds 0, 3–7, 11 and 12 set accessibility
 * semantics on a SemanticsPropertyReceiver. Kinds 1, 13 and 14 put HTML into a TextView, and kinds
 * 2 and 15 load content into a WebView. Kinds 8–10 forward to the PLY managers. Kinds 16–28 and
 * every other value each run one SQL statement on a SQLiteConnection, binding value as its only
 * parameter and closing the statement in a finally block. The caller must pass a p1 of the type
 * that the chosen kind casts to, or the cast throws ClassCastException.
 */
package app.dispatch

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import android.text.Html
import android.webkit.WebView
import android.widget.TextView
import io.fenteno.managers.PLYContentIdManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.PLYInternalPresentation

/** Function that dispatches on [kind] and applies it to the captured string [value]. */
class ActionFunction(@JvmField val value: String, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result depends on the kind: Unit for the setters and the SQL deletes, the manager's
     * return value for kinds 8–10, and a list, Boolean, Long? or Data? for the queries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 3 and 6 do the same thing: value becomes the content description and the
            // node is announced with the Image role.
            0 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.contentDescription = value
                scope.role = Role.Image
                Unit
            }
            1 -> {
                val textView = p1 as TextView
                // FROM_HTML_MODE_COMPACT parses value as HTML and separates block elements with
                // single line breaks, so markup shows as styled text rather than raw tags.
                textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT))
                Unit
            }
            2 -> {
                val webview = p1 as WebView
                if (value != null) {
                    // The settings are changed before loadUrl so that they already apply to the
                    // page being loaded: JavaScript and DOM storage are on, and pinch zoom works
                    // while the on-screen zoom buttons stay hidden.
                    val s = webview.getSettings()
                    s.setJavaScriptEnabled(true)
                    s.setDomStorageEnabled(true)
                    s.setSupportZoom(true)
                    s.setBuiltInZoomControls(true)
                    s.setDisplayZoomControls(false)

                    // Here value is used as a URL, unlike kind 15, which treats it as the page's
                    // HTML itself.
                    webview.loadUrl(value)
                }
                Unit
            }
            3 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.contentDescription = value
                scope.role = Role.Image
                Unit
            }
            // Sets only the content description and leaves the role unchanged, unlike kinds 0, 3
            // and 6.
            4 -> (p1 as SemanticsPropertyReceiver).contentDescription = value
            5 -> (p1 as SemanticsPropertyReceiver).paneTitle = value
            6 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.contentDescription = value
                scope.role = Role.Image
                Unit
            }
            7 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.paneTitle = value
                // After the pane title, the traversal index is set to 0f on the same scope.
                scope.traversalIndex = 0f
                Unit
            }
            // Kinds 8–10 only pass value and the cast argument to the manager calls and return
            // whatever those calls return.
            8 -> PLYContentIdManager.b(value, p1 as PLYContentIdManager.ContentIdStorage)
            9 -> PLYPresentationManager.b(value, p1 as PLYInternalPresentation)
            10 -> PLYPresentationManager.a(value, p1 as PLYInternalPresentation)
            11 -> {
                val scope = p1 as SemanticsPropertyReceiver
                // The live region is set (1, assertive) before the pane title takes the captured string.
                scope.liveRegion = LiveRegionMode.Assertive
                scope.paneTitle = value
                Unit
            }
            12 -> {
                val scope = p1 as SemanticsPropertyReceiver
                // Setting the Error property marks the node as being in an error state, with value
                // as the message that is announced.
                scope[SemanticsProperties.Error] = value
                Unit
            }
            13 -> {
                val textView = p1 as TextView
                textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT))
                Unit
            }
            14 -> {
                val textView = p1 as TextView
                textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT))
                Unit
            }
            15 -> {
                val webview = p1 as WebView
                // value is loaded as inline HTML text, with its MIME type and encoding given
                // explicitly, so no network request is made for the page itself.
                webview.loadData(value, "text/html; charset=utf-8", "UTF-8")
                Unit
            }
            16 -> {
                // Returns the work_spec_id of every row that lists value as its prerequisite; if
                // no row matches, the list is empty rather than null.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    // SQLite parameter indexes start at 1, so index 1 fills the single ?
                    // placeholder.
                    _stmt.bindText(1, value)
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item: String
                        _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                // COUNT(*)>0 always returns exactly one row, so the result is true only if at
                // least one row has value as its prerequisite; the else branch covers a step that
                // returns no row.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
                try {
                    _stmt.bindText(1, value)
                    val _result: Boolean
                    if (_stmt.step()) {
                        val tmp: Int
                        tmp = _stmt.getLong(0).toInt()
                        _result = tmp != 0
                    } else {
                        _result = false
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            18 -> {
                // COUNT(*)=0 gives 1 only when value has no prerequisite whose workspec state
                // differs from 2, so true means every prerequisite has state 2. Example: two
                // prerequisites with states 2 and 0 give a count of 1, the expression becomes 0,
                // and the result is false; with no prerequisites at all the result is true.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
                try {
                    _stmt.bindText(1, value)
                    val _result: Boolean
                    if (_stmt.step()) {
                        val tmp_1: Int
                        tmp_1 = _stmt.getLong(0).toInt()
                        _result = tmp_1 != 0
                    } else {
                        _result = false
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            19 -> {
                // This is the reverse of kind 16: it returns the prerequisite ids of the work spec
                // value.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?")
                try {
                    _stmt.bindText(1, value)
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item_1: String
                        _item_1 = _stmt.getText(0)
                        _result.add(_item_1)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            20 -> {
                // Kinds 20 and 21 run the same lookup. The result is null both when the key is
                // missing and when its long_value is NULL.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    _stmt.bindText(1, value)
                    val _result: Long?
                    if (_stmt.step()) {
                        // isNull has to be checked first, because getLong on a NULL column gives
                        // 0, which would look like a stored zero.
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getLong(0)
                        }
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            21 -> {
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    _stmt.bindText(1, value)
                    val _result: Long?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getLong(0)
                        }
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            22 -> {
                // A single step runs the DELETE. The result is Unit whether or not any row
                // matched.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    _stmt.bindText(1, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            23 -> {
                // Kinds 23 and 24 read the workname table in opposite directions: ids for a name
                // here, and names for an id in kind 24. Both give an empty list when nothing
                // matches.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT work_spec_id FROM workname WHERE name=?")
                try {
                    _stmt.bindText(1, value)
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item_2: String
                        _item_2 = _stmt.getText(0)
                        _result.add(_item_2)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            24 -> {
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    _stmt.bindText(1, value)
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item_3: String
                        _item_3 = _stmt.getText(0)
                        _result.add(_item_3)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                // Only the first matching row is read. No row and a NULL column both give null.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT progress FROM WorkProgress WHERE work_spec_id=?")
                try {
                    _stmt.bindText(1, value)
                    val _result: Data?
                    if (_stmt.step()) {
                        val _tmp: ByteArray?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getBlob(0)
                        }
                        val _tmp_1: ByteArray? = _tmp
                        // A NULL blob gives null. Otherwise the bytes are decoded by Data.fromByteArray.
                        _result = _tmp_1?.let { Data.fromByteArray(it) }
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                // Removes the progress row of the work spec value. Like kinds 22 and 27, it
                // returns Unit whether or not a row was deleted.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE from WorkProgress where work_spec_id=?")
                try {
                    _stmt.bindText(1, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            27 -> {
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM workspec WHERE id=?")
                try {
                    _stmt.bindText(1, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            28 -> {
                // Pairs the id and state of each workspec that carries the name value, reading
                // column 0 as the id and column 1 as the state.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    _stmt.bindText(1, value)
                    val _result = mutableListOf<WorkSpec.IdAndState>()
                    while (_stmt.step()) {
                        val _item_4: WorkSpec.IdAndState
                        val _tmpId: String
                        _tmpId = _stmt.getText(0)
                        val _tmpState: WorkInfo.State
                        // The stored integer state is mapped through WorkTypeConverters.intToState, so every stored
                        // value must be one that g accepts.
                        _tmpState = WorkTypeConverters.intToState(_stmt.getLong(1).toInt())
                        _item_4 = WorkSpec.IdAndState(_tmpId, _tmpState)
                        _result.add(_item_4)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Every kind not listed above ends up here, including negative values and values
                // above 28. It returns the ids of workspecs with the name value whose state is not
                // 2, 3 or 5.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    _stmt.bindText(1, value)
                    val _result = mutableListOf<String>()
                    while (_stmt.step()) {
                        val _item_5: String
                        _item_5 = _stmt.getText(0)
                        _result.add(_item_5)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
