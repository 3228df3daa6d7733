/*
 * Shows a list of StakeGroupData as two kinds of row: match header rows (view type 1) and
 * collapsible stake group rows. Each stake group row holds its own nested OutrightStakeAdapter.
 * Header rows send name clicks to the match listener and info icon clicks to the comment callback.
 * Stake group rows change isExpanded or isFilterActive on the shared StakeGroupData object itself
 * and then call notifyItemAt with their position. That rebinds the row through notifyItemChanged
 * rather than through a new submitted list.
 */
package app.jalvedor.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOutrightMatchHeaderBinding
import app.databinding.MatchOutrightFooterBinding
import app.theme.ThemeWrapper
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService

class ExpandableStakeAdapter(
    private val matchClickListener: JalveDorSelection?,
    private val infoClickListener: (String, String) -> Unit) :
    ListAdapter<StakeGroupData, RecyclerView.ViewHolder>(ExpandableItemDiffCallback) {

    /**
     * The view type comes from the item itself, and it must agree with the split between 1 and
     * everything else used in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        // View type 1 is the match header row, every other type is a stake group
        if (getItemViewType(position) == 1) {
            (holder as InfoViewHolder).bind(currentItem)
        } else {
            (holder as StakeViewHolder).bind(currentItem, this::notifyItemAt)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 builds a stake group holder, so the StakeViewHolder cast in
        // onBindViewHolder holds for every non-header type.
        return when (viewType) {
            1 -> {
                val binding = ItemOutrightMatchHeaderBinding.inflate(inflater, parent, false)
                InfoViewHolder(binding, matchClickListener, infoClickListener)
            }

            else -> {
                val binding = MatchOutrightFooterBinding.inflate(inflater, parent, false)
                StakeViewHolder(binding)
            }
        }
    }

    private class InfoViewHolder(
        private val binding: ItemOutrightMatchHeaderBinding,
        private val matchClickListener: JalveDorSelection?,
        private val infoClickListener: (String, String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(matchHeaderData: StakeGroupData?) {

            // A null item skips every assignment, so a recycled view keeps the texts and listeners
            // it had before, and only executePendingBindings runs.
            matchHeaderData?.let { match ->
                binding.marketsCount.text = match.getName()
                binding.marketsCount.setOnClickListener { onItemClick(match, it) }
                binding.title.text =
                    String.format(TranslationsPrefService.sportTranslations.ixdaLorBetsClosed)
                binding.subtitle.text = DateTimeUtils.formatDateTime(match.startDate)
                // The info icon appears when either comment has text. For example, an empty
                // tournament comment with a match comment of "x" still shows it, and two empty
                // strings hide it.
                binding.expandIcon.isVisible =
                    match.tournamentComment.isNotEmpty() || match.matchDataTransfer.matchComment.isNotEmpty()
                binding.expandIcon.setOnClickListener {
                    onInfoClick(match, it)
                }
            }

            binding.executePendingBindings()
        }

        private fun onItemClick(matchHeaderData: StakeGroupData, view: View) {
            // matchClickListener may be null, and in that case a click on the name does nothing.
            matchClickListener?.onMatchClick(matchHeaderData.matchId)
        }

        private fun onInfoClick(matchHeaderData: StakeGroupData, view: View) {
            // The tournament comment is passed first and the match comment second, in the order
            // the (String, String) callback receives them.
            infoClickListener.invoke(matchHeaderData.tournamentComment, matchHeaderData.matchDataTransfer.matchComment)
        }
    }

    inner class StakeViewHolder(private val binding: MatchOutrightFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The child adapter is created on the first bind and kept for the life of this holder.
         * Later binds only submit new lists, and the adapter keeps the MatchDataTransfer of the
         * first group bound here.
         */
        private var childAdapter: OutrightStakeAdapter? = null

        fun bind(matchFooterData: StakeGroupData?, click: (Int) -> Unit) {

            // "Show more" appears only when there are more than five children, and a null list
            // counts as zero. For example, 6 children show it and 5 hide it.
            matchFooterData?.let { stake ->
                binding.showMore.isVisible = (stake.childList?.size ?: 0) > 5
                binding.subtitleText.text = stake.getStakeTypeName()

                if (childAdapter == null) {
                    childAdapter = OutrightStakeAdapter(stake.matchDataTransfer)
                    binding.oddsList.layoutManager =
                        LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                    binding.oddsList.adapter = childAdapter
                }
                // A list is submitted on every bind, so the nested rows follow whatever childList
                // the group holds after a show-more toggle.
                childAdapter?.submitList(stake.childList as MutableList<Stake>?)

                // The rotation has zero duration, so the icon snaps to 180 degrees when the group
                // is expanded and to 0 when it is collapsed, with no visible animation.
                if (stake.isExpanded) {
                    binding.subtitleText.setTextColor(ThemeWrapper.sportColors.selectedTextColor())
                    binding.expandIcon.animate().rotation(180f).setDuration(0).start()
                    binding.headerLayout.visibility = View.VISIBLE
                } else {
                    binding.subtitleText.setTextColor(ThemeWrapper.sportColors.defaultTextColor())
                    binding.expandIcon.animate().rotation(0f).setDuration(0).start()
                    binding.headerLayout.visibility = View.GONE
                }

                // The label and divider rotation mirror isFilterActive. "Show less" goes with 180
                // degrees and "show more" with 0.
                if (stake.isFilterActive) {
                    binding.titleText.text = TranslationsPrefService.sportTranslations.showLess
                    binding.divider.animate().rotation(180f).setDuration(0).start()
                } else {

                    binding.titleText.text = TranslationsPrefService.sportTranslations.showMore
                    binding.divider.animate().rotation(0f).setDuration(0).start()
                }
                // The listeners are reassigned on every bind so that they capture the stake bound
                // now. A recycled holder therefore never toggles the group it showed before.
                binding.oddsContainer.setOnClickListener {
                    onToggleClick(stake, binding, click)
                }
                binding.showMore.setOnClickListener {
                    onShowMoreClick(stake, binding, click)
                }
            }
            binding.executePendingBindings()
        }

        private fun onToggleClick(
            subData: StakeGroupData,
            binding: MatchOutrightFooterBinding,
            click: (Int) -> Unit
        ) {
            // The flag is flipped on the shared object, and the rebind that follows reads it back
            // to choose colours and visibility.
            subData.isExpanded = !subData.isExpanded
            // The position is read when the click happens, not when the row was bound, so the
            // rebind targets the row's current place in the adapter.
            click.invoke(bindingAdapterPosition)
        }

        private fun onShowMoreClick(
            subData: StakeGroupData,
            binding: MatchOutrightFooterBinding,
            click: (Int) -> Unit
        ) {
            // The filter flag is flipped first, so setStakes receives the new value together with
            // the current childList. The rebind that follows then submits the resulting list to
            // the child adapter.
            subData.isFilterActive = !subData.isFilterActive
            subData.setStakes(subData.childList, subData.isFilterActive)
            click.invoke(bindingAdapterPosition)
        }
    }

    /**
     * notifyItemChanged makes onBindViewHolder run again for this position, which applies the new
     * expansion and filter state.
     */
    private fun notifyItemAt(position: Int) {
        notifyItemChanged(position)
    }
}
