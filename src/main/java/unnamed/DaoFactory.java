/*
 * Builds a new DAO on every invoke() over the same database. Kind 0 gives ChannelDao, and any
 * other kind, not only 1, gives DispatcherHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import site.pk187.foxplayer.data.FoxDb_Impl;

/** Makes one DAO of the database: kind 0 the channel DAO, kind 1 the profile DAO. */
public final class DaoFactory implements Function0 {
    public final FoxDb_Impl db;
    public final byte kind;

    public DaoFactory(FoxDb_Impl db, byte kind) {
        this.db = db;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? new ChannelDao(db) : new DispatcherHolder(db);
    }
}
