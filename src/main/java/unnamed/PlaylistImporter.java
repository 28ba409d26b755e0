/*
 * Runs one of two suspend blocks chosen by kind: kind 0 rebuilds one playlist's channel table, and
 * any other kind prepares an SQL statement, hands it to a callback and closes it. a(...) makes a
 * fresh instance bound to the given continuation and runs v(...) at once, so each call starts from
 * the constructor fields. For kind 0, v(...) reads the urls from favoriteUrls, deletes the
 * playlist's channels, and reads new ones from an Xtream API, a Dispatcharr m3u url or the plain
 * url. It then inserts them, restores the saved urls in chunks, runs the post-import step and
 * applies stored name and EPG overrides.
 */
package unnamed;

import android.util.JsonReader;

import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import site.pk187.foxplayer.data.FoxDb;
import kotlin.coroutines.Continuation;

public final class PlaylistImporter extends is3 implements y71 {
    /**
     * Only the value 0 selects the import branch; every other value takes the statement branch in
     * both a(...) and v(...).
     */
    public final byte kind;
    /**
     * The three fields are untyped because their meaning depends on kind: for kind 0 they hold the
     * ChannelRepository, the Playlist and the IntCounter, and for the other kind the
     * SQLiteConnection, the SQL text and the y71 callback.
     */
    public final Object playlist;
    public final Object source;
    public final Object dependency;

    public PlaylistImporter(Object playlist, Object source, Object dependency, Continuation continuation, byte kind) {
        super(1, continuation);
        this.kind = kind;
        this.playlist = playlist;
        this.source = source;
        this.dependency = dependency;
    }

    @Override
    public final Object a(Object completion) {
        byte kind = this.kind;
        UnitObject unit = UnitObject.UNIT;
        Object dependency = this.dependency;
        Object source = this.source;
        Object playlist = this.playlist;
        switch (kind) {
            case 0: {
                Continuation continuation = (Continuation) completion;
                // Kind 0 ignores what v(...) returns and always hands back unit, so a caller
                // cannot tell the early null return for missing credentials from a finished
                // import.
                new PlaylistImporter((ChannelRepository) playlist, (Playlist) source, (IntCounter) dependency, continuation, (byte) 0).v(unit);
                return unit;
            }
            default: {
                Continuation continuation = (Continuation) completion;
                // Here v(...)'s result is returned, which is the callback's value for the prepared
                // statement.
                return new PlaylistImporter((SQLiteConnection) playlist, (String) source, (y71) dependency, continuation, (byte) 1).v(unit);
            }
        }
    }

    @Override
    public final Object v(Object result) {
        try {
            byte kind = this.kind;
            Object dependency = this.dependency;
            Object source = this.source;
            Object playlist = this.playlist;
            switch (kind) {
                case 0: {
                    IntCounter counter = (IntCounter) dependency;
                    // A failure passed in through result is rethrown before any network or
                    // database work starts.
                    ResultKt.throwOnFailure(result);
                    ChannelRepository repository = (ChannelRepository) playlist;
                    ChannelDao channelSource = repository.channelSource;
                    Playlist entry = (Playlist) source;
                    long id = entry.id;
                    String url = entry.url;
                    // These urls are read before deleteChannels below, because they cannot be read
                    // from the table once its rows are gone.
                    Collection previous = channelSource.favoriteUrls(id);
                    long playlistId = entry.id;
                    // Credentials are checked before the delete, so a Dispatcharr playlist without
                    // stored credentials keeps its old channels and only a notice is shown.
                    if (ObjectUtils.areEqual(entry.type, "dispatcharr") && CredentialUtils.credentialsFor(playlistId) == null) {
                        UserNotice.show("FOX TV: Zugangsdaten fehlen \u2013 bitte in der Einrichtung neu eingeben");
                        return null;
                    }
                    channelSource.deleteChannels(playlistId);
                    // Both sinks below receive this list, and whatever is still in it after
                    // parsing is inserted in one call further down.
                    ArrayList list = new ArrayList<>(1000);
                    String type = entry.type;
                    if (ObjectUtils.areEqual(type, "xtream")) {
                        ChannelSink sink = new ChannelSink(list, counter, repository, (byte) 9);
                        // Removing a trailing '/' keeps the appended paths from doubling the
                        // slash.
                        String base = StringUtils.trimEnd(url, '/');
                        String username = entry.username;
                        // Username and password are URL-encoded only for the API query; for
                        // example "a b" becomes "a+b" and "x&y" becomes "x%26y".
                        String encodedUser = URLEncoder.encode(username, "UTF-8");
                        String password = entry.password;
                        String apiUrl = base + "/player_api.php?username=" + encodedUser + "&password="
                                + URLEncoder.encode(password, "UTF-8");

                        // category id -> category name
                        HashMap groups = new HashMap<>();
                        // Categories are read first so every stream in the second request can turn
                        // its category_id into a group name.
                        FilterInputStream stream = repository.openStream(apiUrl.concat("&action=get_live_categories"));
                        try {
                            JsonReader reader = new JsonReader(new InputStreamReader(stream, Charsets.UTF_8));
                            try {
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    reader.beginObject();
                                    // Missing fields stay "", so a category object without
                                    // category_id is stored under the key "", and a repeated id
                                    // keeps the last name read.
                                    String groupName = "";
                                    String groupId = "";
                                    while (reader.hasNext()) {
                                        String key = reader.nextName();
                                        if (ObjectUtils.areEqual(key, "category_id")) {
                                            groupId = ChannelRepository.readString(reader);
                                        } else if (ObjectUtils.areEqual(key, "category_name")) {
                                            groupName = ChannelRepository.readString(reader);
                                        } else {
                                            reader.skipValue();
                                        }
                                    }
                                    reader.endObject();
                                    groups.put(groupId, groupName);
                                }
                                reader.endArray();
                            } catch (Throwable e) {
                                // closeFinally closes the reader while keeping e as the thrown
                                // error, and the outer catch then closes the stream as well.
                                CloseableKt.closeFinally(reader, e);
                                throw e;
                            }
                            reader.close();
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }
                        // On success the reader is closed first and then the stream it wraps.
                        stream.close();

                        FilterInputStream streamsStream = repository.openStream(apiUrl.concat("&action=get_live_streams"));
                        try {
                            JsonReader streamReader = new JsonReader(new InputStreamReader(streamsStream, Charsets.UTF_8));
                            try {
                                streamReader.beginArray();
                                while (streamReader.hasNext()) {
                                    streamReader.beginObject();
                                    // All fields are reset for each stream object, so values never
                                    // carry over from the previous entry.
                                    int archive = 0;
                                    int archiveDays = 0;
                                    String categoryId = "";
                                    String streamId = "";
                                    String epgId = "";
                                    String name = "";
                                    String icon = "";
                                    while (streamReader.hasNext()) {
                                        String key = streamReader.nextName();
                                        if (key != null) {
                                            switch (key) {
                                                case "stream_id":
                                                    streamId = ChannelRepository.readString(streamReader);
                                                    continue;
                                                case "name":
                                                    name = ChannelRepository.readString(streamReader);
                                                    continue;
                                                // A non-numeric or missing duration becomes 0
                                                // instead of failing the whole import.
                                                case "tv_archive_duration": {
                                                    Integer parsed = Strings.toIntOrNull(ChannelRepository.readString(streamReader));
                                                    if (parsed != null) {
                                                        archiveDays = parsed;
                                                        continue;
                                                    }
                                                    archiveDays = 0;
                                                    continue;
                                                }
                                                case "category_id":
                                                    categoryId = ChannelRepository.readString(streamReader);
                                                    continue;
                                                case "epg_channel_id":
                                                    epgId = ChannelRepository.readString(streamReader);
                                                    continue;
                                                case "stream_icon":
                                                    icon = ChannelRepository.readString(streamReader);
                                                    continue;
                                                case "tv_archive": {
                                                    Integer parsed = Strings.toIntOrNull(ChannelRepository.readString(streamReader));
                                                    if (parsed != null) {
                                                        archive = parsed;
                                                        continue;
                                                    }
                                                    archive = 0;
                                                    continue;
                                                }
                                                default:
                                                    break;
                                            }
                                        }
                                        // Unknown keys, and a null name, have their value skipped
                                        // so the reader stays on the next key.
                                        streamReader.skipValue();
                                    }
                                    streamReader.endObject();
                                    long listId = entry.id;
                                    // A category_id missing from the category map falls back to
                                    // the fixed "Ohne Gruppe" group name.
                                    String group = (String) groups.get(categoryId);
                                    if (group == null) {
                                        group = "Ohne Gruppe";
                                    }
                                    // Unlike the API query, the stream url holds the raw username
                                    // and password; stream id 42 gives
                                    // ".../live/<user>/<pass>/42.ts".
                                    String streamUrl = StringUtils.trimEnd(url, '/') + "/live/" + username + "/"
                                            + password + "/" + streamId + ".ts";
                                    // without an EPG id the channel name is used instead
                                    String epg = StringUtils.isBlank(epgId) ? name : epgId;
                                    // Archive data is kept only when tv_archive is exactly 1:
                                    // tv_archive "1" with duration "7" gives 7 days and key
                                    // "xtream:<streamId>", while "0" or unparsable text gives 0
                                    // and "".
                                    int days = archive == 1 ? archiveDays : 0;
                                    String archiveKey = archive == 1 ? "xtream:" + streamId : "";
                                    // Channels go through the sink, not straight into list; the
                                    // sink was built with list, the counter and the repository.
                                    sink.a(new Channel(0L, listId, 0, group, name, icon, streamUrl, epg,
                                            days, archiveKey, null, false, false));
                                }
                                streamReader.endArray();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(streamReader, e);
                                throw e;
                            }
                            streamReader.close();
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(streamsStream, e);
                            throw e;
                        }
                        streamsStream.close();
                    } else {
                        if (ObjectUtils.areEqual(type, "dispatcharr")) {
                            // The pair is fetched again because this branch needs the actual
                            // username and password, not just the null check made before the
                            // delete.
                            kotlin.Pair credentials = CredentialUtils.credentialsFor(playlistId);
                            if (credentials == null) {
                                UserNotice.show("FOX TV: Zugangsdaten fehlen \u2013 bitte in der Einrichtung neu eingeben");
                                // Missing credentials are normally caught before the delete above,
                                // so the old channels are kept.
                                return null;
                            }
                            String user = (String) credentials.getFirst();
                            String pass = (String) credentials.getSecond();
                            // After trimming, the url gets get.php with encoded credentials and
                            // asks for m3u_plus output with ts streams.
                            url = StringUtils.trimEnd(url, '/') + "/get.php?username=" + URLEncoder.encode(user, "UTF-8") + "&password="
                                    + URLEncoder.encode(pass, "UTF-8") + "&type=m3u_plus&output=ts";
                        }
                        // For any type other than xtream or dispatcharr, the stored url is opened
                        // unchanged.
                        FilterInputStream stream = repository.openStream(url);
                        try {
                            // The m3u parser feeds each entry to a sink of kind 1, which also
                            // receives the Playlist entry.
                            CommonUtils.parsePlaylist(stream, new ChannelSink(list, entry, counter, repository, (byte) 1));
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }
                        stream.close();
                    }
                    // Remaining channels are inserted in one call, and the list is cleared
                    // afterwards.
                    if (!list.isEmpty()) {
                        channelSource.insertChannels(list);
                        list.clear();
                    }
                    if (!previous.isEmpty()) {
                        // The saved urls are sent in groups of at most 500; for example 1,201 urls
                        // give chunks of 500, 500 and 201, so three restorePrevious calls.
                        List chunks = CollectionsKt.chunked(previous, 500);
                        int size = chunks.size();
                        int i = 0;
                        while (i < size) {
                            Object chunk = chunks.get(i);
                            i++;
                            channelSource.restorePrevious(playlistId, (List) chunk);
                        }
                    }
                    // This step runs only after the new channels are inserted and the saved urls
                    // restored.
                    PlaylistSync.afterImport((FoxDb) repository.database, playlistId);
                    Prefs prefs = Prefs.INSTANCE;
                    // saved overrides are keyed "<playlistId>|<url hash>"
                    JSONObject saved = Prefs.section("chan");
                    HashMap overrides = new HashMap<>();
                    Iterator<String> keys = saved.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // The '|' is part of the prefix, so playlist 7 matches "7|..." but not
                        // "70|...".
                        if (Strings.startsWith(key, playlistId + "|", false)) {
                            JSONObject savedEntry = saved.optJSONObject(key);
                            if (savedEntry != null) {
                                // The hash is the text after the first '|', or the whole key if
                                // there is none.
                                String hash = StringUtils.substringAfter(key, '|', key);
                                String storedName = savedEntry.optString("name");
                                // Blank stored values become null, which below means keeping the
                                // imported value.
                                String name = StringUtils.isBlank(storedName) ? null : storedName;
                                String storedEpg = savedEntry.optString("epg");
                                String epg = StringUtils.isBlank(storedEpg) ? null : storedEpg;
                                int group = savedEntry.optInt("g", 0);
                                overrides.put(hash, new ChannelOverride(group, name, epg, null, null));
                            }
                        }
                    }
                    if (!overrides.isEmpty()) {
                        // Channels are read back from the database only when overrides exist, so
                        // that each row has its id for the update.
                        for (Channel channel : channelSource.channelsBlocking(playlistId)) {
                            String channelUrl = channel.url;
                            MessageDigest digest = MessageDigest.getInstance("SHA-1");
                            byte[] bytes = channelUrl.getBytes(Charsets.UTF_8);
                            byte[] hashBytes = digest.digest(bytes);
                            // first 16 hex characters of the SHA-1 of the channel url
                            ChannelOverride override = (ChannelOverride) overrides.get(Backups.sha1Hex(channelUrl));
                            // Channels whose url hash has no stored override are left as imported.
                            if (override != null) {
                                String epg = override.epg;
                                String name = override.name;
                                // An override with neither a name nor an EPG id has nothing to
                                // write, so the channel is skipped.
                                if (name == null && epg == null) {
                                    continue;
                                }
                                long channelId = channel.id;
                                // A missing side is filled from the channel's current value,
                                // because updateNameAndEpg always writes both.
                                if (name == null) {
                                    name = channel.name;
                                }
                                if (epg == null) {
                                    epg = channel.tvgId;
                                }
                                channelSource.updateNameAndEpg(channelId, name, epg);
                            }
                        }
                    }
                    UnitObject unit = UnitObject.UNIT;
                    return unit;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // The statement is prepared on the connection held in the playlist field,
                    // using the SQL text held in source.
                    SQLiteStatement statement = ((SQLiteConnection) playlist).prepare((String) source);
                    y71 block = (y71) dependency;
                    Object value;
                    try {
                        value = block.a(statement);
                    } catch (Throwable e) {
                        // If the callback throws, the statement is closed while the callback's
                        // error is kept and rethrown.
                        AutoCloseableKt.closeFinally(statement, e);
                        throw e;
                    }
                    // With no pending error this just closes the statement before the value is
                    // returned.
                    AutoCloseableKt.closeFinally(statement, null);
                    return value;
                }
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause; the
     * method never returns normally, and the RuntimeException return type only lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
