/*
 * Shows one stake's bet builder selections as a vertical list. ListAdapter diffs each submitted
 * list off the main thread using StakeItemCallback, which matches entries by stakeId. Each entry
 * is bound through a data-bound row whose divider is hidden after the final entry.
 */
package app.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShareBetStakeItemBinding
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem
import com.selvetia.melbetgh.R

class ShareStakeNameAdapter : ListAdapter<ShareBetStakeItem, ShareStakeNameAdapter.ShareStakeNameViewHolder>(
    StakeItemCallback
) {

    class ShareStakeNameViewHolder(val binding: ShareBetStakeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareStakeNameViewHolder {
        return ShareStakeNameViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
            R.layout.item_bet_builder_share_stake_name,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ShareStakeNameViewHolder, position: Int) {
        val stakeItem = getItem(position)

        // executePendingBindings applies the new item at once rather than on the next frame, so
        // the row is measured with its final content and divider state.
        holder.binding.also {
            it.setItem(stakeItem)
            // The separator line is hidden below the last entry
            it.divider.visibility =
                if (position == currentList.size - 1) View.GONE else View.VISIBLE
        }.executePendingBindings()
    }
}
