/*
 * Suspend lambda of three arguments that combines two Booleans with logical AND. Each invoke
 * unboxes the first two arguments and builds a fresh instance bound to the continuation passed
 * third. It stores the flags on that instance and runs invokeSuspend at once, which never
 * suspends.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanAndLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // Using a new instance for each call keeps the flags of separate invocations apart.
        BooleanAndLambda suspendLambda = new BooleanAndLambda(3, (Continuation) obj3);
        suspendLambda.first = booleanValue;
        suspendLambda.second = booleanValue2;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean first = this.first;
        boolean second = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any result is computed.
        ResultKt.throwOnFailure(obj);
        // Returns a boxed Boolean; for example true and false gives false.
        return first && second;
    }
    public BooleanAndLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
