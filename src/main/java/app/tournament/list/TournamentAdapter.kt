/*
 * Shows a flat list of tournament headers, each followed by its match rows while expanded, using
 * ListAdapter diffing. The adapter keeps its own list of tournament items. expandAll,
 * submitTournaments and toggleTournament each rebuild that list, set the expand flags on both the
 * item and its Tournament object, then flatten it with buildItems and submit the result. Headers
 * are bound from the Tournament flag and from SocketDataManager lookups by gId, and match rows are
 * handed to MatchView.
 */
package app.tournament.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveChampionshipHeaderBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.live.MatchUpdateListener
import app.live.RefreshListener
import app.tournament.list.TournamentListItem.MatchItem
import app.tournament.list.TournamentListItem.TournamentItem
import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.SportIcons

class TournamentAdapter(
    private val matchListener: MatchUpdateListener?,
    private val favoriteStatusListener: RefreshListener?,
) : ListAdapter<TournamentListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Holds header items only; buildItems expands their match rows from this list on every submit.
     */
    private var tournaments: List<TournamentItem> = emptyList()
    /**
     * Read only while binding headers. Changing it does not resubmit, so visible headers keep
     * their old look until they are rebound.
     */
    private var favoritesEnabled = false

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TournamentListItem>() {
            override fun areItemsTheSame(
                oldItem: TournamentListItem,
                newItem: TournamentListItem
            ): Boolean {
                // Headers match by tournament id and rows by match id. A header and a row are
                // never the same item, even when their ids are equal.
                return if (oldItem is TournamentItem && newItem is TournamentItem)
                    oldItem.tournament.id == newItem.tournament.id
                else if (oldItem is MatchItem && newItem is MatchItem)
                    oldItem.match.id == newItem.match.id
                else
                    false
            }

            override fun areContentsTheSame(
                oldItem: TournamentListItem,
                newItem: TournamentListItem
            ): Boolean {
                // Uses data class equality, so a header whose copy flipped isExpanded counts as
                // changed and is rebound.
                return oldItem == newItem
            }
        }
    }

    // View types: 1 = tournament header, 2 = match row
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TournamentItem -> 1
            is MatchItem -> 2
        }
    }

    inner class TournamentViewHolder(private val binding: LiveChampionshipHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TournamentItem) {
            val tournament = item.tournament
            binding.titleText.text = tournament.name
            // The icon turns 180 degrees when expanded. It reads the Tournament flag, which the
            // adapter's public methods keep in step with isExpanded.
            binding.favoriteIcon.rotation = if (tournament.isExpandedTournament) 180f else 0f

            if (favoritesEnabled) {
                binding.sportIcon.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                val sportId =
                    SocketDataManager.getInstance().getSportByGIdFromTree(tournament.gId)?.id ?: -1
                binding.sportIcon.setImageResource(SportIcons.getSportIcon(sportId))
            } else {
                binding.sportIcon.visibility = View.GONE
                binding.line.visibility = View.GONE
            }

            val championship =
                SocketDataManager.getInstance().getChampionshipByGId(tournament.gId)
            // A missing championship passes a null logo id to the loader.
            TeamLogoLoader.loadLogoUrl(
                logoUrl = championship?.logoId,
                view = binding.logoImage,
                type = LogoCategory.COUNTRY,
            )

            // Clicking a header toggles the matching tournament by id and resubmits the list.
            binding.root.setOnClickListener {
                toggleTournament(item)
            }
        }
    }

    inner class MatchViewHolder(private val matchView: MatchView) :
        RecyclerView.ViewHolder(matchView) {
        fun bind(item: MatchItem) {
            // The favorite listener is set only when one was given to the adapter.
            favoriteStatusListener?.let {
                matchView.setFavoriteStatusChangeListener(favoriteStatusListener)
            }
            matchView.updateMatch(item.match)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 builds a match row.
        return if (viewType == 1) {
            TournamentViewHolder(
                binding = LiveChampionshipHeaderBinding.inflate(inflater, parent, false)
            )
        } else {
            // Match rows are built in code rather than inflated, and every MatchView receives the
            // match listener.
            MatchViewHolder(matchView = MatchView(parent.context, matchListener))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TournamentItem -> (holder as TournamentViewHolder).bind(item)
            is MatchItem -> (holder as MatchViewHolder).bind(item)
        }
    }

    fun expandAll(isExpanded: Boolean) {
        tournaments = tournaments.map {
            // Sets the shared Tournament object as well, because buildItems and header binding
            // read isExpandedTournament rather than the copy's isExpanded.
            it.tournament.isExpandedTournament = isExpanded
            it.copy(isExpanded = isExpanded)
        }
        submitList(buildItems(tournaments))
    }

    fun submitTournaments(tournaments: List<TournamentItem>, isExpanded: Boolean) {
        // Applies one expand state to every incoming tournament, replacing any state left by
        // earlier toggles.
        this.tournaments = tournaments.map {
            it.tournament.isExpandedTournament = isExpanded
            it.copy(isExpanded = isExpanded)
        }
        submitList(buildItems(this.tournaments))
    }

    fun setFavoritesEnabled(enabled: Boolean) {
        favoritesEnabled = enabled
    }

    fun toggleTournament(clicked: TournamentItem) {
        tournaments = tournaments.map { item ->
            if (item.tournament.id == clicked.tournament.id) {
                // Both flags flip together so header rotation and buildItems see the new state.
                // Other tournaments are kept unchanged.
                item.tournament.isExpandedTournament = !item.tournament.isExpandedTournament
                item.copy(isExpanded = !clicked.isExpanded)
            } else {
                item
            }
        }
        submitList(buildItems(tournaments))
    }

    private fun buildItems(list: List<TournamentItem>): List<TournamentListItem> {
        val items = mutableListOf<TournamentListItem>()
        list.forEach { tournament ->
            items += listOf(tournament)

            // For example, an expanded tournament with 3 matches gives a header plus 3 rows. A
            // collapsed one, or one with null matches, gives only the header.
            val matches = if (tournament.tournament.isExpandedTournament)
                tournament.matches?.map { match -> MatchItem(match, tournament.tournament.id) }
                    ?: emptyList()
            else emptyList()

            items.addAll(matches
            )
        }
        return items
    }
}
