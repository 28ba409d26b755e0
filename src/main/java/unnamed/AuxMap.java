package unnamed;

import java.util.HashMap;

/** Extra information kept for some groups of a slot table, by group index. */
public final class AuxMap extends HashMap<Object, Object> {
}
