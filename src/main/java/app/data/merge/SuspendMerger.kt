/*
 * Suspending contract: merge checks restricted and allowed lists, and reset fetches a value.
 */
package app.data.merge

interface SuspendMerger {
    suspend fun merge(restricted: List<String?>?, allowed: List<String?>?): Boolean
    suspend fun reset(): String?
}
