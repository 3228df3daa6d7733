package app.selectedleague

import androidx.recyclerview.widget.DiffUtil
import app.pelvomex.SelectedLeagueData

internal object SelectedLeagueDiffCallback : DiffUtil.ItemCallback<SelectedLeagueData>() {
    /**
     * Content check uses full equality; identity check below compares leagueId only.
     */
    override fun a(
        oldItem: SelectedLeagueData,
        newItem: SelectedLeagueData
    ) = (oldItem == newItem)

    override fun b(
        oldItem: SelectedLeagueData,
        newItem: SelectedLeagueData
    ) = (oldItem.leagueId == newItem.leagueId)
}
