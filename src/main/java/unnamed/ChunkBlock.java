package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A small function picked by kind. Kind 10: the sort key of a group entry (name to count) in
 * ItemMergeFunction: the place the user gave the group (group_edit pos), else its place in the list.
 */
public final class ChunkBlock implements Function1<Object, Object> {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ChunkBlock(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object entry) {
        Object key = ((Map.Entry) entry).getKey();
        GroupEdit edit = (GroupEdit) ((Map) this.first).get(key);
        return edit != null && edit.count != null ? edit.count : ((Map) this.second).get(key);
    }
}
