/*
 * RecyclerView adapter for "top match of the day" rows: it diffs Match items by id, and each
 * EventViewHolder fills its row from the Match plus tournament, sport and championship data looked
 * up in SocketDataManager. Every click in a row, on the card, its buttons or the market list, is
 * wrapped in a BetClick and handed to the single onEventClick callback. Stake items are built from
 * the Match and the shared telvaViaData. Each holder keeps one stakes observer, which it moves
 * from the old Match to the new one on every bind so that stake changes rebuild the markets
 * without a full rebind.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.betting.stake.createStakeItems
import app.betting.stake.isPellaDexAvailable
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
        /**
         * Both checks compare only ids, so a Match whose id is unchanged never gets a rebind from
         * the diff; market changes for it reach the row through the stakesUpdate observer set up
         * in bind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Match>() {
            override fun areItemsTheSame(old: Match, new: Match) = old.id == new.id
            override fun areContentsTheSame(old: Match, new: Match) = old.id == new.id
        }
    }

    /**
     * Inner so that getItem resolves the current Match from bindingAdapterPosition when clicked,
     * not from a copy taken at bind time; its telvaViaData and onEventClick parameters shadow the
     * adapter's own.
     */
    inner class EventViewHolder(
        private val binding: TopMatchOfTheDayBinding,
        private val telvaViaData: TelvaViaData?,
        private val onEventClick: (BetClick) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Observer registered on the currently bound Match's stakesUpdate; kept so bind can
         * unregister it from that same Match before registering a new one.
         */
        private var stakesObserver: Observer<Boolean>? = null

        // The layout's id-mapped views, which the binding class has no fields for.
        private val homeTeamLogo: ImageView = binding.root.requireViewById(R.id.homeTeamLogo)
        private val awayTeamLogo: ImageView = binding.root.requireViewById(R.id.awayTeamLogo)
        private val indicatorContainer: LinearLayout = binding.root.requireViewById(R.id.indicatorContainer)
        private val matchVsTxt: TextView = binding.root.requireViewById(R.id.matchVsTxt)
        private val matchScores: View = binding.root.requireViewById(R.id.matchScores)
        private val marketNameTv: TextView = binding.root.requireViewById(R.id.marketNameTv)
        private val icMargin: ImageView = binding.root.requireViewById(R.id.icMargin)

        init {
            // Market list callbacks are wired once per holder, not per bind; they carry no Match
            // and just forward their arguments as BetClick values.
            binding.marketList.setOnMarginOddClickListener { onMarginClick() }
            binding.marketList.setOnEnhanceOddClickListener { onEnhanceClick() }
            binding.marketList.setOnTelvaViaAndGoalAheadClickListener { advantage, goalAheadMin, goalAheadMax, goalAheadBet, telvaViaMin, telvaViaMax, telvaViaBet ->
                onTelvaViaAndGoalAheadClick(advantage, goalAheadMin, goalAheadMax, goalAheadBet, telvaViaMin, telvaViaMax, telvaViaBet)
            }
            binding.marketList.setOnTelvaViaClickListener { minH, maxH -> onTelvaViaClick(minH, maxH) }
            binding.marketList.setOnGoalAheadClickListener { advantage, min, max, bet ->
                onGoalAheadClick(advantage, min, max, bet)
            }
            // Button mapping: the card opens match details, the share button sends a pin-favorite
            // click with its selected state, the info button sends stats, and the favorite button
            // sends the pin click keyed by match id.
            binding.cardContent.setOnClickListener { v -> onMatchDetailsClick(binding, v) }
            binding.shareButton.setOnClickListener { v -> onPinClick(binding, v) }
            binding.infoButton.setOnClickListener { v -> onMatchClick(binding, v) }
            binding.favoriteButton.setOnClickListener { v -> onItemClick(binding, v) }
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
                onEventClick(BetClick.PinStatsClick(sportId = it.sportId, headToHeadId = it.headToHeadId))
            }
        }
        private fun onPinClick(binding: TopMatchOfTheDayBinding, view: View) {
            val mItem = getItem(bindingAdapterPosition)
            // The selected state of the clicked view, here the share button, is passed as isPinned
            // as it stands at click time.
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

        /**
         * Called on every (re)use of the holder; it must run fully each time because each
         * visibility is reset based on the new Match.
         */
        fun bind(topMatch: Match) {
            val tournamentItem =
                SocketDataManager.getInstance().getTournamentByItemId(topMatch.id)
            val sportItem = SocketDataManager.getInstance().getSportByItemId(topMatch.id)

            // Match the current observer was registered on
            val previousMatch = binding.match

            binding.match = topMatch
            binding.tournament = tournamentItem
            binding.setSport(sportItem)

            if (topMatch.isLiveNow) {

                // Live event
                val scoreText = "${topMatch.homeTeamScore}-${topMatch.awayTeamScore}"
                matchVsTxt.text = scoreText
                // A live row shows the score text only when gameScore is null or empty; for
                // example gameScore "2:1" hides it and matchScores below is shown instead.
                val statusVisible = topMatch.gameScore.isNullOrEmpty()
                matchVsTxt.visibility =
                    if (statusVisible) View.VISIBLE else View.GONE
            } else {

                // Pre-match event
                matchVsTxt.text = binding.root.context.getText(R.string.vs)
            }

            // Country logo comes from the championship found by the tournament's gId; if none is
            // found, nothing is loaded.
            SocketDataManager.getInstance()
                .getChampionshipByGId(binding.tournament?.gId)?.run {
                TeamLogoLoader.loadLogoUrl(logoId, binding.teamLogo, LogoCategory.COUNTRY)
            }

            // Team logos are loaded only when both logo ids are non-empty; one missing id hides
            // both images.
            if (!topMatch.homeTeamLogoId.isNullOrEmpty() && topMatch.awayTeamLogoId.isNullOrEmpty().not()
            ) {
                TeamLogoLoader.bindMatchLogos(
                    topMatch.id,
                    topMatch.sportId,
                    topMatch.homeTeamLogoId,
                    topMatch.awayTeamLogoId,
                    topMatch.homeTeamId,
                    topMatch.awayTeamId,
                    homeTeamLogo,
                    awayTeamLogo
                )
            } else {
                homeTeamLogo.visibility = View.GONE
                awayTeamLogo.visibility = View.GONE
            }

            matchScores.visibility =
                if (topMatch.gameScore.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            // The market list gets views that live outside it in the row layout, so it can drive
            // the indicators, market name and margin icon itself.
            binding.marketList.setIndicatorContainer(indicatorContainer)
            binding.marketList.setMarketNameTextView(marketNameTv)
            binding.marketList.setMarketMarginImageView(icMargin)

            // Built here only to decide the empty-market state; bindMarkets builds its own list
            // again.
            val stakes = topMatch.createStakeItems(telvaViaData)
            val isEmptyMarket = stakes.isNullOrEmpty()

            binding.marketList.visibility = if (isEmptyMarket) View.GONE else View.VISIBLE

            if (isEmptyMarket) {
                marketNameTv.text =
                    TranslationsPrefService.sportTranslations.marketTitleOther
            }
            // With no stakes, header and footer are mutually exclusive: stakeCount 5 shows the
            // header, stakeCount 0 shows the footer. When stakes exist both are hidden.
            binding.includeHeader.root.visibility =
                if (isEmptyMarket && topMatch.stakeCount.intOrZero() > 0) View.VISIBLE else View.GONE

            binding.includeFooter.root.visibility =
                if (isEmptyMarket && topMatch.stakeCount.intOrZero() <= 0) View.VISIBLE else View.GONE

            // Unregistering first keeps at most one observer per holder; without it recycled rows
            // would stay attached to matches they no longer show.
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
            topMatch.stakesUpdate?.observeForever(observer)

            // Markets are bound right away too, so the row has stakes without waiting for an
            // update.
            bindMarkets(binding, topMatch)


            /**
             * Visibility for stat button
             * */
            binding.infoButton.visibility =
                if (topMatch.headToHeadId > 0 && Config.isStatsEnabled)
                    View.VISIBLE
                else
                    View.GONE

            // Shown only when the config flag allows it and isPellaDexAvailable agrees for the
            // current login state.
            binding.favoriteButton.visibility =
                if (Config.showPellaDexIconOnEventRow && topMatch.isPellaDexAvailable(FeatureFlags.isLoggedIn())
                )
                    View.VISIBLE
                else
                    View.GONE

            // Applies the data-binding expressions for match, tournament and sport now, so the row
            // is fully set before RecyclerView lays it out.
            binding.executePendingBindings()

        }

        /**
         * Recomputes stake items from the Match each time, so an observer-triggered call picks up
         * the latest stakes, and passes the Match's betBlockedObservable along.
         */
        private fun bindMarkets(binding: TopMatchOfTheDayBinding, topMatch: Match) {
            binding.marketList.bindMarkets(
                topMatch.createStakeItems(telvaViaData),
                topMatch,
                isMatchParent = true,
                betBlocked = topMatch.betBlockedObservable,
            )
        }

    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the view itself; every holder
     * gets the adapter's telvaViaData and callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = TopMatchOfTheDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventViewHolder(binding, telvaViaData, onEventClick)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // The holder does all the binding work.
        holder.bind(getItem(position))
    }
}
