package app.dialog

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * What a basic dialog's body is drawn from: the caller's modifier (the dialog keeps it within its width bounds) and
 * the content drawn inside.
 */
class DialogSlots(@JvmField val modifier: Modifier, @JvmField val content: ComposableLambda)
