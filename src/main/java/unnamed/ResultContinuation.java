/*
 * Continuation for FileUtils.process: on resume it keeps the result, marks itself and calls
 * process again with only itself, so the call continues from the state saved here.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public ResolveState source;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed before re-entering the suspending call
        this.stateFlags |= Integer.MIN_VALUE;
        return FileUtils.process(null, null, this);
    }

    public ResultContinuation(ChannelWriter channelWriter) {
        super(channelWriter);
    }
}
