/*
 * Implements a single two-argument function object whose id picks one of fifteen behaviours, each
 * casting target, p1 and p2 to its own types. Cases 1, 5, 9 and 12 act as skippable composable
 * bodies: they read the change bits in p2, skip through the composer when allowed, and remember
 * click handlers keyed on target. The other cases register a user through a view model, read
 * labels, launch a player screen, search text for delimiters, check a saveable list, record a drag
 * offset or forward snapshot changes. The id is fixed at construction, and the secondary
 * constructor always selects case 10.
 */
package app.account

import androidx.compose.runtime.Composer

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewModelScope
import app.compose.invokeComposable
import app.compose.composeValue
import app.dispatch.ActionLambda
import app.state.StartPlayerSettings
import app.text.LinkClickHandler
import app.ui.TermsOfSaleLambdas
import com.zenvitix.marine.core.utils.appendLink
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.network.models.VideosMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two-argument function shared by several call sites; [id] selects the behaviour.
 */
class DispatchingFunction2(
    val target: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {

    // Always uses the content case; the given id is ignored.
    constructor(content: @androidx.compose.runtime.Composable () -> Unit, id: Int) : this(content as Any?, 10)

    /**
     * A mismatch between id and argument types throws ClassCastException. Any id outside 0..13
     * reaches the snapshot-observer case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty marks a remembered slot not yet written, which cases 1 and 5 test for.
        val empty = Composer.Empty
        when (id) {
            0 -> {
                // p1 is the email and p2 the password, matching the (String, String) -> Unit shape
                // SignUpSection calls.
                val screen = target as SignUpViewModel
                val email = p1 as String
                val password = p2 as String

                // Returns Unit without waiting; the launched block runs in the view model's scope.
                screen.viewModelScope.launch {
                    screen.register(
                        email,
                        password
                    )
                }
                return Unit
            }
            1 -> {
                val screen = target as AccountContentActivity
                val p_ = p1 as Composer
                val Composer = p2 as Int

                // Bit 0 and the low bits of Composer let O skip this body; R then keeps the previous
                // output.
                if ((Composer and 3) != 2 || !p_.skipping) {
                    // The click handler is rebuilt only for a new activity instance, so unchanged
                    // recompositions pass IconButton the same lambda.
                    val invalid = p_.changedInstance(screen)
                    var onClick = p_.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ActionLambda(screen, 7)
                        p_.updateRememberedValue(onClick)
                    }
                    p_.invokeComposable { IconButton(
                        onClick as () -> Unit,
                        content = TermsOfSaleLambdas.buttonContent
                    ) }
                } else {
                    // Leaves the icon button as last composed.
                    p_.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val item = target as app.text.TextMenuItem
                val p_ = p1 as Composer
                // The change bits are only cast here, and a p2 that is not an Int throws.
                p2 as Int
                // The group wraps only the read of item.label, which becomes the return value.
                p_.startReplaceGroup(666084174)
                val label = item.label
                p_.endReplaceGroup()
                return label
            }
            3 -> {
                val classification = target as TextClassification
                val p_ = p1 as Composer
                p2 as Int
                // A null classification label yields an empty string instead of null.
                return classification.label?.toString().orEmpty()
            }
            4 -> {
                val action = target as RemoteAction
                val p_ = p1 as Composer
                p2 as Int
                return action.title.toString()
            }
            5 -> {
                val prefix = target as Context
                val p_ = p1 as Composer
                val Composer = p2 as Int

                if ((Composer and 3) != 2 || !p_.skipping) {
                    val resource = p_.composeValue { stringResource(R.string.website_apple_support_url) }
                    val resource2 = p_.composeValue { stringResource(R.string.click_here) }
                    // The group wraps building the text: the cancel-instructions string, a space,
                    // the link run in bold blue, then a period.
                    p_.startReplaceGroup(-1600752992)
                    val builder = AnnotatedString.Builder()
                    builder.append(p_.composeValue { stringResource(R.string.account_my_subscriptions_cancel_ios_content) })
                    builder.append(" ")
                    val styleIndex = builder.pushStyle(
                        SpanStyle(
                            color = Color.Blue, fontWeight = FontWeight.Bold
                        )
                    )
                    // pop runs in finally, so the bold blue style ends right after the link and
                    // before the period, even if appendLink throws.
                    try {
                        builder.appendLink(resource2, resource)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    builder.append(".")
                    val text = builder.toAnnotatedString()
                    p_.endReplaceGroup()

                    // Using or rather than || makes both changed calls run every pass, which keeps
                    // their slots aligned. The handler is rebuilt when either the text or the
                    // context changes.
                    val invalid = p_.changed(text) or p_.changedInstance(prefix)
                    var onClick = p_.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = LinkClickHandler(3, text, prefix)
                        p_.updateRememberedValue(onClick)
                    }
                    // ClickableText hands the tapped character offset to the handler.
                    p_.invokeComposable { ClickableText(text, onClick = onClick as (Int) -> Unit) }
                } else {
                    p_.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val activity = target as ArticleActivity
                // p1 and a possibly null p2 become arguments of the VideosMedia sent through the
                // activity's result launcher. A null p2 is replaced before use.
                val p_ = p1 as String
                val Composer = p2 as String?

                val resultString = Composer ?: ""

                (activity.resultLauncher as ActivityResultLauncher<Any?>).launch(
                    StartPlayerSettings(
                        VideosMedia(0, 0, resultString, "", p_),
                        true
                    )
                )
                return Unit
            }
            7 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int

                // Each delimiter is one character, so a hit becomes Pair(index, 1) and no hit
                // gives null. Example: delimiters ',' and ';' on "a;b" from 0 give Pair(1, 1).
                return sequence.indexOfAny(delimiters, startIndex, false).takeIf { it >= 0 }?.let { Pair(it, 1) }
            }
            8 -> {
                val list = target as List<*>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int

                // Finds the earliest position from startIndex where any listed string matches, or
                // null if none does. At a given position the first string in list order wins, not
                // the longest. Example: ["ab", "a"] on "xab" from 0 gives Pair(1, 2). A
                // single-string list uses indexOf directly.
                var match: Pair<Int, String>? = null
                if (list.size == 1) {
                    val single = list.single() as String
                    val index = sequence.indexOf(single, startIndex, false)
                    match = index.takeIf { it >= 0 }?.let { Pair(it, single) }
                } else {
                    // A negative start is treated as 0. The range runs to sequence.length
                    // inclusive, so that position is also tried. A start past the end gives an
                    // empty range and null.
                    var index = if (startIndex >= 0) startIndex else 0
                    val indices: IntProgression = IntRange(index, sequence.length)
                    val step = indices.step
                    val last = indices.last
                    if (sequence is String) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                val found = list.firstOrNull {
                                    val candidate = it as String
                                    candidate.regionMatches(0, sequence, index, candidate.length, false)
                                } as String?
                                if (found != null) {
                                    match = Pair(index, found)
                                    break
                                }
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            val found = list.firstOrNull {
                                val candidate = it as String
                                candidate.regionMatches(0, sequence, index, candidate.length, false)
                            } as String?
                            if (found != null) {
                                match = Pair(index, found)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                }

                // The matched string becomes its length, so this case returns the same Pair(Int,
                // Int) shape as case 7.
                return match?.let { Pair(it.first, it.second.length) }
            }
            9 -> {
                val favourite = target as Favorite?
                val p_ = p1 as Composer
                val Composer = p2 as Int

                if ((Composer and 3) != 2 || !p_.skipping) {
                    // A null favourite selects the off icon, and any Favorite selects the on icon.
                    val painter = p_.composeValue { painterResource(
                        if (favourite == null) R.drawable.ic_ue164_favourites_off else R.drawable.ic_ue163_favourites_on
                    ) }

                    p_.invokeComposable { Image(painter, "") }
                } else {
                    p_.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val content = target as @androidx.compose.runtime.Composable () -> Unit
                val p_ = p1 as Composer
                p2 as Int
                // Runs the wrapped content in this composer without consulting the change bits.
                p_.invokeComposable { content() }
                return Unit
            }
            11 -> {
                val producer = target as Function2<Any?, Any?, Any?>
                val mBlock = p1 as SaverScope
                // The producer builds the list to save from the SaverScope and p2.
                val items = producer.invoke(mBlock, p2) as List<*>

                // Every non-null item must pass canBeSaved, and the error names the index of the
                // first that fails. Null items are not checked.
                for (i in items.indices) {
                    val item = items[i]
                    if (item != null && !mBlock.canBeSaved(item)) {
                        throw IllegalArgumentException("item at index $i can't be saved: $item")
                    }
                }

                // An empty list saves as null; otherwise a new ArrayList copy is returned.
                return items.isNotEmpty().let { if (it) ArrayList(items) else null }
            }
            12 -> {
                val t5_ = target as SnackbarData
                val p_ = p1 as Composer
                val Composer = p2 as Int

                if ((Composer and 3) != 2 || !p_.skipping) {
                    p_.invokeComposable { Text(
                        t5_.visuals.message
                    ) }
                } else {
                    p_.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Offset>
                val change = p1 as PointerInputChange
                val offset = p2 as Offset

                // Marks the pointer change consumed and stores the offset in ref, so the captured
                // variable outside this lambda holds the latest value.
                change.consume()
                ref.element = offset
                return Unit
            }
            else -> {
                val requester = target as SnapshotStateObserver
                val nextToken = p1 as Set<*>
                val snapshot = p2 as androidx.compose.runtime.snapshots.Snapshot

                // The observer's apply-observer body: it merges nextToken into the observer's pending
                // changes (a Set, or a List of Sets) and, once drained, sends the notifications. Its
                // pending-change fields are the library's private state: notifyChanges is its public
                // form of the same merge-drain-send step.
                @Suppress("UNCHECKED_CAST")
                requester.notifyChanges(nextToken as Set<Any>, snapshot)
                return Unit
            }
        }
    }
}
