package com.selvetia.app.application.details

import com.selvetia.app.application.marketgroup.StageDetail
import java.util.Comparator
import kotlin.collections.CollectionsKt

class StageOrderPairComparator : Comparator<Pair<Any?, Map<Any?, StageDetail>>> {
    /**
     * Compares the order of what CollectionsKt.u0 picks from each map; a null sorts first.
     */
    override fun compare(
        o1: Pair<Any?, Map<Any?, StageDetail>>,
        o2: Pair<Any?, Map<Any?, StageDetail>>
    ) = compareValues(CollectionsKt.u0(o1.b().values)?.order, CollectionsKt.u0(o2.b().values)?.order)
}
