package unnamed;

import java.util.ArrayList;

/** The entries of a menu of the channel management (HttpResult: label and action), as Composables.mutableListOf makes it. */
public final class ItemList extends ArrayList<Object> {
}
