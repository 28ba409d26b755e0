/*
 * Wraps Room's connection and statement so query bodies can use extra method names while every
 * call still reaches Room. DatabaseConnection's prepare, query and Q all return a SqlStatement
 * over the real statement. DatabaseCalls runs a body on a wrapped connection through Room's
 * suspending, blocking or flow entry points.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

// Thin classes under the names the first commit's query bodies (DatabaseTask, DbQueryTask,
// PlaylistGroupQuery, RowMapper: aa3, ca3) give Room's connection and statement; they hand everything to them.

class DatabaseConnection(private val connection: SQLiteConnection) : SQLiteConnection by connection, aa3 {
    /**
     * Even a caller holding this as a plain SQLiteConnection gets a SqlStatement, since the
     * override replaces the delegated prepare.
     */
    override fun prepare(sql: String): SqlStatement = SqlStatement(connection.prepare(sql))
    fun query(sql: String): SqlStatement = prepare(sql)
    override fun Q(sql: String): ca3 = prepare(sql) // RowMapper's name
}

class SqlStatement(private val statement: SQLiteStatement) : SQLiteStatement by statement, ca3 {
    fun getString(index: Int): String = statement.getText(index)
    /**
     * The value comes before the index here, the reverse of SQLiteStatement.bindText(index,
     * value), so bindString("a", 1) binds ?1.
     */
    fun bindString(value: String, index: Int) = statement.bindText(index, value)
    fun bindText(value: String, index: Int) = statement.bindText(index, value)
    /**
     * True while a row is current, false once the result is exhausted.
     */
    override fun J(): Boolean = step() // RowMapper's names
    override fun h(index: Int): String = getText(index)
    // s5c (ByteTypedHolder: WorkManager's dependency query): Room's pooled query, which the build has no pool for.
    fun release() = close()
    companion object {
        @JvmStatic fun acquire(sql: String, argCount: Int): SqlStatement = throw UnsupportedOperationException("SqlStatement.acquire is not in the first commit")
    }
}

/** Runs a query body (a function of the connection) through Room, as its DAOs run their queries. */
@Suppress("UNCHECKED_CAST")
object DatabaseCalls {
    // SharedFlowLauncher (TableObservers): the context Room runs a database's queries in (its queryContext: the scope's without the job).
    fun contextFor(db: RoomDatabase, inTransaction: Boolean): kotlin.coroutines.CoroutineContext = db.getCoroutineScope().coroutineContext.minusKey(kotlinx.coroutines.Job)

    /**
     * The body's result is cast to T without a check, so a body returning the wrong type only
     * fails where the caller uses the value.
     */
    suspend fun <T> runSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, body: (Any?) -> Any?): T =
        performSuspending(db, readOnly, inTransaction) { body(DatabaseConnection(it)) as T }

    fun <T> runBlocking(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, body: (Any?) -> Any?): T =
        performBlocking(db, readOnly, inTransaction) { body(DatabaseConnection(it)) as T }

    /** The body's result, again whenever one of [tables] changes. */
    fun <T> createFlow(db: RoomDatabase, tables: Array<String>, body: (Any?) -> Any?): Flow<T> =
        createFlow(db, false, tables) { body(DatabaseConnection(it)) as T }
}
