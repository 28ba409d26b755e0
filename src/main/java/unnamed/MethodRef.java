/*
 * Wraps a receiver and a method name so that a click can call that method. Each invoke looks the
 * method up again by reflection on the receiver's runtime class.
 */
package unnamed;

/** A bound reference to one of the view model's functions without arguments (Kotlin's FunctionReference), called by name on a click. */
public final class MethodRef implements ClickAction {
    public final Object receiver;
    public final String name;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public Object invoke() {
        try {
            // getMethod finds only public methods, inherited ones included. A void method yields
            // null.
            return receiver.getClass().getMethod(name).invoke(receiver);
        } catch (ReflectiveOperationException e) {
            // A failed lookup or access, or an exception thrown inside the method, comes out
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
