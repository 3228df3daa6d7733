/*
 * Shows upcoming tournaments in a ListAdapter that reuses
 * MivoLiaTournamentsAdapter.TournamentDiff, so rows match by id and compare with equals. Each bind
 * sets the binding variable, the card's click listener and the join button, then applies the
 * binding at once.
 */
package betraceviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MivoLiaUpcomingBinding
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse
import mivolia.MivoLiaTournamentCallback

/**
 * The bet race main page's upcoming tournaments: a tap on a card opens it, its join button hands
 * the tournament's id to onJoin.
 */
class MivoLiaUpcomingAdapter(
    private val callback: MivoLiaTournamentCallback,
    private val onJoin: (Int) -> Unit,
) : ListAdapter<MivoLiaTournamentResponse, MivoLiaUpcomingAdapter.ViewHolder>(MivoLiaTournamentsAdapter.TournamentDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MivoLiaUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tournament = getItem(position)
        holder.binding.setTournament(tournament)
        holder.binding.cardView.setOnClickListener { callback.onTournamentResponse(tournament) }
        // setupButton gets the auto-join and joined flags, together with the id and callback it
        // may pass on when joining.
        holder.binding.joinButton.setupButton(tournament.isAutoJoinEnabled, tournament.isUserJoined, tournament.id, onJoin)
        // Applied at once, so a recycled row shows the new tournament's state on its next frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: MivoLiaUpcomingBinding) : RecyclerView.ViewHolder(binding.root)
}
