/*
 * Shows a paged list of the user's bets, filtered by status chip and date range, with cash-out,
 * repeat-bet and share actions on each row. DraveNorViewModel's observeBets flow feeds
 * DraveNorAdapter. Chip taps, the parent-scoped BetsViewModel's rangeFlow and onResume all call
 * filterHistory to change what is queried. The adapter's load states then drive the veil
 * placeholders, the empty group, the retry button and error toasts. The status filter is set to
 * OPEN in onCreate before the view model is observed. onViewCreated then builds the chips and the
 * list and starts the auto-refresh loop.
 */
package com.selvetia.app.application.dravenor.ui

import app.dravenor.ui.DraveNorAdapter
import adapters.SupportContent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseBindingFragment
import base.ParentListener
import obnetro.MineTiaBottomSheet
import obnetro.JalveDorShareBetData
import app.navbar2.BottomNavState
import app.cashout.CashOutBottomSheet
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import com.selvetia.app.application.dravenor.componenets.BetTypeFilterAdapter
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.dravenor.viewmodels.DraveNorViewModel
import com.selvetia.app.application.dravenor.viewmodels.BetsViewModel
import com.selvetia.app.application.esport.activity.ESportActivity
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.ErrorMessageWithType
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.SpacingItemDecoration
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.skydoves.androidveil.VeilRecyclerFrameView
import app.databinding.DraveNorFragmentBinding
import app.format.autoClearedValue
import app.consent2.AppDialogManager
import app.util4.toDate
import app.util4.daysAgo
import app.util4.toLastMinuteDate
import extensions.scrollRecyclerToTop
import app.util4.today
import app.util4.withLastMinuteOfDay
import app.dravenor.model.DraveNorFilter
import app.dravenor.dialog.DraveNorBottomSheet
import ui.tooltip2.ToolTipBottomSheet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.hilt.BetShareBottomSheet

/**
 * isEmbedded, isCashoutOnly and the callbacks are only set by newInstance; with any other
 * construction the flags stay false and every callback call is a no-op through the safe call.
 */
class DraveNorFragment : BaseBindingFragment<DraveNorFragmentBinding>() {
    /**
     * Written in onPause and handed back to the layout manager in onResume; it is still null on
     * the first resume.
     */
    private var listState: Parcelable? = null
    /**
     * Set just before opening a bet's details and consumed by the next page emission in
     * observeState, so the scroll position survives the trip.
     */
    private var pendingListState: Parcelable? = null

    /**
     * Changes the chip set, uses the footer adapter for SETTLED, opens details in a bottom sheet
     * instead of navigating, and gates which results reach onResultCallback.
     */
    private var isEmbedded = false
    private var onDismissCallback: (() -> Unit)? = null
    private var onResultCallback: ((ErrorMessageWithType) -> Unit)? = null
    private var onSelectionCallback: ((Any?) -> Unit)? = null
    private var onBackCallback: (() -> Unit)? = null
    /**
     * Passed to the view model as isTournament on every query and position lookup, and into
     * details navigation and share data.
     */
    private var isCashoutOnly: Boolean = false

    /**
     * Both jobs run in the fragment's lifecycleScope, not the view's, so onDestroyView cancels
     * them explicitly.
     */
    private var autoRefreshJob: Job? = null
    private var delayedRefreshJob: Job? = null

    private val draveNorViewModel by viewModels<DraveNorViewModel>()
    /**
     * Scoped to the parent fragment, so the date range is shared with it; requireParentFragment
     * throws if this fragment has no parent when first accessed.
     */
    private val betsViewModel by viewModels<BetsViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Null when the parent does not implement ParentListener; scroll offsets are then not
     * forwarded.
     */
    private val parentListener by lazy {
        parentFragment as? ParentListener
    }

    /**
     * Epoch-millis range from 30 days ago to the last minute of today. dateRange reads it during
     * construction, so the lazy value is fixed to the day the fragment was created.
     */
    private val defaultDateRange by lazy {
        (30.daysAgo().timeInMillis)..today().withLastMinuteOfDay().timeInMillis
    }
    /**
     * Holds the range last applied and goes back to the default when the shared range becomes
     * null.
     */
    private var dateRange = defaultDateRange

    /**
     * Every row action is routed back to a method of this fragment.
     */
    private val draveNorAdapter by lazy {
        DraveNorAdapter(
            onDraveNorClick = this::openMineTia,
            onCashOutClick = this::onCashOutToggle,
            cashOutCloseClick = this::clearCashOutState,
            onMoreMenuClick = this::showMineTiaDialog,
            onSettingsClick = this::handleCashOutClick,
            onDoubleDoobleClick = this::showDoubleDoubleDialog
        )
    }

    private var betFilterAdapter by autoClearedValue<BetTypeFilterAdapter>()

    /**
     * Footer adapter, shown only after the SETTLED list in embedded mode; its button goes back and
     * dismisses, like the retry button.
     */
    private val loadingAdapter = SupportContent(goCallBack = this::goDraveNorClick)

    /**
     * Built at construction, which forces the lazy draveNorAdapter to be created at the same time.
     */
    private val concatAdapter = ConcatAdapter(draveNorAdapter, loadingAdapter)

    /**
     * The isAdded guard drops ranges that arrive while the fragment is detached. The empty group
     * and retry button are hidden so stale states do not flash during the reload.
     */
    private fun applyDateRange(range: LongRange?) {
        if (!isAdded) return

        binding?.apply {
            buttonRetry.isVisible = false
            groupContent.isVisible = false
        }

        // A null range means no bounds: both dates go to the view model as null. A range such as
        // 1000..5000 instead becomes dateFrom = 1000.toDate() and dateTo =
        // 5000.toLastMinuteDate().
        if (range == null) {
            dateRange = defaultDateRange
            draveNorViewModel.filterHistory(
                dateFrom = null,
                dateTo = null,
                isTournament = isCashoutOnly,
                fromJalveDor = isEmbedded,
            )
            return
        }

        dateRange = range
        draveNorViewModel.filterHistory(
            dateFrom = range.first.toDate(),
            dateTo = range.last.toLastMinuteDate(),
            isTournament = isCashoutOnly,
            fromJalveDor = isEmbedded,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OPEN is selected before observation starts, so the first query uses that status.
        draveNorViewModel.setStatusFilter(DraveNorFilter.OPEN)
        observeViewModel(draveNorViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return DraveNorFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cash-out button states are tied to visible rows, so they are dropped with the view.
        draveNorViewModel.clearCashOutStates()
        // The jobs are only started when isProjectX is set, so only then is there anything to
        // cancel.
        if (BuildConfigApp.isProjectX) {
            autoRefreshJob?.cancel()
            delayedRefreshJob?.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // The layout manager's state is captured here because the query is reissued on resume.
        listState = binding?.veilList?.getRecyclerView()?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            buttonRetry.isVisible = false
            groupContent.isVisible = false
        }
        // Each resume reissues the query with the current flags and hides the empty and retry
        // views until the new load state decides them.
        draveNorViewModel.filterHistory(isTournament = isCashoutOnly, fromJalveDor = isEmbedded)
        draveNorViewModel.refreshActiveBetCounts()
        // Restores the position saved in onPause; a null state leaves the list where it is.
        binding?.veilList?.getRecyclerView()?.layoutManager?.onRestoreInstanceState(listState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGoDraveNorButton()
        setupFilters()
        setupRecyclerView()
        startAutoRefresh()
        // Whenever the global loading flag turns true, the list jumps to the top.
        AppDialogManager.loadingLiveData.observe(viewLifecycleOwner) { isVisible ->
            onScrollToTopTrigger(isVisible)
        }
    }

    /**
     * Cancels any previous loop so only one runs. Refreshes every 3000 ms. With startWithDelay the
     * first refresh comes after 2000 + 3000 = 5000 ms, which gives a cash-out request time to
     * start. The loop does nothing unless isProjectX is set.
     */
    private fun startAutoRefresh(startWithDelay: Boolean = false) {
        if (BuildConfigApp.isProjectX) {
            autoRefreshJob?.cancel()
            autoRefreshJob = lifecycleScope.launch {
                if (startWithDelay) {
                    delay(2000)
                }
                while (isActive) {
                    delay(3000)
                    refreshBets()
                }
            }
        }
    }

    /**
     * Footer action: back first, then dismiss; either may be null.
     */
    private fun goDraveNorClick() {
        onBackCallback?.invoke()
        onDismissCallback?.invoke()
    }

    override fun observeState() {
        // Observe bets data
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts with a fresh collection when the
            // fragment starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The layout state saved in openMineTia is restored on the next page emission
                // and then dropped, so it applies only once.
                draveNorViewModel.observeBets().collectLatest { pagingData ->
                    draveNorAdapter.submitData(lifecycle, pagingData)
                    // The lifecycle overload of submitData does not suspend, so the saved state is
                    // applied right after the hand-off.
                    pendingListState?.let { state ->
                        binding?.veilList?.getRecyclerView()?.layoutManager?.onRestoreInstanceState(state)
                    }
                    pendingListState = null
                }
            }
        }

        // Observe load state
        viewLifecycleOwner.lifecycleScope.launch {
            draveNorAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Ranges come from the parent-scoped view model; collectLatest keeps only the
                // newest while applying.
                betsViewModel.rangeFlow.collectLatest { range ->
                    applyDateRange(range)
                }
            }
        }

        // Observe loading events
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A true value triggers the exit path: dismiss when embedded, hide loading, then
                // close through whichever host activity is present. Other hosts only get the
                // dismiss and hide steps.
                draveNorViewModel.observeLoadingEvents().collect { isLoggedOut ->
                    if (isLoggedOut) {
                        if (isEmbedded) {
                            onDismissCallback?.invoke()
                        }
                        draveNorViewModel.hideLoading()

                        when (activity) {
                            is MainActivity -> {
                                // With exactly one bet in the slip and a full-screen list, the
                                // slip screen opens at index 0 instead of the bet list closing.
                                if (draveNorViewModel.hasSingleBetInSlip() && !isEmbedded) {
                                    (activity as MainActivity).openJalveDorScreen(0)
                                } else {
                                    (activity as MainActivity).closeDraveNor()
                                }
                            }

                            is ESportActivity -> (activity as ESportActivity).closeDraveNor()
                        }
                    }
                }
            }
        }
    }

    /**
     * The retry button acts as a back action; it does not reload.
     */
    private fun setupGoDraveNorButton() {
        binding?.apply {
            buttonRetry.setOnClickListener {
                onBackCallback?.invoke()
                onDismissCallback?.invoke()
            }
        }
    }

    /**
     * Embedded mode and cash-out-enabled configs get every filter entry; cash-out-only and other
     * configs get getVisibleFilters. Called again from onRefresh, so the chip adapter is rebuilt
     * each time.
     */
    private fun setupFilters() {
        val filters = when {
            isEmbedded -> DraveNorFilter.entries.toTypedArray()

            isCashoutOnly -> DraveNorFilter.getVisibleFilters()

            else -> if (Config.isActiveCashout)
                DraveNorFilter.entries.toTypedArray()
            else
                DraveNorFilter.getVisibleFilters()
        }

        betFilterAdapter = BetTypeFilterAdapter(filters) { position, filter ->
            onFilterSelected(position, filter)
        }

        binding?.listHistory?.apply {
            layoutManager = LinearLayoutManager(this@DraveNorFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = betFilterAdapter
        }

        // The selected chip comes from the view model, keyed by isTournament, so it survives the
        // adapter being rebuilt.
        betFilterAdapter?.setSelectedPosition(
            draveNorViewModel.getPosition(
                isTournament = isCashoutOnly
            )
        )
    }

    /**
     * Re-tapping the selected chip returns early. A new chip clears the list, veils it and queries
     * with the new status.
     */
    private fun onFilterSelected(position: Int, betFilterType: DraveNorFilter) {
        val previousPosition = draveNorViewModel.getPosition(
            isTournament = isCashoutOnly
        )

        if (previousPosition == position) return

        if (isEmbedded) {
            // Embedded mode rebuilds the list so SETTLED gets the footer-backed concat adapter and
            // other statuses the plain one.
            setupRecyclerView(betFilterType)
        }

        binding?.listHistory?.scrollToPosition(position)
        binding?.apply {
            buttonRetry.isVisible = false
            groupContent.isVisible = false
        }

        // Both the new and old positions are redrawn so the highlight moves.
        betFilterAdapter?.apply {
            setSelectedPosition(position)
            notifyItemChanged(position)
            notifyItemChanged(previousPosition)
        }

        draveNorViewModel.apply {
            setPosition(position, isCashoutOnly)

            // Clear current data before switching
            viewLifecycleOwner.lifecycleScope.launch {
                // The status is set on the adapter, and the list emptied, before the new filter's
                // pages arrive.
                draveNorAdapter.status = betFilterType
                draveNorAdapter.submitData(PagingData.empty())
                binding?.veilList?.veil()
            }
            filterHistory(historyStatus = betFilterType, isTournament = isCashoutOnly, fromJalveDor = isEmbedded)
        }
    }

    /**
     * isFirstLoad is a mutable ref captured by this listener, so the veil appears only for the
     * first refresh Loading it sees.
     */
    private fun setupRecyclerView(selectedStatus: DraveNorFilter = DraveNorFilter.OPEN) {
        val isFirstLoad = Ref.BooleanRef().apply { element = true }
        binding?.veilList?.apply {
            getRecyclerView().itemAnimator = null
            draveNorAdapter.addLoadStateListener { loadStates ->
                updateLoadingState(
                    loadStates = loadStates,
                    isFirstLoad = isFirstLoad,
                    view = this,
                    selectedStatus = selectedStatus
                )
            }

            getRecyclerView().addItemDecoration(
                SpacingItemDecoration(16)
            )

            // Each vertical scroll delta is forwarded to the parent while
            // BottomNavState.shouldHideBar() is true; the scroll itself is unchanged.
            setLayoutManager(object : LinearLayoutManager(requireContext()) {
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State
                ): Int {
                    if (BottomNavState.shouldHideBar()) {
                        parentListener?.onToolbarOffsetChanged(dy)
                    }
                    return super.scrollVerticallyBy(dy, recycler, state)
                }
            })

            RecyclerViewDecorations.addHorizontalDivider(getRecyclerView(), requireContext())

            // Only embedded SETTLED shows the footer after the bets.
            if (isEmbedded && selectedStatus == DraveNorFilter.SETTLED) {
                setAdapter(concatAdapter)
            } else {
                setAdapter(draveNorAdapter)
            }

            // Number of placeholder rows drawn while veiled.
            addVeiledItems(6)
            (getRecyclerView().itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // Pull-to-refresh is wired to onRefresh.
        binding?.refreshLayout?.setOnRefreshListener(this::onRefresh)
    }

    /**
     * At end of pagination the empty group shows when there are no items. Embedded SETTLED also
     * shows retry and sets footer state 0 when empty, 1 otherwise. The first refresh Loading veils
     * and hides both views. Any other state unveils and repeats the empty check. Example: a
     * completed first load with zero items shows the empty group and, in embedded SETTLED, the
     * retry button.
     */
    private fun updateLoadingState(
        loadStates: CombinedLoadStates,
        isFirstLoad: Ref.BooleanRef,
        view: VeilRecyclerFrameView,
        selectedStatus: DraveNorFilter
    ) {
        if (loadStates.append.endOfPaginationReached) {
            binding?.groupContent?.isVisible = draveNorAdapter.itemCount == 0

            if (isEmbedded && selectedStatus == DraveNorFilter.SETTLED) {
                binding?.buttonRetry?.isVisible = draveNorAdapter.itemCount == 0
                loadingAdapter.setFooterState(if (draveNorAdapter.itemCount == 0) 0 else 1)
            } else {
                binding?.buttonRetry?.isVisible = false
            }
        }

        if (loadStates.refresh is LoadState.Loading && isFirstLoad.element) {
            // First load
            view.veil()
            isFirstLoad.element = false
            binding?.groupContent?.isVisible = false
            binding?.buttonRetry?.isVisible = false
        } else {
            view.unVeil()
            binding?.groupContent?.isVisible = draveNorAdapter.itemCount == 0

            if (isEmbedded && selectedStatus == DraveNorFilter.SETTLED) {
                binding?.buttonRetry?.isVisible = draveNorAdapter.itemCount == 0
                loadingAdapter.setFooterState(if (draveNorAdapter.itemCount != 0) 1 else 0)
            }

            // When several loads fail at once, the toast shows the append error first, then
            // prepend, then refresh.
            val error = when {
                loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                else -> null
            }

            error?.let {
                Toast.makeText(
                    requireContext(),
                    it.error.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Skipped entirely while a cash-out is pending. Otherwise the chips are rebuilt and the
     * spinner stopped. Only non-ProjectX builds refresh here, because the auto loop refreshes
     * there.
     */
    private fun onRefresh() {
        if (!draveNorViewModel.hasPendingCashOut()) {
            setupFilters()
            binding?.refreshLayout?.isRefreshing = false
            if (!BuildConfigApp.isProjectX) {
                refreshBets()
            }
        }
    }

    /**
     * Saves the scroll state so the list can return to this row. Embedded mode shows a bottom
     * sheet whose result goes to onSelectionCallback. Otherwise navigation uses the parent's
     * NavController.
     */
    private fun openMineTia(bet: DraveNorEntity) {

        val layoutManager = binding?.veilList?.getRecyclerView()?.layoutManager
        val layoutState = layoutManager?.onSaveInstanceState()
        pendingListState = layoutState

        if (isEmbedded) {
            MineTiaBottomSheet.show(
                fragmentManager = parentFragmentManager,
                bet = bet,
                result = onSelectionCallback
            )
        } else {
            val navController = parentFragment?.requireView()?.findNavController()

            val currentDestinationId =
                DraveNorFragmentDirections.actionDraveNorFragmentToMineTiaFragment(
                    bet,
                    isCashoutOnly
                )

            // Navigates only when the current destination defines this action; otherwise the tap
            // is ignored.
            if (navController?.currentDestination?.getAction(currentDestinationId.actionId) != null) {
                navController.navigate(currentDestinationId)
            }
        }
    }

    /**
     * Checking restarts the auto-refresh with its start delay and sends the cash-out, passing any
     * error to onResultCallback. Unchecking marks the bet's button Selected and schedules a
     * refresh.
     */
    private fun onCashOutToggle(isChecked: Boolean, bet: DraveNorEntity) {
        if (isChecked) {
            startAutoRefresh(true)
            draveNorViewModel.cashOut(
                orderNumber = bet.orderNumber,
                cashOutAmount = bet.cashOutAmount,
                betType = bet.betType,
                isFromDetails = false,
                acceptArgumentChange = bet.acceptCashOutArgumentChange,
                onError = {
                    onResultCallback?.invoke(it)
                }
            )
        } else {
            // The map is keyed by order number; writing to it changes that bet's button state.
            draveNorViewModel.getCashOutLoadingStates()[bet.orderNumber] =
                CashOutButtonLoadingState.Selected

            scheduleDelayedRefresh()
        }
    }

    private fun clearCashOutState(bet: DraveNorEntity) {
        draveNorViewModel.getCashOutLoadingStates()[bet.orderNumber] =
            CashOutButtonLoadingState.None
    }

    /**
     * Cancels any pending job, so repeated toggles leave one timer. After 5000 ms the selected
     * cash-outs are cleared. Non-ProjectX builds refresh both immediately and after the delay.
     */
    private fun scheduleDelayedRefresh() {
        delayedRefreshJob?.cancel()
        delayedRefreshJob = lifecycleScope.launch {
            delay(5000)
            draveNorViewModel.clearSelectedCashOuts()
            if (!BuildConfigApp.isProjectX) {
                refreshBets()
            }

        }
        if (!BuildConfigApp.isProjectX) {
            refreshBets()
        }
    }

    private fun showDoubleDoubleDialog() {
        val translation = TranslationsPrefService.sportTranslations
        ToolTipBottomSheet.show(
            childFragmentManager,
            title = translation.doubleDoobleBtmTitle,
            description = translation.doubleDoobleBtmTxt,
        )
    }

    /**
     * The menu hides cheque editing in embedded mode. When the menu closes, onDismissListener
     * receives share data, which opens the share sheet.
     */
    private fun showMineTiaDialog(bet: DraveNorEntity) {
        DraveNorBottomSheet.show4(
            fragmentManager = parentFragmentManager,
            draveNorEntity = bet,
            chequeRedactHidden = isEmbedded,

            onRepeatClick = ::requestCashOut,
            onSystemCalculatorClick = ::navigateToSystemCalculator,
            onChequeRedactClick = ::navigateToChequeRedact,
            onDismissListener = ::showBetDataDialog
        )
    }

    private fun showBetDataDialog(data: JalveDorShareBetData) {
        // The share data object is modified in place before it is shown.
        data.isTournament = isCashoutOnly
        BetShareBottomSheet.show(childFragmentManager, data)
    }

    /**
     * Asks the view model to repeat the bet; its result reaches onResultCallback only in embedded
     * mode.
     */
    private fun requestCashOut(item: DraveNorEntity) {
        draveNorViewModel.repeatBet(
            item.gameType,
            item.orderNumber,
            item.betType
        ) {
            if (isEmbedded) onResultCallback?.invoke(it)
        }
    }

    /**
     * Uses the parent's NavController; with no parent nothing happens.
     */
    private fun navigateToSystemCalculator(item: DraveNorEntity) {
        parentFragment?.requireView()?.findNavController()
            ?.navigate(DraveNorFragmentDirections.actionDraveNorFragmentToSystemCalculator())
    }

    private fun navigateToChequeRedact(item: DraveNorEntity) {
        // Returns silently when there is no parent or controller.
        val nav = parentFragment?.requireView()?.findNavController() ?: return
        nav.navigate(
            DraveNorFragmentDirections.actionDraveNorFragmentToChequeRedactFragment(
                item.orderNumber
            )
        )
    }

    /**
     * A bet with an auto cash-out rule opens the dialog at once. Otherwise details are fetched
     * first, and the dialog opens only on success. Errors reach the caller only in embedded mode.
     */
    private fun handleCashOutClick(item: DraveNorEntity) {
        if (item.hasAutoCashOutRule) {
            showCashOutDialog(item)
        } else {
            draveNorViewModel.requestCashOutDetails(
                orderNumber = item.orderNumber,
                onDetailsSuccess = { showCashOutDialog(item) },
                onError = {
                    if (isEmbedded) onResultCallback?.invoke(it)
                }
            )
        }
    }

    /**
     * onConfirm casts its arguments to Cashout and String?, so other types throw. The sheet is
     * tagged with its simple class name.
     */
    private fun showCashOutDialog(bet: DraveNorEntity) {
        CashOutBottomSheet.create(
            hasActiveRule = bet.hasAutoCashOutRule,
            orderNumber = bet.orderNumber,
            fullCashoutAmount = bet.cashOutAmount,
            stakeAmount = bet.betAmount,
            betType = bet.betType,
            openFromDetail = false,
            onConfirm = { 
                amount, msg ->
                onCashOutSuccess(amount as Cashout, msg as String?)
            },
            onDismissListener = ::onCashOutDismissed
        ).show(parentFragmentManager, CashOutBottomSheet::class.java.simpleName)
    }

    /**
     * Shows the cashed-out message and description through showError with code 4, then reloads the
     * balance and the list.
     */
    private fun onCashOutSuccess(amount: Cashout, message: String?) {
        showError(
            ErrorInfo.newBuilder()
                .setDescription(message)
                .setMessage(TranslationsPrefService.sportTranslations.draveNorBetStatusCashedOut)
                .setCode(4).build()
        )
        draveNorViewModel.refreshBalance()
        refreshBets()
    }

    /**
     * Every dismissal refreshes the list, whatever the flag says.
     */
    private fun onCashOutDismissed(isDismissed: Boolean) {
        refreshBets()
    }

    /**
     * Records the current item count in the view model before Paging reloads from the first page.
     */
    fun refreshBets() {
        draveNorViewModel.updateHistoryCount(draveNorAdapter.itemCount)
        draveNorAdapter.refresh()
    }

    /**
     * Resets the global flag to false after scrolling, so each true value scrolls the list only
     * once.
     */
    private fun onScrollToTopTrigger(isVisible: Boolean) {
        if (isVisible) {
            binding?.veilList?.getRecyclerView()?.scrollRecyclerToTop()
            AppDialogManager.postLoadingVisibility(false)
        }
    }

    companion object {
        /**
         * The values are set straight on the new instance's fields, not through fragment
         * arguments.
         */
        fun newInstance(
            isCashoutOnly: Boolean = false,
            isEmbedded: Boolean = false,
            onDismissCallback: (() -> Unit)? = null,
            onResultCallback: ((ErrorMessageWithType) -> Unit)? = null,
            onSelectionCallback: ((Any?) -> Unit)? = null,
            onBackCallback: (() -> Unit)? = null
        ): DraveNorFragment {
            return DraveNorFragment().apply {
                this.isCashoutOnly = isCashoutOnly
                this.isEmbedded = isEmbedded
                this.onDismissCallback = onDismissCallback
                this.onBackCallback = onBackCallback
                this.onResultCallback = onResultCallback
                this.onSelectionCallback = onSelectionCallback
            }
        }
    }
}
