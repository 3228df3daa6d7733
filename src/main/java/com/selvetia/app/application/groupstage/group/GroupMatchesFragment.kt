/*
 * Shows the group-stage matches as a Compose GroupsView backed by GroupStageGroupsViewModel. When
 * the view is created, the fragment starts loading groups, sends error events to MessageHelper and
 * forwards socket update events to the view model. Each resume subscribes to all matches again.
 * renderContent collects the view model's LiveData into a GroupsState, wraps the view in
 * LoadingLayout, and maps the view's callbacks back onto view model calls or onto navigation to a
 * match.
 */
package com.selvetia.app.application.groupstage.group

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.utils.ErrorInfo
import ui.events.EventObserver
import groupstage.group.compose.GroupsState
import groupstage.group.compose.GroupsView
import app.betting2.GroupsButtonState
import app.ui.loading.LoadingLayout
import app.navigation.MatchDetailDirections

class GroupMatchesFragment : BaseGroupStageFragment() {

    private val viewModel: GroupStageGroupsViewModel by viewModels()

    override fun onDestroy() {
        viewModel.onDestroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only once, so the subscription is renewed each time the
        // fragment returns to the foreground.
        viewModel.subscribeToAllMatches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.startLoadGroups(view.context)
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver<ErrorInfo> {
            MessageHelper.showMessage(requireActivity(), it)
        })
        SocketDataManager.getInstance().updateEvents.observe(viewLifecycleOwner) {
            // A null event passes through the nullable cast to handleMatchUpdate.
            viewModel.handleMatchUpdate(it as UpdateEvent?)
        }
    }

    @Composable
    override fun renderContent() {
        // Each observeAsState turns a LiveData into Compose state, so a new value recomposes this
        // function. The argument is the value used until the first emission, and observers given
        // none read null at first.
        val buttonState             by viewModel.observeStakes().observeAsState(GroupsButtonState())
        val validObserved           by viewModel.observeValid().observeAsState()
        val submitPendingObserved   by viewModel.observePending().observeAsState()
        val progressObserved        by viewModel.observeProgress().observeAsState("")
        val groupsListObserved      by viewModel.observeGroups().observeAsState(listOf())
        val showProgress            by viewModel.loadingFlag.observeAsState(false)
        val selectedIndexObserved   by viewModel.observeSelection().observeAsState(null)
        val enabledObserved         by viewModel.observeEnabled().observeAsState(null)

        // notStarted is the negation of the pending flag and stays null until that LiveData emits.
        // The groups list is copied into a new snapshot state list on each recomposition.
        val state = GroupsState(
            buttonState         = buttonState,
            data                = groupsListObserved.toMutableStateList(),
            predictDisabled     = enabledObserved,
            canNotParticipate   = validObserved,
            notStarted          = submitPendingObserved?.not(),
            selectedCountText   = progressObserved,
            changedMatch        = selectedIndexObserved,
        )
        LoadingLayout(
            modifier            = Modifier.fillMaxSize(),
            isLoading           = showProgress == true,
        ) {
            // The four numbered actions map to commit, refresh, reset and submit on the view
            // model. A stake click navigates to the match detail only when SocketDataManager finds
            // a match for its gameId; otherwise it does nothing.
            GroupsView(
                modifier            = Modifier.fillMaxSize(),
                state               = state,
                onFirstAction       = { viewModel.commitPredictions() },
                onSecondAction      = { viewModel.refresh() },
                onThirdAction       = { viewModel.reset() },
                onFourthAction      = { viewModel.submitPredictions(requireContext()) },
                onStateChange       = { viewModel.updateStake(it) },
                onStakeClick        = {
                    SocketDataManager.getInstance().getMatchById(it.gameId)?.let { game ->
                        requireView().findNavController()
                            .navigate(MatchDetailDirections.actionToMatchDetail(game.id))
                    }
                }
            )
        }
    }

    companion object {
        fun newInstance() = GroupMatchesFragment()
    }
}
