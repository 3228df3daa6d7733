/*
 * Shows a mixed list of matches and tournament headers in a RecyclerView, picking a row layout
 * from each item's viewType. ListAdapter diffs each submitted list with MatchDiffCallback, so only
 * changed rows are rebound. Match rows use a MatchView built in code that forwards clicks to the
 * given listener. Tournament rows inflate a binding and read extra championship data from the
 * SocketDataManager singleton.
 */
package app.galnetix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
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

class MatchListAdapter(private val clickListener: MatchUpdateListener) :
    ListAdapter<BaseData, RecyclerView.ViewHolder>(MatchDiffCallback) {
    private var currentFilter: String? = null
    /**
     * Each item supplies its own view type, and createViewHolder uses that value to choose the
     * holder class.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(inflater, parent, viewType)
    }

    // View types: 1 = match, 3 = tournament header, anything else is shown as a match
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Precondition: items with view type 3 must be Tournament, and every other item must
            // be Match, or the cast throws.
            3 -> (holder as TournamentViewHolder).bind(getItem(position) as Tournament)
            else -> (holder as MatchViewHolder).bind(getItem(position) as Match)
        }
    }

    private fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Match rows are built in code rather than inflated, so the inflater is not used
                // in this branch.
                val view = MatchView(parent.context, clickListener, currentFilter)
                MatchViewHolder(
                    clickListener,
                    view
                )
            }
            3 -> {
                val binding = ItemChampionshipTournamentBinding.inflate(inflater, parent, false)
                TournamentViewHolder(binding)
            }
            else -> {
                MatchViewHolder(clickListener, MatchView(parent.context, clickListener, currentFilter))
            }
        }
    }


    class TournamentViewHolder(private val binding: ItemChampionshipTournamentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Tournament) {
            // The championship is looked up by the tournament's gId; when none is found, only the
            // name is set and no logo load is started.
            val champ = SocketDataManager.getInstance().getChampionshipByGId(data.gId)
            binding.subtitleText.text = data.name
            champ?.apply {
                TeamLogoLoader.loadLogoUrl(
                    logoUrl = logoId,
                    view = binding.logoImage,
                    type = LogoCategory.COUNTRY,
                    countryId = defaultLanguageId
                )
            }
            // The sport icon and divider are hidden on every bind, because tournament headers here
            // show only the name and logo.
            binding.sportIcon.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
    }

    class MatchViewHolder(
        private val clickListener: MatchUpdateListener,
        private val view: MatchView
    ) : RecyclerView.ViewHolder(
        view
    ) {

        fun bind(data: Match) {
            // Binding sets the listener again on every call, because a recycled holder may have
            // shown another match.
            view.updateMatch(data)
            view.setMatchCLickListener(clickListener)
        }
    }

    private object MatchDiffCallback : DiffUtil.ItemCallback<BaseData>() {
        /**
         * DiffUtil first matches items by id. Only pairs with equal ids go to areContentsTheSame,
         * which uses equals. For example, a new object with id 5 that is not equal to the old id-5
         * object counts as the same row with changed contents, so that row is rebound.
         */
        override fun areItemsTheSame(oldItem: BaseData, newItem: BaseData) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseData, newItem: BaseData) = oldItem == newItem

    }
}
