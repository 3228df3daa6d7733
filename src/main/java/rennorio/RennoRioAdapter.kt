/*
 * Shows tournament groups in a RecyclerView, with RennoRioDiffCallback deciding which rows changed
 * when a new list is submitted. Each row inflates item_tournament_group through data binding and
 * gets its tournament as the binding variable. Each row also gets a click listener that hands that
 * tournament to the constructor's callback. League logos are loaded through TeamLogoLoader, with
 * the country id taken from the championship that SocketDataManager returns.
 */
package rennorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TournamentsGroupBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.util4.intOrZero
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.melbetgh.R

class RennoRioAdapter(
    private val onClick: (GetTournamentsByGroupIdResponse) -> Unit
) : ListAdapter<GetTournamentsByGroupIdResponse, RennoRioAdapter.RennoRioViewHolder>(RennoRioDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RennoRioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself, and a view that
        // already has a parent cannot be added again.
        val binding =
            DataBindingUtil.inflate<TournamentsGroupBinding>(inflater, R.layout.item_tournament_group, parent, false) as TournamentsGroupBinding
        return RennoRioViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: RennoRioViewHolder, position: Int) {
        val tournament = getItem(position)
        holder.bind(tournament)
        // bind only sets the click listener, so the tournament's data reaches the layout through
        // this binding variable.
        holder.binding.setGroupTournaments(tournament)

        // The league logo is loaded only when the championship is known to the socket data
        SocketDataManager.getInstance().getChampionshipById(tournament.championshipId.intOrZero())?.let { pChampionship ->
            TeamLogoLoader.loadLogoUrl(
                logoUrl = tournament.leagueLogoId,
                view = holder.binding.groupImage,
                type = LogoCategory.LEAGUE,
                countryId = pChampionship.getDefaultLanguageId()
            )
        }

        // Applies the binding values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        holder.binding.executePendingBindings()

    }

    class RennoRioViewHolder(
        val binding: TournamentsGroupBinding,
        private val onClick: (GetTournamentsByGroupIdResponse) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the listener again on every bind, so a recycled holder reports the item it shows
         * now, not one it showed before.
         */
        fun bind(flower: GetTournamentsByGroupIdResponse) {
            itemView.setOnClickListener {
                onClick(flower)
            }
        }
    }
}
