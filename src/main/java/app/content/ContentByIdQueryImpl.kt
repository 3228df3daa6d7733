/*
 * Fetches one content item by id through the repository and returns the repository's Boolean
 * result.
 */
package app.content

import notifications.ContentRepository

class ContentByIdQueryImpl(private val repository: ContentRepository) : SuspendTimedAction<Boolean> {
    override suspend fun perform(id: Long): Boolean = repository.fetchContentById(id)
}
