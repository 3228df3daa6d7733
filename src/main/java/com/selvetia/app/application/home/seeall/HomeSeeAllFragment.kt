/*
 * Shows a horizontal strip of top sports and, below it, a list of events for the selected sport,
 * with a sticky header drawn over the strip for that sport. The navigation args supply the
 * starting sport id, the title and a type value; the type decides which view model loads the
 * events, either home sports or last-ten-minute bets. onViewCreated seeds the selected id, starts
 * both view models and registers observers, then builds the toolbar and the list. When top sports
 * arrive, the selected position is recomputed from the stored id, that sport's events are
 * requested and the strip is rebuilt. The selected position and id live in homeViewModel, so they
 * outlast the view.
 */
package com.selvetia.app.application.home.seeall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.EventAdapter
import app.databinding.FragmentHomeSeeAllBinding
import app.databinding.ItemNewSportBinding
import app.betting.stake.tintIconAccent
import com.selvetia.app.model.websocket.data.response.BaseData
import app.home.seeall.FeaturedProductAdapter
import app.home.seeall.HomeSeeAllFragmentArgs
import app.home.seeall.InjectableFragment
import app.live.MatchUpdateListener
import app.navbar2.BottomNavState
import app.theme.ThemeWrapper
import app.ui.button.IconButton
import com.selvetia.app.application.home.lasttenminutebets.LastTenMinuteBetsViewModel
import com.selvetia.app.application.home.sport.HomeSportViewModel
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.app.utils.SportIcons
import com.selvetia.app.utils.StickyHeaderDecoration
import com.selvetia.melbetgh.R

class HomeSeeAllFragment : InjectableFragment<FragmentHomeSeeAllBinding>(), MatchUpdateListener {

    /**
     * Kept so a new selection can redraw the old and new highlighted rows.
     */
    private var sportsAdapter: FeaturedProductAdapter? = null
    /**
     * Kept so the previous header decoration can be removed before a new one is added; otherwise
     * every selection would stack another header.
     */
    private var sportDecoration: StickyHeaderDecoration? = null

    /**
     * Assigned in setupMatchesList during onViewCreated. Observers registered earlier only fire
     * once the view lifecycle is started, so the adapter exists before onMatchesChanged uses it.
     */
    private lateinit var matchesAdapter: EventAdapter

    /**
     * Overwritten from args.type in onViewCreated. A value matching neither constant makes
     * loadBetsForSport request nothing.
     */
    private var sportType = FRAGMENT_TYPE_HOME_SPORTS

    private val homeViewModel: HomeSportViewModel by viewModels()
    private val lastTenMinuteBetsViewModel: LastTenMinuteBetsViewModel by viewModels()
    private val args: HomeSeeAllFragmentArgs by navArgs()

    /**
     * Returns null once the view binding is gone. The header is not attached to the sports row because
     * the decoration draws it; the parent only supplies layout params.
     */
    private fun inflateSportHeader(sport: TopSport): ItemNewSportBinding? {
        return binding?.let { binding ->
            ItemNewSportBinding.inflate(
                LayoutInflater.from(context),
                binding.recyclerView,
                false
            ).apply {
                iconView.setImageResource(SportIcons.getSportIconForTheme(sport.id))
                iconView.tintIconAccent()
                countText.setTextColor(ThemeWrapper.sportColors.textColor)
                countText.alpha = 1f
                nameText.alpha = 1f
                rootLayout.setBackgroundColor(ThemeWrapper.sportColors.main)
                countText.text = sport.name
                nameText.visibility = View.GONE
            }
        }
    }

    /**
     * Requests events from the view model that matches sportType. The results come back through
     * the LiveData observed in observeViewModels, not through a return value.
     */
    private fun loadBetsForSport(sport: TopSport) {
        when (sportType) {
            FRAGMENT_TYPE_HOME_SPORTS -> homeViewModel.loadTopSports(sport.id, 10000)
            FRAGMENT_TYPE_LAST_TEN_MINUTES_BETS -> lastTenMinuteBetsViewModel.loadLastMinuteBets(
                sport.id, 10000
            )
        }
    }

    /**
     * Shows six placeholder rows until the first list arrives; onMatchesChanged and
     * onLastTenBetsChanged remove them.
     */
    private fun setupMatchesList() {
        binding?.apply {
            veilRecycler.setLayoutManager(LinearLayoutManager(context))
            RecyclerViewDecorations.addHorizontalDivider(veilRecycler.getRecyclerView(), requireContext())
            matchesAdapter = EventAdapter(this@HomeSeeAllFragment).apply {
                showSportIcon = false
            }
            veilRecycler.setAdapter(matchesAdapter)
            veilRecycler.addVeiledItems(6)
            veilRecycler.veil()
        }
    }

    /**
     * Runs on every top-sports update and builds a new adapter each time, seeded with the stored
     * selected position. A null position from the click callback becomes 0.
     */
    private fun setupTopSports(topSports: List<TopSport>) {
        val recyclerView = binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter =
            FeaturedProductAdapter(
                homeViewModel.selectedSportPosition
            ) { sport, position -> onSportSelected(sport, position ?: 0) }
        adapter.setItems(topSports)
        // Guards the index lookup below, so an empty list draws no header.
        if (topSports.isNotEmpty()) {
            updateSportHeader(topSports[homeViewModel.selectedSportPosition], homeViewModel.selectedSportPosition)
        }
        sportsAdapter = adapter
        recyclerView?.adapter = adapter

        // Brings the selected sport into view, for example position 7 in a long strip.
        recyclerView?.scrollToPosition(homeViewModel.selectedSportPosition)
    }

    /**
     * Also sets up the event list. The default header is loadingView; when the bottom bar is
     * hidden it is replaced by appBar, which gets the scroll delta, a search button and the title.
     */
    private fun setupToolbar() {
        setupMatchesList()
        binding?.apply {
            loadingView.iconFirst.setOnClickListener {
                onSearchClick(it)
            }
            loadingView.iconSecond.setOnClickListener {
                onMatchesClick(it)
            }
            if (BottomNavState.shouldHideBar()) {
                loadingView.root.visibility = View.GONE
                appBar.visibility = View.VISIBLE
                veilRecycler.getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        appBar.scroll.value = dy
                    }
                })
                appBar.rightItems =
                    listOf(
                        IconButton.SearchButton(onClick = { navigateToMatches() })
                    )
                appBar.setTitleParts(arrayOf(args.title))
                appBar.setOnBackClick {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Navigates up, the same as navigateBack.
     */
    private fun onSearchClick(it: View) {
        requireView().findNavController().navigateUp()
    }

    private fun onMatchesClick(it: View) {
        findNavController().navigate(R.id.search_to_matches)
    }

    private fun navigateToMatches() {
        findNavController().navigate(R.id.search_to_matches)
    }

    override fun navigateBack() {
        requireView().findNavController().navigateUp()
    }

    /**
     * Re-veils the list while the new sport loads. Notifying the old position before it is
     * overwritten and the new one after means both rows redraw; moving from 2 to 5 refreshes rows
     * 2 and 5.
     */
    private fun onSportSelected(sport: TopSport, position: Int) {
        binding?.apply {
            veilRecycler.veil()
        }
        sportsAdapter?.notifyItemChanged(homeViewModel.selectedSportPosition)
        homeViewModel.selectedSportPosition = position
        sportsAdapter?.notifyItemChanged(homeViewModel.selectedSportPosition)
        homeViewModel.selectedSportId = sport.id

        loadBetsForSport(sport)
        updateSportHeader(sport, position)
    }

    /**
     * Removes the current decoration first so exactly one header is drawn. If the binding is gone,
     * nothing is removed or added.
     */
    private fun updateSportHeader(sport: TopSport, selectedItemPosition: Int) {
        binding?.apply {
            sportDecoration?.let { sportDecoration ->
                recyclerView.removeItemDecoration(sportDecoration)
            }
            inflateSportHeader(sport)?.let {
                StickyHeaderDecoration(it.root, selectedItemPosition).also { stickyHeaderDecoration ->
                    sportDecoration = stickyHeaderDecoration
                    recyclerView.addItemDecoration(stickyHeaderDecoration)
                }
            }
        }
    }

    /**
     * Starts both view models whatever the type, so both lists may emit. Both feed the same
     * adapter, and the last list submitted is the one shown.
     */
    fun observeViewModels() {
        homeViewModel.loadInitialData()
        lastTenMinuteBetsViewModel.loadInitialData()

        homeViewModel.topSportsLiveData.observe(viewLifecycleOwner) {
            onTopSportsChanged(it)
        }

        homeViewModel.getEventsLiveData().observe(viewLifecycleOwner) {
            onMatchesChanged(it as List<BaseData>)
        }

        lastTenMinuteBetsViewModel.getLiveData().observe(viewLifecycleOwner) {
            onLastTenBetsChanged(it.orEmpty() as List<BaseData>)
        }
    }

    private fun onTopSportsLoaded(topSports: List<TopSport>) {
        loadBetsForSport(topSports[homeViewModel.selectedSportPosition])
        setupTopSports(topSports)
    }

    /**
     * Maps the stored id back to an index because the order may change between updates; if id 4
     * now sits at index 2, the selected position becomes 2.
     */
    private fun onTopSportsChanged(topSports: List<TopSport>) {
        homeViewModel.selectedSportPosition =
            topSports.indexOfFirst { it.id == homeViewModel.selectedSportId }
        onTopSportsLoaded(topSports)
    }

    /**
     * Drops the placeholders and shows the real rows.
     */
    private fun onMatchesChanged(list: List<BaseData>) {
        binding?.apply {
            veilRecycler.unVeil()
        }
        matchesAdapter.submitList(list)
    }

    private fun onLastTenBetsChanged(list: List<BaseData>) {
        binding?.apply {
            veilRecycler.unVeil()
        }
        matchesAdapter.submitList(list)
    }

    /**
     * Opens match detail for this id with setSelectPellaDex set to true.
     */
    override fun onMatchCountChanged(matchId: Int) {
        requireView().findNavController()
            .navigate(
                SeeAllFragmentDirections.actionSeeAllToMatchDetail(matchId)
                    .setSelectPellaDex(true)
            )
    }

    /**
     * Opens match detail for the updated match without that flag.
     */
    override fun onMatchUpdated(match: Match) {
        requireView().findNavController()
            .navigate(SeeAllFragmentDirections.actionSeeAllToMatchDetail(match.id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the binding assigned here is what the other
        // methods read.
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentHomeSeeAllBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 0 counts as "not chosen yet". A selection already held by the view model therefore
        // survives view recreation instead of being reset to the argument.
        if (homeViewModel.selectedSportId == 0) {
            homeViewModel.selectedSportId = args.sportId
        }

        sportType = args.type
        binding?.loadingView?.titleText?.text = args.title

        observeViewModels()
        setupToolbar()
    }

    /**
     * Only these two type values trigger a load in loadBetsForSport.
     */
    private companion object {
        // Values of the "type" navigation argument
        private const val FRAGMENT_TYPE_HOME_SPORTS = 3
        private const val FRAGMENT_TYPE_LAST_TEN_MINUTES_BETS = 5
    }
}
