/*
 * Shows finished tournaments in a ListAdapter, which diffs new lists through TournamentDiff and
 * rebinds only the rows that changed. On each bind, the row's data-binding variable and its click
 * listener are set for the tournament at that position. TournamentDiff is also the diff used by
 * MivoLiaUpcomingAdapter.
 */
package betraceviews

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMivoLiaFinishedBinding
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse
import mivolia.MivoLiaTournamentCallback

/**
 * The bet race main page's finished tournaments: a tap on a card opens that tournament.
 */
class MivoLiaTournamentsAdapter(
    private val callback: MivoLiaTournamentCallback,
) : ListAdapter<MivoLiaTournamentResponse, MivoLiaTournamentsAdapter.ViewHolder>(TournamentDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMivoLiaFinishedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The listener is set again on every bind, so a recycled holder opens the tournament it now
     * shows, not the one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tournament = getItem(position)
        holder.binding.setMivoLiaTournament(tournament)
        holder.binding.cardView.setOnClickListener { callback.onTournamentResponse(tournament) }
        // The binding is applied now instead of on the next frame, so a recycled row never draws
        // the previous tournament's data.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemMivoLiaFinishedBinding) : RecyclerView.ViewHolder(binding.root)

    /** Cards are the same tournament when their ids match. */
    object TournamentDiff : DiffUtil.ItemCallback<MivoLiaTournamentResponse>() {
        override fun areItemsTheSame(oldItem: MivoLiaTournamentResponse, newItem: MivoLiaTournamentResponse) =
            oldItem.id == newItem.id

        /**
         * Contents are compared with the response's equals; the lint annotation only silences the
         * warning about that check.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: MivoLiaTournamentResponse, newItem: MivoLiaTournamentResponse) =
            oldItem == newItem
    }
}
