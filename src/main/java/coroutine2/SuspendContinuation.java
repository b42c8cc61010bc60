/*
 * Carries the suspended state of ArticleLoader.loadArticle: label and result hold resume data, and
 * invokeSuspend stores the result, sets the sign bit of suspendFlags, then calls loadArticle again
 * with 0 and itself.
 */
package coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public final ArticleLoader owner;
    public int label;
    public Object result;
    public int suspendFlags;
    
    public SuspendContinuation(final ArticleLoader owner, final ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadArticle(0, this);
    }
}
