/*
 * Holds an okio Source; the wrapper has no close, so closing stays with whoever holds the source.
 */
package unnamed;

/* Stand-in: an okio Source that FileSystemRef opens, under the name ClosableFileSession gives it. */
public final class RawInput {
    public final okio.Source source;

    public RawInput(okio.Source source) {
        this.source = source;
    }
}
