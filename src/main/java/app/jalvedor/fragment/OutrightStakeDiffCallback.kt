/*
 * Treats two stakes as the same item when their ids match. Their contents count as unchanged when
 * both map to the same outright view type, so changes to any other field do not rebind a row
 * through diffing.
 */
package app.jalvedor.fragment

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Stake

internal object OutrightStakeDiffCallback : DiffUtil.ItemCallback<Stake>() {
    override fun areItemsTheSame(oldItem: Stake, newItem: Stake): Boolean {
        return areStakeIdsEqual(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Stake, newItem: Stake): Boolean {
        return areOutrightTypesEqual(oldItem, newItem)
    }

    private fun areOutrightTypesEqual(oldItem: Stake, newItem: Stake) =
        oldItem.getOutrightViewType() == newItem.getOutrightViewType()

    private fun areStakeIdsEqual(oldItem: Stake, newItem: Stake) = oldItem.id == newItem.id
}
