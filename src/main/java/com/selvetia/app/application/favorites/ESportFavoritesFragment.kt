/*
 * Shows the user's favourites as pages for events, leagues and teams in a ViewPager2 bound to a
 * TabLayout. When there are no favourite matches, tournaments or teams, it shows an empty-state
 * image and text instead. The view model supplies the favourites and a refresh flow, and each
 * value from that flow selects a tab by its ordinal. setupTabs builds the pages and the tab
 * mediator for each new view, and the child pages report counts back through callbacks that
 * rewrite the tab titles. When the bottom bar is hidden, the fragment swaps in a toolbar whose
 * search click opens the search screen.
 */
package com.selvetia.app.application.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ESportFavoritesFragmentBinding
import app.favorites.navigation.FavoritesNavigation
import app.favorites.navigation.HiltESportFavoritesFragment
import app.favorites.navigation.SearchNavigation
import app.telvavia.FavoritesPagerAdapter
import listeners.LiveMatchListener
import app.navbar2.BottomNavState
import app.theme.ThemeWrapper
import app.util4.setStatusBarColor
import bonus.BonusPageSource
import favorites.ui.FavoriteLeaguesFragment
import favorites.ui.FavoriteMatchesFragment
import favorites.ui.FavoriteMatchesFragment2
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayoutMediator
import events.SportTab
import kotlinx.coroutines.launch

class ESportFavoritesFragment :
    HiltESportFavoritesFragment<ESportFavoritesFragmentBinding>(),
    LiveMatchListener {

    private val viewModel: FavoriteMatchesViewModel by viewModels()
    /**
     * These are getters, so each read queries the view model again instead of keeping a snapshot.
     */
    private val favoriteMatches get() = viewModel.getFavoriteMatches()
    private val favoriteLeagues get() = viewModel.getFavoriteTournamentIds()
    /**
     * Kept so the refresh collector can tell whether the tabs are attached yet. It stays null if
     * either the tab layout or the pager is missing from the binding.
     */
    var tabMediator: TabLayoutMediator? = null
        private set


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ESportFavoritesFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setStatusBarColor(BonusPageSource.statusBarColor(), ThemeWrapper.isDarkMode)

        setupTabs()

        if (BottomNavState.shouldHideBar()) {
            binding?.toolbarMain?.isVisible = false
            binding?.toolbarNew?.isVisible = true

            binding?.toolbarNew?.onSearchClick = {
                openSearch()
            }

        }

        binding?.backButton?.setOnClickListener {
            openSearchFromEmpty(it)
        }
    }

    private fun setupTabs() {
        val viewPager = binding?.vpFavorite
        val tabLayout = binding?.tlFavorite
        // Uses the same emptiness test as updateVisibility: with no favourites the adapter gets no
        // pages, and the pager is hidden.
        val fragments = if (favoriteMatches.isEmpty() && favoriteLeagues.isEmpty() && viewModel.hasNoFavoriteTeams()) {
            emptyList()
        } else {
            listOf(
                FavoriteMatchesFragment.newInstance { count -> updateEventsTabTitle(count) },
                FavoriteLeaguesFragment.newInstance { count -> updateLeaguesTabTitle(count) },
                FavoriteMatchesFragment2.create()
            )
        }

        viewPager?.adapter = FavoritesPagerAdapter(this, fragments)
        // Swiping is disabled, so pages change only through tab taps or code. An offscreen limit
        // of 2 keeps all three pages alive from any position.
        viewPager?.isUserInputEnabled = false
        viewPager?.offscreenPageLimit = 2
        tabLayout?.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        tabLayout?.setTabTextColors(
            ThemeWrapper.sportColors.textShade,
            ThemeWrapper.sportColors.textColor
        )

        // The adapter and colors above are applied to whatever views exist, but the mediator needs
        // both the tab layout and the pager.
        if (tabLayout == null || viewPager == null) return

        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val fragment = fragments.getOrNull(position)
            // Titles hold the counts at attach time. For example, 3 favourite matches gives the
            // events title followed by (3). The child pages later overwrite these titles through
            // the update callbacks.
            tab.text = when (fragment) {
                is FavoriteMatchesFragment -> "${TranslationsPrefService.sportTranslations.favoriteEventsTab} (${favoriteMatches.size})"
                is FavoriteLeaguesFragment -> "${TranslationsPrefService.sportTranslations.searchLeagues} (${favoriteLeagues.size})"
                is FavoriteMatchesFragment2 -> TranslationsPrefService.sportTranslations.favoriteTeamsTab
                else -> ""
            }
        }.also { it.attach() }

        // With no favourite matches but, say, 2 leagues, the leagues tab opens first. The switch
        // is posted to the pager's queue, so it runs after this setup pass finishes.
        if (favoriteMatches.isEmpty() && favoriteLeagues.isNotEmpty()) {
            viewPager.post { selectLeaguesTab(viewPager) }
        }
        updateVisibility()
    }

    private fun selectLeaguesTab(pager: ViewPager2) {
        // Relies on the ordinal of SportTab.LEAGUES matching the leagues page position in
        // setupTabs.
        pager.setCurrentItem(SportTab.LEAGUES.ordinal)
    }

    override fun observeJalveDorAndMessages() {
        // Creates the view model before the collection starts
        viewModel
        lifecycleScope.launch {
            viewModel.refreshFlow.collect { value ->
                val tabMediatorOrNull = tabMediator
                // Selection is tried when there is no mediator yet or when it is attached, and the
                // emitted value's ordinal is used as the tab index. getTabAt returns null for an
                // index with no tab, so an emission without matching tabs does nothing.
                if (tabMediatorOrNull == null || tabMediatorOrNull.isAttached) {
                    binding?.tlFavorite?.getTabAt(value.ordinal)?.select()
                }
            }
        }
    }

    private fun openSearch() {
        findNavController().navigate(FavoritesNavigation.toSearch())
    }

    private fun openSearchFromEmpty(view: View) {
        findNavController().navigate(SearchNavigation.toSearch())
    }

    private fun updateVisibility() {
        // This test must match the one in setupTabs. Otherwise the tabs could be shown with no
        // pages, or the empty state could cover real pages.
        val isEmpty =
            favoriteMatches.isEmpty() && favoriteLeagues.isEmpty() && viewModel.hasNoFavoriteTeams()
        binding?.tlFavorite?.isVisible = !isEmpty
        binding?.vpFavorite?.isVisible = !isEmpty
        binding?.emptyFavoriteImg?.isVisible = isEmpty
        binding?.tvEmptyFavorite?.isVisible = isEmpty
    }


    /**
     * Called by the events page with its current count. The tab index comes from the ordinal of
     * SportTab.EVENTS, which must match the events page position.
     */
    private fun updateEventsTabTitle(eventSize: Int?) {
        val title =
            "${TranslationsPrefService.sportTranslations.favoriteEventsTab} ($eventSize)"
        binding?.tlFavorite?.getTabAt(SportTab.EVENTS.ordinal)?.text = title
    }

    /**
     * Called by the leagues page with its current count, and it targets the tab at the ordinal of
     * SportTab.LEAGUES.
     */
    private fun updateLeaguesTabTitle(leagueSize: Int?) {
        val title =
            "${TranslationsPrefService.sportTranslations.searchLeagues} ($leagueSize)"
        binding?.tlFavorite?.getTabAt(SportTab.LEAGUES.ordinal)?.text = title
    }

    companion object
}
