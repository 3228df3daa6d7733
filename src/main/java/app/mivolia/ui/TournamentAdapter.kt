/*
 * Shows tournaments as cards, each with a header and a nested grid of its championships drawn by
 * ChampionshipAdapter. Every bind builds a new inner adapter and grid layout manager for that
 * tournament. It also hands this adapter's click callback down, so a tap on any league reaches a
 * single listener. The callback is copied when the row is bound, so it has to be set before rows
 * bind.
 */
package app.mivolia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.BindableViewHolder
import app.databinding.ItemMivoLiaLeaguesBinding
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportDataResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportLeagues

class TournamentAdapter(
    private val tournaments: List<MivoLiaTournamentDetailsSportDataResponse>,
) : RecyclerView.Adapter<TournamentAdapter.TournamentViewHolder>() {

    var onItemClickListener: ((MivoLiaTournamentDetailsSportLeagues) -> Unit)? = null

    inner class TournamentViewHolder(
        private val binding: ItemMivoLiaLeaguesBinding
    ) : BindableViewHolder(binding.root) {

        override fun bind(item: Any) {
            bindTournament(item as MivoLiaTournamentDetailsSportDataResponse)
        }

        fun bindTournament(mivoLiaTournamentWinningResponse: MivoLiaTournamentDetailsSportDataResponse) =
            with(binding) {
                headerText.text = mivoLiaTournamentWinningResponse.name
                // A new adapter on every bind, so a recycled row never keeps the previous
                // tournament's championships.
                val adapter = ChampionshipAdapter(
                    championships = mivoLiaTournamentWinningResponse.championshipList,
                    tournamentId = mivoLiaTournamentWinningResponse.id
                )

                // Copies the current value: a listener assigned after this bind does not reach
                // this inner adapter until the row is bound again.
                adapter.onItemClickListener = onItemClickListener

                // A single championship takes the full width, otherwise two columns
                leaguesList.layoutManager =
                    GridLayoutManager(
                        root.context, if (mivoLiaTournamentWinningResponse.championshipList.size == 1) {
                            // Example: a tournament with one championship gets a 1-column grid,
                            // and one with three gets 2 columns, so two rows.
                            1
                        } else {
                            2
                        },
                    )
                // Nested scrolling is turned off so the inner grid does not take scroll gestures
                // that belong to the outer list.
                leaguesList.isNestedScrollingEnabled = false
                leaguesList.adapter = adapter
                // Tells RecyclerView that changes to the adapter's contents will not change the
                // inner list's own size.
                leaguesList.setHasFixedSize(true)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder {
        val binding = ItemMivoLiaLeaguesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TournamentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        holder.bindTournament(tournaments[position])
    }

    override fun getItemCount(): Int = tournaments.size

}
