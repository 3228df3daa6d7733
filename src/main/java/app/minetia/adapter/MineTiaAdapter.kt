/*
 * Displays one DraveNorEntity bet as a RecyclerView list whose row kinds come from MineTiaInfo
 * items. getItemViewType maps BetHeader to the header layout, MineTiaItem to a stake detail row
 * and any other item to the summary layout. onCreateViewHolder and onBindViewHolder both switch on
 * that code. updateDraveNor swaps the entity and redraws every row, while setMineTia replaces the
 * item list. The header's cancel icon passes the entity to cancelAutoBetListener, and a detail
 * row's event text passes an event id to onMatchClick.
 */
package app.minetia.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.ApprovalStatus
import betstatus.getBetTypeColor
import betstatus.getBetTypeTitle
import com.selvetia.app.application.minetia.entity.MineTiaInfo
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.BetSpanFormatter
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.formatBalance
import com.selvetia.app.utils.formatCurrency
import com.selvetia.app.utils.formatIsoToLocalSpaced
import com.selvetia.data.prefs.TranslationsPrefService
import app.common.CurrencySymbols
import app.databinding.AutoBetDetailBottomBinding
import app.databinding.AutoBetDetailHeaderBinding
import app.databinding.ItemAutobetDetailBinding
import dateformat.formatDateTime
import app.theme.ThemeWrapper
import app.theme.withOpacityPercent

/**
 * Shows one bet as a list: a header row, one row per stake and a summary row. The header and
 * summary rows read draveNorEntity, not the items list.
 */
class MineTiaAdapter(
    private var draveNorEntity: DraveNorEntity,
    private val cancelAutoBetListener: (DraveNorEntity) -> Unit,
    private val onMatchClick: (matchId: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type codes are returned by getItemViewType and switched on in both
     * onCreateViewHolder and onBindViewHolder, so the values must stay distinct.
     */
    companion object {
        const val ITEM_HEADER = 1
        const val ITEM_DETAILS = 2
        const val ITEM_SUMMARY = 3
    }

    /**
     * The adapter owns this list, and setMineTia copies the caller's elements into it.
     */
    private val items = ArrayList<MineTiaInfo>()

    /**
     * DiffUtil over items cannot see a change that lives only in the entity, so every row is
     * rebound. Detail rows keep the autoBetStatus captured when their holder was created, not this
     * field's new value.
     */
    fun updateDraveNor(draveNorEntity: DraveNorEntity) {
        this.draveNorEntity = draveNorEntity
        notifyDataSetChanged()
    }

    /**
     * The diff is computed against the list still held in items, so it has to run before items is
     * cleared and refilled.
     */
    fun setMineTia(mineTiaInfo: List<MineTiaInfo>) {
        val result = DiffUtil.calculateDiff(MineTiaListDiffCallback(items, mineTiaInfo))
        result.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(mineTiaInfo)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any MineTiaInfo that is neither BetHeader nor MineTiaItem maps to the summary layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is MineTiaInfo.BetHeader -> ITEM_HEADER
            is MineTiaInfo.MineTiaItem -> ITEM_DETAILS
            else -> ITEM_SUMMARY
        }
    }

    /**
     * The casts depend on onCreateViewHolder having built the holder class that matches the same
     * type code for this position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            ITEM_HEADER -> {
                (viewHolder as BetHeaderViewHolder).bindHeader(draveNorEntity)
            }

            ITEM_DETAILS -> {
                val item = items[position] as MineTiaInfo.MineTiaItem
                (viewHolder as DetailsItemViewHolder).bindItem(item)
            }

            ITEM_SUMMARY -> {
                (viewHolder as SummaryViewHolder).bindSummary(draveNorEntity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_HEADER -> {
                BetHeaderViewHolder(
                    AutoBetDetailHeaderBinding.inflate(inflater, parent, false),
                    cancelAutoBetListener
                )

            }

            // The entity's autoBetStatus is read once here and stays fixed for the life of this
            // holder.
            ITEM_DETAILS -> {
                DetailsItemViewHolder(
                    ItemAutobetDetailBinding.inflate(inflater, parent, false),
                    this.draveNorEntity.autoBetStatus,
                    onMatchClick
                )
            }

            else -> {
                SummaryViewHolder(AutoBetDetailBottomBinding.inflate(inflater, parent, false))

            }

        }
    }

    class DetailsItemViewHolder(
        private val binding: ItemAutobetDetailBinding,
        private val autoBetBetStatus: ApprovalStatus,
        private val onMatchClick: (matchId: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * autoBetDetail feeds the layout's data-binding expressions, and the remaining views are
         * set by hand from the same stakesDetail.
         */
        fun bindItem(mineTiaItem: MineTiaInfo.MineTiaItem) {
            binding.autoBetDetail = mineTiaItem.stakesDetail
            val stakeProvider = mineTiaItem.stakesDetail

            val cashBetStakeBuilder = BetSpanFormatter.buildStakeSpannedText(
                stakeProvider.periodName,
                stakeProvider.stakeTypeName,
                stakeProvider.stakeName,
                stakeProvider.argument,
                stakeProvider.stakeTypeId
            )

            binding.cvLive.isVisible = stakeProvider.isLive
            binding.text3.text = stakeProvider.tournamentName
            binding.text6.text = stakeProvider.events

            binding.tvStakeName.text = cashBetStakeBuilder
            binding.text2.text = stakeProvider.factor.formatBalance()
            binding.iconView.setImageResource(
                SportIcons.resolveSportIcon(stakeProvider.sportId)
            )

            // The stake name hides whenever pellaDex stakes are present, and shows for a null or
            // empty list.
            binding.tvStakeName.isVisible = stakeProvider.pellaDexStakes.isNullOrEmpty()

            binding.tvStakeScores.text = stakeProvider.buildHighlightedScore()

            // The score text is filled but the view is always hidden in this row.
            binding.tvStakeScores.isVisible = false

            binding.text6.setOnClickListener {
                // Open the parent event when there is one, otherwise the event itself
                val matchId =
                    if (stakeProvider.parentEventId == 0) stakeProvider.eventId else stakeProvider.parentEventId
                // onMatchClick fires only if SocketDataManager returns a match for the id, so a
                // tap on an unknown match does nothing. With parentEventId 0 and eventId 512, the
                // lookup and callback use 512.
                SocketDataManager.getInstance().getMatchById(matchId)
                    ?.let { this@DetailsItemViewHolder.onMatchClick(matchId) }
            }


            // The date shows only when the captured status is PENDING and the event is not live,
            // so an APPROVED bet or a live event hides it.
            binding.tvDateAndTime.isVisible =
                !(autoBetBetStatus != ApprovalStatus.PENDING || stakeProvider.isLive)
            binding.tvDateAndTime.text = formatIsoToLocalSpaced(stakeProvider.eventDate)
        }
    }


    class BetHeaderViewHolder(
        private val binding: AutoBetDetailHeaderBinding,
        private val cancelAutoBetListener: (DraveNorEntity) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(draveNorEntity: DraveNorEntity) {
            // The id line is the translated word, a space and the order number, giving "<word>
            // 1042" for order 1042.
            val word: String = TranslationsPrefService.sportTranslations.betID
            val betIdFormatted = "$word ${draveNorEntity.orderNumber}"
            // This one status colour is reused for the card stroke, the status label and, at 10
            // percent opacity, the card background.
            val cancelIcon = draveNorEntity.autoBetStatus.getBetTypeColor()
            with(binding) {
                detailOne.text = betIdFormatted
                value.text = BetSpanFormatter.buildBetTypeText(
                    draveNorEntity.orderType,
                    draveNorEntity.stakesCount,
                    draveNorEntity.betType
                )

                label.text = draveNorEntity.autoBetStatus.getBetTypeTitle()
                extra.text = draveNorEntity.dateAndTime.formatDateTime()
                // The cancel icon is offered only while the bet is PENDING.
                ivCancel.isVisible = draveNorEntity.autoBetStatus == ApprovalStatus.PENDING
                // APPROVED and PENDING use the same three text colours, and CANCELED switches all
                // three to textTint. Only these three statuses set text colours here.
                when (draveNorEntity.autoBetStatus) {
                    ApprovalStatus.APPROVED -> {
                        value.setTextColor(
                            ColorStateList.valueOf(ThemeWrapper.sportColors.secondaryTextColor)
                        )
                        extra.setTextColor(ColorStateList.valueOf(ThemeWrapper.sportColors.primaryTextColor))
                        detailOne.setTextColor(ColorStateList.valueOf(ThemeWrapper.sportColors.primaryTextColor))
                    }

                    ApprovalStatus.PENDING -> {
                        value.setTextColor(
                            ColorStateList.valueOf(ThemeWrapper.sportColors.secondaryTextColor)
                        )
                        extra.setTextColor(ColorStateList.valueOf(ThemeWrapper.sportColors.primaryTextColor))
                        detailOne.setTextColor(ColorStateList.valueOf(ThemeWrapper.sportColors.primaryTextColor))
                    }

                    ApprovalStatus.CANCELED -> {
                        value.setTextColor(
                            ColorStateList.valueOf(ThemeWrapper.sportColors.textTint)
                        )
                        extra.setTextColor(
                            ColorStateList.valueOf(
                                ThemeWrapper.sportColors.textTint
                            )
                        )
                        detailOne.setTextColor(
                            ColorStateList.valueOf(
                                ThemeWrapper.sportColors.textTint
                            )
                        )
                    }
                }

                card.setStrokeColor(cancelIcon)
                label.setTextColor(cancelIcon)
                card.setCardBackgroundColor(cancelIcon.withOpacityPercent(percent = 10))
                ivCancel.setOnClickListener {
                    // The listener gets the entity passed to this bind, so after updateDraveNor
                    // and a rebind it receives the new one.
                    cancelAutoBetListener(draveNorEntity)
                }

            }
        }
    }

    class SummaryViewHolder(private val binding: AutoBetDetailBottomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The amount is the formatted betAmount, a space, then the currency code looked up from
         * the session user's currencyShortName, which may be null when no user data is held.
         */
        fun bindSummary(draveNorEntity: DraveNorEntity) {
            val userCurrencyCode = CurrencySymbols.currencyCodeFor(
                AppSessionState.userData?.currencyShortName
            )
            val amount =
                "${draveNorEntity.betAmount.formatCurrency()} $userCurrencyCode"
            binding.firstValueText.text = amount
            when (draveNorEntity.autoBetStatus) {
                // Only APPROVED recolours firstValueText. Its third value is the acceptedFactor,
                // shown in the positive colour.
                ApprovalStatus.APPROVED -> {
                    with(binding) {
                        firstValueText.setTextColor(
                            ColorStateList.valueOf(ThemeWrapper.sportColors.primaryTextColor)
                        )
                        thirdValueText.setTextColor(
                            ColorStateList.valueOf(
                                ThemeWrapper.sportColors.positive
                            )
                        )
                        thirdValueText.setText(
                            draveNorEntity.acceptedFactor?.formatBalance()
                        )
                    }

                }

                // PENDING shows the factor range as the formatted minFactor, " - ", then the
                // formatted maxFactor, in the pending colour.
                ApprovalStatus.PENDING -> {
                    binding.thirdValueText.setTextColor(
                        ColorStateList.valueOf(
                            ThemeWrapper.sportColors.pending
                        )
                    )
                    val range = "${draveNorEntity.minFactor.formatBalance()} - ${draveNorEntity.maxFactor.formatBalance()}"
                    binding.thirdValueText.setText(
                        range
                    )

                }

                // CANCELED shows the same min-max range as PENDING, in the primary text colour.
                ApprovalStatus.CANCELED -> {
                    binding.thirdValueText.setTextColor(
                        ColorStateList.valueOf(
                            ThemeWrapper.sportColors.primaryTextColor
                        )
                    )
                    val range = "${draveNorEntity.minFactor.formatBalance()} - ${draveNorEntity.maxFactor.formatBalance()}"
                    binding.thirdValueText.setText(
                        range
                    )
                }
            }


        }
    }

}
