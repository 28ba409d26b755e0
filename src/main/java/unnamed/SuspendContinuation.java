/*
 * Holds the resume state for owner.fetchShopPackages. On resume it stores the result, sets the top
 * bit of label and calls fetchShopPackages again with itself, returning whatever that call
 * returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final LiveTvRepository owner;
    public StateHolder holder;


    public SuspendContinuation(LiveTvRepository loadMoreCategory, ContinuationBase $completion) {
        super($completion);
        owner = loadMoreCategory;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE keeps the lower bits, so label 2 becomes 0x80000002.
        label |= (int) Integer.MIN_VALUE;
        return owner.fetchShopPackages(this);
    }

}
