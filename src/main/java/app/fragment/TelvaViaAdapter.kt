package app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.StakeUtils2
import app.telvavia.BetClick
import app.databinding.TopMatchOfTheDayBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.fenvimex.FeatureFlags
import app.util4.intOrZero
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

/**
 * Adapter for top-match rows. Every click in a row is turned into a BetClick and passed to
 * onEventClick, and telvaViaData is shared by all holders to build their stake items.
 */
class TelvaViaAdapter(
    private val telvaViaData: TelvaViaData?,
    private val onEventClick: (BetClick) -> Unit
) : ListAdapter<Match, TelvaViaAdapter.EventViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Match>() {
            override fun areItemsTheSame(old: Match, new: Match) = old.id == new.id
            // Contents compare by id only, so a match whose id is unchanged is never rebound by
            // the list diff alone. Market changes reach the row through the stakesUpdate observer
            // registered in bind.
            override fun areContentsTheSame(old: Match, new: Match) = old.id == new.id
        }
    }

    inner class EventViewHolder(
        private val binding: TopMatchOfTheDayBinding,
        private val telvaViaData: TelvaViaData?,
        private val onEventClick: (BetClick) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Observer currently registered on the bound match's stakesUpdate. It is kept so the next
         * bind can unregister it before observing the new match.
         */
        private var stakesObserver: Observer<Boolean>? = null

        /**
         * Listeners are set once per holder. The row handlers look the item up at click time
         * through bindingAdapterPosition, so a recycled holder reports the match it shows now.
         */
        init {
            binding.defaultMarkets.setOnMarginOddClickListener { onMarginClick() }
            binding.defaultMarkets.setOnEnhanceOddClickListener { onEnhanceClick() }
            binding.defaultMarkets.setOnTelvaViaAndGoalAheadClickListener { advantage, goalAheadMin, goalAheadMax, goalAheadBet, telvaViaMin, telvaViaMax, telvaViaBet ->
                onTelvaViaAndGoalAheadClick(advantage, goalAheadMin, goalAheadMax, goalAheadBet, telvaViaMin, telvaViaMax, telvaViaBet)
            }
            binding.defaultMarkets.setOnTelvaViaClickListener { minH, maxH -> onTelvaViaClick(minH, maxH) }
            binding.defaultMarkets.setOnGoalAheadClickListener { advantage, min, max, bet ->
                onGoalAheadClick(advantage, min, max, bet)
            }
            binding.cardContent.setOnClickListener { v -> onMatchDetailsClick(binding, v) }
            binding.shareButton.setOnClickListener { v -> onPinClick(binding, v) }
            binding.infoButton.setOnClickListener { v -> onMatchClick(binding, v) }
            binding.buttonPinPellaDex.setOnClickListener { v -> onItemClick(binding, v) }
        }


        private fun onMatchDetailsClick(binding: TopMatchOfTheDayBinding, view: View) {
            val match = getItem(bindingAdapterPosition)
            onEventClick(
                BetClick.MatchClick(
                    match.id
                )
            )
        }
        private fun onMatchClick(binding: TopMatchOfTheDayBinding, view: View) {
            val item = getItem(bindingAdapterPosition)
            item?.let {
                onEventClick(BetClick.PinStatsClick(eventSportId = it.sportId, eventHeadToHeadId = it.headToHeadId))
            }
        }
        private fun onPinClick(binding: TopMatchOfTheDayBinding, view: View) {
            val mItem = getItem(bindingAdapterPosition)
            // The share button's selected state at click time is passed as isPinned.
            val isPinned = view.isSelected
            onEventClick(BetClick.PinFavoriteClick(mItem, isPinned))
        }

        private fun onItemClick(binding: TopMatchOfTheDayBinding, view: View) {
            getItem(bindingAdapterPosition)?.let {
                onEventClick(BetClick.PinPellaDexClick(it.id))
            }
        }

        private fun onGoalAheadClick(
            advantage: Int?,
            goalAheadMin: Double?,
            goalAheadMax: Double?,
            goalAheadBet: String?
        ) {
            onEventClick(BetClick.GoalAheadClick(advantage, goalAheadMin, goalAheadMax, goalAheadBet))
        }

        private fun onTelvaViaClick(minH: Double?, maxH: Double?) {
            onEventClick(BetClick.TelvaViaClick(minH, maxH))
        }

        private fun onEnhanceClick() {
            onEventClick(BetClick.EnhanceOddClick)
        }

        private fun onMarginClick() {
            onEventClick(BetClick.MarginOddClick)
        }

        private fun onTelvaViaAndGoalAheadClick(
            advantage: Int?,
            goalAheadMin: Double?,
            goalAheadMax: Double?,
            goalAheadBet: String?,
            telvaViaMin: Double?,
            telvaViaMax: Double?,
            telvaViaBet: String?
        ) {
            onEventClick(
                BetClick.TelvaViaAndGoalAheadClick(
                    advantage,
                    goalAheadMin,
                    goalAheadMax,
                    goalAheadBet,
                    telvaViaMin,
                    telvaViaMax,
                    telvaViaBet
                )
            )
        }

        fun bind(topMatch: Match) {
            val tournamentItem =
                SocketDataManager.getInstance().getTournamentByItemId(topMatch.id)
            val sportItem = SocketDataManager.getInstance().getSportByItemId(topMatch.id)

            // Match the current observer was registered on
            val previousMatch = binding.match

            binding.match = topMatch
            binding.tournament = tournamentItem
            binding.sport = sportItem

            if (topMatch.isLiveNow) {

                // Live event
                val scoreText = "${topMatch.homeTeamScore}-${topMatch.awayTeamScore}"
                binding.matchVsTxt.text = scoreText
                // The plain score text shows only when there is no gameScore. The matchScores view
                // shows only when there is one, so the two never show together.
                val statusVisible = topMatch.gameScore.isNullOrEmpty()
                binding.matchVsTxt.visibility =
                    if (statusVisible) View.VISIBLE else View.GONE
            } else {

                // Pre-match event
                binding.matchVsTxt.text = binding.root.context.getText(R.string.vs)
            }

            // The country logo comes from the championship found through the tournament's gId.
            // Nothing is loaded when either lookup yields null.
            SocketDataManager.getInstance()
                .getChampionshipByGId(binding.tournament?.gId)?.run {
                TeamLogoLoader.loadLogoUrl(
                    logoName = logoId,
                    imageView = binding.teamLogo,
                    category = LogoCategory.COUNTRY,
                    languageId = defaultLanguageId,
                )
            }

            // Both logo ids are required. If either is null or empty, both logo views are hidden.
            if (!topMatch.homeTeamLogoId.isNullOrEmpty() && topMatch.awayTeamLogoId.isNullOrEmpty().not()
            ) {
                TeamLogoLoader.bindMatchLogos(
                    matchId = topMatch.id,
                    sportId = topMatch.sportId,
                    homeLogo = topMatch.homeTeamLogoId,
                    awayLogo = topMatch.awayTeamLogoId,
                    homeTeamPlayerId = topMatch.homeTeamId,
                    awayTeamPlayerId = topMatch.awayTeamId,
                    homeImageView = binding.homeTeamLogo,
                    awayImageView = binding.awayTeamLogo
                )
            } else {
                binding.homeTeamLogo.visibility = View.GONE
                binding.awayTeamLogo.visibility = View.GONE
            }

            binding.matchScores.visibility =
                if (topMatch.gameScore.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            binding.defaultMarkets.setIndicatorContainer(binding.indicatorContainer)
            binding.defaultMarkets.setMarketNameTextView(binding.marketNameTv)
            binding.defaultMarkets.setMarketMarginImageView(binding.icMargin)

            val stakes = StakeUtils2.getAvailableStakes(topMatch)
            val isEmptyMarket = stakes.isNullOrEmpty()

            binding.defaultMarkets.visibility = if (isEmptyMarket) View.GONE else View.VISIBLE

            if (isEmptyMarket) {
                binding.marketNameTv.text =
                    TranslationsPrefService.sportTranslations.marketTitleOther
            }
            // Markets exist (stakeCount > 0) but none are available. A null stakeCount counts as 0
            // through intOrZero and falls to the empty layout below.
            binding.includeHeader.noMarketLayout.visibility =
                if (isEmptyMarket && topMatch.stakeCount.intOrZero() > 0) View.VISIBLE else View.GONE

            binding.includeFooter.emptyMarketLayout.visibility =
                if (isEmptyMarket && topMatch.stakeCount.intOrZero() <= 0) View.VISIBLE else View.GONE

            // observeForever is not tied to a lifecycle, so the previous registration has to be
            // removed here or it keeps firing for a match this row no longer shows.
            stakesObserver?.let {
                previousMatch?.stakesUpdate?.removeObserver(it)
            }

            // Create and store observer
            val observer = Observer<Boolean> { _ ->
                if (topMatch.stakesUpdate?.value == true) {
                    bindMarkets(binding, topMatch)
                    topMatch.needStakesUpdate(false)
                }
            }
            stakesObserver = observer
            // observeForever delivers an existing value at once, so markets can be bound here and
            // again by the call below.
            topMatch.stakesUpdate?.observeForever(observer)

            bindMarkets(binding, topMatch)


            /**
             * Visibility for stat button
             * */
            binding.infoButton.visibility =
                if (topMatch.headToHeadId > 0 && Config.isStatsEnabled)
                    View.VISIBLE
                else
                    View.GONE

            binding.buttonPinPellaDex.visibility =
                if (Config.showPellaDexIconOnEventRow && StakeUtils2.isPellaDexAvailable(
                        topMatch,
                        FeatureFlags.current()
                    )
                )
                    View.VISIBLE
                else
                    View.GONE

            // Applies the data-binding values now instead of on the next frame, so a recycled row
            // does not briefly show the previous match.
            binding.executePendingBindings()

        }

        private fun bindMarkets(binding: TopMatchOfTheDayBinding, topMatch: Match) {
            binding.defaultMarkets.bindMarkets(
                stakeItems = StakeUtils2.createStakeItems(topMatch, telvaViaData = telvaViaData),
                eventItem = topMatch,
                isViewDetail = true,
                isBettingBlocked = topMatch.betBlockedObservable,
                shouldShowSuspendOnEmptyMarket = false,
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = TopMatchOfTheDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventViewHolder(binding, telvaViaData, onEventClick)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
