/*
 * Shows a list of favourites in two row layouts: items whose viewType is SPORT_TYPE get a sport
 * row with icon and sport name, and all others get a team row with logo, name and a selected
 * favourite button. The ordinal of each item's viewType is used as the RecyclerView view type, so
 * onCreateViewHolder picks the layout and onBindViewHolder dispatches on the holder class.
 * Team-row taps go out through the two constructor lambdas. The list itself changes only through
 * ListAdapter.submitList, diffed by FavoriteDiffCallbackItems.
 */
package app.telvavia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteTeamItemBinding
import app.databinding.ItemFavoriteTeamSportBinding
import com.selvetia.app.utils.SportIcons
import events.ParticipantType
import favoriteteam.FavoriteTeamBaseData

class FavoriteAdapter(
    private val onClick: (FavoriteTeamBaseData) -> Unit,
    private val removeFavoriteClick: (FavoriteTeamBaseData) -> Unit
) : ListAdapter<FavoriteTeamBaseData, RecyclerView.ViewHolder>(FavoriteDiffCallbackItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TeamFavoriteViewHolder -> holder.bind(getItem(position))
            is SportFavoriteViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Payloads are ignored, so even a partial change reported by the diff rebinds the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ParticipantType.SPORT_TYPE.ordinal -> {
                val binding = ItemFavoriteTeamSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SportFavoriteViewHolder(binding, onClick)
            }
            // Any ordinal other than SPORT_TYPE, whether matched here or by else, gets the team
            // row.
            ParticipantType.TEAM_TYPE.ordinal -> {
                val binding = FavoriteTeamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TeamFavoriteViewHolder(binding, onClick, removeFavoriteClick)
            }
            else -> {
                val binding = FavoriteTeamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TeamFavoriteViewHolder(binding, onClick, removeFavoriteClick)
            }
        }
    }

    inner class TeamFavoriteViewHolder(
        private val binding: FavoriteTeamItemBinding,
        private val onClick: (FavoriteTeamBaseData) -> Unit,
        private val removeFavoriteClick: (FavoriteTeamBaseData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavoriteTeamBaseData) {
            LogoLoader.loadLogo(item, binding.favoriteTeamFlag)
            // The button is shown selected on every bind. A tap does not flip it here; it hands
            // the item to removeFavoriteClick, which must update the submitted list for the row to
            // change.
            binding.favoriteButton.isSelected = true

            binding.teamName.text = item.competitorName

            binding.rootLayout.setOnClickListener {
                onClick(item)
            }

            binding.favoriteButton.setOnClickListener {
                removeFavoriteClick(item)
            }
            // Runs pending data-binding work immediately, so the row's values are in place before
            // this bind returns.
            binding.executePendingBindings()
        }
    }

    inner class SportFavoriteViewHolder(
        private val binding: ItemFavoriteTeamSportBinding,
        private val onClick: (FavoriteTeamBaseData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: FavoriteTeamBaseData? = null

        fun bind(item: FavoriteTeamBaseData) {
            this.item = item

            binding.teamIcon.setImageResource(SportIcons.resolveSportIcon(item.sportId))

            binding.teamName.text = item.sportName
            binding.executePendingBindings()
        }

    }
}
