/*
 * Continuation for PathTracker.track: on resume it stores the result, sets the sign bit of label
 * to mark re-entry, and calls track again with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
	public final PathTracker owner;
	public Object result;
	public int label;

	public ResumeContinuation2(PathTracker tracker, ContinuationBase continuationBase) {
		super(continuationBase);
		this.owner = tracker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.track(null, null, this);
	}
}
