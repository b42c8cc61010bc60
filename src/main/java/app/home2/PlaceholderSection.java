/*
 * A stateless composable function object for an empty section; each call may let Compose skip its
 * group, and it draws nothing.
 */
package app.home2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/** An empty section of the comparator screens ({@link ComposableHolderA}): it draws nothing. */
public final class PlaceholderSection implements Function2 {

    /**
     * One shared instance serves every use, since the object holds no state.
     */
    public static final PlaceholderSection INSTANCE = new PlaceholderSection();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // A changed value whose low two bits are 2 means the caller reports nothing changed, so
        // Compose may skip the group while it is skipping.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
