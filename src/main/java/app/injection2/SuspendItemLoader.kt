package app.injection2

import kotlinx.coroutines.flow.Flow

/**
 * Loads an item by id.
 */
interface SuspendItemLoader {
    suspend fun loadItem(id: Long): Flow<Any?>
}
