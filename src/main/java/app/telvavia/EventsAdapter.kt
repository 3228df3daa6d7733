/*
 * Shows a team's events in a RecyclerView with two row layouts: active matches with betting
 * markets, and completed-event groups that hold a nested list. Each item's viewType ordinal picks
 * the row layout in onCreateViewHolder, and the matching holder's bind fills it. Taps in active
 * rows become BetClick values, all sent to the one onEventClick callback given at construction.
 * Each active row registers an observer on its match's stakesUpdate so it can redraw its markets
 * when that value turns true. The shared telvaViaData is used to build stake items.
 */
package app.telvavia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.betting.stake.createStakeItems
import app.betting.stake.getPrimaryStakes
import app.betting.stake.isPellaDexAvailable
import app.databinding.FavoriteTeamMatchBinding
import app.databinding.FavoriteTeamMatchesCompletedBinding
import app.imageloading.LogoCategory
import app.imageloading.TeamLogoLoader
import app.fenvimex.FeatureFlags
import app.util4.intOrZero
import com.selvetia.app.application.favorites.models.CompletedEvents
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import events.EventStatus
import favoriteteam.FavoriteTeamDetailBaseData

/**
 * telvaViaData is passed on only to holders created for EventStatus.ACTIVE_EVENTS. Holders made in
 * the fallback branch keep their default null.
 */
class EventsAdapter(
    private val telvaViaData: TelvaViaData?,
    private val onEventClick: (BetClick) -> Unit
) : ListAdapter<FavoriteTeamDetailBaseData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use ==, so identity and content are one test. An item not equal to its old
         * version counts as a different item and is animated as a removal plus an insertion.
         * areContentsTheSame only runs on pairs already found equal, so it always returns true.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteTeamDetailBaseData>() {
            override fun areItemsTheSame(
                oldItem: FavoriteTeamDetailBaseData,
                newItem: FavoriteTeamDetailBaseData
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: FavoriteTeamDetailBaseData,
                newItem: FavoriteTeamDetailBaseData
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Dispatch is by holder class. Only these two holder classes are ever created here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> holder.bind(getItem(position))
            is CompletedEventViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row, including swapping its
     * stakesUpdate observer.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    /**
     * onCreateViewHolder compares this ordinal with EventStatus ordinals, so the two must line up
     * for an item to get its intended layout.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventStatus.ACTIVE_EVENTS.ordinal -> {
                val binding = FavoriteTeamMatchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EventViewHolder(telvaViaData = telvaViaData, binding = binding, onEventClick = onEventClick)
            }
            EventStatus.COMPLETED_EVENTS.ordinal -> {
                val binding = FavoriteTeamMatchesCompletedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CompletedEventViewHolder(binding = binding, onEventClick = onEventClick)
            }
            else -> {
                val binding = FavoriteTeamMatchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Any unmatched view type falls back to the active layout, built without
                // telvaViaData.
                EventViewHolder(binding = binding, onEventClick = onEventClick)
            }
        }
    }

    /**
     * Declared inner so click handlers can call the adapter's getItem. Listeners are set once in
     * init and look the item up by bindingAdapterPosition at tap time, so they always act on
     * whatever item the recycled row currently shows.
     */
    inner class EventViewHolder(
        private val telvaViaData: TelvaViaData? = null,
        private val binding: FavoriteTeamMatchBinding,
        private val onEventClick: (BetClick) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the observer this holder last registered with observeForever, so the next bind can
         * remove it before adding a new one.
         */
        private var stakesUpdate: Observer<Any>? = null

        init {
            // Each market-list callback forwards its arguments unchanged into the matching
            // BetClick variant.
            binding.marketList.setOnMarginOddClickListener { onMarginOddClick() }
            binding.marketList.setOnEnhanceOddClickListener { onEnhanceOddClick() }
            binding.marketList.setOnTelvaViaAndGoalAheadClickListener { goalAheadAdvantageNumber, goalAheadMinBetAmount, goalAheadMaxPossibleWin, goalAheadBetTypeText, telvaViaMinBetAmount, telvaViaMaxPossibleWin, telvaViaBetTypeText ->
                onTelvaViaAndGoalAheadClick(goalAheadAdvantageNumber, goalAheadMinBetAmount, goalAheadMaxPossibleWin, goalAheadBetTypeText, telvaViaMinBetAmount, telvaViaMaxPossibleWin, telvaViaBetTypeText)
            }
            binding.marketList.setOnTelvaViaClickListener { telvaViaMinBetAmount, telvaViaMaxPossibleWin ->
                onTelvaViaClick(telvaViaMinBetAmount, telvaViaMaxPossibleWin)
            }
            binding.marketList.setOnGoalAheadClickListener { goalAheadAdvantageNumber, goalAheadMinBetAmount, goalAheadMaxPossibleWin, goalAheadBetTypeText ->
                onGoalAheadClick(goalAheadAdvantageNumber, goalAheadMinBetAmount, goalAheadMaxPossibleWin, goalAheadBetTypeText)
            }
            binding.contentLayout.setOnClickListener(::onRowClick)
            binding.shareButton.setOnClickListener(::onMatchSelectClick)
            binding.notifyButton.setOnClickListener(::onPinStatsClick)
            binding.favoriteButton.setOnClickListener(::onMatchClick)
        }

        /**
         * Sends the share button's current selected state along with the match. Nothing is sent
         * when the item has no match.
         */
        private fun onMatchSelectClick(view: View) {
            getItem(bindingAdapterPosition).match?.let {
                onEventClick(BetClick.PinFavoriteClick(match = it, isSelected = view.isSelected))
            }
        }

        /**
         * The null check only gates the click. The event carries the whole item, not just the
         * match.
         */
        private fun onMatchClick(view: View) {
            getItem(bindingAdapterPosition).match?.let {
                onEventClick(BetClick.ActiveMatchClick(data = getItem(bindingAdapterPosition)))
            }
        }

        /**
         * Unlike the favorite button, a row tap is sent even when the item's match is null.
         */
        private fun onRowClick(view: View) {
            onEventClick(BetClick.ActiveMatchClick(data = getItem(bindingAdapterPosition)))
        }

        private fun onPinStatsClick(view: View) {
            getItem(bindingAdapterPosition).match?.let {
                onEventClick(BetClick.PinStatsClick(it.sportId, it.headToHeadId))
            }
        }

        private fun onMarginOddClick() {
            onEventClick(BetClick.MarginOddClick)
        }

        private fun onEnhanceOddClick() {
            onEventClick(BetClick.EnhanceOddClick)
        }

        private fun onTelvaViaClick(
            telvaViaMinBetAmount: Double?,
            telvaViaMaxPossibleWin: Double?
        ) {
            onEventClick(BetClick.TelvaViaClick(telvaViaMinBetAmount, telvaViaMaxPossibleWin))
        }

        private fun onGoalAheadClick(
            goalAheadAdvantageNumber: Int?,
            goalAheadMinBetAmount: Double?,
            goalAheadMaxPossibleWin: Double?,
            goalAheadBetTypeText: String?
        ) {
            onEventClick(
                BetClick.GoalAheadClick(
                    goalAheadAdvantageNumber,
                    goalAheadMinBetAmount,
                    goalAheadMaxPossibleWin,
                    goalAheadBetTypeText
                )
            )
        }

        private fun onTelvaViaAndGoalAheadClick(
            goalAheadAdvantageNumber: Int?,
            goalAheadMinBetAmount: Double?,
            goalAheadMaxPossibleWin: Double?,
            goalAheadBetTypeText: String?,
            telvaViaMinBetAmount: Double?,
            telvaViaMaxPossibleWin: Double?,
            telvaViaBetTypeText: String?

        ) {
            onEventClick(
                BetClick.TelvaViaAndGoalAheadClick(
                    goalAheadAdvantageNumber,
                    goalAheadMinBetAmount,
                    goalAheadMaxPossibleWin,
                    goalAheadBetTypeText,
                    telvaViaMinBetAmount,
                    telvaViaMaxPossibleWin,
                    telvaViaBetTypeText
                )
            )
        }

        /**
         * Acts only when stakesUpdate holds true. After redrawing it sets the flag back to false
         * through needStakesUpdate, so the next redraw needs a fresh true. hasMarket is the value
         * captured when the row was bound, not a fresh check.
         */
        private fun onStakesUpdate(
            item: FavoriteTeamDetailBaseData,
            hasMarket: Boolean,
            it: Any
        ) {
            if (item.match?.stakesUpdate?.value == true) {
                updateMarketVisibility(hasMarket)
                bindMarkets(item)
                item.match?.needStakesUpdate(false)
            }
        }

        /**
         * Stake items are rebuilt from the match and telvaViaData on every call. Nothing is drawn
         * when the match is null.
         */
        private fun bindMarkets(item: FavoriteTeamDetailBaseData) {
            item.match?.let {
                binding.marketList.bindMarkets(
                    data = it.createStakeItems(telvaViaData),
                    match = it,
                    betBlocked = it.betBlockedObservable,
                )
            }
        }

        /**
         * With markets, the score layout and market list are shown and both placeholders hidden.
         * Without markets, the score layout turns INVISIBLE (it keeps its space) and the market
         * list GONE. A placeholder is then chosen from the primary stakes and stakeCount.
         */
        private fun updateMarketVisibility(hasMarket: Boolean) {
            binding.scoreLayout.visibility = if (hasMarket) View.VISIBLE else View.INVISIBLE
            binding.marketList.visibility = if (hasMarket) View.VISIBLE else View.GONE
            if (hasMarket) {
                binding.oddsBlock.root.visibility = View.GONE
                binding.marketHeader.root.visibility = View.GONE
            } else {
                binding.dateText.text = TranslationsPrefService.sportTranslations.marketTitleOther
                val match = binding.match
                val stakeItems = match?.getPrimaryStakes()
                // Example: no primary stakes and stakeCount 3 shows oddsBlock. No primary stakes
                // and stakeCount 0 or null shows marketHeader. Any primary stake hides both.
                val hasNoMarket = stakeItems.isNullOrEmpty()
                val hasStake = match?.stakeCount.intOrZero() > 0
                val showEmptyMarketLayout = hasNoMarket && hasStake
                val showEmptyHeader = hasNoMarket && !hasStake
                binding.oddsBlock.root.visibility =
                    if (showEmptyMarketLayout) View.VISIBLE else View.GONE
                binding.marketHeader.root.visibility =
                    if (showEmptyHeader) View.VISIBLE else View.GONE
            }
        }

        /**
         * binding.match is set first because the later steps read it back from the binding.
         * executePendingBindings runs last so the data-binding values apply at once, before the
         * row is drawn.
         */
        fun bind(item: FavoriteTeamDetailBaseData) {
            binding.match = item.match
            binding.setSport(SocketDataManager.getInstance().getSportByItemId(item.eventId))
            binding.tournament =
                SocketDataManager.getInstance().getTournamentByItemId(item.eventId)
            val manager = SocketDataManager.getInstance()
            // Runs only when a championship is found for the tournament's gId. Its logo goes into
            // awayIcon as a country logo.
            manager.getChampionshipByGId(binding.tournament?.gId)?.run {
                TeamLogoLoader.loadLogoUrl(
                    logoId,
                    binding.awayIcon,
                    LogoCategory.COUNTRY,
                    countryId = defaultLanguageId
                )
            }

            val match = item.match
            // A live match shows its score as text such as "2-1". That text is visible only while
            // gameScore is empty. Matches that are not live show the "vs" string instead.
            if (match != null && match.isLiveNow) {
                binding.homeScore.text = "${match.homeTeamScore}-${match.awayTeamScore}"
                binding.homeScore.visibility =
                    if (binding.match?.gameScore.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                binding.homeScore.text = binding.root.context.getText(R.string.vs)
            }

            val gameScore = binding.match?.gameScore
            binding.periodText.visibility =
                if (gameScore.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Missing ids become "", so a null id takes the branch that hides the cards. Example:
            // "12" and "a_3" load logos, while "a_1" and "b_2" hide both cards.
            val leftLogoId: String = binding.match?.homeTeamLogoId ?: ""
            val rightLogoId: String = binding.match?.awayTeamLogoId ?: ""
            binding.match?.run {
                // Team logos are only loaded when at least one of the ids has no "_"
                if (leftLogoId.isEmpty() || rightLogoId.isEmpty() || (leftLogoId.contains("_") && rightLogoId.contains(
                        "_"
                    ))
                ) {
                    binding.oddsCard.visibility = View.INVISIBLE
                    binding.tournamentCard.visibility = View.INVISIBLE
                } else {
                    TeamLogoLoader.bindMatchLogos(
                        id,
                        sportId,
                        homeTeamLogoId,
                        awayTeamLogoId,
                        homeTeamId,
                        awayTeamId,
                        binding.opponentLogo,
                        binding.teamLogo
                    )
                }
            }

            // The market list is given its indicator, name and margin views before bindMarkets
            // draws into them.
            binding.marketList.apply {
                setIndicatorContainer(binding.scoreLayout)
                setMarketNameTextView(binding.dateText)
                setMarketMarginImageView(binding.warningIcon)
            }

            // Initial visibility comes from createStakeItems. updateMarketVisibility later decides
            // from getPrimaryStakes. hasMarket is fixed here and captured by the observer below.
            val stakeItems =
                item.match?.createStakeItems(telvaViaData)
            val hasNoMarket = stakeItems.isNullOrEmpty()
            val hasMarket = hasNoMarket.not()
            binding.marketList.visibility = if (hasNoMarket) View.GONE else View.VISIBLE
            val hasStake = binding.match?.stakeCount.intOrZero() > 0
            binding.oddsBlock.root.visibility =
                if (hasNoMarket && hasStake) View.VISIBLE else View.GONE
            binding.marketHeader.root.visibility =
                if (hasNoMarket && !hasStake) View.VISIBLE else View.GONE

            // observeForever has no lifecycle owner, so a registration lasts until removeObserver
            // is called. Here the held observer is removed from the stakesUpdate of the item now
            // being bound.
            stakesUpdate?.run {
                item.match?.stakesUpdate?.removeObserver(this)
            }

            // The new observer closes over this bind's item and hasMarket. It is also stored so a
            // later bind can remove it.
            stakesUpdate = Observer<Any> {
                onStakesUpdate(item, hasMarket, it)
            }.also {
                item.match?.stakesUpdate?.observeForever(it)
            }

            bindMarkets(item)

            // A null headToHeadId counts as 0. The stats button therefore needs a positive id and
            // Config.isStatsEnabled.
            binding.notifyButton.visibility =
                if ((item.match?.headToHeadId ?: 0) > 0 && Config.isStatsEnabled) View.VISIBLE else View.GONE
            // Shown only when the config flag is on and the match reports PellaDex as available
            // for the current login state. A null match hides the button.
            binding.favoriteButton.visibility =
                if (Config.showPellaDexIconOnEventRow && item.match?.isPellaDexAvailable(FeatureFlags.isLoggedIn()) == true
                ) View.VISIBLE else View.GONE
            binding.executePendingBindings()
        }
    }

    /**
     * Fills a header row for one group of completed events and hands the group's list to a nested
     * adapter.
     */
    inner class CompletedEventViewHolder(
        private val binding: FavoriteTeamMatchesCompletedBinding,
        private val onEventClick: (BetClick) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Setting even an empty click listener makes the divider clickable, so taps on it are
            // consumed there and do not reach parent views.
            binding.bottomDivider.setOnClickListener(::onNoOpClick)
        }

        private fun onNoOpClick(view: View) {
        }

        fun bind(item: FavoriteTeamDetailBaseData) {
            // The team name text is shown only on the first completed item, so it appears once
            // above the completed section.
            binding.teamNameText.visibility =
                if (item.isFirstCompletedItem) View.VISIBLE else View.GONE
            TeamLogoLoader.loadLogoUrl(
                item.countryLogoId,
                binding.iconImage,
                LogoCategory.COUNTRY,
                countryId = item.defaultLanguageId
            )

            // The first entry is read as the group's title. An empty completedEvents list throws
            // IndexOutOfBoundsException, and a first element of another type throws
            // ClassCastException.
            binding.scoreText.text =
                (item.completedEvents[0] as CompletedEvents).tournamentName

            // Every bind creates a fresh nested adapter, so the inner list is rebuilt from scratch
            // each time the row is bound.
            val completedEventsAdapter = CompletedEventsAdapter()

            binding.recyclerView.adapter = completedEventsAdapter

            completedEventsAdapter.submitList(item.completedEvents)

            binding.executePendingBindings()
        }

    }

}
