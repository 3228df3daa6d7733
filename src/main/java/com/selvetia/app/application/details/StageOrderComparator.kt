/*
 * Sorts stage details in ascending order of their order value, compared with compareValues.
 */
package com.selvetia.app.application.details

import com.selvetia.app.application.marketgroup.StageDetail
import java.util.Comparator

class StageOrderComparator : Comparator<StageDetail> {
    override fun compare(o1: StageDetail, o2: StageDetail) =
        compareValues(o1.order, o2.order)
}
