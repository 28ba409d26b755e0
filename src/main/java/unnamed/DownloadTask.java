/*
 * A Function0 whose invoke casts value to Iterable and returns a new iterator on every call. A
 * value that is not Iterable throws ClassCastException. The call field is separate from invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A small task picked by kind: kind 8 gives a fresh iterator over the Iterable it holds (ItemMergeFunction's group keys). */
public final class DownloadTask implements Function0<Object> {
    public final byte kind;
    public final Object value;

    public DownloadTask(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return ((Iterable) this.value).iterator();
    }

    /** PlayerCoroutine kind 5 (runInterruptible): the blocking call it runs. */
    public Object call;
}
