/*
 * Holds two shared composable lambdas created once when the class loads, plus a helper that clamps
 * a scroll offset against viewport and content sizes.
 */
package app.ui.contextmenu;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.content.ScreenContentLambda;

public abstract class ContextMenuDefaults {
    public static final ComposableLambda hideLambda;
    public static final ComposableLambda showLambda;

    static {
        // Fixed keys keep each lambda's identity stable across compositions; false marks both as
        // untracked.
        showLambda =
                ComposableLambdaKt.composableLambdaInstance(
                        -1571120048,
                        false, new ContextMenuItemComposable());
        hideLambda =
                ComposableLambdaKt.composableLambdaInstance(
                        -1455401925,
                        false, new ScreenContentLambda(1));
    }

    public static final int clampScrollOffset(
            int viewportSize, int scrollOffset, int contentSize, boolean isReversed) {
        // Not reversed, viewport 100: content 300 and offset 40 give 60; content 200 and offset
        // 150 give 0; content 400 and offset 150 give 100. An offset at or past the content gives
        // 0 when reversed, otherwise content minus offset.
        if (scrollOffset >= contentSize) {
            return isReversed ? 0 : contentSize - scrollOffset;
        }
        if (!isReversed
                ? scrollOffset <= viewportSize
                : contentSize - scrollOffset > viewportSize) {
            if (!isReversed) {
                return viewportSize - scrollOffset;
            }
        } else {
            if (isReversed
                    ? scrollOffset > viewportSize
                    : contentSize - scrollOffset <= viewportSize) {
                return isReversed ? contentSize - scrollOffset : 0;
            }
            if (isReversed) {
                return viewportSize - scrollOffset;
            }
        }
        return viewportSize;
    }
}
