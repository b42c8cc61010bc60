/*
 * Resume frame for ListLoader.fetchList: it stores the resumed result, sets the sign bit of label
 * so fetchList sees a resuming call, and re-enters fetchList with this frame.
 */
package account.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountCollectContinuation extends ContinuationImpl {
    public final ListLoader loader;
    public int label;
    public Object result;

    public AccountCollectContinuation(ListLoader listLoader, ContinuationImpl completion) {
        super(completion);
        this.loader = listLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchList(null, this);
    }
}
