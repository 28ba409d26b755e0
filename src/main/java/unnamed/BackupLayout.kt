/*
 * Turns one playlist's group and channel edits into a JSON object and back, for backup and sync.
 * Export reads both edit lists, sorts them and writes each row as an object holding only its set
 * fields. Import clears the playlist's edits, inserts the rows parsed from the JSON and reapplies
 * them to the channels, all in one write transaction.
 */
package unnamed

import androidx.room.util.performSuspending
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import site.pk187.foxplayer.data.FoxDb

/**
 * A playlist's layout as the backup and the sync carry it: format 1, its edited groups ("g": name
 * n, custom c, hidden h, position p) and channels ("c": key k, group g, original group o, hidden h,
 * sort s), read from and written to group_edit and channel_edit.
 */
object BackupLayout {
    suspend fun exportLayout(db: FoxDb, playlistId: Long): JsonObject {
        // Sorting groups by name, and channels below by key, makes equal layouts export to equal
        // JSON whatever the read order. Example: a custom, visible group News at position 3
        // becomes {"n":"News","c":true,"p":3}.
        val groups = db.read<List<GroupEdit>>(DatabaseTask(playlistId, 25)).sortedBy { it.name }.map { g ->
            buildJsonObject {
                put("n", g.name)
                // False flags and null values are left out; import reads a missing flag as false
                // and a missing number as null.
                if (g.custom) put("c", true)
                if (g.hidden) put("h", true)
                g.count?.let { put("p", it) }
            }
        }
        val channels = db.read<List<ChannelRecord>>(DatabaseTask(playlistId, 27)).sortedBy { it.key }.map { c ->
            buildJsonObject {
                put("k", c.key)
                c.groupName?.let { put("g", it) }
                c.origGroup?.let { put("o", it) }
                if (c.hidden) put("h", true)
                c.sort?.let { put("s", it) }
            }
        }
        return buildJsonObject {
            put("v", 1)
            put("g", JsonArray(groups))
            put("c", JsonArray(channels))
        }
    }

    /** Puts the layout in place of the playlist's edits and onto its channels. */
    suspend fun importLayout(db: FoxDb, playlistId: Long, layout: JsonObject) {
        // Each helper gives null, or false for flag, when the key is absent, holds JSON null or
        // holds text of another kind. A key holding an object or array makes jsonPrimitive throw.
        fun JsonObject.text(k: String) = this[k]?.jsonPrimitive?.contentOrNull
        fun JsonObject.flag(k: String) = this[k]?.jsonPrimitive?.booleanOrNull == true
        fun JsonObject.int(k: String) = this[k]?.jsonPrimitive?.intOrNull
        // The false and true arguments make this a write transaction, so the delete, both inserts
        // and applyEdits commit together. An entry that is not an object throws inside it and
        // rolls the delete back.
        performSuspending(db, false, true) { conn ->
            DispatcherHolder.deleteEdits(conn, playlistId)
            // A missing or non-array "g" or "c" gives an empty list, and entries without a name or
            // key are dropped.
            DispatcherHolder.insertGroupEdits(conn, (layout["g"] as? JsonArray).orEmpty().map { it.jsonObject }.mapNotNull { g ->
                g.text("n")?.let { GroupEdit(playlistId, it, g.flag("c"), g.flag("h"), g.int("p")) }
            })
            DispatcherHolder.insertChannelEdits(conn, (layout["c"] as? JsonArray).orEmpty().map { it.jsonObject }.mapNotNull { c ->
                c.text("k")?.let { ChannelRecord(playlistId, it, c.text("g"), c.text("o"), c.flag("h"), c.int("s")) }
            })
            PlaylistSync.applyEdits(conn, playlistId) // the channels show them at once, not only after the next refresh
        }
    }
}
