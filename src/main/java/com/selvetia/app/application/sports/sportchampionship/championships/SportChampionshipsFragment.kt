/*
 * Shows the championships of one sport, along with a list of recommended leagues and a horizontal
 * list of top matches, and routes taps to navigation, favorites, tooltips and multi-select. Data
 * comes from a view model that is shared with the parent fragment and from the socket data manager
 * singleton. The fragment observes LiveData and flows from both and pushes the results into three
 * adapters, which are built in onViewCreated before the observers start. Checkbox changes in
 * either list go to the view model, which reports back through its flows. Both lists are then
 * re-marked from that state. Scroll positions of the two lists are saved in onPause and restored
 * in onResume.
 */
package com.selvetia.app.application.sports.sportchampionship.championships

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.SportChampionshipsBinding
import app.format.autoClearedValue
import app.fragment.ChampionshipAdapter
import app.fragment.ChampionshipsHiltFragment
import app.fragment.ItemSink
import app.fragment.TelvaViaAdapter
import app.hilt.fragment.ScrollRequestListener
import app.telvavia.BetClick
import app.util4.fillPlaceholders
import app.util4.fragmentActivity
import app.util4.openUrl
import app.util4.orZero
import app.util4.vibrate2
import com.selvetia.app.application.authentication.AuthenticationActivity
import app.valraro.ui.ValraRoAdapter
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipDirections
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.NestedScrollUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.TimeRangeUtils
import com.selvetia.app.utils.ViewUtils
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.adapter.LastItemSpacingDecoration
import app.fenvimex.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notifications.models.AppNotification
import app.notifications.models.OnboardingId
import app.onboarding.OnBoardingBottomSheetDialog
import session.AppSessionHolder
import ui.tooltip2.ToolTipBottomSheet
import ui.viewbinding.viewBinding
import view.tree.ViewStateUtils
import kotlin.math.ceil

class SportChampionshipsFragment :
    ChampionshipsHiltFragment<SportChampionshipsBinding>(),
    ItemSink {

    companion object {
        /**
         * Builds a fragment with its sport id and search query assigned straight to fields on the
         * new instance, not put into an arguments bundle.
         */
        fun newInstance(
            sportId: String?,
            searchQuery: String?
        ): SportChampionshipsFragment =
            SportChampionshipsFragment().apply {
                this.sportId = sportId
                this.searchQuery = searchQuery
            }
    }

    private val binding by viewBinding(SportChampionshipsBinding::bind)

    private var sportChampionshipAdapter by autoClearedValue<ChampionshipAdapter>()

    private var valraRoAdapter by autoClearedValue<ValraRoAdapter>()
    private var topMatchesAdapter by autoClearedValue<TelvaViaAdapter>()

    /**
     * The view model is scoped to the parent fragment, so this fragment shares its state with
     * whatever else that parent hosts; requireParentFragment throws if the fragment is not nested.
     */
    private val viewModel by viewModels<SportChampionshipsViewModel>(ownerProducer = {
        requireParentFragment()
    })

    // Reloads the championships whenever the observed value becomes true
    private val refreshObserver by lazy {
        // A null value counts as false here, so only an explicit true reloads.
        Observer<Boolean> { shouldRefresh ->
            if (shouldRefresh == true) {
                loadChampionships()
            }
        }
    }

    /**
     * Passed to the top matches adapter in setupTopMatchesAdapter, so it must be injected before
     * onViewCreated runs.
     */
    @Inject
    lateinit var telvaViaData: TelvaViaData
    private var sportId: String? = null
    private var searchQuery: String? = null
    /**
     * Holds the latest emission of championshipsStateFlow; while it is still null, updateValraRo
     * returns without touching the recommended list.
     */
    private var championships: List<ValraRoResponse>? = null
    /**
     * Holds the layout manager states captured in onPause and handed back in onResume; until the
     * first pause they are null.
     */
    private var championshipsLayoutState: Parcelable? = null
    private var topMatchesLayoutState: Parcelable? = null

    /**
     * Only the tournament gid and name are used for navigation; the championship gid and the
     * numeric id are ignored.
     */
    override fun onItem(
        championshipGid: String,
        tournamentGid: String,
        tournamentId: Long,
        tournamentName: String
    ) = navigateToTournament(tournamentGid, tournamentName)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout comes from this fragment's own resource, and the view that super
        // returns is discarded.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sport_championships, container, false)
    }

    override fun onDestroy() {
        viewModel.removeObservers(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.removeObservers(this)
        onVisibilityChanged(refreshObserver)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Layout manager state is captured on every pause so that the next onResume can put both
        // lists back at the same scroll offset.
        championshipsLayoutState =
            binding.shimmerList.getRecyclerView().layoutManager?.onSaveInstanceState()
        topMatchesLayoutState = binding.topMatchList.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Tournaments recorded as selected in the session are handed to the view model to deselect
        // each time the fragment resumes, before the scroll states are restored.
        AppSessionHolder.getInstance().selectedTournaments?.let { tournaments ->
            viewModel.deselectTournaments(tournaments)
        }
        binding.shimmerList.getRecyclerView().layoutManager?.onRestoreInstanceState(
            championshipsLayoutState
        )
        binding.topMatchList.layoutManager?.onRestoreInstanceState(topMatchesLayoutState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the recommended-league and top-match adapters must exist before
        // setupValraRoRecycler attaches them, and all adapters must exist before observeViewModel
        // starts submitting data to them.
        setupValraRo()
        setupTopMatchesAdapter()
        setupChampionshipsRecycler()
        setupValraRoRecycler()
        observeViewModel()
        binding.countText.setOnClickListener { onSeeAllClick(it) }
        // The title is replaced only when a non-empty search query was given; otherwise the layout
        // keeps its default title.
        if (searchQuery.isNullOrEmpty().not()) {
            binding.setTitle(searchQuery)
        }
        onStateRestored(this, refreshObserver)
        (SocketDataManager.getInstance().getUpdateEvents() as LiveData<UpdateEvent>).observe(viewLifecycleOwner) {
            // Only pre-match updates whose sport id equals this fragment's sport id have any
            // effect; see handleUpdateEvent.
            handleUpdateEvent(it)
        }

        // Set up scroll listener only when feature is enabled
        if (FeatureFlags.isScrollTrackingEnabled()) {
            binding.shimmerList.getRecyclerView().addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        viewModel.selectedCountLiveData.value =
                            dy
                    }
                })
        }
        // When the onboarding manager reports a pending select-leagues onboarding, it is shown as
        // a bottom sheet on the parent fragment manager.
        viewModel.getOnboardingManager().shouldShowAny(OnboardingId.SelectLeaguesOnboardingId).let { shouldShowOnboarding ->
            if (shouldShowOnboarding) {
                OnBoardingBottomSheetDialog.show(
                    parentFragmentManager,
                    ::onOnboardingStep,
                    ::onOnboardingDismiss,
                    OnboardingId.SelectLeaguesOnboardingId
                )
            }
        }
    }

    private fun setupValraRo() {
        // The first lambda handles taps on a recommended league. The second handles its checkbox:
        // item.id is used to look up a tournament by match id, and a missing tournament produces
        // an empty list rather than null.
        valraRoAdapter = ValraRoAdapter(
            { valraRoItemClick ->
                openRecommendedLeague(valraRoItemClick)
            },
            { item, isChecked, checkBox ->
                val tournament = SocketDataManager.getInstance().getTournamentByMatchId(item.id)
                val tournamentsList = listOfNotNull(tournament)

                // The limit check runs only when a box is being checked; unchecking always goes
                // through to the view model.
                if (isChecked && viewModel.checkMatchLimit(tournamentsList)) {
                    // Limit reached, uncheck again
                    checkBox.isChecked = false
                } else {
                    tournament?.setMultiSelectMode(isChecked)

                    viewModel.setTournamentsChecked(tournamentsList, isChecked)
                }
            }
        )
    }

    private fun setupChampionshipsRecycler() {
        val shimmerList = binding.shimmerList
        val recyclerView = shimmerList.getRecyclerView()
        // Six placeholder rows are veiled until showChampionships receives a non-empty list and
        // unveils them. The empty-state observer enables the shimmer list only while the adapter
        // has items.
        shimmerList.setLayoutManager(LinearLayoutManager(context))
        RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
        // The adapter receives this fragment as its ItemSink, so taps on its items come back
        // through onItem. Scroll requests go to adjustChildScroll and checkbox changes to
        // onChampionshipCheckChanged.
        sportChampionshipAdapter = ChampionshipAdapter(
            mutableListOf(),
            this@SportChampionshipsFragment,
            ScrollRequestListener(::adjustChildScroll),
            ::onTournamentClick,
            ::onChampionshipCheckChanged,
            viewModel.getFavoriteTournamentUseCase()
        )

        ViewUtils.observeEmptyState(
            sportChampionshipAdapter
        ) { isEmpty -> setVeilVisible(!isEmpty) }
        shimmerList.setAdapter(sportChampionshipAdapter)
        shimmerList.addVeiledItems(6)
        shimmerList.veil()

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun setupTopMatchesAdapter() {
        topMatchesAdapter = TelvaViaAdapter(
            telvaViaData
        ) { item -> dispatchEvent(item) }
    }

    private fun setupValraRoRecycler() {
        // Nothing is wired when the fragment is no longer added to its activity.
        if (isAdded) with(binding) {
            topMatchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The counter is updated only once scrolling settles. It shows the first
                    // visible index plus one over the item count, so index 2 of 8 items reads "3 /
                    // 8".
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val position =
                            (topMatchList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                        countText.text = "$position / ${topMatchesAdapter.itemCount}"
                    }
                }
            })
            RecyclerViewDecorations.addDividerWithDrawable(
                topMatchList,
                requireContext(),
                R.drawable.horizontal_divider_top_matches_rv
            )
            // The snap helper makes the top match list settle on single items, which keeps the
            // counter in step with the card shown.
            RecyclerViewDecorations.addSnapHelper(topMatchList)
            championshipsList.adapter = valraRoAdapter

            championshipsList.addItemDecoration(
                LastItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.recommended_leagues_item_margin))
            )

            topMatchList.adapter = topMatchesAdapter
            // Removing the item animator stops item animations while new lists are submitted and
            // the counter is recomputed.
            topMatchList.itemAnimator = null
        }
    }

    private fun adjustChildScroll(
        adapterPosition: Int,
        parentAbsoluteTop: Int,
        parentHeight: Int,
        parentPosition: Int
    ) {
        val halfScreenY: Int = getSelectedTab()
        // A result of -1 from getSelectedTab() skips the scroll. Otherwise it scrolls only when the
        // parent's top plus three parent heights passes halfScreenY: top 250 and height 100 give
        // 550, which passes 500.
        if (halfScreenY != -1 &&
            parentAbsoluteTop + parentHeight * 3 > halfScreenY &&
            parentPosition < sportChampionshipAdapter.parents.size
        ) {
            // Trace for a championship with 5 tournaments: maxItemsInRow is ceil(2.5) = 3, so the
            // nested scroll starts 3 positions after adapterPosition, and the distance passed is
            // parentHeight times 5.
            val championshipList = sportChampionshipAdapter.parents
            val championship: Championship? = championshipList.getOrNull(parentPosition)
            val tournamentsSize: Int = championship?.childList?.size.orZero()
            val maxItemsInRow = ceil(tournamentsSize / 2.0f).toInt()
            val halfRowHeight = parentHeight * tournamentsSize
            val startPosition = adapterPosition + maxItemsInRow
            NestedScrollUtils.scrollNested(
                binding.shimmerList.getRecyclerView(),
                halfRowHeight,
                startPosition
            )
        }
    }

    private fun observeViewModel() {
        // A null list is ignored, and showChampionships also ignores an empty one, so the veil
        // stays until real data arrives.
        viewModel.championshipsLiveData.observe(viewLifecycleOwner) { championships ->
            championships?.let { showChampionships(it) }
        }
        observeViewModel(viewModel)

        // Every change of filter type veils the list again and asks the view model to re-filter
        // the pre-match data, using the period ids derived from the filter and the current sport
        // id.
        viewModel.getFilterTypeLiveData().observe(viewLifecycleOwner) {
            binding.shimmerList.veil()
            val hours = TimeRangeUtils.getPeriodIds(it)
            viewModel.applyPreMatchFilter(hours, sportId)
        }

        // Any new filtered sports data reloads the championships and clears the activity progress
        // indicator, whatever the value delivered.
        SocketDataManager.getInstance().getFilteredSportsLiveData().observe(
            viewLifecycleOwner
        ) {
            loadChampionships()
            setActivityProgress(false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous handler if a newer list arrives, so the
            // recommended list is always rebuilt from the newest championships.
            viewModel.championshipsStateFlow.collectLatest { data ->
                championships = data
                updateValraRo()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission shows the league limit error with the translated text; the value that
            // is emitted is not used.
            viewModel.getLeagueLimitReachedFlow().collectLatest {
                showErrorMessage(
                    ErrorInfo.newBuilder()
                        .setText(TranslationsPrefService.sportTranslations.selectLeagueLimitReached)
                        .setCode(3)
                        .build()
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { viewModel.tournamentsStateFlow.collect { tournamentList ->
            if (tournamentList.isEmpty()) {
                binding.emptyGroup.visibility = View.GONE
            } else {
                // Both counts are read before submitList, so they describe the previous list.
                // Going from 4 items to 6 sets "1 / 6" and scrolls back to the start. On the first
                // load the old count is 0, so the else branch runs instead.
                val isNotSameSize =
                    topMatchesAdapter.itemCount != tournamentList.size
                val isNotNull = topMatchesAdapter.itemCount != 0
                topMatchesAdapter.submitList(tournamentList)
                val fragmentBinding = binding
                fragmentBinding.emptyGroup.visibility = View.VISIBLE

                if (isNotSameSize && isNotNull) {
                    fragmentBinding.countText.text = "1 / ${tournamentList.size}"
                    fragmentBinding.topMatchList.post {
                        fragmentBinding.topMatchList.scrollToPosition(0)
                    }
                } else {
                    // Posted so the counter is read after layout. With nothing laid out,
                    // findFirstVisibleItemPosition returns -1, so firstVisible is 0 and the text
                    // falls back to "1 / size".
                    fragmentBinding.topMatchList.post {
                        val firstVisible =
                            (fragmentBinding.topMatchList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                        val position = if (firstVisible != 0) firstVisible else 1
                        fragmentBinding.countText.text = "$position / ${tournamentList.size}"
                    }
                }
            }
        } }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.multiSelectModeFlow.collectLatest { isReset ->
                val checked: Boolean? = if (!isReset) null else false
                val adapter = valraRoAdapter
                adapter.submitList(
                    valraRoAdapter.currentList.map { league ->
                        league.copy(isChecked = checked)
                    }
                )
                sportChampionshipAdapter.setMultiSelectMode(checked)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { viewModel.selectedTournamentsStateFlow.collectLatest { selectedTournaments ->
            val currentList = valraRoAdapter.currentList.toMutableList()
            currentList.forEachIndexed { index, league ->
                val contain = selectedTournaments.find { it.id == league.id }
                if (contain != null) {
                    currentList[index] = currentList[index].copy(isChecked = true)
                } else if (league.isChecked == true) {
                    currentList[index] = currentList[index].copy(isChecked = false)
                }
            }
            valraRoAdapter.submitList(currentList)
            sportChampionshipAdapter.refresh()
        } }
    }

    private fun showChampionships(tournaments: List<Championship>) {
        // Skipped when the fragment is detached, and also for an empty list, which leaves the veil
        // and the progress indicator as they were.
        if (this.isAdded) {
            if (tournaments.isNotEmpty()) {
                binding.shimmerList.unVeil()
                // Only the first championship starts expanded, and it is marked before the data is
                // handed to the adapter.
                tournaments.firstOrNull()?.setInitialExpanded(true)
                sportChampionshipAdapter.updateData(
                    tournaments.toList().toMutableList()
                )
                // Rebuilt here as well because updateValraRo checks the socket data manager for
                // matches, which may have changed since the last flow emission.
                updateValraRo()
                setActivityProgress(false)
            }
        }
    }

    private fun updateValraRo() {
        val championshipsList = this@SportChampionshipsFragment.championships ?: return
        val result = ArrayList<ValraRoResponse>()
        // When the sport gid cannot be resolved, activeSportId is -1 and the sport filter is
        // skipped. With sport 5, a league of sport 7 is dropped; with -1 it is kept, as long as
        // its tournament still has matches.
        val activeSportId =
            SocketDataManager.getInstance()
                .getSportByGId(sportId, false)?.id ?: -1

        for (league in championshipsList) {
            val tournamentReferences =
                SocketDataManager.getInstance().getReferencesByGId(league.tournamentId)
            if (tournamentReferences != null) {
                val matches = tournamentReferences.tournament?.matches
                if (!matches.isNullOrEmpty() &&
                    (activeSportId == -1 || league.sportId == activeSportId)
                ) {
                    result.add(league)
                }
            }
        }
        valraRoAdapter.submitList(result)
        // The recommended strip is hidden completely when no league passes the filter.
        binding.championshipsList.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun loadChampionships() {
        // Nothing is loaded when the sport id is null or empty, so the non-null assertion that
        // follows cannot throw.
        if (sportId.isNullOrEmpty().not())
            viewModel.loadSportChampionships(sportId!!)
    }

    private fun setVeilVisible(enabled: Boolean) = ViewStateUtils.setViewEnabled(
        binding.shimmerList,
        enabled
    )

    /**
     * A logged-in user toggles the favorite only when a search query is set; without one the tap
     * does nothing. A guest is sent to the authentication screen instead.
     */
    private fun onTournamentClick(tournament: Tournament, view: View) {
        if (FeatureFlags.isLoggedIn()) {
            val query = searchQuery
            if (!query.isNullOrEmpty()) {
                viewModel.toggleTournamentFavorite(
                    view,
                    tournament,
                    query
                )
            }
        } else {
            AuthenticationActivity.launchWithScreen(requireContext(), true)
        }
    }

    /**
     * For a logged-in user the device vibrates even when no search query is set and so no favorite
     * was toggled.
     */
    private fun onBetClick(betClick: BetClick.PinFavoriteClick) {
        if (FeatureFlags.isLoggedIn()) {
            if (!searchQuery.isNullOrEmpty()) {
                viewModel.toggleMatchFavorite(betClick.isSelected, betClick.match)
            }
            context?.vibrate2()
            return
        }
        AuthenticationActivity.launchWithScreen(requireContext(), true)
    }

    /**
     * When the sport gid does not resolve, the tap does nothing. Otherwise it navigates to the
     * see-all screen with the numeric sport id and the translated top-matches title.
     */
    private fun onSeeAllClick(view: View) {
        SocketDataManager.getInstance().getSportByGId(
            sportId,
            false
        )?.id?.let {
            val direction =
                SportChampionshipDirections.toSeeAll(
                    it, 3, TranslationsPrefService.sportTranslations.topMatches
                )
            Navigation.findNavController(requireView()).navigate(direction)
        }
    }

    private fun dispatchEvent(event: BetClick) {
        // The when covers each BetClick type listed here. ActiveMatchClick is ignored, and the
        // PellaDex click opens the same match detail with its selection flag set.
        when (event) {
            is BetClick.ActiveMatchClick -> Unit
            is BetClick.TelvaViaAndGoalAheadClick -> showGoalsAheadDialog(event)
            is BetClick.TelvaViaClick -> showTelvaViaDialog(event)
            is BetClick.EnhanceOddClick -> showEnhancedOddsTooltip()
            is BetClick.GoalAheadClick -> showGoalsAheadTooltip(event)
            is BetClick.MarginOddClick -> showZeroOddsTooltip()
            is BetClick.PinFavoriteClick -> onBetClick(event)
            is BetClick.PinStatsClick -> openStatistics(event)
            is BetClick.MatchClick -> navigateToMatch(event.matchId)
            is BetClick.PinPellaDexClick -> navigateToMatch(event.matchId, true)
        }
    }

    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        // The update is dropped unless it is a pre-match update for this fragment's sport. Types
        // 22 and 33 go to the view model before the refresh, type 11 only refreshes, and any other
        // type is ignored.
        if (updateEvent.isPreMatch && updateEvent.sportId == sportId) {
            when (updateEvent.updateType) {
                22, 33 -> {
                    viewModel.onUpdateEvent(updateEvent)
                    sportChampionshipAdapter.refresh()
                }

                11 -> sportChampionshipAdapter.refresh()
            }
        }
    }

    private fun openRecommendedLeague(valraRoResponse: ValraRoResponse) {
        navigateToTournament(valraRoResponse.tournamentId, valraRoResponse.name)
    }

    private fun openStatistics(statisticsClick: BetClick.PinStatsClick) {
        // The statistics URL is built from the click's sport and head-to-head ids plus the stored
        // language code, and then opened through openUrl.
        openUrl(
            context,
            Config.getStatisticsUrl(
                statisticsClick.sportId,
                statisticsClick.headToHeadId,
                AppPreferences.languageIsoCode
            )
        )
    }

    private fun showTelvaViaDialog(telvaViaAndGoalAheadClick: BetClick.TelvaViaClick) {
        // Each tooltip is shown only when its translated description is not blank and the context
        // resolves to an activity; otherwise the tap does nothing.
        if (TranslationsPrefService.sportTranslations.telvaViaDescription1.isBlank()
                .not()
        )
            context.fragmentActivity?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.telvaViaTitle,
                    TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
                        telvaViaAndGoalAheadClick.telvaViaMinBetAmount,
                        telvaViaAndGoalAheadClick.telvaViaMaxPossibleWin
                    ),
                    "",
                    ""
                )
            }
    }

    private fun showGoalsAheadDialog(telvaViaAndGoalAheadClick: BetClick.TelvaViaAndGoalAheadClick) {
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isBlank()
                .not()
        )
            context.fragmentActivity?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.goalsAheadTitle,
                    TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
                        telvaViaAndGoalAheadClick.goalAheadAdvantageNumber,
                        telvaViaAndGoalAheadClick.goalAheadMinBetAmount,
                        telvaViaAndGoalAheadClick.goalAheadMaxPossibleWin,
                        telvaViaAndGoalAheadClick.goalAheadBetTypeText
                    ), TranslationsPrefService.sportTranslations.telvaViaTitle,
                    TranslationsPrefService.sportTranslations.telvaViaDescription1.fillPlaceholders(
                        telvaViaAndGoalAheadClick.telvaViaMinBetAmount,
                        telvaViaAndGoalAheadClick.telvaViaMaxPossibleWin,
                        telvaViaAndGoalAheadClick.telvaViaBetTypeText
                    )
                )
            }
    }

    private fun showGoalsAheadTooltip(telvaViaAndGoalAheadClick: BetClick.GoalAheadClick) {
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isBlank()
                .not()
        )
            context.fragmentActivity?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.goalsAheadTitle,
                    TranslationsPrefService.sportTranslations.goalsAheadDescription1.fillPlaceholders(
                        telvaViaAndGoalAheadClick.goalAheadAdvantageNumber,
                        telvaViaAndGoalAheadClick.goalAheadMinBetAmount,
                        telvaViaAndGoalAheadClick.goalAheadMaxPossibleWin,
                        telvaViaAndGoalAheadClick.goalAheadBetTypeText
                    ),
                    "",
                    ""
                )
            }
    }

    private fun showZeroOddsTooltip() {
        if (TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription.isBlank()
                .not()
        )
            context.fragmentActivity?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipTitle,
                    TranslationsPrefService.sportTranslations.eventViewZeroOddsTooltipDescription,
                    "",
                    ""
                )
            }
    }

    private fun showEnhancedOddsTooltip() {
        if (TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription.isBlank()
                .not()
        )
            context.fragmentActivity?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipTitle,
                    TranslationsPrefService.sportTranslations.eventViewEnhancedOddsTooltipDescription,
                    "",
                    ""
                )
            }
    }

    private fun navigateToTournament(tournamentGid: String, tournamentName: String) {
        SportChampionshipDirections.toSportMatches().also {
            // A null sport id is sent as an empty string, because the navigation argument setter
            // takes a non-null value.
            it.setSportId(sportId ?: "")
            it.setTournamentGid(tournamentGid)
            it.setTournamentName(tournamentName)
            Navigation.findNavController(requireView())
                .navigate(it)
        }
    }

    private fun navigateToMatch(
        matchId: Int,
        selectPellaDex: Boolean = false
    ) {
        // Navigation uses the parent fragment's view to find the controller. If there is no parent
        // or its view is gone, the call returns without navigating.
        val fragment = parentFragment ?: return
        val view = fragment.view ?: return
        val navController = Navigation.findNavController(view)
        val action = SportChampionshipDirections
            .toMatchDetail(matchId)
            .setSelectPellaDex(selectPellaDex)
        navController.navigate(action)
    }

    private fun onChampionshipCheckChanged(
        checkBox: MaterialCheckBox,
        tournaments: List<Tournament>,
        championship: Championship?,
        isChecked: Boolean,
        changedGroupId: Int?
    ) {
        // The championship's mode follows the box before any branch runs, and some branches then
        // reset it.
        championship?.setMultiSelectMode(isChecked)
        if (championship != null && isChecked) {
            // Group change requires changedGroupId 2 and multiSelectMode true on the championship.
            // A group change, or an empty selection from the view model, takes the else branch,
            // which unchecks every tournament of the championship, clears the box and turns off
            // the mode.
            val isGroupChange = changedGroupId == 2 && championship.multiSelectMode == true
            val tournamentList = viewModel.getTournamentSelection(championship, isGroupChange)

            if (isGroupChange.not() && tournamentList.isNotEmpty()) {
                viewModel.setTournamentsChecked(tournamentList, true)
            } else {
                // uncheck whole championship
                viewModel.setTournamentsChecked(championship.tournaments?.filterNotNull().orEmpty(), false)
                checkBox.isChecked = false
                championship.setMultiSelectMode(false)
            }
        } else {
            // Reached when the box is unchecked or no championship is given. Checking past the
            // match limit reverts the box; otherwise each tournament follows the box before the
            // view model is updated.
            if (isChecked && viewModel.checkMatchLimit(tournaments)) {
                // Limit reached, uncheck again
                checkBox.isChecked = false
                championship?.setMultiSelectMode(false)
            } else {
                tournaments.forEach { tournament ->
                    tournament.setMultiSelectMode(isChecked)
                }
                viewModel.setTournamentsChecked(tournaments, isChecked)
            }
        }
    }

    private fun onOnboardingStep(notification: AppNotification) {

    }

    private fun onOnboardingDismiss() {

    }
}
