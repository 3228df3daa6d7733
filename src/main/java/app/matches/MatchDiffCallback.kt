/*
 * Diffs single matches for MatchAdapter: item identity uses full equality, while content sameness
 * compares only ids.
 */
package app.matches

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.websocket.data.response.Match

object MatchDiffCallback : DiffUtil.ItemCallback<Match>() {
    override fun areItemsTheSame(oldItem: Match, newItem: Match): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Match, newItem: Match): Boolean =
        oldItem.id == newItem.id
}
