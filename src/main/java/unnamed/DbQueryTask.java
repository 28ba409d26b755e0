/*
 * Runs one of several playlist-scoped database operations, chosen by a kind byte, with the
 * playlist id and one argument captured at construction. Kinds 0 to 5 treat the invoke argument as
 * a DatabaseConnection. They prepare a fixed SQL string, bind the playlist id at parameter 1 and
 * the string argument at parameter 2, map the rows, and close the statement in a finally block
 * before returning. Any other kind treats the invoke argument as an already prepared SqlStatement
 * and only binds parameters into it. Failures in the connection-using branches leave through
 * rethrow without being wrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * invoke returns a plain Object, so callers must cast the result according to the kind they built
 * the task with.
 */
public final class DbQueryTask implements Action2
{
    /**
     * Selects the branch in invoke: 0 to 5 each pick a query, and every other value, negative ones
     * included, falls to the list-binding default.
     */
    public final byte kind;
    /**
     * Its runtime type must match kind, a String for kinds 0 to 5 and a List of String otherwise,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object argument;
    /**
     * Bound as parameter 1 in every branch, so each operation sees only rows of this playlist.
     */
    public final long playlistId;

    public DbQueryTask(long playlistId, Object argument, byte kind)
    {
        this.kind       = kind;
        this.playlistId = playlistId;
        this.argument   = argument;
    }

    @Override
    public final Object invoke(Object self)
    {
        // The switch yields the branch result: a Channel or null, a list of Channel, a
        // ChannelRecord or null, a GroupEdit or null, or UNIT for the delete and the default
        // binding.
        return switch (kind) {
            case 0 -> {
                // Finds the first visible channel of this playlist with the given tvgId. Hidden
                // rows are excluded in SQL, and LIMIT 1 with ORDER BY sort returns the row with
                // the lowest sort value.
                final String tvgId = (String) argument;
                try {
                    final SqlStatement stmtInner =
                        ((DatabaseConnection) self).query(
                            "SELECT * FROM channel WHERE playlistId = ? AND tvgId = ? AND hidden = 0 ORDER BY sort LIMIT 1");
                    // The inner try owns the statement, so the finally closes it whether mapping
                    // succeeds or throws; the outer catch then sees any failure, including one
                    // from query itself.
                    try {
                        // bindLong takes the index first while bindString takes the value first,
                        // so keep each call's argument order as written.
                        stmtInner.bindLong((int)1, playlistId);
                        stmtInner.bindString((String) tvgId, (int)2);
                        // Column positions are looked up by name once, before stepping, so the
                        // mapping does not depend on the column order that SELECT * returns.
                        int _columnIndexOfId = StatementUtil.columnIndex(stmtInner, "id");
                        int _columnIndexOfPlaylistId = StatementUtil.columnIndex(stmtInner, "playlistId");
                        int _columnIndexOfSort = StatementUtil.columnIndex(stmtInner, "sort");
                        int _columnIndexOfGroupName = StatementUtil.columnIndex(stmtInner, "groupName");
                        int _columnIndexOfName = StatementUtil.columnIndex(stmtInner, "name");
                        int _columnIndexOfLogo = StatementUtil.columnIndex(stmtInner, "logo");
                        int _columnIndexOfUrl = StatementUtil.columnIndex(stmtInner, "url");
                        int _columnIndexOfTvgId = StatementUtil.columnIndex(stmtInner, "tvgId");
                        int _columnIndexOfCatchupDays = StatementUtil.columnIndex(stmtInner, "catchupDays");
                        int _columnIndexOfCatchupSource = StatementUtil.columnIndex(stmtInner, "catchupSource");
                        int _columnIndexOfUserAgent = StatementUtil.columnIndex(stmtInner, "userAgent");
                        int _columnIndexOfFavorite = StatementUtil.columnIndex(stmtInner, "favorite");
                        int _columnIndexOfHidden = StatementUtil.columnIndex(stmtInner, "hidden");
                        final Channel entityMaybe;
                        // When step returns false there is no matching row, and the branch yields
                        // null rather than throwing.
                        if (stmtInner.step()) {
                            final long _tmpId = stmtInner.getLong(_columnIndexOfId);
                            final long _tmpPlaylistId = stmtInner.getLong(_columnIndexOfPlaylistId);
                            // Integer columns come back as long and are narrowed to int, so only
                            // values within int range survive unchanged.
                            final int _tmpSort = (int) stmtInner.getLong(_columnIndexOfSort);
                            final String _tmpGroupName = stmtInner.getString(_columnIndexOfGroupName);
                            final String _tmpName = stmtInner.getString(_columnIndexOfName);
                            final String _tmpLogo = stmtInner.getString(_columnIndexOfLogo);
                            final String _tmpUrl = stmtInner.getString(_columnIndexOfUrl);
                            final String _tmpTvgId = stmtInner.getString(_columnIndexOfTvgId);
                            final int _tmpCatchupDays = (int) stmtInner.getLong(_columnIndexOfCatchupDays);
                            final String _tmpCatchupSource = stmtInner.getString(_columnIndexOfCatchupSource);
                            final String _tmpUserAgent;
                            // userAgent is the one nullable column here: isNull turns a SQL NULL
                            // into a Java null, while the other string columns are read directly.
                            if (stmtInner.isNull(_columnIndexOfUserAgent)) {
                                _tmpUserAgent = null;
                            } else {
                                _tmpUserAgent = stmtInner.getString(_columnIndexOfUserAgent);
                            }
                            final boolean _tmpFavorite;
                            final int _tmp = (int) stmtInner.getLong(_columnIndexOfFavorite);
                            // Stored integers become booleans by a non-zero test, so 0 gives false
                            // and 1 or 2 give true.
                            _tmpFavorite = _tmp != 0;
                            final boolean _tmpHidden;
                            final int _tmp_1 = (int) stmtInner.getLong(_columnIndexOfHidden);
                            _tmpHidden = _tmp_1 != 0;
                            // The constructor arguments follow the column reads one for one, so
                            // adding a column needs a new index lookup, a read and a matching
                            // constructor slot.
                            entityMaybe = new Channel(_tmpId,_tmpPlaylistId,_tmpSort,_tmpGroupName,_tmpName,_tmpLogo,_tmpUrl,_tmpTvgId,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpFavorite,_tmpHidden);
                        } else {
                            entityMaybe = null;
                        }
                        yield entityMaybe;
                    } finally {
                        stmtInner.close();
                    }
                } catch (final Throwable throwable) {
                    // rethrow always throws; writing throw here lets the compiler treat the branch
                    // as finished without a yield.
                    throw rethrow(throwable);
                }
            }

            case 1 -> {
                // Lists every channel of the group in this playlist, hidden ones included since
                // the SQL has no hidden filter. Ties on sort fall back to id, so the order is
                // stable.
                final String groupName = (String) argument;
                try {
                    final SqlStatement stmtInner =
                        ((DatabaseConnection) self).query(
                            "SELECT * FROM channel WHERE playlistId = ? AND groupName = ? ORDER BY sort, id");
                    try {
                        stmtInner.bindLong((int)1, playlistId);
                        stmtInner.bindString((String) groupName, (int)2);

                        int _columnIndexOfId = StatementUtil.columnIndex(stmtInner, "id");
                        int _columnIndexOfPlaylistId = StatementUtil.columnIndex(stmtInner, "playlistId");
                        int _columnIndexOfSort = StatementUtil.columnIndex(stmtInner, "sort");
                        int _columnIndexOfGroupName = StatementUtil.columnIndex(stmtInner, "groupName");
                        int _columnIndexOfName = StatementUtil.columnIndex(stmtInner, "name");
                        int _columnIndexOfLogo = StatementUtil.columnIndex(stmtInner, "logo");
                        int _columnIndexOfUrl = StatementUtil.columnIndex(stmtInner, "url");
                        int _columnIndexOfTvgId = StatementUtil.columnIndex(stmtInner, "tvgId");
                        int _columnIndexOfCatchupDays = StatementUtil.columnIndex(stmtInner, "catchupDays");
                        int _columnIndexOfCatchupSource = StatementUtil.columnIndex(stmtInner, "catchupSource");
                        int _columnIndexOfUserAgent = StatementUtil.columnIndex(stmtInner, "userAgent");
                        int _columnIndexOfFavorite = StatementUtil.columnIndex(stmtInner, "favorite");
                        int _columnIndexOfHidden = StatementUtil.columnIndex(stmtInner, "hidden");
                        // No matching rows gives an empty list, never null.
                        final ArrayList<Channel> _result = new ArrayList<Channel>();
                        // Each step advances one row and the loop ends when step returns false, so
                        // the list keeps the SQL order.
                        while (stmtInner.step()) {
                            final Channel _item;
                            final long _tmpId = stmtInner.getLong(_columnIndexOfId);
                            final long _tmpPlaylistId = stmtInner.getLong(_columnIndexOfPlaylistId);
                            final int _tmpSort = (int) stmtInner.getLong(_columnIndexOfSort);
                            final String _tmpGroupName = stmtInner.getString(_columnIndexOfGroupName);
                            final String _tmpName = stmtInner.getString(_columnIndexOfName);
                            final String _tmpLogo = stmtInner.getString(_columnIndexOfLogo);
                            final String _tmpUrl = stmtInner.getString(_columnIndexOfUrl);
                            final String _tmpTvgId = stmtInner.getString(_columnIndexOfTvgId);
                            final int _tmpCatchupDays = (int) stmtInner.getLong(_columnIndexOfCatchupDays);
                            final String _tmpCatchupSource = stmtInner.getString(_columnIndexOfCatchupSource);
                            final String _tmpUserAgent;
                            if (stmtInner.isNull(_columnIndexOfUserAgent)) {
                                _tmpUserAgent = null;
                            } else {
                                _tmpUserAgent = stmtInner.getString(_columnIndexOfUserAgent);
                            }
                            final boolean _tmpFavorite;
                            final int _tmp = (int) stmtInner.getLong(_columnIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final boolean _tmpHidden;
                            final int _tmp_1 = (int) stmtInner.getLong(_columnIndexOfHidden);
                            _tmpHidden = _tmp_1 != 0;
                            _item = new Channel(_tmpId,_tmpPlaylistId,_tmpSort,_tmpGroupName,_tmpName,_tmpLogo,_tmpUrl,_tmpTvgId,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpFavorite,_tmpHidden);
                            _result.add(_item);
                        }
                        yield _result;
                    } finally {
                        stmtInner.close();
                    }
                } catch (final Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            case 2 -> {
                final String name = (String) argument;
                try {
                    final SqlStatement stmtInner =
                        ((DatabaseConnection) self).query(
                            "DELETE FROM group_edit WHERE playlistId = ? AND name = ?");
                    try {
                        stmtInner.bindLong((int)1, playlistId);
                        stmtInner.bindString((String) name, (int)2);
                        // Removes this playlist's group_edit row with the given name. A single
                        // step executes the DELETE and no rows are read, so a name with no row
                        // simply deletes nothing.
                        stmtInner.step();
                    } finally {
                        stmtInner.close();
                    }
                    // The yield comes after the finally, so UNIT is returned only once the
                    // statement is closed.
                    yield UnitObject.UNIT;
                } catch (final Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            case 3 -> {
                // Looks up one channel_edit row by playlist and key. There is no LIMIT, so if
                // several rows match, only the first one stepped is mapped.
                final String key = (String) argument;
                try {
                    final SqlStatement stmtInner =
                        ((DatabaseConnection) self).query(
                            "SELECT * FROM channel_edit WHERE playlistId = ? AND key = ?");
                    try {
                        stmtInner.bindLong((int)1, playlistId);
                        stmtInner.bindString((String) key, (int)2);
                        int _columnIndexOfPlaylistId = StatementUtil.columnIndex(stmtInner, "playlistId");
                        int _columnIndexOfKey = StatementUtil.columnIndex(stmtInner, "key");
                        int _columnIndexOfGroupName = StatementUtil.columnIndex(stmtInner, "groupName");
                        int _columnIndexOfOrigGroup = StatementUtil.columnIndex(stmtInner, "origGroup");
                        int _columnIndexOfHidden = StatementUtil.columnIndex(stmtInner, "hidden");
                        int _columnIndexOfSort = StatementUtil.columnIndex(stmtInner, "sort");
                        final ChannelRecord entityMaybe;
                        if (stmtInner.step()) {
                            final long _tmpPlaylistId = stmtInner.getLong(_columnIndexOfPlaylistId);
                            final String _tmpKey = stmtInner.getString(_columnIndexOfKey);
                            // groupName and origGroup may be NULL in this table and map to null
                            // Strings.
                            final String _tmpGroupName;
                            if (stmtInner.isNull(_columnIndexOfGroupName)) {
                                _tmpGroupName = null;
                            } else {
                                _tmpGroupName = stmtInner.getString(_columnIndexOfGroupName);
                            }
                            final String _tmpOrigGroup;
                            if (stmtInner.isNull(_columnIndexOfOrigGroup)) {
                                _tmpOrigGroup = null;
                            } else {
                                _tmpOrigGroup = stmtInner.getString(_columnIndexOfOrigGroup);
                            }
                            final boolean _tmpHidden;
                            final int _tmp = (int) stmtInner.getLong(_columnIndexOfHidden);
                            _tmpHidden = _tmp != 0;
                            // sort is read into an Integer so a NULL column stays null instead of
                            // becoming 0; a stored 5 becomes Integer 5.
                            final Integer _tmpSort;
                            if (stmtInner.isNull(_columnIndexOfSort)) {
                                _tmpSort = null;
                            } else {
                                _tmpSort = (int) stmtInner.getLong(_columnIndexOfSort);
                            }
                            entityMaybe = new ChannelRecord(_tmpPlaylistId,_tmpKey,_tmpGroupName,_tmpOrigGroup,_tmpHidden,_tmpSort);
                        } else {
                            entityMaybe = null;
                        }
                        yield entityMaybe;
                    } finally {
                        stmtInner.close();
                    }
                } catch (final Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            case 4 -> {
                // Looks up one group_edit row by playlist and name, the same key the delete in
                // kind 2 uses.
                final String name = (String) argument;
                try {
                    final SqlStatement stmtInner =
                        ((DatabaseConnection) self).query(
                            "SELECT * FROM group_edit WHERE playlistId = ? AND name = ?");
                    try {
                        stmtInner.bindLong((int)1, playlistId);
                        stmtInner.bindString((String) name, (int)2);
                        int _columnIndexOfPlaylistId = StatementUtil.columnIndex(stmtInner, "playlistId");
                        int _columnIndexOfName = StatementUtil.columnIndex(stmtInner, "name");
                        int _columnIndexOfCustom = StatementUtil.columnIndex(stmtInner, "custom");
                        int _columnIndexOfHidden = StatementUtil.columnIndex(stmtInner, "hidden");
                        int _columnIndexOfPos = StatementUtil.columnIndex(stmtInner, "pos");
                        final GroupEdit entityMaybe;
                        if (stmtInner.step()) {
                            final long _tmpPlaylistId = stmtInner.getLong(_columnIndexOfPlaylistId);
                            final String _tmpName = stmtInner.getString(_columnIndexOfName);
                            // custom and hidden follow the same non-zero rule as the channel
                            // flags.
                            final boolean _tmpCustom;
                            final int _tmp = (int) stmtInner.getLong(_columnIndexOfCustom);
                            _tmpCustom = _tmp != 0;
                            final boolean _tmpHidden;
                            final int _tmp_1 = (int) stmtInner.getLong(_columnIndexOfHidden);
                            _tmpHidden = _tmp_1 != 0;
                            // pos is nullable like sort in kind 3, so an unset position is null
                            // rather than 0.
                            final Integer _tmpPos;
                            if (stmtInner.isNull(_columnIndexOfPos)) {
                                _tmpPos = null;
                            } else {
                                _tmpPos = (int) stmtInner.getLong(_columnIndexOfPos);
                            }
                            entityMaybe = new GroupEdit(_tmpPlaylistId,_tmpName,_tmpCustom,_tmpHidden,_tmpPos);
                        } else {
                            entityMaybe = null;
                        }
                        yield entityMaybe;
                    } finally {
                        stmtInner.close();
                    }
                } catch (final Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            case 5 -> {
                // Runs the same SQL and mapping as kind 1, so both kinds return equal lists for
                // the same playlist and group.
                final String groupName = (String) argument;
                try {
                    final SqlStatement stmtInner =
                        ((DatabaseConnection) self).query(
                            "SELECT * FROM channel WHERE playlistId = ? AND groupName = ? ORDER BY sort, id");
                    try {
                        stmtInner.bindLong((int)1, playlistId);
                        stmtInner.bindString((String) groupName, (int)2);
                        int _columnIndexOfId = StatementUtil.columnIndex(stmtInner, "id");
                        int _columnIndexOfPlaylistId = StatementUtil.columnIndex(stmtInner, "playlistId");
                        int _columnIndexOfSort = StatementUtil.columnIndex(stmtInner, "sort");
                        int _columnIndexOfGroupName = StatementUtil.columnIndex(stmtInner, "groupName");
                        int _columnIndexOfName = StatementUtil.columnIndex(stmtInner, "name");
                        int _columnIndexOfLogo = StatementUtil.columnIndex(stmtInner, "logo");
                        int _columnIndexOfUrl = StatementUtil.columnIndex(stmtInner, "url");
                        int _columnIndexOfTvgId = StatementUtil.columnIndex(stmtInner, "tvgId");
                        int _columnIndexOfCatchupDays = StatementUtil.columnIndex(stmtInner, "catchupDays");
                        int _columnIndexOfCatchupSource = StatementUtil.columnIndex(stmtInner, "catchupSource");
                        int _columnIndexOfUserAgent = StatementUtil.columnIndex(stmtInner, "userAgent");
                        int _columnIndexOfFavorite = StatementUtil.columnIndex(stmtInner, "favorite");
                        int _columnIndexOfHidden = StatementUtil.columnIndex(stmtInner, "hidden");
                        final ArrayList<Channel> _result = new ArrayList<Channel>();
                        while (stmtInner.step()) {
                            final Channel _item;
                            final long _tmpId = stmtInner.getLong(_columnIndexOfId);
                            final long _tmpPlaylistId = stmtInner.getLong(_columnIndexOfPlaylistId);
                            final int _tmpSort = (int) stmtInner.getLong(_columnIndexOfSort);
                            final String _tmpGroupName = stmtInner.getString(_columnIndexOfGroupName);
                            final String _tmpName = stmtInner.getString(_columnIndexOfName);
                            final String _tmpLogo = stmtInner.getString(_columnIndexOfLogo);
                            final String _tmpUrl = stmtInner.getString(_columnIndexOfUrl);
                            final String _tmpTvgId = stmtInner.getString(_columnIndexOfTvgId);
                            final int _tmpCatchupDays = (int) stmtInner.getLong(_columnIndexOfCatchupDays);
                            final String _tmpCatchupSource = stmtInner.getString(_columnIndexOfCatchupSource);
                            final String _tmpUserAgent;
                            if (stmtInner.isNull(_columnIndexOfUserAgent)) {
                                _tmpUserAgent = null;
                            } else {
                                _tmpUserAgent = stmtInner.getString(_columnIndexOfUserAgent);
                            }
                            final boolean _tmpFavorite;
                            final int _tmp = (int) stmtInner.getLong(_columnIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final boolean _tmpHidden;
                            final int _tmp_1 = (int) stmtInner.getLong(_columnIndexOfHidden);
                            _tmpHidden = _tmp_1 != 0;
                            _item = new Channel(_tmpId,_tmpPlaylistId,_tmpSort,_tmpGroupName,_tmpName,_tmpLogo,_tmpUrl,_tmpTvgId,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpFavorite,_tmpHidden);
                            _result.add(_item);
                        }
                        yield _result;
                    } finally {
                        stmtInner.close();
                    }
                } catch (final Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Here self is a prepared SqlStatement, not a connection. The branch binds values but
            // never steps or closes it, and it has no catch, so binding failures propagate as
            // thrown.
            default -> {
                // Binds the playlist id first, then each string of the list from index 2 on
                final List<String> ids = (List<String>) argument;
                ((SqlStatement)self).bindLong((int)1, playlistId);
                int _argIndex = (int)2;
                // With ids a, b and c, the values go to parameters 2, 3 and 4; an empty list binds
                // only parameter 1.
                for (final String _item : (List<String>)ids) {
                    ((SqlStatement)self).bindString((String) _item, (int)_argIndex);
                    _argIndex++;
                }
                yield UnitObject.UNIT;
            }
        };
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so nothing is cast at run time and a checked
        // exception leaves unwrapped. The RuntimeException return type is never produced and
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
