/*
 * Holds suspended state for UserAccountInteractor.loginAndSync, including a UserContent value in a
 * public field. Resuming stores the result and calls loginAndSync with two nulls and itself.
 */
package app.flow;

import com.zenvitix.marine.data.network.models.users.account.UserContent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
  public ContinuationF(UserAccountInteractor $userAccountInteractor, ContinuationImpl $completion) {
    super($completion);
    this.this$0 = $userAccountInteractor;
  }
  
  public Object result;
  
  public int label;
  
  public UserContent L$0;
  
  public final UserAccountInteractor this$0;
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit on label flags the loginAndSync call below as a resumption, not a new call.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loginAndSync(null, null, this);
  }
}
