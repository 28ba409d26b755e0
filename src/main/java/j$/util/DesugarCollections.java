/*
 * Stand-in: the desugaring library's DesugarCollections (com.android.tools:desugar_jdk_libs, not served
 * by Maven Central), which SessionStore's cue role calls; it hands to java.util.Collections.
 */
package j$.util;

import java.util.Collections;
import java.util.List;

/**
 * Gives a read-only list view under the j$.util name.
 */
public final class DesugarCollections {
    /**
     * Passes the call straight to java.util.Collections.unmodifiableList; writes through the view
     * throw UnsupportedOperationException.
     */
    public static <T> List<T> unmodifiableList(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }
}
