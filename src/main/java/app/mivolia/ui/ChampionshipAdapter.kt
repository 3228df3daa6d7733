/*
 * Lists a fixed set of league entries as cards, one per entry, and reports taps through a
 * callback. Each holder turns the entry's key into an Int and uses it for three lookups: a sport
 * icon, a match count from the SocketDataManager singleton, and a championship logo found through
 * a tournament GId. It then shows the entry's value as the subtitle. The callback is read at tap
 * time, so it can be assigned after the adapter is built.
 */
package app.mivolia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.BindableViewHolder
import app.databinding.ChampionshipItemBinding2
import app.betting.stake.tintIconColor
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.theme.ThemeWrapper
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportLeagues
import com.selvetia.app.utils.SportIcons

class ChampionshipAdapter(
    private val championships: List<MivoLiaTournamentDetailsSportLeagues>,
    private val tournamentId: Int,
) : RecyclerView.Adapter<ChampionshipAdapter.ChampionshipViewHolder>() {

    /**
     * Read inside the click lambda on each tap rather than copied at bind time, so a value set
     * later still reaches rows already bound; null makes taps do nothing.
     */
    var onItemClickListener: ((MivoLiaTournamentDetailsSportLeagues) -> Unit)? = null

    inner class ChampionshipViewHolder(
        private val binding: ChampionshipItemBinding2,
        private val tournamentId: Int,
    ) : BindableViewHolder(binding.root) {

        /**
         * Entry for the generic BindableViewHolder path; an item of any other type fails the cast
         * with ClassCastException.
         */
        override fun bind(item: Any) {
            bindLeague(item as MivoLiaTournamentDetailsSportLeagues)
        }

        fun bindLeague(mivoLiaTournamentWinningResponse: MivoLiaTournamentDetailsSportLeagues) =
            with(binding) {
                root.setOnClickListener {
                    onItemClickListener?.invoke(mivoLiaTournamentWinningResponse)
                }
                // A null key skips the icon, counter and logo steps, so a recycled view keeps what
                // an earlier entry put in those views.
                mivoLiaTournamentWinningResponse.key?.toInt()?.let { key ->
                    SportIcons.getLeagueIcon(key)?.let {
                        image.setImageResource(it)
                    }

                    // Shows the number of matches, or hides the counter when unknown
                    val tournament = SocketDataManager.getInstance().getTournamentByMatchId(key)
                    tournament?.matches?.size?.let {
                        titleText.text = it.toString()
                    } ?: run { titleText.visibility = View.GONE }

                    // Two lookups: the key first gives a tournament GId, and that GId picks the
                    // championship; with no championship found, the loader gets null for both
                    // logoUrl and countryId.
                    val championship = SocketDataManager.getInstance().getChampionshipByGId(
                        SocketDataManager.getInstance().getTournamentGIdById(key)
                    )

                    // Targets the same image view that got the sport icon just above.
                    TeamLogoLoader.loadLogoUrl(
                        logoUrl = championship?.logoId,
                        view = image,
                        type = LogoCategory.COUNTRY,
                        countryId = championship?.defaultLanguageId
                    )

                    // Runs after both the icon and the logo request, so the theme text colour is
                    // applied to whatever the view holds at this point.
                    image.tintIconColor(
                        ThemeWrapper.sportColors.textColor
                    )
                }

                // Set outside the key block, so the subtitle is filled even when key is null.
                subtitleText.text = mivoLiaTournamentWinningResponse.value
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChampionshipViewHolder {
        val binding = ChampionshipItemBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChampionshipViewHolder(binding, tournamentId)
    }

    override fun onBindViewHolder(holder: ChampionshipViewHolder, position: Int) {
        holder.bindLeague(championships[position])
    }

    override fun getItemCount(): Int = championships.size
}
