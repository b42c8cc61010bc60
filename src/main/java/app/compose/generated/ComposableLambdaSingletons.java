package app.compose.generated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Five shared instances that differ only in variant. Every branch runs the same check and returns
 * Unit.INSTANCE.
 */
public final class ComposableLambdaSingletons implements Function2 {

    public static final ComposableLambdaSingletons lambdaFour = new ComposableLambdaSingletons(4);

    public static final ComposableLambdaSingletons lambdaOne = new ComposableLambdaSingletons(1);

    public static final ComposableLambdaSingletons lambdaThree = new ComposableLambdaSingletons(3);

    public static final ComposableLambdaSingletons lambdaTwo = new ComposableLambdaSingletons(2);

    public static final ComposableLambdaSingletons lambdaZero = new ComposableLambdaSingletons(0);

    public final int variant;

    public ComposableLambdaSingletons(int variant) {
        this.variant = variant;
    }

    // Every variant only skips to the end of its group when recomposition may be skipped.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A variant outside 0 to 3 takes the default branch, which behaves exactly like the
        // numbered cases.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The & 3 keeps the low two bits of the second argument, for example 6 & 3 = 2.
                // Only the value 2 together with composer.getSkipping() returning true leads to R(); values
                // 0, 1 and 3 do nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
