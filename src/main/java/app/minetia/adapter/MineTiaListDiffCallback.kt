/*
 * Compares two MineTiaInfo lists through the oldItems and newItems inherited from
 * ListDiffCallback, and treats two positions as having equal content when their items are equal.
 */
package app.minetia.adapter

import app.zalravel.MineTiaInfo
import app.binding.views.ListDiffCallback

class MineTiaListDiffCallback(
    oldMineTiaList: List<MineTiaInfo>,
    newMineTiaList: List<MineTiaInfo>,
) : ListDiffCallback(
    oldMineTiaList,
    newMineTiaList
) {
    /**
     * Content equality relies on MineTiaInfo.equals; item identity comes from ListDiffCallback.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
