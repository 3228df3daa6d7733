/*
 * Lists favourite sports and tournaments, choosing the row by each BaseData's viewType: 4 gets a
 * sport row with name and icon, and anything else gets the championship row. Tournament rows
 * resolve their championship from SocketDataManager at bind time. They show a favourite toggle
 * whose tap changes the Tournament object itself, redraws the row, then reports it through
 * onItemClick. Row taps go to the ItemSink with the ids needed to open the tournament.
 */
package app.telvavia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteChampionshipBinding
import app.databinding.FavoriteSportBinding
import app.fragment.ItemSink
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.SportIcons
import app.binding.views.BindableViewHolder

class SportsAdapter(
    private val listener: ItemSink?,
    private val onItemClick: ((Any?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private val items = mutableListOf<BaseData>()

    /**
     * Replaces the whole list without diffing, so every visible row is rebound after each call.
     */
    fun submitList(baseData: List<BaseData>) {
        items.clear()
        items.addAll(baseData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: BaseData = items[position]
        val type = getItemViewType(position)
        // Only types 3 and 4 are bound. Any other type gets a championship holder that stays as
        // inflated, and an item whose class does not match its type also skips binding.
        when (type) {
            3 -> {
                val tournament = item as? Tournament
                if (tournament != null) {
                    (viewHolder as TournamentViewHolder).bind(tournament)
                }
            }
            4 -> {
                val sport = item as? Sport
                if (sport != null) {
                    (viewHolder as SportViewHolder).bind(sport)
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
        val holder = when (viewType) {
            4 -> {
                val binding = FavoriteSportBinding.inflate(layoutInflater, parent, false)
                SportViewHolder(binding)
            }

            else -> {
                val binding = FavoriteChampionshipBinding.inflate(layoutInflater, parent, false)
                TournamentViewHolder(binding, listener, onItemClick)
            }
        }

        return holder
    }

    class SportViewHolder(private val binding: FavoriteSportBinding) :
        BindableViewHolder(binding.root) {

        /**
         * A null sport, or an item that is no sport, leaves the row as it was.
         */
        override fun bind(item: Any?) {
            val sport = item as? Sport
            if (sport != null) {
                binding.titleText.text = sport.name
                binding.iconImage.setImageResource(SportIcons.resolveSportIcon(sport.id))
            }
        }
    }

    class TournamentViewHolder(
        private val binding: FavoriteChampionshipBinding,
        private val listener: ItemSink?,
        private val onFavoriteClick: ((Any?) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tournament: Tournament) {

            val championship = SocketDataManager.getInstance()
                .getChampionshipByGId(tournament.gId)

            // Without a championship in the cache, the title, logo, favourite state and row click
            // are not set, but the favourite icon below still responds.
            if (championship != null) {
                binding.titleText.text = tournament.name

                TeamLogoLoader.loadLogoUrl(
                    championship.logoId,
                    binding.logoImage,
                    LogoCategory.COUNTRY,
                    countryId = championship.defaultLanguageId
                )

                binding.iconImage.isSelected = tournament.favorite

                binding.rootLayout.setOnClickListener {
                    // Sends the championship gId, the tournament gId, the tournament id widened to
                    // Long, and the name, in that order.
                    listener?.onItem(
                        championship.gId,
                        tournament.gId,
                        tournament.id.toLong(),
                        tournament.name
                    )
                }
            }

            // The flag is flipped before notifyItemChanged, so the rebind reads the new value into
            // iconImage.isSelected; for example, favorite false becomes true and the icon shows
            // selected. The change stays on the shared Tournament, so the callback receives it
            // already flipped. If the holder is detached, bindingAdapter is null, and only the
            // flip and the callback happen.
            binding.iconImage.setOnClickListener {
                tournament.favorite = !tournament.favorite
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClick?.invoke(tournament)
            }
        }
    }
}
