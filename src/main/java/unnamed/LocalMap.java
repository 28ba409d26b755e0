package unnamed;

import java.util.HashMap;

/** Stands in for the UI toolkit: the map of composition locals in force at a node. */
public class LocalMap extends HashMap<Object, Object> {
}
