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

    /** Small writes stay in the buffered sink until a whole segment fills or it flushes (RealBufferedSink). */
    @Test
    public void bufferedSinkPassesOnlyWholeSegmentsUntilFlush() {
        Buffer received = new Buffer();
        Sink target = new Sink() {
            public void onEvent(Event event) {}
            public void onRecord(Record record) {}
            public void onResult(Result result) {}
            public void emit(Object value) {}
            @Override public void write(long byteCount, Buffer source) { received.write(byteCount, source); }
            @Override public void flush() {}
        };
        RealBufferedSink sink = new RealBufferedSink(target);
        sink.writeUtf8("abc");
        assertEquals(0L, received.size);
        for (int i = 0; i < 8192; i++) {
            sink.writeByte('x');
        }
        assertEquals(8192L, received.size);
        sink.flush();
        assertEquals(8195L, received.size);
    }
}
