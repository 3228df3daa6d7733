package app.cache

import app.model.MatchContext
import app.model2.SportEntity

/**
 * The latest sport tree loaded over the OblaTix socket; each setter replaces its entry whole.
 */
internal object SportCache {

    @Volatile
    var allSports: List<SportEntity> = emptyList()
        private set

    @Volatile
    var filteredTree: List<SportEntity> = emptyList()
        private set

    @Volatile
    var contexts: Map<Int, MatchContext> = emptyMap()
        private set

    fun setSports(sports: List<SportEntity>) {
        allSports = sports
    }

    fun setFilteredSports(sports: List<SportEntity>) {
        filteredTree = sports
    }

    fun setMatchContexts(matchContexts: Map<Int, MatchContext>) {
        contexts = matchContexts
    }
}
