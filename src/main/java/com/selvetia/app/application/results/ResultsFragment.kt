/*
 * Shows finished match results grouped by country and tournament, for one sport and one date span.
 * The view model first delivers the sport list, which builds the horizontal sport strip and
 * requests results for the first sport using startCalendar and endCalendar. Each result that
 * arrives is pruned and regrouped in observeResults before it reaches CountryResultsAdapter.
 * Picking a sport, a preset span in the date filter sheet, or a day in the calendar dialog changes
 * sportId or the two calendars and sends a new request. BottomNavState decides which toolbar is
 * shown, and both toolbars open the same filter sheet.
 */
package com.selvetia.app.application.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvetia.app.base.view.widgets.CalendarDialogFragment
import com.selvetia.app.model.rest.data.response.matches.CountryForResults
import com.selvetia.app.model.rest.data.response.matches.SportForResults
import com.selvetia.app.model.rest.data.response.matches.results.FinishedEvent
import com.selvetia.app.model.rest.data.response.matches.results.Result
import com.selvetia.app.model.websocket.data.response.Tournament
import com.selvetia.app.utils.CollectionsUtils
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.StickyHeaderDecoration
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.results.ui.BaseHiltFragment
import app.results.ui.CountryResultsAdapter
import app.results.ui.DateFilterListener
import app.results.ui.ResultsRequestBuilder
import app.databinding.ItemNewSportBinding
import app.databinding.ResultsBinding
import app.datefilter.DateFilterFragment
import app.consent2.AppDialogManager
import app.util4.calendarOf
import app.util4.currentCalendar
import app.util4.setStatusBarColor
import app.util4.toCalendar
import java.util.Calendar
import listeners.LiveMatchListener
import app.navbar2.BottomNavState
import app.theme.ThemeWrapper
import app.theme.toComposeColor
import app.betting.stake.tintIconAccent
import app.ui.button.IconButton

class ResultsFragment : BaseHiltFragment<ResultsBinding>(), DateFilterListener, LiveMatchListener {

    /**
     * Position of the highlighted sport in the sport strip; onSportSelected compares against it to
     * ignore taps on the current sport.
     */
    private var selectedSportIndex = 0
    /**
     * Index into dateFilterTypes of the active date filter, passed to the sheet so it opens with
     * that item marked.
     */
    private var selectedDatePosition = 0
    /**
     * Sport id sent with every results request and handed to the results adapter; it is 0 until
     * the sport list arrives.
     */
    private var sportId = 0
    private var sportsAdapter: SportFilterAdapter? = null
    private var resultsAdapter: CountryResultsAdapter? = null
    /**
     * Pinned copy of the selected sport's chip; it is kept so the previous one can be removed
     * before a new one is added.
     */
    private var stickyHeader: StickyHeaderDecoration? = null
    private var filterSheet: DateFilterFragment? = null
    private val viewModel: ResultsViewModel by viewModels()
    private val dateFilterTypes: ArrayList<DateFilterTypes> by lazy { createDateFilterTypes() }
    /**
     * Both calendars are replaced or mutated by the date filter paths, and requestResults reads
     * their millis at the moment it builds a request.
     */
    private var startCalendar = currentCalendar()
    private var endCalendar = currentCalendar()
    /**
     * Reading dateFilterTypes here forces the lazy list to be built while the fragment is
     * constructed; the default is the first filter, or null if the list is empty.
     */
    private var selectedDateFilter: DateFilterTypes? = dateFilterTypes.firstOrNull()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the championships load, so the sport list delivered by
        // that load is not missed.
        observeViewModel()
        setupViews()
        // Sets the calendars to the first filter's span before any request can be built from them.
        selectDateFilter(0)
        viewModel.loadChampionships()
    }

    private fun openFilterSheet() {
        filterSheet = DateFilterFragment.newInstance(
            dateFilterTypes,
            selectedDatePosition,
            iconRes = R.drawable.ic_new_calendar,
            customItemTitle = TranslationsPrefService.sportTranslations.filterCalendar
        ).apply {
            // Registers this fragment so the sheet's choice comes back through
            // onDateFilterSelected.
            setFilterListener(this@ResultsFragment)
        }
        // With no attached activity the sheet is created but not shown.
        filterSheet?.show(activity?.supportFragmentManager ?: return, "FilterBottomSheet")
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // The value is cast to Result?, so a null or empty result still clears the list and
            // shows the empty view.
            observeResults(it as Result?)
        }

        viewModel.eventListLiveData
            .observe(viewLifecycleOwner) { sportForResultsList ->
                @Suppress("UNCHECKED_CAST")
                onSportsChanged(sportForResultsList as List<SportForResults>)
            }
    }

    /**
     * Rebuilds the country list shown by the adapter. Countries with a child list of size one or
     * less are dropped. Inside each country, finished events are attached to the tournament that
     * precedes them. Tournaments left with no events are removed, then countries left with no
     * tournaments. The first remaining country opens expanded, with up to three of its tournaments
     * open.
     */
    private fun observeResults(data: Result?) {
        val eventList: MutableList<CountryForResults> =
            if (data?.eventList.isNullOrEmpty()) mutableListOf() else data?.eventList
                ?: mutableListOf()

        val countriesForResults: MutableList<CountryForResults> = ArrayList()

        if (eventList.isNotEmpty()) {
            // Iterates from the end so that removeAt does not shift the indexes still to be
            // visited; a country whose childList is null is kept at this step.
            var i = eventList.size - 1
            while (i >= 0) {
                val childList = eventList.getOrNull(i)?.childList
                if (childList != null && childList.size <= 1) {
                    eventList.removeAt(i)
                }
                i--
            }

            val maxSize = eventList.size
            for (count in 0 until maxSize) {
                val eventForResult = eventList.getOrNull(count)
                val finishedFavoritePlaceList: MutableList<FinishedEvent> = mutableListOf()

                // Walk backwards so each tournament collects the finished events listed after it
                eventForResult?.childList?.let { tournamentList ->
                    var isFirst = false
                    var finishedEventCount = tournamentList.size.minus(1)
                    while (finishedEventCount >= 0) {
                        if (tournamentList.size > 1) {
                            if (tournamentList[finishedEventCount] is FinishedEvent) {
                                finishedFavoritePlaceList.add(tournamentList[finishedEventCount] as FinishedEvent)
                            }
                            if (tournamentList[finishedEventCount] is Tournament) {
                                // Only the first tournament met while walking backwards, which is
                                // the last one in the list, is flagged isLastItem.
                                if (!isFirst) {
                                    isFirst = true
                                    (tournamentList[finishedEventCount] as Tournament).isLastItem =
                                        true
                                }
                                (tournamentList[finishedEventCount] as Tournament).finishedEventsForResult =
                                    finishedFavoritePlaceList.toList()
                                // The list is copied before it is cleared, so each tournament
                                // keeps its own events.
                                finishedFavoritePlaceList.clear()
                            }
                        }
                        finishedEventCount--
                    }

                }

                // After this step a child list holds only tournaments that have at least one
                // finished event.
                eventForResult?.childList = eventForResult?.childList?.filterIsInstance<Tournament>()?.filter { it.finishedEventsForResult.isNotEmpty() }

            }
        }

        val finalResultCount = eventList.filter { it.childList.orEmpty().isNotEmpty() }.toMutableList()
        if (!CollectionsUtils.isNullOrEmpty(finalResultCount)) {
            val firstChampionshipItem = finalResultCount.firstOrNull()
            firstChampionshipItem?.let {
                it.setInitialExpandState(true)
                for ((index, tournament) in firstChampionshipItem.childList.orEmpty().withIndex()) {
                    // Expands at most the first three tournaments of the first country.
                    if (index < 3) {
                        (tournament as Tournament).isExpandedTournament = true
                    }
                }
            }
        }

        countriesForResults.addAll(finalResultCount)
        // The adapter is created on the first result and updated afterwards, so the RecyclerView
        // keeps one adapter instance.
        resultsAdapter?.let {
            it.updateCountries(sportId, countriesForResults)
        } ?: run {
            // The row callback ignores all four arguments.
            val adapter = CountryResultsAdapter(sportId, countriesForResults) { _, _, _, _ -> }
            resultsAdapter = adapter
            setRecyclerAdapter(adapter)
        }
        binding?.executePendingBindings()
        setEmptyViewVisible(countriesForResults.isEmpty())
    }


    /**
     * The stub is inflated on first use so that its root exists, then shown when there are no
     * results and hidden otherwise.
     */
    private fun setEmptyViewVisible(state: Boolean) {
        val stubProxy = binding?.stubView
        val stub = stubProxy?.viewStub
        if (stub != null && stubProxy?.isInflated == false) {
            stub.inflate()
        }
        if (stubProxy != null && stubProxy.isInflated) {
            stubProxy.root?.visibility =
                if (state) View.VISIBLE else View.GONE
        }

    }

    private fun onSportsChanged(sportForResultsList: List<SportForResults>) {
        setupSports(sportForResultsList)
    }

    private fun setupViews() {
        binding?.apply {
            // Nested scrolling is turned off for the results list before the shared recycler setup
            // runs.
            resultsList.isNestedScrollingEnabled = false
            setupRecyclerView(resultsList, false, false)

            toolbar.backIcon.setOnClickListener { goBackOnClick() }
            toolbar.menuButton.visibility = View.GONE
            toolbar.filterView.visibility = View.VISIBLE
            toolbar.titleText.text = TranslationsPrefService.sportTranslations.results
            toolbar.filterView.setOnFilterClickListener { openFilterSheet() }
            // When the bottom bar is hidden, the legacy toolbar is replaced by toolbarNew, which
            // gets its own title and back action.
            if (BottomNavState.shouldHideBar()) {
                toolbar.root.visibility = View.GONE
                toolbarNew.visibility = View.VISIBLE

                toolbarNew.setTitleParts(arrayOf(TranslationsPrefService.sportTranslations.results))
                toolbarNew.setOnBackClick(::goBack)
            }
        }
        // Draws the filter control for the initial filter. updateFilterToolbar also picks which
        // toolbar shows it.
        updateFilterToolbar(selectedDateFilter)
    }

    private fun goBackOnClick() {
        activity?.onBackPressed()
    }

    /**
     * Each time the sport list arrives, the strip's adapter is rebuilt and results are requested
     * for the first sport. An empty list sets the adapter but requests nothing.
     */
    private fun setupSports(sportForResultsList: List<SportForResults>) {
        binding?.apply {
            filterList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                sportsAdapter = SportFilterAdapter(sportForResultsList) { sportForResults, position ->
                    onSportSelected(sportForResults, position)
                }
                adapter = sportsAdapter
                setHasFixedSize(true)
            }

            if (sportForResultsList.isNotEmpty()) {
                sportId = sportForResultsList.first().id
                requestResults()
                // The pinned header uses selectedSportIndex, so this index must be inside the new
                // list.
                updateSportDecoration(sportForResultsList[selectedSportIndex], selectedSportIndex)
            }

        }

    }

    /**
     * The old sticky header is removed before the new one is added, so only one pinned chip is
     * drawn at a time.
     */
    private fun updateSportDecoration(sport: SportForResults, position: Int) {
        binding?.let { binding ->
            stickyHeader?.let { binding.filterList.removeItemDecoration(it) }

            createSportItemView(sport)?.let { itemBinding ->
                stickyHeader = StickyHeaderDecoration(itemBinding.root, position)
                binding.filterList.addItemDecoration(stickyHeader!!)
            }
        }
    }

    /**
     * Inflates a detached sport chip (attachToParent is false) styled from the sport colours of
     * ThemeWrapper. It is used only as the view of the sticky header. It returns null when the
     * binding is gone.
     */
    private fun createSportItemView(sport: SportForResults): ItemNewSportBinding? {
        return binding?.run {
            val itemBinding =
                ItemNewSportBinding.inflate(LayoutInflater.from(context), filterList, false)

            itemBinding.apply {
                iconView.setImageResource(SportIcons.getSportIcon(sport.id))
                rootLayout.setBackgroundColor(ThemeWrapper.sportColors.main)
                iconView.tintIconAccent()
                countText.setTextColor(ThemeWrapper.sportColors.textColor)
                countText.text = sport.name
            }

            return@run itemBinding
        }
    }


    private fun onSportSelected(SportForResult: SportForResults, position: Int) {
        if (selectedSportIndex == position) return

        // Both the old and the new position are notified so that both rows redraw their selected
        // state.
        sportsAdapter?.run { notifyItemChanged(selectedSportIndex) }
        selectedSportIndex = position
        sportsAdapter?.run { notifyItemChanged(selectedSportIndex) }

        sportId = SportForResult.id
        requestResults()
        updateSportDecoration(SportForResult, position)
    }

    private fun requestResults() {

        // The request covers the current sport and the millis of both calendars at this moment.
        val request = ResultsRequestBuilder.create()
            .withSportId(sportId)
            .withStartDate(startCalendar.timeInMillis)
            .withEndDate(endCalendar.timeInMillis)
            .getRequest()


        viewModel.fetchResults(request)
    }

    /**
     * Ends the span now and starts it durationMillis earlier. For example, a duration of
     * 86_400_000 starts the span 24 hours before now. The index must lie within dateFilterTypes.
     */
    private fun selectDateFilter(index: Int) {
        endCalendar = currentCalendar()
        val startTimeMillis = endCalendar.timeInMillis - dateFilterTypes[index].durationMillis

        startCalendar = startTimeMillis.toCalendar()
    }

    /**
     * Opens the calendar dialog at the current end date. The picked day is passed on to
     * applyCustomDates together with the filter item that opened it.
     */
    private fun showCustomDatePicker(
        dateFilterType: DateFilterTypes?,
        dateFilterPosition: Int?,
    ) {
        val calendarThreeDaysAgo = Calendar.getInstance()
        calendarThreeDaysAgo.add(Calendar.WEEK_OF_YEAR, -3)
        activity?.let {
            CalendarDialogFragment.show(
                parentFragmentManager,
                endCalendar.timeInMillis,
                onDateSelected = { selectedDate ->
                    applyCustomDates(dateFilterPosition, dateFilterType, selectedDate)
                }
            )
        }
    }

    private fun applyCustomDates(
        dateFilterPosition: Int?,
        dateFilterType: DateFilterTypes?,
        selectedDate: Long,
    ) {
        // Start and end are both set to the picked instant, so the span is zero and setDateRange
        // goes straight to requestResults.
        startCalendar = calendarOf(selectedDate)
        endCalendar = calendarOf(selectedDate)
        setDateRange(startCalendar.timeInMillis, endCalendar.timeInMillis)
        // A null position or type leaves the current selection as it is.
        dateFilterPosition?.let { selectedDatePosition = it }
        dateFilterType?.let { selectedDateFilter = it }
        updateFilterToolbar(selectedDateFilter)
    }

    /**
     * With the bottom bar hidden the filter is drawn in toolbarNew. Otherwise it is drawn in the
     * legacy toolbar from selectedDateFilter.
     */
    private fun updateFilterToolbar(type: DateFilterTypes?) {
        binding?.let {
            if (BottomNavState.shouldHideBar()) {
                updateAppBarFilter(type)
                return
            }
            it.toolbar.filterView.apply {
                visibility = View.VISIBLE
                setFilter(R.drawable.ic_new_calendar, selectedDateFilter)
            }
        }
    }

    private fun updateAppBarFilter(type: DateFilterTypes?) {
        // The filter shows as selected for anything but ALL.
        val isSelected = type != DateFilterTypes.ALL

        // The login button is hidden, and the right-side items are replaced with one filter
        // button.
        binding?.toolbarNew?.setShowLoginButton(false)
        binding?.toolbarNew?.rightItems = listOf(
            IconButton.FilterButton(isActive = isSelected, onClick = ::openFilterSheetFromAppBar)
        )
    }

    private fun openFilterSheetFromAppBar() {
        openFilterSheet()
    }


    /**
     * A span of exactly one, two or three days, or one week, in milliseconds, is copied into the
     * calendars before the request. Any other span is requested with the calendars as they stand.
     */
    private fun setDateRange(startDate: Long, endDate: Long) {
        val isOneDay = endDate - startDate == 86_400_000L
        val isTwoDays = endDate - startDate == 172_800_000L
        val isThreeDays = endDate - startDate == 259_200_000L
        val isOneWeek = endDate - startDate == 604_800_000L
        if (isOneDay || isTwoDays || isThreeDays || isOneWeek) {
            storeDateRange(startDate, endDate)
            return
        }
        requestResults()
    }

    private fun storeDateRange(startDate: Long, endDate: Long) {
        endCalendar.timeInMillis = endDate
        startCalendar.timeInMillis = startDate
        requestResults()
    }

    private fun createDateFilterTypes(): ArrayList<DateFilterTypes> {
        // The list holds the filter types for the RESULT category, with true passed as the second
        // argument. It is wrapped in an ArrayList so it can be handed to
        // DateFilterFragment.newInstance.
        return ArrayList(DateFilterTypes.getFilterTypes(ResultsCategory.RESULT, true))
    }

    override fun onDateFilterSelected(dateFilterTypes: DateFilterTypes?, position: Int) {
        // Acts when the position is one past the last filter, when it differs from the current
        // one, or when CUSTOM is chosen. Reselecting the current preset does nothing and leaves
        // the sheet open.
        if (position == this.dateFilterTypes.size || selectedDatePosition != position || dateFilterTypes == DateFilterTypes.CUSTOM) {
            if (dateFilterTypes?.title == "") {
                showCustomDatePicker(dateFilterTypes, position)
            } else {
                selectDateFilter(position)
                requestResults()
                selectedDatePosition = position
                selectedDateFilter = dateFilterTypes
                updateFilterToolbar(dateFilterTypes)
            }
            // The sheet is dismissed on both branches, including when the calendar dialog is
            // opened.
            filterSheet?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            // The status bar is set up from the bottom-bar offset and the dark mode flag before
            // any view exists.
            setStatusBarColor(AppDialogManager.getBottomBarOffset(), ThemeWrapper.isDarkMode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is assigned here. Every later method reads it through binding?, so those calls
        // do nothing once it is gone.
        binding = ResultsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The view model's observers tied to this fragment are removed before the view is torn
        // down.
        viewModel.removeObservers(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapters are dropped only when the fragment is destroyed, not with its view.
        sportsAdapter = null
        resultsAdapter = null
        super.onDestroy()
    }

    companion object
}
