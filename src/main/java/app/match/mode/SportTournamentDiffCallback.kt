/*
 * Tells ListAdapter how to diff winner rows: items with the same userId are treated as one entry,
 * and that entry is rebound only when equals reports a difference.
 */
package app.match.mode

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail

object SportTournamentDiffCallback : DiffUtil.ItemCallback<SportTournamentDetail>() {
    override fun areItemsTheSame(
        oldItem: SportTournamentDetail,
        newItem: SportTournamentDetail,
    ): Boolean {
        return oldItem.userId == newItem.userId
    }

    override fun areContentsTheSame(
        oldItem: SportTournamentDetail,
        newItem: SportTournamentDetail,
    ): Boolean {
        return oldItem == newItem
    }
}
