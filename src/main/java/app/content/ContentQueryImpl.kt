/*
 * Triggers a content fetch through the repository and returns its Boolean result.
 */
package app.content

import notifications.ContentRepository

class ContentQueryImpl(private val repository: ContentRepository) : SuspendAction<Boolean> {
    override suspend fun perform(): Boolean = repository.fetchContent()
}
