/*
 * Holds the saved state of a coroutine that the owner's resume method runs. Each resumption stores
 * the result and re-enters resume with this object as its continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public long elapsedTime;
    public Action caller;
    public ValueRef dispatcher;
    public Object jsonObject;
    public int position;
    public final StateOwner owner;

    public ContinuationWrapper(StateOwner stateOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.jsonObject = obj;
        // Setting the sign bit marks this call as a resumption, which lets resume tell it apart
        // from a first call.
        this.position |= Integer.MIN_VALUE;
        return this.owner.resume(0L, null, this);
    }
}
