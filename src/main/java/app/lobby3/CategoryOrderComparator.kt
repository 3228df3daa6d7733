/*
 * Orders category responses by their order values in ascending order, for use wherever a
 * java.util.Comparator is required.
 */
package app.lobby3

import com.telbelia.universalapi.data.response.lobby.CUCategoryResponse

class CategoryOrderComparator : java.util.Comparator<CUCategoryResponse> {
    override fun compare(o1: CUCategoryResponse, o2: CUCategoryResponse): Int {
        return compareValues(o1.order, o2.order)
    }
}
