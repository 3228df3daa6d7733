/*
 * Shows a tournament's detail screen: a header with back and join controls above a two-tab pager.
 * onViewCreated copies the navigation arguments into fields, sets up the header, starts watching
 * the view model's joined flow, then builds the tabs and the pager in that order. Tab taps move
 * the pager, and pager swipes move the tab indicator. Pager pages report sport and league clicks
 * back through two callbacks, which look the entity up in SocketDataManager and navigate when it
 * is found.
 */
package com.selvetia.app.application.mivolia.betracedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mivolia.ui.MivoLiaDetailsFragmentArgs
import app.mivolia.ui.MivoLiaPagerAdapter
import app.mivolia.ui.HiltBaseMivoLiaDetailsFragment
import app.databinding.MivoLiaDetailsBinding
import app.theme.ThemeWrapper
import app.util4.findNavController
import app.util4.intOrZero
import com.selvetia.app.application.mivolia.MivoLiaCurrentFragmentViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsSportLeagues
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MivoLiaDetailsFragment : HiltBaseMivoLiaDetailsFragment<MivoLiaDetailsBinding>() {

    private var selectSecondTab: Boolean = false
    /**
     * Despite its name, this holds the tournamentId argument, not a tab index, and is passed as
     * the tournament id to the join button and the pager adapter.
     */
    private var initialTab: Int = 0
    private var isJoined: Boolean = false
    /**
     * Filled from the isAutoJoined argument and passed to the join button as its auto-joined flag.
     */
    private var isJoinable: Boolean = false

    private val viewModel: MivoLiaCurrentFragmentViewModel by viewModels()
    private fun requireViewModel(): MivoLiaCurrentFragmentViewModel = viewModel

    /**
     * Readable from outside but written only from the arguments; comparing it with FINISHED
     * decides whether the join button is shown.
     */
    var status = TournamentState.CURRENT.code
        private set

    private var period = MivoLiaPeriod.DAILY_AND_FINAL.period


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is discarded; the binding inflated next becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        val inflated = MivoLiaDetailsBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var name: String? = null
        // With no arguments every field keeps its default and name stays null, so the title falls
        // back to an empty string.
        arguments?.let {
            status = MivoLiaDetailsFragmentArgs.fromBundle(it).type
            initialTab = MivoLiaDetailsFragmentArgs.fromBundle(it).tournamentId
            selectSecondTab = MivoLiaDetailsFragmentArgs.fromBundle(it).isNavigateToLeaderboard
            name = MivoLiaDetailsFragmentArgs.fromBundle(it).tournamentName
            period = MivoLiaDetailsFragmentArgs.fromBundle(it).mivoLiaPeriod
            isJoinable = MivoLiaDetailsFragmentArgs.fromBundle(it).isAutoJoined
            isJoined = MivoLiaDetailsFragmentArgs.fromBundle(it).isUserJoined
        }

        binding?.apply {
            headerLayout.backIcon.setOnClickListener {
                onBackClick(it)
            }
            headerLayout.titleText.text = name.orEmpty()


            // A finished tournament gets no join button, so the view model is not given a joined
            // state here.
            if (status == TournamentState.FINISHED.code) {
                headerLayout.joinButton.hideButton()
            } else {
                headerLayout.joinButton.setupButton(
                    isAutoJoined = isJoinable,
                    isUserJoined = isJoined,
                    tournamentId = initialTab,
                    onJoinClick = { joinPeriod -> onJoinPeriodSelected(joinPeriod) }
                )
                // Seeds the view model with the joined flag from the arguments before the flow
                // below is collected.
                requireViewModel().setJoined(isJoined)
            }
        }

        // Collection runs only while the lifecycle is at least STARTED and restarts on each return
        // to it; collectLatest abandons an unfinished handleJoinState when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            this@MivoLiaDetailsFragment.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                requireViewModel().getJoinedFlow().collectLatest { isJoined ->
                    handleJoinState(isJoined)
                }
            }
        }

        // Order matters: setupViewPager reads tabLayout.tabCount for the adapter, so the tabs must
        // already exist or the count would be 0.
        setupTabLayout()
        setupViewPager()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onJoinPeriodSelected(period: Int) {
        requireViewModel().joinTournament(period)
    }

    private fun setupTabLayout() {

        binding?.apply {
            // Add Tabs
            tabLayout.addTab(
                tabLayout.newTab()
                    .setText(TranslationsPrefService.sportTranslations.tournamentConditionsNav)
            )
            tabLayout.addTab(
                tabLayout.newTab()
                    .setText(TranslationsPrefService.sportTranslations.tournamentLeaderboardSgm)
            )

            // Handle Tab Selection
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is ignored; tab position maps straight to the pager page, so tab
                    // 1 shows page 1.
                    tab?.position?.let { tabPosition ->
                        binding?.pager?.setCurrentItem(tabPosition)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun setupViewPager() {
        // tabCount is 2 here because setupTabLayout added both tabs just before.
        binding?.pager?.adapter = MivoLiaPagerAdapter(
            fm = childFragmentManager,
            tabCount = binding?.tabLayout?.tabCount ?: 0,
            status = status,
            tournamentId = initialTab,
            period = period,
            onFirstSelected = onSportClick,
            onSecondSelected = onLeagueClick
        )

        binding?.tabLayout?.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        binding?.tabLayout?.setTabTextColors(
            ThemeWrapper.sportColors.textShade, ThemeWrapper.sportColors.textColor
        )
        binding?.apply {
            // Without this listener a swipe would change the page but leave the selected tab
            // unchanged.
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        }

        // Selecting tab 1 fires onTabSelected, which moves the pager to the leaderboard page.
        if (selectSecondTab) {
            binding?.apply {
                tabLayout.getTabAt(1)?.select()
            }
        }
    }

    /**
     * Both click callbacks are property references created when the fragment is constructed, so
     * they are already set when setupViewPager passes them to the adapter.
     */
    private val onSportClick: (sportId: Int) -> Unit = this::openSportChampionship

    private fun openSportChampionship(sportId: Int) {
        val sport = SocketDataManager.getInstance().getSportById(sportId)

        // An unknown sport id, or a sport without gId, ends the click without navigating.
        val gId = sport?.gId ?: return

        val action = MivoLiaDetailsFragmentDirections.actionToSportChampionshipMainFragment(
            gId,
            sport.name.orEmpty(),
            false
        )
        requireView().findNavController()?.navigate(action)
    }

    private val onLeagueClick: (detail: MivoLiaTournamentDetailsSportLeagues) -> Unit =
        this::openSportMatches

    private fun openSportMatches(detail: MivoLiaTournamentDetailsSportLeagues) {
        // The league key is parsed with intOrZero and used as a match id; when no tournament is
        // found, nothing happens.
        val tournament =
            SocketDataManager.getInstance().getTournamentByMatchId(detail.key.intOrZero()) ?: return
        val action = MivoLiaDetailsFragmentDirections.actionToSportMatchesMain(
            "-1",
            tournament.gId ?: "",
            tournament.name.orEmpty()
        )
        requireView().findNavController()?.navigate(action)
    }

    /**
     * Re-checks the finished status on every emission, so a finished tournament keeps its join
     * button hidden whatever the flow reports.
     */
    private fun handleJoinState(isJoined: Boolean) {
        if (status == TournamentState.FINISHED.code) {
            binding?.headerLayout?.joinButton?.hideButton()
        } else {
            binding?.headerLayout?.joinButton?.updateJoinState(isJoined)
        }
    }
}
