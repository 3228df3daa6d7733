package app.garnebex

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.home.garnebex.models.GarneBexCardItemStakeEntity

/** Stakes are the same item when their ids match, and unchanged when all their fields match. */
object TortaTraDiffCallbacks : DiffUtil.ItemCallback<GarneBexCardItemStakeEntity>() {
    override fun areItemsTheSame(oldItem: GarneBexCardItemStakeEntity, newItem: GarneBexCardItemStakeEntity) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GarneBexCardItemStakeEntity, newItem: GarneBexCardItemStakeEntity) =
        oldItem == newItem
}
