package site.pk187.foxplayer.data;

import android.content.Context;

import androidx.room.Room;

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

    /**
     * The one database of the app, opened on first use.
     */
    public static FoxDb getInstance(Context context) {
        FoxDb db = INSTANCE;
        if (db == null) {
            synchronized (FoxDb.class) {
                db = INSTANCE;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), FoxDb.class, "foxplayer.db").addMigrations(migrations).build();
                    INSTANCE = db;
                }
            }
        }
        return db;
    }

    public static FoxDb get(Context context) {
        return getInstance(context);
    }

    public abstract ChannelDao channelDao();

    public abstract DispatcherHolder profileDao();
}
