/*
 * Lists one championship group's matches as rows. onBindViewHolder passes each holder its
 * neighbouring rows so bindMatch can merge consecutive rows with the same match id. Inside such a
 * run the divider arrow is hidden, and the header shows only on the run's first row. Tapping a row
 * reports its match to the optional listener, and the first stake, if any, feeds the market view.
 */
package app.matches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExpertWidgetMatchBinding
import app.live.MatchUpdateListener
import obnetro.toDataTransfer
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.DateTimeUtils

class MatchAdapter(
    val listener: MatchUpdateListener?
) : ListAdapter<Match, MatchAdapter.MatchViewHolder>(MatchDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = ItemExpertWidgetMatchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        val match = getItem(position)
        // The row below (position + 1) goes into bindMatch's nextMatch and the row above into
        // previousMatch; both are null at the list's ends.
        val previousMatch =
            if (position < currentList.size - 1) getItem(position + 1) else null
        val nextMatch = if (position > 0) getItem(position - 1) else null
        holder.bindMatch(match, previousMatch, nextMatch)
    }

    inner class MatchViewHolder(private val binding: ItemExpertWidgetMatchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindMatch(currentMatch: Match, nextMatch: Match?, previousMatch: Match?) {
            val home = currentMatch.homeCompetitorName
            val away = currentMatch.awayCompetitorName

            // Blank or null names are dropped, e.g. home "A" with a blank away gives "A"; with
            // both blank the text is cleared.
            binding.homeNameText.text = when {
                !home.isNullOrBlank() && !away.isNullOrBlank() -> "$home - $away"
                !home.isNullOrBlank() -> home
                !away.isNullOrBlank() -> away
                else -> null
            }

            binding.awayNameText.text = DateTimeUtils.formatTicksDateTime(currentMatch.startDate)

            binding.logoImage.isVisible = currentMatch.isHasLiveTv
            // Reset on every bind, since a recycled holder may have hidden these views for an
            // earlier row.
            binding.arrowImage.isVisible = true
            binding.homeNameText.isVisible = true

            // Rows of the same match are grouped: no divider inside a group or after the last row
            if (bindingAdapter?.itemCount?.minus(1) == bindingAdapterPosition ||
                nextMatch != null && currentMatch.id == nextMatch.id
            ) {
                // With ids [5, 5, 8], row 0 hides its arrow, row 1 hides its header, and row 2,
                // being last, hides only its arrow.
                binding.arrowImage.isVisible = false
            }
            // Only the first row of a group shows the match header
            if (previousMatch != null && currentMatch.id == previousMatch.id) {
                binding.homeNameText.isVisible = false
                binding.awayNameText.isVisible = false
                binding.logoImage.isVisible = false
            }

            val root = binding.root
            root.setOnClickListener {
                listener?.onMatchUpdated(currentMatch)
            }

            // Only the first stake is shown; a null or empty stakes list skips the call.
            currentMatch.stakes?.firstOrNull()?.let { stake ->
                binding.marketView.updateStake(
                    stake = stake,
                    isSingleItem = true,
                    betBlocked = currentMatch.betBlockedObservable,
                    isExpertWidget = true,
                    matchDataTransfer = currentMatch.toDataTransfer()
                )
            }

            binding.executePendingBindings()
        }
    }
}
