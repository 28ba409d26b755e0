/*
 * A two-slot function chosen by kind. Kind 12 stores a playlist's offset and reloads that
 * playlist; every other kind maps a map entry to a sort key drawn from two lookup maps. a is the
 * y71 entry point and only forwards to invoke.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A small function picked by kind. Kind 10: the sort key of a group entry (name to count) in
 * ItemMergeFunction: the place the user gave the group (group_edit pos), else its place in the list.
 */
public final class ChunkBlock implements Function1<Object, Object>, y71 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ChunkBlock(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object a(Object value) {
        return invoke(value);
    }

    @Override
    public final Object invoke(Object entry) {
        if (kind == 12) {
            // a playlist's "EPG-Zeitversatz" (first the view model, second the playlist), stored and the guide redrawn.
            Prefs.setEpgOffset(((Playlist) second).id, Integer.parseInt((String) entry));
            ((PlayerViewModel) first).reloadPlaylist(((Playlist) second).id);
            return kotlin.Unit.INSTANCE;
        }
        Object key = ((Map.Entry) entry).getKey();
        GroupEdit edit = (GroupEdit) ((Map) this.first).get(key);
        // An edit with a non-null count wins; otherwise the second map's value is used. For
        // example, key "News" with an edit count of 2 gives 2, and with no edit it gives
        // second.get("News"), which may be null.
        return edit != null && edit.count != null ? edit.count : ((Map) this.second).get(key);
    }
}
