/*
 * Wraps an okio FileSystem and opens a file's source from a FilePath, handing it back as a
 * RawInput.
 */
package unnamed;

/* Stand-in: okio's FileSystem under the name ClosableFileSession opens its file through; its IOException
   passes undeclared, as from Coil's Kotlin. */
public final class FileSystemRef {
    public final okio.FileSystem fileSystem;

    public FileSystemRef(okio.FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /**
     * okio declares IOException here; rethrow passes the same exception on unchecked, so callers
     * need no throws clause and still receive the original.
     */
    public RawInput openSource(FilePath file) {
        try {
            return new RawInput(fileSystem.source(file.path));
        } catch (java.io.IOException e) {
            throw FileSystemRef.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
