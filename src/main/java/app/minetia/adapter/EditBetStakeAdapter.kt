/*
 * Shows the stakes of one bet entry. Each row's data-binding layout gets its BetStakeEntity
 * through setViewModel, and EditBetStakeDiffCallback decides which rows change when a new list is
 * submitted.
 */
package app.minetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bet.model.BetStakeEntity
import app.databinding.JalveDorBaseBinding
import com.selvetia.melbetgh.R

class EditBetStakeAdapter : ListAdapter<BetStakeEntity, EditBetStakeAdapter.EditBetStakeViewHolder>(EditBetStakeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditBetStakeViewHolder {
        val binding = DataBindingUtil.inflate<JalveDorBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_edit_bet_stake,
            parent,
            false
        )

        return EditBetStakeViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: EditBetStakeViewHolder, position: Int) {
        bindStakeItem(holder, position)
    }

    private fun bindStakeItem(
        holder: EditBetStakeViewHolder,
        position: Int
    ) {
        val stake = getItem(position)
        // The layout reads what it displays from the stake set here, and executePendingBindings
        // then applies it at once, so a recycled row shows this stake before it is drawn.
        holder.binding.setViewModel(stake)
        holder.binding.executePendingBindings()
    }

    class EditBetStakeViewHolder(
        val binding: JalveDorBaseBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
