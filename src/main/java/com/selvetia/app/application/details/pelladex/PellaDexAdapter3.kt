/*
 * Shows PellaDex items in a RecyclerView, where each row has an optional title and up to three
 * stake slots. New data arrives through submitItems, which hands the list to an AsyncListDiffer.
 * The differ works out the changes off the main thread and then dispatches row updates, after
 * which getItemCount and onBindViewHolder read its current list. Rows are matched by stakeTypeId
 * and rebound only when their data is no longer equal.
 */
package com.selvetia.app.application.details.pelladex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStakePellaDexBinding
import app.util4.intOrZero
import pelladex.PellaDexItemEntity
import com.selvetia.app.model.websocket.data.response.Stake
import app.theme.ThemeWrapper

class PellaDexAdapter3(
    private var currentSelection: Int?
) : RecyclerView.Adapter<PellaDexAdapter3.ViewHolder>() {

    private val diffCallback by lazy { DiffCallback() }
    private val differ by lazy { AsyncListDiffer(this, diffCallback) }
    /**
     * Reads the differ's applied list, so until a submitted diff finishes, counts and binding
     * still reflect the previous list.
     */
    val items: List<PellaDexItemEntity> get() = differ.currentList

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemStakePellaDexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun submitItems(items: List<PellaDexItemEntity>, currentSelection: Int?){
        this.currentSelection = currentSelection
        differ.submitList(items)
    }

    inner class ViewHolder(
        private val binding: ItemStakePellaDexBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PellaDexItemEntity) {

            binding.totalText.visibility = if (data.itemName.count() > 0) View.VISIBLE else View.GONE
            binding.totalText.text = data.itemName
            binding.totalText.setBackgroundColor(ThemeWrapper.sportColors.mainBorder)

            // The tertiary slot shows only for exactly three stakes and the secondary for two or
            // more; for example, a list of two shows the primary and secondary slots and hides the
            // tertiary one.
            binding.tertiaryMarket.visibility = if (data.stakeList?.size == 3) View.VISIBLE else View.GONE
            binding.secondaryMarket.visibility = if (data.stakeList?.size.intOrZero() > 1) View.VISIBLE else View.GONE

            // Stakes fill the slots by index, and each slot receives the same three type flags
            // from the item.
            data.stakeList?.getOrNull(0)?.let { binding.primaryMarket.bindStake(it, data.isArgumentAndOddType, data.isNameAndOddType, data.isPlayerType) }
            data.stakeList?.getOrNull(1)?.let { binding.secondaryMarket.bindStake(it, data.isArgumentAndOddType, data.isNameAndOddType, data.isPlayerType) }
            data.stakeList?.getOrNull(2)?.let { binding.tertiaryMarket.bindStake(it, data.isArgumentAndOddType, data.isNameAndOddType, data.isPlayerType) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<PellaDexItemEntity>() {
        override fun areItemsTheSame(oldItem: PellaDexItemEntity, newItem: PellaDexItemEntity): Boolean =
            isSameId(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: PellaDexItemEntity,
            newItem: PellaDexItemEntity,
        ): Boolean = isSameItem(oldItem, newItem)

        private fun isSameItem(oldItem: PellaDexItemEntity, newItem: PellaDexItemEntity) =
            oldItem == newItem

        /**
         * Row identity is stakeTypeId alone, so an item that keeps its stakeTypeId but changes
         * other fields is treated as a changed row rather than a new one.
         */
        private fun isSameId(oldItem: PellaDexItemEntity, newItem: PellaDexItemEntity) =
            oldItem.stakeTypeId == newItem.stakeTypeId
    }
}
