/*
 * Shows a list of esports championships for a chosen date range, keeps it in sync with live socket
 * updates, and opens search, a tournament's matches or a game page from it. onViewCreated wires
 * the list, the view-model observers, the toolbar and the socket update stream. A date filter
 * picked in DateFilterFragment comes back through onDateFilterSelected, which updates
 * selectedFilterIndex and selectedFilterType, sends the filter to SocketDataManager and redraws
 * the toolbar. Championship data then arrives through championshipsData and is submitted to the
 * adapter, which lifts the loading veil. Observers are removed again in onDestroyView and
 * onDestroy.
 */
package com.selvetia.app.application.esport.esports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.championship.ui.ChampionshipAdapter
import app.esport.base.ESportBaseFragment
import app.jalvedor.balance.BalanceType
import com.selvetia.app.application.esport.esports.viewmodel.ESportChampionshipsViewModel
import com.selvetia.app.application.home.viewmodel.UserViewModel
import com.selvetia.app.application.results.DateFilterTypes
import com.selvetia.app.application.results.ResultsCategory
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.TimeRangeUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.ViewUtils
import com.selvetia.casino.routing.hasESportSwitchMenu
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.databinding.ESportChampionshipsFragmentBinding
import app.datefilter.DateFilterFragment
import app.consent2.AppDialogManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.util4.fillPlaceholders
import app.util4.finishSafely
import app.util4.setStatusBarColor
import app.results.ui.DateFilterListener
import app.fragment.ItemSink
import listeners.LiveMatchListener
import app.navbar2.BottomNavState
import app.theme.ThemeWrapper
import view.tree.ViewStateUtils

/**
 * Implements ItemSink to receive tournament clicks, DateFilterListener to receive choices from the
 * filter sheet, and LiveMatchListener.
 */
class ESportChampionshipsFragment : ESportBaseFragment<ESportChampionshipsFragmentBinding>(),
    ItemSink,
    DateFilterListener,
    LiveMatchListener {

    private val viewModel: ESportChampionshipsViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private var esportTitle: String? = null
    private var filterBottomSheet: DateFilterFragment? = null

    /**
     * Position within filterTypes; both the filter sheet and applyDateFilter read it, so it must
     * stay a valid index of that list.
     */
    private var selectedFilterIndex = 0
    /**
     * Kept in step with selectedFilterIndex and drawn on the non-hidden toolbar's filter button.
     */
    private var selectedFilterType = DateFilterTypes.ALL

    /**
     * Built once per fragment instance, so the tournament entry is present only if
     * Config.isTournamentEnable held when the fragment was created.
     */
    private val filterTypes: List<DateFilterTypes> =
        DateFilterTypes.getFilterTypes(
            ResultsCategory.SPORT,
            Config.isTournamentEnable
        )

    /**
     * Lazy, so the first use in setupRecyclerView creates it and every later reference returns the
     * same instance.
     */
    private val adapter: ChampionshipAdapter by lazy { createAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Sets the status bar colour from the bottom bar offset and the dark mode flag before the
        // binding is inflated.
        activity?.setStatusBarColor(AppDialogManager.getBottomBarOffset(), ThemeWrapper.isDarkMode)
        return ESportChampionshipsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {
        viewModel.removeObservers(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.removeObservers(this)
        // The socket live data is a shared singleton, so its observers tied to this view are
        // removed explicitly when the view goes away.
        SocketDataManager.getInstance().getFilteredSportsLiveData().removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is set up and veiled before observers start, so data that arrives first lands
        // in an adapter that is already attached.
        setupRecyclerView()

        viewModel.trackPageOpen("Esports Prematch")

        esportTitle = TranslationsPrefService.featuredProducts.esport
        observeData()

        binding?.let {
            // With the bottom bar hidden, the main app bar replaces the included toolbar at once,
            // using the default ALL filter until the view model reports one.
            if (BottomNavState.shouldHideBar()) {
                applyFilterToolbar(selectedFilterType)
            }

            it.includedToolbar.apply {
                setToolbarTitle(esportTitle)
                buttonTvFilter.visibility = View.GONE
                liveFavoriteButton.visibility = View.GONE
                buttonTvSearch.visibility = View.VISIBLE
                buttonTvSearch.setOnClickListener { navigateToSearch(it) }
                buttonFilter.visibility = View.VISIBLE
                buttonFilter.setOnFilterClickListener { showFilterSheet() }
            }
        }

        if (!esportTitle.isNullOrEmpty()) {
            binding?.setTitle(esportTitle)
        }

        // Update events carry no type at this call site, so they are cast to UpdateEvent before
        // handling.
        SocketDataManager.getInstance().updateEvents.observe(viewLifecycleOwner) { updateEvent ->
            handleUpdateEvent(updateEvent as UpdateEvent)
        }
    }

    /**
     * Only the tournament gid and name are forwarded; the championship gid and tournament id are
     * not used here.
     */
    override fun onItem(
        championshipGid: String,
        tournamentGid: String,
        tournamentId: Long,
        tournamentName: String
    ) {
        navigateToTournament(tournamentGid, tournamentName)
    }

    private fun observeData() {
        viewModel.championshipsData.observe(viewLifecycleOwner) { championshipsData ->
            championshipsData?.let {
                showChampionships(it.toList())
            }
        }

        observeViewModel(viewModel)

        viewModel.filterTypeLiveData.observe(viewLifecycleOwner) { dateFiltersType ->
            if (filterTypes.isNotEmpty()) {
                viewModel.setPreMatchFilterType(TimeRangeUtils.getPeriodIds(dateFiltersType as Int))

                selectedFilterIndex = filterTypes.indexOfFirst {
                    it.filterValue == dateFiltersType
                }.takeIf { it > 0 } ?: 0

                selectedFilterType = filterTypes[selectedFilterIndex]

                applyFilterToolbar(selectedFilterType)
            }
        }

        // Any emission hides the progress indicator, but a refresh is requested only when the
        // filtered sports list has entries.
        SocketDataManager.getInstance().getFilteredSportsLiveData().observe(viewLifecycleOwner) {
            setActivityProgress(false)
            if (!(it as List<*>?).isNullOrEmpty()) {
                refreshChampionships()
            }
        }
    }

    private fun showChampionships(championshipList: List<Any>?) {
        // Data can arrive after the fragment is detached; the guard stops adapter and binding work
        // in that case.
        if (!isAdded) return

        championshipList?.let { championships ->
            binding?.veilList?.unVeil()
            // Entries that are not Championship are dropped, so a mixed list shows only
            // championships.
            adapter.submitList(championships.filterIsInstance<Championship>())
            setActivityProgress(false)
        }
    }

    /**
     * Sends the selected filter value to the socket manager as the primary tab and picks a wallet
     * type from it: value 8 selects BalanceType.Tournament, and any other value selects
     * AutoCalculate.
     */
    private fun applyDateFilter() {
        filterTypes[selectedFilterIndex].filterValue.also {
            SocketDataManager.getInstance().setPrimaryTab(it)
            if (it == 8) {
                viewModel.jalveDorManager.setWalletType(BalanceType.Tournament)
            } else {
                viewModel.jalveDorManager.setWalletType(BalanceType.AutoCalculate)
            }
        }
    }

    private fun createAdapter(): ChampionshipAdapter {
        return ChampionshipAdapter()
    }

    private fun applyFilterToolbar(dateFilterTypes: DateFilterTypes?) {
        binding?.apply {
            // When the bottom bar is hidden, the main app bar replaces the included toolbar. The
            // filter shows as text for ordinary types and as the tournament icon for CUSTOM; a
            // null type shows neither.
            if (BottomNavState.shouldHideBar()) {
                val filterText = if (dateFilterTypes == DateFilterTypes.CUSTOM || dateFilterTypes == null) {
                    null
                } else {
                    dateFilterTypes.title
                }

                val filterIcon = if (dateFilterTypes != DateFilterTypes.CUSTOM) {
                    null
                } else {
                    ImageVector.vectorResource(theme = null, res = resources, resId = R.drawable.ic_new_tournament)
                }

                includedToolbar.root.visibility = View.GONE
                mainAppBar.filterBadgeIcon.value = filterIcon
                mainAppBar.filterTextLiveData.value = filterText
                mainAppBar.onLiveTvClick = {
                    showFilterSheet()
                }
                if (!hasESportSwitchMenu(mainAppBar.resources)) {
                    mainAppBar.onBackClick = {
                        navigateBack()
                    }
                }
                mainAppBar.visibility = View.VISIBLE
                mainAppBar.onSearchClick = {
                    val action = ESportsNavDirections.toSearchMatches()
                    findNavController().navigate(action)
                }
                // Passes each vertical scroll delta to the app bar. A new listener is added on
                // each call of this branch.
                veilList.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        mainAppBar.scroll.value = dy
                    }
                })
            } else {
                // With the bottom bar shown, the included toolbar's filter button shows the stored
                // selectedFilterType, not the argument.
                includedToolbar.buttonFilter.visibility = View.VISIBLE
                includedToolbar.buttonFilter.setFilter(
                    R.drawable.ic_new_tournament,
                    selectedFilterType
                )
            }
        }
    }

    override fun navigateBack() {
        // When there is nothing left to pop in this navigation graph, the host activity is
        // finished.
        if (!findNavController().popBackStack()) activity?.finishSafely()
    }

    private fun setVeilEnabled(enable: Boolean) {
        binding?.veilList?.let { ViewStateUtils.setViewEnabled(it, enable) }
    }

    /**
     * A new sheet is built on each call and kept in filterBottomSheet so onDateFilterSelected can
     * dismiss it. The sheet opens at the current selectedFilterIndex and is shown only while an
     * activity is attached.
     */
    private fun showFilterSheet() {
        filterBottomSheet = DateFilterFragment.newInstance(
            dateItems = filterTypes,
            selectedPosition = selectedFilterIndex,
            iconRes = R.drawable.ic_new_tournament,
            customItemTitle = TranslationsPrefService.sportTranslations.filterTournaments,
            isTournamentLive = viewModel.isJalveDorEmpty()
        ).also {
            it.setFilterListener(this)
        }

        activity?.supportFragmentManager?.let {
            filterBottomSheet?.show(it, "FilterBottomSheet")
        }
    }

    private fun getRefreshAdapter() = adapter

    private fun refreshChampionships() {
        viewModel.refreshChampionships()
    }

    private fun navigateToGamePage(tournamentId: Int, championshipGid: String) {
        findNavController().navigate(
            ESportsNavDirections.toESportGamePage(
                tournamentId,
                championshipGid
            )
        )
    }

    private fun navigateToSearch(view: View) {
        val action = ESportsNavDirections.toSearchMatches()
        findNavController().navigate(action)
    }

    private fun setupRecyclerView() {
        val championshipsRecyclerView = binding?.veilList?.getRecyclerView()
        RecyclerViewDecorations.addHorizontalDivider(championshipsRecyclerView, requireContext())

        adapter.setItemClickListener { tournamentId, championshipGid ->
            // A row without an id has no game page to open.
            navigateToGamePage(tournamentId ?: return@setItemClickListener, championshipGid)
        }

        // The veil list's enabled state is set to the inverse of the flag that observeEmptyState
        // reports for the adapter.
        ViewUtils.observeEmptyState(adapter) { setVeilEnabled(!it) }

        binding?.veilList?.apply {
            setLayoutManager(LinearLayoutManager(this@ESportChampionshipsFragment.context))
            setAdapter(getRefreshAdapter())
            // Six placeholder rows stay veiled until showChampionships calls unVeil on the first
            // data.
            addVeiledItems(6)
            veil()
        }

        (championshipsRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Only pre-match events are handled. Update types 22 and 33 reload the data and redraw every
     * row, type 11 only redraws, and any other type is ignored.
     */
    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        if (!isAdded) return
        if (updateEvent.isPreMatch()) {
            when (updateEvent.updateType) {
                22, 33 -> {
                    viewModel.reloadChampionships()
                    getRefreshAdapter().notifyDataSetChanged()
                }

                11 -> {
                    getRefreshAdapter().notifyDataSetChanged()
                }
            }
        }
    }

    private fun navigateToTournament(tournamentGid: String, tournamentName: String) {
        // findNavController needs an attached fragment, so a call that arrives after detachment
        // does nothing.
        if (isAdded) {
            val args = ESportsNavDirections.toSportMatches()
            args.setTournamentGid(tournamentGid)
            args.setTournamentName(tournamentName)

            findNavController().navigate(args)
        }
    }

    override fun onDateFilterSelected(dateFilterTypes: DateFilterTypes?, position: Int) {
        // CUSTOM is refused while isJalveDorEmpty is false. An error with code 4 is posted, and
        // its message is tournamentStartsAt with the tournament start time filled in; the
        // selection is not changed.
        if (dateFilterTypes == DateFilterTypes.CUSTOM && !viewModel.isJalveDorEmpty()) {
            viewModel.postError(
                ErrorInfo.newBuilder().setCode(4)
                    .setMessage(
                        TranslationsPrefService.sportTranslations.tournamentStartsAt.fillPlaceholders(
                            viewModel.tournamentStartTimeText
                        )
                    )
                    .build()
            )
        } else {
            // Choosing the position already selected returns early and leaves the sheet open. A
            // position equal to filterTypes.size is exempt from this check.
            if (position != filterTypes.size && selectedFilterIndex == position) return

            selectedFilterIndex = position
            // The index must be stored first, because applyDateFilter reads the filter value
            // through selectedFilterIndex.
            applyDateFilter()

            filterBottomSheet?.dismiss()
            // A null type is stored as ALL, while applyFilterToolbar still receives the original
            // nullable value.
            selectedFilterType = dateFilterTypes ?: DateFilterTypes.ALL

            applyFilterToolbar(dateFilterTypes)
        }
    }
}
