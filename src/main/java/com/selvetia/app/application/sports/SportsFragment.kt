/*
 * Shows the pre-match sports screen: a list whose ConcatAdapter puts group rows, an optional AI
 * card and the sports ahead of navigation footer items, plus a separate list of ValraRo leagues.
 * Data arrives from SportsViewModel flows and SocketDataManager LiveData, and socket changes
 * trigger refreshes through refreshSports or SportsViewModel directly. Date filter choices come
 * from the bottom sheet or MixedSportSharedViewModel, and both pass through onDateFilterSelected,
 * which stores the index, pushes the filter value to SocketDataManager and redraws the toolbar
 * filter. Sport, league, search and favorite clicks become a SportsNavigationAction that
 * navigateToEvent routes through the parent's NavController in mixed-sport builds or through
 * SportsFragmentDirections otherwise.
 */
package com.selvetia.app.application.sports

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SportsFragmentBinding
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.casino.NavigationActivity
import com.selvetia.app.application.favorites.FavoriteMatchesViewModel
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.application.mixedsports.MixedSportSharedViewModel
import com.selvetia.app.application.results.ResultsCategory
import com.selvetia.app.application.results.DateFilterTypes
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.model.websocket.data.response.SportCombineData
import com.selvetia.app.utils.TimeRangeUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import app.navigation3.ActionListener
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.datefilter.DateFilterFragment
import app.ui.adapter.LastItemSpacingDecoration
import app.consent2.AppDialogManager
import app.results.ui.DateFilterListener
import app.fenvimex.FeatureFlags
import app.extensions2.collectLatestInFragment
import app.extensions2.collectWhenStarted
import app.util4.fillPlaceholders
import app.util4.intOrZero
import app.util4.parseIntOrZero
import app.util4.setStatusBarColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.valraro.ui.ValraRoAdapter
import listeners.LiveMatchListener
import app.navbar2.BottomNavState
import app.sports.ui.ComposeItemAdapter
import app.sports.ui.SportEventClickListener
import app.sports.ui.SportsAdapter
import app.sports.ui.SportsBaseFragment
import app.theme.ThemeWrapper

/**
 * Fragment for the pre-match sports list. It acts as the sports click listener, the date filter
 * listener and a LiveMatchListener.
 */
class SportsFragment : SportsBaseFragment<SportsFragmentBinding>(), SportEventClickListener, DateFilterListener,
    LiveMatchListener {
    /**
     * Layout manager state saved in onPause and restored in onResume, so the scroll position
     * survives leaving and returning to the screen.
     */
    private var recyclerState: Parcelable? = null
    /**
     * Read from the arguments in onViewCreated and forwarded to championship navigation;
     * newInstance writes it under IS_FROM_HANDLE_KEY.
     */
    private var isFromChequePage: Boolean = false
    /**
     * Filter shown in the toolbar. onDateFilterSelected falls back to ALL when it receives null.
     */
    private var selectedDateFilter: DateFilterTypes? = DateFilterTypes.ALL
    /**
     * Starts from the current SocketDataManager tab value. A negative value is raised to 0 before
     * intOrZero handles a null result.
     */
    private var selectedFilterIndex: Int =
        (SocketDataManager.getInstance().getTabLiveData(false).value as Int?)?.coerceAtLeast(0).intOrZero()
    /**
     * Filter options for the sheet. They are rebuilt in onResume so that a change to
     * Config.isTournamentEnable is picked up.
     */
    private var dateFilterTypes = DateFilterTypes.getFilterTypes(
        ResultsCategory.SPORT,
        Config.isTournamentEnable
    )
    /**
     * Kept so that onDateFilterSelected can dismiss the sheet once a new filter is applied.
     */
    private var filterSheet: DateFilterFragment? = null
    /**
     * Latest ValraRo leagues from the sports list flow. updateValraRo filters them each time this
     * value changes.
     */
    private var valraRo: List<ValraRoResponse>? = null

    /**
     * Footer items shown after the sports. The lambdas cast each clicked item to NavigateAction or
     * MenuData before forwarding it to the host activity.
     */
    private val navigationAdapter by lazy {
        ComposeItemAdapter(
            emptyList(), { onNavigateAction(it as NavigateAction) },
            { onMenuItemClick(it as MenuData) }
        )
    }
    private val sportsAdapter by lazy { SportsAdapter(emptyList<Sport>(), this) }
    /**
     * The sports adapter comes first, so navigation footer items always appear after every sport
     * row.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(sportsAdapter, navigationAdapter)
    }
    private val valraRoAdapter: ValraRoAdapter by lazy {
        // Recommended league clicks open that league's tournament through
        // onRecommendedLeagueClick.
        ValraRoAdapter(::onRecommendedLeagueClick)
    }

    private val sportsViewModel: SportsViewModel by viewModels()
    private val authButtonsViewModel by viewModels<AuthButtonsViewModel>()
    /**
     * Activity-scoped, so filter selections emitted by another screen in the same activity reach
     * observeFilterSelection here.
     */
    private val mixedSportViewModel by activityViewModels<MixedSportSharedViewModel>()
    private val favoriteMatchesViewModel by viewModels<FavoriteMatchesViewModel>()

    /** Update navigation title and badge icon based on selected filter. */
    private fun updateFilterView(dateFilterTypes: DateFilterTypes?) {
        // Mixed-sport builds hide this toolbar in onViewCreated, so there is nothing to update.
        if (BuildConfigApp.isMixedSport) return
        val binding = binding ?: return
        // With the bottom bar hidden, the main app bar replaces the toolbar. For example, CUSTOM
        // shows the tournament badge icon and no label, while any other type shows its title and
        // no icon.
        if (BottomNavState.shouldHideBar()) {
            val label = dateFilterTypes.takeIf { it != DateFilterTypes.CUSTOM }?.title
            val badgeIcon = if (dateFilterTypes == DateFilterTypes.CUSTOM) {
                ImageVector.vectorResource(res = resources, resId = R.drawable.ic_new_tournament)
            } else null

            binding.apply {
                toolbarBinding.root.visibility = View.GONE
                mainAppBar.apply {
                    filterBadgeIcon.value = badgeIcon
                    filterTextLiveData.value = label
                    // Live TV and search clicks on the app bar are rebound on every update, and
                    // the live TV click opens the same filter sheet as the toolbar filter.
                    onLiveTvClick = ::onLiveTvClick
                    visibility = View.VISIBLE
                    onSearchClick = ::onSearchClick
                }
            }
        } else {
            with(binding.toolbarBinding.toolbarFilter) {
                visibility = View.VISIBLE
                // Draws the stored selectedDateFilter, not the parameter. For a null parameter the
                // two can differ, because onDateFilterSelected stores ALL in that case.
                setFilter(R.drawable.ic_new_tournament, selectedDateFilter)
            }
        }
    }

    private fun onLiveTvClick() {
        openFilterBottomSheet()
    }

    /**
     * Creates a bottom sheet with the date/tournament filter options, attaches the listener and shows it.
     */
    private fun openFilterBottomSheet() {
        // The sheet highlights selectedFilterIndex. It gets the CUSTOM title from translations and
        // learns whether tournament selections exist through hasJalveDorSelections.
        filterSheet = DateFilterFragment.newInstance(
            dateItems = dateFilterTypes,
            selectedPosition = selectedFilterIndex,
            iconRes = R.drawable.ic_new_tournament,
            customItemTitle = TranslationsPrefService.sportTranslations.filterTournaments,
            isTournamentLive = sportsViewModel.hasJalveDorSelections()
        ).apply {
            setFilterListener(this@SportsFragment)
        }
        // Shown only while the fragment is attached to an activity; otherwise no sheet appears,
        // but filterSheet still holds the new instance.
        activity?.supportFragmentManager?.let { filterSheet?.show(it, "FilterBottomSheet") }
    }

    private fun onSearchClick() = navigateToEvent(SportsNavigationAction.NavigateToSearch)

    /**
     * Builds a [Bundle] of navigation arguments based on the given [SportsNavigationAction].
     *
     * You need to put all necessary data into a [Bundle] depending on the navigation action,
     * so that it can be passed to the new destination.
     *
     * @param navigationEvent The navigation action indicating where to navigate and what data is needed.
     * @return A [Bundle] containing the necessary arguments for the target navigation event.
     */
    private fun buildNavigationBundle(navigationEvent: SportsNavigationAction): Bundle {
        return Bundle().apply {
            // Search and favorite actions need no arguments and get an empty Bundle. Keys must
            // match the argument names of the mixed-sport destinations.
            when (navigationEvent) {
                is SportsNavigationAction.NavigateToChampionship -> {
                    putString("sport_gid_key", navigationEvent.sportGid)
                    putString("sport_name_key", navigationEvent.sportName)
                    // Uses the flag carried in the action. onSportClicked fills it from
                    // isFromChequePage.
                    putBoolean("is_from_home", navigationEvent.isFromChequeRedact)
                }

                is SportsNavigationAction.NavigateToSportAi -> {
                    putString("eventName", navigationEvent.eventName)
                    putInt("eventId", navigationEvent.eventId)
                }

                is SportsNavigationAction.NavigateToTournament -> {
                    putString("tournamentGid", navigationEvent.tournamentGid)
                    putString("tournamentName", navigationEvent.tournamentName)
                }

                is SportsNavigationAction.NavigateToLeagueGroup -> {
                    putString("eventName", navigationEvent.sportName)
                    putInt("eventId", navigationEvent.eventId)
                }

                else -> {}
            }
        }
    }


    /**
     * Looks up the first pre-match sport whose id matches, ignoring entries that are not Sport. It
     * returns null when none matches, including for id 0.
     */
    private fun SportsFragment.findSportById(id: Int): Sport? {
        return SocketDataManager.getInstance().getPreMatchSports().filterIsInstance<Sport>().find {
            id == it.id
        }
    }

    /**
     * Forwards the action to the hosting activity.
     */
    private fun onNavigateAction(action: NavigateAction) {
        // Hosts that are not an ActionListener silently ignore the action.
        if (activity is ActionListener)
            (activity as ActionListener).onActionEvent(action, null, null)
    }

    /**
     * Opens the menu item in the hosting activity.
     */
    private fun onMenuItemClick(it: MenuData) {
        // Only a NavigationActivity host handles menu clicks; any other host ignores them.
        if (activity is NavigationActivity)
            (activity as NavigationActivity).onMenuClick(it, false)
    }

    /** Navigate to sport mixed section destinations. */
    private fun navigateMixedSport(navigationEvent: SportsNavigationAction) {
        // Navigation uses the parent fragment's NavController. If the parent or its view is
        // missing, the action is dropped.
        parentFragment?.view?.let {
            val navController = Navigation.findNavController(it)

            // Exhaustive over SportsNavigationAction, so a new action type requires a new action
            // id here and in navigateSport.
            val action = when (navigationEvent) {
                is SportsNavigationAction.NavigateToChampionship -> R.id.action_mixedSportFragment_to_sportChampionshipMainGraph
                is SportsNavigationAction.NavigateToSportAi -> R.id.action_mixedSportFragment_to_sport_ai_matches
                is SportsNavigationAction.NavigateToSearch -> R.id.action_mixedSportFragment_to_search_to_matches
                is SportsNavigationAction.NavigateToFavorite -> R.id.action_mixedSportFragment_to_favoritesFragment
                is SportsNavigationAction.NavigateToTournament -> R.id.action_mixedSportFragment_to_match_detail
                is SportsNavigationAction.NavigateToLeagueGroup -> R.id.action_mixedSportFragment_to_leagueGroup
            }
            navController.navigate(action, buildNavigationBundle(navigationEvent))
        }
    }

    /** Navigate to sport section destinations. */
    private fun navigateSport(navigationEvent: SportsNavigationAction) {
        // Each branch produces NavDirections, and the shared navigate call below uses the
        // fragment's own NavController.
        when (navigationEvent) {
            is SportsNavigationAction.NavigateToTournament -> {
                SportsFragmentDirections.actionSportToMatchDetail(
                    navigationEvent.tournamentGid,
                    navigationEvent.tournamentName
                )
            }

            is SportsNavigationAction.NavigateToChampionship -> {
                SportsFragmentDirections.sportToSportChampionship()
                    .apply {
                        // Null gid or name becomes an empty string, because the safe-args setters
                        // used here take non-null values.
                        setSportGidKey(navigationEvent.sportGid.orEmpty())
                        setSportNameKey(navigationEvent.sportName.orEmpty())
                        setIsFromChequeRedactPageKey(isFromChequePage)
                    }
            }

            is SportsNavigationAction.NavigateToSportAi -> {
                SportsFragmentDirections.actionSportToSportAiMatches(
                    navigationEvent.eventName, navigationEvent.eventId
                )
            }

            is SportsNavigationAction.NavigateToSearch -> {
                SportsFragmentDirections.actionSportFragmentToSearchToMatches()
            }

            is SportsNavigationAction.NavigateToFavorite -> {
                SportsFragmentDirections.actionToFavoritesFragment()
            }

            is SportsNavigationAction.NavigateToLeagueGroup -> {
                SportsFragmentDirections.actionSportFragmentToLeagueGroup(
                    navigationEvent.sportName,
                    navigationEvent.eventId
                )
            }
        }.let {
            NavHostFragment.findNavController(this).navigate(it)
        }
    }


    /**
     * Navigates to the appropriate event screen depending on the provided [SportsNavigationAction].
     * Wraps around [navigateSport] or [navigateMixedSport] based on app mode.
     */
    private fun navigateToEvent(sportFragmentNavigation: SportsNavigationAction) {
        // Every navigation goes through here, so the mixed-sport check is made in one place.
        if (BuildConfigApp.isMixedSport) navigateMixedSport(sportFragmentNavigation)
        else navigateSport(sportFragmentNavigation)
    }

    private fun openFavorites() = navigateToEvent(SportsNavigationAction.NavigateToFavorite)

    private fun onRecommendedLeagueClick(valraRoResponse: ValraRoResponse) {
        // Navigates with the league's tournamentId as the tournament gid.
        navigateToTournament(valraRoResponse.tournamentId, valraRoResponse.name)
    }

    private fun navigateToTournament(tournamentGId: String, name: String) {
        navigateToEvent(SportsNavigationAction.NavigateToTournament(tournamentGId, name))
    }

    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        // Only pre-match events of update type 11 refresh the list; every other event is ignored.
        if (updateEvent.isPreMatch && updateEvent.updateType == 11)
            refreshSports()
    }

    private fun refreshSports() {
        if (Config.isTournamentEnable) {
            // When tournaments are enabled and the current tab value equals tournamentFilterType
            // (8), the tournament date filter is reapplied instead of refreshing sports. For
            // example, tab 8 calls applyDateFilter(8), while tab 3 calls refreshPreMatchSports.
            val currentTabLive = SocketDataManager.getInstance().getTabLiveData(false).value as Int?
            if (currentTabLive == tournamentFilterType) {
                currentTabLive?.let { applyDateFilter(it) }
            } else {
                sportsViewModel.refreshPreMatchSports()
            }
        } else
            sportsViewModel.refreshPreMatchSports()

        // Pre-match data is refreshed on every path, whichever branch ran above.
        sportsViewModel.refreshPreMatchData()
    }


    private fun applyDateFilter(filterType: Int) {
        // Veils the list first. showSportCombineData later sets the footer state to false, which
        // unveils it once data arrives.
        sportsViewModel.setFooterState(true)
        // Converts the filter value into period ids through TimeRangeUtils before the tournament
        // groups are refreshed with them.
        sportsViewModel.setPreMatchFilterType(TimeRangeUtils.getPeriodIds(filterType))
        sportsViewModel.refreshTournamentGroups()
    }

    private fun observeViewModels() {
        observeViewModel(sportsViewModel)

        // Collection is tied to the view lifecycle and restarts at each STARTED, so no updates
        // reach a stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sportsViewModel.getSportsCombinedFlow().catchNetworkError { }.collect { data ->
                    showSportCombineData(data)
                }
            }
        }
        // Any change to the filtered sports reloads the pre-match sports and the ValraRo list,
        // then clears the activity progress indicator.
        SocketDataManager.getInstance().filteredSportsLiveData.observe(viewLifecycleOwner) {
            sportsViewModel.refreshPreMatchSports()
            sportsViewModel.refreshValraRo()
            setActivityProgress(false)
        }

        sportsViewModel.getFilterTypeLiveData().observe(viewLifecycleOwner) { filterType ->
            applyDateFilter(filterType)

            if (dateFilterTypes.isNotEmpty()) {
                // A missing value (-1) and the first item (0) both map to index 0. For example, a
                // filter value found at index 2 selects index 2, and an unknown value selects the
                // first type.
                val newIndex = dateFilterTypes.indexOfFirst { it.filterValue == filterType }
                    .takeIf { it > 0 } ?: 0

                selectedFilterIndex = newIndex
                selectedDateFilter = dateFilterTypes[selectedFilterIndex]
                updateFilterView(selectedDateFilter)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished update when a newer league list arrives, and
                // only ValraRoResponse entries are kept.
                sportsViewModel.getSportsListFlow().collectLatest { leagues ->
                    valraRo = leagues.filterIsInstance<ValraRoResponse>()
                    updateValraRo()
                }
            }
        }

        collectLatestInFragment(sportsViewModel.getPreMatchSportsFlow()) {
            // An empty list leaves the current footer items in place, and nothing is set unless
            // FOOTER_IN_SPORT is on.
            if (it.isNotEmpty() && BuildConfigApp.FOOTER_IN_SPORT)
                navigationAdapter.setItems(it)
        }

        // Checked once per call, not observed, so the favorites icon only reflects favorites as
        // they were at that moment.
        binding?.toolbarBinding?.toolbarEndIconOne?.visibility =
            if (favoriteMatchesViewModel.getFavoriteMatches().isEmpty() && favoriteMatchesViewModel.getFavoriteTournamentIds().isEmpty())
                View.GONE
            else
                View.VISIBLE
    }

    private fun updateValraRo() {
        // Nothing is shown until the first league list arrives.
        val currentLeagues = valraRo ?: return

        // Keeps only leagues whose tournament, looked up by tournamentId, has at least one match.
        // For example, of three leagues with one tournament empty, two remain; a missing reference
        // also drops the league.
        val filtered: List<ValraRoResponse> =
            currentLeagues.filter { response: ValraRoResponse ->
                val isMatch =
                    SocketDataManager.getInstance()
                        .getReferencesByGId(response.tournamentId)?.tournament?.matches?.isNotEmpty()
                isMatch == true
            }

        valraRoAdapter.submitList(filtered)

        binding?.apply {
            // An empty result hides the whole ValraRo list instead of leaving an empty row.
            if (filtered.isEmpty())
                valraRoList.visibility = View.GONE
            else
                valraRoList.visibility = View.VISIBLE
        }
    }

    override fun onSportClicked(sportGid: String?, sportName: String?, eventId: Int) {
        // The gid markers match those that showSportCombineData assigns to synthetic rows; any
        // other gid, including null, is treated as a real sport.
        when (sportGid) {
            "-23ai" -> {
                // The AI card carries no event, so it opens the AI screen with an empty name and
                // id 0.
                navigateToEvent(SportsNavigationAction.NavigateToSportAi(eventName = "", eventId = 0))
            }

            "EVENT_GROUP_ID" -> {
                // Event groups with a null name are ignored and cause no navigation.
                sportName?.let {
                    navigateToEvent(
                        SportsNavigationAction.NavigateToSportAi(
                            eventName = sportName,
                            eventId = eventId
                        )
                    )
                }
            }

            "LEAGUE_GROUP_ID" -> navigateToEvent(
                SportsNavigationAction.NavigateToLeagueGroup(
                    sportName.orEmpty(),
                    eventId
                )
            )

            else -> {
                navigateToEvent(
                    SportsNavigationAction.NavigateToChampionship(
                        sportGid,
                        sportName,
                        isFromChequePage
                    )
                )
            }
        }
    }

    override fun onDateFilterSelected(dateFilterTypes: DateFilterTypes?, position: Int) {
        // Choosing CUSTOM before any tournament selections exist only shows the tournament start
        // time in a snackbar and returns before any state changes.
        if (dateFilterTypes == DateFilterTypes.CUSTOM && !sportsViewModel.hasJalveDorSelections()) {
            AppDialogManager.showSnackBar(
                TranslationsPrefService.sportTranslations.tournamentStartsAt.fillPlaceholders(
                    sportsViewModel.getTournamentStartTime()
                )
            )
            return
        }
        // The initial-load flag is set even when the same position is then chosen again and the
        // method returns.
        sportsViewModel.setInitialLoad(true)
        // Re-selecting the current position returns here unless the position equals the size of
        // the filter list.
        if (position != this.dateFilterTypes.size && selectedFilterIndex == position) return

        selectedFilterIndex = position
        // Publishes the chosen filter value as SocketDataManager's primary tab; refreshSports
        // later reads the tab value.
        SocketDataManager.getInstance()
            .setPrimaryTab(this.dateFilterTypes[selectedFilterIndex].filterValue)
        filterSheet?.dismiss()

        selectedDateFilter = dateFilterTypes ?: DateFilterTypes.ALL
        updateFilterView(dateFilterTypes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; this fragment inflates and returns its own binding.
        super.onCreateView(inflater, container, savedInstanceState)
        val window = requireActivity().window
        // The flag must be set for the window's status bar color to be drawn by this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ThemeWrapper.sportColors.mainBase
        binding = SportsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Observers registered on this fragment are removed before the view is torn down.
        sportsViewModel.removeObservers(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Layout state is captured before the view may be destroyed, and onResume restores it.
        recyclerState = binding?.sportsList?.getRecyclerView()?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        dateFilterTypes =
            DateFilterTypes.getFilterTypes(ResultsCategory.SPORT, Config.isTournamentEnable)

        binding
            ?.sportsList
            ?.getRecyclerView()
            ?.layoutManager
            ?.onRestoreInstanceState(recyclerState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters are attached first, so the observers started below always have a list to
        // fill.
        setupSportsList()
        setupValraRo()


        // Begin observing the selected filter
        observeFilterSelection()

        if (BuildConfigApp.isMixedSport) binding?.toolbarBinding?.root?.visibility = View.GONE

        authButtonsViewModel.trackPageOpen("Sports Prematch")

        // Mixed-sport builds host this fragment inside a parent, so the current destination is
        // read from the parent's NavController.
        val currentDestination = if (BuildConfigApp.isMixedSport) {
            parentFragment?.requireView()?.let {
                Navigation.findNavController(it).currentDestination?.label
            }

        } else {
            Navigation.findNavController(view).currentDestination?.label

        }
        // A destination labelled navigateToAi opens the AI screen right away.
        if (currentDestination == "navigateToAi") {
            navigateToEvent(SportsNavigationAction.NavigateToSportAi(eventName = "", eventId = 0))
        }
        val mainActivity = requireActivity() as? MainActivity
        // A missing MainActivity host counts as no pending redirect.
        val sportRedirectionPending = mainActivity?.consumeRedirect() ?: false

        if (sportRedirectionPending) {
            navigateToEvent(SportsNavigationAction.NavigateToSportAi(eventName = "", eventId = 0))
        }
        arguments?.let {
            // Read before refreshSports and before any deep-link navigation below, so championship
            // navigation carries the right flag.
            isFromChequePage = it.getBoolean(IS_FROM_HANDLE_KEY)
        }

        refreshSports()
        observeViewModels()

        // Each update event is cast to UpdateEvent and passed to handleUpdateEvent.
        SocketDataManager.getInstance().updateEvents
            .observe(viewLifecycleOwner) { handleUpdateEvent(it as UpdateEvent) }

        binding?.apply {
            toolbarBinding.toolbarFilter.setOnFilterClickListener(::onFilterClick)
            toolbarBinding.toolbarEndIconTwo.setOnClickListener(::onFilterButtonClick)
            toolbarBinding.toolbarStartIcon.setOnClickListener(::onSearchButtonClick)
        }
        val bottomBarHeight = AppDialogManager.getBottomBarOffset()
        requireActivity().setStatusBarColor(bottomBarHeight, ThemeWrapper.isDarkMode)

        // Only these builds draw the filter view at start; in other builds it is first drawn when
        // the filter LiveData emits.
        if (BuildConfigApp.isProjectX)
            updateFilterView(selectedDateFilter)

        // Deep-link extras are removed after reading, so recreating the view does not repeat the
        // redirect. A sport id that no sport matches does nothing.
        activity?.intent?.getStringExtra("sportIdKey").orEmpty().also {
            if (it.isNotEmpty()) {
                activity?.intent?.removeExtra("sportIdKey")
                val sport = findSportById(it.parseIntOrZero())
                if (sport != null) {
                    onSportClicked(sport.gId, sport.name, sport.id)
                }
            } else {
                // A value of -1 means the tournament extra is absent.
                activity?.intent?.getIntExtra("tournamentIdKey", -1).also {
                    if (it == -1) return@also

                    activity?.intent?.removeExtra("tournamentIdKey")
                    // Looks up the tournament by the id from the extra and opens it with empty
                    // strings for a missing gid or name.
                    SocketDataManager.getInstance().getTournamentByMatchId(it.intOrZero())?.let { res ->
                        navigateToTournament(res.gId.orEmpty(), res.name.orEmpty())
                    }
                }
            }
        }

        // The footer state drives the skeleton: true veils the list and false unveils it.
        collectWhenStarted(sportsViewModel.getFooterVisibleFlow()) { showFooter ->
            if (showFooter) binding?.sportsList?.veil() else binding?.sportsList?.unVeil()
        }

        collectLatestInFragment(authButtonsViewModel.uiState) { state ->
            binding?.let { safeBinding ->
                if (state.isNotJoinType) {
                    safeBinding.authButtons.setAuthContent(
                        referringSection = "Sports",
                        onLoginClick = {
                            AuthenticationActivity.launchSectionWithScreen(
                                requireContext(),
                                AuthenticationScreen.Login,
                                true,
                                requireContext().getActivityName()
                            )

                        },
                        onRegClick = {
                            authButtonsViewModel.trackRegistrationClick()
                            AuthenticationActivity.launchSectionWithScreen(
                                requireContext(),
                                AuthenticationScreen.Register,
                                true,
                                requireContext().getActivityName()
                            )

                        }
                    )
                    safeBinding.authButtons.visibility = View.VISIBLE
                } else {
                    safeBinding.authButtons.visibility = View.GONE
                }
            }
        }
    }

    private fun setupSportsList() {
        binding?.sportsList?.apply {
            val recyclerView = getRecyclerView()

            setLayoutManager(LinearLayoutManager(this@SportsFragment.context))
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            setAdapter(concatAdapter)
            recyclerView?.layoutManager?.run {
                // Saves and immediately restores the layout manager's own state.
                onRestoreInstanceState(onSaveInstanceState())
            }
            // Six placeholder rows are shown until the first combined data arrives and the footer
            // state becomes false.
            addVeiledItems(6)
            sportsViewModel.setFooterState(true)
        }
    }

    private fun setupValraRo() {
        binding?.valraRoList?.adapter = valraRoAdapter
        // Adds spacing after the last recommended league card, using the
        // recommended_leagues_item_margin dimension.
        binding?.valraRoList?.addItemDecoration(
            LastItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.recommended_leagues_item_margin))
        )
    }

    private fun observeFilterSelection() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Selections from the shared view model go through the same path as the sheet, so
                // both keep selectedFilterIndex and the toolbar in step.
                mixedSportViewModel.eventFlow.collectLatest { selection ->
                    onDateFilterSelected(selection.dateFilterTypes, selection.position)
                }
            }
        }
    }

    private fun showSportCombineData(data: SportCombineData) {
        binding?.sportsList?.getRecyclerView()?.run {
            // Data has arrived, so the placeholders are removed through the footer state.
            sportsViewModel.setFooterState(false)
            if (BottomNavState.shouldHideBar()) {
                // With the bottom bar hidden, each vertical scroll offset is passed to the main
                // app bar.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        binding?.mainAppBar?.scroll?.value = dy
                    }
                })
            }
        }

        // Rows are built in a fixed order: event groups, league groups, the AI card, then the
        // sports. For example, 2 event groups, 1 league group, the AI card and 5 sports give 9
        // rows, with the AI card at index 3.
        val tournamentGroups = ArrayList<Sport>()

        /** Add event groups to tournament groups **/
        (data.rennoRioResponse.groupsByEvents)?.takeIf { it.isNotEmpty() }?.forEach {
            val sport = Sport()
            sport.id = it.id
            sport.name = it.name
            // This gid marker makes onSportClicked open the AI matches screen for the group's name
            // and id.
            sport.gId = "EVENT_GROUP_ID"
            tournamentGroups.add(Sport(sport))
        }

        /** Add league groups to tournament groups **/
        (data.rennoRioResponse.groupsByTournaments)?.takeIf { it.isNotEmpty() }
            ?.forEach {
                val sport = Sport()
                sport.id = it.id
                sport.name = it.name
                // This gid marker makes onSportClicked open the league group screen.
                sport.gId = "LEAGUE_GROUP_ID"
                tournamentGroups.add(Sport(sport))
            }

        /** Add AI Card */
        if (FeatureFlags.isFenviMexEnabled() && Config.isAISportEnabled && data.sportData.isNotEmpty()) {
            val sport = Sport()
            sport.gId = "-23ai"
            sport.name = TranslationsPrefService.sportTranslations.forYou
            tournamentGroups.add(Sport(sport))
        }

        /** Add Sports */
        tournamentGroups.addAll(data.sportData)
        sportsAdapter.updateSports(tournamentGroups)

        // Jumps back to the top when the tournament groups are due for a refresh.
        if (sportsViewModel.shouldRefreshTournamentGroups()) {
            binding?.sportsList?.getRecyclerView()?.scrollToPosition(0)
        }
    }

    private fun onFilterClick() = openFilterSheet()

    /**
     * Opens the [filterSheet].
     */
    private fun openFilterSheet() {
        openFilterBottomSheet()
    }

    private fun onFilterButtonClick(view: View?) {
        // The same toolbar button opens favorites when the flag is on and the authentication
        // screen otherwise.
        if (FeatureFlags.isFenviMexEnabled()) {
            openFavorites()
        } else {
            AuthenticationActivity.launchWithScreen(requireContext(), true)
        }
    }

    private fun onSearchButtonClick(view: View?) {
        navigateToEvent(SportsNavigationAction.NavigateToSearch)
    }

    /**
     * Refresh requests reuse refreshSports, so tournament tab handling is the same as on first
     * load.
     */
    override fun onRefresh() {
        refreshSports()
    }

    companion object {
        private const val IS_FROM_HANDLE_KEY = "is_from_cheque_redact_page_key"
        /**
         * Tab value that refreshSports compares against to decide whether to reapply the date
         * filter.
         */
        private const val tournamentFilterType = 8
        /**
         * The flag is stored under IS_FROM_HANDLE_KEY and read back in onViewCreated.
         */
        fun newInstance(isFromChequePage: Boolean) =
            SportsFragment().apply {
                arguments = Bundle(1).apply {
                    putBoolean(IS_FROM_HANDLE_KEY, isFromChequePage)
                }
            }
    }
}
