/*
 * Wraps one of two kinds of composable content behind a single Function3, chosen by the
 * constructor through mode. In mode 0, invoke reads its arguments as an item scope, a composer and
 * change flags, and forwards them with the stored index to a ComposableLambda. In mode 1, it reads
 * them as a modifier, a composer and flags, and draws an icon-and-label row. Both paths skip their
 * body when the flags and the composer report no change.
 */
package app.data.dao

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.invokeComposable
import app.theme.AppTheme

    class ContentLambda
        private constructor(val mode: Int, val index: Int, val content: Any?) : Function3<Any?, Any?, Any?, Any?> {

        // The text form takes the index first and sets mode 1, where index is read as a drawable
        // resource id; the lambda form takes the lambda first and sets mode 0.
        constructor(index: Int, text: String) : this(1, index, text)
        constructor(content: ComposableLambda, index: Int) : this(0, index, content)

        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            when (mode) {
                0 -> {
                    val lambda = content as ComposableLambda
                    val item = p1 as LazyItemScope
                    val composer = p2 as Composer
                    var block = p3 as Int
                    // When bits 1 and 2 (mask 6) are both clear, the first argument's state is
                    // unknown, so it is compared now and recorded as 4 if changed or 2 if the
                    // same.
                    if ((block and 6) == 0) block = block or if (composer.changed(item)) 4 else 2
                    // The body is skipped only when the flags masked with 19 equal exactly 18 and
                    // the composer is skipping. For example, flags 4 give 4, which is not 18, so
                    // the lambda runs and receives 4 and 14 = 4, which keeps only bits 1 to 3.
                    if ((block and 19) != 18 || !composer.skipping) lambda.invoke(item, index, composer, block and 14)
                    else composer.skipToGroupEnd()
                }

                else -> {
                    val text = content as String
                    val modifier = p1 as Modifier
                    val composer = p2 as Composer
                    var block = p3 as Int
                    if ((block and 6) == 0) block = block or if (composer.changed(modifier)) 4 else 2
                    if ((block and 19) != 18 || !composer.skipping) {
                        val vertical = Alignment.CenterVertically
                        // The row (its measure policy, locals, key hash and modifier set on a new or
                        // reused node) runs on this composer.
                        composer.invokeComposable {
                            Row(modifier, Arrangement.Start, vertical) {
                                val base = Modifier
                                val iconModifier = base.size(24.dp)
                                // Here index is the drawable resource, and the empty description
                                // gives the icon no accessibility label.
                                Image(painterResource(index), "", iconModifier, Alignment.Center)
                                Spacer(base.width(5.dp))
                                Text(text, color = AppTheme.colors.textColor, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                                        lineHeight = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                            }
                        }
                    }
                    else composer.skipToGroupEnd()
                }
            }
            // Both modes return Unit, whatever the wrapped lambda produced.
            return Unit
        }

    }
