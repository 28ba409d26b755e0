/*
 * Declares minimal interfaces for a measured lazy item, a key-to-index lookup and a limit/offset
 * Room paging source. It also adds AuthRepository extensions that drive that paging source.
 * initialLoad counts the rows and records the count in the repository's state AtomicInteger. It
 * then loads the page with that count. observeInvalidation collects change signals for the table
 * names held in context and invalidates the source on every emission, suspending as long as the
 * flow runs.
 */
package unnamed

import androidx.paging.PagingSource
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * Stand-ins for the library types that AuthRepository's other roles work on and that their
 * libraries keep internal: Compose's lazy-layout measured item and key index map (the item
 * placement role) and Room's limit/offset paging source (kind 0).
 */

/** A measured lazy-layout item. */
interface LazyItem {
    val key: Any
    val placeablesCount: Int
    val mainAxisSizeWithSpacings: Int
    fun getParentData(index: Int): Any?
    fun getOffset(index: Int): Long
    fun position(mainAxisOffset: Int, layoutWidth: Int, layoutHeight: Int)
}

/** Where each key sits in a lazy layout. */
interface LazyKeyIndexMap {
    fun getIndex(key: Any): Int
}

/** A Room query paged by limit and offset: its scope, the row count, one page and the tables' change signal. */
abstract class RoomPagingSource : PagingSource<Int, Any>() {
    abstract val scope: CoroutineScope
    abstract val query: Any
    abstract suspend fun count(query: Any): Int
    abstract suspend fun page(params: LoadParams<Int>, query: Any, itemCount: Int): LoadResult<Int, Any>
    abstract fun tableChanges(tables: Array<String>): Flow<Unit>
    abstract fun refreshVersions()
}

/** Kind 0: the first load counts the rows, then loads the page. */
internal suspend fun AuthRepository.initialLoad(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Any> {
    // storage must hold a RoomPagingSource and state an AtomicInteger; anything else makes these
    // casts throw ClassCastException.
    val source = storage as RoomPagingSource
    // appContext serves as the query here; the !! throws NullPointerException when it is null,
    // before any row is counted.
    val count = source.count(appContext!!)
    (state as AtomicInteger).set(count)
    // The count is stored before the page loads, so state already holds it even if the page load
    // then fails.
    return source.page(params, appContext, count)
}

/** Kind 0: a change to one of the tables invalidates the paging source. */
@Suppress("UNCHECKED_CAST")
internal suspend fun AuthRepository.observeInvalidation() =
    (storage as RoomPagingSource).tableChanges(context as Array<String>).collect { (storage as RoomPagingSource).invalidate() }

internal fun AuthRepository.refreshInvalidation() = (storage as RoomPagingSource).refreshVersions()
