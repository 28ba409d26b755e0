/*
 * Continuation for the suspending Backups.restore call. invokeSuspend stores the resumed result,
 * sets the top bit of label, and re-enters restore with this same continuation.
 */
package unnamed;

import java.util.List;

public final class SuspendingCall extends ContinuationBase {
    public int label;
    public final Backups owner;
    public Object result;
    public long offset;
    public DispatcherHolder target;
    public List items;

    public SuspendingCall(Backups backups, ContinuationBase completion) {
        super(completion);
        owner = backups;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments are passed on every resume.
        return this.owner.restore(null, 0L, this);
    }
}
