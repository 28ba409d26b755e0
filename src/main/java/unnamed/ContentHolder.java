/*
 * Bundles a content source, the restored-value map and the settings, all fixed at construction,
 * with a content field that starts null and stays writable.
 */
package unnamed;

/* Stand-in: the saveable state holder that SwitchTask kind 0 creates (Compose's LazySaveableStateHolder: the parent registry, the restored values, the holder it wraps). */
public final class ContentHolder {
    public final ContentSource source;
    public final java.util.Map restored;
    public final ContentSettings settings;
    public Object content; // the content ConditionalAction kind 0 renders

    public ContentHolder(ContentSource source, java.util.Map restored, ContentSettings settings) {
        this.source = source;
        this.restored = restored;
        this.settings = settings;
    }
}
