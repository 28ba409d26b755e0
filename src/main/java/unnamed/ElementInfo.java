/*
 * Read-only view of a named element: its kind, visibility and enabled flags, and per-index
 * children, values, annotations and key lookup.
 */
package unnamed;

import java.util.List;

public interface ElementInfo {
   List getAnnotations();

   int getCount();

   ElementInfo getChild(int index);

   List getChildren(int index);

   String getName();

   kotlinx.serialization.descriptors.SerialKind getStyle();

   String getValueAt(int index);

   int indexOfKey(String key);

   boolean isChildEnabled(int index);

   boolean isEnabled();

   boolean isVisible();
}
