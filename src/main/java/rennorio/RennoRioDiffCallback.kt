/*
 * Lets ListAdapter diff tournament group lists, matching rows by tournamentId and comparing
 * contents with equals.
 */
package rennorio

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse

object RennoRioDiffCallback : DiffUtil.ItemCallback<GetTournamentsByGroupIdResponse>() {
    /**
     * A matching tournamentId keeps the row in place, so edits become updates instead of
     * remove-and-insert.
     */
    override fun areItemsTheSame(
        oldItem: GetTournamentsByGroupIdResponse,
        newItem: GetTournamentsByGroupIdResponse
    ) = oldItem.tournamentId == newItem.tournamentId

    override fun areContentsTheSame(
        oldItem: GetTournamentsByGroupIdResponse,
        newItem: GetTournamentsByGroupIdResponse
    ) = oldItem == newItem
}
