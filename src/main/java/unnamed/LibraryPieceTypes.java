/*
 * Minimal types that other parts of the program refer to. Where the real library offers the
 * member, the type forwards to it; where the library keeps it internal, the body throws
 * UnsupportedOperationException. Only ConstraintsUtils and the byte-array accumulator carry logic
 * of their own: filling default constraints from a mask and growing a buffer.
 */
package unnamed;

/*
 * Stand-in: the thinnest classes under the names that compiled library pieces
 * (ResumeContinuation, ResultPacking, ...) use and that no first-commit file or served package
 * holds under that name; each hands to the real library where it has the member.
 */

/* ResumeContinuation's saved node and iterator. */
class LinkedNode {}
class NodeIterator {}

/* ResultPacking: Compose's Constraints(...) with the defaults of the mask filled in. */
final class ConstraintsUtils {
    /**
     * Example: mask 10 (bits 2 and 8) with the arguments (5, 100, 7, 200) gives Constraints(5,
     * Integer.MAX_VALUE, 7, Integer.MAX_VALUE).
     */
    static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        // Each set bit of the mask takes Kotlin's default: 0 for a minimum, Constraints.Infinity for a maximum.
        return androidx.compose.ui.unit.ConstraintsKt.Constraints((defaultsMask & 1) != 0 ? 0 : minWidth, (defaultsMask & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
                (defaultsMask & 4) != 0 ? 0 : minHeight, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}

/* ContextElement: a coroutine context and its element and key (Kotlin's CoroutineContext, Element and Key under the names it implements; fold takes the operation first). */
interface CoroutineContextBase {}
interface ContextKey {}
interface CoroutineElement extends CoroutineContextBase {
    CoroutineContextBase get(ContextKey key);
    ContextKey getKey();
    CoroutineContextBase plus(CoroutineContextBase context);
    CoroutineElement minusKey(ContextKey key);
    Object fold(SuspendFunction2 operation, Object initial);
}
final class ElementKey implements ContextKey {
    /**
     * ElementKey does not override equals, so two keys match only when they are the same instance,
     * even if their kinds are equal.
     */
    final byte kind;

    ElementKey(byte kind) {
        this.kind = kind;
    }
}
class ElementDelegate {}

/* ThreadLocalScope (kotlinx's UndispatchedCoroutine) under shrunk names: its base ScopeCoroutine (gc3, the
   continuation in q), the coroutine context (d70: n reads an element by key, m adds one), the dispatcher type
   (f70), the undispatched marker (jt.q), ThreadContextKt (c93) and the result recovery (wk.T). kotlinx keeps
   these internal; bodies that need them throw. */
abstract class gc3 {
    /**
     * Only the continuation is kept; the context passed to the constructor is not stored.
     */
    final c60 q;

    gc3(c60 q, d70 context) {
        this.q = q;
    }

    abstract void o0();

    abstract void v(Object result);
}
interface d70 {
    Object n(Object key);

    d70 m(Object element);
}
abstract class f70 {}
final class jt {
    /**
     * A unique marker object, meaningful only when compared by identity.
     */
    static final Object q = new Object();
}
final class c93 {
    static final Object e0 = new Object();

    /**
     * Every method of c93 always throws, so any path that reaches one fails at run time; e0 is a
     * plain sentinel object.
     */
    static Object M(d70 context, Object countOrElement) {
        throw new UnsupportedOperationException("c93.M: kotlinx's updateThreadContext is internal");
    }

    static void G(d70 context, Object oldState) {
        throw new UnsupportedOperationException("c93.G: kotlinx's restoreThreadContext is internal");
    }

    static ThreadLocalScope N(c60 continuation, d70 context, Object oldValue) {
        throw new UnsupportedOperationException("c93.N: kotlinx's updateUndispatchedCompletion is internal");
    }
}
final class wk {
    /**
     * Always throws UnsupportedOperationException, whatever the state.
     */
    static Object T(Object state) {
        throw new UnsupportedOperationException("wk.T: kotlinx's result recovery is internal");
    }
}

/* ContinuationResumer (kotlinx's ResumeAwaitOnCompletion, a job node) under invented names: the node with
   its job's state, the continuation it resumes and a failed state with its cause (CompletedExceptionally).
   kotlinx keeps JobNode and its job's state internal. */
abstract class CompletionNode {
    interface JobHolder {
        Object getState();
    }

    /**
     * A plain mutable field that is null until it is assigned; getJob returns it as it is.
     */
    JobHolder job;

    abstract boolean handlesCancellation();

    abstract void onComplete(Throwable cause);

    JobHolder getJob() {
        return job;
    }
}
interface Resumable {
    void resume(Object result);
}
abstract class ResumableContinuation implements Resumable {}
class FailedState {
    /**
     * null until it is assigned.
     */
    Throwable cause;
}

/* ByteArrayValueSerializer (kotlinx.serialization's UByteArraySerializer) under invented names: its base
   (PrimitiveArraySerializer, internal to kotlinx), the descriptor, the encoder's inline elements, the
   unsigned byte array and its builder (UByteArrayBuilder). */
abstract class AbstractSerializer {
    /**
     * Fixed at construction and shared by every use of the serializer.
     */
    final ElementDescriptor descriptor;

    AbstractSerializer(ElementDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    abstract int getSize(Object value);

    abstract void deserializeInto(FieldReader reader, int index, Object builder);

    abstract Object toBuilder(Object value);

    abstract Object defaultValue();

    abstract void serialize(FieldWriter writer, Object value, int size);
}
interface ElementDescriptor extends InlineSource {}
final class ByteArrayTypes {
    /**
     * A single shared anonymous instance, so comparing descriptors by identity works.
     */
    static final ElementDescriptor DESCRIPTOR = new ElementDescriptor() {};
}
interface FieldWriter {
    interface Element {
        void writeByte(byte value);
    }

    Element field(ElementDescriptor descriptor, int index);
}
final class ByteArrayValue {
    final byte[] bytes;

    ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
final class ByteArrayAccumulator {
    /**
     * buffer must be assigned before ensureCapacity runs, or the length check throws
     * NullPointerException.
     */
    byte[] buffer;
    int position;

    void ensureCapacity(int requiredCapacity) {
        // Grows to at least double the old length: length 8 with 9 required gives max(9, 16) = 16.
        // An empty buffer doubles to 0, so it grows to exactly the required size.
        if (buffer.length < requiredCapacity) {
            buffer = java.util.Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }
}
final class ArrayBuilders {
    static void ensureSpace(ByteArrayAccumulator builder) {
        // Reserves room for exactly one more byte at position; position itself is not advanced.
        builder.ensureCapacity(builder.position + 1);
    }
}
