/*
 * Wraps a Sequence so it can be iterated only once. iterator() atomically takes the held sequence
 * and leaves null behind, so any later call, even from another thread, gets an illegal-state
 * error.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import java.util.concurrent.atomic.AtomicReference;

public final class OneShotSequence
implements Sequence {
    public final AtomicReference source;

    public OneShotSequence(Sequence sequence) {
        this.source = new AtomicReference<Sequence>(sequence);
    }

    @Override
    public final Iterator iterator() {
        Sequence sequence = (Sequence)this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        ErrorHelper.illegalState("This sequence can be consumed only once.");
        return null;
    }
}
