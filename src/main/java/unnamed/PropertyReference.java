/*
 * A zero-argument property reference over a fixed receiver. Kind 1 returns the receiver's simple
 * class name. Every other kind treats the receiver as a readable state and returns its current
 * value. invoke and get give the same result.
 */
package unnamed;

public final class PropertyReference extends kotlin.jvm.internal.PropertyReference0 {
    public final byte kind;

    public PropertyReference(Object obj, Class cls, String str, String str2, int i, byte b) {
        super(obj, cls, str, str2, i);
        this.kind = b;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.receiver;
        switch (b) {
            case 0:
                return ((ReadableState) obj).getValue();
            case 1:
                return obj.getClass().getSimpleName();
            case 2:
                return ((ReadableState) obj).getValue();
            default:
                return ((ReadableState) obj).getValue();
        }
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        // The object is passed to Reflection.property0 and then returned as its own reflected
        // callable.
        kotlin.jvm.internal.Reflection.property0(this);
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
