/*
 * Shows matches and tournaments in one RecyclerView, keyed by each BaseData's numeric viewType: 1
 * for a Match row drawn by MatchView, and 3 for a tournament row with country logo and sport icon.
 * submitList diffs the new list against the held copy with BaseDataDiffCallback before replacing
 * it. Tournament rows read championship and sport data from the SocketDataManager singleton at
 * bind time, so they reflect that cache as it is when the row binds.
 */
package app.telvavia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChampionshipTournamentBinding2
import app.home.view.BaseDataDiffCallback
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.live.MatchUpdateListener
import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.SportIcons

class MatchTournamentAdapter(
    private val matchClickListener: MatchUpdateListener?,
    private val onItemClick: ((Any?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<BaseData>()

    /**
     * A null list is ignored and leaves the current rows in place; the diff runs synchronously on
     * the calling thread.
     */
    fun submitList(list: List<BaseData>?) {
        list?.let {
            val callback = BaseDataDiffCallback(items, list)
            val diffResult = DiffUtil.calculateDiff(callback)
            diffResult.dispatchUpdatesTo(this@MatchTournamentAdapter)
            items.clear()
            items.addAll(it)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: BaseData = items[position]
        val type = getItemViewType(position)
        // If the item's class does not match its viewType, the cast yields null and the row is
        // left unbound.
        when (type) {
            1 -> {
                val match = item as? Match
                if (match != null) {
                    (viewHolder as MatchViewHolder).bind(match)
                }
            }

            3 -> {
                val tournament = item as? Tournament
                if (tournament != null) {
                    (viewHolder as TournamentViewHolder).bind(tournament)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return createViewHolder(layoutInflater, parent, viewType)
    }

    private fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than 1 or 3 throws while the holder is created, so every item handed
        // to submitList must carry one of those two values.
        val holder = when (viewType) {
            3 -> {
                val binding = ItemChampionshipTournamentBinding2.inflate(layoutInflater, parent, false)
                TournamentViewHolder(binding)
            }
            1 -> {
                val matchView = MatchView(parent.context, matchClickListener)
                MatchViewHolder(matchClickListener, onItemClick, matchView)
            }
            else -> throw Exception("Wrong favorite type")
        }

        return holder
    }

    class MatchViewHolder(
        private val matchClickListener: MatchUpdateListener?,
        private val onFavoriteClick: ((Any?) -> Unit)?,
        private val matchView: MatchView
    ) : RecyclerView.ViewHolder(matchView) {

        /**
         * Each bind reassigns the listener and both callbacks, so a recycled MatchView does not
         * keep a previous match's id in them.
         */
        fun bind(data: Match): MatchView {
            matchView.setMatch(data)
            matchView.setMatchCLickListener(matchClickListener)
            // Both the favourite tap and a long press send the match id, not the Match, to
            // onItemClick.
            matchView.onFavoriteClick = {
                onFavoriteClick?.invoke(data.id)
            }
            matchView.onMatchLongPress = {
                onFavoriteClick?.invoke(data.id)
            }
            return matchView
        }
    }

    class TournamentViewHolder(private val binding: ItemChampionshipTournamentBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Tournament) {

            // Both lookups go by the tournament's gId. The sport icon is set only when the
            // championship is found as well.
            val championship = SocketDataManager.getInstance().getChampionshipByGId(data.gId)
            val sport = SocketDataManager.getInstance().getSportByGIdFromTree(data.gId)

            binding.subtitleText.text = data.name

            championship?.let {
                // The championship's defaultLanguageId is passed as the country id for the COUNTRY
                // logo category.
                TeamLogoLoader.loadLogoUrl(
                    it.logoId,
                    binding.logoImage,
                    LogoCategory.COUNTRY,
                    countryId = it.defaultLanguageId
                )

                sport?.let {
                    binding.arrowIcon.setImageResource(SportIcons.resolveSportIcon(sport.id))
                }
            }
        }
    }
}
