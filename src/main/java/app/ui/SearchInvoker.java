/*
 * Re-runs SearchActivity.spotButton with a fixed set of arguments when Compose invokes it as a
 * Function2 with a Composer and an Integer, and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import com.zenvitix.marine.androidapp.activities.SearchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchInvoker implements Function2 {
    public final SearchActivity activity;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 action;
    public final int iconRes;
    public final androidx.compose.ui.layout.ContentScale weight;
    public final int labelRes;
    public final androidx.compose.ui.graphics.Color style;
    public final String text;
    public final long color;
    public final long backgroundColor;
    /**
     * The changed bits the call was first made with; invoke reuses them instead of the Integer it
     * receives.
     */
    public final int changed;

    public SearchInvoker(SearchActivity activity, androidx.compose.ui.Modifier modifier, Function0 action, int iconRes, androidx.compose.ui.layout.ContentScale weight, int labelRes, androidx.compose.ui.graphics.Color style, String text, long color, long backgroundColor, int changed) {
        this.activity = activity;
        this.modifier = modifier;
        this.action = action;
        this.iconRes = iconRes;
        this.weight = weight;
        this.labelRes = labelRes;
        this.style = style;
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer, or a second argument that is not an Integer,
        // throws ClassCastException. A null second argument throws NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int stability = SearchActivity.STABILITY;
        // OR-ing in 1 sets the lowest bit before the update: changed 6 becomes 7, while 7 stays 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order mirrors the constructor, with the composer and the updated flags
        // appended last.
        activity.spotButton(modifier, this.action, iconRes, weight, labelRes, style, text, color, this.backgroundColor, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
