/*
 * Holds an Owner and a delegate slot that starts out null.
 */
package unnamed;

public final class OwnerHolder
implements DelegateHolder {
    public Delegate delegate;
    public final Owner owner;

    public OwnerHolder(Owner owner) {
        this.owner = owner;
        Delegate.INSTANCE.getClass();
    }
}
