/*
 * Shows each Tournament as a card whose header carries the name, country logo and collapse arrow,
 * with a nested OutrightAdapter listing its ordered outright stake groups. Every bind builds a
 * fresh nested adapter and submits the tournament's groups to it. Tapping the card toggles
 * isExpandedTournament on the item itself and rebinds that position, which shows or hides the
 * nested list. Tapping the title reports the tournament's gId and name to onLeagueClickListener.
 */
package app.ixdalor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.databinding.OutrightTournamentBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.solriria.ui.IntListener
import app.solriria.ui.TextPairListener
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.ThemeWrapper
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Tournament
import androidx.recyclerview.widget.RecyclerView

class TournamentAdapter(
    private val onMatchAdapterMatchItemClick: IntListener,
    private val onLeagueClickListener: TextPairListener,
    private val infoClickListener: (String, String?) -> Unit,
) : ListAdapter<Tournament, TournamentAdapter.TournamentViewHolder>(TournamentDiffCallback) {

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) = bindTournament(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder =
        TournamentViewHolder(
            OutrightTournamentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    /**
     * Does all binding through the holder's exposed binding; nothing is cached on the holder
     * between binds.
     */
    private fun bindTournament(holder: TournamentViewHolder, position: Int) {
        val tournament = getItem(position)
        holder.binding.apply {
            setChampionshipName(tournament.name)

            // A new OutrightAdapter is built on every bind, so the tournament's groups are
            // inserted afresh and not diffed against the previous bind.
            val ixdaLorAdapter = OutrightAdapter(
                matchClickListener = onMatchAdapterMatchItemClick,
                infoClickListener = infoClickListener,
            )

            // The logo is loaded only when SocketDataManager knows a championship for this gId;
            // otherwise logoImage keeps whatever it showed before.
            val championship = SocketDataManager.getInstance().getChampionshipByGId(tournament.gId)
            championship?.let {
                TeamLogoLoader.loadLogoUrl(
                    logoUrl = it.logoId,
                    view = logoImage,
                    type = LogoCategory.COUNTRY,
                    countryId = championship.defaultLanguageId,
                )
            }

            // A non-null multiSelectMode swaps the collapse arrow for the checkbox.
            multiCheckbox.isVisible = tournament.multiSelectMode != null
            imageCollapse.isVisible = tournament.multiSelectMode == null
            multiCheckbox.buttonTintList = createColorStateList(
                createCheckedStates(),
                ThemeWrapper.sportColors.accentColor,
                ThemeWrapper.sportColors.textTint,
            )

            val context = root.context
            marketsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            marketsList.adapter = ixdaLorAdapter
            ixdaLorAdapter.submitList(tournament.orderedStakesForOutRight)

            // Expanded cards get the accent stroke and tint and show the list, divider and row
            // container; collapsed ones hide all three.
            if (tournament.isExpandedTournament) {
                cardRoot.strokeColor = ThemeWrapper.sportColors.accentColor
                cardRoot.setCardBackgroundColor(ThemeWrapper.sportColors.accentTone8)
                imageCollapse.animate().rotation(180.0F).setDuration(0).start()
                marketsList.isVisible = true
                dividerView.isVisible = true
                rowContainer.isVisible = true
            } else {
                cardRoot.strokeColor = ThemeWrapper.sportColors.boostTone8
                cardRoot.setCardBackgroundColor(ThemeWrapper.sportColors.boostTone8)
                imageCollapse.animate().rotation(0F).setDuration(0).start()
                cardRoot.strokeColor = ThemeWrapper.sportColors.boostTone8
                marketsList.isVisible = false
                dividerView.isVisible = false
                rowContainer.isVisible = false
            }

            titleText.text = tournament.name
            titleText.setOnClickListener {
                // Nothing is reported when gId is null; a null name is sent as an empty string.
                tournament.gId?.run {
                    onLeagueClickListener.onTextPair(this, tournament.name ?: "")
                }
            }
            // position is the one captured at bind time; the click flips the flag and rebinds that
            // slot.
            contentLayout.setOnClickListener {
                tournament.isExpandedTournament = !tournament.isExpandedTournament
                notifyItemChanged(position)
            }
        }
        holder.binding.executePendingBindings()
    }

    class TournamentViewHolder(val binding: OutrightTournamentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
