package site.pk187.foxplayer.data;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.Room;
import java.util.Set;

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
                    // Room (2.7.0) drops a table's change triggers while no flow watches it, and of the flows that then
                    // start together only the first waits for them to be made again: the others read at once, and a load
                    // committing meanwhile goes unseen (the view model's flows restart when the playlist being loaded is
                    // chosen: no groups). One observer for the database's life keeps the triggers; it is added on Room's
                    // own thread, since adding waits for the triggers.
                    InvalidationTracker tracker = db.getInvalidationTracker();
                    db.getQueryExecutor().execute(() -> tracker.addObserver(new InvalidationTracker.Observer(tracker.getTableNames$room_runtime_release()) {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                        }
                    }));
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
