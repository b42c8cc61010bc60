/*
 * Keeps a suspended FlingCalculator.fling call's two saved long values, its result and its label.
 * Resuming sets the label's sign bit and re-enters fling with this object.
 */
package app.map.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final FlingCalculator this$0;

    public LoadContinuation(FlingCalculator flingCalculator, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = flingCalculator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fling(0L, 0L, this);
    }
}
