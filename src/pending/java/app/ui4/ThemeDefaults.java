/*
 * Static composition defaults: defaultSpec and defaultShape wrap SpecDefaultFactory and
 * ShapeDefaultFactory, and defaultProvider is a CompositionLocal whose default comes from
 * DefaultsLambda kind 0.
 */
package app.ui4;

import core.Laziness;
import interaction.InteractionLambda;
import locals.AlignmentValue;
import locals.DynamicLocal;
import androidx.compose.runtime.CompositionLocal;

public abstract class ThemeDefaults {

    public static final DynamicLocal defaultSpec = new DynamicLocal(SpecDefaultFactory.INSTANCE);

    public static final AlignmentValue defaultShape = new AlignmentValue(ShapeDefaultFactory.INSTANCE);

    public static final CompositionLocal defaultProvider;

    static {
        Laziness.lazy(new InteractionLambda(29));
        DefaultsLambda defaultsLambda = new DefaultsLambda(0);

        // Built like DecoratedContent.defaultProvider, but with DefaultsLambda kind 0 instead of
        // 2.
        defaultProvider = new CompositionLocal(defaultsLambda);
    }
}
