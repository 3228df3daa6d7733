/*
 * Shows matches grouped per championship, one card per submitted list. Each bind uses the group's
 * first match to look up its championship and tournament in SocketDataManager. It then loads the
 * championship logo, shows the tournament name and hands the whole list to a new MatchAdapter in
 * the card's inner list.
 */
package app.matches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExpertWidgetBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.live.MatchUpdateListener
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Match

class MatchChampionshipAdapter(
    val listener: MatchUpdateListener?,
) : ListAdapter<List<Match>, MatchChampionshipAdapter.ChampionshipViewHolder>(ChampionshipDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChampionshipViewHolder {
        val binding = ItemExpertWidgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChampionshipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChampionshipViewHolder, position: Int) {
        holder.bindChampionship(getItem(position))
    }

    inner class ChampionshipViewHolder(
        private val binding: ItemExpertWidgetBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindChampionship(matchList: List<Match>) {
            // first() throws on an empty group, so each submitted list needs at least one match.
            val match = matchList.first()
            // Child matches are looked up through their parent match
            val id: Int = if (match.parentMatchId != 0 && match.parentMatchId != match.id) {
                match.parentMatchId
            } else {
                match.id
            }

            // Either lookup may return null, in which case the logo loader gets null values and
            // the name text is cleared.
            val championship = SocketDataManager.getInstance().getChampionshipByItemId(id)
            val tournament = SocketDataManager.getInstance().getTournamentByItemId(id)

            TeamLogoLoader.loadLogoUrl(
                logoUrl = championship?.logoId,
                view = binding.iconImage,
                type = LogoCategory.COUNTRY,
                countryId = championship?.defaultLanguageId
            )
            binding.nameText.text = tournament?.name

            // A new nested adapter is built on every bind, so it keeps no rows from the card's
            // earlier group.
            val matchAdapter = MatchAdapter(listener)
            binding.expertList.adapter = matchAdapter
            matchAdapter.submitList(matchList)

            binding.executePendingBindings()
        }
    }
}
