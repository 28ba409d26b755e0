/*
 * Collects small package-private types. ut1.k looks up a column index by name through CursorUtil.
 * rv2 is a FrameLayout that only records its controller flag, resize mode and player. nj3 keeps a
 * file path, mo1 two public flags and w9 a kind byte. HashUtils joins strings and closes an
 * AutoCloseable while discarding checked exceptions.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

// Stand-in: the thinnest classes under the short names RowMapper's kinds use. ut1 is Room's
// column lookup on a statement (aa3, ca3); rv2 is media3-ui's PlayerView (not in the build: a plain
// frame that keeps its settings); nj3 is DataStore's SingleProcessCoordinator; the others can't be
// told and are only types.

final class ut1 {
    static int k(ca3 statement, String name) {
        return CursorUtil.columnIndex(statement, name);
    }
}

final class rv2 extends FrameLayout {
    /**
     * Starts true; the setters below only store values and change nothing about how the view lays
     * out or draws.
     */
    boolean useController = true;
    int resizeMode;
    Player player;

    rv2(Context context) {
        super(context);
    }

    void setUseController(boolean useController) {
        this.useController = useController;
    }

    void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    void setPlayer(Player player) {
        this.player = player;
    }
}

final class nj3 {
    final String filePath;

    nj3(String filePath) {
        this.filePath = filePath;
    }
}

/** A builder with two flags that RowMapper kind 26 sets. */
final class mo1 {
    public boolean a, b;
}

final class w9 {
    final byte kind;

    w9(byte kind) {
        this.kind = kind;
    }
}

interface js2 {
}

interface jj0 {
}

interface bt {
}

final class HashUtils {
    /** RowMapper kind 23's key: the prefix and the name. */
    static String combine(String prefix, String name) {
        // No separator is added, so ("ab", "c") and ("a", "bc") give the same key, "abc".
        return prefix + name;
    }

    // ClosableFileSession: closes quietly, rethrowing only runtime exceptions (Coil's closeQuietly)
    static void closeQuietly(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
