/*
 * Shows a bet preview as a RecyclerView list with three row layouts: a single selection, a
 * bet-builder group with its own nested list, and a summary footer with totals, bonus and possible
 * win. Each BetPreviewStake carries a viewType whose ordinal picks the row layout in
 * onCreateViewHolder, and onBindViewHolder hands the item to that holder's bind. The inflater is
 * taken from the RecyclerView when the adapter is attached, so attachment must happen before any
 * row is created. The constructor's bet type decides which promotion cards show on selection and
 * bet-builder rows, and the coupon type helps choose the footer's balance icon.
 */
package app.jalvedor.preview

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.balance.BalanceType
import app.jalvedor.ui3.PellaDexStakeAdapter
import app.betting.stake.percentToMultiplier
import app.betting.stake.tintIconColor
import app.binding.views.setImageTint
import app.common.CurrencySymbols
import app.databinding.JalveDorDetailBinding
import app.databinding.JalvedorSummaryBinding2
import app.databinding.MatchItemBinding3
import app.util4.doubleOrZero
import app.util4.fillPlaceholders
import app.util4.formatFlooredWithUnit
import app.util4.formatGroupedMaxTwo
import app.util4.formatOptionalDecimals
import app.util4.intOrZero
import config.AppConfigHolder
import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator
import com.selvetia.app.application.betslipnew.datamodels.BetPreviewStake
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.model.enums.BetCouponType
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.formatBalance
import com.selvetia.app.utils.SportIcons
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.theme.ThemeWrapper
import java.util.Locale

/**
 * betType's serverType is matched against each promotion's bet-type lists in the selection and
 * bet-builder rows; couponType is compared with BetCouponType.BONUS.value in the footer.
 */
class BetPreviewAdapter2(
    private val betType: JalveDorBetType,
    private val couponType: Int
) : ListAdapter<BetPreviewStake, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Set only in onAttachedToRecyclerView; creating a holder before the adapter is attached
     * throws, because the lateinit is still unset.
     */
    private lateinit var layoutInflater: LayoutInflater

    /**
     * Returns the ordinal of the item's viewType, which onCreateViewHolder matches against
     * JalveDorStakeKind ordinals.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType.ordinal

    companion object {
        /**
         * Both callbacks use full equality, so an item whose fields change counts as a different
         * item: DiffUtil removes the old row and inserts a new one instead of rebinding it in
         * place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BetPreviewStake>() {
            override fun areItemsTheSame(
                oldItem: BetPreviewStake,
                newItem: BetPreviewStake
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BetPreviewStake,
                newItem: BetPreviewStake
            ): Boolean = oldItem == newItem

        }
    }

    /**
     * Picks the layout from the view type; any ordinal not listed falls back to the stake layout.
     * Every branch returns a BaseStakeViewHolder subclass, which the cast in onBindViewHolder
     * relies on.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseStakeViewHolder = when (viewType) {

        JalveDorStakeKind.STAKE.ordinal -> {
            StakeViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_bet_preview_stake,
                    parent,
                    false
                )
            )
        }

        JalveDorStakeKind.WIN_INFO.ordinal -> {
            FooterViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_bet_preview_footer,
                    parent,
                    false
                )
            )
        }

        JalveDorStakeKind.BET_BUILDER.ordinal -> {
            PellaDexViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_bet_preview_bet_builder,
                    parent,
                    false
                )
            )
        }

        else -> StakeViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_bet_preview_stake,
                parent,
                false
            )
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The inflater uses the RecyclerView's context, so inflated rows take that context's
        // theme.
        layoutInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only BaseStakeViewHolder subclasses.
        bindItem(holder as BaseStakeViewHolder, position)
    }

    private fun bindItem(
        holder: BaseStakeViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    // region ViewHolders

    abstract inner class BaseStakeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Called on every bind, including for recycled holders, so a view state set for one item
         * stays for the next unless bind sets it again.
         */
        abstract fun bind(item: BetPreviewStake)
    }

    /**
     * Binds a single selection row: text views hide when their source is blank, and boost and
     * promotion markers come from the card and promotion fields.
     */
    inner class StakeViewHolder(
        private val binding: MatchItemBinding3
    ) : BaseStakeViewHolder(binding.getRoot()) {

        override fun bind(item: BetPreviewStake) {
            // Each text view is shown only when its text is non-blank, so empty fields take no
            // space. The two scores go to scoreText and timeText, the market name to oddsText and
            // the factor to marketText.
            binding.homeNameText.isVisible = item.homeTeamName.isNotBlank()
            binding.homeNameText.text = item.homeTeamName

            binding.awayNameText.isVisible = item.awayTeamName.isNotBlank()
            binding.awayNameText.text = item.awayTeamName

            binding.scoreText.isVisible = item.homeTeamScore.isNotBlank()
            binding.scoreText.text = item.homeTeamScore

            binding.timeText.isVisible = item.awayTeamScore.isNotBlank()
            binding.timeText.text = item.awayTeamScore

            binding.oddsText.isVisible = !item.marketName.isNullOrBlank()
            binding.oddsText.text = item.marketName

            // The factor is formatted twice; the view is hidden when the formatted string is
            // blank.
            binding.marketText.isVisible = item.factor.formatBalance().isNotBlank()
            binding.marketText.text = item.factor.formatBalance()

            // The boost marker shows only when cardId is set and oldFactor is non-zero; for
            // example, oldFactor 0.0 hides it even when a cardId is present.
            binding.statusIcon.isVisible = item.cardId != null && item.oldFactor != 0.0
            binding.leagueText.text = item.leagueName

            // Icon and tint change only when cardType is present: a super boost takes the
            // super-boost drawable and theme colour, otherwise the plain boost drawable is tinted
            // with cardType's maxLegs.
            item.cardType?.let {
                val (boostDrawabe, superBoostColor) =
                    if (item.isSuperBoost)
                        R.drawable.ic_odds_super_boost to ThemeWrapper.sportColors.superBoostColor
                    else
                        R.drawable.ic_odds_boost to it.maxLegs

                binding.statusIcon.setImageResource(boostDrawabe)
                binding.statusIcon.setImageTint(superBoostColor)
            }
            binding.flagIcon
                .setImageResource(SportIcons.getSportIconForTheme(item.sportId))

            // When the settings turn icons off, the sport icon is tinted with the theme's text
            // shade.
            if (!AppConfigHolder.getInstance().settings.isShowIcons) {
                binding.flagIcon.tintIconColor(ThemeWrapper.sportColors.textShade)
            }

            binding.dateText.text = DateTimeUtils.formatAnyDateTime(item.startDate)
            // Date and footer exclude each other: a live item shows the footer, a pre-match item
            // shows its start date.
            binding.dateText.isVisible = !item.isLive
            binding.footer.isVisible = item.isLive
            binding.leagueText.isVisible = Config.showLeagueNameOnStakeCard

            // The cast assumes card's parent is a ConstraintLayout.
            val params = binding.card.layoutParams as ConstraintLayout.LayoutParams

            // With league names shown, card is pinned to the parent's end and both start
            // constraints are cleared; otherwise it starts after flagIcon and its end constraint
            // is cleared. Each branch clears the constraint the other branch sets, so a recycled
            // row does not keep the other mode's anchor.
            if (Config.showLeagueNameOnStakeCard) {
                params.apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            } else {
                params.apply {
                    startToEnd = binding.flagIcon.id
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }
            // Reassigning layoutParams makes the view request a new layout with the changed
            // constraints.
            binding.card.layoutParams = params

            // The pair card shows only when promotion info exists. Inside it, the first card needs
            // telvaVia.betTypes to contain this adapter's serverType and the second needs
            // goalsAhead.betType to contain it; a missing list counts as no match.
            binding.pairCard.root.isVisible = item.promotionInfoItem != null
            item.promotionInfoItem?.apply {
                binding.pairCard.firstCard.isVisible = telvaVia?.betTypes?.contains(betType.serverType) == true
                binding.pairCard.secondCard.isVisible = goalsAhead?.betType?.contains(betType.serverType) == true
            } ?: run {
                binding.pairCard.firstCard.isVisible = false
                binding.pairCard.secondCard.isVisible = false
            }
            // Applies pending data-binding changes now rather than on the next frame, so the row
            // is measured with its new content.
            binding.executePendingBindings()
        }
    }

    /**
     * Binds a bet-builder row: match header, current and previous odds, and a nested list of the
     * grouped selections.
     */
    inner class PellaDexViewHolder(
        private val binding: JalveDorDetailBinding
    ) : BaseStakeViewHolder(binding.root) {

        override fun bind(item: BetPreviewStake) {
            // Same boost rule as the selection row: shown when cardId is set and oldFactor is
            // non-zero, with icon and tint changed only when cardType is present.
            binding.arrowIcon.isVisible = item.cardId != null && item.oldFactor != 0.0
            item.cardType?.let {
                val (boostDrawable, superBoostColour) =
                    if (item.isSuperBoost)
                        R.drawable.ic_odds_super_boost to ThemeWrapper.sportColors.superBoostColor
                    else
                        R.drawable.ic_odds_boost to it.maxLegs

                binding.arrowIcon.setImageResource(boostDrawable)
                binding.arrowIcon.setImageTint(superBoostColour)
            }
            // The old factor is shown struck through only when it is non-zero and differs from the
            // current one; for example, 1.80 against 2.00 shows 1.80 crossed out. OR-ing the flag
            // is idempotent, so repeated binds still draw a single strike-through.
            binding.oddsText.isVisible = item.oldFactor != 0.0 && item.oldFactor != item.factor
            binding.oddsText.text = item.oldFactor.formatBalance()
            binding.oddsText.paintFlags = binding.oddsText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.amountOne.text = item.homeTeamName
            binding.headerTitle.text = item.awayTeamName

            // Live items show the scores and the live footer text; other items show the start date
            // in footerTitle instead.
            binding.amountTwo.isVisible = item.isLive
            binding.headerSubtitle.isVisible = item.isLive

            binding.amountTwo.text = item.homeTeamScore
            binding.headerSubtitle.text = item.awayTeamScore

            binding.stakeText.text = item.factor.formatBalance()
            binding.footerTitle.text = DateTimeUtils.formatAnyDateTime(item.startDate)

            binding.footerTitle.isVisible = !item.isLive
            binding.footerText.isVisible = item.isLive

            binding.payoutText.text = item.leagueName
            binding.payoutText.isGone = !Config.showLeagueNameOnStakeCard

            binding.statusIcon.setImageResource(SportIcons.resolveSportIcon(item.sportId))

            // Each bind creates a new nested adapter and gives it the item's pellaDex list.
            binding.selectionsList.adapter = PellaDexStakeAdapter().apply { submitList(item.pellaDex) }
            // The translated template is filled with the number of grouped selections, for example
            // 3 for a three-entry pellaDex.
            binding.infoText.text = TranslationsPrefService.sportTranslations
                .jalvedorPellaDex.fillPlaceholders(item.pellaDex.size)

            // Same promotion rule as the selection row: the panel needs promotion info, and each
            // card needs its bet-type list to contain serverType.
            binding.panel.root.isVisible = item.promotionInfoItem != null
            item.promotionInfoItem?.apply {
                binding.panel.firstCard.isVisible = telvaVia?.betTypes?.contains(betType.serverType) == true
                binding.panel.secondCard.isVisible = goalsAhead?.betType?.contains(betType.serverType) == true
            } ?: run {
                binding.panel.firstCard.isVisible = false
                binding.panel.secondCard.isVisible = false
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Binds the summary row: item.betType picks which odds and bonus labels appear, then the
     * stake, possible win, arrow and balance icon are set for every bet type.
     */
    inner class FooterViewHolder(
        private val binding: JalvedorSummaryBinding2
    ) : BaseStakeViewHolder(binding.root) {

        override fun bind(item: BetPreviewStake) {
            // Values other than 1, 2 and 3 change none of these labels, so they keep what an
            // earlier bind set. Case 1 hides every odds and bonus label.
            when (item.betType) {
                1 -> {
                    binding.valueSevenText.isVisible = false
                    binding.valueSixText.isVisible = false
                    binding.valueThreeText.isVisible = false
                    binding.labelText.isVisible = false
                    binding.valueOneText.isVisible = false
                    binding.valueTwoText.isVisible = false
                    binding.accumulatorGroup.isVisible = false
                }
                2 -> {
                    binding.valueThreeText.isVisible = false
                    binding.labelText.isVisible = false
                    binding.valueOneText.isVisible = false
                    binding.valueTwoText.isVisible = false
                    binding.valueSevenText.text =
                        TranslationsPrefService.sportTranslations.jalvedorVariants
                    // The first argument is the whole adapter list size minus one, and the second
                    // is systemVariants read through intOrZero; for example, a list of five rows
                    // passes 4 as the first argument. The result is shown as plain text.
                    val result = JalveDorCalculator.binomialCoefficient(
                        currentList.size - 1,
                        item.systemVariants.intOrZero()
                    ).toString()
                    binding.valueSixText.text = result
                }
                3 -> {
                    // bonusType is an Int compared with NewSportBonusType ordinals, so the match
                    // depends on the enum's declaration order.
                    when (item.bonusType) {
                        NewSportBonusType.None.ordinal -> {
                            binding.accumulatorGroup.isVisible = false
                            binding.valueThreeText.isVisible = false
                            binding.labelText.isVisible = false
                            binding.valueOneText.isVisible = false
                            binding.valueTwoText.isVisible = false
                            binding.valueSevenText.text =
                                TranslationsPrefService.sportTranslations.draveNorTotalOdds
                            binding.valueSixText.text = item.totalOdd.formatBalance()
                        }
                        // Cash-back and cash-out types show the bonus name, the first listed
                        // factor followed by a percent sign, and the plain total odds.
                        NewSportBonusType.CashBack.ordinal,
                        NewSportBonusType.CashBackUltra.ordinal,
                        NewSportBonusType.CashOut.ordinal -> {
                            binding.accumulatorGroup.isVisible = false
                            binding.valueTwoText.text = NewSportBonusType.getValue(item.bonusType).bonusNameWithoutArguments
                            val firstFactorText = item.bonusShowFactorList?.firstOrNull()?.let { it.factor.formatOptionalDecimals() }
                            binding.valueOneText.text = "$firstFactorText %"
                            binding.valueThreeText.isVisible = false
                            binding.labelText.isVisible = false
                            binding.valueSevenText.text =
                                TranslationsPrefService.sportTranslations.draveNorTotalOdds
                            binding.valueSixText.text = item.totalOdd.formatBalance()
                        }
                        // Express bonus shows its name, the bonus factor after an x, and the total
                        // multiplied by that factor: totalOdd 3.50 with bonusFactor 1.10 gives
                        // 3.85.
                        NewSportBonusType.ExpressBonus.ordinal -> {
                            binding.accumulatorGroup.isVisible = false
                            binding.valueThreeText.text = NewSportBonusType.getValue(item.bonusType).bonusNameWithoutArguments
                            val oddFormatter = item.bonusFactor?.let { it.formatBalance() }
                            binding.labelText.text = "x" + oddFormatter
                            binding.valueOneText.isVisible = false
                            binding.valueTwoText.isVisible = false
                            binding.valueSevenText.text =
                                TranslationsPrefService.sportTranslations.draveNorTotalOdds
                            val totalOddTimesFactor = item.totalOdd * item.bonusFactor.doubleOrZero()
                            binding.valueSixText.text = totalOddTimesFactor.formatBalance()
                        }
                        // Accumulator shows a separate group filled from bonusShowFactorList: a
                        // CashBackUltra entry fills the percent labels, an ExpressBonus entry
                        // fills the multiplier labels, and other types are ignored. A later entry
                        // of the same type overwrites an earlier one.
                        NewSportBonusType.Accumulator.ordinal -> {
                            binding.accumulatorGroup.isVisible = true
                            item.bonusShowFactorList?.forEach {
                                var factor = it.factor.doubleOrZero()
                                when (it.bonusType) {
                                    NewSportBonusType.CashBackUltra -> {
                                        binding.valueElevenText.text =
                                            it.bonusType.bonusNameWithoutArguments
                                        // Fall back to the stake factor when no cashback percent is given
                                        if (!(factor > 0.0)) {
                                            // The negated test also catches NaN, which is not
                                            // greater than zero, so NaN falls back to the stake
                                            // factor as well.
                                            factor = item.factor
                                        }
                                        binding.valueTenText.text =
                                            String.format(
                                                Locale.getDefault(),
                                                "%s %s",
                                                factor.formatOptionalDecimals(),
                                                "%"
                                            )
                                    }
                                    NewSportBonusType.ExpressBonus -> {
                                        // The entry's raw factor goes through percentToMultiplier
                                        // before it is shown after an x.
                                        val realFactor = percentToMultiplier(factor)
                                        binding.valueFiveText.text =
                                            it.bonusType.bonusNameWithoutArguments
                                        binding.valueFourText.text = String.format(Locale.getDefault(), "x%s", realFactor.formatBalance())
                                    }
                                    else -> {}
                                }
                            }
                            binding.labelText.isVisible = false
                            binding.valueThreeText.isVisible = false
                            binding.valueOneText.isVisible = false
                            binding.valueTwoText.isVisible = false
                            binding.valueSevenText.text =
                                TranslationsPrefService.sportTranslations.draveNorTotalOdds
                            // The main total still uses item.bonusFactor, not the factors from the
                            // list entries.
                            val totalOddTimesFactor = item.totalOdd * item.bonusFactor.doubleOrZero()
                            binding.valueSixText.text = totalOddTimesFactor.formatBalance()
                        }
                        else -> {
                            binding.accumulatorGroup.isVisible = false
                            binding.valueThreeText.text = NewSportBonusType.getValue(item.bonusType).bonusNameWithoutArguments
                            val oddFormatter = item.bonusFactor?.let { it.formatBalance() }
                            binding.labelText.text = "x" + oddFormatter
                            binding.valueOneText.isVisible = false
                            binding.valueTwoText.isVisible = false
                            binding.statusText.isVisible = true
                            binding.valueSevenText.text =
                                TranslationsPrefService.sportTranslations.draveNorTotalOdds
                            binding.statusText.text = item.totalOdd.formatBalance()
                            binding.statusText.paintFlags = binding.statusText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            val totalOddTimesFactor = item.totalOdd * item.bonusFactor.doubleOrZero()
                            binding.valueSixText.text = totalOddTimesFactor.formatBalance()
                        }
                    }
                }
            }

            // Tournament items format the possible win with formatGroupedMaxTwo and no currency;
            // other items use formatFlooredWithUnit with the current currency code. A null possWin
            // leaves the view empty.
            val amountVal = item.possWin
            val coef = if (item.isTournament) amountVal?.formatGroupedMaxTwo() else amountVal?.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
            binding.valueEightText.text = coef

            // The arrow shows only when the win multiplier is above 1.0; exactly 1.0 hides it.
            binding.arrowIcon.isVisible = item.winMultipliedFactor.doubleOrZero() > 1.0

            // The stake amount uses the same tournament and currency formatting split as the
            // possible win.
            binding.titleText.text =
                if (item.isTournament) item.amount.formatGroupedMaxTwo()
                else item.amount.formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
            // A tournament item gets the tournament icon; otherwise the bonus icon shows for a
            // bonus coupon or for any wallet other than Real and AutoCalculate. In the remaining
            // case the icon is not set here, so it keeps what the layout or an earlier bind gave
            // it.
            if (item.isTournament) {
                binding.betPreviewBalanceTypeIcon.setImageResource(R.drawable.ic_tournament_balance)
            } else if (couponType == BetCouponType.BONUS.value || (item.walletType != BalanceType.Real && item.walletType != BalanceType.AutoCalculate)) {
                binding.betPreviewBalanceTypeIcon.setImageResource(R.drawable.ic_jalvedor_bonus_balance)
            }

            binding.executePendingBindings()
        }
    }

    // endregion
}
