/*
 * Binds the stake rows of one bet history entry into a RecyclerView. The adapter casts each
 * MineTiaInfo to MineTiaItem and passes its stake to a holder, which fills in text, icons,
 * visibility flags and a tooltip button. Each holder also gets the entry's zalraVelList when it is
 * created. At bind time BetStatusHelper turns that list into status indicators, and the row's
 * bindingAdapterPosition picks one of them. A stake with pellaDexStakes shows a nested
 * PellaDexStakesAdapter instead of the plain stake name.
 */
package app.minetia.adapter

import android.graphics.Paint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.SelectionResult
import bet.status.BetStatusHelper
import app.betting.model.BetType2
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.utils.buildStakeSpannedText
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import app.databinding.MineTiaBinding
import app.zalravel.MineTiaInfo
import app.theme.ThemeWrapper
import ui.tooltip.OnboardingTooltip
import ui.tooltip.OnboardingTooltipContent
import app.util4.fillPlaceholders
import app.util4.intOrZero
import app.betting.stake.tintIconColor
import app.binding.views.setImageTint
import dravenor.color

/**
 * Shows each stake of one bet history entry. The entry's zalraVelList is given to every holder
 * at creation and matched to rows by position.
 */
class MineTiaAdapter3(draveNorEntry: DraveNorEntity?) :
    ListAdapter<MineTiaInfo, MineTiaAdapter3.MineTiaViewHolder>(MineTiaItemDiffCallback) {

    /**
     * This is read only when a holder is created, so every holder made by this adapter shares the
     * zalraVelList of the entry given at construction.
     */
    private var draveNorEntry: DraveNorEntity? = draveNorEntry

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineTiaViewHolder {
        return MineTiaViewHolder(
            MineTiaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), draveNorEntry?.zalraVelList
        )
    }

    override fun onBindViewHolder(holder: MineTiaViewHolder, position: Int) {
        val mineTiaItem = getItem(position)
        // Every submitted item must be a MineTiaItem; any other subtype throws
        // ClassCastException.
        holder.bind(mineTiaItem as MineTiaInfo.MineTiaItem)
        // Flushes the binding right away so the data-bound views hold this row's values before the
        // row is laid out.
        holder.binding.executePendingBindings()
    }

    /**
     * Holds one row's binding and the status list for the whole entry; that list is indexed by the
     * holder's adapter position, not by anything in the stake.
     */
    class MineTiaViewHolder(
        val binding: MineTiaBinding,
        private val entries: List<SelectionResult>?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mineTiaItem: MineTiaInfo.MineTiaItem) {
            val item = mineTiaItem.stake

            // The icon is shown for every card type except NONE and is tinted with that type's
            // maxLegs value.
            binding.boostedIcon.isVisible = item.cardType != BetType2.NONE
            binding.boostedIcon.setImageTint(item.cardType.maxLegs)

            // This must be set before the old-factor block, which reads the stake back through
            // binding.model.
            binding.model = item

            val oldFactor = binding.tvOldFactor
            with(oldFactor) {
                // Example: oldFactor 1.85 with factor 2.10 shows a struck-through 1.85, while
                // oldFactor 0.0, or an oldFactor equal to the factor, hides it.
                isVisible = binding.model?.oldFactor != 0.0 && binding.model?.oldFactor != binding.model?.factor
                text = binding.model?.oldFactor?.formatBalance()
                // ORing in the flag keeps the other paint flags, and it has no further effect when
                // a recycled view already has it.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // This bounds the position check below: with three entries, only positions 0 to 2 get
            // status views.
            val listSize = entries?.size.intOrZero()
            val stakeName = buildStakeSpannedText(
                periodName = item.periodName,
                stakeTypeName = item.stakeTypeName,
                stake = item.argument,
                stakeName = item.stakeName,
                betTypeId = item.stakeTypeId
            )

            binding.betLiveContainer.isVisible = item.isLive
            binding.tvTournamentName.text = item.tournamentName
            // This factor is replaced further down by the first bet-builder stake's factor when
            // the stake has pellaDexStakes.
            binding.tvFactor.text = item.factor.formatBalance()

            binding.tvEvents.text = item.events
            binding.tvStakeName.text = stakeName

            binding.ivSportIcon.setImageResource(SportIcons.resolveSportIcon(item.sportId, BuildConfigApp.isProjectX))

            // When the isShowIcons setting is off, the sport icon is tinted with the accent color.
            if (!AppConfigHolder.getInstance().settings.isShowIcons) {
                binding.ivSportIcon.tintIconColor(ThemeWrapper.sportColors.accentColor)
            }

            binding.tvStakeScores.text = item.buildHighlightedScore()
            // The score text is built a second time here only to decide visibility; an empty
            // result hides the score line.
            binding.tvStakeScores.isVisible = item.buildHighlightedScore().isNotEmpty()

            // A bet builder shows its stakes in a nested list instead of the single stake name.
            val pellaDexStakes = item.pellaDexStakes
            binding.pellaDexLayout.root.isVisible = !pellaDexStakes.isNullOrEmpty()
            binding.tvStakeName.isVisible = pellaDexStakes.isNullOrEmpty()

            binding.pellaDexLayout.ivPellaDexIcon.setImageTint(ThemeWrapper.sportColors.accentColor)
            // For a bet builder, a new inner adapter is created on each bind, and the factor shown
            // is replaced by the first stake's pellaDexFactor.
            if (!pellaDexStakes.isNullOrEmpty()) {
                val pellaDexStakesAdapter = PellaDexStakesAdapter()
                binding.pellaDexLayout.rvPellaDexStakes.adapter = pellaDexStakesAdapter
                pellaDexStakesAdapter.submitList(pellaDexStakes)
                // The title is the translation template with its placeholders filled by the stake
                // count, for example 3 for a three-stake builder.
                binding.pellaDexLayout.tvPellaDexTitle.text =
                    TranslationsPrefService.sportTranslations.jalvedorPellaDex.fillPlaceholders(
                        pellaDexStakes.size
                    )
                binding.tvFactor.text =
                    pellaDexStakes.firstOrNull()?.pellaDexFactor?.formatBalance()
            }

            binding.tvEvents.setOnClickListener {
            }

            // Tapping info opens a tooltip anchored to the button, titled with the match-info
            // translation and showing the stake's display text.
            binding.infoBtn.setOnClickListener {
                OnboardingTooltip(
                    (binding.infoBtn.context), null, 4, OnboardingTooltipContent(
                        title = TranslationsPrefService.sportTranslations.draveNorMatchInfo,
                        message = item.buildDisplayText(),
                    )
                ).showTooltip(binding.infoBtn, 3, false)
            }

            // Each badge follows one flag of the stake; the go-ahead completion icon shows only
            // when the stake's status is Won.
            binding.goAhead.isVisible = item.hasGoalAhead
            binding.telvaVia.isVisible = item.participatedInTelvaVia
            binding.iconTelvaViaComplete.isVisible = item.hasTelvaVia
            binding.iconGoAheadComplete.isVisible = item.status == SelectionResult.Won

            // mapToResultStatuses runs on the whole entry list, and the result is indexed by this
            // row's position, so rows and entries must be in the same order.
            if (!entries.isNullOrEmpty() && bindingAdapterPosition < listSize) {
                val statusIndicator = BetStatusHelper.mapToResultStatuses(
                    statusList = entries
                )[bindingAdapterPosition]
                // The date and time show only for stakes that are not live.
                binding.tvDateAndTime.isVisible = !item.isLive
                binding.tvDateAndTime.text = DateTimeUtils.formatIsoToLocalSpaced(item.eventDate)
                // The stake's own status gives one or two status items, and that count picks the
                // oval layout below.
                val items = BetStatusHelper.buildStatusItems(item.status, binding.root.context)
                val resultState: String
                // A single status fills the whole oval; two statuses split it into halves.
                if (items.size == 1) {
                    binding.ivZalraVelFullOval.isVisible = true
                    binding.groupHalfOvals.isVisible = false
                    binding.ivZalraVelFullOval.setColorFilter(items.first().color, PorterDuff.Mode.SRC_IN)
                    // Only in this branch does the side indicator take its color from the
                    // entry-level status; with two statuses it uses the main theme color.
                    binding.statusIndicator.setBackgroundColor(statusIndicator.color)
                    resultState = items.first().stakeName
                } else {
                    binding.ivZalraVelFullOval.isVisible = false
                    binding.groupHalfOvals.isVisible = true
                    // The result text is the first status's name in both branches.
                    resultState = items.first().stakeName

                    binding.statusIndicator.setBackgroundColor(
                        ThemeWrapper.sportColors.main
                    )

                    binding.ivZalraVelFirstHalfOval.setColorFilter(
                        items.first().color,
                        PorterDuff.Mode.SRC_IN
                    )

                    // This branch needs at least two status items, because the second one colors
                    // the second half.
                    binding.ivZalraVelSecondHalfOval.setColorFilter(
                        items[1].color,
                        PorterDuff.Mode.SRC_IN
                    )
                }
                binding.tvZalraVel.text = resultState
            }
        }
    }
}
