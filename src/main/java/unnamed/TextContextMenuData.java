/*
 * Wraps a list of context-menu components. EMPTY holds an empty list, and toString prints the
 * components joined by a newline and a tab.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public final List components;
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.INSTANCE);

    public TextContextMenuData(List list) {
        this.components = list;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextContextMenuData(components=");
        // A limit of -1 means the list is never cut short, so the "..." marker never appears.
        sb.append(kotlin.collections.CollectionsKt.joinToString(this.components, "\n\t", "", "", -1, "...", null));
        sb.append(")");
        return sb.toString();
    }
}
