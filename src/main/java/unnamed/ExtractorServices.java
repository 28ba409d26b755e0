/*
 * At class load, puts a single Android coroutine exception pre-handler into the extractors list by
 * iterating a one-element array. A failure while building the iterator becomes a
 * ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ExtractorServices {
    public static final List extractors;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        // Throws NullPointerException if the iterator is null.
        iterator.getClass();
        kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.asSequence(iterator);
        // constrainOnce limits the sequence to a single pass, which toList uses up at once.
        extractors = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.constrainOnce(sequence));
    }
}
