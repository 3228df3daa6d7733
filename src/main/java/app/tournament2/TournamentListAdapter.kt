/*
 * Shows sport tournaments as data-bound cards and reports a tapped card's tournament to an
 * optional listener. setItems replaces the whole list and triggers a full redraw; until it is
 * first called, the adapter shows no rows.
 */
package app.tournament2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SportTournamentFinishedBinding
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo

/**
 * RecyclerView adapter for sport tournament cards; a tap on a card reports
 * the tournament to the listener.
 */
class TournamentListAdapter(
    private val listener: SportTournamentListener?
) : RecyclerView.Adapter<TournamentListAdapter.TournamentViewHolder>() {

    /**
     * Stays null until setItems is first called, and getItemCount counts that as zero rows.
     */
    private var items: List<SportTournamentInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder {
        val itemView = SportTournamentFinishedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TournamentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        items?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(data: List<SportTournamentInfo>) {
        items = data
        // The whole list is swapped with no diff, so every visible row binds again.
        notifyDataSetChanged()
    }

    inner class TournamentViewHolder(private val binding: SportTournamentFinishedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SportTournamentInfo) {
            binding.setTournamentInfo(data)
            // The handler is set again on every bind, so a recycled card reports its current
            // tournament. The listener is read at tap time, so a null listener makes taps do
            // nothing.
            binding.cardRoot.setOnClickListener {
                listener?.onTournamentSelected(
                    data,
                    data.tournamentId,
                    data.tournamentName,
                    data.period.period
                )
            }

            // Applies the new binding variable at once, so the card shows this tournament in the
            // current layout pass.
            binding.executePendingBindings()
        }
    }
}
