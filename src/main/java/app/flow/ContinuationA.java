/*
 * Holds suspended state for UserAccountInteractor.login. Resuming it stores the incoming result
 * and calls login again, passing this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {
    public ContinuationA(UserAccountInteractor $userAccountInteractor, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $userAccountInteractor;
    }
    
    public Object result;
    
    public int label;
    
    public final UserAccountInteractor this$0;
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the re-entry into login as a resumption of this object rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, this);
    }
}
