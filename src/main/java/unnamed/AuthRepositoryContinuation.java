/*
 * Holds the suspended state of an AuthRepository call: invokeSuspend saves the resumed value, sets
 * label's sign bit while keeping its lower bits, and re-enters owner.invokeGuarded with itself.
 */
package unnamed;

public final class AuthRepositoryContinuation extends ContinuationBase {

    public final AuthRepository owner;
    public Object result;
    public int label;

    public AuthRepositoryContinuation(AuthRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return owner.invokeGuarded(null, this);
    }
}
