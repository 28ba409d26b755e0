/*
 * Holds a transformer's emit state across suspensions: the label, the resumed result and the saved
 * reference, value and collector all live on the frame. Resuming calls emit again with this frame
 * so that it can continue from where it stopped. The four subclasses add nothing beyond their
 * type.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/* Stand-in: the frames of FlowTransformer's compiled emit (not in the first commit): each keeps what emit needs across a suspension and resumes it. */
public class FlowTransformerFrames extends ContinuationBase {
    public final FlowTransformer owner;
    public int label;
    public Object result;
    public ObjectHolder savedRef;
    public Object savedValue;
    public kotlinx.coroutines.flow.FlowCollector savedCollector;

    FlowTransformerFrames(FlowTransformer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resumption. emit receives this frame instead
        // of a fresh continuation and reads label and the saved fields from it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

final class ScanContinuation extends FlowTransformerFrames {
    ScanContinuation(FlowTransformer owner, Continuation continuation) {
        super(owner, continuation);
    }
}

final class FoldContinuation extends FlowTransformerFrames {
    FoldContinuation(FlowTransformer owner, Continuation continuation) {
        super(owner, continuation);
    }
}

final class DropWhileContinuation extends FlowTransformerFrames {
    DropWhileContinuation(FlowTransformer owner, Continuation continuation) {
        super(owner, continuation);
    }
}

final class QueryContinuation extends FlowTransformerFrames {
    QueryContinuation(FlowTransformer owner, Continuation continuation) {
        super(owner, continuation);
    }
}
