/*
 * Hosts a pager of sport lists switched only through its tab strip, plus a header where a
 * live-stream icon and a date filter chip slide in and out depending on the selected tab.
 * onViewCreated wires everything in a fixed order: the adapter must be on the pager before
 * TabLayoutMediator attaches, and tab setup runs before the tab-request collector starts. Shared
 * state lives in the activity-scoped MixedSportSharedViewModel, which other fragments in the same
 * activity can also reach. Filter choices leave through the view model's event flow, and the
 * current filter value comes back in from the socket manager's tab LiveData.
 */
package com.selvetia.app.application.mixedsports

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fenvimex.FeatureFlags
import app.base.fragment.BaseViewModelFragment
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.results.DateFilterTypes
import com.selvetia.app.application.results.ResultsCategory
import app.databinding.MixedSportFragmentBinding
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import app.results.ui.DateFilterListener
import app.datefilter.DateFilterFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.sport.filter.MixedSportFilterClickData
import app.sport.filter.SportMode
import app.sport.filter.SportsPagerAdapter
import app.theme.ThemeWrapper
import ui.viewbinding.viewBinding

class MixedSportFragment :
    BaseViewModelFragment<MixedSportFragmentBinding>(),
    DateFilterListener {

    /**
     * Activity-scoped, so any other fragment in the host activity that asks for this view model
     * gets the same instance.
     */
    private val viewModel: MixedSportSharedViewModel by activityViewModels()
    private var adapter: SportsPagerAdapter? = null

    private val binding by viewBinding(MixedSportFragmentBinding::bind)
    /**
     * Built once from the sport category and the tournament config; applySelectedFilter maps
     * incoming values against this list.
     */
    private var filterTypes: List<DateFilterTypes> =
        DateFilterTypes.getFilterTypes(
            ResultsCategory.SPORT,
            Config.isTournamentEnable,
        )
    /**
     * Starts from the socket manager's current tab value. It defaults to 0 when that value is
     * null, and negatives are clamped, so -1 becomes 0. It is the index preselected in the filter
     * sheet.
     */
    private var selectedFilterIndex: Int = (
        SocketDataManager.getInstance().getTabLiveData(
            false,
        ).value as Int? ?: 0
        ).coerceAtLeast(0)

    private var selectedFilter: DateFilterTypes = DateFilterTypes.ALL

    /**
     * Kept so onDateFilterSelected can dismiss the same sheet that showFilterSheet opened.
     */
    private var filterSheet: DateFilterFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.mixed_sport_fragment_layout,
            container,
            false,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupTabs()
        setupLiveToggle()
        observeLiveState()
        setupFilterClick()
        observeTabCount()
        setupAppBar()

        // Runs for each new value of the socket tab LiveData while the view is alive, keeping the
        // selected index and the chip in step with it.
        viewModel.getFilterTypeData().observe(viewLifecycleOwner) { latestIndex ->
            applySelectedFilter(latestIndex)
        }
    }

    private fun applySelectedFilter(index: Int) {
        if (filterTypes.isNotEmpty()) {
            // Falls back to the first filter when no match is found
            selectedFilterIndex =
                filterTypes
                    .indexOfFirst { type -> type.filterValue == index }
                    .takeIf { i -> i > 0 }
                    ?: 0
            selectedFilter = filterTypes[selectedFilterIndex]
            showFilterIcon(filterType = selectedFilter)
        }
    }

    private fun setupTabs() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
        binding.tabLayout.setTabTextColors(
            ThemeWrapper.sportColors.textShade,
            ThemeWrapper.sportColors.selectedTextColor(),
        )

        // Applies the swap for the tab already selected at attach time, since the listener below
        // only reacts to later changes.
        applyTabPosition(binding.tabLayout.selectedTabPosition)

        binding.tabLayout.addOnTabSelectedListener(
            object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab) {
                    applyTabPosition(tab.position)
                    // The collapse arrow belongs to the first page only, so it is hidden on every
                    // other tab.
                    binding.buttonCollapse.isVisible = tab.position == 0
                }

                override fun onTabReselected(tab: Tab) {
                }

                override fun onTabUnselected(tab: Tab) {
                }
            },
        )
    }

    private fun setupAdapter() {
        // Only creates an adapter when the pager has none, so a second call does not replace it.
        // Swiping is turned off, so pages change only through the tabs.
        if (binding.viewPager.adapter == null) {
            adapter = SportsPagerAdapter(this)
            binding.viewPager.adapter = adapter
            binding.viewPager.isUserInputEnabled = false
        }
    }

    private fun setupLiveToggle() {
        // Expanded is forced to true on every view creation, so the arrow below always starts at
        // 180 degrees.
        viewModel.setLiveExpanded(true)
        binding.buttonCollapse.rotation = if (viewModel.getLiveExpanded().value == true) {
            ANGLE_180
        } else {
            ANGLE_0
        }
        binding.searchIcon.isVisible = Config.isLiveStreamEnabled
        // The click toggles from the icon's current selected state. The icon's isSelected itself
        // is set by observeLiveState from the live TV data, not here.
        if (Config.isLiveStreamEnabled) binding.searchIcon.setOnClickListener {
            viewModel.setLiveSelected(isSelected = !it.isSelected)
        }
        binding.buttonCollapse.setOnClickListener {
            // The rotation is flipped from the value before toggling: expanded true gives 0
            // degrees and then stores false. If the value is null, the rotation still changes but
            // the early return skips the toggle.
            binding.buttonCollapse.rotation = if (viewModel.getLiveExpanded().value == true) ANGLE_0 else ANGLE_180
            viewModel.setLiveExpanded(
                isSelected = !(viewModel.getLiveExpanded().value ?: return@setOnClickListener),
            )
        }
    }

    private fun observeLiveState() {
        viewModel.getLiveTvData().observe(viewLifecycleOwner) { selected ->
            binding.searchIcon.isSelected = selected == true
            updateLiveIconTint()
        }
    }

    private fun setupFilterClick() {
        binding.filterView.setOnFilterClickListener {
            showFilterSheet()
        }
    }

    private fun showFilterSheet() {
        filterSheet =
            DateFilterFragment.newInstance(
                filterTypes,
                selectedFilterIndex,
                R.drawable.ic_new_tournament,
                TranslationsPrefService.sportTranslations.filterTournaments,
                viewModel.isTournamentEnabled(),
            ).apply {
                setFilterListener(this@MixedSportFragment)
            }
        // If the fragment has no activity, the sheet is created but not shown.
        filterSheet?.show(activity?.supportFragmentManager ?: return, "FilterBottomSheet")
    }

    override fun onDateFilterSelected(
        selectedFilter: DateFilterTypes,
        position: Int,
    ) {
        // Reports the choice through the view model's event flow; selectedFilterIndex is not
        // changed here.
        viewModel.emitFilterClick(MixedSportFilterClickData(selectedFilter, position))
        filterSheet?.dismiss()
        showFilterIcon(filterType = selectedFilter)
    }

    private fun showFilterIcon(
        filterType: DateFilterTypes,
    ) {
        binding.filterView.apply {
            // Sets visibility directly, independent of the slide animation run by animateSwap.
            isVisible = true
            setFilter(R.drawable.ic_new_tournament, filterType)
        }
    }

    private fun setupAppBar() {
        binding.appBar.apply {
            onSearchClick = { openMatchSearch() }
            onFavoriteClick = { onFavoriteClicked() }
        }
    }

    private fun openMatchSearch() {
        findNavController().navigate(R.id.action_mixedSportFragment_to_search_to_matches)
    }

    private fun onFavoriteClicked() {
        // Favorites need a logged-in user; otherwise the authentication screen is launched instead
        // of navigating.
        if (FeatureFlags.isLoggedIn()) {
            findNavController().navigate(
                R.id.action_mixedSportFragment_to_favoritesFragment,
            )
        } else {
            AuthenticationActivity.launchKeepingState(this.requireContext(), true)
        }
    }

    private fun observeTabCount() {
        // Launched on the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // -1 is the view model's "no request" value and falls outside the range, so it is
            // ignored. After a valid tab is selected, the request is reset to -1. This lets the
            // same index be requested again, because a StateFlow does not re-emit an equal value.
            viewModel.selectedTabFlow.collectLatest { index ->
                if (index in 0..<binding.tabLayout.tabCount) {
                    binding.tabLayout.getTabAt(index)?.select()
                    viewModel.resetSelectedTab()
                }
            }
        }
    }

    private fun updateLiveIconTint() {
        binding.searchIcon.imageTintList =
            ColorStateList.valueOf(
                if (binding.searchIcon.isSelected) {
                    ThemeWrapper.sportColors.accentColor
                } else {
                    ThemeWrapper.sportColors.textColor
                },
            )
    }

    private fun animateSwap(
        incoming: View,
        outgoing: View,
    ) {
        // Uses the root view's width as the off-screen offset. For example, a 1080 px root starts
        // the incoming view at 1080 and slides it to 0 over 300 ms, while the outgoing view slides
        // from its place to 1080.
        val width: Float = incoming.rootView.width.toFloat()
        incoming.translationX = width
        incoming.isVisible = true
        incoming
            .animate()
            .translationX(0f)
            .setDuration(ANIM_DURATION_MS)
            .start()
        outgoing
            .animate()
            .translationX(width)
            .setDuration(ANIM_DURATION_MS)
            .withEndAction {
                // Hidden only after the slide ends, so the outgoing view stays visible while it
                // moves out.
                outgoing.isVisible = false
            }.start()
    }

    private fun applyTabPosition(position: Int) {
        val (incoming, outgoing) =
            if (position == 0) {
                // Tab 0 shows the live icon and hides the filter chip; every other tab does the
                // reverse.
                binding.searchIcon to binding.filterView
            } else {
                binding.filterView to binding.searchIcon
            }
        animateSwap(incoming, outgoing)
    }

    /** Creates a tab label based on its index */
    private fun bindTabTitle(
        tab: Tab,
        index: Int,
    ) {
        // Only the index equal to SportMode.LIVE's ordinal gets the live title; all other indices
        // share the sports page title.
        tab.text =
            if (index == SportMode.LIVE.ordinal) {
                TranslationsPrefService.sportTranslations.tournamentLive
            } else {
                TranslationsPrefService.sportTranslations.sportsPageTitle
            }
    }

    companion object {
        private const val ANGLE_0 = 0f
        private const val ANGLE_180 = 180f
        private const val ANIM_DURATION_MS = 300L
    }
}
