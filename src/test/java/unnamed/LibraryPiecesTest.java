package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class LibraryPiecesTest {
    /** A file session opens its source once and refuses any access after close (ClosableFileSession). */
    @Test
    public void fileSessionOpensOnceAndFailsAfterClose() throws Exception {
        File file = File.createTempFile("session", ".txt");
        Files.write(file.toPath(), "logo".getBytes("UTF-8"));
        ClosableFileSession session = new ClosableFileSession(new FilePath(okio.Path.get(file)), new FileSystemRef(okio.FileSystem.SYSTEM), null, null);
        BufferedInput source = session.getSource();
        assertSame(source, session.getSource());
        assertEquals("logo", ((BufferedFileSource) source).source.readUtf8());
        session.close();
        try {
            session.getPath();
            fail("a closed session still gave its path");
        } catch (IllegalStateException expected) {
            assertEquals("closed", expected.getMessage());
        }
        file.delete();
    }
}
