/*
 * Suspend lambda of four arguments that returns true only when the first Boolean is true, the
 * second is false and the third argument is at least 3. invoke unboxes the values and binds them
 * to a new instance tied to the continuation passed fourth. It then evaluates invokeSuspend at
 * once, which never suspends.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class TripleConditionLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public int count;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean)obj).booleanValue();
        boolean booleanValue2 = ((Boolean)obj2).booleanValue();
        // Accepts any Number and truncates it with intValue, so 2.9 becomes 2 and fails the
        // threshold.
        int intValue = ((Number)obj3).intValue();
        TripleConditionLambda suspendLambda = new TripleConditionLambda(4, (Continuation)obj4);
        suspendLambda.first = booleanValue;
        suspendLambda.second = booleanValue2;
        suspendLambda.count = intValue;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean first = this.first;
        boolean second = this.second;
        int count = this.count;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example true, false, 3 gives true, while true, false, 2 and true, true, 5 both give
        // false.
        return first && !second && count >= 3;
    }
    public TripleConditionLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
