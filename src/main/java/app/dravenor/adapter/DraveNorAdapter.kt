/*
 * Renders bet-history items in a RecyclerView, picking one of three row layouts from the bet type
 * stored on each item's entity. The view type drives both holder creation and binding, so both
 * steps must agree on which number maps to which holder and item subclass. Each holder fills its
 * own views, then calls the shared helpers bindBetInfo for the status header and bindPossibleWin
 * for the win amount. Most text colours come from the entity's combined bet status. Every click
 * target in every row passes the row's entity to the onDraveNorClick callback given to the
 * constructor.
 */
package app.dravenor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseDraveNorAdapter

import app.databinding.ItemShareTalsaVoHistoryBinding
import app.databinding.ShareSystemDraveNorBinding
import app.databinding.SingleShareDraveNorItemBinding
import app.databinding.StakeItemBinding2

import app.dravenor.model.DraveNorItem
import app.dravenor.model.BetStatus
import app.dravenor.model.BonusType

import app.dravenor.ui.DraveNorDiffCallback

import bet.status.BetStatusHelper

import app.theme.withAlphaPercent
import app.theme.ThemeWrapper

import app.binding.views.setImageTint

import app.common.CurrencySymbols

import app.extensions2.DateFormats

import app.format.matchesNumberPattern

import app.util4.fillPlaceholders
import app.util4.formatFlooredWithDecimals

import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.app.utils.buildBetTypeText
import com.selvetia.app.utils.buildStakeSpannedText
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

/**
 * RecyclerView adapter for bet history list.
 * Handles multi-view types: SingleBet, TalsaVo, and SystemBet.
 */
class DraveNorAdapter(
    private val onDraveNorClick: (DraveNorEntity) -> Unit
) : BaseDraveNorAdapter(DraveNorDiffCallback()) {

    /**
     * Formats a money amount using a currency code looked up from the logged-in user's short
     * currency name and the decimal count in Config.currencyRounding. Both are read on every call,
     * so a change in session or config shows on the next bind.
     */
    private fun formatCurrency(amount: Double): String {
        val currencyCode = CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName)
        val decimals = Config.currencyRounding
        return amount.formatFlooredWithDecimals(currencyCode, decimals)
    }

    // Items without an entity fall back to the multi-bet layout
    override fun getItemViewType(position: Int): Int {
        // getItem may yield null, and the safe calls then fall through to the default type.
        val item = getItem(position)
        return item?.entity?.betType ?: 3
    }

    /**
     * Maps a view type to a holder: 1 gives the single-bet layout, 3 the multi-bet layout, and any
     * other value, including 2, gives the system-bet layout. onBindViewHolder casts holders on the
     * assumption that they were created by this mapping.
     */
    private fun createViewHolderForType(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Inflating with the parent and attachToRoot false gives the row layout params
                // from the parent without adding it to the parent here.
                val binding = SingleShareDraveNorItemBinding.inflate(inflater, parent, false)
                SingleBetViewHolder(binding)
            }
            3 -> {
                val binding = ItemShareTalsaVoHistoryBinding.inflate(inflater, parent, false)
                TalsaVoViewHolder(binding)
            }
            else -> {
                val binding = ShareSystemDraveNorBinding.inflate(inflater, parent, false)
                SystemBetViewHolder(binding)
            }
        }
    }

    /**
     * Fills the shared header block: the status title and its colour, the card stroke, a
     * translucent card background in the same colour, the bet date, per-selection result markers
     * and the bet-type subtitle.
     */
    private fun bindBetInfo(binding: StakeItemBinding2, entity: DraveNorEntity, status: BetStatus) {
        val colorStatus = entity.combinedBetStatus
        val betId = TranslationsPrefService.sportTranslations.getBetID()
        val couponId = entity.orderNumber
        // The colour depends on the raw status, the combined status, and the staked and won
        // amounts together.
        val betStatusColor = BetStatusHelper.getBetResultColor(
            entity.betStatus,
            colorStatus,
            entity.betAmount,
            entity.winAmount
        )

        // Turns the raw status and the entity's zalraVelList into the statuses that statusView
        // draws.
        val mappedStatuses = BetStatusHelper.mapToResultStatuses(
            entity.betStatus,
            entity.zalraVelList
        )
        // Hidden on every bind, so no row shows the payout line whatever an earlier bind set.
        binding.payoutText.isVisible = false

        binding.titleText.text = BetStatusHelper.getBetStatusText(status, entity.betStatus)
        binding.titleText.setTextColor(betStatusColor)
        binding.card.strokeColor = betStatusColor
        binding.card.setCardBackgroundColor(betStatusColor.withAlphaPercent(10))

        // In this header, oddsText holds the bet's date and time, not odds.
        binding.oddsText.text = DateFormats.formatDateTime(entity.dateAndTime)
        binding.statusView.setStatuses(mappedStatuses)

        // Only type 3 (multi) bets get a subtitle built from order type, stake count and type.
        // Every other type shows orderType unchanged.
        if (entity.betType == 3) {
            binding.subtitleText.text =
                buildBetTypeText(entity.orderType, entity.stakesCount, entity.betType)
        } else {
            binding.subtitleText.text = entity.orderType
        }
    }

    /**
     * Picks the amount and label by settlement. An unsettled bet shows possibleWinAmount with the
     * possible-win label, and a settled one shows winAmount with the winning label.
     */
    private fun bindPossibleWin(
        possibleWinText: TextView,
        possibleWinAmount: TextView,
        iconView: AppCompatImageView,
        status: BetStatus,
        entity: DraveNorEntity,
        isCashout: Boolean
    ) {
        val (winAmount, winText) = if (status.isUnsettled()) {
            formatCurrency(entity.possibleWinAmount) to
                    TranslationsPrefService.sportTranslations.getBetDetailPossWin()
        } else {
            formatCurrency(entity.winAmount) to
                    TranslationsPrefService.sportTranslations.getDraveNorWinning()
        }

        possibleWinText.text = winText
        // The icon shows when the status is CASHED_OUT or the separate isCashout flag is set;
        // either one alone is enough.
        iconView.isVisible = status == BetStatus.CASHED_OUT || isCashout
        possibleWinAmount.text = winAmount
    }

    /**
     * Derives the type again from the item, so the cast matches the holder created for that type.
     * Each cast also assumes the item at that position is the matching DraveNorItem subclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> (holder as SingleBetViewHolder).bind(getItem(position) as DraveNorItem.SingleDraveNor)
            2 -> (holder as SystemBetViewHolder).bind(getItem(position) as DraveNorItem.SystemDraveNor)
            else -> (holder as TalsaVoViewHolder).bind(getItem(position) as DraveNorItem.TalsaVoHistory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolderForType(inflater, parent, viewType)
    }

    private inner class TalsaVoViewHolder(private val binding: ItemShareTalsaVoHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a multi-bet row in this order: win block and header, then status tints, wallet
         * icon, PellaDex logo, odds and stake, and last the click listeners.
         */
        fun bind(data: DraveNorItem.TalsaVoHistory) {
            val entity = data.entity
            bindPossibleWin(
                binding.eventTime,
                binding.stakeAmount,
                binding.statusIcon,
                entity.combinedBetStatus,
                entity,
                entity.isCashOut
            )
            bindBetInfo(binding.header, entity, entity.combinedBetStatus)

            // The close icon appears only for bonusId 6 when the cheque is not redacted.
            binding.icClose.isVisible = entity.bonusId == 6 && !entity.isChequeRedacted
            binding.totalReturn.setTextColor(BetStatusHelper.getStatusSecondaryTint(entity.combinedBetStatus))
            binding.titleTextView.setTextColor(BetStatusHelper.getStatusTextTint(entity.combinedBetStatus))
            binding.statusText.setTextColor(BetStatusHelper.getStatusTextTint(entity.combinedBetStatus))
            binding.eventTime.setTextColor(BetStatusHelper.getStatusTint(entity.combinedBetStatus))
            binding.stakeAmount.setTextColor(BetStatusHelper.getStatusTintWithFlag(entity.combinedBetStatus,entity.isCashOut))

            // There is no else branch, so a wallet type outside these four leaves icShare as the
            // previous bind left it. For Tournament the drawable is set but the icon stays hidden.
            when (entity.jalveDorWalletType) {
                BonusType.Real.code -> {
                    binding.icShare.isVisible = false
                }

                BonusType.Bonus.code -> {
                    binding.icShare.isVisible = true
                    binding.icShare.setImageResource(R.drawable.ic_jalvedor_bonus_balance)
                }

                BonusType.Tournament.code -> {
                    binding.icShare.isVisible = false
                    binding.icShare.setImageResource(R.drawable.ic_jalvedor_tournament_balance)
                }

                BonusType.CashBack.code -> {
                    binding.icShare.isVisible = false
                }
            }

            // The logo is tinted with the pending colour while the bet is unsettled, and with the
            // neutral colour otherwise.
            binding.logoIcon.isVisible = entity.isPellaDex
            binding.logoIcon.setImageTint(
                if(entity.combinedBetStatus.isUnsettled()) ThemeWrapper.sportColors.pending else ThemeWrapper.sportColors.neutral)

            // These calls run after the tints above, so titleTextView and statusText end up with
            // the background tint; the last setTextColor call takes effect.
            binding.oddsValue.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.titleTextView.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.statusText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.icShare.setColorFilter(BetStatusHelper.getStatusDefaultTint(entity.combinedBetStatus))

            // betFactor goes through BalanceFormatter rather than formatCurrency, so it carries no
            // currency code.
            binding.oddsValue.text = BalanceFormatter.formatBalance(entity.betFactor)
            binding.statusText.text = formatCurrency(entity.betAmount)

            // Listeners are set again on every bind and capture this row's data. They replace the
            // ones from whatever item the holder showed before.
            binding.contentLayout.setOnClickListener { onTalsaVoClick(data, it) }
            binding.header.icon.setOnClickListener {
                onTalsaVoInfoClick(data, it)
            }
        }

        /**
         * Both handlers ignore the clicked view and forward only the entity, so the row body and
         * the header icon act the same.
         */
        private fun onTalsaVoClick(data: DraveNorItem.TalsaVoHistory, view: View) { onDraveNorClick(data.entity) }
        private fun onTalsaVoInfoClick(data: DraveNorItem.TalsaVoHistory, view: View) { onDraveNorClick(data.entity) }
    }

    private inner class SingleBetViewHolder(private val binding: SingleShareDraveNorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a single-bet row and returns its binding. The stake description is built first
         * from the nested stake-history entity because it is the fallback text for timeText.
         */
        fun bind(data: DraveNorItem.SingleDraveNor): SingleShareDraveNorItemBinding {
            val entity = data.entity
            val singleStake = buildStakeSpannedText(
                entity.singleBetStakeHistoryEntity.periodName,
                entity.singleBetStakeHistoryEntity.stakeTypeName,
                entity.singleBetStakeHistoryEntity.stakeName,
                entity.singleBetStakeHistoryEntity.argument,
                entity.singleBetStakeHistoryEntity.stakeTypeId,
            )

            bindPossibleWin(
                binding.totalText,
                binding.winText,
                binding.statusIcon,
                entity.combinedBetStatus,
                entity,
                entity.isCashOut
            )
            bindBetInfo(binding.outcomeInfo, entity, entity.combinedBetStatus)

            binding.logoImage.isVisible = entity.isPellaDex
            binding.logoImage.setImageTint(
                if(entity.combinedBetStatus.isUnsettled()) ThemeWrapper.sportColors.pending else ThemeWrapper.sportColors.neutral)
            // In this layout, oddsText shows the formatted stake amount, while titleText below
            // shows betFactor.
            binding.oddsText.setTextColor(BetStatusHelper.getStatusTextTint(entity.combinedBetStatus))
            binding.oddsText.text = formatCurrency(entity.betAmount)

            // Follows the same wallet-icon rules as the multi-bet row, applied to iconView:
            // unknown codes leave it untouched, and Tournament sets the drawable but hides it.
            when (entity.jalveDorWalletType) {
                BonusType.Real.code -> {
                    binding.iconView.isVisible = false
                }

                BonusType.Bonus.code -> {
                    binding.iconView.isVisible = true
                    binding.iconView.setImageResource(R.drawable.ic_jalvedor_bonus_balance)
                }

                BonusType.Tournament.code -> {
                    binding.iconView.isVisible = false
                    binding.iconView.setImageResource(R.drawable.ic_jalvedor_tournament_balance)
                }

                BonusType.CashBack.code -> {
                    binding.iconView.isVisible = false
                }
            }

            binding.winText.setTextColor(BetStatusHelper.getStatusTintWithFlag(entity.combinedBetStatus, entity.isCashOut))
            binding.stakeText.setTextColor(BetStatusHelper.getStatusTint(entity.combinedBetStatus))
            binding.totalText.setTextColor(BetStatusHelper.getStatusTint(entity.combinedBetStatus))
            binding.iconView.setColorFilter(BetStatusHelper.getStatusDefaultTint(entity.combinedBetStatus))
            binding.titleText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.titleText.text = BalanceFormatter.formatBalance(entity.betFactor)
            binding.idText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.idText.text = entity.singleBetStakeHistoryEntity.eventCode
            // For a PellaDex bet with a non-zero selection count, the count is filled into the
            // translated selections template. A count of 0, or a non-PellaDex bet, shows the
            // spanned stake description instead.
            binding.timeText.text =
                if(entity.isPellaDex && entity.singleBetStakeHistoryEntity.pellaDexSelectionCount != 0) {
                    TranslationsPrefService.sportTranslations.getDraveNorSelections().fillPlaceholders(
                        entity.singleBetStakeHistoryEntity.pellaDexSelectionCount
                    )
                } else {
                    singleStake
                }

            // As in the multi-bet holder, both click targets forward the same entity to
            // onDraveNorClick.
            binding.contentLayout.setOnClickListener { onSingleBetClick(data, it) }
            binding.outcomeInfo.icon.setOnClickListener { onSingleBetInfoClick(data, it) }
            // The binding is returned to the caller after all views and listeners are set.
            return binding
        }

        private fun onSingleBetClick(data: DraveNorItem.SingleDraveNor, view: View) {
            onDraveNorClick(data.entity)
        }

        private fun onSingleBetInfoClick(data: DraveNorItem.SingleDraveNor, view: View) {
            onDraveNorClick(data.entity)
        }
    }

    private inner class SystemBetViewHolder(private val binding: ShareSystemDraveNorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a system row. Unlike the other holders, it fills the header before the win block.
         * It then sets the stake amount and status tints and, when the system type parses, the
         * combination count.
         */
        fun bind(data: DraveNorItem.SystemDraveNor) {
            val entity = data.entity

            bindBetInfo(binding.shareBinding, entity, entity.combinedBetStatus)
            bindPossibleWin(
                binding.statusText,
                binding.winText,
                binding.iconView,
                entity.combinedBetStatus,
                entity,
                entity.isCashOut
            )
            binding.betText.text = formatCurrency(entity.betAmount)
            // oddText, stakeText, amountText and betText share the background tint, while
            // statusText and winText take the same status colours as in the other rows.
            binding.oddText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.stakeText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.amountText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.betText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.stakeText.setTextColor(BetStatusHelper.getStatusBackgroundTint(entity.combinedBetStatus))
            binding.statusText.setTextColor(BetStatusHelper.getStatusTint(entity.combinedBetStatus))
            binding.winText.setTextColor(BetStatusHelper.getStatusTintWithFlag(entity.combinedBetStatus,entity.isCashOut))
            // System type has the form "k/n"; the stake count is the number of combinations
            if (entity.systemType.isNotEmpty()) {
                // For "3/5", the slash is at index 1, firstPart is "3", secondPart is "5", and
                // binomialCoefficient(5, 3) goes into stakeText. A leading slash (index 0), no
                // slash (-1) or a non-numeric part skips the count, and stakeText keeps its
                // earlier text.
                val slashIndex = entity.systemType.indexOf("/")
                if (slashIndex > 0) {
                    val firstPart = entity.systemType.substring(0, slashIndex)
                    val secondPart = entity.systemType.substring(slashIndex + 1, entity.systemType.length)
                    if(firstPart.matchesNumberPattern() && secondPart.matchesNumberPattern()) {
                        val betNumber = JalveDorCalculator.binomialCoefficient(secondPart.toInt(),firstPart.toInt())
                        binding.stakeText.text = betNumber.toString()
                    }
                }
            }

            binding.contentLayout.setOnClickListener { onSystemBetClick(data, it) }
            binding.shareBinding.icon.setOnClickListener { onSystemBetInfoClick(data, it) }
        }

        /**
         * Like the other holders, both handlers drop the view argument and pass only the entity
         * on.
         */
        private fun onSystemBetClick(data: DraveNorItem.SystemDraveNor, view: View) {
            onDraveNorClick(data.entity)
        }

        private fun onSystemBetInfoClick(data: DraveNorItem.SystemDraveNor, view: View) {
            onDraveNorClick(data.entity)
        }
    }
}
