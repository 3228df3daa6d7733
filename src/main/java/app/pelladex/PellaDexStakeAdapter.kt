/*
 * Shows Stake rows in a RecyclerView, inflating item_bet_builder_stake_name through data binding.
 * New lists arrive through updateStakes and are diffed with StakeDiffCallback. Binding only sets
 * each row's divider.
 */
package app.pelladex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextItemBinding
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.melbetgh.R

class PellaDexStakeAdapter : ListAdapter<Stake, PellaDexStakeAdapter.StakeViewHolder>(StakeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakeViewHolder {
        val binding: IconTextItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_bet_builder_stake_name,
            parent,
            false)
        return StakeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StakeViewHolder, position: Int) {
        val stake = getItem(position)
        holder.binding.run {
            // The divider line is hidden under the last stake item
            if (position == currentList.size - 1) {
                dividerView.visibility = View.GONE
            } else {
                dividerView.visibility = View.VISIBLE
            }
        }
        // Applies the pending binding changes now instead of waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    fun updateStakes(stakes: List<Stake>) {
        // ListAdapter diffs the new list asynchronously, so currentList changes only after that
        // diff completes.
        submitList(stakes)
    }

    class StakeViewHolder(val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
