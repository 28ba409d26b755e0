/*
 * Completion node that, once its job finishes, resumes the stored continuation with the job's
 * outcome and does not react to cancellation.
 */
package unnamed;

public final class ContinuationResumer extends CompletionNode {
    public final ResumableContinuation continuation;

    public ContinuationResumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override // unnamed.CompletionNode
    public final boolean handlesCancellation() {
        return false;
    }

    @Override // unnamed.CompletionNode
    public final void onComplete(Throwable cause) {
        Object state = getJob().getState();
        boolean failed = state instanceof FailedState;
        Resumable target = this.continuation;
        // A failed state resumes with a value made from its cause; any other state is unwrapped
        // first.
        if (failed) {
            target.resume(oq1.k(((FailedState) state).cause));
        } else {
            target.resume(KeyEvents.unwrapState(state));
        }
    }
}
