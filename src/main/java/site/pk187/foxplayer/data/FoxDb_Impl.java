/*
 * Room database implementation that supplies the change tracker, the open delegate and the DAOs
 * for FoxDb. The tracker covers the ten app tables. No auto-migrations or specs are declared. Each
 * DAO is built by a DaoFactory only on its first access and then shared.
 */
package site.pk187.foxplayer.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import unnamed.ChannelDao;
import unnamed.DaoFactory;
import unnamed.FoxDbOpenDelegate;
import unnamed.ClassRefs;
import unnamed.EmptyList;
import unnamed.DispatcherHolder;
import unnamed.LazyValue;

public final class FoxDb_Impl extends FoxDb {
    /**
     * The DaoFactory tag chooses which DAO is built: 0 for channels and 1 for profiles.
     */
    public final LazyValue channelDaoLazy = new LazyValue(new DaoFactory(this, (byte) 0));
    public final LazyValue profileDaoLazy = new LazyValue(new DaoFactory(this, (byte) 1));

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap.put("channel_fts", "channel");
        // The first map ties channel_fts to channel, so observers of the full-text table are also
        // notified when channel changes. The second map, for views, is empty.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "playlist", "channel", "channel_fts", "programme", "group_edit", "channel_edit", "profile", "profile_fav", "parental_lock", "schedule");
    }

    @Override
    public final List createAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new FoxDbOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(ClassRefs.getKotlinClass(ChannelDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(ClassRefs.getKotlinClass(DispatcherHolder.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final ChannelDao channelDao() {
        return (ChannelDao) this.channelDaoLazy.getValue();
    }

    @Override
    public final DispatcherHolder profileDao() {
        return (DispatcherHolder) this.profileDaoLazy.getValue();
    }
}
