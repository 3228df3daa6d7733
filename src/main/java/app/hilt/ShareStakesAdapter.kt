/*
 * Lays out the stakes of a shared bet slip in a RecyclerView, choosing one of two row layouts per
 * stake. submitItems stores the list and the slip's bet type, then hands the list to an
 * AsyncListDiffer, whose current list drives the item count and binding. Stakes with pellaDex
 * entries get a bet builder row that hosts a nested ShareStakeNameAdapter. All other stakes get a
 * plain multi row. Both holders read the shared betType to decide which promotion cards to show,
 * so it must be set before the rows are bound.
 */
package app.hilt

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.betting.model.BetType2
import app.betting.stake.StakeUtils
import app.jalvedor.ui2.JalveDorViewType
import app.dravenor.model.SelectionResult
import app.binding.views.ViewBindings
import app.config.AppConfigHolder
import app.databinding.DraveNorInfoBinding
import app.databinding.MatchCardBinding3
import app.theme.ThemeWrapper
import app.util4.fillPlaceholders
import bet.status.BetStatusHelper
import com.selvetia.app.application.betslipnew.datamodels.ShareBetStakeItem
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.SportIcons
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

@SuppressLint("NotifyDataSetChanged")
class ShareStakesAdapter(private var compact: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list from the latest submitItems call, assigned immediately; getItemViewType reads
     * it, while binding reads differ.currentList.
     */
    private var items = listOf<ShareBetStakeItem>()
    /**
     * Bet type code for the whole slip, matched against each promotion's bet type lists in both
     * holders; it stays 0 until submitItems runs.
     */
    private var betType: Int = 0

    /**
     * Computes the diff in the background by stakeId identity and equality, then dispatches the
     * resulting insert, remove and change notifications to this adapter.
     */
    private val differ = AsyncListDiffer(this, StakeItemDiffCallback())

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newList: List<ShareBetStakeItem>, betType: Int) {
        items = newList
        this.betType = betType
        differ.submitList(newList)
    }

    /**
     * The count follows the differ, so it changes only once a diff result has been dispatched.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * An empty pellaDexItems list selects the plain multi row, and any entries select the bet
     * builder row; for example, a stake with two entries maps to BET_BUILDER_MULTI.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].pellaDexItems.isEmpty()) {
            JalveDorViewType.MULTI_ITEM.ordinal
        } else {
            JalveDorViewType.BET_BUILDER_MULTI.ordinal
        }
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder; a holder of any other class is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultiViewHolder -> {
                val item = differ.currentList[position]
                holder.bindItem(item)
            }

            is PellaDexMultiViewHolder -> {
                val item = differ.currentList[position]
                holder.bindItem(item)
            }
        }
    }

    /**
     * Maps the view type ordinal back to a layout; an unrecognised value falls back to the plain
     * multi row, so a holder is always returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            JalveDorViewType.MULTI_ITEM.ordinal -> {
                return MultiViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_bet_share_multi,
                        parent,
                        false
                    )
                )
            }
            JalveDorViewType.BET_BUILDER_MULTI.ordinal -> {
                return PellaDexMultiViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_bet_share_bet_builder_multi,
                        parent,
                        false
                    )
                )
            }
            else -> MultiViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_bet_share_multi,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Binds a single-selection stake row: boost badge, old and current odds, team, market, date or
     * live marker, league, status and promotion cards.
     */
    inner class MultiViewHolder(private val binding: DraveNorInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(item: ShareBetStakeItem) {
            val context = binding.root.context
            // The boost icon is hidden when the stake has neither a card id nor a card type, or
            // when oldFactor is 0.0; for example, cardId null with cardType NONE stays hidden even
            // when oldFactor is 1.8.
            binding.boostedIcon.visibility =
                if ((item.cardId == null && item.cardType == BetType2.NONE) || item.oldFactor == 0.0) View.GONE
                else View.VISIBLE
            // A super boost uses its own drawable and the theme's superBoostColor tint; other
            // stakes take their tint value from cardType.maxLegs.
            val betCardType =
                if (item.isSuperBoost) R.drawable.ic_odds_super_boost else R.drawable.ic_odds_boost

            val cardColor = item.cardType.maxLegs

            val boostColor = if (item.isSuperBoost) {
                ThemeWrapper.sportColors.superBoostColor
            } else {
                cardColor
            }
            binding.boostedIcon.setImageResource(betCardType)

            ViewBindings.setImageTint(binding.boostedIcon, boostColor)
            // The struck-through old odds follow the same visibility rule as the boost icon.
            binding.jalveDorItemOldFactor.visibility =
                if ((item.cardId == null && item.cardType == BetType2.NONE) || item.oldFactor == 0.0) View.GONE
                else View.VISIBLE
            binding.jalveDorItemOldFactor.text = BalanceFormatter.formatBalance(item.oldFactor)
            // Strike-through is OR-ed into the existing paint flags, so the TextView's other paint
            // flags are kept.
            binding.jalveDorItemOldFactor.paintFlags = binding.jalveDorItemOldFactor.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.valueThree.text = item.fullTeamName
            binding.titleText.text = BalanceFormatter.formatBalance(item.factor)
            binding.valueOne.text = item.stakeType
            binding.jalveDorItemStartDateTxt.text = item.startDate
            binding.labelOne.text = item.leagueName

            // Both the sport and league icons show the sport's icon resource.
            binding.jalveDorItemSportIcon.setImageResource(SportIcons.getSportIconResource(item.sportId))
            binding.jalveDorItemLeagueIcon.setImageResource(SportIcons.getSportIconResource(item.sportId))

            // When the settings turn icons off, both icons are tinted with the theme's text colour
            // instead.
            if (!AppConfigHolder.getInstance().settings.isShowIcons) {
                StakeUtils.tintIconColor(
                    binding.jalveDorItemSportIcon,
                    ThemeWrapper.sportColors.textColor
                )
                StakeUtils.tintIconColor(
                    binding.jalveDorItemLeagueIcon,
                    ThemeWrapper.sportColors.textColor
                )
            }

            // Only the first entry built by BetStatusHelper is shown: its name as text and its
            // colour on the oval, using SRC_IN.
            if (item.status != SelectionResult.None) {
                val statusItem = BetStatusHelper.buildStatusItems(item.status, context)
                binding.statusName.visibility = View.VISIBLE
                binding.statusOval.visibility = View.VISIBLE
                binding.statusName.text = statusItem.first().stakeName
                val color = statusItem.first().color
                binding.statusOval.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                binding.statusName.visibility = View.GONE
                binding.statusOval.visibility = View.GONE
            }

            // The promotion container appears only when the stake carries promotion data; the
            // cards inside are then filtered by bet type.
            binding.includedBinding.root.visibility = if (item.promotionInfoItem != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The league name group and the sport icon are mutually exclusive and depend on the
            // global Config flag; the start date and the live layout are likewise exclusive,
            // depending on isLive.
            binding.leagueNameGroup.visibility = if (Config.showLeagueNameOnStakeCard) View.VISIBLE else View.GONE
            binding.jalveDorItemSportIcon.visibility = if (Config.showLeagueNameOnStakeCard) View.GONE else View.VISIBLE
            binding.jalveDorItemStartDateTxt.visibility = if (item.isLive) View.GONE else View.VISIBLE
            binding.jalveDorItemLiveLayout.visibility = if (item.isLive) View.VISIBLE else View.GONE

            // A card shows only if its bet type list contains the slip's betType. A missing
            // telvaVia or goalsAhead block makes the check null, and == true turns that into
            // hidden. With no promotion data, both cards are hidden.
            item.promotionInfoItem?.let { promotionData ->
                val isTelvaViaCompatibleWithType =
                    promotionData.telvaVia?.betTypes?.contains(betType) == true
                binding.includedBinding.telvaViaCard.isVisible = isTelvaViaCompatibleWithType
                val isGoalAheadCompatibleWithType =
                    promotionData.goalsAhead?.betType?.contains(betType) == true
                binding.includedBinding.goalAheadCard.isVisible = isGoalAheadCompatibleWithType
            } ?: run {
                binding.includedBinding.telvaViaCard.isVisible = false
                binding.includedBinding.goalAheadCard.isVisible = false
            }

            // disableView covers the row while the item has showError set.
            binding.disableView.visibility = if (item.showError) View.VISIBLE else View.GONE
            binding.executePendingBindings()
        }

    }

    /**
     * Binds a bet builder stake: boost badge and odds, a title carrying the selection count, and a
     * nested list of the selections themselves.
     */
    inner class PellaDexMultiViewHolder(private val binding: MatchCardBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter is created on the first bind and kept when this holder is recycled
         * for another stake.
         */
        private var pellaDexAdapter: ShareStakeNameAdapter? = null

        @SuppressLint("SetTextI18n")
        fun bindItem(item: ShareBetStakeItem) {
            // The boost icon uses the same rule as the plain row, but it is always tinted from
            // cardType.maxLegs, with no super boost branch.
            binding.boostedIcon.visibility =
                if ((item.cardId == null && item.cardType == BetType2.NONE) || item.oldFactor == 0.0) View.GONE
                else View.VISIBLE
            ViewBindings.setImageTint(binding.boostedIcon, item.cardType.maxLegs)
            // Unlike the plain row, the old odds also hide when they equal the current odds; for
            // example, 2.5 and 2.5 gives GONE, while 2.0 and 2.5 gives VISIBLE.
            binding.jalveDorItemOldFactor.visibility =
                if (item.oldFactor == 0.0 || item.oldFactor == item.factor) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.jalveDorItemOldFactor.text = BalanceFormatter.formatBalance(item.oldFactor)
            binding.jalveDorItemOldFactor.paintFlags =
                binding.jalveDorItemOldFactor.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The translated title has its placeholder filled with the selection count; for
            // example, three pellaDex items put 3 into the text.
            binding.titleText.text =  TranslationsPrefService.sportTranslations.jalvedorPellaDex.fillPlaceholders(item.pellaDexItems.size)

            // The nested list of bet builder selections is set up once per holder
            if (pellaDexAdapter == null) {
                // The cast expects a SimpleItemAnimator; turning off change animations keeps
                // nested rows from cross-fading each time they are rebound.
                binding.listRecycler.apply {
                    layoutManager = LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    pellaDexAdapter = ShareStakeNameAdapter().also {
                        adapter = it
                    }
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                }
            }

            // Because the nested adapter outlives a single item, this list is diffed against
            // whatever stake the holder showed before.
            pellaDexAdapter?.submitList(item.pellaDexItems)

            binding.teamTwoText.text = item.fullTeamName
            binding.subtitleText.text = BalanceFormatter.formatBalance(item.factor)
            binding.jalveDorItemStartDateTxt.text = item.startDate
            binding.scoreText.text = item.leagueName

            binding.jalveDorItemSportIcon.setImageResource(
                SportIcons.getSportIconResource(
                    item.sportId
                )
            )

            binding.jalveDorItemLeagueIcon.setImageResource(
                SportIcons.getSportIconResource(
                    item.sportId
                )
            )

            // Icons are tinted with the theme's text colour only when the settings turn icons off.
            if (!AppConfigHolder.getInstance().settings.isShowIcons) {
                StakeUtils.tintIconColor(
                    binding.jalveDorItemSportIcon,
                    ThemeWrapper.sportColors.textColor
                )
                StakeUtils.tintIconColor(
                    binding.jalveDorItemLeagueIcon,
                    ThemeWrapper.sportColors.textColor
                )
            }
            val context = binding.root.context
            // Status is shown as in the plain row, but the bottom divider comes with it; INVISIBLE
            // keeps the divider's space when there is no status.
            if (item.status != SelectionResult.None) {
                val items = BetStatusHelper.buildStatusItems(item.status, context)
                binding.bottomDivider.visibility = View.VISIBLE
                binding.statusName.visibility = View.VISIBLE
                binding.statusOval.visibility = View.VISIBLE
                binding.statusName.text = items.first().stakeName
                val color = items.first().color
                binding.statusOval.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                binding.bottomDivider.visibility = View.INVISIBLE
                binding.statusName.visibility = View.GONE
                binding.statusOval.visibility = View.GONE
            }
            binding.leagueNameGroup.visibility =
                if (Config.showLeagueNameOnStakeCard) View.VISIBLE else View.GONE
            binding.jalveDorItemSportIcon.visibility =
                if (!Config.showLeagueNameOnStakeCard) View.VISIBLE else View.GONE
            binding.jalveDorItemStartDateTxt.visibility = if (!item.isLive) View.VISIBLE else View.GONE
            binding.jalveDorItemLiveLayout.visibility = if (item.isLive) View.VISIBLE else View.GONE

            // Applies the same bet type filter to the promotion cards inside periodsView.
            item.promotionInfoItem?.let { promotionData ->
                val isTelvaViaCompatibleWithType =
                    promotionData.telvaVia?.betTypes?.contains(betType) == true
                binding.periodsView.telvaViaCard.isVisible = isTelvaViaCompatibleWithType
                val isGoalAheadCompatibleWithType =
                    promotionData.goalsAhead?.betType?.contains(betType) == true
                binding.periodsView.goalAheadCard.isVisible = isGoalAheadCompatibleWithType
            } ?: run {
                binding.periodsView.telvaViaCard.isVisible = false
                binding.periodsView.goalAheadCard.isVisible = false
            }

            // disableView covers the card while showError is set, and the binding is then flushed
            // immediately.
            binding.disableView.visibility = if (item.showError) View.VISIBLE else View.GONE
            binding.executePendingBindings()
        }
    }

    /**
     * Treats items as the same when their stakeId values match, and as having the same contents
     * when equals returns true, so changed stakes are rebound in place.
     */
    inner class StakeItemDiffCallback : DiffUtil.ItemCallback<ShareBetStakeItem>() {
        override fun areItemsTheSame(oldItem: ShareBetStakeItem, newItem: ShareBetStakeItem): Boolean {
            return oldItem.stakeId == newItem.stakeId
        }

        override fun areContentsTheSame(oldItem: ShareBetStakeItem, newItem: ShareBetStakeItem): Boolean {
            return oldItem == newItem
        }
    }
}
