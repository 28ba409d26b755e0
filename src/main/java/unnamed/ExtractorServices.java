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
            iterator = Arrays.asList(new ExtractorService[]{new DefaultExtractorService()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        IteratorSequence sequence = new IteratorSequence(iterator, (byte) 1);
        // The once-only wrapper makes a second iteration fail instead of silently coming up empty.
        extractors = Sequences.toList(new ConstrainedOnceSequence(sequence));
    }
}
