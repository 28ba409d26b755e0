package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OneShotSequence
implements ValueSequence {
    /**
     * Holds the wrapped sequence until the first iteration, after which it holds null.
     */
    public final AtomicReference source;

    public OneShotSequence(ValueSequence sequence) {
        this.source = new AtomicReference<ValueSequence>(sequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet makes only one caller get the sequence, even across threads; every later call
        // throws.
        ValueSequence sequence = (ValueSequence)this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        CoroutineErrors.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
