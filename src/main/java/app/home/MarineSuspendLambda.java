/*
 * One suspend-lambda class serves four short coroutine bodies, chosen by kind. Kind 0 sets the
 * visibility of a HomeViewModel dialog. Kind 1 dismisses a TooltipState when its Boolean argument
 * is false. Kind 2 clears a MapParameterState animating flag when flag is true. Any other kind
 * enables or disables the WorkManager RescheduleReceiver component. invoke calls create to get a
 * fresh instance bound to the given continuation and runs its invokeSuspend at once. No body
 * suspends, so each returns Unit.
 */
package app.home;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import androidx.compose.material3.TooltipState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import app.map.fallback.MapParameterState;

public final class MarineSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * kind picks the branch in create, invoke and invokeSuspend. captured holds the one object
     * that branch acts on, cast to the type that kind expects.
     */
    public final int kind;
    public final Object captured;
    /**
     * For kinds 0 and 2 the flag is fixed when the lambda is built. For other kinds create copies
     * it from the lambda's Boolean argument.
     */
    public boolean flag;

    public MarineSuspendLambda(int kind, Continuation completion, Object captured) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Kind 0 constructor; z is the dialog visibility to set.
     */
    public MarineSuspendLambda(HomeViewModel viewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.captured = viewModel;
        this.flag = z;
    }

    /**
     * Kind 2 constructor; z decides whether the animating flag is cleared.
     */
    public MarineSuspendLambda(boolean z, MapParameterState mapParameterState, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.flag = z;
        this.captured = mapParameterState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance for each call so separate invocations share no state. It carries
        // over the prototype's captured object and, for kinds 0 and 2, its flag.
        switch (this.kind) {
            case 0: return new MarineSuspendLambda((HomeViewModel) this.captured, this.flag, continuation);
            case 1: {
                MarineSuspendLambda lambda = new MarineSuspendLambda(1, continuation, (TooltipState) this.captured);
                // Kind 1 takes its flag from the first argument, not from the prototype.
                lambda.flag = ((Boolean) obj).booleanValue();
                return lambda;
            }
            case 2: return new MarineSuspendLambda(this.flag, (MapParameterState) this.captured, continuation);
            default: {
                MarineSuspendLambda suspendLambda = new MarineSuspendLambda(3, continuation, (Context) this.captured);
                suspendLambda.flag = ((Boolean) obj).booleanValue();
                return suspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // For kinds 0 and 2 the first argument is a CoroutineScope that is only passed along.
            // For the other kinds it is the Boolean that sets flag.
            case 0: return ((MarineSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((MarineSuspendLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((MarineSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default: return ((MarineSuspendLambda) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried by the resumed value before the dialog state is
                // touched.
                ResultKt.throwOnFailure(obj);
                ((HomeViewModel) this.captured).getDialogVisible().setValue(this.flag);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The tooltip is dismissed only on false; true leaves it as it is.
                if (!this.flag) {
                    ((TooltipState) this.captured).dismiss();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // When flag is false the animating state is left unchanged.
                if (this.flag) {
                    ((MapParameterState) this.captured).isAnimating().setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Enables the receiver when flag is true and disables it when flag is false.
                PackageManagerHelper.setComponentEnabled((Context) this.captured, RescheduleReceiver.class, this.flag);
                return Unit.INSTANCE;
        }
    }
}
