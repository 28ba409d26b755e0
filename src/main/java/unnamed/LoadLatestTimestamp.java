/*
 * Coroutine lambda that, given an id and a list of playlists, returns the matching playlist's id,
 * the first playlist's id when none matches, or 0 for an empty list. invoke copies its arguments
 * into a fresh instance and runs it at once; it has no suspension point.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class LoadLatestTimestamp extends SuspendLambda implements SuspendFunction3 {
    public long J$0;
    public List L$0;

    public LoadLatestTimestamp(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long longValue = ((Number) obj).longValue();
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        LoadLatestTimestamp loadLatestTimestamp = new LoadLatestTimestamp(3, continuation);
        loadLatestTimestamp.J$0 = longValue;
        loadLatestTimestamp.L$0 = list;
        return loadLatestTimestamp.invokeSuspend(UnitObject.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object candidate;
        long id = this.J$0;
        List list = this.L$0;
        // Fails fast if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            // A match must equal id exactly, and the first match ends the search.
            if (((Playlist) candidate).id == id) {
                break;
            }
        }
        Playlist playlist = (Playlist) candidate;
        if (playlist == null) {
            // Fallback example: id 9 missing from playlists with ids 3 and 5 returns 3.
            Playlist playlist2 = (Playlist) kotlin.collections.CollectionsKt.firstOrNull(list);
            return new Long(playlist2 != null ? playlist2.id : 0L);
        }
        return new Long(playlist.id);
    }
}
