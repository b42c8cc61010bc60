/*
 * Three shared Function2 singletons, told apart by class ids 0, 1 and 2 and used as composable
 * bodies. None of them draws anything. Each one jumps to the end of its group when the change
 * flags and the Composer allow a skip, and otherwise returns at once. All three branches run the
 * same steps and return Unit.INSTANCE.
 */
package app.home2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposableLambdas implements Function2 {
    public static final ComposableLambdas DefaultLambda;
    public static final ComposableLambdas SecondLambda;
    public static final ComposableLambdas ThirdLambda;
    /**
     * Fixed by the static initializer to 0, 1 or 2. The switch sends 2, and any other value, to
     * the default branch.
     */
    public final int $r8$classId;

    static {
        DefaultLambda = new ComposableLambdas(0);
        SecondLambda = new ComposableLambdas(1);
        ThirdLambda = new ComposableLambdas(2);
    }

    public ComposableLambdas(final int $r8$classId) {
        this.$r8$classId = $r8$classId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$r8$classId) {
            case 0: {
                final Composer composer = (Composer) o;
                // A skip happens only when the low two bits of the flag int equal 2 and the
                // Composer is skipping. For example, flags 6 give 6 & 3 = 2 and can skip, while
                // flags 5 give 1 and return without skipping.
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer3 = (Composer) o;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
