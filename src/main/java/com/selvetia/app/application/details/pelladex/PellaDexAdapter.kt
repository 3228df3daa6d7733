/*
 * Shows detail entries as a flat list with two rows per entry: a header row that opens or closes
 * the entry, and a market row holding a period selector and a nested list of markets. setItems
 * replaces the data and carries each entry's chosen period over to the new list. setExpanded opens
 * or closes every entry at once. The header holder flips one entry's isExpanded and refreshes the
 * market row below it, whose bind then sets the container height to 0 or to wrap content. Picking
 * a period in the market row updates the entry's selectedMatchId, resubmits the nested markets and
 * refreshes the header row above.
 */
package com.selvetia.app.application.details.pelladex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMatchDetailStakesPellaDexBinding
import app.databinding.MatchDetailPellaDexBinding
import pelladex.PellaDexDetailEntity
import pelladex.PellaDexMatchEntity
import com.selvetia.app.model.enums.StakeTypeEnum

class PellaDexAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing entries; the row count is twice this size, and both holders keep a reference to the
     * entry they show and change it in place.
     */
    private val items = ArrayList<PellaDexDetailEntity>()

    /**
     * Last value passed to setExpanded; setItems does not write it into the entries it adds.
     */
    private var expanded = true

    // Every entry takes two rows: a header row and a market row
    private fun toItemIndex(position: Int): Int = position / 2

    /**
     * Runs before the old items are cleared. For each old entry that has periods, copies its
     * selectedMatchId onto the first new entry with the same stakeTypeId. New entries with no such
     * match keep their own value.
     */
    private fun preserveSelections(list: List<PellaDexDetailEntity>) {
        items.forEach { oldItem ->
            if (!oldItem.periodList.isNullOrEmpty()) {
                list.find { newItem -> oldItem.stakeTypeId == newItem.stakeTypeId }
                    ?.selectedMatchId = oldItem.selectedMatchId
            }
        }
    }

    fun setExpanded(value: Boolean) {
        this.expanded = value
        items.forEach {
            it.isExpanded = value
        }
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean = this.expanded

    fun getItems(): List<PellaDexDetailEntity> = items

    override fun getItemCount(): Int = items.size * 2

    override fun getItemViewType(position: Int): Int {
        // Even rows are headers (type 0) and odd rows are market rows (type 1); with 3 entries
        // there are 6 rows, and row 5 is the market row of entry 2.
        return when (position % 2) {
            0 -> 0
            else -> 1
        }
    }

    fun setItems(data: List<PellaDexDetailEntity>) {
        preserveSelections(data)
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectionViewHolder -> holder.bind(items[toItemIndex(position)])
            is MarketViewHolder -> holder.bind(items[toItemIndex(position)])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SelectionViewHolder(MatchDetailPellaDexBinding.inflate(inflater, parent, false))
            1 -> MarketViewHolder(
                ItemMatchDetailStakesPellaDexBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> SelectionViewHolder(MatchDetailPellaDexBinding.inflate(inflater, parent, false))
        }
    }

    inner class MarketViewHolder(
        private val binding: ItemMatchDetailStakesPellaDexBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: PellaDexDetailEntity? = null

        private val nestedAdapter = PellaDexAdapter3(item?.selectedMatchId)
        private val periodAdapter = PeriodAdapter(::onPeriodSelected)

        init {
            binding.marketsRecyclerView.isNestedScrollingEnabled = false
            binding.marketsRecyclerView.adapter = nestedAdapter
            binding.selectionsRecyclerView.adapter = periodAdapter
            // Item animators are removed from both inner lists, so resubmitted data is drawn
            // without change animations.
            binding.marketsRecyclerView.itemAnimator = null
            binding.selectionsRecyclerView.itemAnimator = null
        }

        /**
         * Stores the applied height in the tag so needsHeightUpdate can compare the next bind
         * against it.
         */
        private fun setItemHeight(height: Int) {
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                height
            )
            binding.marketsContainer.layoutParams = params
            binding.marketsContainer.tag = height
        }

        /**
         * True on the first bind of this view (no tag yet) or when the entry's expanded state
         * differs from the last applied height. Example: a tag of 0 with isExpanded true gives
         * WRAP_CONTENT, so the result is true.
         */
        private fun needsHeightUpdate(detail: PellaDexDetailEntity): Boolean {
            val lastHeight = binding.marketsContainer.tag as? Int
            val newHeight = if (detail.isExpanded)
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            else
                0
            return lastHeight == null || lastHeight != newHeight
        }

        /**
         * Called by the period list when a period is tapped.
         */
        private fun onPeriodSelected(periodItem: PellaDexMatchEntity) {
            this.item?.selectedMatchId = periodItem.id
            nestedAdapter.submitItems(
                this.item?.getSelectedItems().orEmpty(),
                this.item?.matchId
            )
            // Market rows sit at odd positions, so one row up is the header of the same entry:
            // market row 5 refreshes header row 4. coerceAtLeast keeps the index at 0 or above.
            notifyItemChanged((bindingAdapterPosition - 1).coerceAtLeast(0))
        }

        fun bind(detail: PellaDexDetailEntity) {

            this.item = detail

            // A copy is passed so ListAdapter receives a new list instance even when the entry
            // keeps the same list object.
            val periodList = detail.periodList?.let { list -> ArrayList(list) }

            // Computed before setItemHeight below, because that call overwrites the tag.
            val shouldAnimate = needsHeightUpdate(detail)

            // indexOfFirst yields -1 when no period matches, and the elvis below replaces only a
            // null periodList. So -1 reaches submitPeriods, and no row is highlighted.
            val selectedIndex = detail.periodList?.indexOfFirst { period ->
                // Select the period of the selected match or of its parent
                period.id == detail.selectedMatchId ||
                        period.parentMatchId == detail.selectedMatchId
            }

            periodAdapter.submitPeriods(
                periodList,
                shouldAnimate,
                selectedIndex ?: 0
            )

            val selectionList = detail.getSelectedItems().orEmpty()

            nestedAdapter.submitItems(
                selectionList,
                detail.matchId
            )

            binding.marketsCount.visibility =
                if (detail.getSelectedItemName().isNotEmpty()) View.VISIBLE else View.GONE

            binding.selectionsRecyclerView.visibility =
                if (detail.periodList?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // The amount label appears only when some selected item has exactly three stakes; a
            // null list counts as false.
            val hasOdd3 = detail.getSelectedItems()?.any { it.stakeList?.size == 3 } ?: false

            binding.amount.visibility = if (hasOdd3) View.VISIBLE else View.GONE

            // Header labels are hidden for correct-score stake types and for entries with special
            // items.
            binding.headerContent.visibility =
                if (!StakeTypeEnum.isCorrectScore(detail.stakeTypeId) && !detail.hasSpecialItems())
                    View.VISIBLE
                else
                    View.GONE

            binding.title.text = detail.getFirstStakeName()
            binding.subtitle.text = detail.getSecondStakeName()
            binding.amount.text = detail.getThirdStakeName()

            // Applied on every bind so that a recycled view never keeps another entry's height.
            if (!detail.isExpanded) {
                setItemHeight(0)
            } else {
                setItemHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            binding.executePendingBindings()
        }
    }

    inner class SelectionViewHolder(
        private val binding: MatchDetailPellaDexBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: PellaDexDetailEntity? = null

        init {
            binding.root.setOnClickListener { onItemClicked() }
        }

        /**
         * Flips the entry and updates the icon at once. It then refreshes the market row below
         * (header 4 to market 5), whose bind applies the new height.
         */
        private fun onItemClicked() {
            item?.isExpanded = !item?.isExpanded!!
            binding.iconStart.isSelected = item?.isExpanded == true
            notifyItemChanged(bindingAdapterPosition + 1)
        }

        fun bind(pellaDex: PellaDexDetailEntity) {
            item = pellaDex
            binding.titleText.text = pellaDex.getDisplayStakeTypeName()
            binding.iconStart.isSelected = item?.isExpanded == true
            binding.executePendingBindings()
        }
    }

    companion object

}
