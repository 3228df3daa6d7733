package app.minetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.SelectionResult
import bet.status.BetStatusHelper
import com.selvetia.app.model.rest.data.response.dravenor.PellaDexStakesResponse
import com.selvetia.app.utils.buildStakeSpannedText
import com.selvetia.melbetgh.R
import app.databinding.ImageTextImageBinding
import app.binding.views.setImageTint

/**
 * Lists the stakes of one bet builder; rows are matched by pellaDexId and rebound only when the
 * whole response differs.
 */
class PellaDexStakesAdapter :
    ListAdapter<PellaDexStakesResponse, PellaDexStakesAdapter.PellaDexStakeViewHolder>(PellaDexStakeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PellaDexStakeViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_bet_detail_bet_builder,
            parent,
            false,
        )
        // item_bet_detail_bet_builder must generate an ImageTextImageBinding, or this cast throws
        // ClassCastException.
        return PellaDexStakeViewHolder(binding as ImageTextImageBinding)
    }

    override fun onBindViewHolder(holder: PellaDexStakeViewHolder, position: Int) {
        val item = getItem(position)
        val formattedText = buildStakeSpannedText(
            periodName = item.periodName.orEmpty(),
            stakeTypeName = item.stakeTypeName.orEmpty(),
            stakeName = item.stakeName,
            stake = item.argument,
            betTypeId = item.stakeTypeId,
        )
        // The item's zalraVel is mapped to a SelectionResult so the icon tint follows the
        // stake's result.
        val status = SelectionResult.fromIndex(item.zalraVel)
        val statusItems = BetStatusHelper.buildStatusItems(status, holder.binding.root.context)

        val binding = holder.binding
        binding.centerText.text = formattedText
        // The separator line is hidden under the last stake.
        binding.leftImage.isVisible = position != this.itemCount - 1
        // Only the first status item colours the icon; an empty list from buildStatusItems throws
        // NoSuchElementException here.
        binding.rightImage.setImageTint(statusItems.first().color)
        binding.executePendingBindings()
    }

    class PellaDexStakeViewHolder(val binding: ImageTextImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
