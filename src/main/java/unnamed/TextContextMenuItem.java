/*
 * Holds a key passed to the superclass, a label, an int icon value and a click slot. toString
 * renders, for example, TextContextMenuItem(key=copy, label="Copy", leadingIcon=3), with
 * StringBuilders.build adding the icon value and the closing parenthesis.
 */
package unnamed;

public final class TextContextMenuItem extends ValueHolder {
    public final int leadingIcon;
    public final ContentSlot onClick;
    public final String label;

    public TextContextMenuItem(Object obj, String str, int i, ContentSlot contentSlot) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.onClick = contentSlot;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return StringBuilders.build(sb, this.leadingIcon, ")");
    }
}
