/*
 * Shows the user's bet history as a tabbed pager of child fragments, with a date-range filter
 * header, a bottom sheet for incoming bet counts, and login/register buttons. The tab fragments
 * are built once when the fragment is constructed, from Config flags. createTabTypes rebuilds the
 * labels in the same order, so each tab is labeled by its position. onViewCreated sets visibility
 * from a feature flag, installs the pager adapter before attaching the tab mediator, and then
 * starts the bet and auth-state collectors. A date pick flows from the header or app bar click
 * through openDateFilter and showDatePicker to applyDateFilter, which writes the range into
 * betsViewModel.
 */
package com.selvetia.app.application.dravenor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.cashout.FragmentListPagerAdapter
import app.databinding.FragmentBetsBinding
import app.extensions2.collectLatestInFragment
import app.injection.DoubleDoobleBottomSheetFragment
import app.navbar2.BottomNavState
import app.fenvimex.FeatureFlags
import app.sports.api2.UnseenDoubleDoobleEntity
import app.theme.ThemeWrapper
import config.ProfileStyle
import app.util4.doubleOrZero
import app.util4.setStatusBarColor
import dravenor.DraveNorType
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.dravenor.viewmodels.BetsViewModel
import base.BaseBindingFragment
import base.ParentListener
import com.selvetia.app.base.view.widgets.DateRangeCalendarDialogFragment
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.extensions.getActivityName
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import listeners.LiveMatchListener

/**
 * onToolbarOffsetChanged is the override through which one of the listener interfaces pushes a
 * vertical offset straight into the app bar's scroll value.
 */
class BetsFragment : BaseBindingFragment<FragmentBetsBinding>(), LiveMatchListener, ParentListener {

    private val betsViewModel by viewModels<BetsViewModel>()
    private val authButtonsViewModel by viewModels<AuthButtonsViewModel>()

    /**
     * Config is read only at construction, so a flag change later does not alter the tabs.
     * Example: tournament off and autobet on gives [history, autobet] here and [BET, AUTOBET] from
     * createTabTypes.
     */
    private val tabFragments: MutableList<Fragment> = createHistoryFragments()

    // Forwards the pager scroll offset to the new toolbar
    private class ScrollSyncPageCallback(private val bindings: FragmentBetsBinding, private val fragment: BetsFragment) : ViewPager2.OnPageChangeCallback() {

        // Divides the pixel offset by the pager's current width to turn it into a fraction before
        // passing it to the app bar scroll value.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            val width = bindings.viewPager.width
            val progress = positionOffsetPixels.toFloat() / width
            fragment.binding?.appBar?.scroll?.setValue(progress.toInt())
        }
    }

    /**
     * The plain history fragment is always first, so the list never has fewer than one entry. The
     * tournament variant (newInstance(true)) and then the autobet fragment are appended when their
     * flags are set.
     */
    private fun createHistoryFragments(): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>(DraveNorFragment.newInstance())
        if (Config.isTournamentEnabledForUser) fragments.add(DraveNorFragment.newInstance(true))
        if (Config.hasAutoBet) fragments.add(AutoDraveNorFragment.newInstance())
        return fragments
    }

    private fun createTabTypes(): List<String> {
        val types = mutableListOf(DraveNorType.BET.label)
        if (Config.isTournamentEnabledForUser) types.add(DraveNorType.TOURNAMENT.label)
        if (Config.hasAutoBet) types.add(DraveNorType.AUTOBET.label)
        return types
    }

    private fun setupTabs() {
        binding?.apply {
            // With only the history tab there is nothing to switch between, so the tab strip is
            // hidden and no mediator is attached.
            if (tabFragments.size == 1) {
                tabLayout.isVisible = false
            } else {
                tabLayout.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
                tabLayout.setTabTextColors(ThemeWrapper.sportColors.textShade, ThemeWrapper.sportColors.textColor)
                // TabLayoutMediator.attach fails when the pager has no adapter, which is why
                // onViewCreated calls setupViewPager before this method.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    val tabText = createTabTypes()[position]
                    // Each branch copies the matched label. A label outside these three would
                    // leave the tab text unset.
                    when (tabText) {
                        DraveNorType.BET.label -> tab.text = DraveNorType.BET.label
                        DraveNorType.TOURNAMENT.label -> tab.text = DraveNorType.TOURNAMENT.label
                        DraveNorType.AUTOBET.label -> tab.text = DraveNorType.AUTOBET.label
                    }
                }.attach()
            }
        }
    }


    private fun setupViewPager() {
        binding?.viewPager?.let {
            // Swiping is turned off, so pages change only through tab selection handled by the
            // mediator.
            it.isUserInputEnabled = false
            it.adapter = FragmentListPagerAdapter(this, tabFragments)
        }
    }

    private fun showDatePicker(
        currentDateRange: LongRange?,
        onDismiss: () -> Unit,
        onDatePicked: (LongRange, Boolean) -> Unit,
        onSearch: ((LongRange?) -> Unit)?,
    ) {
        // Reset is enabled only while the view model holds a stored range. Using
        // childFragmentManager scopes the dialog to this fragment.
        DateRangeCalendarDialogFragment.show(
            fragmentManager = childFragmentManager,
            showReset = true,
            enableReset = betsViewModel.rangeDate != null,
            initialRange = currentDateRange,
            initialMonths = betsViewModel.flavorHelper.getCalendarSelectableMonths(),
            onDismiss = onDismiss,
            onRangeSelected = onDatePicked,
            onReset = onSearch
        )
    }

    /**
     * Opens the picker on the view model's current range. Passing null for onSearch gives the
     * dialog no reset callback on this path.
     */
    private fun openDateFilter() {
        showDatePicker(
            currentDateRange = betsViewModel.getRange(),
            onDismiss = ::noOpAction,
            onDatePicked = ::applyDateFilter,
            onSearch = null
        )
    }

    private fun noOpAction() {}

    /**
     * isAll true clears the filter with a null range and collapses the header. Otherwise the
     * picked range is stored and the header expands. The app bar is changed only when the bottom
     * bar is hidden, the same case in which onViewCreated shows it instead of the toolbar.
     */
    private fun applyDateFilter(dateRange: LongRange, isAll: Boolean) {
        binding?.headerView?.setExpanded(!isAll)
        if (BottomNavState.shouldHideBar()) {
            binding?.appBar?.isExpanded = !isAll
        }
        if (isAll) {
            betsViewModel.setRange(null)
        } else {
            betsViewModel.setRange(dateRange)
        }
    }

    private fun observeBetCounts() {
        // The collector runs only while the view is RESUMED and restarts on each resume. It stops
        // with the view lifecycle, not the fragment lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                betsViewModel.betsFlow.collect { betCount ->
                    if (childFragmentManager.findFragmentByTag("DoubleDoobleBottomSheetFragment") == null) {
                        DoubleDoobleBottomSheetFragment.showSheet(
                            childFragmentManager,
                            betCount.initialWinAmount,
                            betCount.winAmount.doubleOrZero(),
                        ) { selectBet(betCount) }
                    }
                }
            }
        }
        // The load is requested after the collector is launched.
        betsViewModel.loadBets()
    }

    private fun selectBet(betCount: UnseenDoubleDoobleEntity) {
        // A missing order number returns early without loading anything.
        betsViewModel.loadMineTia(betCount.orderNumber?.toLong() ?: return)
    }

    override fun onToolbarOffsetChanged(offsetDeltaY: Int) {
        binding?.appBar?.scroll?.value = offsetDeltaY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBetsBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setStatusBarColor(ProfileStyle.statusBarColor(), ThemeWrapper.isDarkMode)

        binding?.apply {
            headerView.root.setOnClickListener {
                openDateFilter()
            }

            // The feature flag switches between the pager UI (tabs, pager, header) and the plain
            // title view. Exactly one of the two is visible.
            tabLayout.isVisible = FeatureFlags.isDraveNorEnabled()
            viewPager.isVisible = FeatureFlags.isDraveNorEnabled()
            headerView.root.isVisible = FeatureFlags.isDraveNorEnabled()
            titleView.isVisible = !FeatureFlags.isDraveNorEnabled()
            titleText.isVisible = false
            titleText.setOnClickListener {
                AuthenticationActivity.launch(view.context)
            }

            // The back button appears only when the arguments carry showBack set to true.
            // Otherwise it keeps its layout visibility.
            arguments?.takeIf { it.getBoolean("showBack") }?.let {
                backButton.isVisible = true
                backButton.setOnClickListener {
                    findNavController().popBackStack()
                }
            }

            setupViewPager()
            setupTabs()

            val currentFragment = tabFragments.firstOrNull()
            // The header expands only if the first tab is already added and a range is stored, for
            // example when the view is recreated while the view model still holds a filter.
            headerView.setExpanded(currentFragment?.isAdded == true && betsViewModel.rangeDate != null)

            // When the bottom bar is hidden, the app bar replaces the toolbar. It takes over the
            // filter click and receives the pager scroll progress.
            if (BottomNavState.shouldHideBar()) {
                toolbar.isVisible = false
                appBar.isVisible = true
                appBar.isExpanded =
                    currentFragment?.isAdded == true && betsViewModel.rangeDate != null
                appBar.onFilterClick = {
                    openDateFilter()
                }
                viewPager.registerOnPageChangeCallback(ScrollSyncPageCallback(this@apply, fragment = this@BetsFragment))
            }
        }

        // Called after the pager and header are set up, so the sheet and the loaded bets arrive on
        // a ready view.
        observeBetCounts()

        // Observe authentication state
        // Show the login/register buttons depending on the authentication state
        collectLatestInFragment(authButtonsViewModel.uiState) { authState ->
            binding?.apply {
                if (authState.isNotJoinType) {
                    // Show login/register options
                    authButtons.setAuthContent(
                        referringSection = "My Bets",
                        onLoginClick = {
                            AuthenticationActivity.launchSectionWithScreen(
                                context = requireContext(),
                                sectionId = AuthenticationScreen.Login,
                                keepState = true,
                                screenName = requireContext().getActivityName(),
                            )
                        },
                        onRegClick = {
                            authButtonsViewModel.trackRegistrationClick()
                            AuthenticationActivity.launchSectionWithScreen(
                                context = requireContext(),
                                sectionId = AuthenticationScreen.Register,
                                keepState = true,
                                screenName = requireContext().getActivityName(),
                            )
                        },
                    )

                    // The buttons are shown only for non-join states. Every other state hides them
                    // on each emission.
                    authButtons.isVisible = true
                } else {
                    authButtons.isVisible = false
                }
            }
        }
    }

    companion object
}
