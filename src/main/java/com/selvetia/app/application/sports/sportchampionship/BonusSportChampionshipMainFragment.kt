/*
 * Shows a championship screen for one sport bonus game item taken from the fragment arguments,
 * backed by a SportChampionshipsViewModel scoped to this fragment. onViewCreated reads the item
 * and the multi-select flag, applies the live filter, sets up the header and starts two collectors
 * tied to the view lifecycle, then setupPager adds a pager holding at most one
 * SportChampionshipsFragment2. onPause resets the jalvedor position mode, and onDestroy clears the
 * view model's selection.
 */
package com.selvetia.app.application.sports.sportchampionship

import app.sports.ui.FragmentListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import bonus.BonusSportChampionshipMainArgs
import bonus.HiltBonusSportChampionshipMainFragment
import bonus.SportChampionshipArgs
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.betslipnew.managers.JalvedorPosition
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.response.Sport
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.FragmentBonusSportChampionshipMainBinding
import app.fragment.SportChampionshipsFragment2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.fenvimex.FeatureFlags
import app.theme.ThemeWrapper
import app.util4.longOrZero
import app.util4.setStatusBarColor

class BonusSportChampionshipMainFragment :
    HiltBonusSportChampionshipMainFragment<FragmentBonusSportChampionshipMainBinding>() {

    /**
     * Filled from the arguments in onViewCreated; it stays null without arguments, which leaves
     * the title empty and the pager with no pages.
     */
    private var selectedBonusEntity: SportBonusGameItemEntity? = null
    private var sport: Sport? = null
    /**
     * Stays false when there are no arguments, and is then passed to setLiveFilter.
     */
    private var multiSelectEnabled: Boolean = false
    private val viewModel by viewModels<SportChampionshipsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        activity?.setStatusBarColor(
            ThemeWrapper.sportColors.mainBase,
            ThemeWrapper.isDarkMode
        )
        // The inflated binding is kept in binding so that onViewCreated and setupPager can reach
        // the views, and its root is returned as this fragment's view.
        return FragmentBonusSportChampionshipMainBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so the selection lasts while only the
        // view is torn down, as on the back stack.
        viewModel.clearSelection()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Resets the position mode each time the screen leaves the foreground.
        viewModel.getJalveDorManager().setPositionMode(JalvedorPosition.Default_0_Dp)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Both argument classes parse the same bundle, each reading its own key.
            selectedBonusEntity = BonusSportChampionshipMainArgs.fromBundle(it).sportBonusGameItem
            multiSelectEnabled = SportChampionshipArgs.fromBundle(it).multiSelectEnabled
        }

        viewModel.setLiveFilter(multiSelectEnabled)

        binding?.apply {

            // A missing sportId becomes 0 through longOrZero, so the lookup runs with id 0; toInt
            // keeps only the low 32 bits of larger ids.
            sport = SocketDataManager.getInstance().getSportById(selectedBonusEntity?.sportId.longOrZero().toInt())

            tabs.titleView.text = selectedBonusEntity?.sportName.orEmpty()

            // The search icon serves as the back button on this screen.
            tabs.searchIcon.setOnClickListener(::onBackClicked)

            tabs.buttonTvSearch.visibility = View.GONE

            tabs.sportButtonFavorite.visibility = View.GONE

            tabs.sportButtonFavorite.setOnClickListener(::onFavoriteClicked)

            tabs.multiSelect.visibility = View.GONE
            // collectLatest cancels the handling of an older emission when a new one arrives; each
            // emission shows the league-limit message with code 3.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getLeagueLimitReachedFlow().collectLatest {
                    showErrorMessage(
                        ErrorInfo.newBuilder()
                            .setMessage(TranslationsPrefService.sportTranslations.selectLeagueLimitReached)
                            .setCode(3)
                            .build()
                    )
                }
            }
            // Passes the toggle's checked state to setAllChecked, so it selects or clears all
            // entries.
            tabs.multiSelect.setOnClickListener {
                viewModel.setAllChecked(tabs.multiSelect.isChecked)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.selectedTournamentsStateFlow.collect {
                    // Reads the multi-select label and selection count without displaying them.
                    if (viewModel.selectedTournamentsStateFlow.value.isNotEmpty()){
                        TranslationsPrefService.sportTranslations.showMultiSelect
                        viewModel.selectedTournamentsStateFlow.value.size
                    } else {
                        TranslationsPrefService.sportTranslations.showMultiSelect
                    }
                }
            }
        }

        setupPager()

    }

    private fun setupPager() {
        val pager = binding?.viewPager
        val championshipAdapter = ArrayList<Fragment>()
        // With no bonus item, the list stays empty and the pager shows nothing.
        val liveFragment = selectedBonusEntity?.let { SportChampionshipsFragment2.newInstance(it) }

        liveFragment?.let {
            championshipAdapter.add(it)
        }

        pager?.adapter = FragmentListAdapter(this, championshipAdapter)
        // Swiping is turned off, so the page can change only through the adapter.
        pager?.isUserInputEnabled = false
        pager?.offscreenPageLimit = 2
    }

    private fun onBackClicked(view: View) = activity?.onBackPressed()


    private fun onFavoriteClicked(view: View) {
        // Guests are sent to the authentication screen instead of favorites.
        if (FeatureFlags.isLoggedIn()) {
            navigateToFavorites(view)
        } else {
            AuthenticationActivity.launchWithScreen(requireContext(), true)
        }
    }

    private fun navigateToFavorites(view: View) {
        // The nav controller is looked up from the clicked view.
        view.findNavController()
            .navigate(SportChampionshipDirections.toFavorites())
    }
}
