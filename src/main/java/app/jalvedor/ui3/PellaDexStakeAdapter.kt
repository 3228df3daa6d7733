/*
 * Shows JalveDorItem stakes as rows with a title, an icon tinted with the theme accent colour and
 * a divider. ListAdapter compares each submitted list through StakeDiffCallback.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes each row to bindStake.
 */
package app.jalvedor.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.tintBackgroundColor
import app.databinding.IconTextItemBinding
import app.theme.ThemeWrapper
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.melbetgh.R

class PellaDexStakeAdapter :
    ListAdapter<JalveDorItem, PellaDexStakeAdapter.StakeViewHolder>(StakeDiffCallback) {

    fun bindStake(holder: StakeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The divider is hidden below the last stake
            dividerView.visibility = if (position == currentList.lastIndex) View.GONE else View.VISIBLE
            titleText.text = item.getStakeTypeFullName()
            // The tint is read from ThemeWrapper on every bind, so rebound rows pick up the
            // current accent colour.
            iconView.tintBackgroundColor(ThemeWrapper.sportColors.accentColor)
        }
        // This applies pending binding changes now instead of on the next frame, so the row is
        // measured with its new text.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakeViewHolder {
        // The inflated layout must produce an IconTextItemBinding, or this cast throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_bet_builder_stake_name,
            parent,
            false
        ) as IconTextItemBinding

        return StakeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StakeViewHolder, position: Int) {
        bindStake(holder, position)
    }

    class StakeViewHolder(val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
