/*
 * Runs a small task made of a kind byte and one long argument when it is invoked with a target
 * object: the kind picks the branch, and the long is that branch's only input. Kinds 0 to 3 act on
 * UI objects (a pipeline, a subscription, Compose semantics receivers), and kind 4 tests a file
 * against a time cutoff. Every other kind runs one parameterised SQL statement on a
 * DatabaseConnection, with the long bound as its single argument. Each SQL branch prepares the
 * statement, binds, steps, maps rows into model objects or lists, and closes the statement on both
 * the normal and the exception path. Throwables that escape a branch are rethrown unchanged
 * through rethrow.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import site.pk187.foxplayer.FoxApplication;

public final class DatabaseTask implements Action2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * The branch's sole argument: a row, playlist or profile id, a millisecond duration, or a
     * cutoff compared with file modification times or stored stop times, depending on kind. It is
     * bound as SQL parameter 1 in every database branch.
     */
    public final long value;

    /**
     * The argument order is value then kind, the reverse of the field declarations, and kind is
     * stored without any range check.
     */
    public DatabaseTask(long value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Casts obj to the type the current kind expects, so a mismatched pair raises
     * ClassCastException. It returns VoidValue.INSTANCE for side-effect branches, null for a
     * single-row lookup that finds no row, and a boxed value or a list otherwise.
     */
    @Override
    public final Object invoke(Object obj) {
        // The outer catch sends every throwable, including checked ones from the statement calls,
        // through rethrow, so callers see the original exception rather than a wrapper.
        try {
            // Read once into a local so the branch below works with one consistent value.
            final long value = this.value;
            switch (this.kind) {
                case 0: {
                    // Here obj must be a Pipeline, and its source size and attach call produce the
                    // result.
                    Pipeline pipeline = (Pipeline) obj;
                    // The top 32 bits of the packed size are reinterpreted as a float and halved,
                    // so if they encode 240.0f then halfWidth becomes 120.0f. The same half value
                    // feeds both ScaleAction and Closer.computeRect.
                    float halfWidth = Float.intBitsToFloat((int) (pipeline.source.size() >> 32)) / 2.0f;
                    // value goes to Delay together with the constant 5, and the branch returns
                    // whatever attach returns.
                    return pipeline.attach(new ScaleAction(halfWidth, Closer.computeRect(pipeline, halfWidth), new Delay(value, 5)));
                }
                case 1: {
                    Subscription subscription = (Subscription) obj;
                    Action2 action = subscription.action;
                    // With no action, nothing runs and the callback is not called.
                    if (action == null) {
                        return VoidValue.INSTANCE;
                    }
                    Callback callback = subscription.callback;
                    // The action runs only when a callback exists to receive its result. With a
                    // null callback, the branch returns without invoking the action.
                    if (callback != null) {
                        Object result;
                        try {
                            // value is boxed to a Long before the call.
                            result = action.invoke(value);
                        } catch (Throwable e) {
                            // A throwing action does not propagate: its throwable becomes a Kotlin
                            // Result failure value, which the callback receives in place of a
                            // normal result.
                            result = kotlin.ResultKt.createFailure(e);
                        }
                        // Called once per invocation, with either the action's return value or the
                        // failure object.
                        callback.onResult(result);
                        return VoidValue.INSTANCE;
                    }
                    return VoidValue.INSTANCE;
                }
                case 2: {
                    ((SemanticsPropertyReceiver) obj).set(Event.KEY, new Event(Handle.Cursor, value, SelectionHandleAnchor.Middle, true));
                    return VoidValue.INSTANCE;
                }
                case 3: {
                    // obj is the semantics receiver whose content description this branch sets.
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    // value is taken as milliseconds, and integer division truncates toward zero,
                    // so 999 gives 0 and -1500 gives -1.
                    long seconds = value / 1000;
                    String label;
                    // Zero or negative whole seconds read as live, so a value under one second, or
                    // any negative value, shows LIVE.
                    if (seconds <= 0) {
                        label = "LIVE";
                    } else {
                        // Minutes are not wrapped into hours: 125000 ms gives 125 s and "-2:05",
                        // while 3725000 ms gives "-62:05". Seconds are zero-padded to two digits.
                        label = String.format("-%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2));
                    }
                    // Produces descriptions such as "Timeshift LIVE" or "Timeshift -2:05".
                    SemanticsPropertiesKt.setContentDescription(receiver, "Timeshift ".concat(label));
                    return VoidValue.INSTANCE;
                }
                case 4: {
                    // obj must be a File here, and the branch returns a Boolean telling whether
                    // that file qualifies.
                    File file = (File) obj;
                    ConfigHolder configHolder = FoxApplication.config;
                    // Throws NullPointerException on a null file before any file system call.
                    file.getClass();
                    boolean expired;
                    // Directories and paths that do not exist are never reported, since isFile is
                    // false for them.
                    if (file.isFile()) {
                        String name = file.getName();
                        name.getClass();
                        // A name containing "journal" keeps the file regardless of its age.
                        // Otherwise the file qualifies when its modification time in epoch
                        // milliseconds is strictly below value, so a file stamped exactly at the
                        // cutoff is kept.
                        if ((!Strings.contains(name, "journal", false)) && file.lastModified() < value) {
                            expired = true;
                            return Boolean.valueOf(expired);
                        }
                    }
                    // Reached for non-files, journal names, and files at or after the cutoff.
                    expired = false;
                    return Boolean.valueOf(expired);
                }
                case 5: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    // Fails fast with NullPointerException if no connection was supplied.
                    connection.getClass();
                    // Deletes the playlist with this id. A single step executes the DELETE and no
                    // row count is read, so a missing id is not an error.
                    SqlStatement statement = connection.prepare("DELETE FROM playlist WHERE id = ?");
                    try {
                        // Parameter indices are 1-based, so 1 targets the single ? in the
                        // statement.
                        statement.bindLong(1, value);
                        statement.step();
                        // Closing here on success, and in the catch on failure, releases the
                        // statement once on each route before leaving the branch.
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 6: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Starts as null and stays null unless the row's userAgent column holds a
                    // value.
                    String userAgent = null;
                    SqlStatement statement = connection.prepare("SELECT * FROM channel WHERE id = ?");
                    try {
                        statement.bindLong(1, value);
                        // Column positions are resolved by name once, before stepping, so the
                        // mapping does not depend on the table's column order.
                        int idIndex = CursorUtil.columnIndex(statement, "id");
                        int playlistIdIndex = CursorUtil.columnIndex(statement, "playlistId");
                        int sortIndex = CursorUtil.columnIndex(statement, "sort");
                        int groupNameIndex = CursorUtil.columnIndex(statement, "groupName");
                        int nameIndex = CursorUtil.columnIndex(statement, "name");
                        int logoIndex = CursorUtil.columnIndex(statement, "logo");
                        int urlIndex = CursorUtil.columnIndex(statement, "url");
                        int tvgIdIndex = CursorUtil.columnIndex(statement, "tvgId");
                        int catchupDaysIndex = CursorUtil.columnIndex(statement, "catchupDays");
                        int catchupSourceIndex = CursorUtil.columnIndex(statement, "catchupSource");
                        int userAgentIndex = CursorUtil.columnIndex(statement, "userAgent");
                        int favoriteIndex = CursorUtil.columnIndex(statement, "favorite");
                        int hiddenIndex = CursorUtil.columnIndex(statement, "hidden");
                        // No matching id yields null rather than an exception, and only the first
                        // row is read even if the query matched more.
                        if (!statement.step()) {
                            statement.close();
                            return null;
                        }
                        long id = statement.getLong(idIndex);
                        long playlistId = statement.getLong(playlistIdIndex);
                        // sort and catchupDays are read as 64-bit integers and narrowed to int by
                        // the cast.
                        int sort = (int) statement.getLong(sortIndex);
                        String groupName = statement.getString(groupNameIndex);
                        String name = statement.getString(nameIndex);
                        String logo = statement.getString(logoIndex);
                        String url = statement.getString(urlIndex);
                        String tvgId = statement.getString(tvgIdIndex);
                        int catchupDays = (int) statement.getLong(catchupDaysIndex);
                        String catchupSource = statement.getString(catchupSourceIndex);
                        // userAgent is the only column here checked for SQL NULL. The other text
                        // columns are read as they are.
                        if (!statement.isNull(userAgentIndex)) {
                            userAgent = statement.getString(userAgentIndex);
                        }
                        // Integer flags map to booleans: 0 is false and any nonzero value is true.
                        boolean favorite = ((int) statement.getLong(favoriteIndex)) != 0;
                        boolean hidden = ((int) statement.getLong(hiddenIndex)) != 0;
                        // The constructor arguments follow the order of the reads above.
                        // Reordering them would silently swap same-typed fields such as the string
                        // columns.
                        Channel channel = new Channel(id, playlistId, sort, groupName, name, logo, url, tvgId, catchupDays, catchupSource, userAgent, favorite, hidden);
                        statement.close();
                        return channel;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 7: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Same lookup shape as the channel branch: resolve the columns, read the first
                    // row, or return null when the id is absent.
                    SqlStatement statement = connection.prepare("SELECT * FROM playlist WHERE id = ?");
                    try {
                        statement.bindLong(1, value);
                        int idIndex = CursorUtil.columnIndex(statement, "id");
                        int nameIndex = CursorUtil.columnIndex(statement, "name");
                        int typeIndex = CursorUtil.columnIndex(statement, "type");
                        int urlIndex = CursorUtil.columnIndex(statement, "url");
                        int usernameIndex = CursorUtil.columnIndex(statement, "username");
                        int passwordIndex = CursorUtil.columnIndex(statement, "password");
                        int epgUrlIndex = CursorUtil.columnIndex(statement, "epgUrl");
                        int updatedAtIndex = CursorUtil.columnIndex(statement, "updatedAt");
                        if (!statement.step()) {
                            statement.close();
                            return null;
                        }
                        long id = statement.getLong(idIndex);
                        String name = statement.getString(nameIndex);
                        String type = statement.getString(typeIndex);
                        String url = statement.getString(urlIndex);
                        String username = statement.getString(usernameIndex);
                        String password = statement.getString(passwordIndex);
                        String epgUrl = statement.getString(epgUrlIndex);
                        // updatedAt is read as a long without narrowing.
                        long updatedAt = statement.getLong(updatedAtIndex);
                        Playlist playlist = new Playlist(id, name, type, url, username, password, epgUrl, updatedAt);
                        statement.close();
                        return playlist;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 8: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Returns every lock row for the profile, so a profile without locks gives an
                    // empty list, never null.
                    SqlStatement statement = connection.prepare("SELECT * FROM parental_lock WHERE profileId = ?");
                    try {
                        statement.bindLong(1, value);
                        int profileIdIndex = CursorUtil.columnIndex(statement, "profileId");
                        int kindIndex = CursorUtil.columnIndex(statement, "kind");
                        int keyIndex = CursorUtil.columnIndex(statement, "key");
                        ArrayList locks = new ArrayList();
                        // Each step advances one row, and the loop ends when step reports no more
                        // rows.
                        while (statement.step()) {
                            // Each ParentalLock takes profileId as a long, and kind and key as
                            // strings.
                            locks.add(new ParentalLock(statement.getLong(profileIdIndex), statement.getString(kindIndex), statement.getString(keyIndex)));
                        }
                        statement.close();
                        return locks;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 9: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    SqlStatement statement = connection.prepare("SELECT * FROM schedule WHERE id = ?");
                    try {
                        statement.bindLong(1, value);
                        int idIndex = CursorUtil.columnIndex(statement, "id");
                        int typeIndex = CursorUtil.columnIndex(statement, "type");
                        int channelIdIndex = CursorUtil.columnIndex(statement, "channelId");
                        int channelNameIndex = CursorUtil.columnIndex(statement, "channelName");
                        int titleIndex = CursorUtil.columnIndex(statement, "title");
                        int startIndex = CursorUtil.columnIndex(statement, "start");
                        int stopIndex = CursorUtil.columnIndex(statement, "stop");
                        int autoSwitchIndex = CursorUtil.columnIndex(statement, "autoSwitch");
                        int stateIndex = CursorUtil.columnIndex(statement, "state");
                        int fileIndex = CursorUtil.columnIndex(statement, "file");
                        // Only the first matching row is mapped. Without one, the branch closes
                        // the statement and returns null.
                        if (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String type = statement.getString(typeIndex);
                            long channelId = statement.getLong(channelIdIndex);
                            String channelName = statement.getString(channelNameIndex);
                            String title = statement.getString(titleIndex);
                            long start = statement.getLong(startIndex);
                            long stop = statement.getLong(stopIndex);
                            boolean autoSwitch = false;
                            // autoSwitch is true for any nonzero stored value.
                            if (((int) statement.getLong(autoSwitchIndex)) != 0) {
                                autoSwitch = true;
                            }
                            // state and file are read in place as the last two constructor
                            // arguments.
                            RecordingInfo recordingInfo = new RecordingInfo(id, type, channelId, channelName, title, start, stop, autoSwitch, statement.getString(stateIndex), statement.getString(fileIndex));
                            statement.close();
                            return recordingInfo;
                        }
                        statement.close();
                        return null;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 10: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Removes programmes whose stop is strictly less than value: with value 1000,
                    // a stop of 999 is deleted and a stop of 1000 is kept.
                    SqlStatement statement = connection.prepare("DELETE FROM programme WHERE stop < ?");
                    try {
                        statement.bindLong(1, value);
                        // The single step runs the DELETE, and no affected-row count is returned
                        // to the caller.
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 11: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Removes every channel of the given playlist.
                    SqlStatement statement = connection.prepare("DELETE FROM channel WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 12: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Returns the url column (index 0) of each favorite channel in the playlist,
                    // in the order the query yields them, or an empty list when there are none.
                    SqlStatement statement = connection.prepare("SELECT url FROM channel WHERE playlistId = ? AND favorite = 1");
                    try {
                        statement.bindLong(1, value);
                        ArrayList urls = new ArrayList();
                        while (statement.step()) {
                            urls.add(statement.getString(0));
                        }
                        statement.close();
                        return urls;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 13: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Removes every programme row tagged with the playlist id.
                    SqlStatement statement = connection.prepare("DELETE FROM programme WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 14: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // DISTINCT keeps one entry per tvgId value, read from column 0.
                    SqlStatement statement = connection.prepare("SELECT DISTINCT tvgId FROM channel WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        ArrayList tvgIds = new ArrayList();
                        while (statement.step()) {
                            tvgIds.add(statement.getString(0));
                        }
                        statement.close();
                        return tvgIds;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 15: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Each row is mapped as in the single-channel lookup, applied to every channel
                    // of the playlist. No ORDER BY is given, so row order is whatever the query
                    // returns.
                    SqlStatement statement = connection.prepare("SELECT * FROM channel WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        int idIndex = CursorUtil.columnIndex(statement, "id");
                        int playlistIdIndex = CursorUtil.columnIndex(statement, "playlistId");
                        int sortIndex = CursorUtil.columnIndex(statement, "sort");
                        int groupNameIndex = CursorUtil.columnIndex(statement, "groupName");
                        int nameIndex = CursorUtil.columnIndex(statement, "name");
                        int logoIndex = CursorUtil.columnIndex(statement, "logo");
                        int urlIndex = CursorUtil.columnIndex(statement, "url");
                        int tvgIdIndex = CursorUtil.columnIndex(statement, "tvgId");
                        int catchupDaysIndex = CursorUtil.columnIndex(statement, "catchupDays");
                        int catchupSourceIndex = CursorUtil.columnIndex(statement, "catchupSource");
                        int userAgentIndex = CursorUtil.columnIndex(statement, "userAgent");
                        int favoriteIndex = CursorUtil.columnIndex(statement, "favorite");
                        int hiddenIndex = CursorUtil.columnIndex(statement, "hidden");
                        ArrayList channels = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long playlistId = statement.getLong(playlistIdIndex);
                            int sort = (int) statement.getLong(sortIndex);
                            String groupName = statement.getString(groupNameIndex);
                            String name = statement.getString(nameIndex);
                            String logo = statement.getString(logoIndex);
                            String url = statement.getString(urlIndex);
                            String tvgId = statement.getString(tvgIdIndex);
                            int catchupDays = (int) statement.getLong(catchupDaysIndex);
                            String catchupSource = statement.getString(catchupSourceIndex);
                            // SQL NULL in userAgent becomes null, as in the single-row branch.
                            String userAgent = statement.isNull(userAgentIndex) ? null : statement.getString(userAgentIndex);
                            boolean favorite = ((int) statement.getLong(favoriteIndex)) != 0;
                            boolean hidden = ((int) statement.getLong(hiddenIndex)) != 0;
                            channels.add(new Channel(id, playlistId, sort, groupName, name, logo, url, tvgId, catchupDays, catchupSource, userAgent, favorite, hidden));
                        }
                        statement.close();
                        return channels;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 16: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Removes one schedule entry by id.
                    SqlStatement statement = connection.prepare("DELETE FROM schedule WHERE id = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 17: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Clears the favorite flag on all channels of the playlist in one statement.
                    SqlStatement statement = connection.prepare("UPDATE channel SET favorite = 0 WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 18: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Same query and result as the favorite-url branch above: a list of url
                    // strings, empty when nothing is marked.
                    SqlStatement statement = connection.prepare("SELECT url FROM channel WHERE playlistId = ? AND favorite = 1");
                    try {
                        statement.bindLong(1, value);
                        ArrayList urls = new ArrayList();
                        while (statement.step()) {
                            urls.add(statement.getString(0));
                        }
                        statement.close();
                        return urls;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 19: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Removes the profile row with the given id.
                    SqlStatement statement = connection.prepare("DELETE FROM profile WHERE id = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 20: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Toggles one channel in place: NOT turns 0 into 1 and 1 into 0, so running it
                    // twice restores the flag.
                    SqlStatement statement = connection.prepare("UPDATE channel SET favorite = NOT favorite WHERE id = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 21: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Returns schedule entries whose stop is strictly after value, so an entry
                    // stopping exactly at value is left out. The list is empty when none match.
                    SqlStatement statement = connection.prepare("SELECT * FROM schedule WHERE stop > ?");
                    try {
                        statement.bindLong(1, value);
                        int idIndex = CursorUtil.columnIndex(statement, "id");
                        int typeIndex = CursorUtil.columnIndex(statement, "type");
                        int channelIdIndex = CursorUtil.columnIndex(statement, "channelId");
                        int channelNameIndex = CursorUtil.columnIndex(statement, "channelName");
                        int titleIndex = CursorUtil.columnIndex(statement, "title");
                        int startIndex = CursorUtil.columnIndex(statement, "start");
                        int stopIndex = CursorUtil.columnIndex(statement, "stop");
                        int autoSwitchIndex = CursorUtil.columnIndex(statement, "autoSwitch");
                        int stateIndex = CursorUtil.columnIndex(statement, "state");
                        int fileIndex = CursorUtil.columnIndex(statement, "file");
                        ArrayList recordings = new ArrayList();
                        while (statement.step()) {
                            // The argument order mirrors the by-id schedule branch, with
                            // autoSwitch mapped from nonzero to true.
                            recordings.add(new RecordingInfo(statement.getLong(idIndex), statement.getString(typeIndex), statement.getLong(channelIdIndex), statement.getString(channelNameIndex), statement.getString(titleIndex), statement.getLong(startIndex), statement.getLong(stopIndex), ((int) statement.getLong(autoSwitchIndex)) != 0, statement.getString(stateIndex), statement.getString(fileIndex)));
                        }
                        statement.close();
                        return recordings;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 22: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // One row per groupName, where the SUM counts only channels with hidden = 0,
                    // so a group whose channels are all hidden still appears with count 0. Groups
                    // are ordered by their smallest sort value, and a group of 3 channels with one
                    // hidden reports 2.
                    SqlStatement statement = connection.prepare("SELECT groupName, SUM(CASE WHEN hidden = 0 THEN 1 ELSE 0 END) AS count FROM channel WHERE playlistId = ? GROUP BY groupName ORDER BY MIN(sort)");
                    try {
                        statement.bindLong(1, value);
                        ArrayList groupCounts = new ArrayList();
                        while (statement.step()) {
                            // Columns are read by position: 0 is groupName and 1 is the count,
                            // narrowed to int.
                            groupCounts.add(new GroupCount(statement.getString(0), (int) statement.getLong(1)));
                        }
                        statement.close();
                        return groupCounts;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 23: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Counts favorite channels in the playlist that are not hidden.
                    SqlStatement statement = connection.prepare("SELECT COUNT(*) FROM channel WHERE playlistId = ? AND favorite = 1 AND hidden = 0");
                    try {
                        statement.bindLong(1, value);
                        // COUNT(*) yields one row even when nothing matches, giving 0 in that
                        // case, and the ternary also gives 0 if no row comes back.
                        int count = statement.step() ? (int) statement.getLong(0) : 0;
                        statement.close();
                        return Integer.valueOf(count);
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 24: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Clears all group edits of the playlist.
                    SqlStatement statement = connection.prepare("DELETE FROM group_edit WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        statement.step();
                        statement.close();
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                    return VoidValue.INSTANCE;
                }
                case 25: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Maps each group edit of the playlist. custom and hidden become booleans, and
                    // pos becomes null when stored as SQL NULL, otherwise a boxed int.
                    SqlStatement statement = connection.prepare("SELECT * FROM group_edit WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        int playlistIdIndex = CursorUtil.columnIndex(statement, "playlistId");
                        int nameIndex = CursorUtil.columnIndex(statement, "name");
                        int customIndex = CursorUtil.columnIndex(statement, "custom");
                        int hiddenIndex = CursorUtil.columnIndex(statement, "hidden");
                        int posIndex = CursorUtil.columnIndex(statement, "pos");
                        ArrayList groupEdits = new ArrayList();
                        while (statement.step()) {
                            groupEdits.add(new GroupEdit(statement.getLong(playlistIdIndex), statement.getString(nameIndex), ((int) statement.getLong(customIndex)) != 0, ((int) statement.getLong(hiddenIndex)) != 0, statement.isNull(posIndex) ? null : Integer.valueOf((int) statement.getLong(posIndex))));
                        }
                        statement.close();
                        return groupEdits;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 26: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Reads only id (column 0) and url (column 1) per channel, keeping each pair
                    // together in a ChannelRef.
                    SqlStatement statement = connection.prepare("SELECT id, url FROM channel WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        ArrayList channelRefs = new ArrayList();
                        while (statement.step()) {
                            channelRefs.add(new ChannelRef(statement.getLong(0), statement.getString(1)));
                        }
                        statement.close();
                        return channelRefs;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 27: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // Maps channel edit rows. groupName, origGroup and sort are nullable and come
                    // back as null when stored as SQL NULL, while key is read directly.
                    SqlStatement statement = connection.prepare("SELECT * FROM channel_edit WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        int playlistIdIndex = CursorUtil.columnIndex(statement, "playlistId");
                        int keyIndex = CursorUtil.columnIndex(statement, "key");
                        int groupNameIndex = CursorUtil.columnIndex(statement, "groupName");
                        int origGroupIndex = CursorUtil.columnIndex(statement, "origGroup");
                        int hiddenIndex = CursorUtil.columnIndex(statement, "hidden");
                        int sortIndex = CursorUtil.columnIndex(statement, "sort");
                        ArrayList channelEdits = new ArrayList();
                        while (statement.step()) {
                            long playlistId = statement.getLong(playlistIdIndex);
                            String key = statement.getString(keyIndex);
                            String groupName = statement.isNull(groupNameIndex) ? null : statement.getString(groupNameIndex);
                            String origGroup = statement.isNull(origGroupIndex) ? null : statement.getString(origGroupIndex);
                            boolean hidden = ((int) statement.getLong(hiddenIndex)) != 0;
                            // sort follows the same null rule as pos in the group-edit mapping:
                            // SQL NULL gives null, otherwise a boxed int.
                            channelEdits.add(new ChannelRecord(playlistId, key, groupName, origGroup, hidden, statement.isNull(sortIndex) ? null : Integer.valueOf((int) statement.getLong(sortIndex))));
                        }
                        statement.close();
                        return channelEdits;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                case 28: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    // COALESCE turns the NULL that MAX gives for a playlist with no channels into
                    // 0. With sorts 3 and 7, the result is 7.
                    SqlStatement statement = connection.prepare("SELECT COALESCE(MAX(sort), 0) FROM channel WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        // The fallback 0 matches the COALESCE value if no row is returned.
                        int maxSort = statement.step() ? (int) statement.getLong(0) : 0;
                        statement.close();
                        return Integer.valueOf(maxSort);
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
                // Every kind not listed above, including negative bytes, runs the same group-edit
                // query and mapping as kind 25.
                default: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    connection.getClass();
                    SqlStatement statement = connection.prepare("SELECT * FROM group_edit WHERE playlistId = ?");
                    try {
                        statement.bindLong(1, value);
                        int playlistIdIndex = CursorUtil.columnIndex(statement, "playlistId");
                        int nameIndex = CursorUtil.columnIndex(statement, "name");
                        int customIndex = CursorUtil.columnIndex(statement, "custom");
                        int hiddenIndex = CursorUtil.columnIndex(statement, "hidden");
                        int posIndex = CursorUtil.columnIndex(statement, "pos");
                        ArrayList groupEdits = new ArrayList();
                        while (statement.step()) {
                            groupEdits.add(new GroupEdit(statement.getLong(playlistIdIndex), statement.getString(nameIndex), ((int) statement.getLong(customIndex)) != 0, ((int) statement.getLong(hiddenIndex)) != 0, statement.isNull(posIndex) ? null : Integer.valueOf((int) statement.getLong(posIndex))));
                        }
                        statement.close();
                        return groupEdits;
                    } catch (Throwable e) {
                        statement.close();
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw in front of it only satisfies Java's
            // reachability rules for the method's return.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the statements on without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // declared RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
