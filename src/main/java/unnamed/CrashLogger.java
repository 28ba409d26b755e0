/*
 * Uncaught-exception handler that writes each crash to a text file under the app's files
 * directory, with device, thread and a stack trace whose credential parameters are masked. It then
 * bumps a report counter, prunes the directory to 20 files and finally hands the exception to the
 * previously installed handler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import site.pk187.foxplayer.FoxApplication;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    public final FoxApplication app;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogger(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, FoxApplication foxApplication) {
        this.defaultHandler = uncaughtExceptionHandler;
        this.app = foxApplication;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread t, Throwable e) {
        Context ctx = this.app;
        // Any failure while logging is swallowed so the chained handler below still runs.
        try {
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            String zeitstempel = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.GERMANY).format(new Date());
            File dir = new File(ctx.getFilesDir(), "crash");
            dir.mkdirs();
            // Names have second resolution, so two crashes within one second reuse the same file
            // name.
            File file = new File(dir, "absturz_" + zeitstempel + ".txt");
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String release = Build.VERSION.RELEASE;
            String name = t.getName();
            String stacktrace = stringWriter.toString();
            stacktrace.getClass();
            // Case-insensitive; for example "token=abc123&x=1" becomes "token=***&x=1", keeping
            // the key and masking the value up to the next & or whitespace.
            Pattern compile = Pattern.compile("(?i)(password|passwort|token|pass)=[^&\\s]+");
            compile.getClass();
            Matcher matcher = compile.matcher(stacktrace);
            String redacted = matcher.replaceAll("$1=***");
            redacted.getClass();
            FileUtils.writeText(file, "FOX-Player 0.7.0 (14, klein)\nGerät: " + manufacturer + " " + model + ", Android " + release + "\nThread: " + name + "\n\n" + redacted);
            CrashReports.reportCount.setValue(CrashReports.reportCount.getValue() + 1);
            File dir2 = new File(ctx.getFilesDir(), "crash");
            dir2.mkdirs();
            File[] auflistung = dir2.listFiles();
            if (auflistung != null) {
                // Sorts the listing with the comparator and deletes every entry past the first 20;
                // with 20 or fewer files nothing is removed.
                for (Object entry : kotlin.collections.CollectionsKt.drop(kotlin.collections.ArraysKt.sortedWith(auflistung, new OrderComparator((byte) 9)), 20)) {
                    ((File) entry).delete();
                }
            }
        } catch (Throwable ignored) {
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // Without a previous handler the exception stops here.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
