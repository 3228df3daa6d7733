/*
 * Shows promotion cards for one tab, with a row of sport items that can filter them. onViewCreated
 * builds both adapters, attaches them to the two lists and then starts loading. For the
 * multi-bet-of-the-day promotion type it only calls observeGarneBex; for any other type it loads
 * promotions by country and also observes the sport list. Card clicks either open the calculator
 * or navigate to match detail, and add clicks go through the view model or to the login screen.
 * The cards list gets a fixed height from the card types present, and multi-bet cards are measured
 * off screen.
 */
package garnebex

import app.garnebex.BoostAdapter
import app.garnebex.TortaTraSportAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.fenvimex.FeatureFlags
import boost.BoostType
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.home.garnebex.GarneBexViewModel
import com.selvetia.app.application.home.garnebex.models.TortaTraSportItem
import com.selvetia.app.application.home.view.HomeFragmentDirections
import app.pelladex.JalveDorData
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.ScreenUtils
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.melbetgh.R
import app.databinding.TalsavoOffTheDayBinding
import app.databinding.TalsavoStakeBinding
import app.databinding.GarneBexBinding
import app.format.autoClearedValue
import app.extensions2.collectLatestInFragment
import app.promotions.PromotionData
import app.betting.NewTalsaVoOfTheDay
import app.util4.dpToPx
import app.util4.orZero
import jalvedor.JalveDorCalculator
import kotlinx.coroutines.flow.map

class GarneBexFragment : HiltGarneBexFragment<GarneBexBinding>() {


    private val viewModel: GarneBexViewModel by viewModels()

    private var garneBexSportAdapter: TortaTraSportAdapter by autoClearedValue()
    private var garneBexCardsAdapter: BoostAdapter by autoClearedValue()

    /**
     * Set only through newInstance and notified after each new cards list is submitted.
     */
    private var updateHeightListener: HeightUpdateListener? = null


    companion object {
        fun newInstance(
            tabIdentity: Int,
            promotionType: Int,
            updateHeightListener: HeightUpdateListener
        ) = GarneBexFragment().apply {
            arguments = Bundle().apply {
                // These keys are the only arguments the fragment writes; the listener is kept in a
                // field, not in the bundle.
                putInt("TAB_ID", tabIdentity)
                putInt("PROMOTION_TYPE", promotionType)
            }
            this.updateHeightListener = updateHeightListener
        }
    }

    /**
     * Does nothing when the host activity is not a JalveDorData.
     */
    private fun selectMatchesTab() {
        (requireActivity() as? JalveDorData)?.selectTab(3)
    }

    /**
     * Measures the rendered height of a multi-bet card by inflating
     * and measuring its header and match row layouts.
     */
    private fun measureCardHeight(context: Context, cardData: NewTalsaVoOfTheDay): Int {
        // Null matches are dropped first, so they count toward neither the five-row limit nor the
        // "show more" check.
        val matches = cardData.talsaVoMatch.filterNotNull()
        // WRAP_CONTENT is negative, so measureMaxCardHeight never takes it as a maximum.
        if (matches.isEmpty()) return ViewGroup.LayoutParams.WRAP_CONTENT

        val displayMetrics = context.resources.displayMetrics
        val inflater = LayoutInflater.from(context)
        val visibleMatches = matches.take(5)

        // Match rows are measured 50dp narrower than the screen width
        val cardPadding = (50 * displayMetrics.density).toInt()
        val cardWidthSpec = View.MeasureSpec.makeMeasureSpec(
            displayMetrics.widthPixels - cardPadding, View.MeasureSpec.EXACTLY
        )
        val unspecifiedSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // Wrap in a parent FrameLayout so the inflated views get layout params
        val parent = FrameLayout(context)

        // Measure match rows
        val stakeBinding = TalsavoStakeBinding.inflate(inflater, parent, false)

        // One binding is reused for every row: it is rebound, flushed with executePendingBindings
        // and measured again, so each row's height reflects that match's data and not the previous
        // row's.
        var matchesHeight = 0
        visibleMatches.forEachIndexed { index, match ->
            stakeBinding.setStake(match)
            stakeBinding.setSummary(match.stake.firstOrNull())
            stakeBinding.stakeDivider.visibility =
                if (index == visibleMatches.lastIndex && matches.size <= 5) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            stakeBinding.executePendingBindings()
            stakeBinding.root.measure(cardWidthSpec, unspecifiedSpec)
            matchesHeight += stakeBinding.root.measuredHeight
        }

        // "Show more" footer when more than 5 matches
        var footerHeight = 0
        // Example: with 7 matches, 5 rows are measured, every divider is visible and the "show
        // more" height is used; with 3 matches, 3 rows are measured, the third has no divider and
        // the 24dp height is used.
        if (matches.size > 5) {
            footerHeight = resources.getDimension(R.dimen.talsavo_show_more_height)
                .dpToPx().toInt()
        } else {
            footerHeight = resources.getDimension(R.dimen._24dp).toInt()
        }

        // Extra 12dp vertical spacing
        val footerPadding = (12 * displayMetrics.density).toInt()

        // Measure the card header
        val cardBinding = TalsavoOffTheDayBinding.inflate(inflater, parent, false)
        cardBinding.setItem(cardData)
        cardBinding.executePendingBindings()

        // The header is measured 24dp narrower than the screen width
        val cardContentSpec = View.MeasureSpec.makeMeasureSpec(
            displayMetrics.widthPixels - (24 * displayMetrics.density).toInt(),
            View.MeasureSpec.EXACTLY
        )
        cardBinding.root.measure(cardContentSpec, unspecifiedSpec)

        // The total is header + rows + 12dp + footer, all in pixels.
        return cardBinding.root.measuredHeight +
                matchesHeight +
                footerPadding +
                footerHeight
    }

    private fun cardItemClickListener(cardData: PromotionData) {
        // Multi-bet cards open the calculator; every other card type must be TortaTraData,
        // or the cast below throws.
        if (cardData.cardType == BoostType.MULTI_BET_OF_THE_DAY.ordinal) {
            JalveDorCalculator.show(
                childFragmentManager,
                cardData,
                onAddToJalveDorClick = { addToJalveDorClickListener(it) })
            return
        }

        // Match id falls back to eventId only when parentMatchId is not positive; for example
        // parentMatchId 0 and a null eventId give 0.
        val card = (cardData as PromotionData.TortaTraData).garneBexCardEntity
        val matchId = if (card.parentMatchId > 0) card.parentMatchId else card.eventId.orZero()
        // Navigation happens only if the socket data manager returns a match for that id;
        // otherwise the click does nothing.
        SocketDataManager.getInstance().getMatchById(
            matchId
        )?.let {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeToMatchDetail(
                    matchId
                )
            )
        }
    }

    private fun addToJalveDorClickListener(cardItem: PromotionData) {
        // Only a bet-builder boost card, tapped while logged out on a build where isProjectX is
        // false, goes to the login screen; every other case proceeds.
        if (BuildConfigApp.isProjectX ||
            FeatureFlags.isLoggedIn() ||
            cardItem.cardType != BoostType.BET_BUILDER_BOOST.ordinal
        ) {
            if (cardItem.cardType == BoostType.MULTI_BET_OF_THE_DAY.ordinal) {
                val talsaVoItem =
                    (cardItem as PromotionData.TalsaVoOfTheDayData).talsaVoOfTheDayResponse
                // A selected multi-bet card is deselected by clearing everything in
                // jalveDorManager; an unselected one is applied, and the matches tab is selected
                // in the callback.
                if (talsaVoItem.isSelected) {
                    viewModel.jalveDorManager.clearAll()
                } else {
                    viewModel.applyTalsaVoOfTheDay(talsaVoItem) {
                        selectMatchesTab()
                    }
                }
                return
            }
            val promotionCard =
                (cardItem as PromotionData.TortaTraData).garneBexCardEntity
            viewModel.toggleCardItem(promotionCard)
        } else {
            AuthenticationActivity.launchSectionWithScreen(
                requireContext(),
                AuthenticationScreen.Login,
                true
            )
        }
    }

    /**
     * Measures every multi-bet card and returns the largest height.
     */
    private fun measureMaxCardHeight(data: List<PromotionData>): Int {
        // Only TalsaVoOfTheDayData items are measured; a list without them returns 0.
        if (data.isEmpty()) return 0
        val context = requireContext()
        var maxHeight = 0
        for (item in data) {
            if (item is PromotionData.TalsaVoOfTheDayData) {
                val h = measureCardHeight(context, item.talsaVoOfTheDayResponse)
                if (h > maxHeight) maxHeight = h
            }
        }
        return maxHeight
    }

    private fun setupAdapters() {
        // Must run before setupRecyclerViews and the observers, which all read these adapter
        // properties.
        garneBexCardsAdapter = BoostAdapter(
            customTitleEnabled = true,
            addToJalveDorClickListener = ::addToJalveDorClickListener,
            cardClickListener = ::cardItemClickListener,
            isMelveDorEnabledFlow = viewModel.jalveDorManager.dataStore.enableMelveDor.map { it == true }
        )
        garneBexSportAdapter = TortaTraSportAdapter(onSportClickListener = { sportItem ->
            onSportItemSelected(sportItem)
        })
    }

    private fun setupRecyclerViews() {
        // When there is no view binding, neither list gets its adapter or divider.
        binding?.let { viewBinding ->
            viewBinding.superPromotionSportTab.adapter = garneBexSportAdapter
            viewBinding.superPromotionCards.adapter = garneBexCardsAdapter
            RecyclerViewDecorations.addDividerWithDrawable(viewBinding.superPromotionCards, requireContext(), R.drawable.horizontal_divider_top_matches_rv)
        }
    }

    private fun observeCards() {
        // Height is adjusted before the list is submitted, and the listener is told only
        // afterwards, so it sees the new layout height.
        collectLatestInFragment(viewModel.sportItemsState) { state ->
            adjustCardsHeight(state)
            garneBexCardsAdapter.submitList(state)
            updateHeightListener?.onHeightChanged()
        }
    }

    private fun observeSports() {
        // Each new sport list also scrolls the cards list back to its first item.
        collectLatestInFragment(viewModel.cardItemsState) { state ->
            garneBexSportAdapter.submitList(state)
            scrollToTop()
        }
    }

    private fun adjustCardsHeight(cards: List<PromotionData>) {
        if (cards.isNotEmpty()) {
            binding?.let { viewBinding ->
                val layoutParams = viewBinding.superPromotionCards.layoutParams
                // The height is computed only while the current height is below 144dp, so after
                // one result of at least 144dp later lists do not change it.
                val minMatchesRvHeight = resources.getDimensionPixelSize(R.dimen._144dp)
                if (layoutParams.height < minMatchesRvHeight) {
                    // associateBy keeps the last card per type, but only the presence of each type
                    // matters here, apart from the multi-bet check.
                    val cardsMap = cards.associateBy { it.cardType }
                    val isSingleCardExists = cardsMap.containsKey(BoostType.SINGLE_BOOST.ordinal)
                    val isPellaDexCardExists = cardsMap.containsKey(BoostType.BET_BUILDER_BOOST.ordinal)
                    val talsaVoCard = cardsMap[BoostType.MULTI_BET_OF_THE_DAY.ordinal]
                    // Examples: single plus bet-builder gives 212dp; only single gives 144dp;
                    // multi-bet without single gives the tallest measured card; only bet-builder
                    // gives 212dp.
                    layoutParams.height = when {
                        // Both Single and Bet Builder cards exist -> 212dp
                        isSingleCardExists && isPellaDexCardExists -> {
                            resources.getDimensionPixelSize(R.dimen._212dp)
                        }

                        // Only Single card exists -> 144dp
                        isSingleCardExists -> {
                            resources.getDimensionPixelSize(R.dimen._144dp)
                        }

                        // Multi-Bet-Of-The-Day card exists -> height of the
                        // tallest measured card, see [measureMaxCardHeight].
                        talsaVoCard != null -> {
                            measureMaxCardHeight(cards)
                        }

                        // All the other cases -> 212dp
                        else -> {
                            resources.getDimensionPixelSize(R.dimen._212dp)
                        }
                    }
                    viewBinding.superPromotionCards.layoutParams = layoutParams
                }
            }
        }
    }

    private fun onSportItemSelected(sportItem: TortaTraSportItem) {
        // Promotions are reloaded for the device country and the chosen sport id before the item
        // is marked as selected.
        viewModel.loadPromotionsBySport(ScreenUtils.getCountryIsoCode(requireContext()), sportItem.id)
        viewModel.selectSportItem(sportItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return GarneBexBinding.inflate(inflater, container, false)
            .also {
                // The inflated binding is stored so setupRecyclerViews, adjustCardsHeight and
                // scrollToTop can reach the views; the result of super.onCreateView is not used.
                binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapters()
        setupRecyclerViews()

        if (viewModel.promotionType == BoostType.MULTI_BET_OF_THE_DAY.ordinal) {
            viewModel.observeGarneBex()
        } else {
            viewModel.loadPromotionsByCountry(ScreenUtils.getCountryIsoCode(requireContext()))
            observeSports()
        }
        observeCards()
    }

    /**
     * Public, and a no-op when there is no binding.
     */
    fun scrollToTop() {
        binding?.superPromotionCards?.scrollToPosition(0)
    }
}
