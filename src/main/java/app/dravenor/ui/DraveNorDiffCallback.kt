package app.dravenor.ui

import androidx.recyclerview.widget.DiffUtil
import app.dravenor.model.DraveNorItem

/**
 * A bet history row keeps its identity through its order number, and is redrawn when any of its
 * data changes.
 */
class DraveNorDiffCallback : DiffUtil.ItemCallback<DraveNorItem>() {
    override fun areItemsTheSame(oldItem: DraveNorItem, newItem: DraveNorItem): Boolean =
        oldItem.entity.orderNumber == newItem.entity.orderNumber

    override fun areContentsTheSame(oldItem: DraveNorItem, newItem: DraveNorItem): Boolean =
        oldItem == newItem
}
