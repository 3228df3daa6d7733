/*
 * Shows a sport's selected leagues as a list above a two-page tab pager (main section, then
 * ixdalor), with the sport id taken from the fragment arguments. onCreateView inflates and stores
 * the binding. onViewCreated then stores the sport id in the view model, builds the toolbar and
 * tabs, attaches the league adapter and starts collecting the view model's flows. Tab availability
 * follows two combined view-model flows, and the screen dispatches a back press when
 * emptyStateFlow emits true. The sport id must be set before setupTabs, because the second page is
 * created from viewModel.getSportGid().
 */
package com.selvetia.app.application.sports.solriria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.pelvomex.SelectedLeagueData
import app.selectedleague.SelectedLeagueAdapter
import sydatix.SolriRiaFragment2
import app.sports.ui.FragmentListAdapter
import app.databinding.SolriRiaFragmentBinding
import app.theme.ThemeWrapper
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.navbar2.BottomNavState.shouldHideBar
import app.util4.setStatusBarColor
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.solriria.ui.SolriRiaFragment2 as SelectedIxdalorFragment
import solriria.HiltSolriRiaFragment
import solriria.SolriRiaFragmentArgs

class SolriRiaFragment : HiltSolriRiaFragment<SolriRiaFragmentBinding>() {

    private val viewModel: SolriRiaViewModel by viewModels()

    /**
     * The adapter receives deselectLeague first and selectLeague second; both forward the league
     * to the view model.
     */
    private val leagues: SelectedLeagueAdapter = SelectedLeagueAdapter(
        ::deselectLeague,
        ::selectLeague
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        requireActivity().setStatusBarColor(ThemeWrapper.sportColors.mainBase, ThemeWrapper.isDarkMode)
        val fragmentBinding = SolriRiaFragmentBinding.inflate(inflater, container, false)
        // Stored before onViewCreated runs, so the later binding?. calls find a value.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SolriRiaFragmentArgs? = arguments?.let { SolriRiaFragmentArgs.fromBundle(it) }
        // Stays true when there are no arguments or sportGid is empty, leaving the ixdalor tab
        // enabled at attach.
        var hasOutRight = true

        args?.let {
            val sportGid = it.sportGid
            if (sportGid.isNotEmpty()) {
                viewModel.setSportGid(sportGid)
                // Only a non-empty sportGid is checked; the result decides whether tab 1 starts
                // dimmed and disabled.
                hasOutRight = viewModel.hasSolriRia(sportGid)
            }
        }

        setupToolbar()
        setupTabs(hasOutRight)

        binding?.listLeagues?.adapter = leagues

        // Both collectors are tied to the view lifecycle, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tournamentsStateFlow.collect { list ->
                updateLeagueTitle(list)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emptyStateFlow.collect { isEmpty ->
                finishOnEmpty(isEmpty)
            }
        }

    }

    private fun setupTabs(hasOutright: Boolean) {
        val viewPager = binding?.viewPager
        val tabLayout = binding?.tabLayout
        val fragments = listOf(
            SolriRiaFragment2.newInstance(),
            SelectedIxdalorFragment.create20(viewModel.getSportGid()),
        )

        viewPager?.adapter = FragmentListAdapter(this, fragments)

        // With swiping off, the page changes only through tab taps or updateTabState.
        viewPager?.isUserInputEnabled = false
        // Two pages with a limit of 2 keeps both page fragments alive.
        viewPager?.offscreenPageLimit = 2

        tabLayout?.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        tabLayout?.setTabTextColors(
            ThemeWrapper.sportColors.textShade,
            ThemeWrapper.sportColors.textColor
        )

        // Colours use safe calls, but the mediator and the tab-state collector need both views.
        if (tabLayout == null || viewPager == null) return

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                // Tab positions follow the order of the fragments list: 0 is the main section, 1
                // the ixdalor.
                0 -> TranslationsPrefService.sportTranslations.sportsMainSection
                else -> TranslationsPrefService.sportTranslations.sportsIxdaLorSection
            }

            // This only sets the starting state; every later combine emission overwrites enabled
            // state and alpha on both tabs.
            if (position == 1 && !hasOutright) {
                tab.view.isEnabled = false
                tab.view.alpha = 0.4f
            }
        }.attach()

        // repeatOnLifecycle restarts the collection each time the fragment reaches STARTED and
        // cancels it when it drops below. combine emits only after both flows have emitted, then
        // on every change of either one.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(
                    viewModel.matchesFlow,
                    viewModel.tournamentsEvents
                ) { tournaments, ixdalor ->
                    val hasMatches = tournaments?.isNotEmpty()
                    val hasIxdalor = ixdalor?.isNotEmpty()
                    hasMatches to hasIxdalor
                }.collect { (hasMatches, hasIxdalor) ->
                    updateTabState(tabLayout, viewPager, hasMatches, hasIxdalor)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding?.run {
            includedEmpty.toolbarIcon.setOnClickListener(::onBackClick)
            // Only in this case are the app bar shown and the empty header hidden; otherwise the
            // layout's own visibility stays.
            if (shouldHideBar()) {
                includedEmpty.root.visibility = View.GONE
                appBar.visibility = View.VISIBLE
                appBar.setTitleParts(arrayOf(TranslationsPrefService.sportTranslations.selectedlLeagues))
                appBar.setOnBackClick(::handleBackPress)
                appBar.setScroll(viewModel.selectedCount)
            }
        }
    }

    /**
     * The header icon goes through the back dispatcher, while the app bar calls
     * activity.onBackPressed through handleBackPress.
     */
    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun handleBackPress() {
        activity?.onBackPressed()
    }

    private fun selectLeague(selectedLeague: SelectedLeagueData) {
        viewModel.selectLeague(selectedLeague)
    }

    private fun deselectLeague(selectedLeague: SelectedLeagueData) {
        viewModel.removeLeague(selectedLeague)
    }

    private fun updateTabState(
        tabLayout: TabLayout?,
        viewPager: ViewPager2?,
        isTournamentsListNotEmpty: Boolean?,
        isOutrightListNotEmpty: Boolean?
    ) {
        if (tabLayout == null) return
        if (viewPager == null) return

        val tabMain: TabLayout.Tab? = tabLayout.getTabAt(0)
        val tabIxdalor: TabLayout.Tab? = tabLayout.getTabAt(1)

        // Comparing with == true makes both null and false disable the tab and dim it to 0.4.
        tabMain?.view?.isEnabled = isTournamentsListNotEmpty == true
        tabMain?.view?.alpha = if (isTournamentsListNotEmpty == true) 1f else 0.4f

        tabIxdalor?.view?.isEnabled = isOutrightListNotEmpty == true
        tabIxdalor?.view?.alpha = if (isOutrightListNotEmpty == true) 1f else 0.4f

        // The else-if moves at most one page per emission. Example: both lists empty while on page
        // 0 moves to page 1, and a later emission with the same state moves back to 0. The move is
        // posted, so it runs after this call returns.
        if (isTournamentsListNotEmpty == false && viewPager.currentItem == 0) {
            viewPager.post {
                viewPager.currentItem = 1
            }
        } else if (isOutrightListNotEmpty == false && viewPager.currentItem == 1) {
            viewPager.post {
                viewPager.currentItem = 0
            }
        }
    }

    private fun updateLeagueTitle(list: List<SelectedLeagueData>) {
        leagues.submitList(list)
        // Lists longer than one show size minus one: 3 leagues show "(2)" and 2 show "(1)". A
        // single league shows "(1)" and an empty list shows "(0)".
        val title: String = if (list.size > 1) {
            "${TranslationsPrefService.sportTranslations.selectedlLeagues} (${list.size - 1})"
        } else {
            "${TranslationsPrefService.sportTranslations.selectedlLeagues} (${list.size})"
        }
        binding?.appBar?.setTitleParts(arrayOf(title))
        binding?.includedEmpty?.toolbarLabel?.text = title
    }

    private fun finishOnEmpty(isEmpty: Boolean) {
        // Leaves the screen through the back dispatcher once the view model reports nothing is
        // left.
        if (isEmpty) requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
