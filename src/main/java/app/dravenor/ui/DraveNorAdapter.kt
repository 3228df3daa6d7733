/*
 * Renders bet history rows in a RecyclerView, using one of three layouts picked from each entity's
 * betType: single bets, multi bets and system bets. Each view holder fills the shared header
 * through bindBetInfo and the result area through bindStatusViews, then binds its own fields. The
 * adapter-wide status filter decides which text views receive the result label and value, whether
 * the footer card or the cash-out group is shown, and whether a cash-out success message is shown.
 * The single and multi holders run a cash-out control that moves between the RuleTarget states
 * Main, Selected and HasRule. They write that state and the loading state back onto the entity and
 * report each step to the host through the constructor callbacks.
 */
package app.dravenor.ui

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDraveNorAdapter
import app.dravenor.model.DraveNorFilter
import app.dravenor.model.DraveNorItem
import app.dravenor.model.BetStatus
import app.dravenor.model.BonusType
import app.betting.model.BetType2
import app.binding.views.setImageTint
import app.cashout.RuleTarget
import app.common.CurrencySymbols
import app.databinding.DraveNorItemBinding
import app.databinding.TalsaVoHistoryItemBinding
import app.databinding.SingleDraveNorBinding
import app.databinding.SystemDraveNorItemBinding
import app.extensions2.DateFormats
import app.format.matchesNumberPattern
import app.theme.withAlphaPercent
import app.theme.withOpacityPercent
import app.theme.ThemeWrapper
import app.util4.fillPlaceholders
import app.util4.formatBigDecimalWithUnit
import app.util4.formatFlooredWithUnit
import app.util4.formatUpToTwoDecimals
import bet.status.BetStatusHelper
import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.buildBetTypeText
import com.selvetia.app.utils.buildStakeSpannedText
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.card.MaterialCardView

/**
 * The host supplies the callbacks. onDraveNorClick fires on every row tap, and onCashOutClick
 * receives false for the first cash-out tap and true for the confirming tap. cashOutCloseClick
 * fires whenever a row is reset to Main, onMoreMenuClick serves the header icon, and
 * onSettingsClick serves both the settings action and cash-out taps on rows that have an unused
 * auto rule. onDoubleDoobleClick serves the multiplier icon.
 */
class DraveNorAdapter(
    private val onDraveNorClick: (DraveNorEntity) -> Unit,
    private val onCashOutClick: (Boolean, DraveNorEntity) -> Unit,
    private val cashOutCloseClick: (DraveNorEntity) -> Unit,
    private val onMoreMenuClick: (DraveNorEntity) -> Unit,
    private var onSettingsClick: (DraveNorEntity) -> Unit,
    private val onDoubleDoobleClick: () -> Unit
) : BaseDraveNorAdapter(DraveNorDiffCallback()) {

    /**
     * Fills the header block shared by all three layouts. It colours the status text, the card
     * stroke and a faint card background from one result colour, then sets the date, the per-leg
     * status strip, the bet type text and the more-menu tap.
     */
    private fun bindBetInfo(binding: DraveNorItemBinding, item: DraveNorEntity, betStatus: BetStatus) {
        val betId = TranslationsPrefService.sportTranslations.betID
        val orderNumber = item.orderNumber
        val backendStatus = item.combinedBetStatus

        val betAmountDouble = item.betAmount
        val possibleWinDouble = item.winAmount
        // The colour depends on both the item's own status and the combined backend status, plus
        // the stake and win amounts, so one value drives the text, the stroke and the tinted
        // background.
        val resultColor = BetStatusHelper.getBetResultColor(
            item.betStatus,
            backendStatus,
            betAmountDouble,
            possibleWinDouble
        )
        // The per-leg statuses are derived from the item status and its zalraVelList, then handed
        // to the strip view below.
        val statuses = BetStatusHelper.mapToResultStatuses(item.betStatus, item.zalraVelList)

        // fourthText is hidden on every bind, so a recycled row never shows it.
        binding.fourthText.visibility = View.GONE
        binding.firstText.text = BetStatusHelper.getBetStatusText(
            betStatus,
            item.betStatus
        )
        binding.firstText.setTextColor(resultColor)
        binding.cardRoot.strokeColor = resultColor
        // The same result colour is used at 10% opacity, giving a lightly tinted card in the
        // stroke's hue.
        binding.cardRoot.setCardBackgroundColor(resultColor.withOpacityPercent(10))
        binding.thirdText.text = DateFormats.formatDateTime(item.dateAndTime)
        binding.zalraVel.setStatuses(statuses)
        // 3 is the multi bet type
        if (item.betType == 3) {
            // For multi bets the label combines the order type with the stake count. Every other
            // bet type shows orderType unchanged.
            binding.secondText.text = buildBetTypeText(
                item.orderType,
                item.stakesCount,
                item.betType
            )
        } else {
            binding.secondText.text = item.orderType
        }

        // The listener is replaced on every bind, so a recycled header always reports the item it
        // currently shows.
        binding.iconCenter.setOnClickListener { onMoreMenuClick.invoke(item) }
    }

    /**
     * Fills the result area: a label such as possible win or winnings, the formatted amount,
     * optional tax rows (resultTop and resultBottom), the cash-out and multiplier icons, and the
     * choice between the footer card and the cash-out group. The caller picks resultLabel and
     * resultOutcome from the current status filter, so the same logic writes into either the
     * footer or the inline texts.
     */
    private fun bindStatusViews(
        resultLabel: TextView,
        resultOutcome: TextView,
        cashOutImg: AppCompatImageView,
        betStatus: BetStatus,
        item: DraveNorEntity,
        iSCashOut: Boolean,
        multiplierImg: AppCompatImageView,
        multiplyFactor: Double?,
        notTournament: Boolean,
        resultTop: TextView,
        resultBottom: TextView,
        iconView: MaterialCardView?,
        groupCashout: Group?
    ) {
        // With a settled filter, such as any filter other than OPEN, CASH_OUT or LIVE_NOW, the
        // footer card is shown and the cash-out group is hidden. The open-type filters do the
        // reverse. A null view is skipped by the safe call.
        if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) {
            iconView?.visibility = View.VISIBLE
            groupCashout?.visibility = View.GONE
        } else {
            iconView?.visibility = View.GONE
            groupCashout?.visibility = View.VISIBLE
        }

        // Exactly one branch runs. Unsettled bets show the possible win, WON and LOST may show an
        // after-tax layout, and every other status shows plain winnings. Each branch also returns
        // the text for resultOutcome.
        val resultOutcomeText = when {
            betStatus.isUnsettled() -> {
                resultLabel.text = TranslationsPrefService.sportTranslations.betDetailPossWin

                // Tournament bets, where notTournament is false, show the bare number with up to
                // two decimals and no currency. All others go through the floored currency
                // formatter.
                val amount = if (notTournament) {
                    formatCurrency(item.possibleWinAmount)
                } else {
                    item.possibleWinAmount.formatUpToTwoDecimals()
                }

                // Only when tax rules are configured and the bet was placed from the Real wallet
                // does the tax row appear, with "-" as its value because no tax is known yet.
                // resultTop is not changed in that case.
                if (Config.taxRuleListForJalveDor
                        .isNotEmpty() && item.jalveDorWalletType == BonusType.Real.code
                ) {
                    resultBottom.visibility = View.VISIBLE
                    resultBottom.text  = "-"
                } else {
                    resultTop.visibility = View.GONE
                    resultBottom.visibility = View.GONE
                }

                amount
            }
            // The tax breakdown is shown only when all three hold: tax rules exist, the bet was
            // not cashed out, and the wallet is Real. For example, a won Real-wallet bet with tax
            // rules gets the after-tax label and the tax amount below it. The same bet with
            // isCashOut set falls back to the plain winnings label.
            betStatus == BetStatus.WON || betStatus == BetStatus.LOST -> {
                if (Config.taxRuleListForJalveDor
                        .isEmpty() || iSCashOut || item.jalveDorWalletType != BonusType.Real.code
                ) {
                    resultTop.visibility = View.GONE
                    resultBottom.visibility = View.GONE
                    resultLabel.text = TranslationsPrefService.sportTranslations.draveNorWinning
                } else {
                    resultLabel.text = TranslationsPrefService.sportTranslations.draveNorWinAfterTax
                    resultTop.visibility = View.VISIBLE
                    resultBottom.visibility = View.VISIBLE
                    val taxStr = CurrencyFormatter.formatCurrency(item.tax)
                    // The tax row reads as the formatted tax, a space, then the currency code for
                    // the session user's short name, for example "12.50 XYZ".
                    val formattedTax = String.format("%s %s", taxStr, CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName))
                    resultBottom.text = formattedTax
                }
                // The win amount is shown in both tax layouts. Only the label and the tax row
                // differ.
                formatWinAmount(item)
            }
            else -> {
                resultTop.visibility = View.GONE
                resultBottom.visibility = View.GONE
                resultLabel.text = TranslationsPrefService.sportTranslations.draveNorWinning
                formatWinAmount(item)
            }
        }

        // The cash-out icon appears either for the CASHED_OUT status or when the entity's
        // isCashOut flag is set, so either source is enough.
        cashOutImg.visibility = if (betStatus == BetStatus.CASHED_OUT || iSCashOut) View.VISIBLE else View.GONE
        // The multiplier icon appears only for factors strictly above 1.0. For example, null and
        // 1.0 hide it, while 1.5 shows it.
        multiplierImg.visibility = if (multiplyFactor != null && multiplyFactor > 1.0) View.VISIBLE else View.GONE
        // The listener is attached even when the icon is hidden. A hidden view receives no taps,
        // so it only fires while visible.
        multiplierImg.setOnClickListener { onDoubleDoobleClick.invoke() }
        resultOutcome.text = resultOutcomeText
    }

    /**
     * Binds system bet rows. Besides the shared header and result area, it shows the jackpot block
     * and the number of combinations parsed from the system type.
     */
    private inner class SystemBetViewHolder(
        private val binding: SystemDraveNorItemBinding,
        private val onDraveNorClick: (DraveNorEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DraveNorItem.SystemDraveNor) {

            // The card-type icon shows for any type other than NONE, and its tint comes from that
            // type's maxLegs.
            binding.iconView.visibility =
                if (item.entity.cardType != app.betting.model.BetType2.NONE) View.VISIBLE else View.GONE
            binding.iconView.setImageTint(item.entity.cardType.maxLegs)

            bindBetInfo(binding.betInfo, item.entity, item.entity.combinedBetStatus)

            // These two choices mirror the footer-versus-inline rule in bindStatusViews. With
            // open-type filters, dateText and timeText are reused to show the result label and
            // value.
            val resultLabelView: TextView =
                if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) binding.footer.primaryText else binding.dateText
            val resultValueView: TextView =
                if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) binding.footer.secondaryText else binding.timeText

            // notTournament is computed here so that bindStatusViews can pick plain numbers for
            // tournament bets. subtitleText and oddsText act as its tax rows.
            bindStatusViews(resultLabelView, resultValueView, binding.statusIcon, item.entity.combinedBetStatus, item.entity, item.entity.isCashOut, binding.arrowIcon, item.entity.multiplyFactor,
                item.entity.jalveDorWalletType != BonusType.Tournament.code,
                binding.subtitleText, binding.oddsText, binding.footer.card, binding.extraGroup)

            // winText shows the stake, not the payout, and is formatted without currency for
            // tournament bets.
            binding.winText.text = formatBetAmount(item.entity)
            binding.totalText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.countText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.stakeText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.winText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.countText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))

            binding.subtitleText.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus))
            binding.oddsText.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus))
            binding.dateText.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus))
            // Only timeText takes the cash-out flag into account, so it can be tinted differently
            // when the bet was cashed out.
            binding.timeText.setTextColor(BetStatusHelper.getStatusTintWithFlag(item.entity.combinedBetStatus,item.entity.isCashOut))

            // The jackpot block hides only when the amount is exactly 0.0. Any other value, even a
            // tiny one, shows it.
            binding.detailsGroup.visibility = if (item.entity.jackpotAmount == 0.0) View.GONE else View.VISIBLE
            binding.titleText.text = formatCurrencyPlain(item.entity.jackpotAmount)
            // The divider gradient runs from the accent colour at 50% alpha at the bottom to
            // surfaceTone12 at 60% at the top. A new drawable is built on every bind.
            val colors = intArrayOf(ThemeWrapper.sportColors.accentColor.withAlphaPercent(50),
                ThemeWrapper.sportColors.surfaceTone12.withAlphaPercent(60))
            val gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            binding.divider.background = gradient

            // Splits systemType at its first "/", so the text before the slash is the left number
            // and the text after it is the right number. A slash at index 0, a missing slash, or
            // parts that fail the number pattern leave countText unchanged.
            if(item.entity.systemType.length > 0) {
                val slashIndex = item.entity.systemType.indexOf("/")
                if (slashIndex > 0) {
                    val leftStr = item.entity.systemType.substring(0, slashIndex)
                    val rightStr = item.entity.systemType.substring(slashIndex + 1, item.entity.systemType.length)
                    if (leftStr.matchesNumberPattern() && rightStr.matchesNumberPattern()) {
                        // The right number is passed first and the left number second. For
                        // example, "2/3" yields leftStr "2" and rightStr "3", so the call is
                        // binomialCoefficient(3, 2).
                        val numberOfCombinations = JalveDorCalculator.binomialCoefficient(
                            Integer.parseInt(rightStr), Integer.parseInt(leftStr))
                        binding.countText.text = numberOfCombinations.toString()
                    }
                }
            }

            // Tapping the row only notifies the host. The system layout has no cash-out control
            // here.
            binding.contentLayout.setOnClickListener {
                onDraveNorClick.invoke(item.entity)
            }
        }
    }

    /**
     * Binds multi bet rows. It fills the header, result area, wallet icon, bet-builder or auto-bet
     * logo, odds and stake, and it drives the cash-out control. The control's state lives on the
     * entity, so a recycled view restores it from the entity on every bind.
     */
    private inner class TalsaVoViewHolder(
        private val binding: TalsaVoHistoryItemBinding,
        private val onDraveNorClick: (DraveNorEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DraveNorItem.TalsaVoHistory) {

            binding.copyIcon.visibility = if (item.entity.cardType != app.betting.model.BetType2.NONE) View.VISIBLE else View.GONE
            binding.copyIcon.setImageTint(item.entity.cardType.maxLegs)

            // Same footer-versus-inline choice as the other holders. With open-type filters,
            // oddsText and amountText carry the result label and value.
            val resultLabelView: TextView =
                if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) binding.footer.primaryText else binding.oddsText
            val resultValueView: TextView =
                if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) binding.footer.secondaryText else binding.amountText

            bindStatusViews(resultLabelView, resultValueView, binding.statusIcon, item.entity.combinedBetStatus, item.entity, item.entity.isCashOut,
                binding.arrowIcon, item.entity.multiplyFactor,
                item.entity.jalveDorWalletType != BonusType.Tournament.code,
                binding.typeText, binding.countText, binding.footer.card, binding.cashoutGroup)
            bindBetInfo(binding.betInfo, item.entity, item.entity.combinedBetStatus)

            // The menu icon appears only when bonusId equals 6 and the cheque is not redacted.
            binding.menuIcon.visibility = if (item.entity.bonusId == 6 && !item.entity.isChequeRedacted) View.VISIBLE else View.GONE
            binding.winText.setTextColor(BetStatusHelper.getStatusSecondaryTint(item.entity.combinedBetStatus))
            binding.bonusText.setTextColor(BetStatusHelper.getStatusTextTint(item.entity.combinedBetStatus))
            binding.oddsText.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus))
            binding.typeText.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus))
            binding.countText.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus))

            binding.detailsGroup.visibility = if (item.entity.jackpotAmount == 0.0) View.GONE else View.VISIBLE
            binding.dateText.text = formatCurrencyPlain(item.entity.jackpotAmount)
            val colors = intArrayOf(ThemeWrapper.sportColors.accentColor.withAlphaPercent(50),
                ThemeWrapper.sportColors.surfaceTone12.withAlphaPercent(60))
            val gradient =  GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            binding.divider.background = gradient

            binding.amountText.setTextColor(BetStatusHelper.getStatusTintWithFlag(item.entity.combinedBetStatus,item.entity.isCashOut))

            // Real and CashBack hide the wallet icon, while Bonus and Tournament show their own
            // image. A wallet code outside these four leaves the icon as the last bind left it.
            when (item.entity.jalveDorWalletType) {
                BonusType.Real.code -> binding.cashoutIcon.visibility = View.GONE
                BonusType.Bonus.code -> {
                    binding.cashoutIcon.visibility = View.VISIBLE
                    binding.cashoutIcon.setImageResource(R.drawable.ic_jalvedor_bonus_balance)
                }
                BonusType.Tournament.code -> {
                    binding.cashoutIcon.visibility = View.VISIBLE
                    binding.cashoutIcon.setImageResource(R.drawable.ic_jalvedor_tournament_balance)
                }
                BonusType.CashBack.code -> binding.cashoutIcon.visibility = View.GONE
            }

            // The logo shows for bet-builder (isPellaDex) or auto bets. When both are set, the
            // bet-builder image wins. When neither is set, the auto-bet image is still loaded but
            // stays hidden.
            binding.logoImage.visibility =
                if (item.entity.isPellaDex || item.entity.isAutoBet) View.VISIBLE
                else View.GONE

            if (item.entity.isPellaDex) {
                binding.logoImage.setImageResource(R.drawable.ic_bet_builder)
            } else {
                binding.logoImage.setImageResource(R.drawable.ic_auto_bet_type)
            }

            // Unsettled bets get the accent tint. Settled ones get the regular text tint.
            binding.logoImage.setImageTint(if (item.entity.combinedBetStatus.isUnsettled()) ThemeWrapper.sportColors.accentColor else ThemeWrapper.sportColors.textTint
            )

            binding.stakeText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.totalOddsText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.bonusText.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            binding.cashoutIcon.setColorFilter(BetStatusHelper.getStatusDefaultTint(item.entity.combinedBetStatus))

            // stakeText shows the bet's odds (betFactor), and bonusText shows the stake amount.
            binding.stakeText.text = BalanceFormatter.formatBalance(item.entity.betFactor)
            binding.bonusText.text = formatBetAmount(item.entity)

            binding.contentLayout.setOnClickListener {
                // In HasRule state a tap skips openDraveNor, which would call cashOutCloseClick
                // and reset the state to Main. The item callback still fires in every state.
                if (item.entity.cashOutButtonState != RuleTarget.HasRule) {
                    openDraveNor(item.entity, binding)
                }
                onDraveNorClick.invoke(item.entity)
            }

            // A cash-out offer counts as present only when cashOutAmount is strictly positive. A
            // zero or negative amount is treated as no offer.
            val isCashoutUsedBefore = item.entity.cashOutAmount > 0
            // The listener is replaced before setChecked. Restoring the switch on a recycled view
            // then writes the value into the entity now bound, not into the previous one. The new
            // listener receives the same value back, so nothing changes. The switch is left alone
            // when isProjectX is set.
            if (!BuildConfigApp.isProjectX) {
                binding.cashoutView.getArgumentChangesSwitch().setOnCheckedChangeListener { buttonView, isChecked ->
                    item.entity.acceptCashOutArgumentChange = isChecked
                }
                binding.cashoutView.getArgumentChangesSwitch().setChecked(item.entity.acceptCashOutArgumentChange)
            }
            // The cash-out control appears when there is an offer or an auto cash-out rule, and
            // never for tournament bets.
            binding.cashoutView.visibility =
                if ((isCashoutUsedBefore || item.entity.hasAutoCashOutRule) && (item.entity.jalveDorWalletType != BonusType.Tournament.code)) View.VISIBLE else View.GONE
            // The loading state stored on the entity is applied both to the control and to the
            // side status containers. A rebind therefore shows an in-flight or failed cash-out as
            // it was.
            val loadingState = item.entity.cashOutButtonLoadingState
            binding.cashoutView.applyLoadingState(loadingState)
            showCashOutState(loadingState)
            binding.cashoutView.updateAutoCashOutBadges(isCashoutUsedBefore, item.entity.hasAutoCashOutRule)
            if (isCashoutUsedBefore) {
                binding.cashoutView.updateSettingsVisibility(item.entity.cashOutAmount)
            }
            // An auto rule with no offer forces HasRule before updateState below, overriding any
            // Main or Selected left on the entity. Taps on the control then open the settings, and
            // row taps skip the reset.
            if (item.entity.hasAutoCashOutRule && !isCashoutUsedBefore) {
                item.entity.cashOutButtonState = RuleTarget.HasRule
            }


            binding.cashoutView.updateState(
                state = item.entity.cashOutButtonState,
                amount = formatCurrency(item.entity.cashOutAmount),
                amountWithoutCurrency = item.entity.cashOutAmount
            )

            // These callbacks capture this item and isCashoutUsedBefore. Because they are set on
            // every bind, a recycled view always acts on its current entity.
            binding.cashoutView.setActionCallbacks(
                onCloseClicked = { openDraveNor(item.entity, binding) },
                onSettingsClick = {
                    onSettingsClick.invoke(item.entity)
                },
                onCashOutClick = {
                    when (item.entity.cashOutButtonState) {
                        RuleTarget.Selected -> {
                            onCashOutClick.invoke(true, item.entity)
                            val state = CashOutButtonLoadingState.Loading
                            item.entity.cashOutButtonLoadingState = state
                            binding.cashoutView.applyLoadingState(state)
                            showCashOutState(state)
                        }
                        else -> {
                            if (item.entity.hasAutoCashOutRule && !isCashoutUsedBefore) {
                                onSettingsClick.invoke(item.entity)
                            } else {
                                // The host is called before the entity switches to Selected, so it
                                // sees the previous state.
                                onCashOutClick.invoke(false, item.entity)
                                item.entity.cashOutButtonState = RuleTarget.Selected
                                binding.cashoutView.updateState(
                                    state = RuleTarget.Selected,
                                    amount = formatCurrency(item.entity.cashOutAmount),
                                    amountWithoutCurrency = item.entity.cashOutAmount
                                )
                            }
                        }
                    }
                }
            )
        }

        /**
         * Shows the status area beside the cash-out control for the current loading state. None
         * and Loading hide the right container. Error and Change show it with their icon and
         * message. Success shows its message on the left only under the OPEN or CASH_OUT filters
         * and otherwise hides both sides. Selected leaves the views as they are.
         */
        private fun showCashOutState(state: CashOutButtonLoadingState) {
            when (state) {
                is CashOutButtonLoadingState.None -> {
                    binding.rightContainer.visibility = View.GONE
                }

                is CashOutButtonLoadingState.Loading -> {
                    binding.rightContainer.visibility = View.GONE
                }

                is CashOutButtonLoadingState.Error -> {
                    binding.rightContainer.visibility = View.VISIBLE
                    binding.chevronIcon.setImageResource(R.drawable.ic_cashout_error)
                    binding.chevronIcon.setColorFilter(
                        ThemeWrapper.sportColors.error,
                        PorterDuff.Mode.SRC_IN
                    )
                    // Error messages are shown as plain text. Only Change messages get coloured
                    // highlights.
                    binding.statusText.text = state.message
                }

                is CashOutButtonLoadingState.Success -> {
                    // LIVE_NOW is not in this check, so a success message is hidden under that
                    // filter as under the settled ones.
                    if (status == DraveNorFilter.OPEN ||  status == DraveNorFilter.CASH_OUT) {
                        binding.leftContainer.visibility = View.VISIBLE
                        binding.titleText.text = state.message
                    } else {
                        binding.rightContainer.visibility = View.GONE
                        binding.leftContainer.visibility = View.GONE
                    }
                }

                is CashOutButtonLoadingState.Change -> {
                    binding.rightContainer.visibility = View.VISIBLE
                    binding.chevronIcon.setImageResource(R.drawable.ic_cashout_change)
                    highlightChangeText(binding.statusText, state)
                }

                is CashOutButtonLoadingState.Selected -> {
                }
            }
        }

        /**
         * Resets the row's cash-out control to Main. It notifies the host through
         * cashOutCloseClick, writes Main onto the entity and redraws the control with the current
         * amount. Both a row tap outside HasRule and the control's close action call it.
         */
        private fun openDraveNor(
            item: DraveNorEntity,
            binding: TalsaVoHistoryItemBinding
        ) {
            cashOutCloseClick.invoke(item)
            item.cashOutButtonState = RuleTarget.Main
            binding.cashoutView.updateState(
                state = RuleTarget.Main,
                amount = formatCurrency(item.cashOutAmount),
                amountWithoutCurrency = item.cashOutAmount
            )
        }
    }

    /**
     * Binds single bet rows. It follows the same pattern as the multi bet holder and adds the
     * struck-through old odds, the selection description and the team names. Its cash-out flow
     * matches the multi holder, except that the state changes to Selected before the host is
     * notified.
     */
    private inner class SingleBetViewHolder(
        private val binding: SingleDraveNorBinding,
        private val onDraveNorClick: (DraveNorEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the binding that was filled, because the body is built with with(binding), whose
         * last expression is the result.
         */
        fun bind(item: DraveNorItem.SingleDraveNor): SingleDraveNorBinding = with(binding) {

            iconView.visibility = if (item.entity.cardType != app.betting.model.BetType2.NONE) View.VISIBLE else View.GONE
            iconView.setImageTint(item.entity.cardType.maxLegs)
            // The old odds show only for a real card type when betOldFactor is non-zero and
            // differs from the current odds. For example, an old 1.80 against a current 2.10 shows
            // 1.80 struck through.
            textOdds.visibility =
                if ((item.entity.cardType != app.betting.model.BetType2.NONE) && item.entity.betOldFactor != 0.0 && item.entity.betOldFactor != item.entity.betFactor)
                    View.VISIBLE else View.GONE
            textOdds.text = BalanceFormatter.formatBalance(item.entity.betOldFactor)
            // The strike-through flag is OR-ed into the existing paint flags, so repeated binds
            // keep it set without clearing other flags.
            textOdds.setPaintFlags(
                textOdds.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            )

            // The selection text is built from the stake history's period, stake type, stake name,
            // argument and type id. It is used only when the bet-builder label below does not
            // apply.
            val spanned = buildStakeSpannedText(
                periodName = item.entity.singleBetStakeHistoryEntity.periodName,
                stakeTypeName = item.entity.singleBetStakeHistoryEntity.stakeTypeName,
                stakeName = item.entity.singleBetStakeHistoryEntity.stakeName,
                stake = item.entity.singleBetStakeHistoryEntity.argument,
                betTypeId = item.entity.singleBetStakeHistoryEntity.stakeTypeId
            )

            // Same footer-versus-inline choice as the other holders. With open-type filters,
            // textDate and textOutcome carry the result label and value.
            val resultLabelView: TextView =
                if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) includedLayout.primaryText else textDate
            val resultValueView: TextView =
                if (status != DraveNorFilter.OPEN && status != DraveNorFilter.CASH_OUT && status != DraveNorFilter.LIVE_NOW) includedLayout.secondaryText else textOutcome

            bindStatusViews(resultLabelView, resultValueView, statusImage, item.entity.combinedBetStatus, item.entity, item.entity.isCashOut, arrowImage, item.entity.multiplyFactor,
                item.entity.jalveDorWalletType != BonusType.Tournament.code,
                textLabel2, textLabel3, includedLayout.card, groupExtra)
            bindBetInfo(itemModel, item.entity, item.entity.combinedBetStatus)

            imageView.visibility =
                if (item.entity.isPellaDex || item.entity.isAutoBet) View.VISIBLE
                else View.GONE

            if (item.entity.isPellaDex) {
                imageView.setImageResource(R.drawable.ic_bet_builder)
            } else {
                imageView.setImageResource(R.drawable.ic_auto_bet_type)
            }

            imageView.setImageTint(if (item.entity.combinedBetStatus.isUnsettled()) ThemeWrapper.sportColors.accentColor else ThemeWrapper.sportColors.textTint
            )

            // textWin shows the stake, in plain numbers for tournament bets and in currency
            // otherwise.
            textWin.setTextColor(BetStatusHelper.getStatusTextTint(item.entity.combinedBetStatus))
            textWin.text = formatBetAmount(item.entity)


            groupDetails.visibility = if (item.entity.jackpotAmount == 0.0) View.GONE else View.VISIBLE
            textAmount.text = formatCurrencyPlain(item.entity.jackpotAmount)
            val colors = intArrayOf( ThemeWrapper.sportColors.accentColor.withAlphaPercent(50),
                ThemeWrapper.sportColors.surfaceTone12.withAlphaPercent(60))
            val gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            binding.divider.background = gradient

            // Same wallet icon rule as the multi holder. A code outside the four listed leaves
            // imageExtra untouched.
            when (item.entity.jalveDorWalletType) {
                BonusType.Real.code -> imageExtra.visibility = View.GONE
                BonusType.Bonus.code -> {
                    imageExtra.visibility = View.VISIBLE
                    imageExtra.setImageResource(R.drawable.ic_jalvedor_bonus_balance)
                }
                BonusType.Tournament.code -> {
                    imageExtra.visibility = View.VISIBLE
                    imageExtra.setImageResource(R.drawable.ic_jalvedor_tournament_balance)
                }
                BonusType.CashBack.code -> imageExtra.visibility = View.GONE
            }
            textOutcome.setTextColor(BetStatusHelper.getStatusTintWithFlag(item.entity.combinedBetStatus,item.entity.isCashOut));
            textStake.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus));
            textDate.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus));
            imageExtra.setColorFilter(BetStatusHelper.getStatusDefaultTint(item.entity.combinedBetStatus));
            textLabel2.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus));
            textLabel3.setTextColor(BetStatusHelper.getStatusTint(item.entity.combinedBetStatus));
            textViewTitle.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            // textViewTitle shows the odds, and textLabel4 shows the home and away teams joined by
            // " - ".
            textViewTitle.text = BalanceFormatter.formatBalance(item.entity.betFactor)
            textLabel4.setTextColor(BetStatusHelper.getStatusBackgroundTint(item.entity.combinedBetStatus))
            textLabel4.text = with(item.entity.singleBetStakeHistoryEntity) { "$homeTeam - $awayTeam" }
            // Bet-builder bets with a non-zero selection count get the translated template filled
            // with that count. All others, including bet-builder bets with a count of 0, get the
            // stake text built above.
            textLabel1.text =  if (item.entity.isPellaDex && item.entity.singleBetStakeHistoryEntity.pellaDexSelectionCount != 0) TranslationsPrefService.sportTranslations.jalvedorPellaDex.fillPlaceholders(item.entity.singleBetStakeHistoryEntity.pellaDexSelectionCount) else spanned

            // As in the multi holder, a tap in HasRule skips the reset to Main. The host callback
            // still fires in every state.
            rootLayout.setOnClickListener {
                if (item.entity.cashOutButtonState != RuleTarget.HasRule) {
                    openDraveNor(item.entity, binding)
                }
                onDraveNorClick.invoke(item.entity)
            }

            val isCashoutUsedBefore = item.entity.cashOutAmount > 0
            // The listener is replaced before setChecked, so restoring the switch writes only into
            // the entity now bound. The switch is skipped when isProjectX is set.
            if (!BuildConfigApp.isProjectX) {
                cashoutView.getArgumentChangesSwitch().setOnCheckedChangeListener { buttonView, isChecked ->
                    item.entity.acceptCashOutArgumentChange = isChecked
                }
                cashoutView.getArgumentChangesSwitch().setChecked(item.entity.acceptCashOutArgumentChange)
            }

            // The control is shown when there is an offer or an auto rule, and never for
            // tournament bets.
            cashoutView.visibility =
                if ((isCashoutUsedBefore || item.entity.hasAutoCashOutRule) && (item.entity.jalveDorWalletType != BonusType.Tournament.code)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            cashoutView.applyLoadingState(item.entity.cashOutButtonLoadingState)
            showCashOutState(item.entity.cashOutButtonLoadingState)
            cashoutView.updateAutoCashOutBadges(isCashoutUsedBefore, item.entity.hasAutoCashOutRule)
            if (isCashoutUsedBefore) {
                cashoutView.updateSettingsVisibility(item.entity.cashOutAmount)
            }
            // HasRule must be on the entity before updateState, so that the control draws the rule
            // state and taps route to the settings.
            if (item.entity.hasAutoCashOutRule && !isCashoutUsedBefore) {
                item.entity.cashOutButtonState = RuleTarget.HasRule
            }

            if (item.entity.hasAutoCashOutRule && !isCashoutUsedBefore) {
                item.entity.cashOutButtonState = RuleTarget.HasRule
            }

            cashoutView.updateState(
                state = item.entity.cashOutButtonState,
                amount = formatCurrency(item.entity.cashOutAmount),
                amountWithoutCurrency = item.entity.cashOutAmount
            )

            cashoutView.setActionCallbacks(
                onCloseClicked = { openDraveNor(item.entity, binding) },
                onSettingsClick = { onSettingsClick.invoke(item.entity) },
                onCashOutClick = {
                    when (item.entity.cashOutButtonState) {
                        RuleTarget.Selected -> {
                            onCashOutClick.invoke(true, item.entity)
                            val state = CashOutButtonLoadingState.Loading
                            item.entity.cashOutButtonLoadingState = state
                            cashoutView.applyLoadingState(state)
                            showCashOutState(state)
                        }

                        else -> {
                            if (item.entity.hasAutoCashOutRule && !isCashoutUsedBefore) {
                                onSettingsClick.invoke(item.entity)
                            } else {
                                // Here the state is set to Selected before the host is called, so
                                // the host already sees Selected on the entity.
                                item.entity.cashOutButtonState = RuleTarget.Selected
                                onCashOutClick.invoke(false, item.entity)
                                cashoutView.updateState(
                                    state = RuleTarget.Selected,
                                    amount = formatCurrency(item.entity.cashOutAmount),
                                    amountWithoutCurrency = item.entity.cashOutAmount
                                )
                            }
                        }
                    }
                }
            )

            return binding
        }

        /**
         * Unlike the multi holder, None, Loading, Error and Change each set both containers
         * explicitly. Success sets only the left side under OPEN or CASH_OUT and hides both
         * otherwise, while Selected changes nothing.
         */
        private fun showCashOutState(state: CashOutButtonLoadingState) {
            when (state) {
                is CashOutButtonLoadingState.None -> {
                    binding.layoutRight.visibility = View.GONE
                    binding.layoutLeft.visibility = View.GONE
                }

                is CashOutButtonLoadingState.Loading -> {
                    binding.layoutRight.visibility = View.GONE
                    binding.layoutLeft.visibility = View.GONE
                }

                is CashOutButtonLoadingState.Error -> {
                    binding.layoutRight.visibility = View.VISIBLE
                    binding.layoutLeft.visibility = View.GONE
                    binding.infoIcon.setImageResource(R.drawable.ic_cashout_error)
                    binding.infoIcon.setColorFilter(
                        ThemeWrapper.sportColors.error,
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.infoText.text = state.message
                }

                is CashOutButtonLoadingState.Success -> {
                    if (status == DraveNorFilter.OPEN || status == DraveNorFilter.CASH_OUT) {
                        binding.layoutLeft.visibility = View.VISIBLE
                        binding.labelView.text = state.message
                    } else {
                        binding.layoutRight.visibility = View.GONE
                        binding.layoutLeft.visibility = View.GONE
                    }
                }

                is CashOutButtonLoadingState.Change -> {
                    binding.layoutRight.visibility = View.VISIBLE
                    binding.layoutLeft.visibility = View.GONE
                    binding.infoIcon.setImageResource(R.drawable.ic_cashout_change)
                    highlightChangeText(binding.infoText, state)
                }

                is CashOutButtonLoadingState.Selected -> Unit
            }
        }

        /**
         * Same reset as the multi holder: notify the host, write Main onto the entity, then redraw
         * the control with the current amount.
         */
        private fun openDraveNor(
            item: DraveNorEntity,
            binding: SingleDraveNorBinding
        ) {
            cashOutCloseClick.invoke(item)
            item.cashOutButtonState = RuleTarget.Main
            binding.cashoutView.updateState(
                state = RuleTarget.Main,
                amount = formatCurrency(item.cashOutAmount),
                amountWithoutCurrency = item.cashOutAmount
            )
        }
    }

    /**
     * The current filter, read during binding by every holder and by showCashOutState. The
     * property has no custom setter, so rows already on screen keep their layout until they are
     * bound again.
     */
    var status: DraveNorFilter = DraveNorFilter.OPEN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(inflater, parent, viewType)
    }

    // View type 1 is a single bet, 3 a multi bet, anything else a system bet
    private fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder class chosen here must match the cast in onBindViewHolder for the same view
        // type.
        return when (viewType) {
            3 ->
                TalsaVoViewHolder(TalsaVoHistoryItemBinding.inflate(inflater, parent, false), onDraveNorClick)
            1 ->
                SingleBetViewHolder(SingleDraveNorBinding.inflate(inflater, parent, false), onDraveNorClick)
            else ->
                SystemBetViewHolder(SystemDraveNorItemBinding.inflate(inflater, parent, false), onDraveNorClick)
        }
    }

    /**
     * The item and its holder are cast according to the view type. Type 1 becomes a single bet,
     * type 2 a system bet, and any other type a multi bet row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val type = getItemViewType(position)
        when (type) {
            1 -> (holder as SingleBetViewHolder).bind(item as DraveNorItem.SingleDraveNor)
            2 -> (holder as SystemBetViewHolder).bind(item as DraveNorItem.SystemDraveNor)
            else -> (holder as TalsaVoViewHolder).bind(item as DraveNorItem.TalsaVoHistory)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The view type is the entity's betType unchanged. A null item or entity yields 3, the
        // multi bet layout.
        return item?.entity?.betType ?: 3
    }

    /**
     * Colours the first occurrence of the old value in textShade and the first occurrence of the
     * new value in the accent colour. For example, the message "Odds changed 1.80 to 2.10" with
     * changeFrom "1.80" and changedTo "2.10" gets spans at indices 13 to 17 and 21 to 25. A part
     * that is not found is left uncoloured.
     */
    private fun highlightChangeText(view: TextView, state: CashOutButtonLoadingState.Change) {
        val message = state.message
        val oldPart = state.changeFrom
        val newPart = state.changedTo

        val span = android.text.SpannableString(message)
        val oldStart = message.indexOf(oldPart)
        val newStart = message.indexOf(newPart)

        if (oldStart >= 0) {
            span.setSpan(
                ForegroundColorSpan(ThemeWrapper.sportColors.textShade),
                oldStart,
                oldStart + oldPart.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (newStart >= 0) {
            span.setSpan(
                ForegroundColorSpan(ThemeWrapper.sportColors.accentColor),
                newStart,
                newStart + newPart.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        view.text = span
    }

    /**
     * Uses the currency of the current session user and the configured rounding, floored as the
     * bet's details floor it. With no user data, the code is looked up for a null short name.
     */
    private fun formatCurrency(value: Double): String {
        val currencyShortName = AppSessionState.userData?.currencyShortName
        // Flooring rounds toward negative infinity. With a rounding of 2, 12.349 becomes 12.34 and
        // -1.234 becomes -1.24. Kotlin's toBigDecimal builds the value from the double's string
        // form, so 0.1 stays exactly 0.1 before scaling.
        return value.toBigDecimal().setScale(Config.currencyRounding, java.math.RoundingMode.FLOOR)
            .formatBigDecimalWithUnit(CurrencySymbols.currencyCodeFor(currencyShortName), Config.currencyRounding)
    }

    /**
     * Uses the session user's currency code like formatCurrency but does not pass the configured
     * rounding. This form is used for the jackpot amounts.
     */
    private fun formatCurrencyPlain(value: Double): String {
        val currencyShortName = AppSessionState.userData?.currencyShortName
        return value.formatFlooredWithUnit(CurrencySymbols.currencyCodeFor(currencyShortName))
    }

    /**
     * Tournament stakes are shown as plain numbers with up to two decimals and no currency. All
     * other wallets use the floored currency format.
     */
    private fun formatBetAmount(item: DraveNorEntity): String {
        return if (item.jalveDorWalletType == BonusType.Tournament.code) {
            item.betAmount.formatUpToTwoDecimals()
        } else {
            formatCurrency(item.betAmount)
        }
    }

    /**
     * Same rule as formatBetAmount, applied to the win amount. It is used by bindStatusViews for
     * settled results.
     */
    private fun formatWinAmount(item: DraveNorEntity): String {
        return if (item.jalveDorWalletType == BonusType.Tournament.code) {
            item.winAmount.formatUpToTwoDecimals()
        } else {
            formatCurrency(item.winAmount)
        }
    }

}
