package com.selvetia.app.application.dravenor.ui

import adapters.BetFilterAdapter
import adapters.BetHistoryAdapter
import android.content.DialogInterface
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
import androidx.navigation.Navigation
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.consent2.AppDialogManager
import base.BaseBindingFragment
import base.ParentListener
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.application.dravenor.viewmodels.DraveNorViewModel
import com.selvetia.app.application.dravenor.viewmodels.BetsViewModel
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.utils.SpacingItemDecoration
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.data.prefs.TranslationsPrefService
import com.skydoves.androidveil.VeilRecyclerFrameView
import app.databinding.DraveNorFragmentBinding
import ui.datepicker.showContextDialog
import app.util4.toDate
import app.util4.daysAgo
import app.util4.toLastMinuteDate
import extensions.scrollRecyclerToTop
import app.util4.today
import app.util4.withLastMinuteOfDay
import app.dravenor.model.StatisticsFilter
import androidx.paging.PagingData
import app.dravenor.model.DraveNorItem
import app.dravenor.model.DraveNorFilter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.navbar2.BottomNavState

/**
 * Fragment that displays and manages the user's auto-bet history.
 *
 * This fragment is responsible for:
 * - Displaying a list of auto-bets.
 * - Handling user interactions, such as clicking a bet to see details or canceling an auto-bet.
 * - Managing filtering and date range selection for the bet history.
 */
class AutoDraveNorFragment : BaseBindingFragment<DraveNorFragmentBinding>() {

    companion object {
        /**
         * Creates a new instance of [AutoDraveNorFragment].
         * @return A new [AutoDraveNorFragment].
         */
        fun newInstance(): AutoDraveNorFragment {
            return AutoDraveNorFragment()
        }
    }

    private lateinit var betFilterAdapter: BetFilterAdapter

    // Store the state of the RecyclerView's layout manager to restore scroll position.
    private var scrollStateOnPause: Parcelable? = null

    // Temporary store for scroll state to be restored after returning from a detail screen.
    private var restoredScrollState: Parcelable? = null

    // Date range for filtering bets, defaulting to the last 30 days.
    val defaultDateRange by lazy { createDefaultDateRange() }
    /**
     * Reading defaultDateRange here forces its lazy value when the fragment is constructed.
     */
    private var dateRange = defaultDateRange

    /**
     * Runs from 30 days ago to the last minute of today, computed once, so a fragment kept open
     * past midnight keeps the earlier end day.
     */
    private fun createDefaultDateRange() = LongRange(
        30.daysAgo().timeInMillis,
        today().withLastMinuteOfDay().timeInMillis
    )

    // ViewModels.
    private val draveNorViewModel: DraveNorViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the date range is shared with it; requireParentFragment
     * throws if there is no parent.
     */
    private val betsViewModel: BetsViewModel by viewModels({ requireParentFragment() })

    // Lazily initialized adapter for the bet history list.
    private val betAdapter by lazy { createBetAdapter() }

    // Lazily initialized listener for the parent fragment.
    private val parentListener by lazy { findParentListener() }

    private fun setupBetFilters() {
        betFilterAdapter = BetFilterAdapter(
            StatisticsFilter.entries.toTypedArray()
        ) { pos, type -> onBetFilterSelected(pos, type) }
        with(betFilterAdapter) {
            binding?.listHistory?.let {
                it.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                it.adapter = this
            }
            // Selection comes from the view model, so a rebuilt adapter keeps the current filter.
            setSelectedPosition(draveNorViewModel.getPageIndex())
        }
    }

    private fun onBetFilterSelected(position: Int, betFilterType: StatisticsFilter) {
        binding?.listHistory?.smoothScrollToPosition(position)
        // The scroll above runs even on reselecting the current chip, but the early return keeps a
        // reselection from reloading.
        if (draveNorViewModel.getPageIndex() == position) return
        // Content is hidden before the reload and shown again by onLoadStateChanged only once
        // paging reaches the end with no items.
        binding?.groupContent?.isVisible = false
        betFilterAdapter.setSelectedPosition(position)
        // The first notify runs before setPageIndex, so it redraws the old chip; the second, after
        // it, redraws the new one. Swapping them with setPageIndex would leave the old chip drawn
        // as selected.
        betFilterAdapter.notifyItemChanged(draveNorViewModel.getPageIndex())
        draveNorViewModel.setPageIndex(position)
        betFilterAdapter.notifyItemChanged(draveNorViewModel.getPageIndex())
        draveNorViewModel.applyAutobetFilter(
            autobetHistoryStatus = betFilterType
        )
        binding?.veilList?.let {
            // After a filter change the list restarts from the top.
            it.getRecyclerView().scrollToPosition(0)
        }
    }
    /**
     * Initializes the bet list RecyclerView and its related components.
     */
    private fun setupBetList() {
        binding?.veilList?.let { veilList ->
            val recyclerView = veilList.getRecyclerView()
            val layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun scrollVerticallyBy(
                    dy: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State
                ): Int {
                    // dy is the requested delta, forwarded before super consumes it, so the parent
                    // sees it even at the list edges; the returned scroll amount is unchanged.
                    if (BottomNavState.shouldHideBar()) {
                        parentListener?.onToolbarOffsetChanged(dy)
                    }
                    return super.scrollVerticallyBy(dy, recycler, state)
                }
            }

            betAdapter.addLoadStateListener { loadState ->
                onLoadStateChanged(
                    veilList,
                    loadState
                )
            }
            recyclerView.addItemDecoration(SpacingItemDecoration(16))
            veilList.setLayoutManager(layoutManager)
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            veilList.setAdapter(betAdapter)
            // Six placeholder rows are drawn while the list is veiled.
            veilList.addVeiledItems(6)

            (recyclerView.itemAnimator as? SimpleItemAnimator)?.run {
                // Without change animations, rebinding a row replaces it directly instead of
                // crossfading.
                supportsChangeAnimations = false
            }
        }

        binding?.refreshLayout?.setOnRefreshListener { onRefresh() }
    }

    /**
     * Handles changes in the paging load state to show or hide the veil (loading placeholder).
     * @param veil The [VeilRecyclerFrameView] to update.
     * @param loadState The current paging load state.
     */
    private fun onLoadStateChanged(
        veil: VeilRecyclerFrameView,
        loadState: CombinedLoadStates,
    ) {
        // groupContent visibility is decided only when append reports the end of pagination, so it
        // stays hidden while more pages may arrive.
        if (loadState.append.endOfPaginationReached) {
            binding?.groupContent?.isVisible =
                betAdapter.itemCount == 0
        }
        // Errors are checked only once refresh is no longer loading, so the veil is always lifted
        // before a toast shows.
        if (loadState.refresh is LoadState.Loading) {
            veil.veil()
        } else {
            veil.unVeil()
            // Only one toast per state change: an append error wins over prepend, and prepend over
            // refresh.
            val error =
                loadState.append as? LoadState.Error ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error

            error?.let {
                Toast.makeText(requireContext(), it.error.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Handles the pull-to-refresh action by reloading the bet filters.
     */
    private fun onRefresh() {
        // Rebuilds the filter adapter with the current page selected and stops the spinner at
        // once, without waiting for any load.
        setupBetFilters()
        binding?.refreshLayout?.isRefreshing = false
    }

    /**
     * Scrolls the bet list to the top when [isLoading] is true.
     */
    private fun onProgressChanged(isLoading: Boolean) {
        // Only the start of loading scrolls the list to the top; the end of loading does nothing.
        if (isLoading) {
            binding?.veilList?.getRecyclerView()?.scrollRecyclerToTop()
            AppDialogManager.postLoadingVisibility(false)
        }
    }

    /**
     * Finds the parent listener for scroll events.
     * @return The parent fragment implementing [ParentListener], or null.
     */
    private fun findParentListener(): ParentListener? {
        // Null when the parent does not implement ParentListener; scroll forwarding is then
        // skipped.
        return parentFragment as? ParentListener
    }

    /**
     * Creates and configures the [BetHistoryAdapter] with callbacks for item interactions.
     * @return A new [BetHistoryAdapter] instance.
     */
    private fun createBetAdapter(): BetHistoryAdapter {
        return BetHistoryAdapter(
            betHandler = ::onBetClicked,
            cancelBetHandler = ::onCancelBetRequested,
            betInfoHandler = ::onBetInfoRequested
        )
    }

    /**
     * Applies a date range filter to the bet history and reloads the data.
     * @param longRange The date range to filter by, or null to use the default range.
     */
    fun applyDateRange(longRange: LongRange?) {
        // Does nothing when the fragment is not added, since the view model and binding need an
        // attached fragment.
        if (!isAdded) return

        binding?.groupContent?.isVisible = false

        // A null range resets the local range to the default but passes null dates, leaving the
        // bounds to the view model.
        if (longRange == null) {
            dateRange = defaultDateRange
            draveNorViewModel.applyAutobetFilter(
                dateFrom = null,
                dateTo = null,
            )
        } else {
            dateRange = longRange
            draveNorViewModel.applyAutobetFilter(
                dateFrom = longRange.first.toDate(),
                dateTo = longRange.last.toLastMinuteDate(),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The OPEN status filter is set before binding, so bound flows start with it.
        draveNorViewModel.setStatusFilter(DraveNorFilter.OPEN)
        bindViewModel(draveNorViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return DraveNorFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onPause() {
        super.onPause()
        // Saved on pause and applied in onResume after the reload is requested.
        scrollStateOnPause = binding?.veilList?.getRecyclerView()?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides content and reloads, so bets changed elsewhere are picked up.
        binding?.groupContent?.isVisible = false
        draveNorViewModel.applyAutobetFilter()
        draveNorViewModel.refreshActiveBetCounts()
        binding?.veilList?.getRecyclerView()?.layoutManager?.onRestoreInstanceState(scrollStateOnPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBetList()
        setupBetFilters()
        AppDialogManager.loadingLiveData.observe(
            viewLifecycleOwner,
            ::onProgressChanged
        )
    }

    override fun observeViewModelFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draveNorViewModel.getCashOutsStateFlow().collectLatest {
                    @Suppress("UNCHECKED_CAST")
                    betAdapter.submitData(lifecycle, it as PagingData<DraveNorItem>)
                    // A scroll state saved by onBetClicked is applied after the next page
                    // submission, then cleared so later emissions do not jump back to it.
                    restoredScrollState?.let { restoredScrollState ->
                        binding?.veilList?.getRecyclerView()?.layoutManager?.onRestoreInstanceState(
                            restoredScrollState
                        )
                    }
                    restoredScrollState = null
                }
                draveNorViewModel.getIsLoading().collectLatest {
                    (activity as MainActivity).selectTabDelayed(false, 3)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            betAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest lets a newer range emission cancel handling of an older one.
                betsViewModel.rangeFlow.collectLatest {
                    applyDateRange(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draveNorViewModel.observeLoadingEvents().collectLatest {
                    // Only true events trigger a reload; false ones are ignored.
                    if (it) {
                        draveNorViewModel.applyAutobetFilter()
                    }
                }
            }
        }
    }

    /**
     * Handles item click events from the bet list. Navigates to bet details,
     * saving the current scroll position.
     * @param draveNorEntity The auto-bet entity that was clicked.
     */
    private fun onBetClicked(draveNorEntity: DraveNorEntity) {
        // Saved before navigating so the list can return to this position after the detail screen.
        restoredScrollState = binding?.veilList?.getRecyclerView()?.layoutManager?.onSaveInstanceState()
        // Navigation goes through the parent's view, so nothing happens if the parent has no view.
        parentFragment?.view?.let { parentView ->
            Navigation.findNavController(parentView).navigate(
                DraveNorFragmentDirections.actionAutoDraveNorFragmentToMineTiaFragment(draveNorEntity)
            )
        }
    }

    /**
     * Shows a confirmation dialog before canceling an auto-bet.
     */
    private fun onCancelBetRequested(entity: DraveNorEntity) {
        // With canCancel false, the dialog closes only through one of its buttons.
        context?.showContextDialog(
            title = TranslationsPrefService.sportTranslations.autobetCancelPopUp,
            message = TranslationsPrefService.sportTranslations.autobetCancelDescription,
            positiveText = TranslationsPrefService.sportTranslations.jalvedorYes,
            negativeText = TranslationsPrefService.sportTranslations.jalvedorNo,
            cancelable = false,
            positiveButtonAction = { onCancelBetConfirmed(entity, it) },
            negativeButtonAction = ::onCancelDialogDismissed
        )
    }

    /**
     * Handles confirmation of auto-bet cancellation.
     */
    private fun onCancelBetConfirmed(entity: DraveNorEntity, dialogInterface: DialogInterface) {
        draveNorViewModel.fetchMineTia(entity.orderNumber)
        dialogInterface.dismiss()
    }

    /**
     * Dismisses the cancellation confirmation dialog.
     */
    private fun onCancelDialogDismissed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * Shows a dialog with information about a canceled auto-bet.
     * @param entity The auto-bet entity to get cancellation details from.
     */
    private fun onBetInfoRequested(entity: DraveNorEntity) {
        context?.showContextDialog(
            title = TranslationsPrefService.sportTranslations.autobetCancelPopUp,
            message = entity.cancelReason,
            positiveText = TranslationsPrefService.sportTranslations.draveNorSearchBtnOk,
            negativeText = "",
            cancelable = false,
            positiveButtonAction = { dialogInterface ->
                onInfoDialogConfirmed(dialogInterface)
            },
            negativeButtonAction = { dialogInterface ->
                onInfoDialogCancelled(dialogInterface)
            }
        )
    }

    /**
     * Dismisses the cancellation info dialog.
     */
    private fun onInfoDialogConfirmed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * Dismisses the cancellation info dialog when cancelled.
     */
    private fun onInfoDialogCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
