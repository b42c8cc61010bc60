/*
 * Holds a single shared, untracked composable lambda whose body is TidesNavigateButton.instance.
 */
package app.defaults;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultsHolder {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(33642831, false, TidesNavigateButton.instance);
}
