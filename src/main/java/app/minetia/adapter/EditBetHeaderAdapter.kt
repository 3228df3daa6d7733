/*
 * Renders a list of bet entries, each as a header row with a count number, a local-time date and a
 * nested list of that entry's stakes. ListAdapter diffs each submitted list through
 * EditBetHeaderDiffCallback. onBindViewHolder hands off to bindHeaderItem, and each bind gives the
 * entry's orderBetStakes to a new EditBetStakeAdapter inside the row.
 */
package app.minetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bet.model.BetEntity
import app.databinding.ListBindingBase
import com.selvetia.app.managers.AppPreferences
import app.format.convertServerTimeToLocal
import com.selvetia.melbetgh.R

class EditBetHeaderAdapter : ListAdapter<BetEntity, EditBetHeaderAdapter.EditBetHeaderViewHolder>(EditBetHeaderDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditBetHeaderViewHolder {
        val binding = DataBindingUtil.inflate<ListBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_edits_bet_header,
            parent,
            false
        )

        return EditBetHeaderViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: EditBetHeaderViewHolder, position: Int) {
        bindHeaderItem(holder, position)
    }

    private fun bindHeaderItem(
        holder: EditBetHeaderViewHolder,
        position: Int
    ) {
        val editBetStakeAdapter = EditBetStakeAdapter()
        val edits = getItem(position)
        holder.binding.apply {
            // Numbers the rows in reverse: with 3 items, positions 0, 1 and 2 show 3, 2 and 1, so
            // the first row gets the highest number.
            subtitleView.text = (itemCount - position).toString()
            titleView.text = convertServerTimeToLocal(
                currentDate = edits.betDate,
                languageCode = AppPreferences.languageIsoCode
            )

            recyclerView.adapter = editBetStakeAdapter
            editBetStakeAdapter.submitList(edits.orderBetStakes)
        }

        // Applies the binding changes now instead of on the next frame, so the row shows this
        // entry before it is measured.
        holder.binding.executePendingBindings()
    }

    class EditBetHeaderViewHolder(
        val binding: ListBindingBase
    ) : RecyclerView.ViewHolder(binding.root)


}
