/*
 * Orders game group responses by their order values in ascending order, as a java.util.Comparator
 * implementation.
 */
package app.lobby3

import com.telbelia.universalapi.data.response.lobby.CUGameGroupResponse

class GameGroupOrderComparator : java.util.Comparator<CUGameGroupResponse> {
    override fun compare(o1: CUGameGroupResponse, o2: CUGameGroupResponse): Int {
        return compareValues(o1.order, o2.order)
    }
}
