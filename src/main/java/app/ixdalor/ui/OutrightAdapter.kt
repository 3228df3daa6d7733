/*
 * Renders a list of StakeGroupData rows as either a tournament header or a collapsible stake-type
 * block, choosing the layout from each item's viewType. Stake-type blocks host a nested
 * StakeAdapter for their stakes. Clicks on a block flip isExpanded or isFilterActive directly on
 * the shared item object and then call back into the adapter to rebind only that position. The
 * view state therefore lives in the items, not in the holders.
 */
package app.ixdalor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.fragment.StakeGroupData
import app.databinding.ItemOutrightMatchHeaderBinding
import app.databinding.MatchOutrightFooterBinding
import app.solriria.ui.IntListener
import app.theme.ThemeWrapper
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService

class OutrightAdapter(
    private val matchClickListener: IntListener?,
    private val infoClickListener: (String, String?) -> Unit
) : ListAdapter<StakeGroupData, RecyclerView.ViewHolder>(ChampionshipDiffCallback) {

    /**
     * Header view type; every other viewType value gets a stake-type block.
     */
    companion object {
        const val TYPE_TOURNAMENT = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TOURNAMENT -> (holder as TournamentHeaderViewHolder).bind(getItem(position))
            else -> (holder as StakeTypeViewHolder).bind(getItem(position), ::notifyItemChangedAt)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TOURNAMENT -> TournamentHeaderViewHolder(
                ItemOutrightMatchHeaderBinding.inflate(inflater, parent, false),
                matchClickListener,
                infoClickListener
            )

            else -> StakeTypeViewHolder(
                MatchOutrightFooterBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * The item decides its own layout, so creation and binding must agree on this value: a group
     * with viewType 1 is inflated and cast as a header, and any other value as a stake-type block.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * Handed to each stake-type holder so that a click can rebind its own row after mutating the
     * item in place.
     */
    private fun notifyItemChangedAt(position: Int) {
        notifyItemChanged(position)
    }

    private class TournamentHeaderViewHolder(
        private val binding: ItemOutrightMatchHeaderBinding,
        private val matchClickListener: IntListener?,
        private val infoClickListener: (String, String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StakeGroupData?) {
            item?.let {
                with(binding) {
                    marketsCount.text = item.name
                    marketsCount.setOnClickListener {
                        matchClickListener?.onIntValue(item.matchId)
                    }
                    // The title is the translated bets-closed text passed through String.format
                    // with no arguments; the subtitle is the formatted start date.
                    title.text = String.format(TranslationsPrefService.sportTranslations.ixdaLorBetsClosed)
                    subtitle.text = DateTimeUtils.formatDateTime(item.startDate)
                    expandIcon.setOnClickListener {
                        infoClickListener(item.tournamentComment, item.matchDataTransfer.matchComment)
                    }
                }
            }
            // Runs even when item is null, flushing any pending binding work at once.
            binding.executePendingBindings()
        }
    }

    inner class StakeTypeViewHolder(private val binding: MatchOutrightFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on the first bind and reused on later binds, so it keeps the matchDataTransfer
         * of the group this holder was first bound to.
         */
        private var stakesAdapter: StakeAdapter? = null
        fun bind(stakeGroup: StakeGroupData?, click: (Int) -> Unit) {

            stakeGroup?.let {
                @Suppress("UNCHECKED_CAST")
                val stakes = stakeGroup.childList as List<Stake>
                with(binding) {
                    // The show-more toggle appears only past three stakes: 4 stakes show it, 3
                    // hide it.
                    showMore.isVisible = stakes.size > 3
                    subtitleText.text = stakeGroup.stakeTypeName
                    if (stakesAdapter == null) {
                        stakesAdapter = StakeAdapter(stakeGroup.matchDataTransfer)
                        oddsList.layoutManager =
                            LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                        oddsList.adapter = stakesAdapter
                    }
                    stakesAdapter?.submitList(stakes)

                    // Expanded groups get the main text colour, a flipped arrow and a visible
                    // header; the zero duration makes the rotation apply at once on rebind.
                    if (stakeGroup.isExpanded) {
                        subtitleText.setTextColor(ThemeWrapper.sportColors.textColor)
                        expandIcon.animate().rotation(180.0F).setDuration(0).start()
                        headerLayout.isVisible = true
                    } else {
                        subtitleText.setTextColor(ThemeWrapper.sportColors.textTint)
                        expandIcon.animate().rotation(0F).setDuration(0).start()
                        headerLayout.isVisible = false
                    }
                    if (stakeGroup.isFilterActive) {
                        titleText.text = TranslationsPrefService.sportTranslations.showLess
                        divider.animate().rotation(180.0F).setDuration(0).start()
                    } else {
                        titleText.text = TranslationsPrefService.sportTranslations.showMore
                        divider.animate().rotation(0.0F).setDuration(0).start()
                    }
                    // Toggles expansion on the item itself, then asks the outer adapter to rebind
                    // this row so the branches above redraw it.
                    oddsContainer.setOnClickListener {
                        stakeGroup.isExpanded = !stakeGroup.isExpanded
                        click(bindingAdapterPosition)
                    }
                    showMore.setOnClickListener {
                        stakeGroup.isFilterActive = !stakeGroup.isFilterActive
                        // Rebuilds the group's stakes from the full list bound here, using the new
                        // filter flag.
                        stakeGroup.setStakes(stakes, stakeGroup.isFilterActive)
                        click(bindingAdapterPosition)
                    }
                }
            }
            binding.executePendingBindings()
        }
    }
}
