package session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * Session bookkeeping of a sign-in.
 */
object SessionHelper {
    // The signed-in player's id, kept for the session's reports.
    @Volatile
    private var userId: String? = null

    /**
     * Cancels the scope's running work, leaving the scope itself open for new launches.
     */
    fun cancelJobs(scope: CoroutineScope) {
        scope.coroutineContext.cancelChildren()
    }

    fun setUserId(id: String) {
        userId = id
    }
}
