/*
 * Shows a tournament screen with four sections and a banner carousel: active tournaments in a
 * tabbed pager, upcoming and past tournaments in vertical lists, and winnings in a horizontal
 * list. onViewCreated builds the title, pager and carousel, then registers LiveData observers.
 * onResume asks the main view model to reload, and each observer passes its data to a show method
 * that toggles section visibility and binds an adapter. Banner taps go through handleAnnounce,
 * which opens a URL, a match detail or a sport's matches. The pager adapter and banner adapter are
 * kept in fields so later emissions update the same instances.
 */
package com.selvetia.app.application.mivolia

import app.navigation3.ActionListener
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.home.adapters.AnnounceAdapter
import banner.BannerType
import mivolia.MivoLiaMainFragmentBase
import mivolia.MivoLiaTournamentCallback
import betraceviews.MivoLiaTournamentsAdapter
import betraceviews.MivoLiaUpcomingAdapter
import betraceviews.MivoLiaWinningsAdapter
import com.selvetia.app.application.home.banner.TopBannerViewModel
import com.selvetia.app.application.sporttournament.details.TournamentState
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWithLeaderboard
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWinningResponse
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.RecyclerViewDecorations
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.tabs.TabLayout
import app.databinding.MivoLiaMainBinding
import app.util4.DimensionUtils.dpToPx
import app.util4.findNavController
import app.util4.setStatusBarColor
import listeners.LiveMatchListener
import app.theme.ThemeWrapper
import unnamed.MivoLiaTournamentPagerAdapter

open class MivoLiaMainFragment : MivoLiaMainFragmentBase<MivoLiaMainBinding>(), LiveMatchListener {

    private val mivoLiaViewModel: MivoLiaMainViewModel by viewModels()

    private val topBannerViewModel: TopBannerViewModel by viewModels()

    companion object

    private var tournamentInfo: SportTournamentInfo? = null
    /**
     * Created on the first setupBanners call and kept afterwards, so a recreated view rebinds the
     * same adapter instead of building a new one.
     */
    private var bannerAdapter: AnnounceAdapter? = null
    /**
     * Replaced on every setupPager call; showCurrentTournaments pushes data into whichever
     * instance is current.
     */
    private var currentPagerAdapter: MivoLiaTournamentPagerAdapter? = null

    fun hasOwnToolbar() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity.setStatusBarColor(
            ThemeWrapper.sportColors.mainBase,
            ThemeWrapper.isDarkMode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated only when none exists, so a fragment that returns from the back
        // stack reuses its existing view tree.
        if (binding == null) {
            binding = MivoLiaMainBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onDestroy() {
        tournamentInfo = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a details screen refetches the tournament lists.
        mivoLiaViewModel.loadTournaments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        // The pager is set up before observeData so that currentPagerAdapter exists when the first
        // active-tournament emission arrives.
        setupPager()
        setupBanners()
        observeData()
        // Banners are requested after the observers are registered, so their result reaches
        // updateBanners.
        topBannerViewModel.loadBanners(BannerType.BET_RACE_BANNER)
    }

    private fun setupTitle() {
        binding?.let {
            it.emptyState.titleView.text = TranslationsPrefService.sportTranslations.mivolia
            // A tap on the empty-state toolbar acts as a system back press.
            it.emptyState.toolbar.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupBanners() {
        binding?.let { b ->
            if (bannerAdapter == null) {
                bannerAdapter = AnnounceAdapter(
                    onItemClick = { handleAnnounce(it) },
                    itemWidth = RecyclerViewDecorations.getItemWidth(requireContext())
                )
            }

            RecyclerViewDecorations.setupCenterZoomList(b.toolbar.bannerList, bannerAdapter!!)

            val viewPool = RecyclerView.RecycledViewPool()
            // A PagerSnapHelper installs itself as the fling listener, and attaching one to a list
            // that already has a listener throws, so this check stops a second attach when the
            // view is reused.
            if (b.toolbar.bannerList.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(b.toolbar.bannerList)
            }
            b.toolbar.bannerList.setRecycledViewPool(viewPool)
        }
    }

    private fun setupPager() {
        binding?.let { b ->
            b.viewPager.pageMargin = dpToPx(8)

            currentPagerAdapter = MivoLiaTournamentPagerAdapter(childFragmentManager)
            b.viewPager.adapter = currentPagerAdapter
            b.tabLayout.setupWithViewPager(b.viewPager)

            // Keeps the tab indicator in step with the pager while the user is mid-swipe.
            b.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(b.tabLayout))
        }
    }

    private fun observeData() {
        mivoLiaViewModel.getActiveTournaments().observe(viewLifecycleOwner) {
            showCurrentTournaments(it.toList())
        }

        mivoLiaViewModel.getUpcomingTournaments().observe(viewLifecycleOwner) {
            showUpcoming(it)
        }

        mivoLiaViewModel.getLastTournament().observe(viewLifecycleOwner) {
            // Only the first element of the last-tournament list is shown, wrapped as a one-item
            // list.
            it.firstOrNull()?.let { response ->
                showTournaments(arrayListOf(response))
            }
        }

        mivoLiaViewModel.getCurrentTournaments().observe(viewLifecycleOwner) {
            // Copy the shown tournaments and refresh their join flags from the latest data
            mivoLiaViewModel.getActiveTournaments().value?.let { current ->
                if (current.isNotEmpty()) {
                    // Entries are matched by tournament id; an entry with no match in the new data
                    // keeps its old join and auto-join flags, and a list that is empty or not yet
                    // loaded is left untouched.
                    val updatedTournaments = current.map { it?.copy() }
                    updatedTournaments.forEach { existing ->
                        val apiTournament = it.find { it.id == existing?.tournament?.id }
                        if (apiTournament != null) {
                            existing?.tournament?.isUserJoined = apiTournament.isUserJoined
                            existing?.tournament?.isAutoJoinEnabled =
                                apiTournament.isAutoJoinEnabled
                        }
                    }
                    showCurrentTournaments(updatedTournaments.toList())
                }
            }
        }

        topBannerViewModel.observeAnnounces().observe(viewLifecycleOwner) {
            updateBanners(it)
        }

        mivoLiaViewModel.getAllTournaments().observe(viewLifecycleOwner) {
            // The non-null assertion throws if the view model posts null.
            showWinnings(it!!)
        }

        super.observeViewModel(mivoLiaViewModel)
    }

    private fun updateBanners(list: List<Announce?>?) {
        bannerAdapter?.submitList(list)
        binding?.let { b ->
            if (!list.isNullOrEmpty()) {
                b.toolbar.root.visibility = View.VISIBLE
            }

            // Start near the middle of the list, at a position aligned to the first banner
            if (list != null && list.size > 1) {
                // Integer.MAX_VALUE / 2 is 1073741823; with 4 banners the remainder is 3, so the
                // list scrolls to 1073741820, which is 0 when taken modulo the list size. This
                // leaves room to scroll in both directions. A single banner skips the jump.
                val midPosition = Integer.MAX_VALUE / 2
                b.toolbar.bannerList.scrollToPosition(midPosition - midPosition % list.size)
            }

            // This line decides the final visibility and hides the carousel for a null or empty
            // list, whatever the check above did.
            b.toolbar.root.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The loading veil is removed on the first delivery, even when that delivery is empty.
            b.toolbar.loadingVeil.unVeil()
            b.toolbar.loadingVeil.visibility = View.GONE
        }
    }

    /**
     * An empty list hides the title and pager. Null entries are dropped before the pager receives
     * the tournaments.
     */
    fun showCurrentTournaments(tournamentList: List<MivoLiaTournamentWithLeaderboard?>) {
        binding?.let { b ->
            if (tournamentList.isEmpty())
            {
                b.titleText.visibility = View.GONE
                b.viewPager.visibility = View.GONE
            }
            else
            {
                b.titleText.visibility = View.VISIBLE
                b.viewPager.visibility = View.VISIBLE
                currentPagerAdapter?.setTournaments(tournamentList.filterNotNull())
            }
        }
    }

    private fun showUpcoming(tournaments: List<MivoLiaTournamentResponse>?) {
        // LiveData can deliver after the fragment is detached, and requireView in the click
        // callback needs an attached fragment.
        if (!isAdded) return

        tournaments?.let { list ->
            if (list.isEmpty()) return
            binding?.let { b ->
                b.secondList.visibility = View.VISIBLE
                b.footerText.visibility = View.VISIBLE
                // A new adapter is built on each emission. Tapping a row opens details in the
                // UPCOMING state, and the second callback forwards the tapped index to
                // selectTournament.
                val adapter =
                    MivoLiaUpcomingAdapter(object : MivoLiaTournamentCallback {
                        override fun onTournamentResponse(mivoLia: MivoLiaTournamentResponse) {
                            requireView().findNavController()?.navigate(
                                MivoLiaFragmentDirections.actionToMivoLiaDetailsFragment(
                                    mivoLia.period,
                                    false,
                                    TournamentState.UPCOMING.code,
                                    mivoLia.name,
                                    mivoLia.id,
                                    mivoLia.isUserJoined,
                                    mivoLia.isAutoJoinEnabled
                                )
                            )
                        }
                    }, { index ->
                        mivoLiaViewModel.selectTournament(index)
                    })
                adapter.submitList(list)
                b.secondList.setLayoutManager(
                    LinearLayoutManager(
                        getContext(),
                    )
                )
                b.secondList.setAdapter(adapter)
            }
        }
    }

    /**
     * A null or empty list leaves the section as it was, so a list shown earlier stays visible.
     */
    private fun showWinnings(winningsList: List<MivoLiaTournamentWinningResponse>?) {
        binding?.let { b ->
            if (!winningsList.isNullOrEmpty()) {
                b.thirdList.visibility = View.VISIBLE

                // The adapter receives the list directly in its constructor, with no submitList
                // diffing.
                val adapter = MivoLiaWinningsAdapter(winningsList)
                val layoutManager =
                    LinearLayoutManager(
                        getContext(),
                        RecyclerView.HORIZONTAL,
                        false
                    )
                b.thirdList.setLayoutManager(layoutManager)
                b.thirdList.setAdapter(adapter)
                b.thirdList.setHasFixedSize(true)
            }
        }
    }

    private fun showTournaments(
        data: MutableList<MivoLiaTournamentResponse>?,
    ) {
        // Both an unattached fragment and an empty list leave the section unchanged.
        if (isAdded && !data.isNullOrEmpty()) {
            binding?.let { b ->
                b.listView.visibility = View.VISIBLE
                b.emptyText.visibility = View.VISIBLE
                val adapter = MivoLiaTournamentsAdapter(object : MivoLiaTournamentCallback {
                    override fun onTournamentResponse(mivoLia: MivoLiaTournamentResponse) {
                        requireView().findNavController()?.navigate(
                            MivoLiaFragmentDirections.actionToMivoLiaDetailsFragment(
                                mivoLia.period,
                                false,
                                TournamentState.FINISHED.code,
                                mivoLia.name,
                                mivoLia.id,
                                mivoLia.isUserJoined,
                                mivoLia.isAutoJoinEnabled
                            )
                        )
                    }
                })
                b.listView.setLayoutManager(LinearLayoutManager(getContext()))
                b.listView.setAdapter(adapter)
                b.listView.setHasFixedSize(true)
                adapter.submitList(data)
            }
        }
    }

    /**
     * Nothing happens for a null URL, a string that URLUtil rejects, or a host activity that does
     * not implement ActionListener.
     */
    private fun openUrl(url: String?) {
        url?.let { validUrl ->
            if (URLUtil.isValidUrl(url)) {
                val activity = getActivity()
                if (activity is ActionListener) {
                    activity.resolveAction(validUrl, null, requireView().findNavController())
                }
            }
        }
    }

    fun handleAnnounce(announce: Announce) {
        // Branch order matters: an announce with eventId 0 always opens its actionParam as a URL,
        // even if a match or tournament is also set.
        when {
            announce.eventId == 0 -> openUrl(announce.actionParam)

            announce.match != null -> openMatchDetail(announce.match!!)

            // Navigates to the sport's matches only when the tournament has a gId and a non-empty
            // name.
            announce.tournament != null && announce.tournament!!.gId != null -> {
                val sportName = announce.tournament!!.name!!
                val gameId = announce.tournament!!.gId!!
                if (!TextUtils.isEmpty(sportName)) {
                    Navigation.findNavController(requireView()).navigate(MivoLiaFragmentDirections.actionMivoLiaMainFragmentToSportMatchesGraph(gameId, sportName))
                }
            }

            else -> return
        }
    }

    override fun onLoadingChanged(show: Boolean) {
        super.onLoadingChanged(show)
        binding?.let { b ->
            b.loadingContainer?.setCoverShown(show)
        }
    }

    fun openMatchDetail(match: Match) {
        try {
            val matchId = match.id
            val parentId = match.parentMatchId
            // The parent match is preferred when it is set and differs from the match itself. For
            // example, match 15 with parent 9 opens 9, while parent 0 or parent 15 opens 15.
            val targetId = if (parentId != 0 && parentId != matchId) {
                parentId
            } else {
                matchId
            }
            Navigation.findNavController(requireView()).navigate(
                MivoLiaFragmentDirections.actionMivoLiaMainFragmentToMatchDetail(targetId)
            )
        } catch (e: Exception) {
        }
    }
}
