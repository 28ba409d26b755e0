/*
 * Orders files newest first by lastModified, the same way for every kind.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders the files of a listing; kind 9: crash reports, newest first. */
public final class OrderComparator implements Comparator<File> {
    public final byte kind;

    public OrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        // The arguments are swapped for descending order; e.g. a at 2000 and b at 1000 give -1, so
        // a comes first.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
