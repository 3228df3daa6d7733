/*
 * Orders category responses by ascending order value, comparing the same field as
 * CategoryOrderComparator so that either comparator gives the same sort.
 */
package app.lobby3

import com.telbelia.universalapi.data.response.lobby.CUCategoryResponse

class CategoryOrderComparatorAlt : java.util.Comparator<CUCategoryResponse> {
    override fun compare(
        leftCategory: CUCategoryResponse,
        rightCategory: CUCategoryResponse
    ): Int {
        return compareValues(leftCategory.order, rightCategory.order)
    }
}
