/*
 * A composable body that calls ElevationContent.Content inside a replace group with the captured
 * content, title, action, text style and two colours, unless Compose can skip it.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

public final class ContentWithElevation implements Function2 {

    public final Function2 title;
    public final ComposableLambda content;
    public final Function2 action;
    public final TextStyle textStyle;
    public final long containerColor;
    public final long contentColor;

    public ContentWithElevation(Function2 function2, ComposableLambda composableLambda, Function2 function22, TextStyle textStyle, long j, long j2) {
        this.title = function2;
        this.content = composableLambda;
        this.action = function22;
        this.textStyle = textStyle;
        this.containerColor = j;
        this.contentColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A value of 2 in bits 0-1 of the incoming changed int means nothing changed, and only
        // then, with the composer skipping, does the body fall through to skipToGroupEnd.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.startReplaceGroup(-168976609);
            long contentColor = this.contentColor;
            // content is passed before title, and changed 0 leaves the callee to compare every
            // argument itself.
            ElevationContent.Content(this.content, this.title, this.action, this.textStyle, this.containerColor, contentColor, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
