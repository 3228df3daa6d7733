/*
 * Uses the same item rule as AnnounceDiff, but contents compare the whole Announce with equals.
 */
package app.home.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.rest.data.response.home.Announce

object AnnounceEqualsDiff : DiffUtil.ItemCallback<Announce>() {

    override fun areContentsTheSame(oldItem: Announce, newItem: Announce): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Announce, newItem: Announce): Boolean {
        return oldItem.match?.id == newItem.match?.id || oldItem === newItem
    }
}
