/*
 * Room open delegate that owns the schema of a ten-table database. It creates the tables, indexes,
 * full-text table and triggers, drops the ten tables, and checks an opened database against the
 * expected schema. Room calls these hooks. Around a migration, onPreMigrate removes the full-text
 * sync triggers and onPostMigrate adds the four in FTS_TRIGGERS back, so channel and channel_fts
 * keep in step. onOpen adds a playlist delete trigger on every open, and onValidateSchema checks
 * the tables one by one, returning at the first mismatch.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jdk7.AutoCloseableKt;
import site.pk187.foxplayer.data.FoxDb_Impl;

public final class FoxDbOpenDelegate extends RoomOpenDelegate {
    /**
     * Used only by onOpen, to start invalidation tracking on the opened connection.
     */
    public final FoxDb_Impl db;

    public FoxDbOpenDelegate(FoxDb_Impl db) {
        // Schema version 3. The first hash equals the one that createAllTables writes into
        // room_master_table, and Room compares the stored hash with this one on open, so a schema
        // change must update both.
        super(3, "95f9e0e6a6f40a67cdb8c0d07774e291", "05c44b4f730f1b7ba348c4afdc3d1532");
        this.db = db;
    }

    /** The FTS index follows the channel table through these triggers. */
    private static final String[] FTS_TRIGGERS = {
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_BEFORE_UPDATE BEFORE UPDATE ON `channel` BEGIN DELETE FROM `channel_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_BEFORE_DELETE BEFORE DELETE ON `channel` BEGIN DELETE FROM `channel_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_AFTER_UPDATE AFTER UPDATE ON `channel` BEGIN INSERT INTO `channel_fts`(`docid`, `name`, `groupName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`groupName`); END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channel_fts_AFTER_INSERT AFTER INSERT ON `channel` BEGIN INSERT INTO `channel_fts`(`docid`, `name`, `groupName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`groupName`); END",
    };

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Executed in array order, with the master row holding the identity hash last. Each CREATE
        // uses IF NOT EXISTS and the master row uses INSERT OR REPLACE, so running these again
        // over an existing schema changes no table. The hidden column's DEFAULT 0 is checked again
        // during validation.
        String[] statements = {
            "CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `epgUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `url` TEXT NOT NULL, `tvgId` TEXT NOT NULL, `catchupDays` INTEGER NOT NULL, `catchupSource` TEXT NOT NULL, `userAgent` TEXT, `favorite` INTEGER NOT NULL, `hidden` INTEGER NOT NULL DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS `index_channel_playlistId_groupName_sort` ON `channel` (`playlistId`, `groupName`, `sort`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_tvgId` ON `channel` (`tvgId`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_favorite` ON `channel` (`favorite`)",
            "CREATE VIRTUAL TABLE IF NOT EXISTS `channel_fts` USING FTS4(`name` TEXT NOT NULL, `groupName` TEXT NOT NULL, content=`channel`)",
            "CREATE TABLE IF NOT EXISTS `programme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `channelKey` TEXT NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_programme_playlistId_channelKey_start` ON `programme` (`playlistId`, `channelKey`, `start`)",
            "CREATE INDEX IF NOT EXISTS `index_programme_stop` ON `programme` (`stop`)",
            "CREATE INDEX IF NOT EXISTS `index_programme_title` ON `programme` (`title`)",
            "CREATE TABLE IF NOT EXISTS `group_edit` (`playlistId` INTEGER NOT NULL, `name` TEXT NOT NULL, `custom` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `pos` INTEGER, PRIMARY KEY(`playlistId`, `name`))",
            "CREATE TABLE IF NOT EXISTS `channel_edit` (`playlistId` INTEGER NOT NULL, `key` TEXT NOT NULL, `groupName` TEXT, `origGroup` TEXT, `hidden` INTEGER NOT NULL, `sort` INTEGER, PRIMARY KEY(`playlistId`, `key`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `pinHash` TEXT NOT NULL, `salt` TEXT NOT NULL, `admin` INTEGER NOT NULL, `theme` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `profile_fav` (`profileId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`profileId`, `playlistId`, `url`))",
            "CREATE TABLE IF NOT EXISTS `parental_lock` (`profileId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`profileId`, `kind`, `key`))",
            "CREATE TABLE IF NOT EXISTS `schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `channelId` INTEGER NOT NULL, `channelName` TEXT NOT NULL, `title` TEXT NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `autoSwitch` INTEGER NOT NULL, `state` TEXT NOT NULL, `file` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_schedule_start` ON `schedule` (`start`)",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95f9e0e6a6f40a67cdb8c0d07774e291')",
        };
        for (String sql : statements) {
            // A failing statement throws out of the loop, leaving the statements already run in
            // place.
            SQLite.execSQL(connection, sql);
        }
        // The triggers run after every table exists, since they name both channel and channel_fts.
        for (String sql : FTS_TRIGGERS) {
            SQLite.execSQL(connection, sql);
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // room_master_table is not in this list, so it survives. SQLite drops each table's indexes
        // and triggers along with it, including the FTS sync triggers and the playlist delete
        // trigger. Names are quoted with backticks.
        for (String table : new String[]{"playlist", "channel", "channel_fts", "programme", "group_edit", "channel_edit", "profile", "profile_fav", "parental_lock", "schedule"}) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // A migration may rewrite the channel table; its FTS triggers are dropped first and made
        // again afterwards.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        // The same four triggers as in createAllTables; IF NOT EXISTS keeps this from failing when
        // some of them survived the migration.
        for (String sql : FTS_TRIGGERS) {
            SQLite.execSQL(connection, sql);
        }
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Throws NullPointerException on a null connection. This runs on every open, and IF NOT
        // EXISTS makes later opens leave the trigger below as it is.
        connection.getClass();
        // The cascade that the playlist's delete (DatabaseTask kind 5, the playlist row only) relies on: its channels go with it.
        SQLite.execSQL(connection, "CREATE TRIGGER IF NOT EXISTS playlist_channels_AFTER_DELETE AFTER DELETE ON `playlist` BEGIN DELETE FROM `channel` WHERE `playlistId` = OLD.`id`; END");
        this.db.initInvalidationTracker(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each table is checked in turn against a spec built from the createAllTables definitions.
        // The first difference returns a failed result whose message names the table and its model
        // class and prints both specs; later tables are not examined.
        connection.getClass();
        LinkedHashMap playlistColumns = new LinkedHashMap();
        // ColumnSpec's first argument is the column's place in the primary key, 0 for none, and
        // its last is the NOT NULL flag, matching the CREATE statements.
        playlistColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        playlistColumns.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
        playlistColumns.put("type", new ColumnSpec(0, 1, "type", "TEXT", null, true));
        playlistColumns.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, true));
        playlistColumns.put("username", new ColumnSpec(0, 1, "username", "TEXT", null, true));
        playlistColumns.put("password", new ColumnSpec(0, 1, "password", "TEXT", null, true));
        playlistColumns.put("epgUrl", new ColumnSpec(0, 1, "epgUrl", "TEXT", null, true));
        playlistColumns.put("updatedAt", new ColumnSpec(0, 1, "updatedAt", "INTEGER", null, true));
        // playlist expects no foreign keys and no indices, so both sets are empty.
        TableSpec playlistExpected = new TableSpec("playlist", playlistColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        // Reads the live table from the connection so it can be compared with equals.
        TableSpec playlistFound = TableSpecs.read(connection, "playlist");
        if (!playlistExpected.equals(playlistFound)) {
            return new ValidationResult(false, "playlist(site.pk187.foxplayer.data.Playlist).\n Expected:\n" + playlistExpected + "\n Found:\n" + playlistFound);
        }
        LinkedHashMap channelColumns = new LinkedHashMap();
        channelColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        channelColumns.put("playlistId", new ColumnSpec(0, 1, "playlistId", "INTEGER", null, true));
        channelColumns.put("sort", new ColumnSpec(0, 1, "sort", "INTEGER", null, true));
        channelColumns.put("groupName", new ColumnSpec(0, 1, "groupName", "TEXT", null, true));
        channelColumns.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
        channelColumns.put("logo", new ColumnSpec(0, 1, "logo", "TEXT", null, true));
        channelColumns.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, true));
        channelColumns.put("tvgId", new ColumnSpec(0, 1, "tvgId", "TEXT", null, true));
        channelColumns.put("catchupDays", new ColumnSpec(0, 1, "catchupDays", "INTEGER", null, true));
        channelColumns.put("catchupSource", new ColumnSpec(0, 1, "catchupSource", "TEXT", null, true));
        // userAgent is the only nullable channel column, so its flag is false.
        channelColumns.put("userAgent", new ColumnSpec(0, 1, "userAgent", "TEXT", null, false));
        channelColumns.put("favorite", new ColumnSpec(0, 1, "favorite", "INTEGER", null, true));
        // The default text must stay "0" to match DEFAULT 0 in the CREATE statement, or validation
        // fails.
        channelColumns.put("hidden", new ColumnSpec(0, 1, "hidden", "INTEGER", "0", true));
        LinkedHashSet channelForeignKeys = new LinkedHashSet();
        LinkedHashSet channelIndices = new LinkedHashSet();
        // Each index is described by name, uniqueness, columns and per-column order; all three
        // channel indexes are non-unique and ascending.
        channelIndices.add(new IndexSpec("index_channel_playlistId_groupName_sort", false, Arrays.asList(new String[]{"playlistId", "groupName", "sort"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        channelIndices.add(new IndexSpec("index_channel_tvgId", false, Collections.singletonList("tvgId"), Collections.singletonList("ASC")));
        channelIndices.add(new IndexSpec("index_channel_favorite", false, Collections.singletonList("favorite"), Collections.singletonList("ASC")));
        TableSpec channelExpected = new TableSpec("channel", channelColumns, channelForeignKeys, channelIndices);
        TableSpec channelFound = TableSpecs.read(connection, "channel");
        if (!channelExpected.equals(channelFound)) {
            return new ValidationResult(false, "channel(site.pk187.foxplayer.data.Channel).\n Expected:\n" + channelExpected + "\n Found:\n" + channelFound);
        }
        // The full-text table is checked by its column names and by the options in its CREATE
        // text, not by a TableSpec.
        LinkedHashSet ftsColumns = new LinkedHashSet();
        ftsColumns.add("name");
        ftsColumns.add("groupName");
        // The expected options are parsed from a copy of the statement that createAllTables runs,
        // so editing one copy without the other fails validation.
        FtsTableSpec ftsExpected = new FtsTableSpec(ftsColumns, TableSpecs.parseOptions("CREATE VIRTUAL TABLE IF NOT EXISTS `channel_fts` USING FTS4(`name` TEXT NOT NULL, `groupName` TEXT NOT NULL, content=`channel`)"));
        Set ftsColumnNames = new LinkedHashSet();
        SQLiteStatement tableInfo = connection.prepare("PRAGMA table_info(`channel_fts`)");
        try {
            if (tableInfo.step()) {
                // The name column's index is looked up once and reused for every row.
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(tableInfo, "name");
                do {
                    ftsColumnNames.add(tableInfo.getText(nameIndex));
                } while (tableInfo.step());
            }
        } catch (Throwable e) {
            // On failure the statement is closed with the error attached, and the error is
            // rethrown.
            try {
                throw e;
            } finally {
                // Close the statement, passing on the failure
                AutoCloseableKt.closeFinally(tableInfo, e);
            }
        }
        // Closes the statement on the normal path.
        AutoCloseableKt.closeFinally(tableInfo, null);
        Set foundColumns = ftsColumnNames;
        // sqlite_master keeps each schema object's CREATE text. Only the first matching row's sql
        // column is read, and when no row matches an empty text is parsed instead.
        SQLiteStatement masterQuery = connection.prepare("SELECT * FROM sqlite_master WHERE `name` = 'channel_fts'");
        String sql;
        try {
            sql = masterQuery.step() ? masterQuery.getText(SQLiteStatementUtil.getColumnIndexOrThrow(masterQuery, "sql")) : "";
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(masterQuery, e);
            }
        }
        AutoCloseableKt.closeFinally(masterQuery, null);
        Set foundOptions = TableSpecs.parseOptions(sql);
        FtsTableSpec ftsFound = new FtsTableSpec(foundColumns, foundOptions);
        // A difference in either the column names or the parsed options fails here.
        if (!ftsExpected.equals(ftsFound)) {
            return new ValidationResult(false, "channel_fts(site.pk187.foxplayer.data.ChannelFts).\n Expected:\n" + ftsExpected + "\n Found:\n" + ftsFound);
        }
        // programme has three non-unique ascending indices and no foreign keys.
        LinkedHashMap programmeColumns = new LinkedHashMap();
        programmeColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        programmeColumns.put("playlistId", new ColumnSpec(0, 1, "playlistId", "INTEGER", null, true));
        programmeColumns.put("channelKey", new ColumnSpec(0, 1, "channelKey", "TEXT", null, true));
        programmeColumns.put("start", new ColumnSpec(0, 1, "start", "INTEGER", null, true));
        programmeColumns.put("stop", new ColumnSpec(0, 1, "stop", "INTEGER", null, true));
        programmeColumns.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
        programmeColumns.put("description", new ColumnSpec(0, 1, "description", "TEXT", null, true));
        LinkedHashSet programmeForeignKeys = new LinkedHashSet();
        LinkedHashSet programmeIndices = new LinkedHashSet();
        programmeIndices.add(new IndexSpec("index_programme_playlistId_channelKey_start", false, Arrays.asList(new String[]{"playlistId", "channelKey", "start"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        programmeIndices.add(new IndexSpec("index_programme_stop", false, Collections.singletonList("stop"), Collections.singletonList("ASC")));
        programmeIndices.add(new IndexSpec("index_programme_title", false, Collections.singletonList("title"), Collections.singletonList("ASC")));
        TableSpec programmeExpected = new TableSpec("programme", programmeColumns, programmeForeignKeys, programmeIndices);
        TableSpec programmeFound = TableSpecs.read(connection, "programme");
        if (!programmeExpected.equals(programmeFound)) {
            return new ValidationResult(false, "programme(site.pk187.foxplayer.data.Programme).\n Expected:\n" + programmeExpected + "\n Found:\n" + programmeFound);
        }
        // group_edit has a two-column key, so playlistId and name take positions 1 and 2; pos may
        // be null.
        LinkedHashMap groupEditColumns = new LinkedHashMap();
        groupEditColumns.put("playlistId", new ColumnSpec(1, 1, "playlistId", "INTEGER", null, true));
        groupEditColumns.put("name", new ColumnSpec(2, 1, "name", "TEXT", null, true));
        groupEditColumns.put("custom", new ColumnSpec(0, 1, "custom", "INTEGER", null, true));
        groupEditColumns.put("hidden", new ColumnSpec(0, 1, "hidden", "INTEGER", null, true));
        groupEditColumns.put("pos", new ColumnSpec(0, 1, "pos", "INTEGER", null, false));
        TableSpec groupEditExpected = new TableSpec("group_edit", groupEditColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec groupEditFound = TableSpecs.read(connection, "group_edit");
        if (!groupEditExpected.equals(groupEditFound)) {
            return new ValidationResult(false, "group_edit(site.pk187.foxplayer.data.GroupEdit).\n Expected:\n" + groupEditExpected + "\n Found:\n" + groupEditFound);
        }
        // channel_edit uses the same two-position key; groupName, origGroup and sort may be null.
        LinkedHashMap channelEditColumns = new LinkedHashMap();
        channelEditColumns.put("playlistId", new ColumnSpec(1, 1, "playlistId", "INTEGER", null, true));
        channelEditColumns.put("key", new ColumnSpec(2, 1, "key", "TEXT", null, true));
        channelEditColumns.put("groupName", new ColumnSpec(0, 1, "groupName", "TEXT", null, false));
        channelEditColumns.put("origGroup", new ColumnSpec(0, 1, "origGroup", "TEXT", null, false));
        channelEditColumns.put("hidden", new ColumnSpec(0, 1, "hidden", "INTEGER", null, true));
        channelEditColumns.put("sort", new ColumnSpec(0, 1, "sort", "INTEGER", null, false));
        TableSpec channelEditExpected = new TableSpec("channel_edit", channelEditColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec channelEditFound = TableSpecs.read(connection, "channel_edit");
        if (!channelEditExpected.equals(channelEditFound)) {
            return new ValidationResult(false, "channel_edit(site.pk187.foxplayer.data.ChannelEdit).\n Expected:\n" + channelEditExpected + "\n Found:\n" + channelEditFound);
        }
        // In profile every column is NOT NULL and id is the only key.
        LinkedHashMap profileColumns = new LinkedHashMap();
        profileColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        profileColumns.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
        profileColumns.put("avatar", new ColumnSpec(0, 1, "avatar", "TEXT", null, true));
        profileColumns.put("pinHash", new ColumnSpec(0, 1, "pinHash", "TEXT", null, true));
        profileColumns.put("salt", new ColumnSpec(0, 1, "salt", "TEXT", null, true));
        profileColumns.put("admin", new ColumnSpec(0, 1, "admin", "INTEGER", null, true));
        profileColumns.put("theme", new ColumnSpec(0, 1, "theme", "TEXT", null, true));
        TableSpec profileExpected = new TableSpec("profile", profileColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec profileFound = TableSpecs.read(connection, "profile");
        if (!profileExpected.equals(profileFound)) {
            return new ValidationResult(false, "profile(site.pk187.foxplayer.data.Profile).\n Expected:\n" + profileExpected + "\n Found:\n" + profileFound);
        }
        // Three-column key, numbered 1 to 3 in CREATE order.
        LinkedHashMap profileFavColumns = new LinkedHashMap();
        profileFavColumns.put("profileId", new ColumnSpec(1, 1, "profileId", "INTEGER", null, true));
        profileFavColumns.put("playlistId", new ColumnSpec(2, 1, "playlistId", "INTEGER", null, true));
        profileFavColumns.put("url", new ColumnSpec(3, 1, "url", "TEXT", null, true));
        TableSpec profileFavExpected = new TableSpec("profile_fav", profileFavColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec profileFavFound = TableSpecs.read(connection, "profile_fav");
        if (!profileFavExpected.equals(profileFavFound)) {
            return new ValidationResult(false, "profile_fav(site.pk187.foxplayer.data.ProfileFav).\n Expected:\n" + profileFavExpected + "\n Found:\n" + profileFavFound);
        }
        // Same three-part key layout as profile_fav.
        LinkedHashMap parentalLockColumns = new LinkedHashMap();
        parentalLockColumns.put("profileId", new ColumnSpec(1, 1, "profileId", "INTEGER", null, true));
        parentalLockColumns.put("kind", new ColumnSpec(2, 1, "kind", "TEXT", null, true));
        parentalLockColumns.put("key", new ColumnSpec(3, 1, "key", "TEXT", null, true));
        TableSpec parentalLockExpected = new TableSpec("parental_lock", parentalLockColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec parentalLockFound = TableSpecs.read(connection, "parental_lock");
        if (!parentalLockExpected.equals(parentalLockFound)) {
            return new ValidationResult(false, "parental_lock(site.pk187.foxplayer.data.ParentalLock).\n Expected:\n" + parentalLockExpected + "\n Found:\n" + parentalLockFound);
        }
        // schedule has one non-unique ascending index, on start.
        LinkedHashMap scheduleColumns = new LinkedHashMap();
        scheduleColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        scheduleColumns.put("type", new ColumnSpec(0, 1, "type", "TEXT", null, true));
        scheduleColumns.put("channelId", new ColumnSpec(0, 1, "channelId", "INTEGER", null, true));
        scheduleColumns.put("channelName", new ColumnSpec(0, 1, "channelName", "TEXT", null, true));
        scheduleColumns.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
        scheduleColumns.put("start", new ColumnSpec(0, 1, "start", "INTEGER", null, true));
        scheduleColumns.put("stop", new ColumnSpec(0, 1, "stop", "INTEGER", null, true));
        scheduleColumns.put("autoSwitch", new ColumnSpec(0, 1, "autoSwitch", "INTEGER", null, true));
        scheduleColumns.put("state", new ColumnSpec(0, 1, "state", "TEXT", null, true));
        scheduleColumns.put("file", new ColumnSpec(0, 1, "file", "TEXT", null, true));
        LinkedHashSet scheduleForeignKeys = new LinkedHashSet();
        LinkedHashSet scheduleIndices = new LinkedHashSet();
        scheduleIndices.add(new IndexSpec("index_schedule_start", false, Collections.singletonList("start"), Collections.singletonList("ASC")));
        TableSpec scheduleExpected = new TableSpec("schedule", scheduleColumns, scheduleForeignKeys, scheduleIndices);
        TableSpec scheduleFound = TableSpecs.read(connection, "schedule");
        if (!scheduleExpected.equals(scheduleFound)) {
            return new ValidationResult(false, "schedule(site.pk187.foxplayer.data.Schedule).\n Expected:\n" + scheduleExpected + "\n Found:\n" + scheduleFound);
        }
        // Reached only when all ten tables match; the null message goes with success.
        return new ValidationResult(true, null);
    }
}
