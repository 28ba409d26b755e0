/*
 * Declares the row and view types of the database: channels, guide programmes, schedule entries,
 * profiles, parental locks, the user's channel and group edits, and the channel-list filter. Each
 * is a data class, so equality, hashCode and copy follow the constructor fields only. Fields
 * marked JvmField are plain public fields for Java callers. Extra body properties expose the same
 * data under the names other code reads. Typealiases let ChannelRecord and GroupState go by
 * several names with no conversion.
 */
package unnamed

/** A row of table channel. */
data class Channel(
    @JvmField val id: Long,
    @JvmField val playlistId: Long,
    @JvmField val sort: Int,
    @JvmField val groupName: String,
    @JvmField val name: String,
    @JvmField val logo: String,
    @JvmField val url: String,
    @JvmField val tvgId: String,
    @JvmField val catchupDays: Int,
    @JvmField val catchupSource: String,
    @JvmField val userAgent: String?,
    @JvmField val favorite: Boolean,
    @JvmField val hidden: Boolean = false,
) {
    // The channel management's names (ScreenSetup): the channel's key (its url, as the parental
    // lock and the overrides key it) and its group.
    @JvmField val channelId = url
    /**
     * Body properties such as this one are set once from constructor fields and are left out of
     * equals, hashCode, toString and copy; copy(url = …) recomputes channelId from the new url.
     */
    @JvmField val group = groupName
    // its number as StreamRefreshCoroutine reads it.
    val sortIndex get() = sort
    // its id under the name SwitchTask2's kind 13 reads.
    @JvmField val a = id
}

/** A row of table programme; channelKey is the tvg-id of its channel. */
data class Program(
    @JvmField val id: Long,
    @JvmField val playlistId: Long,
    @JvmField val channelKey: String,
    @JvmField val start: Long,
    @JvmField val stop: Long,
    @JvmField val title: String,
    @JvmField val description: String,
) {
    // what SwitchTask2's kind 7 opens in the app store (not in the first commit).
    @JvmField val f: String? = null
}

/** A row of table schedule: a planned reminder or recording, with its state and file. */
data class RecordingInfo(
    @JvmField val id: Long,
    @JvmField val type: String,
    @JvmField val channelId: Long,
    @JvmField val channelName: String,
    @JvmField val title: String,
    @JvmField val start: Long,
    @JvmField val stop: Long,
    @JvmField val autoSwitch: Boolean,
    @JvmField val state: String,
    @JvmField val file: String,
)

/** A row of table profile. */
data class Profile(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val avatar: String,
    @JvmField val pinHash: String,
    @JvmField val salt: String,
    @JvmField val admin: Boolean,
    @JvmField val theme: String,
)

/** A row of table parental_lock: one locked channel or group (kind) of a profile. */
data class ParentalLock(@JvmField val profileId: Long, @JvmField val kind: String, @JvmField val key: String) {
    /** The key under the name the channel management (ScreenSetup) reads. */
    @JvmField val target = key
}

/**
 * What the channel list shows: a playlist's group ("\u0000alle" all, "\u0000fav" favourites),
 * a search text, the hidden groups and the sort order ("az" by name, else by number).
 */
data class ChannelFilter(
    val playlistId: Long,
    val group: String,
    val text: String,
    val hiddenGroups: List<String>,
    val sort: String,
) {
    // ActionDispatcher's uncalled kind 2 copies a five-field setting under this name with "aus" as its fourth
    // value; this filter has no such field, and that class is not in the first commit.
    companion object {
        @JvmStatic fun copy(filter: ChannelFilter, a: Any?, b: Any?, c: Any?, d: String?, e: Int, defaults: Int): ChannelFilter =
            throw UnsupportedOperationException("ChannelFilter.copy with \"$d\" is not in the first commit")
    }
}

/** A group of a playlist as the channel list shows it: its visible channels' [count], hidden or not, the user's own or not. */
data class GroupState(@JvmField val name: String, @JvmField val count: Int, @JvmField val hidden: Boolean, @JvmField val custom: Boolean)

/**
 * Only another name: a ChannelGroup is a GroupState, with no conversion and the same equality.
 */
typealias ChannelGroup = GroupState

/** A row of table channel_edit: the user's changes to one channel (key: Backups.sha1Hex of its url). */
data class ChannelRecord(
    @JvmField val playlistId: Long,
    @JvmField val key: String,
    @JvmField val groupName: String? = null,
    @JvmField val origGroup: String? = null,
    @JvmField val hidden: Boolean = false,
    @JvmField val sort: Int? = null,
)

/**
 * ChannelExtra and ChannelEdit name the same class, so values pass unchanged between code using
 * either name; only playlistId and key have no default.
 */
typealias ChannelExtra = ChannelRecord
typealias ChannelEdit = ChannelRecord

/** A row of table group_edit: a group the user made ([custom]) or changed (hidden, place [count] = pos). */
data class GroupEdit(
    @JvmField val playlistId: Long,
    @JvmField val name: String,
    @JvmField val custom: Boolean = true,
    @JvmField val hidden: Boolean = false,
    @JvmField val count: Int? = null,
) {
    // The names ItemMergeFunction reads the row by.
    @JvmField val key = name
    /**
     * checked copies custom and isNew copies hidden, so GroupEdit(1, "News") has checked true and
     * isNew false. Like other body properties, they stay out of equals and out of copy's
     * arguments.
     */
    @JvmField val checked = custom
    @JvmField val isNew = hidden
}

/** A group of a playlist and how many of its channels are visible. */
data class GroupCount(@JvmField val name: String, @JvmField val count: Int)
