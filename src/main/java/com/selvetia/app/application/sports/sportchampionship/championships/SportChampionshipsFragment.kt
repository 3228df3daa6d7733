package com.selvetia.app.application.sports.sportchampionship.championships

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import auth.UserSession
import autoclear.autoClearedValue
import app.telvavia.BetClick
import browser.openUrl
import com.selvetia.app.application.authentication.AuthenticationActivity
import app.valraro.ui.ValraRoAdapter
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipDirections
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel
import com.selvetia.app.databinding.FragmentSportChampionshipsBinding
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.AlertDialogBuilder
import com.selvetia.app.utils.NestedScrollUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.TimeRangeUtils
import com.selvetia.app.utils.ViewUtils
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.adapter.LastItemSpacingDecoration
import extensions.findFragmentActivity
import extensions.formatWith
import extensions.orZero
import extensions.scrollToStart
import extensions.vibrate
import app.fenvimex.FeatureFlags
import flowcollect.collectFlow
import flowcollect.collectFlowLatest
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import onboarding.OnboardingBottomSheetDialog
import app.notifications.models.AppNotification
import app.notifications.models.OnboardingId
import session.AppSessionHolder
import ui.tooltip2.ToolTipBottomSheet
import viewbinding.viewBinding
import viewhelper.ViewHelper
import kotlin.math.ceil

class SportChampionshipsFragment :
    ChampionshipsHiltFragment<FragmentSportChampionshipsBinding>(),
    ItemSink {

    companion object {
        fun newInstance(
            sportId: String?,
            searchQuery: String?
        ): SportChampionshipsFragment =
            SportChampionshipsFragment().apply {
                this.sportId = sportId
                this.searchQuery = searchQuery
            }
    }

    private val binding by viewBinding(FragmentSportChampionshipsBinding::bind)

    private var sportChampionshipAdapter by autoClearedValue<SportChampionshipAdapter>()

    private var valraRoAdapter by autoClearedValue<ValraRoAdapter>()
    private var topMatchesAdapter by autoClearedValue<TopMatchesAdapter>()

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this view
     * model and its selection state.
     */
    private val viewModel by viewModels<SportChampionshipsViewModel>(ownerProducer = {
        requireParentFragment()
    })

    // Reloads the championships whenever the observed value becomes true
    private val refreshObserver by lazy {
        // A false or null value is ignored. The lazy instance means the same observer object is
        // passed to add and to remove.
        Observer<Boolean> { shouldRefresh ->
            if (shouldRefresh == true) {
                loadChampionships()
            }
        }
    }

    @Inject
    lateinit var telvaViaData: TelvaViaData
    /**
     * Set by newInstance as plain properties of this instance, not as fragment arguments.
     */
    private var sportId: String? = null
    private var searchQuery: String? = null
    private var championships: List<ValraRoResponse>? = null
    private var championshipsLayoutState: Parcelable? = null
    private var topMatchesLayoutState: Parcelable? = null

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
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_sport_championships, container, false)
    }

    override fun onDestroy() {
        viewModel.removeObservers(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.removeObservers(this)
        removeRefreshObserver(refreshObserver)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Scroll positions of both lists are saved on pause and put back on resume. Before the
        // first pause both are null.
        championshipsLayoutState =
            binding.shimmerList.getRecyclerView().layoutManager?.onSaveInstanceState()
        topMatchesLayoutState = binding.topMatchList.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        AppSessionHolder.get().current()?.let { item ->
            viewModel.updateFavorites(
                item
            )
        }
        binding.shimmerList.getRecyclerView().layoutManager?.onRestoreInstanceState(
            championshipsLayoutState
        )
        binding.topMatchList.layoutManager?.onRestoreInstanceState(topMatchesLayoutState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must be created before the recycler setup and the collectors that read
        // them. observeViewModel therefore runs after all of these steps.
        setupValraRo()
        setupTopMatchesAdapter()
        setupChampionshipsRecycler()
        setupValraRoRecycler()
        observeViewModel()
        binding.countText.setOnClickListener { onSeeAllClick(it) }
        // The query is bound only when it is non-empty.
        if (searchQuery.isNullOrEmpty().not()) {
            binding.searchQuery = searchQuery
        }
        // Added once per view and removed in onDestroyView with the same instance.
        addRefreshObserver(this, refreshObserver)
        collectFlow(viewModel.updateEventState) { updateEvent ->
            updateEvent?.let {
                handleUpdateEvent(it)
            }
        }

        // Set up scroll listener only when feature is enabled
        if (FeatureFlags.isScrollTrackingEnabled()) {
            binding.shimmerList.getRecyclerView().addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Each scroll callback writes that step's vertical delta dy, not a running
                        // total.
                        viewModel.selectedCountLiveData.value =
                            dy
                    }
                })
        }
        viewModel.onOnboardingRequested().observe(viewLifecycleOwner) { shouldShowOnboarding ->
            if (shouldShowOnboarding) {
                OnboardingBottomSheetDialog.show(
                    parentFragmentManager,
                    ::onOnboardingStep,
                    ::onOnboardingDismiss,
                    OnboardingId.SelectLeaguesOnboardingId
                )
            }
        }
    }

    private fun setupValraRo() {
        valraRoAdapter = ValraRoAdapter(
            { valraRoItemClick ->
                openRecommendedLeague(valraRoItemClick)
            },
            { item, isChecked, checkBox ->
                val tournament = SocketDataManager.getInstance().getTournament(item.id)
                val tournamentsList = listOfNotNull(tournament)

                // The limit is tested only when checking, against the tournaments about to be
                // added. An unknown id gives an empty list, so nothing is marked.
                if (isChecked && viewModel.checkMatchLimit(tournamentsList)) {
                    // Limit reached, uncheck again
                    checkBox.isChecked = false
                } else {
                    // The tournament's own flag and the view model's selection are updated
                    // together so the two lists agree.
                    tournament?.multiSelectMode = isChecked

                    viewModel.setTournamentsChecked(tournamentsList, isChecked)
                }
            }
        )
    }

    private fun setupChampionshipsRecycler() {
        val shimmerList = binding.shimmerList
        val recyclerView = shimmerList.getRecyclerView()
        shimmerList.setLayoutManager(LinearLayoutManager(context))
        RecyclerViewDecorations.addDefaultDivider(recyclerView, requireContext())
        sportChampionshipAdapter = SportChampionshipAdapter(
            emptyList(),
            this@SportChampionshipsFragment,
            ::adjustChildScroll,
            ::onTournamentClick,
            ::onChampionshipCheckChanged,
            viewModel.getFavoriteTournaments()
        )

        // Nested scrolling is enabled only while the adapter holds items.
        ViewUtils.observeEmptyState(
            sportChampionshipAdapter
        ) { isEmpty -> setVeilVisible(!isEmpty) }
        shimmerList.setAdapter(sportChampionshipAdapter)
        // Six placeholder rows stay veiled until a non-empty championship list arrives.
        shimmerList.addVeiledItems(6)
        // Change animations are turned off for this list because it is re-notified on every update
        // event.
        shimmerList.veil()

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun setupTopMatchesAdapter() {
        topMatchesAdapter = TopMatchesAdapter(
            telvaViaData
        ) { item -> dispatchEvent(item) }
    }

    private fun setupValraRoRecycler() {
        if (isAdded) with(binding) {
            topMatchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The counter is only refreshed when scrolling stops. The snap helper
                        // makes that the snapped item, shown 1-based as m2() plus one.
                        val position =
                            (topMatchList.layoutManager as LinearLayoutManager).m2() + 1
                        countText.text = "$position / ${topMatchesAdapter.itemCount}"
                    }
                }
            })
            RecyclerViewDecorations.addDivider(
                topMatchList,
                requireContext(),
                R.drawable.horizontal_divider_top_matches_rv
            )
            RecyclerViewDecorations.attachSnapHelper(topMatchList)
            recommendedLeagueRv.adapter = valraRoAdapter

            recommendedLeagueRv.addItemDecoration(
                LastItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.recommended_leagues_item_margin))
            )

            topMatchList.adapter = topMatchesAdapter
            topMatchList.itemAnimator = null
        }
    }

    private fun adjustChildScroll(
        adapterPosition: Int,
        parentAbsoluteTop: Int,
        parentHeight: Int,
        parentPosition: Int
    ) {
        val halfScreenY: Int = getScreenY()
        // A result of -1 from getScreenY() skips the scroll. Otherwise it scrolls only when the
        // parent's top plus three parent heights passes halfScreenY: top 250 and height 100 give
        // 550, which passes 500.
        if (halfScreenY != -1 &&
            parentAbsoluteTop + parentHeight * 3 > halfScreenY &&
            parentPosition < sportChampionshipAdapter.parentList.size.orZero()
        ) {
            val championshipList = sportChampionshipAdapter.parentList
            val championship: Championship? = championshipList.getOrNull(parentPosition)
            val tournamentsSize: Int = championship?.childList?.size.orZero()
            // Rounds up so an odd count still gets a row, e.g. 5 tournaments give ceil(2.5) = 3.
            // The float division matters because Int 5 / 2 would give 2.
            val maxItemsInRow = ceil(tournamentsSize / 2.0f).toInt()
            // With parentHeight 100 and 5 tournaments the reveal distance is 500 px, and
            // startPosition is adapterPosition + 3.
            val halfRowHeight = parentHeight * tournamentsSize
            val startPosition = adapterPosition + maxItemsInRow
            NestedScrollUtils.scrollToReveal(
                binding.shimmerList.getRecyclerView(),
                halfRowHeight,
                startPosition
            )
        }
    }

    private fun observeViewModel() {
        viewModel.championships.observe(viewLifecycleOwner) { championships ->
            championships?.let { showChampionships(it) }
        }
        observeBaseViewModel(viewModel)

        viewModel.getFilterTypeLiveData().observe(viewLifecycleOwner) {
            // Each filter change veils the list again and reloads for the hour range built from
            // the filter.
            binding.shimmerList.veil()
            val hours = TimeRangeUtils.getPeriodIds(it)
            viewModel.applyPreMatchFilter(hours, sportId)
        }

        SocketDataManager.getInstance().getDataLoadedLiveData().observe(
            viewLifecycleOwner
        ) {
            // Runs whenever the socket data reports loaded, and also clears the loading indicator.
            loadChampionships()
            showLoading(false)
        }

        collectFlowLatest(viewModel.championshipsStateFlow) { data ->
            championships = data
            updateValraRo()
        }

        collectFlow(viewModel.getLeagueLimitReachedFlow()) {
            showNotification(
                AlertDialogBuilder.builder()
                    .message(TranslationsPrefService.sportTranslations.selectLeagueLimitReached)
                    .type(3)
                    .build()
            )
        }

        collectFlow(viewModel.tournamentsStateFlow) { tournamentList ->
            if (tournamentList.isEmpty()) {
                binding.groupTopMatches.visibility = View.GONE
            } else {
                // Both counts are read before submitList so they compare the old list with the new
                // one. Reading them after the submit could already reflect the new list.
                val isNotSameSize =
                    topMatchesAdapter.itemCount != tournamentList.size
                val isNotNull = topMatchesAdapter.itemCount != 0
                topMatchesAdapter.submitList(tournamentList)
                val fragmentBinding = binding
                fragmentBinding.groupTopMatches.visibility = View.VISIBLE

                // When the size changed and an old list was shown, the counter resets to "1 / n"
                // and the list jumps to its start. Going from 3 to 4 items shows "1 / 4".
                if (isNotSameSize && isNotNull) {
                    fragmentBinding.countText.text = "1 / ${tournamentList.size}"
                    fragmentBinding.topMatchList.post {
                        fragmentBinding.topMatchList.scrollToStart()
                    }
                } else {
                    // Posted so the counter is read from the layout after the new list is laid
                    // out, not before.
                    fragmentBinding.topMatchList.post {
                        val firstVisible =
                            (fragmentBinding.topMatchList.layoutManager as LinearLayoutManager).m2() + 1
                        // A result of 0 means m2() returned -1, so the counter falls back to 1.
                        val position = if (firstVisible != 0) firstVisible else 1
                        fragmentBinding.countText.text = "$position / ${tournamentList.size}"
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A reset sets every league to false. A non-reset sets them to null, which leaves
            // their checked state unset rather than unchecked. The same value is applied to the
            // championship list.
            viewModel.getSelectionResetFlow().collectLatest { isReset ->
                val checked: Boolean? = if (!isReset) null else false
                val adapter = valraRoAdapter
                adapter.submitList(
                    valraRoAdapter.currentList.map { league ->
                        league.copy(isChecked = checked)
                    }
                )
                sportChampionshipAdapter.setAllChecked(checked)
            }
        }

        collectFlowLatest(viewModel.selectedTournamentsStateFlow) { selectedTournaments ->
            val currentList = valraRoAdapter.currentList.toMutableList()
            // Leagues in the selection become checked. Leagues that were true but left the
            // selection become false. Null entries outside the selection stay null.
            currentList.forEachIndexed { index, league ->
                val contain = selectedTournaments.find { it.id == league.id }
                if (contain != null) {
                    currentList[index] = currentList[index].copy(isChecked = true)
                } else if (league.isChecked == true) {
                    currentList[index] = currentList[index].copy(isChecked = false)
                }
            }
            // A new list instance is submitted because currentList cannot be changed in place.
            valraRoAdapter.submitList(currentList)
            sportChampionshipAdapter.notifyParentDataSetChanged(true)
        }
    }

    private fun showChampionships(tournaments: List<Championship>) {
        if (this.isAdded) {
            // An empty list is ignored, so the shimmer stays veiled instead of showing an empty
            // state.
            if (tournaments.isNotEmpty()) {
                binding.shimmerList.unVeil()
                // Only the first championship starts expanded.
                tournaments.firstOrNull()?.setInitialExpanded(true)
                // The adapter gets its own mutable list.
                sportChampionshipAdapter.submitChampionships(
                    tournaments.toList().toMutableList()
                )
                // Recommended leagues are rebuilt here too, because they depend on tournament
                // references that may have just arrived.
                updateValraRo()
                showLoading(false)
            }
        }
    }

    private fun updateValraRo() {
        // Nothing is shown until the championships flow has delivered a list.
        val championshipsList = this@SportChampionshipsFragment.championships ?: return
        val result = ArrayList<ValraRoResponse>()
        // -1 means the sport was not found. Leagues are then not filtered by sport.
        val activeSportId =
            SocketDataManager.getInstance()
                .getSport(sportId, false)?.id ?: -1

        for (league in championshipsList) {
            val tournamentReferences =
                SocketDataManager.getInstance().getTreeReferences(league.tournamentId)
            if (tournamentReferences != null) {
                val matches = tournamentReferences.tournament.matches
                // A league is kept only if its tournament has references and at least one match.
                if (!matches.isNullOrEmpty() &&
                    (activeSportId == -1 || league.sportId == activeSportId)
                ) {
                    result.add(league)
                }
            }
        }
        valraRoAdapter.submitList(result)
        binding.recommendedLeagueRv.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun loadChampionships() {
        // Nothing loads while sportId is null or empty.
        if (sportId.isNullOrEmpty().not())
            viewModel.loadSportChampionships(sportId!!)
    }

    private fun setVeilVisible(enabled: Boolean) = ViewHelper.setNestedScrollingEnabled(
        binding.shimmerList,
        enabled
    )

    private fun onTournamentClick(tournament: Tournament, view: View) {
        if (UserSession.isLoggedIn()) {
            val query = searchQuery
            // A logged-in click with an empty search query does nothing; a logged-out click opens
            // sign-in.
            if (!query.isNullOrEmpty()) {
                viewModel.handleTournamentClick(
                    view,
                    tournament,
                    query
                )
            }
        } else {
            AuthenticationActivity.launch(requireContext(), true)
        }
    }

    private fun onBetClick(betClick: BetClick.EnhanceOddClick) {
        if (UserSession.isLoggedIn()) {
            // The view model is called only with a non-empty query, but a logged-in user gets
            // vibration either way.
            if (!searchQuery.isNullOrEmpty()) {
                viewModel.handleEventClick(
                    betClick.primaryId,
                    betClick.secondaryId,
                )
            }
            context?.vibrate()
            return
        }
        AuthenticationActivity.launch(requireContext(), true)
    }

    private fun onSeeAllClick(view: View) {
        // Navigation happens only when the sport id resolves to a known sport.
        SocketDataManager.getInstance().getSport(
            sportId,
            false
        )?.id?.let {
            val direction =
                SportChampionshipDirections.actionSportChampionshipMainToSeeAllFragment(
                    it, 3, TranslationsPrefService.sportTranslations.topMatches
                )
            Navigation.findNavController(requireView()).navigate(direction)
        }
    }

    private fun dispatchEvent(event: BetClick) {
        when (event) {
            is BetClick.Idle -> Unit
            is BetClick.TelvaViaAndGoalAheadClick -> showGoalsAheadDialog(event)
            is BetClick.TelvaViaClick -> showTelvaViaDialog(event)
            is BetClick.EnhancedOddsTooltipClick -> showEnhancedOddsTooltip()
            is BetClick.GoalAheadClick -> showGoalsAheadTooltip(event)
            is BetClick.ZeroOddsTooltipClick -> showZeroOddsTooltip()
            is BetClick.EnhanceOddClick -> onBetClick(event)
            is BetClick.StatisticsClick -> openStatistics(event)
            is BetClick.MatchClick -> navigateToMatch(event.matchId)
            is BetClick.PellaDexClick -> navigateToMatch(event.matchId, true)
        }
    }

    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        // Only pre-match events for this sport are handled. Types 22 and 33 update the view model
        // before refreshing, 11 only refreshes, and other types are ignored.
        if (updateEvent.isPreMatch() && updateEvent.sportId == sportId) {
            when (updateEvent.getUpdateType()) {
                22, 33 -> {
                    viewModel.onUpdateEvent(updateEvent)
                    sportChampionshipAdapter.notifyParentDataSetChanged(true)
                }

                11 -> sportChampionshipAdapter.notifyParentDataSetChanged(true)
            }
        }
    }

    private fun openRecommendedLeague(valraRoResponse: ValraRoResponse) {
        navigateToTournament(valraRoResponse.tournamentId, valraRoResponse.name)
    }

    private fun openStatistics(statisticsClick: BetClick.StatisticsClick) {
        context?.openUrl(
            Config.getStatisticsUrl(
                statisticsClick.primaryId,
                statisticsClick.secondaryId,
                viewModel.getSettings().languageCode
            )
        )
    }

    private fun showTelvaViaDialog(telvaViaAndGoalAheadClick: BetClick.TelvaViaClick) {
        // The sheet is shown only when its description text is non-blank and an activity with a
        // fragment manager is reachable.
        if (TranslationsPrefService.sportTranslations.telvaViaDescription1.isBlank()
                .not()
        )
            context.findFragmentActivity()?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.telvaViaTitle,
                    TranslationsPrefService.sportTranslations.telvaViaDescription1.formatWith(
                        telvaViaAndGoalAheadClick.telvaViaValue1,
                        telvaViaAndGoalAheadClick.telvaViaValue2
                    ),
                    "",
                    ""
                )
            }
    }

    /**
     * Shows two sections: the goals-ahead text first, then the bore-draw text.
     */
    private fun showGoalsAheadDialog(telvaViaAndGoalAheadClick: BetClick.TelvaViaAndGoalAheadClick) {
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isBlank()
                .not()
        )
            context.findFragmentActivity()?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.goalsAheadTitle,
                    TranslationsPrefService.sportTranslations.goalsAheadDescription1.formatWith(
                        telvaViaAndGoalAheadClick.goalsAheadValue1,
                        telvaViaAndGoalAheadClick.goalsAheadValue2,
                        telvaViaAndGoalAheadClick.goalsAheadValue3,
                        telvaViaAndGoalAheadClick.goalsAheadValue4
                    ), TranslationsPrefService.sportTranslations.telvaViaTitle,
                    TranslationsPrefService.sportTranslations.telvaViaDescription1.formatWith(
                        telvaViaAndGoalAheadClick.telvaViaValue1,
                        telvaViaAndGoalAheadClick.telvaViaValue2,
                        telvaViaAndGoalAheadClick.telvaViaValue3
                    )
                )
            }
    }

    private fun showGoalsAheadTooltip(telvaViaAndGoalAheadClick: BetClick.GoalAheadClick) {
        if (TranslationsPrefService.sportTranslations.goalsAheadDescription1.isBlank()
                .not()
        )
            context.findFragmentActivity()?.supportFragmentManager?.also { fragmentManager ->
                ToolTipBottomSheet.show(
                    fragmentManager,
                    TranslationsPrefService.sportTranslations.goalsAheadTitle,
                    TranslationsPrefService.sportTranslations.goalsAheadDescription1.formatWith(
                        telvaViaAndGoalAheadClick.goalsAheadValue1,
                        telvaViaAndGoalAheadClick.goalsAheadValue2,
                        telvaViaAndGoalAheadClick.goalsAheadValue3,
                        telvaViaAndGoalAheadClick.goalsAheadValue4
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
            context.findFragmentActivity()?.supportFragmentManager?.also { fragmentManager ->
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
            context.findFragmentActivity()?.supportFragmentManager?.also { fragmentManager ->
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
        SportChampionshipDirections.sportChampionshipMainToSportMatches().also {
            // A null sportId is sent as an empty string.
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
        // The nav controller is looked up from the parent's view. The method returns silently when
        // the parent or its view is absent.
        val fragment = parentFragment ?: return
        val view = fragment.view ?: return
        val navController = Navigation.findNavController(view)
        val action = SportChampionshipDirections
            .actionSportChampionshipMainToMatch(matchId)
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
        championship?.multiSelectMode = isChecked
        if (championship != null && isChecked) {
            // A group change is only possible when changedGroupId is 2 and the championship is in
            // multi-select mode.
            val isGroupChange = changedGroupId == 2 && championship.multiSelectMode == true
            val tournamentList = viewModel.getTournamentSelection(championship, isGroupChange)

            // Any other outcome, a group change or an empty selection, unchecks the whole
            // championship and reverts its checkbox and mode. That keeps the box from showing
            // checked with nothing selected.
            if (isGroupChange.not() && tournamentList.isNotEmpty()) {
                viewModel.setTournamentsChecked(tournamentList, true)
            } else {
                // uncheck whole championship
                viewModel.setTournamentsChecked(championship.tournaments.orEmpty().toList(), false)
                checkBox.isChecked = false
                championship.multiSelectMode = false
            }
        } else {
            // Only checking is limited; unchecking is always applied. A refused check reverts both
            // the box and the championship mode.
            if (isChecked && viewModel.checkMatchLimit(tournaments)) {
                // Limit reached, uncheck again
                checkBox.isChecked = false
                championship?.multiSelectMode = false
            } else {
                tournaments.forEach { tournament ->
                    tournament.multiSelectMode = isChecked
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
