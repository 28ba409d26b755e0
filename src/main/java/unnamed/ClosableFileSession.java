/*
 * Gives access to one file path on a file system, opening a buffered reader on it only on first
 * demand and reusing it after that. One lock guards both the closed flag and the cached reader.
 * Once close has run, getPath and getSource throw IllegalStateException, and close releases the
 * reader and the extra closeable together. No metadata is provided: getMetadata returns null.
 */
package unnamed;

public final class ClosableFileSession implements FileSession {
    /**
     * Only close sets this, and nothing resets it, so a closed session cannot be opened again.
     */
    public boolean closed;
    public final AutoCloseable closeable;
    public final FileSystemRef fileSystem;
    public final Object lock = new Object();
    public final FilePath path;
    public final String scheme;
    public BufferedFileSource source;

    public ClosableFileSession(FilePath path, FileSystemRef fileSystem, String str, AutoCloseable autoCloseable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.scheme = str;
        this.closeable = autoCloseable;
    }

    @Override
    public final void close() {
        // Because close holds the lock, a concurrent getSource either finishes creating its reader
        // first, and that reader is then closed below, or it sees the flag and throws.
        synchronized (this.lock) {
            this.closed = true;
            BufferedFileSource bufferedFileSource = this.source;
            if (bufferedFileSource != null) {
                // Checked exceptions from closing the reader are swallowed, so the closeable below
                // still gets closed. Runtime exceptions propagate to the caller.
                try {
                    bufferedFileSource.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception unused) {
                }
            }
            // The closeable may be null when the session was built without one.
            AutoCloseable autoCloseable = this.closeable;
            if (autoCloseable != null) {
                try {
                    HashUtils.closeQuietly(autoCloseable);
                } catch (RuntimeException e2) {
                    throw e2;
                } catch (Exception unused2) {
                }
            }
        }
    }

    @Override
    public final FileSystemRef getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final MathFunctions getMetadata() {
        return null;
    }

    @Override
    public final FilePath getPath() {
        FilePath path;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            path = this.path;
        }
        return path;
    }

    @Override
    public final BufferedInput getSource() {
        BufferedFileSource bufferedFileSource;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            BufferedFileSource bufferedFileSource2 = this.source;
            // The reader is created lazily on the first call and cached. Later calls return the
            // same instance, so all callers share its read position.
            if (bufferedFileSource2 == null) {
                RawInput rawInput = this.fileSystem.openSource(this.path);
                // getClass() acts as a null check here: if openSource returned null, it fails with
                // NullPointerException before the reader is wrapped.
                rawInput.getClass();
                BufferedFileSource bufferedFileSource3 = new BufferedFileSource(rawInput);
                this.source = bufferedFileSource3;
                bufferedFileSource2 = bufferedFileSource3;
            }
            bufferedFileSource = bufferedFileSource2;
        }
        return bufferedFileSource;
    }
}
