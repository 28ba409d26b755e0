/*
 * When executed, it unlinks itself and adds itself to the pending collection of the ViewState that
 * owns its action.
 */
package unnamed;

public final class PendingEnqueue extends BaseRequest {
    public TaggedAction action;

    @Override
    public final void execute() {
        ViewState v = (ViewState) action.owner;
        unlink();
        v.pending.add(this);
    }
}
