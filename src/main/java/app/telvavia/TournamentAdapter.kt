/*
 * Shows favorite sports and their tournaments in one flat RecyclerView, with sport headers and
 * tournament rows told apart by view type. getItemViewType maps each FavoriteListItem to a type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the item to the
 * holder's bind, which casts it back. Tournament rows fetch championship data from
 * SocketDataManager for the logo and report row and favorite taps through the two constructor
 * callbacks.
 */
package app.telvavia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.views.BindableViewHolder
import app.binding.views.setImageTint
import app.databinding.FavoriteChampionshipBinding
import app.databinding.FavoriteSportBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.theme.ThemeWrapper
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.SportIcons

class TournamentAdapter(
    private val onTournamentClick: (tournament: Tournament) -> Unit,
    private val onFavoriteClick: (tournament: Tournament) -> Unit,
) : ListAdapter<FavoriteListItem, BindableViewHolder>(FavoriteListItem.FavoriteDiffCallback) {

    companion object {
        /**
         * onCreateViewHolder checks only for this value; any other view type is inflated as a
         * tournament row.
         */
        private const val VIEW_TYPE_CHAMPIONSHIP_HEADER = 4
        private const val VIEW_TYPE_TOURNAMENT = 3
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so a new FavoriteListItem subtype must be mapped here for this
        // to compile.
        return when (val item = getItem(position)) {
            is FavoriteListItem.SportItem -> VIEW_TYPE_CHAMPIONSHIP_HEADER
            is FavoriteListItem.TournamentItem -> VIEW_TYPE_TOURNAMENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CHAMPIONSHIP_HEADER -> {
                val binding = FavoriteSportBinding.inflate(inflater, parent, false)
                ChampionshipHeaderViewHolder(binding)
            }

            else -> {
                val binding = FavoriteChampionshipBinding.inflate(inflater, parent, false)
                TournamentViewHolder(binding, onTournamentClick, onFavoriteClick)
            }
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ChampionshipHeaderViewHolder(private val binding: FavoriteSportBinding) :
        BindableViewHolder(binding.root) {
        override fun bind(item: Any) {
            // The cast holds because getItemViewType sends only SportItem rows to this holder; any
            // other item would throw ClassCastException.
            bindChampionshipHeader(item as FavoriteListItem.SportItem)
        }

        fun bindChampionshipHeader(header: FavoriteListItem.SportItem) {
            with(binding) {
                titleText.text = header.sport.name
                val loadIcon = SportIcons.getSportIcon(header.sport.id)
                iconImage.setImageResource(loadIcon)
            }
        }
    }

    class TournamentViewHolder(
        private val binding: FavoriteChampionshipBinding,
        private val tournamentClick: (tournament: Tournament) -> Unit,
        private val favoriteClick: (tournament: Tournament) -> Unit
    ) : BindableViewHolder(binding.root) {

        override fun bind(item: Any) {
            bindTournament(item as FavoriteListItem.TournamentItem)
        }

        fun bindTournament(item: FavoriteListItem.TournamentItem) {
            with(binding) {
                val eventTournament = item.tournament
                // If no championship matches gId, binding stops here, and nothing below is set for
                // this item.
                val championshipData =
                    SocketDataManager.getInstance().getChampionshipByGId(eventTournament.gId)?: return@with

                titleText.text = eventTournament.name

                val logoUrl = championshipData.logoId
                TeamLogoLoader.loadLogoUrl(
                    logoUrl = logoUrl,
                    view = logoImage,
                    type = LogoCategory.COUNTRY,
                    countryId = championshipData.defaultLanguageId
                )

                iconImage.isSelected = eventTournament.favorite

                rootLayout.setOnClickListener {
                    tournamentClick.invoke(eventTournament)
                }

                iconImage.setOnClickListener {
                    // Flips the flag on the Tournament object itself before the callback runs, so
                    // the callback sees the new value; the icon's selection and tint change only
                    // on the next bind.
                    eventTournament.favorite = !eventTournament.favorite
                    favoriteClick.invoke(eventTournament)
                }
                // Accent color marks a favorite; the text color is used otherwise.
                iconImage.setImageTint(if (eventTournament.favorite) ThemeWrapper.sportColors.accentColor
                else ThemeWrapper.sportColors.textColor)
            }
        }
    }
}
