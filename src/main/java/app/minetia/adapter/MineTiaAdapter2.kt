/*
 * Renders one bet's details as a RecyclerView list with three row kinds: a header card, one row
 * per selection, and a summary of stake, winnings, tax and bonuses. The adapter holds the current
 * DraveNorEntity and a list of MineTiaInfo rows. getItemViewType maps each row's class to 1, 2 or
 * 3; createViewHolder and onBindViewHolder both switch on those same numbers, so all three must
 * stay in step. Header and summary rows are filled from the entity, while selection rows read
 * their own list entry plus the selection-result list captured when the holder was created. User
 * actions leave through the constructor lambdas; callers swap the entity with updateDraveNor and
 * replace rows with submitDetails.
 */
package app.minetia.adapter

import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.betting.model.BetType2
import app.betting.stake.tintIconColor
import app.dravenor.model.BetStatus
import app.dravenor.model.BonusType
import app.dravenor.model.SelectionResult
import app.binding.views.setImageTint
import app.common.CurrencySymbols
import app.databinding.MineTiaBinding
import app.databinding.MineTiaResultSumBinding
import app.databinding.ItemDetailsHeaderBinding
import app.extensions2.DateFormats
import app.format.matchesNumberPattern
import app.zalravel.MineTiaInfo
import app.theme.ThemeWrapper
import app.theme.withOpacityPercent
import app.util4.fillPlaceholders
import app.util4.formatUpToTwoDecimals
import bet.status.BetStatusHelper
import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.buildBetTypeText
import com.selvetia.app.utils.buildStakeSpannedText
import com.selvetia.app.utils.formatBalance
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.app.utils.DateTimeUtils
import dravenor.color
import com.selvetia.app.utils.SportIcons
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import config.AppConfigHolder
import ui.tooltip.OnboardingTooltip
import ui.tooltip.OnboardingTooltipContent

class MineTiaAdapter2(
    draveNorEntity: DraveNorEntity,
    private val onEditClick: (DraveNorEntity) -> Unit,
    private val onRepeatClick: (DraveNorEntity) -> Unit,
    private val onMoreClick: (DraveNorEntity) -> Unit,
    private val onQRClick: (DraveNorEntity) -> Unit,
    private val onMatchClick: (Int) -> Unit,
    private val onDoudleDoobleClick:() -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Source for the header and summary rows. Reassigned only by updateDraveNor.
     */
    private var draveNorEntity: DraveNorEntity = draveNorEntity
    /**
     * Rows in display order. Only submitDetails changes it, and each element's class alone decides
     * its view type.
     */
    private val items: MutableList<MineTiaInfo> = mutableListOf()

    /**
     * Header card holder. The click listeners are attached once in init and read currentBet when
     * tapped, so a recycled holder always reports the bet it was last bound to.
     */
    private class BetHeaderViewHolder(
        private val binding: ItemDetailsHeaderBinding,
        private val editClickListener: (DraveNorEntity) -> Unit,
        private val repeatClickListener: (DraveNorEntity) -> Unit,
        private val moreClickListener: (DraveNorEntity) -> Unit,
        private val qrClickListener: (DraveNorEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        // Stays null until the first bind. Clicks before then do nothing, because every handler
        // goes through currentBet?.let.
        private var currentBet: DraveNorEntity? = null

        init {
            binding.includedBinding.let {
                // Inside this block the lambda parameter shadows the let receiver, so each handler
                // receives the clicked view. Left goes to edit, right to repeat and centre to
                // more.
                it.iconLeft.setOnClickListener { onEditClicked(it) }
                it.iconRight.setOnClickListener { onRepeatClicked(it) }
                it.iconCenter.setOnClickListener { onMoreClicked(it) }
            }
            binding.rootFrame.setOnClickListener { onQrClicked(it) }
        }

        private fun onRepeatClicked(view: View) = currentBet?.let(repeatClickListener)
        private fun onMoreClicked(view: View) = currentBet?.let(moreClickListener)
        private fun onEditClicked(view: View) = currentBet?.let(editClickListener)
        private fun onQrClicked(view: View) = currentBet?.let(qrClickListener)
        // Sets currentBet first so that the click handlers target this bet, then fills the card's
        // texts and colours.
        fun bind(draveNorEntity: DraveNorEntity) {
            currentBet = draveNorEntity

            with(binding.includedBinding) {

                val betId =
                    "${TranslationsPrefService.sportTranslations.betID} ${draveNorEntity.orderNumber}"
                val betStatus = draveNorEntity.combinedBetStatus
                val statusText = BetStatusHelper.getBetStatusText(draveNorEntity.combinedBetStatus, draveNorEntity.betStatus)
                // One colour drives the status text, the card stroke and a 10 percent opacity card
                // background, so all three always match.
                val statusColor = BetStatusHelper.getBetResultColor(draveNorEntity.betStatus, betStatus, draveNorEntity.betAmount, draveNorEntity.winAmount)
                if (draveNorEntity.isChequeRedacted) {
                    iconLeft.setColorFilter(ThemeWrapper.sportColors.accentColor)
                }
                fourthText.text = betId
                secondText.text =
                    buildBetTypeText(
                        draveNorEntity.orderType,
                        draveNorEntity.stakesCount,
                        draveNorEntity.betType
                    )
                firstText.text = statusText
                firstText.setTextColor(statusColor)
                cardRoot.strokeColor = statusColor
                cardRoot.setCardBackgroundColor(statusColor.withOpacityPercent(10))

                thirdText.text = DateFormats.formatDateTime(draveNorEntity.dateAndTime)
                // These three views are hidden for every bet, whatever its status or type.
                zalraVel.visibility = View.GONE
                iconRight.visibility = View.GONE
                iconLeft.visibility = View.GONE
                // The QR card is only offered for real-money and cashback wallets with a verifiable QR
                binding.rootFrame.isVisible = (draveNorEntity.jalveDorWalletType == BonusType.Real.code || draveNorEntity.jalveDorWalletType == BonusType.CashBack.code) && draveNorEntity.hasVerifyBetQR
            }
        }


    }

    /**
     * View type 1 builds the header, 2 builds a selection row, and any other value builds the
     * summary. These numbers must match getItemViewType.
     */
    private fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemDetailsHeaderBinding.inflate(inflater, parent, false)
                BetHeaderViewHolder(
                    binding,
                    onEditClick,
                    onRepeatClick,
                    onMoreClick,
                    onQRClick
                )
            }

            2 -> {
                val binding = MineTiaBinding.inflate(inflater, parent, false)
                // Each holder keeps the zalraVelList it was created with. Replacing the entity
                // through updateDraveNor does not change the list held by holders that already
                // exist.
                MatchViewHolder(
                    binding,
                    draveNorEntity.zalraVelList,
                    onMatchClick
                )
            }

            else -> {
                val binding = MineTiaResultSumBinding.inflate(inflater, parent, false)
                SingleBetViewHolder(binding)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is how the header and summary pick up
     * the new entity.
     */
    fun updateDraveNor(draveNorEntity: DraveNorEntity) {
        this.draveNorEntity = draveNorEntity
        notifyDataSetChanged()
    }

    /**
     * The diff is computed and dispatched while items still holds the old list; only then is the
     * list replaced. The final notifyDataSetChanged then forces a full rebind on top of the
     * dispatched changes.
     */
    fun submitDetails(mineTiaInfo: List<MineTiaInfo>) {
        val diffCallback = MineTiaListDiffCallback(items, mineTiaInfo)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(mineTiaInfo)
        notifyDataSetChanged()
    }

    override fun getItemCount()  = items.size

    /**
     * MineTiaHeader gives 1 and MineTiaItem gives 2. Any other MineTiaInfo subtype falls to 3 and
     * is shown as the summary row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is MineTiaInfo.MineTiaHeader -> 1
            is MineTiaInfo.MineTiaItem -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            // Header and summary rows are bound from draveNorEntity, not from items. Only match
            // rows read their own list entry.
            1 -> (holder as BetHeaderViewHolder).bind(draveNorEntity)
            2 -> {
                // The cast is safe only because type 2 is returned solely for MineTiaItem.
                val mineTiaInfo = items[position] as MineTiaInfo.MineTiaItem
                (holder as MatchViewHolder).bind(mineTiaInfo)
            }
            else -> {
                (holder as SingleBetViewHolder).bind(draveNorEntity, onDoudleDoobleClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(inflater, parent, viewType)
    }

    companion object {
        const val itemSpacing: Int = 8
    }

    /**
     * One selection row. statusList is the entity's zalraVelList as it was when this holder was
     * created, and it is indexed by the row's position minus the header.
     */
    class MatchViewHolder(
        private val binding: MineTiaBinding,
        private val statusList: List<SelectionResult>,
        private val onMatchClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mineTiaItem: MineTiaInfo.MineTiaItem) = with(binding) {
            val stake = mineTiaItem.stake
            // The boost icon appears for any card type other than NONE and is tinted from that
            // type's maxLegs.
            boostedIcon.isVisible = stake.cardType != BetType2.NONE
            boostedIcon.setImageTint(stake.cardType.maxLegs)
            binding.model = stake
            // The leading true has no effect. The old factor is shown struck through only when it
            // is nonzero and differs from the current factor. For example, oldFactor 1.85 with
            // factor 2.10 shows a crossed-out 1.85, while oldFactor 0.0 hides it.
            tvOldFactor.isVisible = true
                    && model?.oldFactor != 0.0
                    && model?.oldFactor != model?.factor
            tvOldFactor.text = model?.run { oldFactor.formatBalance() }
            tvOldFactor.paintFlags = tvOldFactor.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val size = statusList.size
            val stakeName = buildStakeSpannedText(
                stake.periodName,
                stake.stakeTypeName,
                stake.stakeName,
                stake.argument,
                stake.stakeTypeId
            )
            // Converts the adapter position to an index into statusList by skipping the header
            // row. Adapter position 3 gives index 2, and position 0 stays 0.
            val position =
                if (bindingAdapterPosition == 0) bindingAdapterPosition else bindingAdapterPosition - 1
            betLiveContainer.isVisible = stake.isLive
            tvTournamentName.text = stake.tournamentName
            tvEvents.text = stake.events
            tvStakeName.text = stakeName
            tvFactor.text = stake.factor.formatBalance()
            ivSportIcon.setImageResource(
                SportIcons.getSportIconForTheme(stake.sportId)
            )
            if (!AppConfigHolder.getInstance().settings.isShowIcons) {
                ivSportIcon.tintIconColor(ThemeWrapper.sportColors.textColor)
            }
            tvStakeScores.text = stake.buildHighlightedScore()
            // buildHighlightedScore is evaluated a second time here. The scores view is shown only
            // when the result is non-empty.
            tvStakeScores.isVisible = stake.buildHighlightedScore().isNotEmpty()
            // When the stake has a non-empty pellaDexStakes list, the nested block replaces the
            // plain stake name. Each bind builds a new PellaDexStakesAdapter.
            val hasPellaDex = stake.pellaDexStakes.isNullOrEmpty().not()
            pellaDexLayout.root.isVisible = hasPellaDex
            binding.tvStakeName.isVisible = !hasPellaDex
            pellaDexLayout.ivPellaDexIcon.setImageTint(ThemeWrapper.sportColors.textColor)
            if (hasPellaDex) {
                val adapterBuilder = PellaDexStakesAdapter()
                binding.pellaDexLayout.rvPellaDexStakes.adapter = adapterBuilder
                adapterBuilder.submitList(stake.pellaDexStakes)
                // The title's placeholder is filled with the number of pellaDex stakes.
                binding.pellaDexLayout.tvPellaDexTitle.text = TranslationsPrefService.sportTranslations.jalvedorPellaDex.fillPlaceholders(stake.pellaDexStakes?.size)
                // The factor text shown in the row is overridden by the first pellaDex stake's
                // factor. If that stake or its factor is null, the text becomes null.
                binding.tvFactor.text = stake.pellaDexStakes?.firstOrNull()?.run {
                    this.pellaDexFactor?.formatBalance()
                }
            }
            tvEvents.setOnClickListener {
                // A nonzero parent event id takes precedence. For example, parentEventId 0 with
                // eventId 512 opens 512. The click is forwarded only when SocketDataManager
                // already has that match.
                val matchId: Int = if (stake.parentEventId == 0) stake.eventId else stake.parentEventId
                val event = SocketDataManager.getInstance().getMatchById(matchId)
                if(event != null) {
                    onMatchClick(matchId)
                }
            }
            infoBtn.setOnClickListener {
                OnboardingTooltip(
                    infoBtn.context, null, 4, OnboardingTooltipContent(
                        title = TranslationsPrefService.sportTranslations.draveNorMatchInfo,
                        message = stake.buildDisplayText()
                    )
                ).showTooltip(infoBtn, 3, false)
            }
            goAhead.isVisible = stake.hasGoalAhead
            telvaVia.isVisible = stake.participatedInTelvaVia
            iconTelvaViaComplete.isVisible = stake.hasTelvaVia
            // The goal-ahead completion icon depends only on the stake's status being Won.
            iconGoAheadComplete.isVisible = stake.status == SelectionResult.Won
            // The status block runs only when statusList has an entry at this row's index.
            // Otherwise none of the date, oval, indicator or status-text views are set during this
            // bind.
            if (statusList.isNotEmpty() && position < size) {
                // The mapped colour for this row is applied only to statusIndicator. The ovals are
                // tinted from the per-stake status items instead.
                val color = BetStatusHelper.mapToResultStatuses(statusList = statusList)[position]
                tvDateAndTime.isVisible = stake.isLive.not()
                tvDateAndTime.text = DateTimeUtils.formatIsoToLocalSpaced(stake.eventDate)
                // The status items come from the stake's own status. One item draws a full oval;
                // otherwise the first two items colour the two half ovals, so that branch needs at
                // least two items.
                val items = BetStatusHelper.buildStatusItems(stake.status, root.context)

                val statusColor: Int
                val statusText: String

                if (items.size == 1) {
                    statusColor = items.first().color
                    statusText = items.first().stakeName
                    ivZalraVelFullOval.isVisible = true
                    groupHalfOvals.isVisible = false
                    ivZalraVelFullOval.setColorFilter(statusColor, PorterDuff.Mode.SRC_IN)
                    statusIndicator.setBackgroundColor(color.color)
                } else {
                    statusColor = items.first().color
                    val color2 = items[1].color
                    statusText = items.first().stakeName
                    ivZalraVelFullOval.isVisible = false
                    groupHalfOvals.isVisible = true
                    // With exactly one selection whose result is HandicapWon or HandicapLost, the
                    // indicator keeps the mapped result colour. In every other split case it uses
                    // the theme's main colour.
                    if(statusList.size == 1 && (statusList.first() == SelectionResult.HandicapWon || statusList.first() == SelectionResult.HandicapLost)) {
                        statusIndicator.setBackgroundColor(color.color)
                    } else {
                        statusIndicator.setBackgroundColor(ThemeWrapper.sportColors.main)
                    }
                    ivZalraVelFirstHalfOval.setColorFilter(statusColor, PorterDuff.Mode.SRC_IN)
                    ivZalraVelSecondHalfOval.setColorFilter(color2, PorterDuff.Mode.SRC_IN)
                }
                binding.tvZalraVel.text = statusText
            }
        }
    }

    /**
     * The summary row under the selections: stake, odds, bonuses, possible or actual winnings,
     * tax, system combinations and wallet badge, all read from the entity.
     */
    class SingleBetViewHolder(
        private val binding: MineTiaResultSumBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Produces the formatted amount, a space, then the currency code derived from the session
         * user's currency short name.
         */
        private fun formatCurrencyValueWithRoute(value: Double): String {
            val currencyCode = CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName)
            return String.format("%s %s", CurrencyFormatter.formatCurrency(value), currencyCode)
        }

        /**
         * Maps bonus ids to translated labels. Ids 3, 4 and any unknown id fall back to the
         * cashback label.
         */
        private fun getBonusTypeName(bonusId: Int) = when (bonusId) {
            1 -> TranslationsPrefService.sportTranslations.draveNorExpressBonus
            2 -> TranslationsPrefService.sportTranslations.draveNorBetStatusCashback
            5 -> TranslationsPrefService.sportTranslations.jalvedorUltraCashbackBonus
            6 -> TranslationsPrefService.sportTranslations.talsavoOfTheDay
            7 -> TranslationsPrefService.sportTranslations.jalvedorAccumulatedBonus
            else -> TranslationsPrefService.sportTranslations.draveNorBetStatusCashback
        }

        private fun isTournament(walletType: Int?): Boolean =
            BonusType.fromCode(walletType) == BonusType.Tournament

        fun bind(draveNorEntity: DraveNorEntity, onDoudleDoobleClick:() -> Unit) {
            // The card-type icon is hidden for betType 1 even when a card type is set.
            binding.statusIcon.isVisible =
                draveNorEntity.cardType != BetType2.NONE && draveNorEntity.betType != 1
            binding.statusIcon.setImageTint(draveNorEntity.cardType.maxLegs)
            binding.countText.text = draveNorEntity.betFactor.formatBalance()
            val currencyCode = CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName)
            // Tournament wallets show the bare amount with up to two decimals and no currency.
            // Every other wallet shows the formatted amount followed by the currency code.
            val odds =  if(isTournament(draveNorEntity.jalveDorWalletType)) draveNorEntity.betAmount.formatUpToTwoDecimals() else "${CurrencyFormatter.formatCurrency(draveNorEntity.betAmount)} $currencyCode"
            binding.oddsText.text = odds
            // The talsavo-of-the-day icon is hidden once the cheque has been redacted.
            binding.rightIcon.isVisible =
                draveNorEntity.bonusId == 6 && !draveNorEntity.isChequeRedacted
            // Bonus ids 2, 5 and 7 show the cashback line. Id 7 is relabelled with id 2's cashback
            // label, and the value shown is 0 once the bet is WON.
            val isVisibleStatus =
                draveNorEntity.bonusId == 2 || draveNorEntity.bonusId == 5 || draveNorEntity.bonusId == 7
            binding.betTitle.isVisible = isVisibleStatus
            if (isVisibleStatus) {
                val bonusType = if (draveNorEntity.bonusId == 7) 2 else draveNorEntity.bonusId
                binding.betTitle.text = getBonusTypeName(bonusType)
                val stakeValue = if (draveNorEntity.combinedBetStatus == BetStatus.WON) 0.0 else draveNorEntity.cashBackBonusValue
                binding.stakeText.text = formatCurrencyValueWithRoute(stakeValue)
            }
            // Ids 1 and 7 show the express-bonus line, except on tournament wallets. Id 7 is
            // labelled as id 1, so a non-tournament id 7 shows both bonus lines.
            val isVisibleExpressBonus = !isTournament(draveNorEntity.jalveDorWalletType) && (draveNorEntity.bonusId == 1 || draveNorEntity.bonusId == 7)
            binding.detailsGroup.isVisible = isVisibleExpressBonus
            if (isVisibleExpressBonus) {
                val bonusType = if (draveNorEntity.bonusId == 7) 1 else draveNorEntity.bonusId
                binding.betOdds.text = getBonusTypeName(bonusType)
                // The express bonus value is written with plain toString, with no currency
                // formatting.
                binding.payoutText.text = draveNorEntity.expressBonusValue.toString()
            }
            val result = draveNorEntity.combinedBetStatus
            // The cash-out icon appears when either the combined status is CASHED_OUT or the
            // entity's isCashOut flag is set.
            val isCashOut = draveNorEntity.combinedBetStatus == BetStatus.CASHED_OUT || draveNorEntity.isCashOut
            binding.leftIcon.isVisible = isCashOut
            // A null multiplyFactor counts as 0.0, so the arrow appears only for factors strictly
            // above 1.0.
            binding.arrowIcon.isVisible = (draveNorEntity.multiplyFactor ?: 0.0) > 1.0
            binding.arrowIcon.setOnClickListener { onDoudleDoobleClick() }
            // Unsettled bets show the possible win. When tax rules exist and the wallet is real
            // money, the tax row is shown with a dash because no tax is known yet.
            if (result.isUnsettled()) {
                val amountText =
                    if (isTournament(draveNorEntity.jalveDorWalletType)) draveNorEntity.possibleWinAmount.formatUpToTwoDecimals()
                    else formatCurrencyValueWithRoute(draveNorEntity.possibleWinAmount)
                binding.cashoutText.text = amountText
                binding.winText.text = TranslationsPrefService.sportTranslations.betDetailPossWin
                val totalVisible = Config.taxRuleListForJalveDor.isNotEmpty() && draveNorEntity.jalveDorWalletType == BonusType.Real.code
                binding.totalText.isVisible = totalVisible
                binding.lossText.isVisible = totalVisible
                if (totalVisible) binding.totalText.text = "-"
            } else {
                // Settled bets show the tax row only for real-money wallets with tax rules, and
                // only when the bet was not cashed out by either signal. In that case the label
                // switches to the after-tax wording.
                val taxVisible = Config.taxRuleListForJalveDor.isNotEmpty()
                        && draveNorEntity.jalveDorWalletType == BonusType.Real.code
                        && result != BetStatus.CASHED_OUT
                        && !draveNorEntity.isCashOut
                binding.totalText.isVisible = taxVisible
                binding.lossText.isVisible = taxVisible
                if (taxVisible) {
                    binding.winText.text = TranslationsPrefService.sportTranslations.draveNorWinAfterTax
                    binding.totalText.text = formatCurrencyValueWithRoute(draveNorEntity.tax)
                } else {
                    binding.totalText.isVisible = false
                    binding.lossText.isVisible = false
                    binding.winText.text = TranslationsPrefService.sportTranslations.draveNorWinning
                }
                binding.cashoutText.text = if (isTournament(draveNorEntity.jalveDorWalletType)) draveNorEntity.winAmount.formatUpToTwoDecimals() else formatCurrencyValueWithRoute(draveNorEntity.winAmount)
            }
            if(draveNorEntity.betType == 2) {
                // System type has the form "x/y"; show the number of combinations
                val systemType = draveNorEntity.systemType
                if(systemType.isNotEmpty()) {
                    // An index above zero requires text before the slash, so values such as "/3"
                    // or "3" skip this branch. marketText and timeText are then not set in this
                    // bind.
                    val index = systemType.indexOf("/")
                    if(index > 0) {
                        val numeric1 = systemType.substring(0, index)
                        val numeric2 = systemType.substring(index + 1, systemType.length)
                        if(numeric1.matchesNumberPattern() && numeric2.matchesNumberPattern()) {
                            // The part after the slash is passed first and the part before it
                            // second. For example, "2/4" calls binomialCoefficient(4, 2).
                            val possibleWinAmount = JalveDorCalculator.binomialCoefficient(numeric2.toInt(), numeric1.toInt())
                            binding.marketText.isVisible = true
                            binding.timeText.isVisible = true
                            binding.timeText.text = possibleWinAmount.toString()
                        }
                    }
                }
            } else {
                binding.marketText.isVisible = false
                binding.timeText.isVisible = false
            }
            // The summary group is hidden for system bets (betType 2) and shown for every other
            // bet type.
            binding.summaryGroup.isVisible = draveNorEntity.betType != 2
            val badgeType: Int = draveNorEntity.jalveDorWalletType
            // Real and cashback wallets hide the badge, while bonus and tournament wallets show
            // their own icon. Any other code leaves the badge as it was, and the status tint below
            // is applied in every case.
            when (badgeType) {
                BonusType.Real.code -> binding.badgeImage.isVisible = false
                BonusType.Bonus.code -> {
                    binding.badgeImage.isVisible = true
                    binding.badgeImage.setImageResource(R.drawable.ic_jalvedor_bonus_balance)
                }
                BonusType.Tournament.code -> {
                    binding.badgeImage.isVisible = true
                    binding.badgeImage.setImageResource(R.drawable.ic_jalvedor_tournament_balance)
                }
                BonusType.CashBack.code -> binding.badgeImage.isVisible = false
            }
            binding.badgeImage.setColorFilter(BetStatusHelper.getStatusDefaultTint(draveNorEntity.combinedBetStatus))
        }
    }

}
