package unnamed;

/* Stand-in: okio's BufferedSource as ClosableFileSession hands it out (BufferedFileSource). */
public interface BufferedInput {
}
