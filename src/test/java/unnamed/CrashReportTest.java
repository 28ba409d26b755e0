/*
 * Fills the crash directory with 25 old reports in rising modification order and builds a
 * CrashLogger from the installed default handler's app. It then feeds that logger an exception
 * whose message carries credentials. The test checks that the exception reaches the next handler,
 * that a new timestamped report with masked credential values is written, and that the directory
 * is pruned to twenty files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void anUncaughtExceptionLeavesARedactedReportAndKeepsTheNewestTwenty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        for (int i = 0; i < 25; i++) {
            File old = new File(dir, "absturz_alt" + i + ".txt");
            Files.writeString(old.toPath(), "alt");
            // Report alt i gets a modification time of (i + 1) million ms, so alt0 is the oldest
            // and alt24 the newest.
            old.setLastModified(1_000_000L * (i + 1));
        }
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // The application must already have installed a CrashLogger as the default handler, and
        // its app field is reused here.
        assertTrue(installed instanceof CrashLogger);
        Throwable[] forwarded = new Throwable[1];
        // The lambda records whatever the logger passes on to the next handler.
        CrashLogger logger = new CrashLogger((t, e) -> forwarded[0] = e, ((CrashLogger) installed).app);
        RuntimeException crash = new RuntimeException("GET /get.php?username=fox&password=geheim&token=abc123 failed");

        logger.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, forwarded[0]);
        File[] left = dir.listFiles();
        // 25 old files plus the new report make 26, so twenty left means six were deleted.
        assertEquals(20, left.length);
        File report = null;
        for (File f : left) {
            if (!f.getName().startsWith("absturz_alt")) report = f;
        }
        assertTrue(report.getName().matches("absturz_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.txt"));
        String text = Files.readString(report.toPath());
        assertTrue(text.startsWith("FOX-Player 0.7.0"));
        // The values of password and token become ***, and the password itself appears nowhere in
        // the report.
        assertTrue(text.contains("password=***&token=***"));
        assertFalse(text.contains("geheim"));
        // The six oldest were pruned, the newest old ones stayed.
        assertFalse(new File(dir, "absturz_alt5.txt").exists());
        assertTrue(new File(dir, "absturz_alt6.txt").exists());
    }
}
