/*
 * Shows a sport tournament's details and leaderboard pages in a pager controlled by a tab row,
 * plus a row of prize cards, and rebuilds them each time the shared view model publishes
 * tournament data. The view model belongs to the parent fragment, so the data and the selected
 * page index are shared with it. Each data delivery sets up the tabs, then the pager, then the
 * prize cards, and then applies the tournament dates, which fills the month list and the header
 * label. Tapping the header opens a day picker on the first tab and a month picker otherwise, and
 * the choice reloads daily or monthly results.
 */
package app.fragments2

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.format.formatShortDate
import app.format.formatShortDateCal
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.ThemeWrapper
import app.util4.getMonth
import app.util4.getYear
import app.util4.today
import databinding.FragmentSportTournamentBinding
import com.selvetia.app.application.sporttournament.details.TournamentDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.base.view.widgets.CalendarDialogFragment
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentMainCurrentData
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.utils.parseDateTimeForServerCalendar
import com.selvetia.app.utils.parseIsoDate
import com.selvetia.data.enums.MonthsOfYear
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout
import tournament.filter.TournamentFilterOption
import session.AppSessionHolder
import compat.ActivityLauncher
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * periodType is compared against MivoLiaPeriod values to decide which pages and prize cards
 * appear, and type is passed to every child page.
 */
class SportTournamentFragment(
    private val argumentIndex: Int,
    private val type: TournamentState,
    private val periodType: Int
) : LiveBaseFragment() {

    /**
     * Adapter for the main pager, replaced each time setupPager runs.
     */
    private var pagerAdapter: PrebuiltTabsAdapter? = null
    /**
     * Position in monthItems that buildMonths marks as selected and uses for the title; it starts
     * at the first month and is set by the month picker.
     */
    private var selectedMonthIndex = 0
    /**
     * Header text for any tab except position 0; set by buildMonths and by the month picker.
     */
    private var monthTitle: String? = null
    /**
     * Header text for position 0, the chosen day in short form; it is filled once from
     * selectedDate and then replaced on each day pick.
     */
    private var rangeLabel: String? = null
    /**
     * Stays null until the first tournament info arrives and is kept across later data loads; it
     * can be the same object as tournamentStartDate.
     */
    private var selectedDate: Calendar? = null
    /**
     * Both bounds are reused Calendar objects whose time is overwritten on each
     * applyTournamentInfo call.
     */
    private val tournamentStartDate = Calendar.getInstance()
    private val tournamentEndDate = Calendar.getInstance()
    /**
     * One list that buildMonths clears and refills; the same instance goes to the month picker, so
     * picker positions index into it.
     */
    private val monthItems: ArrayList<TournamentFilterOption> = arrayListOf<TournamentFilterOption>()


    private val viewModel: TournamentDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Casts the base class's binding field, which is null until onCreateView sets it, so callers
     * use safe calls.
     */
    private val binding: FragmentSportTournamentBinding?
        get() = _binding as FragmentSportTournamentBinding?

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflatedBinding = FragmentSportTournamentBinding.inflate(inflater, container, false)
        // Assigning _binding here is what makes the binding getter work for every later step.
        _binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new value rebuilds the tabs, pagers and dates, and observing with the view
        // lifecycle stops delivery once the view is gone.
        viewModel.liveData.observe(viewLifecycleOwner) {
            onDataLoaded(it)
        }

        binding?.run {
            // Upcoming tournaments hide the header area, so neither picker can be opened for them.
            if (viewModel.state == TournamentState.UPCOMING) {
                contentLayout.visibility = View.GONE
            } else {
                contentLayout.visibility = View.VISIBLE
                contentLayout.setOnClickListener { onCalendarClicked(this, it) }
            }
        }
    }

    private fun applyTournamentInfo(tournamentInfo: SportTournamentInfo) {
        tournamentStartDate.time = tournamentInfo.startDate.parseIsoDate()
        tournamentEndDate.time = tournamentInfo.endDate.parseIsoDate()

        // Only the first call chooses the starting day; later calls keep the user's choice.
        if(selectedDate == null) {
          // a finished tournament opens at its start date
          selectedDate =  if (tournamentEndDate < today() && type != TournamentState.CURRENT){
              tournamentStartDate
          } else {
              Calendar.getInstance()
          }
        }
        // Rebuilding the months also refreshes the header text through updateTitle.
        buildMonths(tournamentStartDate, tournamentEndDate)
        // The day label is only formatted while it is still null, so a day the user picked is not
        // overwritten.
        if (rangeLabel == null) rangeLabel = selectedDate?.let { formatShortDateCal(it) }
    }

    private fun onDataLoaded(sportTournamentMainData: SportTournamentMainCurrentData) {
        val fragmentList = arrayListOf<TournamentPrizeFragment>()

        sportTournamentMainData.generateData()

        // DAILY_AND_FINAL builds two tabs and two pages (details, then leaders); DAILY builds only
        // the details page; any other period builds only the leaders page. A prize card is added
        // only for a player value that is present.
        if (periodType == MivoLiaPeriod.DAILY_AND_FINAL.period) {
            setupMonthTabs(null)

            setupPager(null)

            if (sportTournamentMainData.dailyUserPlayer != null) {
                fragmentList.add(TournamentPrizeFragment(MivoLiaPeriod.DAILY))
            }
            if (sportTournamentMainData.monthlyUserPlayer != null) {
                fragmentList.add(TournamentPrizeFragment(MivoLiaPeriod.FINAL))
            }

        } else if (periodType == MivoLiaPeriod.DAILY.period) {
            setupMonthTabs(true)

            setupPager(true)

            if (sportTournamentMainData.dailyUserPlayer != null) {
                fragmentList.add(TournamentPrizeFragment(MivoLiaPeriod.DAILY))
            }
        } else {
            setupMonthTabs(false)

            setupPager(false)

            if (sportTournamentMainData.monthlyUserPlayer != null) {
                fragmentList.add(TournamentPrizeFragment(MivoLiaPeriod.FINAL))
            }
        }

        setupTabs(fragmentList)

        // Dates are applied after the tabs exist because buildMonths ends in updateTitle, which
        // reads the selected tab.
        sportTournamentMainData.sportTournamentInfo?.let { applyTournamentInfo(it) }

        binding?.let {
            // Restores the remembered page without animation; setupMonthTabs has already reset it
            // to 0 if it was past the tab count.
            it.nonSwipeViewPager?.setCurrentItem(viewModel.selectedTournamentId, false)
        }
    }

    private fun onCalendarClicked(binding: FragmentSportTournamentBinding, view: View) {
        // Position 0 is the day tab in the two-tab layout, but with a single tab it is whichever
        // tab was added, and the day picker opens there too.
        if (binding.secondTabLayout.selectedTabPosition == 0) {
            showDatePicker()
        } else {
            viewModel.liveData.value?.sportTournamentInfo?.let {
                // Reapplying the info refreshes the date bounds before the month list is built.
                applyTournamentInfo(it)
                // The month list ends at the tournament end if that has passed, otherwise now;
                // e.g. a March to December tournament viewed in June lists March through June.
                val calendar = if(tournamentEndDate.timeInMillis <= System.currentTimeMillis()) {
                    tournamentEndDate
                } else {
                    Calendar.getInstance()
                }
                showMonthPicker(buildMonths(tournamentStartDate, calendar))
            }
        }
    }

    private fun showDatePicker() {
        // The picker gets the selected day shifted by the default zone's raw offset, or the
        // current time if no day is set.
        val timeZone = TimeZone.getDefault()
        val date = selectedDate
        val edt = (if (date != null) {
            date.timeInMillis + timeZone.rawOffset 
        } else null) ?: System.currentTimeMillis()

        // minDate is one day (86,400,000 ms) before the start and maxDate is the earlier of the
        // end and now, so future days cannot be chosen.
        CalendarDialogFragment.show(
            parentFragmentManager,
            edt,
            onDateSelected = { onDateSelected(it) },
            minDate = (tournamentStartDate.timeInMillis - 24 * 60 * 60 * 1000),
            maxDate = tournamentEndDate.timeInMillis.coerceAtMost(System.currentTimeMillis()))
    }

    private fun onDateSelected(millis: Long) {
        // If selectedDate is still null the millis are not stored, and null goes on to the server
        // date formatter.
        selectedDate?.timeInMillis = millis
        viewModel.liveData.value?.sportTournamentInfo?.let {
            // Daily results are requested only when tournament info is already loaded.
            viewModel.loadDailyTournaments(it.tournamentId, parseDateTimeForServerCalendar(selectedDate))
        }
        // The header shows the new day directly rather than through updateTitle.
        rangeLabel = formatShortDate(millis)
        binding?.emptyText?.text = rangeLabel
    }

    private fun showMonthPicker(
        options: ArrayList<TournamentFilterOption>,
    ) {
        // Nothing is shown when the fragment has no activity.
        if (activity == null) return


        // The option list is stored in the session holder, and the dialog is then created with no
        // arguments.
        AppSessionHolder.session.setMonthOptions(options)
        val bottomSheet = MonthPickerDialog.newInstance()
        bottomSheet.setOnMonthClickListener(object : IntListener {
            override fun onValue(position: Int) {
                // The picked position indexes both options and monthItems, which are the same list
                // when the picker is opened from onCalendarClicked.
                selectedMonthIndex = position
                monthTitle = monthItems[position].name
                updateTitle()
                // The new date is the first of the picked month in the current year at the present
                // time of day; e.g. picking March in June gives March 1 of this year.
                val cal = Calendar.getInstance()
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.MONTH, options[position].month.ordinal)
                selectedDate?.time = cal.time
                viewModel.liveData.value?.sportTournamentInfo?.let {
                    viewModel.loadMonthlyTournaments(it.tournamentId, parseDateTimeForServerCalendar(selectedDate))
                }
            }
        })

        bottomSheet.show(childFragmentManager)
    }

    private fun updateTitle() {
        // The day label shows on position 0 and the month title on any other tab.
        if (binding?.secondTabLayout?.selectedTabPosition == 0) {
            binding?.emptyText?.text = rangeLabel
        } else {
            binding?.emptyText?.text = monthTitle
        }
    }

    private fun setupTabs(fragmentList: ArrayList<TournamentPrizeFragment>) {
        binding?.let {
            // An empty card list hides both the card tabs and the card pager.
            if (fragmentList.isNotEmpty()) {
                it.cardTabs.visibility = View.VISIBLE
                it.cardPager.visibility = View.VISIBLE

                val adapter = CardsPagerAdapter(
                    childFragmentManager,
                    fragmentList.size,
                    fragmentList
                )
                it.cardPager.adapter = adapter
                // Keeps the card tabs in step with card swipes.
                it.cardPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.cardTabs))
            } else {
                it.cardPager.visibility = View.GONE
                it.cardTabs.visibility = View.GONE
            }
        }
    }

    private fun setupMonthTabs(isDaily: Boolean?) {
        binding?.secondTabLayout?.let {
            // Tabs are added only to an empty layout, so later data loads do not duplicate them;
            // the null case adds day then month, in the same order as the pages in setupPager.
            if (it.tabCount <= 0) {
                if (isDaily == null) {
                    it.addTab(
                        it.newTab()
                            .setText(TranslationsPrefService.sportTranslations.tournamentDailySgm)
                    )
                    it.addTab(
                        it.newTab()
                            .setText(TranslationsPrefService.sportTranslations.tournamentMonthlySgm)
                    )
                } else {
                    if (isDaily) {
                        it.addTab(
                            it.newTab()
                                .setText(TranslationsPrefService.sportTranslations.tournamentDailySgm)
                        )
                    } else {
                        it.addTab(
                            it.newTab()
                                .setText(TranslationsPrefService.sportTranslations.tournamentMonthlySgm)
                        )
                    }
                }
            }

            // Selecting a tab moves the pager, stores the position in the shared view model, and
            // swaps the header text.
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val po = it.position
                        binding?.nonSwipeViewPager?.currentItem = po
                        viewModel.selectedTournamentId = po
                        if (po == 0) {
                            binding?.emptyText?.text = rangeLabel
                        } else {
                            binding?.emptyText?.text = monthTitle
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            //setup tabs colors
            val normalCl = ThemeWrapper.sportColors.whiteTone10
            val selectedTextCl = ThemeWrapper.sportColors.accentColor
            val selectedIconCl = ThemeWrapper.sportColors.accentColor

            val drawable: Drawable? = ActivityLauncher.getDrawable(requireContext(), R.drawable.background_with_radius)
            // The rounded background is tinted with the accent colour by multiply and used as the
            // indicator.
            drawable?.let { indicator ->
                indicator.setColorFilter(
                    ThemeWrapper.sportColors.accentColor,
                    PorterDuff.Mode.MULTIPLY
                )
                it.setSelectedTabIndicator(indicator)
            }
            // Text and icons share one pair of colours: the normal tone when unselected and the
            // accent when selected.
            it.setTabTextColors(
                createColorStateList(
                    createSelectedStates(),
                    normalCl,
                    selectedTextCl
                )
            )
            it.setTabIconTint(
                createColorStateList(
                    createSelectedStates(),
                    normalCl,
                    selectedIconCl
                )
            )

            // A remembered index at or past the tab count falls back to 0; e.g. index 1 with a
            // single tab becomes 0.
            if (it.tabCount <= viewModel.selectedTournamentId)
                viewModel.selectedTournamentId = 0
        }
    }

    private fun setupPager(isDaily: Boolean?) {
        val fragmentList = arrayListOf<Fragment>()

        if (isDaily == null) {
            // Page order must match the tab order, because tab positions are used directly as
            // pager positions.
            fragmentList.add(TournamentDetailsFragment(type))
            fragmentList.add(TournamentLeadersFragment(type))
        } else {
            if (isDaily) {
                fragmentList.add(TournamentDetailsFragment(type))
            } else {
                fragmentList.add(TournamentLeadersFragment(type))
            }
        }

        binding?.let {
            // The page count is read from the tab count, so setupMonthTabs has to run first, as it
            // does in onDataLoaded.
            pagerAdapter = PrebuiltTabsAdapter(
                childFragmentManager,
                it.secondTabLayout.tabCount,
                type,
                fragmentList
            )
            it.nonSwipeViewPager.adapter = pagerAdapter
            // Moves the tab indicator when the pager changes page.
            it.nonSwipeViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.secondTabLayout))
        }
    }

    /**
     * Builds one option per month from start to end inclusive, with months numbered 0 to 11 as
     * returned by getMonth.
     */
    private fun buildMonths(startCalendar: Calendar, endCalendar: Calendar): ArrayList<TournamentFilterOption> {
        monthItems.clear()
        val startYear = startCalendar.getYear()
        val endYear = endCalendar.getYear()
        var startMonth = startCalendar.getMonth()
        val endMonth = endCalendar.getMonth()
        // Across years it lists the start year's remaining months and then the end year's months
        // up to endMonth; e.g. November 2023 to February 2024 gives Nov, Dec, Jan, Feb, and no
        // months of any year in between are listed.
        if (startYear != endYear) {
            for (m in startMonth..11) {
                monthItems.add(createMonthItem(startYear, m))
            }
            for (m in 0..endMonth) {
                monthItems.add(createMonthItem(endYear, m))
            }
        } else {
            // Within one year, e.g. start month 2 and end month 5 give four options.
            for (m in startMonth..endMonth) {
                monthItems.add(createMonthItem(endYear, m))
            }
        }
        // selectedMonthIndex has to lie within the rebuilt list; that month is flagged and its
        // name becomes the title.
        monthItems[selectedMonthIndex].isSelected = true
        monthTitle = monthItems[selectedMonthIndex].name
        updateTitle()
        return monthItems
    }

    private fun createMonthItem(
        year: Int,
        monthIndex: Int,
    ): TournamentFilterOption {

        // monthIndex is used as a position in MonthsOfYear.entries, so index 0 takes its first
        // entry.
        return TournamentFilterOption(MonthsOfYear.entries[monthIndex], MonthsOfYear.entries[monthIndex].translatedName, false, year)
    }

    companion object
}
