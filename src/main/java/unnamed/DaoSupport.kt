/*
 * Gives the DAOs plain SQL helpers over Room. Values are bound as positional parameters, rows are
 * mapped by column name into Channel and Program, and every call runs on a Room connection. read
 * and watch run read-only without a transaction, while write and writeBlocking run in a write
 * transaction. The body-taking read and write overloads hand a wrapped connection to
 * DatabaseCalls.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

// What the hand-written DAOs share: statements with their values bound as parameters, run on
// Room's connections (writes in a transaction, so that the invalidation tracker sees them).

internal fun SQLiteStatement.bindAll(args: Array<out Any?>) {
    // Parameters are 1-based, so args[0] binds to ?1. true binds as 1 and false as 0. Any other
    // Number is truncated by toLong, so 2.7 binds as 2, and a value of any other type fails the
    // cast.
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> bindNull(i + 1)
            is String -> bindText(i + 1, arg)
            is Boolean -> bindLong(i + 1, if (arg) 1L else 0L)
            else -> bindLong(i + 1, (arg as Number).toLong())
        }
    }
}

/**
 * use closes the statement even if row throws; each step() that returns true leaves one row
 * current for row to read.
 */
internal fun <T> SQLiteConnection.rows(sql: String, args: Array<out Any?>, row: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { st ->
        st.bindAll(args)
        val out = ArrayList<T>()
        while (st.step()) out.add(row(st))
        out
    }

/** Runs one write and gives the rowid of the last insert. */
internal fun SQLiteConnection.exec(sql: String, args: Array<out Any?>): Long {
    prepare(sql).use { it.bindAll(args); it.step() }
    // last_insert_rowid is kept per connection, so it must run on this one. After an UPDATE or
    // DELETE it still gives the rowid of the connection's last insert, or 0 if there was none.
    return prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
}

internal suspend fun <T> RoomDatabase.read(sql: String, vararg args: Any?, row: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { it.rows(sql, args, row) }

/**
 * createFlow re-runs the query each time Room's invalidation tracker reports a change in one of
 * the tables.
 */
internal fun <T> RoomDatabase.watch(tables: Array<String>, sql: String, vararg args: Any?, row: (SQLiteStatement) -> T): Flow<List<T>> =
    createFlow(this, false, tables) { it.rows(sql, args, row) }

internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Long =
    performSuspending(this, false, true) { it.exec(sql, args) }

internal fun RoomDatabase.writeBlocking(block: (SQLiteConnection) -> Unit) =
    performBlocking(this, false, true, block)

/** Runs a first-commit query body (DatabaseTask, DbQueryTask …) through Room: reading, or writing in a transaction. */
internal suspend fun <T> RoomDatabase.read(body: (Any?) -> Any?): T = DatabaseCalls.runSuspending(this, true, false, body)

internal suspend fun RoomDatabase.write(body: (Any?) -> Any?): Any? = DatabaseCalls.runSuspending(this, false, true, body)

/** "?, ?, ?" for n values. */
internal fun marks(n: Int) = List(n) { "?" }.joinToString(", ")

private fun SQLiteStatement.text(name: String) = getText(getColumnIndexOrThrow(this, name))
private fun SQLiteStatement.long(name: String) = getLong(getColumnIndexOrThrow(this, name))
private fun SQLiteStatement.flag(name: String) = long(name) != 0L

/**
 * Columns are found by name, so their order in the query does not matter. userAgent is checked
 * with isNull because it alone may be null, and favorite and hidden are true for any non-zero
 * value.
 */
internal fun SQLiteStatement.channel() = Channel(
    long("id"), long("playlistId"), long("sort").toInt(), text("groupName"), text("name"), text("logo"),
    text("url"), text("tvgId"), long("catchupDays").toInt(), text("catchupSource"),
    getColumnIndexOrThrow(this, "userAgent").let { if (isNull(it)) null else getText(it) },
    flag("favorite"), flag("hidden"),
)

internal fun SQLiteStatement.program() = Program(
    long("id"), long("playlistId"), text("channelKey"), long("start"), long("stop"), text("title"),
    text("description"),
)
