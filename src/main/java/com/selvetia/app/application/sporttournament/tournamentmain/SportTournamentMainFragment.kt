/*
 * Shows the main screen of a sport tournament: a banner carousel, the current tournament's leading
 * places and prize table, a tournament balance in the toolbar, and lists of upcoming tournaments,
 * finished tournaments and winners. onViewCreated starts loads on SportTournamentMainViewModel and
 * TopBannerViewModel and registers LiveData observers, and each observer renders one part of the
 * layout through the binding held by the base class. When tournament info arrives, its start and
 * end dates pick a day, which is sent with the tournament id to load daily and monthly standings;
 * getTournamentDetails supplies the data for the place cards and prizes. The fields
 * tournamentInfo, dailySelected, period and periodSwitchEnabled are shared by the switch handler
 * and the details observer, so the period from the last info decides which standings are shown.
 * Clicks on cards, list items, banners and the balance navigate through
 * TournamentMainFragmentDirections.
 */
package com.selvetia.app.application.sporttournament.tournamentmain

import app.navigation3.ActionListener
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.home.adapters.AnnounceAdapter
import app.ui.button.IconButton
import banner.BannerType
import com.selvetia.app.application.home.banner.TopBannerViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.application.toolbar.SimpleAppBar
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentWinnersResponse
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.SportBalance
import app.databinding.SportTournamentMainBinding
import app.databinding.UserBalanceBinding
import app.navbar2.BottomNavState
import bonus.BonusPageSource
import session.AppSessionHolder
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.tournament2.SportTournamentFragmentBase
import app.tournament2.SportTournamentListener
import app.tournament2.TournamentListAdapter
import app.tournament2.TournamentPrizeAdapter
import app.tournament2.TournamentWinnersAdapter
import extensions.findNavControllerOrNull
import app.util4.orZero
import app.util4.setStatusBarColor
import java.util.Calendar

/**
 * The binding lifecycle comes from SportTournamentFragmentBase: onCreateView stores the inflated
 * binding there, and the methods here read it as a nullable binding, so a call made after the view
 * is gone does nothing to the UI.
 */
class SportTournamentMainFragment : SportTournamentFragmentBase<SportTournamentMainBinding>() {

    /**
     * Both view models are scoped to this fragment by viewModels(), so they survive view
     * recreation but not the fragment itself.
     */
    private val tournamentViewModel: SportTournamentMainViewModel by viewModels()
    private val bannerViewModel: TopBannerViewModel by viewModels()
    /**
     * Built on the first setupAnnounces call and never reset here, so a recreated view reuses the
     * same adapter instance.
     */
    private var announceAdapter: AnnounceAdapter? = null

    private var tournamentInfo: SportTournamentInfo? = null
    /**
     * Replaced on every tournament info update by the parsed start and end dates with the hour
     * field zeroed; selectedCalendar is instead mutated in place and holds the day sent with the
     * standings requests.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    private val selectedCalendar: Calendar = Calendar.getInstance()

    /**
     * dailySelected mirrors the last switch value that was accepted, period is copied from
     * tournamentInfo when standings arrive, and periodSwitchEnabled is false for single-period
     * tournaments, which makes updatePrizeForPeriod ignore the switch.
     */
    private var dailySelected = true
    private var period = MivoLiaPeriod.DAILY_AND_FINAL
    private var periodSwitchEnabled = true

    override fun shouldUseTransitions(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colours the status bar for the current theme as soon as the fragment is created, before
        // any view exists.
        requireActivity().setStatusBarColor(
            BonusPageSource.statusBarColor(),
            ThemeWrapper.isDarkMode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated binding goes into the base class's binding property, which every other
        // method reads; the value returned by super.onCreateView is not used.
        val inflated = SportTournamentMainBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroy() {
        // Drops the cached info when the fragment itself is destroyed, not merely its view.
        tournamentInfo = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Observers registered for this fragment are cleared from the view model before the view
        // is torn down.
        tournamentViewModel.clearObservers(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The balance is refreshed on every resume, not only the first time the screen is shown.
        tournamentViewModel.balanceUpdateManager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered and loads started before the toolbar and banner list are set
        // up; the banner load is requested last.
        observeViewModels()
        setupToolbar()
        setupAnnounces()
        bannerViewModel.loadBanners(BannerType.TOURNAMENT_BANNER)

        binding?.apply {
            currentSwitch.setTabTexts(
                TranslationsPrefService.sportTranslations.tournamentDailySgm,
                TranslationsPrefService.sportTranslations.tournamentMonthlySgm,
            )

            // The first card opens the current tournament's details with the leaderboard flag
            // true, the third card with it false.
            cardFirst.setOnClickListener { _ ->
                openTournamentDetails(true)
            }
            cardThird.setOnClickListener { _ ->
                openTournamentDetails(false)
            }
            // Each switch change rebinds the place cards and prizes for the chosen period.
            val dailySelectionObservable = currentSwitch.selectedData
            dailySelectionObservable.observe(
                viewLifecycleOwner,
            ) { isDaily ->
                updatePrizeForPeriod(this, isDaily)
            }
        }
    }

    private fun updatePrizeForPeriod(binding: SportTournamentMainBinding, dailySelected: Boolean) {
        // Single-period tournaments disable the switch in onTournamentDataChanged; returning early
        // also leaves dailySelected unchanged, so a stray switch event cannot move the standings
        // off the tournament's own period.
        if (!periodSwitchEnabled) return

        this.dailySelected = dailySelected

        // Both branches read the same details value; they differ only in the boolean passed first
        // to bindData (true for daily, false for monthly) and in whether the daily or monthly
        // place count, fund and gifts feed the prize view.
        if (dailySelected) {
            val dailyDetails =
                tournamentViewModel.getTournamentDetails().value
            // Nothing is bound while details are still null; the next details emission is handled
            // by onTournamentDataChanged, which reads the dailySelected set above.
            if (dailyDetails != null) {
                binding.firstPlaceView.bindData(true, dailyDetails, true)
                binding.secondPlaceView.bindData(true, dailyDetails, false)
                dailyDetails.sportTournamentInfo?.let {
                    // The place views use the binding passed in and the prize view goes through
                    // the fragment's nullable binding; while the view is alive both are the same
                    // binding object.
                    this.binding?.prizeView?.bindPrizes(
                        it.dailyPricePlaceCount,
                        it.dailyFund,
                        it.getmDailyGifts()
                    )
                }
            }
        } else {
            val monthlyDetails =
                tournamentViewModel.getTournamentDetails().value
            if (monthlyDetails != null) {
                binding.firstPlaceView.bindData(false, monthlyDetails, true)
                binding.secondPlaceView.bindData(false, monthlyDetails, false)
                monthlyDetails.sportTournamentInfo?.let {
                    this.binding?.prizeView?.bindPrizes(
                        it.monthlyPricePlaceCount,
                        it.monthlyFund,
                        it.getmMonthlyGifts()
                    )
                }
            }
        }
    }

    private fun observeViewModels() {
        // Banner announcements drive the carousel at the top; an empty or null list hides it.
        bannerViewModel.observeAnnounces().observe(viewLifecycleOwner) { announces ->
            updateTournamentList(announces)
        }

        // Loads are started before the observers below are attached; results reach the handlers as
        // LiveData emissions.
        tournamentViewModel.loadInitialData()
        tournamentViewModel.loadSportList()
        tournamentViewModel
            .getTournamentInfo()
            .observe(viewLifecycleOwner) { tournamentInfo -> onTournamentInfoChanged(tournamentInfo) }

        tournamentViewModel.getSportsList().observe(viewLifecycleOwner) { data -> onUpcomingChanged(data) }

        tournamentViewModel.getTournamentList().observe(viewLifecycleOwner) { tournament -> onFinishedChanged(tournament) }

        tournamentViewModel
            .getTournamentDetails()
            .observe(viewLifecycleOwner) { data -> onTournamentDataChanged(data) }

        // Winners feed the horizontal list built by showWinningsList.
        tournamentViewModel.getSportList().observe(viewLifecycleOwner) { data -> onWinningsChanged(data!!) }

        // The base class registers its own observers on the same view model.
        super.observeViewModel(tournamentViewModel)
    }

    private fun updateTournamentList(list: List<Announce>?) {
        // For an empty or null list the whole banner container is hidden and the adapter keeps
        // whatever it had.
        if (list.isNullOrEmpty()) {
            binding?.let { binding ->
                binding.tournamentToolbarContainer.root.isVisible = false
            }
            return
        }
        announceAdapter?.submitList(list)
        binding?.let { binding ->
            if (list.size > 1) {
                // Start in the middle so the banners can be scrolled endlessly in both directions
                val middle = Int.MAX_VALUE / 2
                // startPosition is the largest multiple of list.size not above the middle, so
                // position % size is 0 there: with 4 banners, middle is 1073741823, the remainder
                // is 3 and the start is 1073741820; with 3 banners the remainder is 0 and the
                // start is the middle itself.
                val startPosition = middle - (middle % list.size)
                binding.tournamentToolbarContainer.bannerList.scrollToPosition(startPosition)
            }
            // The list is non-empty here, so the container becomes visible and the loading veil is
            // removed and hidden.
            binding.tournamentToolbarContainer.root.isVisible = list.isNotEmpty()
            binding.tournamentToolbarContainer.loadingVeil.unVeil()
            binding.tournamentToolbarContainer.loadingVeil.isVisible = false
        }
    }

    private fun onTournamentInfoChanged(tournamentInfo: SportTournamentInfo?) {
        this.tournamentInfo = tournamentInfo

        // The balance views are captured once here and handed to updateBalanceBar on each balance
        // emission.
        val balanceBar = binding?.tabsView
        val appBar = binding?.toolbarNew
        // A balance observer is added on each info update, and every balance emission recomputes
        // the bar using the current tournamentInfo field.
        tournamentViewModel.getSportBalance().observe(viewLifecycleOwner) { data ->
            updateBalanceBar(
                binding = balanceBar,
                appBar = appBar,
                sportBalance = data
            )
        }

        this.tournamentInfo?.let {
            binding?.let { binding ->
                binding.headerTitle.text = it.tournamentName
            }

            // Today, start and end all have HOUR_OF_DAY set to 0 so the comparison below works on
            // whole days; minutes and seconds are left as they are.
            val now = Calendar.getInstance()
            startCalendar = DateTimeUtils.parseIsoCalendar(it.startDate)
            endCalendar = DateTimeUtils.parseIsoCalendar(it.endDate)
            now.set(Calendar.HOUR_OF_DAY, 0)
            startCalendar.set(Calendar.HOUR_OF_DAY, 0)
            endCalendar.set(Calendar.HOUR_OF_DAY, 0)
            val currentTime = now.time
            // If today falls inside the tournament's range, today is the selected day; a
            // tournament that has not started yet or has already ended selects its start day
            // instead.
            if (currentTime >= startCalendar.time && currentTime <= endCalendar.time) {
                selectedCalendar.time = now.time
            } else {
                // The start is re-read with parseIsoDate here, replacing the hour-zeroed calendar
                // time, and that exact start becomes the selected day.
                startCalendar.time = DateTimeUtils.parseIsoDate(it.startDate)
                selectedCalendar.time = startCalendar.time
            }
            val isoString = DateTimeUtils.calendarToIso(selectedCalendar)
            // Daily and monthly standings are requested for the same tournament id and the same
            // ISO day.
            tournamentViewModel.loadDailyTournaments(it.tournamentId, isoString)
            tournamentViewModel.loadMonthlyTournaments(it.tournamentId, isoString)
        }
    }

    private fun updateBalanceBar(
        binding: UserBalanceBinding?,
        appBar: SimpleAppBar?,
        sportBalance: SportBalance?
    ) {
        // Rebuy mode needs the tournament feature enabled in Config, loaded tournament info marked
        // rebuyable, and a logged-in user; a missing tournamentInfo turns all three off.
        val isTournamentEnable = Config.isTournamentEnable && tournamentInfo != null
        val isRebuyable =
            isTournamentEnable && tournamentInfo?.ismIsRebuyable() == true && FeatureFlags.isLoggedIn()
        val tournamentBalance = sportBalance?.tournamentBalance

        // Example: a rebuyable tournament with balance 0.0 shows balanceLayout, hides balanceView
        // and puts a rebuy button in the app bar that opens the rebuy screen; a balance of 5.0 or
        // null falls to the else branch.
        if (isRebuyable && tournamentBalance != null && tournamentBalance <= 0.0) {
            binding?.apply {
                balanceLayout.visibility = View.VISIBLE
                balanceView.visibility = View.GONE
            }
            appBar?.rightItems = (
                SnapshotStateList<IconButton>().apply {
                    add(
                        IconButton.TournamentBalanceButton(
                            balance = tournamentBalance,
                            useRebuy = true,
                            onRebuyClick = { navigateToRebuy() }
                        )
                    )
                }
            )
        } else {
            binding?.apply {
                balanceLayout.visibility = View.GONE
                // A balance of exactly -1.0 hides balanceView and leaves the app bar with no
                // button; any other value, null included, shows both, the button getting the
                // balance passed through orZero().
                balanceView.visibility =
                    if (sportBalance?.tournamentBalance == -1.0) View.GONE else View.VISIBLE
            }
            appBar?.rightItems = (
                SnapshotStateList<IconButton>().apply {
                    if (sportBalance?.tournamentBalance != -1.0) {
                        add(
                            IconButton.TournamentBalanceButton(
                                balance = sportBalance?.tournamentBalance.orZero(),
                                useRebuy = false
                            )
                        )
                    }
                }
            )
        }
    }

    private fun navigateToRebuy() {
        // Without loaded tournament info there is no id to pass, so the rebuy click does nothing.
        val info = tournamentViewModel.getTournamentInfo().value ?: return
        requireView().findNavControllerOrNull()?.navigate(
            TournamentMainFragmentDirections.toRebuyFragment(info.tournamentId)
        )
    }

    private fun onUpcomingChanged(upcomingList: List<SportTournamentInfo>) {
        showUpcomingTournaments(upcomingList)
    }

    private fun onFinishedChanged(finishedList: List<SportTournamentInfo>) {
        // Only the first finished tournament is shown, as a one-item list; an empty list leaves
        // the finished section untouched.
        finishedList.firstOrNull()?.let {
            showFinishedTournaments(listOf(it))
        }
    }

    private fun onTournamentDataChanged(tournamentMainCurrentData: SportTournamentMainCurrentData) {
        binding?.let {
            if (tournamentMainCurrentData.sportTournamentInfo != null) {
                // period is read from the fragment's tournamentInfo, not from the incoming data;
                // if info has not arrived yet it falls back to DAILY_AND_FINAL.
                period = tournamentInfo?.period ?: MivoLiaPeriod.DAILY_AND_FINAL

                it.cardThird.visibility = View.VISIBLE
                it.cardPrize.visibility = View.VISIBLE

                // Single-period tournaments hide the switch (INVISIBLE keeps its space), show
                // cardSecond and title the prize card by period.
                if (period != MivoLiaPeriod.DAILY_AND_FINAL) {
                    periodSwitchEnabled = false
                    it.currentSwitch.visibility = View.INVISIBLE
                    it.cardSecond.visibility = View.VISIBLE
                    // DAILY gets the daily title; every other single period gets the final title.
                    if (period == MivoLiaPeriod.DAILY) {
                        it.prizeTitle.text =
                            TranslationsPrefService.sportTranslations.tournamentDailySgm
                    } else {
                        it.prizeTitle.text =
                            TranslationsPrefService.sportTranslations.mivoliaFinalSgm
                    }
                } else {
                    // Tournaments with both periods keep the switch usable and hide cardSecond.
                    periodSwitchEnabled = true
                    it.currentSwitch.visibility = View.VISIBLE
                    it.cardSecond.visibility = View.GONE
                }

                // Case table: with the daily side selected, a FINAL tournament binds monthly data
                // and DAILY or DAILY_AND_FINAL binds daily data; with the monthly side selected,
                // only DAILY_AND_FINAL binds monthly data. Each case binds only when the matching
                // details part is non-null.
                if (dailySelected) {
                    if (period == MivoLiaPeriod.FINAL) {
                        if (tournamentMainCurrentData.monthlyTournamentDetails != null) {
                            it.firstPlaceView.bindData(
                                false,
                                tournamentMainCurrentData,
                                true
                            )
                            it.secondPlaceView.bindData(
                                false,
                                tournamentMainCurrentData,
                                false
                            )
                            tournamentMainCurrentData.sportTournamentInfo?.let { sportTournamentInfo ->
                                it.prizeView?.bindPrizes(
                                    sportTournamentInfo.monthlyPricePlaceCount,
                                    sportTournamentInfo.monthlyFund,
                                    sportTournamentInfo.getmMonthlyGifts()
                                )
                            }
                        }
                    } else {
                        if (tournamentMainCurrentData.dailyTournamentDetails != null) {
                            it.firstPlaceView.bindData(
                                true,
                                tournamentMainCurrentData,
                                true
                            )
                            it.secondPlaceView.bindData(
                                true,
                                tournamentMainCurrentData,
                                false
                            )
                            tournamentMainCurrentData.sportTournamentInfo?.let { sportTournamentInfo ->
                                it.prizeView?.bindPrizes(
                                    sportTournamentInfo.dailyPricePlaceCount,
                                    sportTournamentInfo.dailyFund,
                                    sportTournamentInfo.getmDailyGifts()
                                )
                            }
                        }
                    }
                } else {
                    // With the monthly side selected, a single-period tournament binds nothing
                    // here, leaving the cards as they were.
                    if (tournamentMainCurrentData.monthlyTournamentDetails != null &&
                        period == MivoLiaPeriod.DAILY_AND_FINAL
                    ) {
                        it.firstPlaceView.bindData(
                            false,
                            tournamentMainCurrentData,
                            true
                        )
                        it.secondPlaceView.bindData(
                            false,
                            tournamentMainCurrentData,
                            false
                        )
                        tournamentMainCurrentData.sportTournamentInfo?.let { sportTournamentInfo ->
                            it.prizeView?.bindPrizes(
                                sportTournamentInfo.monthlyPricePlaceCount,
                                sportTournamentInfo.monthlyFund,
                                sportTournamentInfo.getmMonthlyGifts()
                            )
                        }
                    }
                }
            } else {
                // Without tournament info only the third card is hidden; the other cards keep
                // their last state.
                it.cardThird.visibility = View.GONE
            }
        }
    }

    private fun onWinningsChanged(onSportList: List<SportTournamentWinnersResponse>) {
        showWinningsList(onSportList)
    }

    private fun showFinishedTournaments(list: List<SportTournamentInfo>) {
        // Skips work when the fragment is detached or the list is empty, so an earlier list stays
        // on screen.
        if (!isAdded || list.isEmpty()) return
        binding?.let {
            it.finishedRv.visibility = View.VISIBLE
            it.footerText.visibility = View.VISIBLE

            // A new adapter is built on every emission; selecting an item opens its details in the
            // FINISHED state without the leaderboard flag.
            val adapter = TournamentListAdapter(object : SportTournamentListener {
                override fun onTournamentSelected(
                    info: SportTournamentInfo,
                    tournamentId: Int,
                    tournamentName: String,
                    period: Int
                ) {
                    // The chosen info is stored in the session holder before navigating, and its
                    // id, name and period are also passed as arguments.
                    AppSessionHolder.getInstance().selectedTournament = info
                    requireView().findNavControllerOrNull()?.navigate(
                        TournamentMainFragmentDirections.toSportTournamentDetails(
                            period,
                            false,
                            TournamentState.FINISHED.code,
                            tournamentName,
                            tournamentId
                        )
                    )
                }
            })

            it.finishedRv.layoutManager = LinearLayoutManager(context)
            it.finishedRv.adapter = adapter
            it.finishedRv.setHasFixedSize(true)
            adapter.setItems(list)
        }
    }

    private fun setupAnnounces() {
        binding?.let {
            if (announceAdapter == null) {
                announceAdapter =
                    AnnounceAdapter(
                        { announce -> handleAnnounceClick(announce) },
                        RecyclerViewDecorations.getItemWidth(
                            requireContext(),
                        )
                    )
            }
            // The shared adapter is wired into the banner list with a centre-zoom layout on each
            // view creation.
            RecyclerViewDecorations.setupCenterZoomList(
                it.tournamentToolbarContainer.bannerList,
                announceAdapter!!,
            )

            val viewPool = RecyclerView.RecycledViewPool()
            // Attach snapping only once per recycler
            if (it.tournamentToolbarContainer.bannerList.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(it.tournamentToolbarContainer.bannerList)
            }
            // Each call gives the banner list a fresh pool of its own.
            it.tournamentToolbarContainer.bannerList.setRecycledViewPool(viewPool)
        }
    }

    private fun setupToolbar() {
        binding?.let {
            it.tabsView.usernameText.text =
                TranslationsPrefService.account.sportTournament
            it.tabsView.setBalanceVisible(true)
            // The avatar acts as a back button and the balance area opens the rebuy screen.
            it.tabsView.avatarImage.setOnClickListener { btn -> onBackClick(btn) }
            it.tabsView.balanceLayout.setOnClickListener { btn -> onRebuyClick(btn) }
            if (FeatureFlags.isLoggedIn()) {
                // User data is shown only for a logged-in user whose session data is present.
                AppSessionState.userData?.let { user ->
                    it.tabsView.setUserData(user)
                }
            }
            // When the bottom bar should be hidden, the tabs header is swapped for toolbarNew,
            // which gets its own title, a back action and no balance.
            if (BottomNavState.shouldHideBar()) {
                binding?.apply {
                    tabsView.root.visibility = View.GONE
                    toolbarNew.visibility = View.VISIBLE
                    toolbarNew.setTitleParts(arrayOf(TranslationsPrefService.account.sportTournament))
                    toolbarNew.setOnBackClick { onBackPressed() }
                    toolbarNew.setShowBalance(false)
                }
            }
        }
    }

    private fun onRebuyClick(view: View?) {
        // Same navigation as navigateToRebuy; it does nothing until tournament info is loaded.
        val info = tournamentViewModel.getTournamentInfo().value ?: return
        requireView().findNavControllerOrNull()?.navigate(
            TournamentMainFragmentDirections.toRebuyFragment(info.tournamentId)
        )
    }

    private fun onBackPressed() {
        // Back goes through the activity's dispatcher, so registered back callbacks still run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    private fun onBackClick(view: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showUpcomingTournaments(upcomingList: List<SportTournamentInfo>) {
        // Skips work when the fragment is detached or the list is empty.
        if (!isAdded || upcomingList.isEmpty()) return
        binding?.let {
            it.upcomingRv.isVisible = true
            it.bottomText.isVisible = true

            // Selecting an upcoming tournament stores it in the session holder and opens its
            // details in the UPCOMING state without the leaderboard flag.
            val adapter = TournamentPrizeAdapter(
                object : SportTournamentListener {
                    override fun onTournamentSelected(
                        info: SportTournamentInfo,
                        tournamentId: Int,
                        tournamentName: String,
                        period: Int
                    ) {
                        AppSessionHolder.getInstance().selectedTournament = info
                        requireView().findNavControllerOrNull()?.navigate(
                            TournamentMainFragmentDirections.toSportTournamentDetails(
                                period,
                                false,
                                TournamentState.UPCOMING.code,
                                tournamentName,
                                tournamentId
                            )
                        )
                    }
                }
            )
            adapter.setItems(upcomingList)
            it.upcomingRv.layoutManager = LinearLayoutManager(context)
            it.upcomingRv.adapter = adapter
        }
    }

    private fun showWinningsList(winnings: List<SportTournamentWinnersResponse>) {
        // An empty winners list leaves the recycler at whatever visibility it already had.
        if (winnings.isEmpty()) return
        binding?.let {
            it.winningsRecycle.visibility = View.VISIBLE
            // The adapter is rebuilt with the view model's currency short name on each emission
            // and scrolls horizontally.
            val adapter = TournamentWinnersAdapter(
                winnings,
                tournamentViewModel.currencyShortName
            )
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            it.winningsRecycle.layoutManager = layoutManager
            it.winningsRecycle.adapter = adapter
            it.winningsRecycle.setHasFixedSize(true)
        }
    }

    private fun openTournamentDetails(showLeaderboard: Boolean) {
        // The guard uses the view model's info, but the stored tournament and the period come from
        // the fragment's tournamentInfo field.
        val tournament = tournamentViewModel.getTournamentInfo().value ?: return
        AppSessionHolder.getInstance().selectedTournament = tournamentInfo
        // The period argument is the tournament's period code, or the DAILY_AND_FINAL code when no
        // info or period is set.
        requireView().findNavControllerOrNull()?.navigate(
            TournamentMainFragmentDirections.toSportTournamentDetails(
                tournamentInfo?.period?.period
                    ?: MivoLiaPeriod.DAILY_AND_FINAL.period,
                showLeaderboard,
                TournamentState.CURRENT.code,
                tournament.tournamentName,
                tournament.tournamentId
            )
        )
    }

    fun handleAnnounceClick(announce: Announce) {
        // An eventId of 0 marks a link banner: its actionParam is handed to openUrl and no match
        // or tournament lookup is done.
        if (announce.eventId == 0) {
            openUrl(announce.actionParam)
            return
        }

        // A match takes priority over a tournament; a banner with neither, or a tournament without
        // gId, does nothing.
        if (announce.match != null) {
            openMatchDetails(announce.match!!)
        } else if (announce.tournament?.gId != null) {
            val name = announce.tournament!!.name!!
            val gId = announce.tournament!!.gId!!
            // A tournament with an empty name is not opened.
            if (!TextUtils.isEmpty(name)) {
                findNavController().navigate(
                    TournamentMainFragmentDirections
                        .toSportMatchesGraph(gId, name)
                )
            }
        }
    }

    private fun openUrl(actionParam: String?) {
        // An invalid URL, or a host activity that does not implement ActionListener, makes the
        // click do nothing.
        if (URLUtil.isValidUrl(actionParam)) {
            val activity: FragmentActivity? = activity
            if (activity is ActionListener) {
                activity.resolveAction(
                    actionParam!!,
                    null,
                    requireView().findNavControllerOrNull()
                )
            }
        }
    }

    fun openMatchDetails(match: Match) {
        try {
            val id = match.id
            // Child matches open their parent: id 10 with parentMatchId 7 opens 7, while
            // parentMatchId 0 or 10 opens 10.
            val matchId =
                if (match.parentMatchId != 0 && match.parentMatchId != id)
                    match.parentMatchId
                else
                    id
            findNavController().navigate(
                TournamentMainFragmentDirections.toMatchDetail(matchId)
            )
        } catch (ex: Exception) {
            Log.e("Exception", "ex = " + ex.message)
            ex.printStackTrace()
        }
    }

}
