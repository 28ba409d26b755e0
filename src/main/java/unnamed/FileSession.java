/*
 * An image source that can be closed without a checked exception and that gives out what a caller
 * needs to open and read its file.
 */
package unnamed;

/* Stand-in: Coil's ImageSource (sealed in Coil 2.7, so not extendable) as ClosableFileSession implements it. */
public interface FileSession extends AutoCloseable {
    @Override
    void close();

    FileSystemRef getFileSystem();

    MathFunctions getMetadata();

    FilePath getPath();

    BufferedInput getSource();
}
