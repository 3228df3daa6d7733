/*
 * Shows a tournament's leaderboard inside a parent fragment and shares MivoLiaDetailsViewModel
 * with it. When tournament details arrive, applyWinningData sets the selectable date range and
 * requests a leaderboard. Each leaderboard response builds the second tab row and its list pager
 * (daily, final or both, by period) and a card pager with one page per non-null user player.
 * Picking a date in CalendarDialogFragment reloads the leaderboard through the same view model, so
 * the leaderboard observer runs again.
 */
package app.mivolia.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils as GraphicsColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.FragmentMivoLiaLeaderboardBinding
import app.format.formatShortDate
import app.format.formatShortDateCal
import app.theme.createColorStateList
import app.theme.createSelectedStates
import app.theme.ThemeWrapper
import app.util4.longOrZero
import app.util4.today
import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.base.view.widgets.CalendarDialogFragment
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaPeriod
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsResponse
import com.selvetia.app.utils.DateTimeUtils
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Date

class MivoLiaTabsFragment (private val tournamentId:Int, private val status:Int, private val period:Int):
    HiltBaseMivoLiaTabsFragment<FragmentMivoLiaLeaderboardBinding>() {
    private var pagerAdapter: TabsPagerAdapter? = null
    private var fallbackText: String? = null

    /**
     * Scoped to the parent fragment, so this fragment observes the same tournamentDetails and
     * leaderboard LiveData as the parent.
     */
    private val mDetailsViewModel: MivoLiaDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private var currentDateText: String? = null

    private fun refreshDateVisibility() = updateDateText()

    /** Start of the daily winning period, set when the tournament details arrive */
    private val startCalendar = Calendar.getInstance()


    /**
     * Last selectable leaderboard day; applyWinningData sets it to the winning period's end, or to
     * today when that end is still in the future.
     */
    private val tournamentEndDate = Calendar.getInstance()
    private var selectedDate: Date? = null

    /** Selected leaderboard date, initially the earlier of today and the tournament end date */
    private val maxDateLazy by lazy {
        // Evaluated on first read, which in applyWinningData follows the tournamentEndDate update.
        // minOf returns one of the two Calendar objects itself, not a copy, so writes in
        // onDateSelected change whichever one was picked.
        minOf(today(), tournamentEndDate)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentMivoLiaLeaderboardBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityProgress(true)


        mDetailsViewModel.tournamentDetails.observe(viewLifecycleOwner) { onTournamentDetails(it) }
        // Runs before any data arrives; setupCardTabs later shows the cards again whenever it gets
        // at least one fragment, even for an upcoming tournament.
        updateTabVisibility()
        mDetailsViewModel.leaderboard.observe(viewLifecycleOwner) { onLeaderboard(it) }

        binding?.run {
            if (status == TournamentState.UPCOMING.code && period == MivoLiaPeriod.FINAL.period) {
                contentLayout.visibility = View.GONE
                // Returns from onViewCreated itself, so an upcoming tournament with the final
                // period gets no date click listener.
                return
            }
            contentLayout.visibility = View.VISIBLE
            contentLayout.setOnClickListener { onDateClick(it) }
        }

    }

    private fun applyWinningData(model: MivoLiaTournamentDetailsResponse?) {
        model ?: return
        val oldest = model.winningData?.dailyWinning?.startDate
        val startDate = DateTimeUtils.parseIsoDate(oldest)

        val latest = model.winningData?.dailyWinning?.endDate
        val endDate = DateTimeUtils.parseIsoDate(latest)
        // Example: an end date still in the future is cut back to now and tournamentEndDate takes
        // today() instead; a past end date is used as is.
        if (endDate.time > System.currentTimeMillis()) {
            endDate.time = System.currentTimeMillis()
            tournamentEndDate.time = today().time
        } else {
            tournamentEndDate.time = endDate
        }

        selectedDate = tournamentEndDate.time
        // Hours and minutes are zeroed before the start becomes startCalendar, which the picker
        // uses as minDate.
        startDate.hours = 0
        startDate.minutes = 0
        startCalendar.time = startDate
        // First read of maxDateLazy, so the lazy value is computed from the end date set just
        // above.
        currentDateText = maxDateLazy.formatShortDateCal()
        // The initial request uses the UTC ISO form of the end date; onDateSelected uses
        // calendarToIso instead.
        mDetailsViewModel.loadLeaderboard(
            tournamentId,
            date = DateTimeUtils.calendarToIsoUtc(tournamentEndDate)
        )
        updateDateText()
    }

    private fun onTournamentDetails(model: MivoLiaTournamentDetailsResponse?) {
        setActivityProgress(false)
        applyWinningData(model)
    }

    private fun onLeaderboard(model: MivoLiaLeaderboardResponse?) {
        model ?: return
        model.generateData()
        setActivityProgress(false)
        val fragments = ArrayList<MivoLiaTabFragment>()
        // setupTabLayout runs before setupPager in each branch because setupPager sizes its
        // adapter from secondTabLayout.tabCount. Example: DAILY_AND_FINAL adds two tabs and two
        // list fragments; DAILY or any other period adds one of each.
        if (period == MivoLiaPeriod.DAILY_AND_FINAL.period) {
            setupTabLayout(null)
            setupPager(null)
            if (model.dailyUserPlayer != null) {
                // Card pages take 1 for the daily player and 2 for the monthly one; with no
                // matching player the list is empty and the cards are hidden.
                fragments.add(MivoLiaTabFragment(1))
            }

            if (model.monthlyUserPlayer != null) {
                fragments.add(MivoLiaTabFragment(2))
            }
        } else if (period == MivoLiaPeriod.DAILY.period) {
            setupTabLayout(true)
            setupPager(true)
            if (model.dailyUserPlayer != null) {
                fragments.add(MivoLiaTabFragment(1))
            }

        } else {
            setupTabLayout(false)
            setupPager(false)
            if (model.monthlyUserPlayer != null) {
                fragments.add(MivoLiaTabFragment(2))
            }
        }
        setupCardTabs(fragments)
    }

    private fun onDateClick(view: View) {
        showDatePicker()
    }

    private fun showDatePicker() {
        // The picker opens on maxDateLazy, allows days from startCalendar onward, and caps at
        // selectedDate or the current time, whichever is earlier; before details arrive the cap is
        // the current time.
        CalendarDialogFragment.show(
            fragmentManager = parentFragmentManager,
            selectedDate = maxDateLazy.timeInMillis,
            onDateSelected = { millis ->
                onDateSelected(millis)
            },
            minDate = startCalendar.timeInMillis,
            maxDate = selectedDate?.time?.let {
                /* Clamp to the current time */
                minOf(it.longOrZero(), System.currentTimeMillis())
            } ?: System.currentTimeMillis()
        )
    }

    private fun onDateSelected(millis: Long) {
        // Moves maxDateLazy in place, so the next picker opens on the chosen day; the reload
        // reaches onLeaderboard through the observer.
        maxDateLazy.timeInMillis = millis
        val iso = DateTimeUtils.calendarToIso(maxDateLazy)
        mDetailsViewModel.loadLeaderboard(tournamentId, iso)
        currentDateText = formatShortDate(millis)
        binding?.emptyText?.text = currentDateText
    }

    private fun updateDateText() {
        // The date row shows only on the first tab of a tournament that is not upcoming and whose
        // period is not FINAL; otherwise it hides and the label gets fallbackText.
        if (binding?.secondTabLayout?.selectedTabPosition == 0 && status!= TournamentState.UPCOMING.code && period!= MivoLiaPeriod.FINAL.period) {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.emptyText?.text = currentDateText
        } else {
            binding?.contentLayout?.visibility = View.GONE
            binding?.emptyText?.text = fallbackText
        }
    }


    private fun setupCardTabs(fragments: ArrayList<MivoLiaTabFragment>) {
        binding?.run {
            // Each call builds a new adapter and adds another page-change listener to cardPager,
            // which keeps cardTabs in step with swipes.
            if (fragments.isNotEmpty()) {

                cardTabs.visibility = View.VISIBLE
                cardPager.visibility = View.VISIBLE
                val adapter = MivoLiaTabsAdapter(
                    childFragmentManager, fragments.size, fragments
                )
                cardPager.adapter = adapter
                val pageChangeListener =
                    TabLayout.TabLayoutOnPageChangeListener(cardTabs)
                cardPager.addOnPageChangeListener(pageChangeListener)
            } else {
                cardPager.visibility = View.GONE
                cardTabs.visibility = View.GONE
            }
        }
    }

    private fun setupTabLayout(isDaily: Boolean?) {
        binding?.secondTabLayout?.run {
            // Tabs are added only while the row is empty, so later leaderboard loads keep the same
            // tabs; the selection listener below is added on every call.
            if (tabCount <= 0) {
                if (isDaily == null) {
                    addTab(newTab().setText(TranslationsPrefService.sportTranslations.tournamentDailySgm))
                    addTab(newTab().setText(TranslationsPrefService.sportTranslations.mivoliaFinalSgm))
                    binding?.contentLayout?.visibility = View.GONE
                } else if (isDaily) {
                    if (status != TournamentState.UPCOMING.code && period != MivoLiaPeriod.FINAL.period) {
                        binding?.contentLayout?.visibility = View.VISIBLE
                    }else{
                        binding?.contentLayout?.visibility = View.GONE
                    }
                    addTab(newTab().setText(TranslationsPrefService.sportTranslations.tournamentDailySgm))
                } else {
                    addTab(newTab().setText(TranslationsPrefService.sportTranslations.mivoliaFinalSgm))
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.run {
                        // Keeps the list pager on the tapped tab, then shows or hides the date row
                        // for it.
                        binding?.nonSwipeViewPager?.currentItem = position
                        refreshDateVisibility()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            val selectedColor = ThemeWrapper.sportColors.accentColor
            val unselectedColor = ThemeWrapper.sportColors.textTint

            // Alpha 70 of 255 makes the shade mostly transparent; it becomes the unselected tab
            // text color, while unselectedColor only tints icons.
            val unselectedBackgroundColor =
                GraphicsColorUtils.setAlphaComponent(ThemeWrapper.sportColors.textShade, 70)

            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_with_radius)
            if (drawable != null) {
                drawable.setColorFilter(
                    ThemeWrapper.sportColors.accentColor, PorterDuff.Mode.MULTIPLY
                )
                setSelectedTabIndicator(drawable)
            }
            setTabTextColors(
                createColorStateList(
                    createSelectedStates(),
                    selectedColor,
                    unselectedBackgroundColor
                )
            )
            setTabIconTint(
                createColorStateList(createSelectedStates(), selectedColor, unselectedColor)
            )
            updateDateText()
        }
    }

    private fun setupPager(isDaily: Boolean?) {
        val list = ArrayList<MivoLiaListFragment>()
        if (isDaily == null) {
            // Daily and final pages are passed true and false, in the same order as the tabs added
            // in setupTabLayout.
            list.add(MivoLiaListFragment(status, true))
            list.add(MivoLiaListFragment(status, false))
        } else if (isDaily) {
            list.add(MivoLiaListFragment(status, true))
        } else {
            list.add(MivoLiaListFragment(status, false))
        }



        binding?.run {
            // The page count comes from secondTabLayout.tabCount, not list.size, so the tabs must
            // exist before this runs.
            pagerAdapter = TabsPagerAdapter(
                childFragmentManager, secondTabLayout.tabCount, list
            )
            nonSwipeViewPager.adapter = pagerAdapter
            nonSwipeViewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    secondTabLayout
                )
            )
        }
    }

    private fun updateTabVisibility() {
        // Upcoming tournaments start with the card pager and its tabs hidden; any other status
        // shows them.
        if (status == TournamentState.UPCOMING.code) {
            binding?.cardPager?.visibility = View.GONE
            binding?.cardTabs?.visibility = View.GONE
        }else  {
            binding?.cardPager?.visibility = View.VISIBLE
            binding?.cardTabs?.visibility = View.VISIBLE
        }
    }
}
