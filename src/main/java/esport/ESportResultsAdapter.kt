/*
 * Binds a flat list of matches and tournament headers into a RecyclerView, choosing each row's
 * kind from the item's getViewType value. updateData writes new items and the showDetails flag,
 * then redraws every row. onCreateViewHolder and onBindViewHolder must agree that type 1 is a
 * MatchView row and every other type is a tournament header. Header rows use showDetails to decide
 * whether to show the divider and icon and to look up a championship logo through the first
 * match's id.
 */
package esport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemChampionshipTournamentBinding

import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.live.MatchUpdateListener

import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament

import app.util4.replaceContents

/**
 * items is a val held as passed, so updateData writes into this same list rather than assigning a
 * new one.
 */
class ESportResultsAdapter(
    private val items: MutableList<BaseData>,
    private val listener: MatchUpdateListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts true, so headers show their divider and icon until updateData passes false.
     */
    private var showDetails: Boolean = true

    fun updateData(data: List<BaseData>, showDetails: Boolean) {
        items.replaceContents(data)
        this.showDetails = showDetails
        // The whole list is redrawn, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing or wrongly typed item reaches bind as null; a match row is then left as it
        // was, and a header gets null subtitle text.
        val item = items.getOrNull(position)

        // view type 1 is a match row, every other type is a tournament header
        when (getItemViewType(position)) {
            1 -> (holder as MatchViewHolder).bind(item as? Match)
            else -> (holder as TournamentViewHolder).bind(item as? Tournament, showDetails)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> MatchViewHolder(MatchView(parent.context, listener))
            else -> TournamentViewHolder(ItemChampionshipTournamentBinding.inflate(inflater, parent, false))
        }
    }

    private class MatchViewHolder(private val matchView: MatchView) :
        RecyclerView.ViewHolder(matchView) {
        fun bind(match: Match?) {
            if (match != null) {
                matchView.setMatch(match)
            }
        }
    }

    private class TournamentViewHolder(private val binding: ItemChampionshipTournamentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tournament: Tournament?, showDetails: Boolean) {
            binding.subtitleText.text = tournament?.name
            // The header's own logo image is always hidden; only sportIcon can show a picture.
            binding.logoImage.visibility = View.GONE
            binding.line.isVisible = showDetails
            binding.sportIcon.isVisible = showDetails

            if (showDetails) {
                val firstMatch = tournament?.matches?.firstOrNull()
                // With no matches or no match id, championship is null and the loader gets null
                // logo and country ids.
                val championship = firstMatch?.id?.let { SocketDataManager.getInstance().getChampionshipByItemId(it) }
                TeamLogoLoader.loadLogoUrl(
                    championship?.logoId,
                    binding.sportIcon,
                    LogoCategory.COUNTRY,
                    countryId = championship?.defaultLanguageId
                )
            }
        }
    }
}
