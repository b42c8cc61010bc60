/*
 * Holds suspended state for UserReferenceRepositoryImpl.emitReferences, carrying one Map and six
 * Lists in public fields. Resuming stores the result and re-enters emitReferences with eight nulls
 * and this object.
 */
package app.flow;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationX extends ContinuationImpl {
  public ContinuationX(UserReferenceRepositoryImpl $userReferenceRepositoryImpl, ContinuationImpl $completion) {
    super($completion);
    this.this$0 = $userReferenceRepositoryImpl;
  }
  
  public Object result;
  
  public int label;
  
  /**
   * These seven fields are public and mutable, so any code holding this object can read or replace
   * them while it is suspended.
   */
  public List L$0;
  
  public Map L$1;
  
  public List L$2;
  
  public List L$3;
  
  public List L$4;
  
  public List L$5;
  
  public List L$6;
  
  public final UserReferenceRepositoryImpl this$0;
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit on label flags the re-entry as a resumption rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emitReferences(null, null, null, null, null, null, null, null, this);
  }
}
