package unnamed;

import java.util.ArrayList;

/** Kotlin's buildList builder under the name some screens take it by. */
public final class ListBuilder extends ArrayList<Object> {
}
