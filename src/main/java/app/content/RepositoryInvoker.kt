/*
 * Serves as a Provider by returning the repository's notifications flow unchanged, typed as Flow
 * of Any?.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import notifications.ContentRepository

class RepositoryInvoker(private val repository: ContentRepository) : Provider {
    override fun invoke(): Flow<Any?> = repository.notificationsFlow()
}
