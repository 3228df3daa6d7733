/*
 * Shows a list of Stake rows in a RecyclerView, keeping them in an AsyncListDiffer that computes
 * row changes off the main thread whenever a new list is submitted. The differ's current list
 * supplies both the item count and the row bound at each position. Tapping a row's icon removes
 * that stake from PellaDexStore first and then reports the row's adapter position to the optional
 * click callback.
 */
package com.selvetia.app.application.details.pelladex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PellaDexBottomSheetAdapterBinding
import com.selvetia.app.model.websocket.data.response.Stake

class PellaDexAdapter2(
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Lazy DiffUtil Callback
    private val diffCallbackLazy by lazy { createDiffCallback() }
    private fun createDiffCallback(): DiffUtil.ItemCallback<Stake> = StakeDiffCallback()
    private fun getDiffCallback(): DiffUtil.ItemCallback<Stake> = diffCallbackLazy

    /**
     * DiffUtil callback to efficiently compare Stake items.
     */
    class StakeDiffCallback : DiffUtil.ItemCallback<Stake>() {
        /**
         * Rows count as the same item when their ids match, so a stake whose fields change keeps
         * its row and is rebound rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Stake, newItem: Stake): Boolean = areIdsEqual(oldItem, newItem)

        /**
         * Uses Stake's equals; a false result triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: Stake, newItem: Stake): Boolean = isSameStake(oldItem, newItem)

        private fun areIdsEqual(oldItem: Stake, newItem: Stake): Boolean = oldItem.id == newItem.id

        private fun isSameStake(oldItem: Stake, newItem: Stake): Boolean = oldItem == newItem
    }

    // Lazy AsyncListDiffer
    private val differLazy by lazy { createDiffer() }
    /**
     * Passing this adapter makes the differ send its insert, remove and change notifications here,
     * so callers must not notify the adapter themselves.
     */
    private fun createDiffer(): AsyncListDiffer<Stake> = AsyncListDiffer(this, getDiffCallback())
    private fun getDiffer(): AsyncListDiffer<Stake> = differLazy

    /**
     * A null list clears all rows. Diffing runs in the background, so getItems may still return
     * the old list right after this call.
     */
    fun submitList(list: List<Stake>?) = getDiffer().submitList(list)

    fun getItems(): List<Stake> = getDiffer().currentList

    override fun getItemCount(): Int = getItems().size

    /**
     * ViewHolder for individual item rows.
     */
    // getRoot(): the binding's field `root` is the row's inner layout (id root), which its card holds.
    inner class StakeViewHolder(private val binding: PellaDexBottomSheetAdapterBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(stake: Stake) {
            binding.setStake(stake)
            binding.amountText.setText(stake.marketName)
            binding.iconView.setOnClickListener {
                onItemClicked(stake, this@PellaDexAdapter2, this, it)
            }
            // Applies the data-binding updates now, so a recycled row never briefly shows the
            // previous stake.
            binding.executePendingBindings()
        }

        private fun onItemClicked(stake: Stake, adapter: PellaDexAdapter2, holder: StakeViewHolder, view: View) {
            PellaDexStore.removeStake(stake)
            // The position can be RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, so the callback must handle that value.
            adapter.getOnItemClick()?.invoke(holder.bindingAdapterPosition)
        }
    }

    fun getOnItemClick(): ((Int) -> Unit)? = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakeViewHolder =
        StakeViewHolder(PellaDexBottomSheetAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a StakeViewHolder, so this cast holds.
        bindItem(holder as StakeViewHolder, position)
    }

    fun bindItem(holder: StakeViewHolder, position: Int) {
        holder.bind(getItems()[position])
    }
}
