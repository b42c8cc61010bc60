/*
 * Runs a suspend block and stores what it returns in state, whether the block finishes at once or
 * only after it resumes. Progress lives in a SuspendContinuation frame: label 0 starts the block,
 * label 1 takes the resumed result.
 */
package app.coroutine2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds the value of the last suspend block it executed. Its one caller is the frame
 * SuspendContinuation, which re-enters execute when the block resumes it.
 */
public final class StateHolder {
    public Object state;

    public final Object execute(Function1<? super Continuation<Object>, Object> block, Continuation<Object> completion) {
        SuspendContinuation frame;
        // A frame with the sign bit of labelBits set is being resumed, so the bit is cleared and
        // that frame is reused with its label and result.
        if (completion instanceof SuspendContinuation
                && (((SuspendContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) completion;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, completion);
        }
        Object result = frame.result;
        switch (frame.labelBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.labelBits = 1;
                result = block.invoke(frame);
                // On suspension the marker goes back to the caller, and state keeps its old value
                // until the resumed call reaches label 1.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state = result;
        return result;
    }
}
