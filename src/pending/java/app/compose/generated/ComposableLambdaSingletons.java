package app.compose.generated;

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
                m1.p_2 composer = (m1.p_2) obj;
                // The & 3 keeps the low two bits of the second argument, for example 6 & 3 = 2.
                // Only the value 2 together with composer.A() returning true leads to R(); values
                // 0, 1 and 3 do nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                }
                break;
            }
            case 1: {
                m1.p_2 composer2 = (m1.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.R();
                }
                break;
            }
            case 2: {
                m1.p_2 composer3 = (m1.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.R();
                }
                break;
            }
            case 3: {
                m1.p_2 composer4 = (m1.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.R();
                }
                break;
            }
            default: {
                m1.p_2 composer5 = (m1.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.A()) {
                    composer5.R();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
