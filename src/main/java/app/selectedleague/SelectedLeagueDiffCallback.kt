package app.selectedleague

import androidx.recyclerview.widget.DiffUtil
import app.pelvomex.SelectedLeagueData

internal object SelectedLeagueDiffCallback : DiffUtil.ItemCallback<SelectedLeagueData>() {
    /**
     * Content check uses full equality; identity check below compares id only.
     */
    override fun areContentsTheSame(
        oldItem: SelectedLeagueData,
        newItem: SelectedLeagueData
    ) = (oldItem == newItem)

    override fun areItemsTheSame(
        oldItem: SelectedLeagueData,
        newItem: SelectedLeagueData
    ) = (oldItem.id == newItem.id)
}
