/*
 * Holds suspended state for UserAccountInteractor.updateBoat. Resumption stores the result and
 * calls updateBoat with two nulls and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
  public ContinuationD(UserAccountInteractor $userAccountInteractor, ContinuationImpl $completion) {
    super($completion);
    this.this$0 = $userAccountInteractor;
  }
  
  public Object result;
  
  public int label;
  
  public final UserAccountInteractor this$0;
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit on label flags the updateBoat call below as a resumption rather than a new
    // call.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.updateBoat(null, null, this);
  }
}
