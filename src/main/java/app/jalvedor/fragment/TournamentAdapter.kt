/*
 * Shows each Tournament as a card with a country logo, a name, an optional multi-select checkbox
 * and a collapsible nested list of its ordered outright stake groups. Expansion state lives on the
 * Tournament object. A click on the content layout flips it and rebinds the row. Title clicks
 * report the gId and name, and checkbox clicks report the tournament, its new checked state and
 * the checkbox itself.
 */
package app.jalvedor.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OutrightTournamentBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.ThemeWrapper
import com.bumptech.glide.Glide
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Tournament
import com.google.android.material.checkbox.MaterialCheckBox

class TournamentAdapter(
    private val onMatchAdapterMatchItemClick: JalveDorSelection,
    private val onLeagueClickListener: StringPairListener,
    private var multiSelectListener: ((Tournament, Boolean, MaterialCheckBox) -> Unit)?,
    private val infoClickListener: (String, String) -> Unit,
) : ListAdapter<Tournament, TournamentAdapter.TournamentViewHolder>(TournamentDiffCallback()) {

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        val tournament = getItem(position)
        holder.binding.setChampionshipName(tournament.name)
        // A fresh nested adapter is created on every bind. Nested expansion and filter state
        // therefore survive only on the StakeGroupData objects, not in the adapter.
        val adapter = ExpandableStakeAdapter(onMatchAdapterMatchItemClick, infoClickListener)
        // The logo is looked up through the championship with the tournament's gId. When there is
        // no match, no load starts, and the view keeps whatever onViewRecycled left in it.
        val gId = SocketDataManager.getInstance().getChampionshipByGId(tournament.gId)
        gId?.let {
            TeamLogoLoader.loadLogoWithUrl(
                it.logoId, holder.binding.logoImage, LogoCategory.COUNTRY,
                countryId = gId.defaultLanguageId
            )
        }

        // multiSelectMode works as three states. Null hides the checkbox and shows the collapse
        // arrow. True shows a checked box and false an unchecked one.
        holder.binding.multiCheckbox.isVisible = tournament.multiSelectMode != null
        holder.binding.imageCollapse.isVisible = tournament.multiSelectMode == null
        holder.binding.multiCheckbox.isChecked = tournament.multiSelectMode == true
        // isChecked is read inside the click handler after the box has toggled itself, so the
        // listener receives the new state.
        holder.binding.multiCheckbox.setOnClickListener {
            multiSelectListener?.invoke(
                tournament,
                holder.binding.multiCheckbox.isChecked,
                holder.binding.multiCheckbox
            )
        }
        holder.binding.multiCheckbox.buttonTintList = createColorStateList(
            createCheckedStates(),
            ThemeWrapper.sportColors.accentColor,
            ThemeWrapper.sportColors.defaultTextColor()
        )
        holder.binding.marketsList.layoutManager =
            LinearLayoutManager(holder.binding.root.context, RecyclerView.VERTICAL, false)
        holder.binding.marketsList.adapter = adapter
        adapter.submitList(tournament.orderedStakesForOutRight)

        // An expanded card gets an accent stroke and tinted background, a rotated arrow and
        // visible stake rows. A collapsed card uses the primary tone and hides all three sections.
        if (tournament.isExpandedTournament) {
            holder.binding.cardRoot.strokeColor = ThemeWrapper.sportColors.accentColor
            holder.binding.cardRoot.setCardBackgroundColor(ThemeWrapper.sportColors.accentTone8)
            holder.binding.imageCollapse.animate().rotation(180f).setDuration(0).start()
            holder.binding.marketsList.visibility = View.VISIBLE
            holder.binding.dividerView.visibility = View.VISIBLE
            holder.binding.rowContainer.visibility = View.VISIBLE
        } else {
            holder.binding.cardRoot.strokeColor = ThemeWrapper.sportColors.primaryTone
            holder.binding.cardRoot.setCardBackgroundColor(ThemeWrapper.sportColors.primaryTone)
            holder.binding.imageCollapse.animate().rotation(0f).setDuration(0).start()
            holder.binding.cardRoot.strokeColor = ThemeWrapper.sportColors.primaryTone
            holder.binding.marketsList.visibility = View.GONE
            holder.binding.dividerView.visibility = View.GONE
            holder.binding.rowContainer.visibility = View.GONE
        }

        holder.binding.titleText.text = tournament.name
        holder.binding.titleText.setOnClickListener {
            val tournamentGId = tournament.gId
            // A tournament without a gId ignores title clicks, and a null name is sent as an empty
            // string.
            if (tournamentGId != null) {
                onLeagueClickListener.onStringPairSelected(
                    tournamentGId,
                    tournament.name ?: ""
                )
            }
        }
        holder.binding.contentLayout.setOnClickListener {
            // The flag is flipped on the Tournament itself, and the index captured at bind time is
            // rebound, which redraws the card in its new state.
            tournament.isExpandedTournament = !tournament.isExpandedTournament
            notifyItemChanged(position)
        }

        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: TournamentViewHolder) {
        // Clears any Glide request and image on the logo view so that a reused holder does not
        // show another tournament's logo.
        Glide.with(holder.itemView).clear(holder.binding.logoImage)
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder {
        val binding =
            OutrightTournamentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentViewHolder(binding)
    }

    class TournamentViewHolder(val binding: OutrightTournamentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
