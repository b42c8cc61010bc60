/*
 * Holds suspended state for SwitchingFlowCollector.emit. When resumed it saves the result and
 * calls emit again, passing this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationP extends ContinuationImpl {
  public EmitContinuationP(SwitchingFlowCollector $switchingFlowCollector, Continuation $completion) {
    super($completion);
    this.this$0 = $switchingFlowCollector;
  }
  
  public Object result;
  
  public int label;
  
  public final SwitchingFlowCollector this$0;
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // ORing in Integer.MIN_VALUE flags the emit call below as a resumption, not a new emission.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
