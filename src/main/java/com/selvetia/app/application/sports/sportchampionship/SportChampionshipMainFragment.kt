package com.selvetia.app.application.sports.sportchampionship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FragmentSportChampionshipMainBinding
import app.sports.ui.FragmentListAdapter
import bonus.HiltSportChampionshipMainFragment
import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment

/**
 * The sport tab's championships page: the host whose pager holds the sport's
 * SportChampionshipsFragment, which shares this host's SportChampionshipsViewModel.
 */
class SportChampionshipMainFragment :
    HiltSportChampionshipMainFragment<FragmentSportChampionshipMainBinding>() {

    private val viewModel by viewModels<SportChampionshipsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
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
            pager.isUserInputEnabled = false
        }
    }
}
