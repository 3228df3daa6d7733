/*
 * Lets ListAdapter match leaderboard rows by user id and rebind a row only when its contents
 * change.
 */
package app.mivolia.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderBoardWinners

object MivoLiaLeaderBoardDiffCallback : DiffUtil.ItemCallback<MivoLiaLeaderBoardWinners>() {
    override fun areItemsTheSame(
        oldItem: MivoLiaLeaderBoardWinners,
        newItem: MivoLiaLeaderBoardWinners
    ): Boolean {
       return oldItem.userId == newItem.userId
    }

    override fun areContentsTheSame(
        oldItem: MivoLiaLeaderBoardWinners,
        newItem: MivoLiaLeaderBoardWinners
    ): Boolean {
        // Relies on MivoLiaLeaderBoardWinners' equals, so any difference that equals detects
        // triggers a rebind.
        return oldItem == newItem
    }
}
