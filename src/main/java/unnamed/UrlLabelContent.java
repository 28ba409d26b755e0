/*
 * Composes the field's label text, choosing the wording afresh from the type state on each call.
 */
package unnamed;

/** The URL field's label: the list link for M3U, the server address for Xtream. */
public final class UrlLabelContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StateValue type;
    public final byte kind;

    public UrlLabelContent(StateValue type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any type other than exactly m3u, null included, gives Server-URL; the label is drawn at
        // 12 sp.
        String label = "m3u".equals(type.getValue()) ? "M3U-URL" : "Server-URL";
        Texts.text(label, null, 0L, Texts.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0);
        return UnitObject.UNIT;
    }
}
