/*
 * Wraps an okio Path so FileSystemRef.openSource can open it.
 */
package unnamed;

/* Stand-in: okio's Path under the name ClosableFileSession holds it. */
public final class FilePath {
    public final okio.Path path;

    public FilePath(okio.Path path) {
        this.path = path;
    }
}
