/*
 * Shows the user's favorite events, leagues and teams as three tabs over a pager, or a no-results
 * stub when all three are empty. onViewCreated sets up the toolbar, builds the pager and its
 * TabLayoutMediator in setupTabs, and starts collectors that keep tab visibility, selection and
 * titles in step with the view model. Tab titles carry counts that arrive from several places:
 * favoritesCount, refreshFlow, matchesFlow and callbacks passed to the child fragments. Those
 * titles are found by SportTab ordinal, so EVENTS, LEAGUES and TEAMS must match the order of the
 * pages in setupTabs.
 */
package com.selvetia.app.application.favorites

import app.telvavia.FavoritesPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.button.IconButton
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FavoritesBinding
import app.consent2.AppDialogManager
import events.ParticipantType
import events.SportTab
import app.extensions2.collectLatestInFragment
import favorites.ui.FavoriteLeaguesFragment
import favorites.ui.FavoriteMatchesFragment
import favorites.ui.FavoriteMatchesFragment2
import favoriteteam.FavoriteTeamBaseData
import kotlinx.coroutines.launch
import listeners.LiveMatchListener
import app.navbar2.BottomNavState
import app.favorites.navigation.FavoritesNavigation
import app.favorites.navigation.HiltFavoritesFragment
import app.theme.ThemeWrapper
import app.util4.finishSafely
import app.util4.setStatusBarColor
import java.util.Locale

/**
 * Shows the user's favorite events, leagues and teams in a tabbed pager,
 * or a placeholder when there are no favorites.
 */
class FavoritesFragment : HiltFavoritesFragment<FavoritesBinding>(), LiveMatchListener {

    /**
     * Scoped to this fragment, so child fragments see it only through the callbacks passed to
     * them.
     */
    private val viewModel by viewModels<FavoriteMatchesViewModel>()

    /**
     * Stays null until setupTabs runs; the refresh collector reads its attached state to decide
     * whether to react.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
        private set

    /**
     * These getters query the view model on every read, so counts and emptiness checks always use
     * the current data.
     */
    private val eventList get() = viewModel.getFavoriteMatches()

    private val leagueList get() = viewModel.getFavoriteTournamentIds()

    /**
     * This is the whole matches list, not only teams; callers filter it down to team items
     * themselves.
     */
    private val favoriteTeams get() = viewModel.matchesFlow.value

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(AppDialogManager.getBottomBarOffset(), ThemeWrapper.isDarkMode)

        // Swap the main toolbar for the new app bar
        if (BottomNavState.shouldHideBar()) {
            // Binding can be null if the view is gone, so the toolbar swap is skipped rather than
            // failing.
            binding?.let { currentBinding ->
                currentBinding.toolbarMain.visibility = View.GONE
                currentBinding.toolbarNew.visibility = View.VISIBLE
                currentBinding.toolbarNew.setTitleParts(arrayOf(TranslationsPrefService.sportTranslations.favoriteNav))
                currentBinding.toolbarNew.setShowLoginButton(false)
                // This replaces any right-side items with a single search button.
                currentBinding.toolbarNew.rightItems = listOf(
                    IconButton.SearchButton(onClick = {
                        findNavController().navigate(FavoritesNavigation.toSearch())
                    })
                )
                currentBinding.toolbarNew.setOnBackClick { navigateBack() }
            }
        }

        // Setup ViewPager
        setupTabs()
        // Runs after setupTabs, so the refresh collector sees the mediator already built. While it
        // is still null, the attached check does not stop a refresh.
        observeJalveDorAndMessages()
        updateVisibility()

        viewModel.observeUserShared()
        viewModel.trackPageOpen("Favorite")

        binding?.logoView?.setOnClickListener {
            navigateBack()
        }

        binding?.backButton?.setOnClickListener {
            findNavController().navigate(FavoritesNavigation.toSearch())
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The cast
        // throws if the socket sends anything other than an UpdateEvent.
        SocketDataManager.getInstance().updateEvents.observe(viewLifecycleOwner) { event ->
            viewModel.onMatchUpdated(event as UpdateEvent)
        }

        // A null count is skipped. A count of 4 gives the events label followed by " (4)".
        collectLatestInFragment(viewModel.favoritesCount) { it ->
            it?.let {
                binding?.tlFavorite?.getTabAt(SportTab.EVENTS.ordinal)?.text =
                    TranslationsPrefService.sportTranslations.favoriteEventsTab + " (" + it + ")"
            }
        }
    }

    // endregion

    // region Setup

    override fun observeJalveDorAndMessages() {
        // Launched in the fragment's scope, not the view's, so every binding access below is
        // null-safe for when the view is gone.
        lifecycleScope.launch {
            viewModel.refreshFlow.collect { tab ->
                // Ignore refreshes while an existing mediator is detached
                if (tabLayoutMediator?.isAttached == false) return@collect
                // The teams title is not set here; the matchesFlow collector below sets it.
                if (eventList.isEmpty() && leagueList.isEmpty() && viewModel.hasNoFavoriteTeams()) {
                    binding?.tlFavorite?.visibility = View.GONE
                    binding?.vpFavorite?.visibility = View.GONE
                    updateNoResultsStub(true)
                } else {
                    binding?.tlFavorite?.visibility = View.VISIBLE
                    binding?.vpFavorite?.visibility = View.VISIBLE
                    updateNoResultsStub(false)
                    // The refreshed tab's ordinal is used directly as the tab index.
                    binding?.tlFavorite?.getTabAt(tab.ordinal)?.select()
                    setEventsTabCount(eventList.size)
                    setLeaguesTabCount(leagueList.size)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.matchesFlow.collect { it ->
                val teams = it.filterIsInstance<FavoriteTeamBaseData>().filter { team -> team.viewType == ParticipantType.TEAM_TYPE }
                setTeamsTabCount(teams.size)
            }
        }
    }

    private fun setupTabs() {
        // Leaves the pager unset if the fragment is detached or the views are missing.
        if (!isAdded) return
        val currentBinding = binding ?: return
        val viewPager = currentBinding.vpFavorite ?: return
        val tabLayout = currentBinding.tlFavorite ?: return

        // No tabs at all when there are no favorites
        val teamsAndLeaguesFragments: List<Fragment> = if (eventList.isEmpty() && leagueList.isEmpty() && viewModel.hasNoFavoriteTeams()) {
            emptyList()
        } else {
            // The order must match SportTab ordinals, because the set*TabCount methods find their
            // tabs by those indices. The first two pages push their own counts back through these
            // callbacks.
            listOf(
                FavoriteMatchesFragment.newInstance { count -> setEventsTabCount(count) },
                FavoriteLeaguesFragment.newInstance { count -> setLeaguesTabCount(count) },
                FavoriteMatchesFragment2.create()
            )
        }

        // Setup pager
        viewPager.adapter = FavoritesPagerAdapter(
            fragment = this,
            fragmentList = teamsAndLeaguesFragments,
        )
        // Swiping is off, so pages change only through tab taps, which the mediator forwards to
        // the pager.
        viewPager.isUserInputEnabled = false

        tabLayout.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        tabLayout.setTabTextColors(ThemeWrapper.sportColors.textShade, ThemeWrapper.sportColors.selectedTextColor())

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position can be null here and is passed straight to fromOrdinal. This keeps the
                // view model's selected tab in step with what the user picks.
                viewModel.setSelectedTab(SportTab.fromOrdinal(tab?.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // The mediator calls this for each page when attached. The title is chosen by the type of
        // fragment at that position. With an empty list no tabs are made, and an unknown position
        // gets an empty title.
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (teamsAndLeaguesFragments.getOrNull(position)) {
                is FavoriteMatchesFragment -> {
                    TranslationsPrefService.sportTranslations.favoriteEventsTab + " (${eventList.size})"
                }

                is FavoriteLeaguesFragment -> {
                    TranslationsPrefService.sportTranslations.favoriteLeagueTab + " (${leagueList.size})"
                }

                is FavoriteMatchesFragment2 -> {
                    val teams = favoriteTeams.filterIsInstance<FavoriteTeamBaseData>().filter { item -> item.viewType == ParticipantType.TEAM_TYPE }
                    TranslationsPrefService.sportTranslations.favoriteTeamsTab + " (${teams.size})"
                }

                else -> ""
            }
        }

        // Attaching creates the tabs, so counts set before this point have no tabs to land on.
        tabLayoutMediator?.attach()
        updateVisibility()
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is stored before the root is returned, so onViewCreated can rely on it.
        return FavoritesBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    // region Visibility and Tab Counts

    private fun updateNoResultsStub(show: Boolean) {
        val currentBinding = binding ?: return
        if (!isAdded) return
        // The stub is inflated the first time it has to be shown. Hiding a stub that was never
        // inflated does nothing.
        currentBinding.noResultsStub.apply {
            viewStub?.let {
                if (show && !isInflated) {
                    it.inflate()
                }
                if (isInflated) {
                    root.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun updateVisibility() {
        val currentBinding = binding ?: return
        val eventsEmpty = eventList.isEmpty()
        val leaguesEmpty = leagueList.isEmpty()
        val teamsEmpty = viewModel.hasNoFavoriteTeams()
        currentBinding.tlFavorite.visibility = if (eventsEmpty && leaguesEmpty && teamsEmpty) View.GONE else View.VISIBLE
        currentBinding.vpFavorite.visibility = if (eventsEmpty && leaguesEmpty && teamsEmpty) View.GONE else View.VISIBLE
        updateNoResultsStub(leaguesEmpty && eventsEmpty && teamsEmpty)
    }

    private fun setEventsTabCount(eventSize: Int) {
        // Uses the default locale, so the count is formatted with that locale's digits.
        val title = String.format(
            Locale.getDefault(),
            "%s (%d)",
            TranslationsPrefService.sportTranslations.favoriteEventsTab,
            eventSize
        )
        binding?.tlFavorite?.getTabAt(SportTab.EVENTS.ordinal)?.text = title
    }

    private fun setLeaguesTabCount(leagueSize: Int) {
        val title = String.format(
            Locale.getDefault(),
            "%s (%d)",
            TranslationsPrefService.sportTranslations.favoriteLeagueTab,
            leagueSize
        )
        binding?.tlFavorite?.getTabAt(SportTab.LEAGUES.ordinal)?.text = title
    }

    private fun setTeamsTabCount(teamSize: Int) {
        val title = String.format(
            Locale.getDefault(),
            "%s (%d)",
            TranslationsPrefService.sportTranslations.favoriteTeamsTab,
            teamSize
        )
        binding?.tlFavorite?.getTabAt(SportTab.TEAMS.ordinal)?.text = title
    }

    // endregion

    // region Navigation

    override fun navigateBack() {
        // popBackStack returns false when there is nothing to pop; then the host activity is
        // finished instead.
        if (!findNavController().popBackStack()) {
            activity?.finishSafely()
        }
    }

    // endregion

    companion object
}
