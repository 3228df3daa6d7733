/*
 * Shows one tournament's screen: a header with a favorite toggle and a tab pager built from data
 * that SocketDataManager holds. onViewCreated settles gameId and the header first, then loads the
 * outright and non-outright lists for that gameId and tournamentGid, and then builds the pages
 * from those two lists. The header takes one of two forms: the toolbar in contentBinding, or
 * appBar, which replaces it when BottomNavState.shouldHideBar() is true. All favorite clicks go
 * through toggleFavorite, which requires a login and then copies the new state onto whichever
 * favorite controls exist.
 */
package com.selvetia.app.application.sports.matches

import app.sports.ui.FragmentListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.button.IconButton
import com.selvetia.app.application.authentication.AuthenticationActivity
import app.databinding.SportMatchesMainBinding
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.consent2.AppDialogManager
import app.matchlist.MainHiltFragment
import app.matchlist.SportMatchesMainFragmentArgs
import app.navbar2.BottomNavState
import app.jalvedor.fragment.OutrightChampionshipFragment
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.util4.setStatusBarColor
import ui.viewbinding.viewBinding
import app.binding.views.setBackgroundTintColor
import app.favorites.createFavoriteItem

internal class SportMatchesMainFragment : MainHiltFragment<SportMatchesMainBinding>() {

    companion object

    private val binding: SportMatchesMainBinding by viewBinding(SportMatchesMainBinding::bind)
    private val args: SportMatchesMainFragmentArgs by navArgs()
    /**
     * Outright tournaments for this sport and tournament; a non-empty list adds the second tab.
     */
    private var ixdaLor: List<*>? = null
    private var sportMatches: List<*>? = null
    private var treeReferences: TreeReferences? = null
    private val viewModel: SportMainMatchesViewModel by viewModels()
    /**
     * Read from the navigation arguments, then possibly replaced in setupHeader; both tournament
     * lookups are keyed by it.
     */
    private var gameId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The status bar color is set here, before the view exists, so it is already applied when
        // the screen first draws.
        requireActivity().setStatusBarColor(
            AppDialogManager.getBottomBarOffset(),
            ThemeWrapper.isDarkMode
        )
        return inflater.inflate(R.layout.fragment_sport_matches_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameId = arguments?.let { SportMatchesMainFragmentArgs.fromBundle(it).sportId }
        // This must run before the fetches below, because setupHeader may replace gameId and those
        // lookups use the resolved value.
        setupHeader()

        ixdaLor = SocketDataManager.getInstance().getOutrightTournaments(
            gameId,
            args.tournamentGid
        )
        sportMatches = SocketDataManager.getInstance().getNonOutrightTournaments(
            gameId,
            args.tournamentGid
        )

        setupViewPager()
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        val fragments = mutableListOf<Fragment>().apply {
            //Matches tab
            if (sportMatches != null) {
                // The Matches tab is added even for an empty list, but Ixdalor only when it has
                // entries, so the pager holds zero, one or two pages.
                add(SportMatchesFragment.newInstance(args.tournamentGid, gameId, args.isFromSearch))
            }

            //Ixdalor Tab
            if (!ixdaLor.isNullOrEmpty()) {
                add(OutrightChampionshipFragment.newInstance(gameId, args.tournamentGid))
            }
        }

        viewPager.apply {
            adapter = FragmentListAdapter(this@SportMatchesMainFragment, fragments)
            // Swiping is disabled, so pages change only through the tabs; a limit of 2 keeps both
            // possible pages alive.
            isUserInputEnabled = false
            offscreenPageLimit = 2
        }

        tabLayout.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        tabLayout.setTabTextColors(
            ThemeWrapper.sportColors.textShade,
            ThemeWrapper.sportColors.textColor
        )

        // Tab titles are resolved per position from the same list the adapter uses, so each title
        // matches its page.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configureTab(fragments, tab, position)
        }.attach()

        // The tab strip shows when either list is non-null, whether or not it has entries.
        binding.tabLayout.isVisible =  ixdaLor != null || sportMatches != null
    }

    private fun configureTab(fragments: MutableList<Fragment>, tab: TabLayout.Tab,  position: Int) {
        // The label comes from the page's type, not its position; a missing or other page gets an
        // empty label.
        tab.text = when (val currentFragment = fragments.getOrNull(position)) {
            is OutrightChampionshipFragment -> TranslationsPrefService.sportTranslations.sportsIxdaLorSection

            is SportMatchesFragment -> { TranslationsPrefService.sportTranslations.sportsEventsSection }
            else -> ""
        }
    }

    private fun setupHeader() {
        // A gameId beginning with "-1" is replaced by the gId of the sport found for
        // tournamentGid; if no sport is found, gameId becomes null.
        if (gameId?.startsWith("-1") == true) {
            val sport = SocketDataManager.getInstance().getSportByGIdFromTree(args.tournamentGid)
            gameId = sport?.gId
        }
        treeReferences =
            SocketDataManager.getInstance().getReferencesByGId(args.tournamentGid)
        binding.contentBinding.titleText.text = arguments?.let { SportMatchesMainFragmentArgs.fromBundle(it).tournamentName }
        binding.contentBinding.subtitleText.text =  treeReferences?.sport?.name
        binding.contentBinding.toolbar.setBackgroundColor(ThemeWrapper.sportColors.mainBorder)
        binding.contentBinding.logoImage.visibility = View.VISIBLE
        binding.contentBinding.logoImage.setOnClickListener(::onFavoriteClick)
        // Without tree references, the logo keeps its default selection and the sport name is not
        // set.
        treeReferences?.let {
            binding.contentBinding.logoImage.isSelected = viewModel.isFavoriteTournament(it.tournament.id)
            binding.setSportName(it.tournament.name)
        }

        binding.contentBinding.backButton.setOnClickListener(::navigateBack)

        // ---- BottomNav Bar ----
        if (BottomNavState.shouldHideBar()) {
            // In this mode the inner toolbar is hidden and appBar takes over, with its own back
            // action, title parts and favorite item.
            binding.contentBinding.root.visibility = View.GONE
            binding.appBar.visibility = View.VISIBLE
            binding.tabLayout.setBackgroundTintColor(ThemeWrapper.sportColors.tabBackgroundColor())
            // A fresh state list is assigned so appBar sees the change; the list holds one
            // favorite item, or none when treeReferences is null.
            binding.appBar.rightItems = mutableStateListOf<IconButton.FavoriteButton>().also {
                treeReferences?.let { ref ->
                    it.add(createFavoriteItem(
                        color = null,
                        selected = viewModel.isFavoriteTournament(ref.tournament.id),
                        icon = null,
                        onClick = { onFavoriteMenuClick(ref) }
                    ))
                }
            }
            binding.appBar.setOnBackClick {
                onBackClick()
            }
            binding.appBar.setTitleParts(arrayOf(
                arguments?.let { SportMatchesMainFragmentArgs.fromBundle(it).tournamentName } ?: "",
                treeReferences?.sport?.name ?: ""
            ))
        }
    }

    private fun onFavoriteClick(view: View) {
        treeReferences?.let { reference ->
            toggleFavorite(reference.tournament.id)
        }
    }

    private fun navigateBack(view: View) {
        // popBackStack returns false when there is nothing left to pop, so the activity's back
        // handling runs instead.
        if (!Navigation.findNavController(requireView()).popBackStack()) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun onFavoriteMenuClick(reference: TreeReferences) {
        toggleFavorite(reference.tournament.id)
    }

    private fun onBackClick(){
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Called with a tournament id; the same path serves both the toolbar logo and the appBar item.
     */
    private fun toggleFavorite(tournament: Int) {
        // A user who is not logged in is sent to authentication, and no favorite state is touched.
        if (!FeatureFlags.isLoggedIn()) {
            AuthenticationActivity.launchKeepingState(requireContext(), true)
            return
        }
        // The old state is read before addToFavorites runs, so the UI can show its opposite
        // without asking the view model again. For example, a tournament that was not a favorite
        // (false) is drawn as selected (true).
        val isFavorite = viewModel.isFavoriteTournament(tournament)
        viewModel.addToFavorites(tournamentId = tournament)

        if (BottomNavState.shouldHideBar()) {
            // The item is rebuilt with the flipped selection; its click handler routes back here.
            binding.appBar.rightItems = mutableStateListOf<IconButton.FavoriteButton>().also {
                treeReferences?.let { ref ->
                    it.add(createFavoriteItem(
                        color = null,
                        selected = !isFavorite,
                        icon = null,
                        onClick = { onFavoriteMenuToggle(ref) }
                    ))
                }
            }
        }

        // The toolbar logo is updated even when the toolbar is hidden, so both controls stay in
        // step.
        binding.contentBinding.logoImage.isSelected = !isFavorite

    }

    /**
     * Used by the rebuilt appBar item; it takes the same path as onFavoriteMenuClick.
     */
    private fun onFavoriteMenuToggle(reference: TreeReferences) {
        toggleFavorite(reference.tournament.id)
    }
}
