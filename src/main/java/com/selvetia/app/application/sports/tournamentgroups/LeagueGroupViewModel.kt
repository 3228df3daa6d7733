/*
 * Loads the tournaments of one group and republishes them to the screen through a shared flow.
 * loadTournaments reads the current tab value from SocketDataManager. It passes that value with
 * the group id to the use case and forwards each emitted list into groupsFlow.
 */
package com.selvetia.app.application.sports.tournamentgroups

import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.tournament.EventByGroupSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LeagueGroupViewModel(
    private val tournamentGroupsUseCase: EventByGroupSource,
    private val prefs: SharedPrefs,
) : BaseViewModel() {
    /**
     * Created with no replay, so lists emitted while nobody is collecting are dropped.
     */
    private val groupsFlow = MutableSharedFlow<List<GetTournamentsByGroupIdResponse>>()

    // region [ Interface ]

    fun asReadOnlyFlow(): SharedFlow<List<GetTournamentsByGroupIdResponse>> {
        return groupsFlow.asSharedFlow()
    }

    fun loadTournaments(
        id: Int
    ) {
        // Exceptions in this coroutine are only printed; no error state reaches the screen.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // A null tab value is passed through unchanged to the use case.
            val tabs = SocketDataManager.getInstance().getTabLiveData(false).value as Int?
            tournamentGroupsUseCase.getTournamentsByGroup(tabs, id)
                .catchNetworkError { }
                .collect(groupsFlow)
        }

    }

    // endregion [ Interface ]
}
