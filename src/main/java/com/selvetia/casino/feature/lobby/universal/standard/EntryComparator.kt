package com.selvetia.casino.feature.lobby.universal.standard

import app.home.widgets.WidgetItem

/**
 * Comparator for sorting widget entries by [WidgetItem.GameGroup.order] ascending.
 */
class EntryComparator : Comparator<WidgetItem.GameGroup> {
    /**
     * Equal orders return zero; sortedWith is stable, keeping their input order.
     */
    override fun compare(a: WidgetItem.GameGroup, b: WidgetItem.GameGroup): Int =
        compareValues(a.getOrder(), b.getOrder())
}
