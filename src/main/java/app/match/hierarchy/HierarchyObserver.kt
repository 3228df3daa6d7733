/*
 * Contract for streaming the chain of tree items that lead to a match.
 */
package app.match.hierarchy

import com.selvetia.app.model.websocket.data.response.Match
import kotlinx.coroutines.flow.Flow

interface HierarchyObserver {
    fun observeHierarchy(match: Match): Flow<List<Any>>
}
