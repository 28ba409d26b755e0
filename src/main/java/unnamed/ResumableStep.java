/*
 * Holds the saved state of a suspended call to SuspendSteps.execute: a label, nine slots for saved
 * values and the last result. invokeSuspend stores the result, sets the sign bit of label and
 * re-enters execute with null arguments and this frame.
 */
package unnamed;

public final class ResumableStep extends ContinuationBase {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Action2 L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 keeps the lower bits of label intact; for example, label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return SuspendSteps.execute(null, null, null, null, null, this);
    }

    public ResumableStep(CoroutineFrame completion) {
        super(completion);
    }
}
