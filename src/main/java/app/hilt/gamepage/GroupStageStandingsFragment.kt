/*
 * Hosts the group-stage standings screen. It inflates its own binding, asks the view model to load
 * standings each time it starts, and renders every emitted standings list into a list of groups.
 * Rendering goes through one lazily created GroupStageStandingsAdapter that lives as long as the
 * fragment, so a recreated view reuses the same adapter.
 */
package app.hilt.gamepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvetia.app.application.groupstage.standings.GroupStageStandingsViewModel
import app.databinding.GroupStageStandingsFragmentBinding
import groupstage.GroupStageStandingGroup

class GroupStageStandingsFragment : InjectedGamePageFragment<GroupStageStandingsFragmentBinding>() {

    private val standingsAdapterLazy = lazy { createStandingsAdapter() }
    private val standingsAdapter: GroupStageStandingsAdapter by standingsAdapterLazy

    private val viewModelLazy = viewModels<GroupStageStandingsViewModel>()
    private val viewModel by viewModelLazy

    override fun setActivityProgress(showProgress: Boolean) {
        binding?.loadingView?.setCoverShown(showProgress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return GroupStageStandingsFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen reloads standings.
        viewModel.loadStandings()
    }

    override fun onDestroy() {
        viewModel.detachObservers(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and registered again for a recreated view.
        viewModel.getStandings().observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            renderGroups(it as List<GroupStageStandingGroup>)
        }
    }

    private fun renderGroups(
        groups: List<GroupStageStandingGroup>
    ) {
        val binding = binding
        // Rendering is skipped once the binding has been cleared or the fragment is no longer
        // added.
        if (binding == null || !isAdded) return
        with(binding.standingsList) {
            // The adapter is assigned on every render, which also attaches it to a freshly created
            // list view.
            adapter = standingsAdapter
            setHasFixedSize(true)
            standingsAdapter.updateItems(groups)
        }
    }

    companion object {
        fun newInstance() = GroupStageStandingsFragment()

        private fun createStandingsAdapter(): GroupStageStandingsAdapter = GroupStageStandingsAdapter()
    }
}
