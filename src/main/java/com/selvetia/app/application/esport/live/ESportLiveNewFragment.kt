/*
 * Shows live e-sport championships in a veiled vertical list, with a horizontal strip of game
 * filter tabs and an optional live-video player in a collapsible app bar above them. On view
 * creation it registers LiveData observers on the view model for the filter tabs, the full
 * championship list and single added championships, builds both adapters, and the observers'
 * results are flattened into the results adapter. Socket update events are filtered, turned into
 * view-model calls, and followed by a posted republish of socket data. While the tab strip is
 * empty, the first match with live TV is played, and an underlined subtitle counts streamable
 * matches and opens a picker for switching streams.
 */
package com.selvetia.app.application.esport.live

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.live.MatchUpdateListener
import com.selvetia.app.application.esport.live.viewmodel.ESportLiveNewViewModel
import com.selvetia.app.application.esport.types.dialog.StreamingGameListDialog
import com.selvetia.app.application.onboarding.OnboardingManager
import app.consent2.AppDialogManager
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.BaseData
import com.selvetia.app.model.websocket.data.response.Championship
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.ListSortUtils
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.casino.routing.hasESportSwitchMenu
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.appbar.AppBarLayout
import com.skydoves.androidveil.VeilRecyclerFrameView
import app.navbar2.BottomNavState
import app.databinding.ESportLiveMatchesBinding as FragmentESportLiveNewBinding
import app.ui.adapter.FooterSpacingDecoration
import esport.BaseBindingFragment
import esport.ESportGameItem
import esport.ESportResultsAdapter
import esport.ESportSportAdapter
import app.util4.finishSafely
import app.util4.scrollToTop
import app.util4.setStatusBarColor
import javax.inject.Inject
import com.selvetia.app.application.details.MatchTabChangeListener
import app.theme.ThemeWrapper

class ESportLiveNewFragment : BaseBindingFragment<FragmentESportLiveNewBinding>(),
    MatchTabChangeListener, MatchUpdateListener {

    @JvmField
    @Inject
    var onboardingManager: OnboardingManager? = null

    /**
     * Created in setupChampionshipList and set to null in onDestroy; handleUpdateEvent,
     * applyUpdateEvent and renderChampionships skip adapter work while it is null.
     */
    private var adapter: ESportResultsAdapter? = null
    /**
     * Its item count decides the branch in renderChampionships: with no tabs the player is
     * offered, otherwise playback stops and the app bar is hidden.
     */
    private var liveTvAdapter: ESportSportAdapter? = null
    /**
     * Assigned to the tab strip in setupLiveTvList; until then handleUpdateEvent posts no refresh.
     */
    private var veilFrame: VeilRecyclerFrameView? = null
    /**
     * Match chosen for the player; once set by a render or by playMatch, later renders reuse it
     * instead of scanning the list again.
     */
    private var liveTvMatch: Match? = null

    private val viewModel: ESportLiveNewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class result is discarded; the returned view is the root of the binding
        // inflated next, which every other method reads through binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentESportLiveNewBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroy() {
        viewModel.unsubscribeAll()
        viewModel.subscribeAllMatches()
        viewModel.clearMatches()
        viewModel.detachObservers(this)
        viewModel.subscribeAllMatches()
        // After this, update events or renders that still arrive find no adapter and leave the
        // list untouched.
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val bottomSheetLiveEvent =
            AppDialogManager.snackBarVisibilityLive
        // Only a true value triggers work: refreshOnVisible then asks the view model to reload.
        bottomSheetLiveEvent.observe(getViewLifecycleOwner(), this::refreshOnVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentActivity = getActivity()
        if (fragmentActivity != null) {
            // Status bar colour is derived from the bottom bar offset and the current dark-mode
            // flag.
            fragmentActivity.setStatusBarColor(
                AppDialogManager.getBottomBarOffset(),
                ThemeWrapper.isDarkMode
            )
        }
        // Observers are registered before the adapters exist, but LiveData delivers values only
        // once the view lifecycle reaches STARTED, so by then setupChampionshipList and
        // setupLiveTvList have run.
        observeData()
        setupChampionshipList(emptyList())
        setupLiveTvList()
        viewModel.trackPageOpen("Esports Live")

        // With the bottom bar hidden, the filter header is replaced by the main app bar, which
        // gets search, optional back handling and the list's scroll deltas.
        if (BottomNavState.shouldHideBar()) {
            binding?.let { b ->
                b.filterLayout.getRoot().setVisibility(
                    View.GONE
                )
                b.mainAppBar.visibility = View.VISIBLE
                b.mainAppBar.onSearchClick = { this.navigateToSearch() }
                // The back button is wired only when the e-sport switch menu resource is off.
                if (!hasESportSwitchMenu(getResources())) {
                    b.mainAppBar.onBackClick = { this.onBackNavigation() }
                }
                b.loadingList.getRecyclerView()
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Each vertical delta is forwarded as is, positive while scrolling
                            // down and negative while scrolling up.
                            b.mainAppBar.scroll.setValue(dy)
                        }
                    })
            }
        }

        val b = binding
        if (b != null) {
            val filterLayout = b.filterLayout
            if (filterLayout != null) {
                // In the filter header the TV filter and favourite buttons are hidden; only search
                // stays active, and the title comes from the sport translations.
                filterLayout.buttonTvFilter.setVisibility(
                    View.GONE
                )
                filterLayout.liveFavoriteButton.visibility = View.GONE
                filterLayout.buttonTvSearch.setOnClickListener { view1: View ->
                    this.onSearchClicked(view1)
                }
                filterLayout.setToolbarTitle(TranslationsPrefService.sportTranslations.tournamentLive)
            }
        }

        // Every socket update event reaches handleUpdateEvent while the view lifecycle is active.
        SocketDataManager.getInstance().getUpdateEvents()
            .observe(getViewLifecycleOwner()) { forwardUpdateEvent(it as UpdateEvent) }

        val b2 = binding
        if (b2 != null) {
            val dropDownArrow = b2.subtitleView
            if (dropDownArrow != null) {
                // The subtitle carries the underlined streaming count set in renderChampionships,
                // and tapping it opens the match picker.
                dropDownArrow.setOnClickListener { view1: View -> this.showMatchPicker(view1) }
            }
        }

        AppDialogManager.loadingLiveData
            .observe(
                getViewLifecycleOwner()
            ) { shouldScrollToTop: Boolean -> this.scrollToTopAndStopLoading(shouldScrollToTop) }
        hideLiveTvIfDisabled()
    }

    /**
     * Builds the detail action for the match and navigates only when the current destination
     * declares that action, since NavController throws for an action it cannot resolve, for
     * example after the user has already left this screen.
     */
    fun navigateToMatchDetails(matchId: Int, setSelectPellaDex: Boolean = false) {
        val navController = Navigation.findNavController(requireView())
        val match = LiveNavDirections.actionHomeFragmentToMatchDetail(
            matchId
        ).setSelectPellaDex(setSelectPellaDex)
        if (navController.currentDestination
                ?.getAction(match.actionId) != null
        ) {
            navController.navigate(match)
        }
    }

    override fun onMatchCountChanged(matchId: Int) {
        // This callback is the one path that passes true for setSelectPellaDex.
        navigateToMatchDetails(matchId, true)
    }

    override fun onTabChanged(matchId: Int, isFavorite: Boolean) {
        viewModel.setFavoriteMatch(isFavorite, matchId)
    }

    private fun scrollToTopAndStopLoading(shouldScrollToTop: Boolean) {
        val b = binding
        if (shouldScrollToTop) {
            if (b != null) {
                val loadingList = b.loadingList
                if (loadingList != null) {
                    val recyclerView = loadingList.getRecyclerView()
                    if (recyclerView != null) {
                        recyclerView.scrollToTop()
                    }
                }
            }
            AppDialogManager.postLoadingVisibility(false)
        }
    }

    override fun onMatchUpdated(match: Match) {
        navigateToMatchDetails(match.id)
    }

    private fun navigateToSearch() {
        Navigation.findNavController(requireView())
            .navigate(LiveNavDirections.actionToSearchMatches())
    }

    /**
     * Pops this fragment's nav stack; when there is nothing to pop, the hosting activity is
     * finished instead.
     */
    private fun onBackNavigation() {
        if (!NavHostFragment.findNavController(this)
                .popBackStack()
        ) {
            getActivity()?.finishSafely()
        }
    }

    private fun onSearchClicked(view: View) {
        Navigation.findNavController(requireView())
            .navigate(LiveNavDirections.actionToSearchMatches())
    }

    private fun forwardUpdateEvent(updateEvent: UpdateEvent) {
        handleUpdateEvent(updateEvent)
    }

    /**
     * Passes the player's current match id, or -1 when there is no binding or player, together
     * with a snapshot of the loaded championships, or an empty list if none have arrived yet.
     */
    private fun showMatchPicker(view: View) {
        val activeMatchId = if (binding != null && binding!!.livePlayer != null)
            binding!!.livePlayer.getCurrentMatchId()
        else
            -1
        val championships: List<Championship> =
            viewModel.getChampionshipsLiveData()
                .getValue() ?: emptyList()
        val picker = StreamingGameListDialog.newInstance(activeMatchId, championships)
        picker.setMatchSelectListener { position, match ->
            this.onMatchPicked(picker, position, match)
        }
        picker.show(childFragmentManager, null)
    }

    private fun onMatchPicked(picker: StreamingGameListDialog, position: Int, match: Match?) {
        // A null match only dismisses the dialog; otherwise the picked match starts playing before
        // the dialog closes.
        if (match != null) {
            playMatch(match)
        }
        picker.dismiss()
    }

    private fun handleUpdateEvent(updateEvent: UpdateEvent) {
        // Only live updates of the e-sport sport are applied here
        if (updateEvent.isLive && adapter != null && "ba80e3e7-817c-4d2c-9248-10faf87ba3e0" ==
                updateEvent.sportId && updateEvent.updateType != 11
        ) {
            // Accepted events refresh the live championships first, then created events go to
            // handleCreatedUpdate and all others to applyUpdateEvent.
            viewModel.updateLiveChampionships()
            if (updateEvent.isCreated) {
                handleCreatedUpdate(updateEvent)
            } else {
                applyUpdateEvent(updateEvent)
            }
        }
        // This runs for every event, including those filtered out above; posting through the view
        // defers publishSocketData until after the current message has been handled.
        if (veilFrame != null) {
            veilFrame!!.post { refreshLiveMatches() }
        }
    }

    private fun refreshLiveMatches() {
        viewModel.publishSocketData()
    }

    private fun applyUpdateEvent(updateEvent: UpdateEvent) {
        // Type 22 removes a championship, 33 a tournament and 44 a match; any other type changes
        // no data here but still triggers the full adapter refresh below.
        when (updateEvent.updateType) {
            22 -> viewModel.removeChampionship(updateEvent)
            33 -> viewModel.removeTournament(updateEvent)
            44 -> viewModel.removeMatch(updateEvent)
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun setLiveTvVisibility(enabled: Boolean, animated: Boolean) {
        // When the resource flag hides live TV, nothing changes, so the state set by
        // hideLiveTvIfDisabled stays in place.
        if (getResources().getBoolean(R.bool.hide_e_sport_home_live_tv)) {
            return
        }
        if (binding != null && binding!!.appBar != null) {
            binding!!.appBar.setExpanded(enabled, animated)
        }
        val coordinator =
            (if (binding != null && binding!!.loadingList !=
                null
            )
                binding!!.loadingList.getLayoutParams()
            else
                null) as CoordinatorLayout.LayoutParams
        // ScrollingViewBehavior places the list below the app bar and lets it collapse on scroll;
        // without a behavior the list ignores the hidden app bar and fills the coordinator.
        if (enabled) {
            coordinator.setBehavior(AppBarLayout.ScrollingViewBehavior())
        } else {
            coordinator.setBehavior(null)
        }
        if (binding != null && binding!!.loadingList != null) {
            // Reassigning the params makes the list request a new layout, so the behavior change
            // takes effect.
            binding!!.loadingList.setLayoutParams(coordinator)
        }
        if (binding != null && binding!!.appBar != null) {
            binding!!.appBar.setVisibility(if (enabled) View.VISIBLE else View.GONE)
        }
    }

    private fun observeData() {
        val b = binding
        if (b != null) {
            // Both lists start veiled; updateTabs unveils the tab strip and the championship
            // observers unveil the results list.
            b.loadingList.veil()
            b.matchesList.veil()


            val tabsLiveData: LiveData<List<ESportGameItem>> =
                viewModel.getFilterItemsLiveData()

            tabsLiveData.observe(
                getViewLifecycleOwner()
            ) { items: List<ESportGameItem>? ->
                this.updateTabs(
                    b,
                    items
                )
            }

            val championshipsLiveData: LiveData<List<Championship>> =
                viewModel.getChampionshipsLiveData()

            championshipsLiveData.observe(
                getViewLifecycleOwner()
            ) { championships: List<Championship>? ->
                this.onChampionshipsLoaded(
                    b,
                    championships
                )
            }

            val championshipLiveData: LiveData<Championship> =
                viewModel.getChampionshipLiveData()

            championshipLiveData.observe(
                getViewLifecycleOwner()
            ) { championship: Championship? ->
                this.onChampionshipAdded(
                    b,
                    championship
                )
            }
            // Reload is requested only after all three observers are registered, so none of the
            // resulting values are missed.
            viewModel.reload()
        }
    }

    private fun updateTabs(c4: FragmentESportLiveNewBinding, tabs: List<ESportGameItem>?) {
        if (tabs != null && liveTvAdapter != null) {
            liveTvAdapter!!.submitList(tabs)
            // After new tabs arrive, the selection stored in the view model is reapplied to the
            // strip.
            liveTvAdapter!!.select(viewModel.getSelectedFilter(), viewModel.getSelectedFilterPosition())
        }
        // Unveiled even when tabs is null, so a missing tab list does not leave the placeholder
        // showing.
        c4.matchesList.unVeil()

    }

    private fun onChampionshipsLoaded(c4: FragmentESportLiveNewBinding, championships: List<Championship>?) {
        c4.loadingList.unVeil()
        if (championships != null) {
            renderChampionships(ListSortUtils.flattenChampionships(championships))
        } else {
            renderChampionships(
                ArrayList<BaseData>()
            )
        }
    }

    private fun onChampionshipAdded(c4: FragmentESportLiveNewBinding, championship: Championship?) {
        // Skipped when the fragment is detached; the single championship is wrapped in a list so
        // it is flattened the same way as a full load.
        if (isAdded && championship != null) {
            val championships = mutableListOf<Championship>()
            championships.add(championship)

            c4.loadingList.unVeil()

            if (adapter != null) {
                adapter!!.updateData(ListSortUtils.flattenChampionships(championships), false)
            }
        }
    }

    private fun renderChampionships(championships: List<BaseData>) {
        // The second argument is true only when the first filter tab, position 0, is selected.
        if (isAdded && adapter != null) {
            adapter!!.updateData(
                championships,
                viewModel.getSelectedFilterPosition() == 0
            )
        }
        if (liveTvAdapter != null && liveTvAdapter!!.itemCount == 0) {
            if (liveTvMatch == null) {
                for (item in championships) {
                    // Picks the first row that is a Match with live TV; championship and
                    // tournament rows from the flattening are skipped.
                    if (item is Match && item.isHasLiveTv) {
                        liveTvMatch = item
                        break
                    }
                }
            }

            val matchesTitle =
                TranslationsPrefService.sportTranslations.andEsportStreaming
            var matchCount = 0
            for (item in championships) {
                if (item is Match && (item as Match).isHasLiveTv) {
                    matchCount++
                }
            }
            // The count is inserted into the translated template, so with three streamable matches
            // the subtitle shows 3 in the template's placeholder.
            val updatedTitle = matchesTitle.format(matchCount)
            val spannable = SpannableString(updatedTitle)
            // The underline covers the whole text, from 0 to its length.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)

            val b = binding
            if (b != null) {
                val subtitle = b.subtitleView
                if (subtitle != null) {
                    subtitle.setText(spannable)
                }
            }

            // Checked again because liveTvMatch may have been kept from an earlier render or
            // picker choice; if no match qualifies, the player area collapses without animation.
            if (liveTvMatch?.isHasLiveTv == true) {
                playMatch(liveTvMatch!!)
            } else {
                setLiveTvVisibility(false, false)
            }
        } else {
            val b = binding
            if (b != null) {
                val livePlayer = b.livePlayer
                if (livePlayer != null) {
                    // With tabs present the player stops, and the app bar hides with animation.
                    livePlayer.stopPlayback()
                }
            }
            setLiveTvVisibility(false, true)
        }
    }

    private fun handleCreatedUpdate(updateEvent: UpdateEvent) {
        // Type 22 updates a championship and 33 a tournament; every created event, whatever its
        // type, then loads its match by id.
        when (updateEvent.updateType) {
            22 -> viewModel.updateChampionship(updateEvent)
            33 -> viewModel.updateTournament(updateEvent)
        }
        viewModel.loadMatch(updateEvent.matchId)
    }

    private fun hideLiveTvIfDisabled() {
        // Driven by the same resource flag that makes setLiveTvVisibility return early, so the app
        // bar stays hidden and collapsed for the whole view.
        if (getResources().getBoolean(R.bool.hide_e_sport_home_live_tv)) {
            if (binding != null && binding!!.appBar != null) {
                binding!!.appBar.setVisibility(View.GONE)
            }
            if (binding != null && binding!!.appBar != null) {
                binding!!.appBar.setExpanded(false)
            }
        }
    }

    private fun setupChampionshipList(championships: List<BaseData>) {
        if (binding != null) {
            val recyclerView = binding!!.loadingList.getRecyclerView()
            RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext())
            // The adapter gets a mutable copy of the list and the fragment itself, which
            // implements both listener interfaces.
            adapter = ESportResultsAdapter(
                championships.toMutableList(),
                this
            )
            binding!!.loadingList.setLayoutManager(
                LinearLayoutManager(
                    getContext()
                )
            )
            binding!!.loadingList.setAdapter(adapter)
            // Ten placeholder rows are shown under the veil until the first championships arrive.
            binding!!.loadingList.addVeiledItems(10)
            binding!!.loadingList.veil()
            val itemAnimator = recyclerView.getItemAnimator()
            if (itemAnimator is SimpleItemAnimator) {
                // Disabling change animations keeps rows updated in place by live events from
                // cross-fading on each update.
                itemAnimator.setSupportsChangeAnimations(false)
            }
            val footerDecoration = FooterSpacingDecoration(200)
            val b2 = binding
            if (b2 != null) {
                val recyclerView2 = b2.loadingList.getRecyclerView()
                if (recyclerView2 != null) {
                    recyclerView2.addItemDecoration(footerDecoration)
                }
            }
        }
    }

    private fun setupLiveTvList() {
        if (binding != null) {
            // The strip's veil frame is kept so handleUpdateEvent can post refreshes through it.
            veilFrame = binding!!.matchesList
            val recyclerView = binding!!.matchesList.getRecyclerView()
            binding!!.matchesList.setLayoutManager(
                LinearLayoutManager(
                    getContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            liveTvAdapter = ESportSportAdapter(
                onSportSelected = { item: ESportGameItem, position: Int ->
                    this.onTabItemClick(item, position)
                })
            binding!!.matchesList.getRecyclerView().setItemAnimator(null)
            binding!!.matchesList.setAdapter(liveTvAdapter)
            // A single placeholder item veils the strip until updateTabs runs.
            binding!!.matchesList.addVeiledItems(1)
            binding!!.matchesList.veil()
            val itemAnimator = recyclerView.getItemAnimator()
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.setSupportsChangeAnimations(false)
            }
        }
    }

    private fun onTabItemClick(item: ESportGameItem, position: Int) {
        // Both the item and its index are stored; updateTabs reapplies them to the strip and
        // renderChampionships compares the index with 0.
        viewModel.setSelectedFilter(item)
        viewModel.setSelectedFilterPosition(position)
    }

    private fun playMatch(match: Match) {
        if (binding == null) {
            return
        }
        // Expands and shows the app bar first, so the player is visible before the stream loads.
        setLiveTvVisibility(true, true)
        binding!!.titleView.setText(
            String.format(
                "%s vs %s",
                match.getHomeCompetitorName(),
                match.getAwayCompetitorName()
            )
        )
        // A TextView scrolls its marquee only while selected, so this lets long "home vs away"
        // titles scroll.
        binding!!.titleView.setSelected(true)
        binding!!.livePlayer.setupPlayer(getViewLifecycleOwner())
        // Recorded before loading, so later renders and the picker treat this match as current.
        liveTvMatch = match
        binding!!.livePlayer.loadMatch(match.id, true, match.sportId)
    }

    private fun refreshOnVisible(isBottomSheetVisible: Boolean) {
        if (isBottomSheetVisible) {
            viewModel.reload()
        }
    }
}
