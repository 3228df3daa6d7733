package app.content

import notifications.ContentRepository

class ContentQueryImpl(private val repository: ContentRepository) : SuspendAction {
    /**
     * Forwards straight to fetchContent; repository exceptions propagate, since nothing catches
     * them.
     */
    override suspend fun perform(): Any? = repository.fetchContent()
}
