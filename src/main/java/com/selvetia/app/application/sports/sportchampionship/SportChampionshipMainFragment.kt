/*
 * Sets up a one-page pager holding the championships list for the sport named in the arguments. An
 * action button shows while the view model it shares with that list holds ticked leagues. A tap
 * copies that selection into AppSessionHolder and navigates on, with only the sport id in the
 * action. The selection is cleared in onDestroy rather than with the view, so it outlives a view
 * rebuilt while the fragment waits on the back stack.
 */
package com.selvetia.app.application.sports.sportchampionship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.databinding.FragmentSportChampionshipMainBinding
import app.sports.ui.FragmentListAdapter
import bonus.HiltSportChampionshipMainFragment
import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.launch
import session.AppSessionHolder

/**
 * The sport tab's championships page: the host whose pager holds the sport's
 * SportChampionshipsFragment, which shares this host's SportChampionshipsViewModel.
 */
class SportChampionshipMainFragment :
    HiltSportChampionshipMainFragment<FragmentSportChampionshipMainBinding>() {

    private val viewModel by viewModels<SportChampionshipsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // requireNotNull throws when the fragment has no container. The view is not attached here,
        // because the fragment manager adds it.
        return FragmentSportChampionshipMainBinding.inflate(inflater, requireNotNull(container), false).also { binding = it }.root
    }

    override fun onDestroy() {
        viewModel.clearSelection()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SportsFragmentDirections.SportToSportChampionship puts the sport's gId and name.
        val sportGid = arguments?.getString("sport_gid_key")
        val sportName = arguments?.getString("sport_name_key")
        binding?.apply {
            includedLayout.titleView.text = sportName.orEmpty()
            includedLayout.searchIcon.setOnClickListener { activity?.onBackPressed() }
            pager.adapter = FragmentListAdapter(
                this@SportChampionshipMainFragment,
                arrayListOf(SportChampionshipsFragment.newInstance(sportGid, sportName))
            )
            // Swiping is off, since the pager only ever holds the single list page.
            pager.isUserInputEnabled = false
            // The ticked leagues show on the selected-leagues page.
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected in the view's lifecycle scope, so it stops at onDestroyView. With
                // three leagues ticked, the button reads the showMultiSelect text followed by "
                // (3)"; an empty selection hides it.
                viewModel.selectedTournamentsStateFlow.collect { selected ->
                    actionButton.isVisible = selected.isNotEmpty()
                    actionButton.text = "${TranslationsPrefService.sportTranslations.showMultiSelect} (${selected.size})"
                }
            }
            actionButton.setOnClickListener {
                // The next screen gets the selected leagues through the session holder. A missing
                // sport id is sent as an empty string.
                AppSessionHolder.getInstance().selectedTournaments = viewModel.selectedTournamentsStateFlow.value
                it.findNavController().navigate(SportChampionshipDirections.toSolriRia(sportGid.orEmpty()))
            }
        }
    }
}
