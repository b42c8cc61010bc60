/*
 * Holds suspended state for UserReferenceRepositoryImpl.getUsersReference. On resumption it stores
 * the result and calls getUsersReference again, with itself as the only argument.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReferenceContinuationW extends ContinuationImpl {
  public ReferenceContinuationW(UserReferenceRepositoryImpl $userReferenceRepositoryImpl, Continuation $completion) {
    super($completion);
    this.this$0 = $userReferenceRepositoryImpl;
  }
  
  public Object result;
  
  public int label;
  
  public final UserReferenceRepositoryImpl this$0;
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit marks the re-entry as a resumption of this object rather than a fresh
    // call.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getUsersReference(this);
  }
}
