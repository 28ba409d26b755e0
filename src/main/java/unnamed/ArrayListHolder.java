package unnamed;

import java.util.HashMap;

/** The multi-view's players by tile slot (TvScreensKt.showMultiView), kept across recompositions. */
public final class ArrayListHolder extends HashMap<Object, Object> {
}
