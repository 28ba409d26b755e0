/*
 * Given a Map.Entry, returns the held map's value for that entry's key rather than the entry's own
 * value.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** A small selector picked by kind. Kind 16: a map entry's value in the map it holds (a group's place in the list). */
public final class ValueSelector implements Function1<Object, Object> {
    public final byte kind;
    public final Map map;

    public ValueSelector(Map map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke(Object entry) {
        // A key that is absent from the held map gives null.
        return this.map.get(((Map.Entry) entry).getKey());
    }
}
