package site.pk187.foxplayer.data;

import unnamed.RoomDatabaseBase;
import unnamed.ChannelDao;
import unnamed.DispatcherHolder;
import unnamed.DatabaseMigration;

public abstract class FoxDb extends RoomDatabaseBase {
    /**
     * One shared migration object, built with tag 2, for every database instance.
     */
    public static final DatabaseMigration migrations = new DatabaseMigration((byte) 2);

    /**
     * Volatile so a singleton published by one thread is seen fully built by others.
     */
    public static volatile FoxDb INSTANCE;

    public abstract ChannelDao channelDao();

    public abstract DispatcherHolder profileDao();
}
