package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import site.pk187.foxplayer.data.FoxDb_Impl;

public final class FoxDbOpenDelegate extends SchemaDelegate {
    public final FoxDb_Impl db;

    /**
     * Version 3 with two schema hashes that the base class compares against the stored identity.
     */
    public FoxDbOpenDelegate(FoxDb_Impl db) {
        super(3, "95f9e0e6a6f40a67cdb8c0d07774e291", "059282649476fcaeae4d320e766f75d9");
        this.db = db;
    }

    @Override
    public final void onOpened(DatabaseConnection connection) {
        // Fails fast on a null connection.
        connection.getClass();
        this.db.initInvalidationTracker(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(DatabaseConnection connection) {
        connection.getClass();
        LinkedHashMap playlistColumns = new LinkedHashMap();
        playlistColumns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
        playlistColumns.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
        playlistColumns.put("type", new ColumnSpec(0, 1, "type", "TEXT", null, true));
        playlistColumns.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, true));
        playlistColumns.put("username", new ColumnSpec(0, 1, "username", "TEXT", null, true));
        playlistColumns.put("password", new ColumnSpec(0, 1, "password", "TEXT", null, true));
        playlistColumns.put("epgUrl", new ColumnSpec(0, 1, "epgUrl", "TEXT", null, true));
        playlistColumns.put("updatedAt", new ColumnSpec(0, 1, "updatedAt", "INTEGER", null, true));
        TableSpec playlistExpected = new TableSpec("playlist", playlistColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec playlistFound = TableSpecs.read(connection, "playlist");
        if (!playlistExpected.equals(playlistFound)) {
            return new ValidationResult("playlist(site.pk187.foxplayer.data.Playlist).\n Expected:\n" + playlistExpected + "\n Found:\n" + playlistFound, false);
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
        // userAgent is the only nullable channel column, so rows may omit it.
        channelColumns.put("userAgent", new ColumnSpec(0, 1, "userAgent", "TEXT", null, false));
        channelColumns.put("favorite", new ColumnSpec(0, 1, "favorite", "INTEGER", null, true));
        // hidden carries a default of 0, which must match the stored definition exactly or
        // validation fails.
        channelColumns.put("hidden", new ColumnSpec(0, 1, "hidden", "INTEGER", "0", true));
        LinkedHashSet channelForeignKeys = new LinkedHashSet();
        LinkedHashSet channelIndices = new LinkedHashSet();
        channelIndices.add(new IndexSpec("index_channel_playlistId_groupName_sort", false, ListFactory.listOf(new String[]{"playlistId", "groupName", "sort"}), ListFactory.listOf(new String[]{"ASC", "ASC", "ASC"})));
        channelIndices.add(new IndexSpec("index_channel_tvgId", false, ListFactory.singletonList("tvgId"), ListFactory.singletonList("ASC")));
        channelIndices.add(new IndexSpec("index_channel_favorite", false, ListFactory.singletonList("favorite"), ListFactory.singletonList("ASC")));
        TableSpec channelExpected = new TableSpec("channel", channelColumns, channelForeignKeys, channelIndices);
        TableSpec channelFound = TableSpecs.read(connection, "channel");
        if (!channelExpected.equals(channelFound)) {
            return new ValidationResult("channel(site.pk187.foxplayer.data.Channel).\n Expected:\n" + channelExpected + "\n Found:\n" + channelFound, false);
        }
        LinkedHashSet ftsColumns = new LinkedHashSet();
        ftsColumns.add("name");
        ftsColumns.add("groupName");
        // The FTS table is checked by its column names and the options parsed from its CREATE
        // statement, not through table_info types.
        FtsTableSpec ftsExpected = new FtsTableSpec(ftsColumns, MatrixUtils.parseOptions("CREATE VIRTUAL TABLE IF NOT EXISTS `channel_fts` USING FTS4(`name` TEXT NOT NULL, `groupName` TEXT NOT NULL, content=`channel`)"));
        SetBuilder ftsColumnNames = new SetBuilder();
        Statement tableInfo = connection.prepare("PRAGMA table_info(`channel_fts`)");
        try {
            // Collects every column name; an empty result gives an empty set, which will not
            // match.
            if (tableInfo.step()) {
                int nameIndex = ResultUtils.columnIndexOf(tableInfo, "name");
                do {
                    ftsColumnNames.add(tableInfo.getText(nameIndex));
                } while (tableInfo.step());
            }
        } catch (Throwable e) {
            // Rethrows after closing, so the original failure is not lost.
            try {
                throw e;
            } finally {
                // Close the statement, passing on the failure
                Closeables.closeFinally(tableInfo, e);
            }
        }
        Closeables.closeFinally(tableInfo, null);
        SetBuilder foundColumns = SetBuilders.build(ftsColumnNames);
        Statement masterQuery = connection.prepare("SELECT * FROM sqlite_master WHERE `name` = 'channel_fts'");
        String sql;
        try {
            // A missing channel_fts row yields empty SQL, whose options will not match the
            // expected set.
            sql = masterQuery.step() ? masterQuery.getText(ResultUtils.columnIndexOf(masterQuery, "sql")) : "";
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(masterQuery, e);
            }
        }
        Closeables.closeFinally(masterQuery, null);
        Set foundOptions = MatrixUtils.parseOptions(sql);
        FtsTableSpec ftsFound = new FtsTableSpec(foundColumns, foundOptions);
        if (!ftsExpected.equals(ftsFound)) {
            return new ValidationResult("channel_fts(site.pk187.foxplayer.data.ChannelFts).\n Expected:\n" + ftsExpected + "\n Found:\n" + ftsFound, false);
        }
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
        programmeIndices.add(new IndexSpec("index_programme_playlistId_channelKey_start", false, ListFactory.listOf(new String[]{"playlistId", "channelKey", "start"}), ListFactory.listOf(new String[]{"ASC", "ASC", "ASC"})));
        programmeIndices.add(new IndexSpec("index_programme_stop", false, ListFactory.singletonList("stop"), ListFactory.singletonList("ASC")));
        programmeIndices.add(new IndexSpec("index_programme_title", false, ListFactory.singletonList("title"), ListFactory.singletonList("ASC")));
        TableSpec programmeExpected = new TableSpec("programme", programmeColumns, programmeForeignKeys, programmeIndices);
        TableSpec programmeFound = TableSpecs.read(connection, "programme");
        if (!programmeExpected.equals(programmeFound)) {
            return new ValidationResult("programme(site.pk187.foxplayer.data.Programme).\n Expected:\n" + programmeExpected + "\n Found:\n" + programmeFound, false);
        }
        LinkedHashMap groupEditColumns = new LinkedHashMap();
        // The numbers 1 and 2 give the composite primary key positions (playlistId, name); order
        // matters for equality.
        groupEditColumns.put("playlistId", new ColumnSpec(1, 1, "playlistId", "INTEGER", null, true));
        groupEditColumns.put("name", new ColumnSpec(2, 1, "name", "TEXT", null, true));
        groupEditColumns.put("custom", new ColumnSpec(0, 1, "custom", "INTEGER", null, true));
        groupEditColumns.put("hidden", new ColumnSpec(0, 1, "hidden", "INTEGER", null, true));
        groupEditColumns.put("pos", new ColumnSpec(0, 1, "pos", "INTEGER", null, false));
        TableSpec groupEditExpected = new TableSpec("group_edit", groupEditColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec groupEditFound = TableSpecs.read(connection, "group_edit");
        if (!groupEditExpected.equals(groupEditFound)) {
            return new ValidationResult("group_edit(site.pk187.foxplayer.data.GroupEdit).\n Expected:\n" + groupEditExpected + "\n Found:\n" + groupEditFound, false);
        }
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
            return new ValidationResult("channel_edit(site.pk187.foxplayer.data.ChannelEdit).\n Expected:\n" + channelEditExpected + "\n Found:\n" + channelEditFound, false);
        }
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
            return new ValidationResult("profile(site.pk187.foxplayer.data.Profile).\n Expected:\n" + profileExpected + "\n Found:\n" + profileFound, false);
        }
        LinkedHashMap profileFavColumns = new LinkedHashMap();
        profileFavColumns.put("profileId", new ColumnSpec(1, 1, "profileId", "INTEGER", null, true));
        profileFavColumns.put("playlistId", new ColumnSpec(2, 1, "playlistId", "INTEGER", null, true));
        // A three-part key, so one URL can be a favourite once per profile and playlist.
        profileFavColumns.put("url", new ColumnSpec(3, 1, "url", "TEXT", null, true));
        TableSpec profileFavExpected = new TableSpec("profile_fav", profileFavColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec profileFavFound = TableSpecs.read(connection, "profile_fav");
        if (!profileFavExpected.equals(profileFavFound)) {
            return new ValidationResult("profile_fav(site.pk187.foxplayer.data.ProfileFav).\n Expected:\n" + profileFavExpected + "\n Found:\n" + profileFavFound, false);
        }
        LinkedHashMap parentalLockColumns = new LinkedHashMap();
        parentalLockColumns.put("profileId", new ColumnSpec(1, 1, "profileId", "INTEGER", null, true));
        parentalLockColumns.put("kind", new ColumnSpec(2, 1, "kind", "TEXT", null, true));
        parentalLockColumns.put("key", new ColumnSpec(3, 1, "key", "TEXT", null, true));
        TableSpec parentalLockExpected = new TableSpec("parental_lock", parentalLockColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableSpec parentalLockFound = TableSpecs.read(connection, "parental_lock");
        if (!parentalLockExpected.equals(parentalLockFound)) {
            return new ValidationResult("parental_lock(site.pk187.foxplayer.data.ParentalLock).\n Expected:\n" + parentalLockExpected + "\n Found:\n" + parentalLockFound, false);
        }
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
        scheduleIndices.add(new IndexSpec("index_schedule_start", false, ListFactory.singletonList("start"), ListFactory.singletonList("ASC")));
        TableSpec scheduleExpected = new TableSpec("schedule", scheduleColumns, scheduleForeignKeys, scheduleIndices);
        TableSpec scheduleFound = TableSpecs.read(connection, "schedule");
        if (!scheduleExpected.equals(scheduleFound)) {
            return new ValidationResult("schedule(site.pk187.foxplayer.data.Schedule).\n Expected:\n" + scheduleExpected + "\n Found:\n" + scheduleFound, false);
        }
        return new ValidationResult(null, true);
    }
}
