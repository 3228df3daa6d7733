/*
 * Shows a match's markets as a horizontal pager that moves one card per swipe, and keeps some
 * outside views in step with the card on screen. bindMarkets hands the market list and the match
 * to the inner MarketAdapter. It then rebuilds one indicator dot per adapter item and refreshes
 * the title and the promotion icon for the stored selectedPosition. The adapter lays out one card
 * per market, choosing a layout by the market's stake count, and adds a match card at the end;
 * with no markets it shows only the match card or an empty card. When a swipe settles, the scroll
 * listener reads the first visible position and updates the dots, the title and the icon from it.
 */
package com.selvetia.app.base.view.witgets.newest

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMarketTypeOneBinding
import app.databinding.ItemMarketTypeThreeBinding
import app.databinding.MarketDefaultEmptyBinding
import app.databinding.MarketTypeEmptyCardBinding
import app.databinding.MarketTypeTwoBinding
import app.live.VoidCallback
import app.market.MatchMarket
import app.util4.DimensionUtils
import obnetro.toDataTransfer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoType
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R

/**
 * The dot container, title view and icon view come in through setters and stay null until set.
 * Every update to them uses safe calls, so a view that was never supplied is skipped.
 */
class MarketRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Created in setupAdapter during init, so it is non-null once construction finishes.
     */
    private var marketAdapter: MarketAdapter? = null
    /**
     * Index of the page the pager last settled on. It is kept across bindMarkets calls, so a
     * rebind scrolls back to the same page and reuses it for the title and icon.
     */
    private var selectedPosition = 0
    private var isMatchParent = false
    /**
     * Read by every stake holder's bind. Being lateinit, reading it before bindMarkets assigns it
     * throws, so bindMarkets must run before any market card is bound.
     */
    private lateinit var betBlocked: ObservableBoolean
    private var hasCornerRadius: Boolean = true
    /**
     * Set by updateData to true only when the list has exactly one market; a null list gives
     * false. Each stake view receives it.
     */
    private var isSingleMarket: Boolean = true
    private var indicatorContainer: LinearLayout? = null
    private var marketNameTextView: TextView? = null
    private var marketMarginImageView: ImageView? = null
    private var matchClickListener: VoidCallback? = null
    private var hasStakes: Boolean = false

    /**
     * Listeners start as no-op lambdas, so a tap on the icon before a setter is called does
     * nothing instead of failing.
     */
    private var onMarginOddClickListener: () -> Unit = {}
    private var onEnhanceOddClickListener: () -> Unit = {}

    /**
     * Arguments in order: goals-ahead advantage number, min bet, max possible win and bet type
     * text, then telvaVia min bet, max return and bet type text.
     */
    private var onTelvaViaAndGoalAheadClickListener:
            (Int?, Double?, Double?, String?, Double?, Double?, String?) -> Unit = { _, _, _, _, _, _, _ -> }

    private var onTelvaViaClickListener: (Double?, Double?) -> Unit = { _, _ -> }

    private var onGoalAheadClickListener: (Int?, Double?, Double?, String?) -> Unit = { _, _, _, _ -> }

    fun setIndicatorContainer(container: LinearLayout) {
        indicatorContainer = container
    }

    fun setMarketMarginImageView(imageView: ImageView) {
        marketMarginImageView = imageView
    }

    fun setMarketNameTextView(textView: TextView) {
        marketNameTextView = textView
    }

    fun setMatchCLickListener(onMatchDetailClickListener: VoidCallback?) {
        matchClickListener = onMatchDetailClickListener
    }

    fun setOnTelvaViaAndGoalAheadClickListener(
        listener: (Int?, Double?, Double?, String?, Double?, Double?, String?) -> Unit
    ) {
        onTelvaViaAndGoalAheadClickListener = listener
    }

    fun setOnTelvaViaClickListener(listener: (Double?, Double?) -> Unit) {
        onTelvaViaClickListener = listener
    }

    fun setOnEnhanceOddClickListener(listener: () -> Unit) {
        onEnhanceOddClickListener = listener
    }

    fun setOnGoalAheadClickListener(listener: (Int?, Double?, Double?, String?) -> Unit) {
        onGoalAheadClickListener = listener
    }

    fun setOnMarginOddClickListener(listener: () -> Unit) {
        onMarginOddClickListener = listener
    }

    /**
     * setupAdapter must run first because the scroll listener casts layoutManager to
     * LinearLayoutManager.
     */
    init {
        setupAdapter(context)
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is RecyclerView's idle state. Reacting only then gives one update per
                // settled swipe, not one per scroll frame.
                if (newState == 0) {
                    // With full-width cards snapped by PagerSnapHelper, the first visible item is
                    // the page on screen. If there is no child, this is -1: the title falls back,
                    // the icon hides and no dot is selected.
                    val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    selectedPosition = position
                    selectIndicator(position)
                    updateMarketName(position)
                    updateMarginImage(position)
                }
            }
        })
    }

    private fun updateMarketName(position: Int) {
        // Past the last market, the lookup gives null and the translated "other" title is used
        // instead. For example, with 3 markets, position 3 is the match card.
        marketNameTextView?.text = marketAdapter?.getData()?.getOrNull(position)?.let {
            it.stakeTypeName
        } ?: TranslationsPrefService.sportTranslations.marketTitleOther
    }

    /**
     * Returns the list last passed to updateData, not a copy.
     */
    fun getData(): List<MatchMarket>? {
        return marketAdapter?.getData()
    }

    private fun setupAdapter(context: Context) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        marketAdapter = MarketAdapter()
        adapter = marketAdapter
    }

    /**
     * Positions 0 to size-1 hold market cards and position size holds the match card. For example,
     * 2 markets give positions 0 and 1 for markets and 2 for the match card.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class MarketAdapter(
        private var data: List<MatchMarket>? = null,
        private var match: Match? = null,
        private var showDefaultMarket: Boolean = false
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        fun getData(): List<MatchMarket>? = data

        /**
         * The match slot and the no-market case are resolved first; only then is data indexed.
         */
        override fun getItemViewType(position: Int): Int {
            if (itemCount == 0) return ViewType.NO_DEFAULT_MARKET.ordinal

            // No markets: only the match card or the empty card is shown
            if (data.isNullOrEmpty() && itemCount == 1) {
                // With no markets, showDefaultMarket (from bindMarkets' stake check) picks the
                // match card over the empty card.
                return if (showDefaultMarket) ViewType.MARKET_COUNT.ordinal
                else ViewType.NO_DEFAULT_MARKET.ordinal
            }

            // The slot right after the last market is the match card. For example, with size 3,
            // position 3 returns MARKET_COUNT.
            if (data != null && position == data!!.size) {
                return ViewType.MARKET_COUNT.ordinal
            }

            // The view type is the number of stakes (MARKET_1..MARKET_3)
            return data!![position].stakes.size
        }

        /**
         * Fills a single stake view from stake 0. Missing stakes are skipped by getOrNull, and the
         * adapter's current match is converted for each stake.
         */
        inner class SingleStakeViewHolder(private val binding: ItemMarketTypeOneBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(match: MatchMarket?) {
                match?.let {
                    it.stakes.getOrNull(0)?.let { stake ->
                        binding.marketOne.updateStake(
                            stake,
                            isSingleMarket,
                            betBlocked,
                            matchDataTransfer = this@MarketAdapter.match?.let { it.toDataTransfer() }
                        )
                    }

                    // Corners are only flattened here, when bindMarkets was called with
                    // hasCornerRadius false.
                    if (!hasCornerRadius)
                        binding.root.radius = 0f
                }
            }
        }

        /**
         * Same pattern as the single-stake card, but stakes 0 and 1 each fill their own view.
         */
        inner class DoubleStakeViewHolder(private val binding: MarketTypeTwoBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(match: MatchMarket?) {
                match?.let {
                    it.stakes.getOrNull(0)?.let { stake ->
                        binding.oneMarket.updateStake(
                            stake,
                            isSingleMarket,
                            betBlocked,
                            matchDataTransfer = this@MarketAdapter.match?.let { it.toDataTransfer() }
                        )
                    }

                    it.stakes.getOrNull(1)?.let { stake ->
                        binding.twoMarket.updateStake(
                            stake,
                            isSingleMarket,
                            betBlocked,
                            matchDataTransfer = this@MarketAdapter.match?.let { it.toDataTransfer() }
                        )
                    }

                    if (!hasCornerRadius)
                        binding.root.radius = 0f
                }
            }
        }

        /**
         * Stakes 0, 1 and 2 fill three views, each only if that stake exists.
         */
        inner class TripleStakeViewHolder(private val binding: ItemMarketTypeThreeBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(match: MatchMarket?) {
                match?.let {
                    it.stakes.getOrNull(0)?.let { stake ->
                        binding.marketOne.updateStake(
                            stake,
                            isSingleMarket,
                            betBlocked,
                            matchDataTransfer = this@MarketAdapter.match?.let { it.toDataTransfer() }
                        )
                    }

                    it.stakes.getOrNull(1)?.let { stake ->
                        binding.marketTwo.updateStake(
                            stake,
                            isSingleMarket,
                            betBlocked,
                            matchDataTransfer = this@MarketAdapter.match?.let { it.toDataTransfer() }
                        )
                    }

                    it.stakes.getOrNull(2)?.let { stake ->
                        binding.marketThree.updateStake(
                            stake,
                            isSingleMarket,
                            betBlocked,
                            matchDataTransfer = this@MarketAdapter.match?.let { it.toDataTransfer() })
                    }

                    if (!hasCornerRadius)
                        binding.root.radius = 0f
                }
            }
        }

        /**
         * onBindViewHolder has no branch for this type, so the empty card shows only its inflated
         * layout.
         */
        inner class EmptyViewHolder(private val binding: MarketTypeEmptyCardBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class MatchViewHolder(private val binding: MarketDefaultEmptyBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * executePendingBindings applies the new match right away instead of on the next
             * frame, so a recycled card does not briefly show the previous match.
             */
            fun bindMatch(match: Match?) {
                binding.setMatch(match)
                // A tap forwards to matchClickListener; while it is null the tap is ignored.
                binding.root.setOnClickListener(::onMatchClick)
                binding.executePendingBindings()
            }

            private fun onMatchClick(view: View) {
                matchClickListener?.onInvoke()
            }
        }

        /**
         * One extra item for the trailing match card: 3 markets give 4. A null or empty list gives
         * 1, the lone match or empty card.
         */
        override fun getItemCount(): Int {
            val data = data
            return if (!data.isNullOrEmpty()) {
                data.size + 1
            } else {
                1
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            // Market cards fill the width minus 7dp on each side. The match and empty cards keep
            // the params they were inflated with.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = DimensionUtils.dpToPx(7)
                marginEnd = DimensionUtils.dpToPx(7)
            }
            // View types are ViewType ordinals. Any value not listed falls to the empty card.
            return when (viewType) {
                ViewType.MARKET_1.ordinal -> SingleStakeViewHolder(
                    ItemMarketTypeOneBinding.inflate(layoutInflater, parent, false)
                        .apply {
                            root.layoutParams = params
                        }
                )

                ViewType.MARKET_2.ordinal -> DoubleStakeViewHolder(
                    MarketTypeTwoBinding.inflate(layoutInflater, parent, false)
                        .apply {
                            root.layoutParams = params
                        }
                )

                ViewType.MARKET_3.ordinal -> TripleStakeViewHolder(
                    ItemMarketTypeThreeBinding.inflate(layoutInflater, parent, false)
                        .apply {
                            root.layoutParams = params
                        }
                )

                ViewType.MARKET_COUNT.ordinal -> MatchViewHolder(
                    MarketDefaultEmptyBinding.inflate(layoutInflater, parent, false)
                )

                ViewType.NO_DEFAULT_MARKET.ordinal -> EmptyViewHolder(
                    MarketTypeEmptyCardBinding.inflate(layoutInflater, parent, false)
                )

                else -> EmptyViewHolder(
                    MarketTypeEmptyCardBinding.inflate(layoutInflater, parent, false)
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Branches on the holder's own view type. Market holders index data by binding adapter
            // position, which lines up with the market index because the match card comes last.
            when (holder.itemViewType) {
                ViewType.MARKET_1.ordinal -> {
                    (holder as SingleStakeViewHolder).bind(data?.get(holder.getBindingAdapterPosition()))
                }

                ViewType.MARKET_2.ordinal -> {
                    (holder as DoubleStakeViewHolder).bind(data?.get(holder.getBindingAdapterPosition()))
                }

                ViewType.MARKET_3.ordinal -> {
                    (holder as TripleStakeViewHolder).bind(data?.get(holder.getBindingAdapterPosition()))
                }

                ViewType.MARKET_COUNT.ordinal -> {
                    (holder as MatchViewHolder).bindMatch(match)
                }
            }
        }

        fun updateData(
            matchMarkets: List<MatchMarket>?,
            match: Match,
            showDefaultMarket: Boolean
        ) {
            // Pooled holders are dropped before the list changes, so none left from the previous
            // bind is reused.
            recycledViewPool.clear()
            this.data = matchMarkets
            this.match = match
            this.showDefaultMarket = showDefaultMarket
            // Worked out from the new list before notifyDataSetChanged, so the rebinds that follow
            // see the new value.
            this@MarketRecyclerView.isSingleMarket = data?.size == 1
            notifyDataSetChanged()
        }
    }

    /**
     * Ordinals double as view types. MARKET_1 to MARKET_3 have ordinals 1 to 3, equal to a
     * market's stake count, which getItemViewType returns directly. Reordering these entries
     * breaks that mapping.
     */
    enum class ViewType {
        PLACEHOLDER,
        MARKET_1,
        MARKET_2,
        MARKET_3,
        NO_DEFAULT_MARKET,
        MARKET_COUNT
    }

    /**
     * Marks the dot at position as selected and dims the rest to 40% alpha. For example, position
     * 1 of 4 dots leaves dots 0, 2 and 3 dimmed.
     */
    private fun selectIndicator(position: Int) {
        val container = indicatorContainer ?: return
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            // The drawable is set again on every call, so a dot's look depends only on its alpha
            // and selected state from this pass.
            view.background = ContextCompat.getDrawable(context, R.drawable.indicator_dot)
            view.alpha = if (i == position) 1f else 0.4f
            view.isSelected = i == position
        }
    }

    /**
     * Replaces all dots with count new 4dp dots spaced 4dp apart, then reapplies the stored
     * selection.
     */
    private fun setupIndicator(count: Int) {
        indicatorContainer?.removeAllViews()
        for (i in 0 until count) {
            val view = View(context).apply {
                val size = DimensionUtils.dpToPx(4)
                layoutParams = LinearLayout.LayoutParams(
                    size,
                    size
                ).apply {
                    marginStart = DimensionUtils.dpToPx(4)
                }
                background = ContextCompat.getDrawable(context, R.drawable.indicator_dot)
            }
            indicatorContainer?.addView(view)
        }
        selectIndicator(selectedPosition)
    }

    /**
     * Entry point for new content. The adapter is updated first, so the dots, title and icon below
     * read the new itemCount and list.
     */
    fun bindMarkets(
        data: List<MatchMarket>?,
        match: Match,
        isMatchParent: Boolean = false,
        betBlocked: ObservableBoolean,
        hasCornerRadius: Boolean = true
    ) {
        // The match's stake count decides what a market-less pager shows: above 0 gives the match
        // card, 0 gives the empty card.
        val hasStakes = match.stakeCount > 0
        this.hasStakes = hasStakes
        marketAdapter?.updateData(data, match, hasStakes)
        this.isMatchParent = isMatchParent
        // Assigned in the same call before layout binds any card, since stake holders read it.
        this.betBlocked = betBlocked
        this.hasCornerRadius = hasCornerRadius
        // Dot count equals itemCount, trailing match card included: 3 markets give 4 dots.
        adapter?.let {
            setupIndicator(it.itemCount)
        }
        updateMarketName(selectedPosition)

        // With a null list the icon is not touched and keeps whatever it showed before.
        data?.let {
            updateMarginImage(selectedPosition)
        }

        // Keeps the visible page in line with selectedPosition, which the title and icon were just
        // computed from.
        scrollToPosition(selectedPosition)
    }

    /**
     * Picks one icon for the market at position, with this priority: margin plus enhanced, then
     * margin alone, then promotion types. Anything else, or no market at that position (the match
     * card), hides it.
     */
    private fun updateMarginImage(position: Int) {
        val marketItem = marketAdapter?.getData()?.getOrNull(position)

        if (marketItem != null) {
            // isEnhancedOdds is nullable, so only an explicit true selects the enhanced icon; null
            // or false falls to the plain margin branch.
            if (marketItem.isMarginOdd && marketItem.isEnhancedOdds==true) {
                marketMarginImageView?.setImageResource(R.drawable.ic_enhanced_odds_stake_fill)
                marketMarginImageView?.setOnClickListener { onEnhanceOddClickListener() }
                marketMarginImageView?.visibility = VISIBLE
            } else if (marketItem.isMarginOdd) {
                marketMarginImageView?.setImageResource(R.drawable.ic_margin_for_cards)
                marketMarginImageView?.setOnClickListener { onMarginOddClickListener() }
                marketMarginImageView?.visibility = VISIBLE
            } else {
                when {
                    // The promotion branches apply only when BuildConfigApp.isProjectX is false,
                    // and the first matching type wins.
                    marketItem.promotionInfo?.getPromotionInfoType() === PromotionInfoType.BOTH && !BuildConfigApp.isProjectX -> {
                        marketMarginImageView?.setImageResource(R.drawable.ic_bore_draw_both)
                        marketMarginImageView?.setOnClickListener {
                            // Promotion values are read when the icon is tapped, from the market
                            // captured at update time.
                            val goal = marketItem?.promotionInfo?.goalsAhead
                            val bore = marketItem?.promotionInfo?.telvaVia
                            onTelvaViaAndGoalAheadClickListener(
                                goal?.advantageNumber,
                                goal?.minBetAmount,
                                goal?.maxPosibleWin,
                                goal?.betTypeText,
                                bore?.minBetAmount,
                                bore?.maxReturn,
                                bore?.getBetTypeText()
                            )
                        }
                        marketMarginImageView?.visibility = VISIBLE
                    }

                    // The telvaVia-only promotion passes just its min bet and max return.
                    marketItem.promotionInfo?.getPromotionInfoType() == PromotionInfoType.BORE_DRAW && !BuildConfigApp.isProjectX -> {
                        marketMarginImageView?.setImageResource(R.drawable.ic_bore_draw)
                        marketMarginImageView?.setOnClickListener {
                            val bore = marketItem?.promotionInfo?.telvaVia
                            onTelvaViaClickListener(bore?.minBetAmount, bore?.maxReturn)
                        }
                        marketMarginImageView?.visibility = VISIBLE
                    }

                    // The goals-ahead-only promotion passes its four goalsAhead values.
                    marketItem?.promotionInfo?.getPromotionInfoType() == PromotionInfoType.GO_AHEAD && !BuildConfigApp.isProjectX -> {
                        marketMarginImageView?.setImageResource(R.drawable.ic_go_ahead)
                        marketMarginImageView?.setOnClickListener {
                            val goal = marketItem?.promotionInfo?.goalsAhead
                            onGoalAheadClickListener(
                                goal?.advantageNumber,
                                goal?.minBetAmount,
                                goal?.maxPosibleWin,
                                goal?.betTypeText
                            )
                        }
                        marketMarginImageView?.visibility = VISIBLE
                    }

                    else -> {
                        // A market with no margin flag and no recognised promotion hides the icon.
                        marketMarginImageView?.visibility = GONE
                    }
                }
            }
        } else {
            // No market at this position, such as the trailing match card, so the icon is hidden.
            marketMarginImageView?.visibility = GONE
        }
    }

}
