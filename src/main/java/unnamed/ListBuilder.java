/*
 * An ArrayList that wraps every list iterator it hands out, from any start index, in a
 * ListBuilderIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/** Kotlin's buildList builder under the name some screens take it by. */
public final class ListBuilder extends ArrayList<Object> {
    @Override
    public ListIterator<Object> listIterator(int index) {
        return new ListBuilderIterator(super.listIterator(index));
    }
}
