/*
 * Shows a mixed list of matches and tournament headers, choosing each row's layout from the item's
 * own viewType. ListAdapter diffs submitted lists first by id and then by full equality.
 * getItemViewType feeds both onCreateViewHolder and onBindViewHolder, so their branches must agree
 * or the casts fail. Match rows are MatchView instances built in code, with the listener wired
 * again on each bind. Tournament rows inflate a binding and fetch their championship and sport
 * from SocketDataManager by gId. The search query is read only when a match view is created, so
 * setSearchQuery has to be called before rows are built for them to see it.
 */
package app.sport.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChampionshipTournamentBinding2
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.live.MatchUpdateListener
import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.SportIcons

class MatchAdapter(
    private val listener: MatchUpdateListener?
) : ListAdapter<BaseData, RecyclerView.ViewHolder>(MatchDiffCallback) {

    /**
     * Handed to each new MatchView at creation, so changing it later does not reach views that
     * already exist.
     */
    private var _searchQuery: String? = null

    fun setSearchQuery(query: String?) {
        this._searchQuery = query
    }

    /**
     * A shared id means the same row, so an item whose other fields change is rebound in place
     * instead of being removed and reinserted.
     */
    private object MatchDiffCallback : DiffUtil.ItemCallback<BaseData>() {
        override fun areItemsTheSame(oldItem: BaseData, newItem: BaseData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseData, newItem: BaseData): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(inflater, parent, viewType)
    }

    private fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 3 gets a match row, so an unknown type falls back to MatchView.
        when (viewType) {
            // match row
            1 -> {
                return MatchViewHolder(
                    listener, MatchView(parent.context, listener, _searchQuery)
                )
            }

            // tournament row
            3 -> {
                val binding = ItemChampionshipTournamentBinding2.inflate(inflater, parent, false)
                return TournamentViewHolder(binding)
            }

            else -> {
                return MatchViewHolder(
                    listener, MatchView(parent.context, listener, _searchQuery)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Mirrors createViewHolder: an item whose viewType is anything but 3 must be a Match, or
        // the cast throws ClassCastException.
        when (getItemViewType(position)) {
            // match row
            1 -> {
                val baseData = getItem(position) as Match
                (holder as MatchViewHolder).bind(baseData)
            }

            // tournament row
            3 -> {
                val baseData2 = holder as TournamentViewHolder
                baseData2.bind(getItem(position) as Tournament)
            }

            else -> {
                val baseData3 = getItem(position) as Match
                (holder as MatchViewHolder).bind(baseData3)
            }
        }
    }

    class MatchViewHolder(private val listener: MatchUpdateListener?, private val matchView: MatchView) :
        RecyclerView.ViewHolder(
            matchView
        ) {
        /**
         * The listener is set on each bind, even though MatchView already received it at
         * construction.
         */
        fun bind(data: Match) {
            matchView.setMatch(data)
            matchView.setMatchCLickListener(listener)
        }
    }

    class TournamentViewHolder(private val binding: ItemChampionshipTournamentBinding2) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(data: Tournament) {
            // Both lookups use the tournament's gId. The logo loads only when a championship is
            // found, and the sport icon only when both are found; otherwise the recycled view's
            // logo and icon are left untouched.
            val championship =
                SocketDataManager.getInstance().getChampionshipByGId(data.gId)
            val sport = SocketDataManager.getInstance().getSportByGIdFromTree(data.gId)
            binding.subtitleText.text = data.name
            if (championship != null) {
                TeamLogoLoader.loadLogoUrl(
                    championship.logoId,
                    binding.logoImage,
                    LogoCategory.COUNTRY,
                    null,
                    null,
                    championship.defaultLanguageId
                )
                if (sport != null) {
                    binding.arrowIcon.setImageResource(SportIcons.getSportBannerIcon(sport.id))

                }
            }
        }
    }

}
