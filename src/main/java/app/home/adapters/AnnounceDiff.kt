/*
 * Diff rules: items match by match id or by identity, while contents compare only eventId,
 * actionParam and imageUrl.
 */
package app.home.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.rest.data.response.home.Announce

object AnnounceDiff : DiffUtil.ItemCallback<Announce>() {

    override fun areContentsTheSame(oldItem: Announce, newItem: Announce): Boolean {
        return oldItem.eventId == newItem.eventId &&
                oldItem.actionParam == newItem.actionParam &&
                oldItem.imageUrl == newItem.imageUrl
    }

    override fun areItemsTheSame(oldItem: Announce, newItem: Announce): Boolean {
        // Two announces with no match both give null ids, so they count as the same item.
        return oldItem.match?.id == newItem.match?.id || oldItem === newItem
    }
}
