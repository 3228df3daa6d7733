/*
 * Orders game group responses by ascending order value through the Kotlin Comparator alias, with
 * the same result as GameGroupOrderComparator.
 */
package app.lobby3

import com.telbelia.universalapi.data.response.lobby.CUGameGroupResponse

class GameGroupOrderComparatorAlt
    : Comparator<CUGameGroupResponse> {
    override fun compare(
        leftGroup: CUGameGroupResponse,
        rightGroup: CUGameGroupResponse
    ): Int {
        return compareValues(leftGroup.order, rightGroup.order)
    }
}
