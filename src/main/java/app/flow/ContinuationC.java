/*
 * Holds suspended state for UserAccountInteractor.createAccount. When resumed it records the
 * result and re-enters createAccount, passing itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC extends ContinuationImpl {
  public ContinuationC(UserAccountInteractor $userAccountInteractor, ContinuationImpl $completion) {
    super($completion);
    this.this$0 = $userAccountInteractor;
  }
  
  public Object result;
  
  public int label;
  
  public final UserAccountInteractor this$0;
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // ORing in Integer.MIN_VALUE tells the re-entered createAccount that this is a resumption, not
    // a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.createAccount(null, this);
  }
}
