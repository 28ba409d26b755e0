/*
 * Continuation for a suspending call in ChannelSource. invokeSuspend records the resumed result,
 * sets label's sign bit while keeping its lower bits, and re-enters owner.process with null
 * arguments and itself as the saved state.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ChannelSource owner;
    public LinkedNode currentNode;
    public NodeIterator iterator;

    public ResumeContinuation(ChannelSource channelSource, ContinuationBase continuation) {
        super(continuation);
        this.owner = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
