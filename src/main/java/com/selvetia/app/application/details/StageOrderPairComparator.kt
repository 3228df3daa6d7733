package com.selvetia.app.application.details

import com.selvetia.app.application.marketgroup.StageDetail
import java.util.Comparator

class StageOrderPairComparator : Comparator<Pair<Any?, Map<Any?, StageDetail>>> {
    /**
     * Compares the order of the first stage in each map; a null sorts first.
     */
    override fun compare(
        o1: Pair<Any?, Map<Any?, StageDetail>>,
        o2: Pair<Any?, Map<Any?, StageDetail>>
    ) = compareValues(o1.second.values.firstOrNull()?.order, o2.second.values.firstOrNull()?.order)
}
