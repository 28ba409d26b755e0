/*
 * Holds the WorkManager log tag, prefixed through Logger.tagWithPrefix.
 */
package unnamed;

public abstract class InputMergerTag {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("InputMerger");
}
