/*
 * Renders a list of BetStakeEntity rows in a RecyclerView, one MineTiaBinding per row. ListAdapter
 * compares submitted lists with BetStakeDiffCallback. onCreateViewHolder inflates a binding, and
 * onBindViewHolder takes the item at the position, hands it to the holder's bind and then flushes
 * pending data-binding work. bind sets each optional view's visibility in both directions on every
 * call, so a recycled row does not keep the show/hide state of its previous stake. Rows with
 * pellaDex stakes hide the plain stake name and show a nested list built with a fresh
 * PellaDexStakesAdapter.
 */
package app.minetia.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dravenor.model.SelectionResult
import app.betting.model.BetType2
import app.binding.views.setImageTint
import com.selvetia.app.utils.buildStakeSpannedText
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.formatBalance
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import config.AppConfigHolder
import app.databinding.MineTiaBinding
import app.betting.stake.tintIconColor
import app.bet.model.BetStakeEntity
import app.util4.fillPlaceholders
import app.theme.ThemeWrapper
import ui.tooltip.OnboardingTooltip
import ui.tooltip.OnboardingTooltipContent

class BetStakeAdapter : ListAdapter<BetStakeEntity, BetStakeAdapter.BetStakeViewHolder>(BetStakeDiffCallback) {

    /**
     * The binding is public so bindStake can call executePendingBindings on it after bind.
     */
    class BetStakeViewHolder(val binding: MineTiaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(stake: BetStakeEntity) {
            val cardType = stake.cardType

            // The boosted icon shows for any cardType other than NONE, and its tint is chosen from
            // that type's maxLegs.
            binding.boostedIcon.visibility = if (cardType != BetType2.NONE) View.VISIBLE else View.GONE
            binding.boostedIcon.setImageTint(cardType.maxLegs)
            // model is assigned before the old-factor checks below read it back, so those safe
            // calls see this stake.
            binding.model = stake
            // The old factor shows only when it is nonzero and differs from the current one:
            // oldFactor 1.85 with factor 2.10 is shown, while oldFactor 0.0 or 2.10 is hidden.
            binding.tvOldFactor.visibility =
                if (binding.model?.oldFactor != 0.0 && binding.model?.oldFactor != binding.model?.factor) View.VISIBLE else View.GONE
            binding.tvOldFactor.text = binding.model?.oldFactor?.formatBalance()
            // The flag is OR'ed in, so it stays set across rebinds and is applied even while the
            // view is hidden.
            binding.tvOldFactor.paintFlags = binding.tvOldFactor.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The label is built from period, type name, stake name, argument and type id, and it
            // is shown only when the row has no pellaDex stakes.
            val stakeText = buildStakeSpannedText(
                stake.periodName,
                stake.stakeTypeName,
                stake.stakeName,
                stake.argument,
                stake.stakeTypeId
            )


            binding.betLiveContainer.visibility =
                if (stake.isLive) View.VISIBLE else View.GONE
            binding.tvTournamentName.text = stake.tournamentName

            binding.tvEvents.text = stake.events
            binding.tvStakeName.text = stakeText
            // For pellaDex rows this text is replaced below by the first pellaDex factor.
            binding.tvFactor.text = stake.factor.formatBalance()
            binding.ivSportIcon.setImageResource(
                SportIcons.resolveSportIcon(
                    stake.sportId,
                    BuildConfigApp.isProjectX
                )
            )

            // With isShowIcons off, the sport icon is tinted with the primary text colour; with it
            // on, no tint is applied here.
            if (!AppConfigHolder.getInstance().settings.isShowIcons) {
                binding.ivSportIcon.tintIconColor(ThemeWrapper.sportColors.primaryTextColor)
            }

            binding.tvStakeScores.text = stake.buildHighlightedScore()
            // The score is built a second time just to test emptiness, and an empty result hides
            // the view.
            binding.tvStakeScores.visibility =
                if (stake.buildHighlightedScore().isNotEmpty()) View.VISIBLE else View.GONE
            // A null list and an empty list both count as having no pellaDex stakes.
            val hasPellaDexStakes = !stake.pellaDexStakes.isNullOrEmpty()

            binding.pellaDexLayout.root.visibility =
                if (hasPellaDexStakes) View.VISIBLE else View.GONE

            binding.tvStakeName.visibility = if (hasPellaDexStakes) View.GONE else View.VISIBLE

            binding.pellaDexLayout.ivPellaDexIcon.setImageTint(ThemeWrapper.sportColors.primaryTextColor)
            // Each bind attaches a new nested adapter. The title placeholder is filled with the
            // stake count, so three pellaDex stakes put 3 into it, and tvFactor shows the first
            // stake's pellaDexFactor instead of stake.factor.
            if (hasPellaDexStakes) {
                val adapter = PellaDexStakesAdapter()
                binding.pellaDexLayout.rvPellaDexStakes.adapter = adapter
                adapter.submitList(stake.pellaDexStakes)
                binding.pellaDexLayout.tvPellaDexTitle.text =
                    TranslationsPrefService.sportTranslations.jalvedorPellaDex.fillPlaceholders(
                        stake.pellaDexStakes?.size
                    )
                binding.tvFactor.text =
                    stake.pellaDexStakes?.firstOrNull()?.pellaDexFactor?.formatBalance()
            }
            binding.tvEvents.setOnClickListener {
            }

            // The tooltip message comes from buildDisplayText of the stake captured at bind time,
            // and a rebind installs a new listener for the new stake.
            binding.infoBtn.setOnClickListener { view ->
                val tooltipContextInfo = view.context
                val title: String = TranslationsPrefService.sportTranslations.draveNorMatchInfo
                val description: String = stake.buildDisplayText()
                val tooltipContent = OnboardingTooltipContent(
                    title = title,
                    message = description,
                )
                val tooltip = OnboardingTooltip(
                    tooltipContextInfo,
                    null,
                    4,
                    tooltipContent,
                )
                tooltip.showTooltip(
                    binding.infoBtn,
                    3,
                    false,
                )

            }
            // Each badge follows its own flag, and the go-ahead-complete icon shows only when
            // status is SelectionResult.Won.
            binding.goAhead.visibility =
                if (stake.hasGoalAhead) View.VISIBLE else View.GONE
            binding.telvaVia.visibility =
                if (stake.participatedInTelvaVia) View.VISIBLE else View.GONE
            binding.iconTelvaViaComplete.visibility =
                if (stake.hasTelvaVia) View.VISIBLE else View.GONE
            binding.iconGoAheadComplete.visibility =
                if (stake.status == SelectionResult.Won) View.VISIBLE else View.GONE
            // These three views are hidden for every row this adapter binds.
            binding.ivZalraVelFullOval.visibility = View.GONE
            binding.tvZalraVel.visibility = View.GONE
            binding.promotionInfo.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: BetStakeViewHolder, position: Int) {
        bindStake(holder, position)
    }

    /**
     * getItem reads ListAdapter's current list. executePendingBindings applies the data-binding
     * expressions on model immediately, before the row is measured, rather than on the next frame.
     */
    private fun bindStake(holder: BetStakeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.binding.executePendingBindings()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetStakeViewHolder {
        val binding = MineTiaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BetStakeViewHolder(binding)
    }


}
