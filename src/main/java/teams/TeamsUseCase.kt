package teams

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in player's favourite teams; emptied at logout.
 */
class TeamsUseCase {
    private val teams = MutableStateFlow<List<Any>>(emptyList())

    fun setTeams(teams: List<Any>) {
        this.teams.value = teams
    }
}
