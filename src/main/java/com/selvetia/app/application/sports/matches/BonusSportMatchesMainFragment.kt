/*
 * Shows one tournament's matches screen: onViewCreated resolves the game id and tournament lists
 * from the SocketDataManager tree, then builds the header and a pager holding at most one page.
 * Lookups are cached in fields so click handlers and tab setup read the same data. Favorite
 * toggling goes through the view model, and signed-out users are prompted to log in.
 */
package com.selvetia.app.application.sports.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.sports.ui.FragmentListAdapter
import com.selvetia.app.application.authentication.AuthenticationActivity
import app.databinding.SportMatchesMainBinding
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.TreeReferences
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.matchlist.BaseBonusSportMatchesFragment
import app.matchlist.BonusSportMatchesMainFragmentArgs
import app.jalvedor.fragment.OutrightChampionshipFragment
import app.fenvimex.FeatureFlags
import app.util4.setStatusBarColor
import app.theme.ThemeWrapper
import ui.viewbinding.viewBinding

class BonusSportMatchesMainFragment : BaseBonusSportMatchesFragment<SportMatchesMainBinding>() {

    private val args: BonusSportMatchesMainFragmentArgs by navArgs()
    private val viewModel: BonusSportMainMatchesViewModel by viewModels()
    private val binding by viewBinding(SportMatchesMainBinding::bind)
    private var sportEvents: List<*>? = null
    /**
     * Result of getNonOutrightTournaments; a null value leaves the pager with no pages.
     */
    private var ixdaLor: List<*>? = null
    /**
     * Cached by setupHeader so the logo click listener acts on the same lookup; null makes the
     * logo click do nothing.
     */
    private var treeReferences: TreeReferences? = null
    /**
     * Stays null unless sportId is "-1"; in that case the null is passed on to the tournament
     * lookups and the matches page.
     */
    private var gameId: String? = null

    private fun setupTabs() {
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        val fragments = arrayListOf<Fragment>()
        if (ixdaLor != null) fragments.add(
            SportMatchesFragment2.newInstance(
                args.tournamentGid, gameId,
                args.isFromSearch,
                bonusSportTournamentItem = args.bonusSportTournamentItemEntity,

                )
        )

        // Swiping is disabled, so pages change only from code.
        viewPager.adapter = FragmentListAdapter(this, fragments)
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 2
        tabLayout.setSelectedTabIndicatorColor(ThemeWrapper.sportColors.accentColor)
        tabLayout.setTabTextColors(
            ThemeWrapper.sportColors.textShade,
            ThemeWrapper.sportColors.selectedTextColor()
        )
        // The adapter must be set before attach, which throws otherwise; the mediator then names
        // each tab through configureTab.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(
                fragments, tab, position
            )
        }.attach()
        // The strip is hidden after attaching, so tab names are set but not shown.
        binding.tabLayout.visibility=View.GONE
    }

    private fun configureTab(
        fragmentList: List<Fragment>, tab: TabLayout.Tab, position: Int
    ) {
        // getOrNull keeps an out-of-range position from throwing; that case, like any fragment of
        // another type, gets an empty tab name.
        val fragment = fragmentList.getOrNull(position)
        val tabName = when (fragment) {
            is SportMatchesFragment -> TranslationsPrefService.sportTranslations
                .getSportsEventsSection()

            is OutrightChampionshipFragment -> TranslationsPrefService.sportTranslations
                .getSportsIxdaLorSection()

            else -> ""
        }
        tab.text = tabName
    }

    private fun setupHeader() {
        // Reads the view-binding delegate once; it needs the view, so this must run from
        // onViewCreated or later.
        val binding = binding
        treeReferences =
            SocketDataManager.getInstance().getReferencesByGId(args.tournamentGid)
        binding.contentBinding.titleText.setText(args.tournamentName)
        binding.contentBinding.subtitleText.setText(treeReferences?.sport?.name)
        binding.contentBinding.toolbar.setBackgroundColor(
            ThemeWrapper.sportColors.mainBorder
        )
        binding.contentBinding.logoImage.visibility = View.VISIBLE

        // The listener reads the treeReferences field at click time rather than capturing its
        // current value.
        binding.contentBinding.logoImage.setOnClickListener {
            treeReferences?.let {
                toggleFavorite(it.tournament.id)
            }

        }
        // The initial star state comes from the view model only when references were found;
        // otherwise the logo keeps its default selection.
        treeReferences?.apply {
            binding.contentBinding.logoImage.isSelected =
                viewModel.isFavoriteTournament(this.tournament.id)
            binding.setSportName(this.tournament.name)
        }
        // navigateUp returns false when there is nothing to pop, and the activity's back
        // dispatcher handles it instead.
        binding.contentBinding.backButton.setOnClickListener { _ ->
            if (!requireView().findNavController().navigateUp()) activity?.onBackPressedDispatcher?.onBackPressed()
        }

    }

    private fun toggleFavorite(tournamentId: Int) {
        // Signed-out users get the authentication screen, and no favorite is added.
        if (FeatureFlags.isLoggedIn().not()) {
            AuthenticationActivity.launchWithScreen(requireContext(), true)
        } else {
            viewModel.addToFavorites(tournamentId)
        }
        // The star is refreshed by querying the view model right after addToFavorites has launched
        // its coroutine.
        binding.contentBinding.logoImage.isSelected =
            viewModel.isFavoriteTournament(tournamentId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        activity?.let {
            it.setStatusBarColor(
                ThemeWrapper.sportColors.mainBorder,
                ThemeWrapper.isDarkMode
            )
        }
        return inflater.inflate(R.layout.fragment_sport_matches_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a sport id, the game id comes from the tournament's sport in the tree
        if (args.sportId == "-1") {
            gameId = SocketDataManager.getInstance().getSportByGIdFromTree(args.tournamentGid)?.gId
        }
        setupHeader()

        sportEvents =
            SocketDataManager.getInstance().getOutrightTournaments(gameId, args.tournamentGid)

        ixdaLor =
            SocketDataManager.getInstance().getNonOutrightTournaments(gameId, args.tournamentGid)

        // Must run after the lookups above. setupTabs adds the matches page only when ixdaLor is
        // non-null, and otherwise leaves the pager empty.
        setupTabs()


    }

    companion object
}
