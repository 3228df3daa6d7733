/*
 * Shows a mixed list of matches and tournament headers in a RecyclerView, with list changes diffed
 * in the background by AsyncListDiffer. Callers pass a new list to submitList, and the differ
 * compares old and new items by id and then by equality. All positions, counts and view types are
 * read from the differ's current list. Each item's viewType picks the row kind: 1 gives a
 * MatchView row and any other value gives a tournament header, which looks up its championship and
 * sport by gId through SocketDataManager at bind time.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChampionshipTournamentBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.live.MatchUpdateListener
import app.live.RefreshListener
import com.selvetia.app.base.view.witgets.newest.MatchView
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.SportIcons

class EventAdapter(
    private val listener: MatchUpdateListener? = null,
    private val favoriteStatusListener: RefreshListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val diffCallback by lazy { createDiffCallback() }
    /**
     * Created on first use, so the first call to getItemCount, getItem or submitList builds it;
     * its currentList is the only data source for the adapter.
     */
    private val differ by lazy { createDiffer() }

    /**
     * Read on every header bind; changing it does not rebind rows already on screen.
     */
    var showSportIcon: Boolean = true

    private fun createDiffer() = AsyncListDiffer(this, diffCallback)

    private fun createDiffCallback(): EventDiffCallback = EventDiffCallback()

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Items with viewType 1 must be Match and every other item must be Tournament, or the casts in
     * onBindViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    fun getItem(position: Int): BaseData = differ.currentList[position]

    fun submitList(list: List<BaseData>) {
        // The diff runs off the main thread, so getItem and getItemCount keep returning the
        // previous list until the result is dispatched.
        differ.submitList(list)
    }

    class EventDiffCallback : DiffUtil.ItemCallback<BaseData>() {

        override fun areItemsTheSame(oldItem: BaseData, newItem: BaseData): Boolean {
            // Rows match only by id, so a match and a tournament with the same id count as one
            // item whose content changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseData, newItem: BaseData): Boolean {
            // A row is rebound only when equals reports a difference between the old and new item.
            return oldItem == newItem
        }
    }

    // View type 1 is a match row; any other type is shown as a tournament header.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == 1) {
            // Every match holder gets its own MatchView, wired to the adapter's
            // MatchUpdateListener.
            val matchView = MatchView(viewGroup.context, listener)
            MatchViewHolder(matchView = matchView)
        } else {
            val binding = ItemChampionshipTournamentBinding.inflate(
                inflater, viewGroup, false
            )
            // The flag stored here is the value at creation; bind uses the value passed in on each
            // call.
            TournamentViewHolder(binding = binding, showSportIcon = showSportIcon)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (getItemViewType(position)) {
            1 -> (viewHolder as MatchViewHolder).bind(
                match = data as Match,
                favoriteStatusListener = favoriteStatusListener
            )

            else -> (viewHolder as TournamentViewHolder).bind(
                data = data as Tournament,
                showSportIcon = showSportIcon
            )
        }
    }

    inner class MatchViewHolder(
        private val matchView: MatchView
    ) : RecyclerView.ViewHolder(matchView) {

        fun bind(
            match: Match?,
            favoriteStatusListener: RefreshListener?
        ) {
            // A null match leaves the view showing whatever it last displayed.
            match?.let { matchToBind ->
                favoriteStatusListener?.let {
                    // Set only when a listener was given, and before the match is applied.
                    matchView.setFavoriteStatusChangeListener(it)
                }
                matchView.setMatch(matchToBind)
            }
        }
    }

    inner class TournamentViewHolder(
        private val binding: ItemChampionshipTournamentBinding,
        private val showSportIcon: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Tournament, showSportIcon: Boolean) {
            // Both lookups use the tournament's gId, and either may return null.
            val championship: Championship? =
                SocketDataManager.getInstance().getChampionshipByGId(data.gId)
            val sport: BaseData? =
                SocketDataManager.getInstance().getSportByGIdFromTree(data.gId)
            binding.subtitleText.text = data.name
            // With no championship found, logoImage keeps the image from its previous bind.
            championship?.let { snapshot ->
                TeamLogoLoader.loadLogoUrl(
                    logoUrl = snapshot.logoId,
                    view = binding.logoImage,
                    type = LogoCategory.COUNTRY,
                    countryId = snapshot.defaultLanguageId
                )
            }
            binding.line.isVisible = showSportIcon
            binding.sportIcon.isVisible = showSportIcon
            if (showSportIcon) {
                if (sport == null) {
                    // A missing sport still sets an icon, the one getSportIcon returns for null.
                    binding.sportIcon.setImageResource(SportIcons.getSportIcon(null))
                } else {
                    binding.sportIcon.setImageResource(SportIcons.getSportIcon(sport.id))
                }
            }
        }
    }
}
