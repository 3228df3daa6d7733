package app.hilt

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem

/**
 * Rows are matched by stakeId, so a reordered list moves existing rows instead of recreating them.
 */
object StakeItemCallback : DiffUtil.ItemCallback<ShareBetStakeItem>() {
    override fun areItemsTheSame(oldItem: ShareBetStakeItem, newItem: ShareBetStakeItem): Boolean {
        return oldItem.stakeId == newItem.stakeId
    }

    // Contents are never treated as equal, so matching items are always rebound
    override fun areContentsTheSame(oldItem: ShareBetStakeItem, newItem: ShareBetStakeItem): Boolean {
        return false
    }
}
