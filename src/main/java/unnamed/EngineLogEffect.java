/*
 * An effect that resets the log state to an empty string every time it is invoked and then returns
 * Unit. The cast requires log to be a MutableState2.
 */
package unnamed;

/** The engine info's log effect (TvScreensKt.showEngineInfo): libmpv's log lines; no libmpv runs here, so its log stays empty. */
public final class EngineLogEffect implements SuspendFunction2 {
    public final ReadableState engine;
    public final ReadableState log;
    public final byte kind;

    public EngineLogEffect(ReadableState engine, ReadableState log, Object completion, byte kind) {
        this.engine = engine;
        this.log = log;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((MutableState2) log).setValue("");
        return UnitObject.UNIT;
    }
}
