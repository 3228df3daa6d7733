/*
 * Keeps jackpot data in three stores: a Compose snapshot list of category wrappers and two
 * StateFlows of per-event lists keyed by a Long event id. updateJackpots and updateDirectJackpots
 * keep a Sport wrapper that is already stored over incoming Sport data, so Sport content changes
 * only through replaceSportJackpots and replaceSportInAll. The flow writers build a new map on
 * each change rather than mutating the old one, so collectors of the read-only flows see every
 * update.
 */
package app.jackpot.cache

import androidx.compose.runtime.mutableStateListOf
import app.util4.replaceContents
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity
import game.jackpot.ProviderCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object JackpotCache {

    /** The cache itself, as its callers name it. */
    val instance: JackpotCache get() = this

    /**
     * Created on first use; getJackpotState returns this same mutable list, not a copy.
     */
    private val state by lazy { mutableStateListOf<DirectJackpotsWrapperEntity>() }

    private val relumJackpots = MutableStateFlow<Map<Long, List<RelumJackpotEntity>>>(mapOf())
    private val directJackpots = MutableStateFlow<Map<Long, List<DirectJackpotsWrapperEntity>>>(mapOf())

    fun getJackpotState() = state

    fun getDirectJackpots() = directJackpots.asStateFlow()

    fun getRelumJackpots() = relumJackpots.asStateFlow()

    /**
     * Skips wrappers of category None, treats a null jackpots list as empty and sums only Casino
     * entries; e.g. a None wrapper with Casino 100, a Sport wrapper with Casino 50 and another
     * wrapper with Casino 20 give 70.0, and an empty state gives 0.0.
     */
    fun totalCasinoAmount(): Double = getJackpotState()
        .filter { it.type != ProviderCategory.None }
        .flatMap { it.jackpots.orEmpty() }
        .filterIsInstance<JackpotEntity.Casino>()
        .sumOf { it.jackpotAmount }

    /**
     * Mutates the caller's list in place: when state already holds a Sport wrapper, every incoming
     * Sport wrapper is dropped and the stored one appended, then the list is stably sorted by
     * order before it replaces the contents of state.
     */
    fun updateJackpots(jackPots: MutableList<DirectJackpotsWrapperEntity>) {
        val currentSportJackpot = state.find { it.type == ProviderCategory.Sport }

        // Remove only sport entities, preserving non-sport categories
        val isSport = { entity: DirectJackpotsWrapperEntity -> entity.type == ProviderCategory.Sport }

        // Append sport entity if present
        if (currentSportJackpot != null) {
            jackPots.removeAll { isSport(it) }
            jackPots.add(currentSportJackpot)
        }

        if (jackPots.size > 1) {
            jackPots.sortBy { it.order }
        }

        state.replaceContents(jackPots)
    }

    /**
     * A null list, or no Sport wrapper in state yet, leaves state untouched; otherwise every Sport
     * wrapper becomes a copy of the first one found, carrying the new jackpots.
     */
    fun replaceSportJackpots(sports: List<JackpotEntity>?) {
        if (sports == null) return
        val currentSportState = state.find { it.type == ProviderCategory.Sport } ?: return
        val newSportState = currentSportState.copy(jackpots = sports)

        state.replaceAll {
            if (it.type == ProviderCategory.Sport) {
                newSportState
            } else {
                it
            }
        }
    }

    /**
     * Incoming Sport wrappers keep their position but are swapped for the Sport wrapper already
     * stored under this event, and other events stay as they were. update may rerun this lambda
     * under contention, so it must stay free of side effects.
     */
    fun updateDirectJackpots(eventId: Long, jackPots: List<DirectJackpotsWrapperEntity>) {
        directJackpots.update { oldState ->
            val stateValues = oldState[eventId]
            val sportJackpot = stateValues?.find { it.type == ProviderCategory.Sport }

            val merged = jackPots
                .map { newEntity ->
                    if (newEntity.type == ProviderCategory.Sport && sportJackpot != null) {
                        sportJackpot
                    } else {
                        newEntity
                    }
                }

            oldState.toMutableMap().also {
                it[eventId] = merged
            }
        }
    }

    fun replaceSportInAll(sports: List<JackpotEntity>?) {
        if (sports == null) return
        directJackpots.update { oldState ->
            oldState.mapValues { (_, jackpots) ->
                jackpots.map { entity ->
                    if (entity.type == ProviderCategory.Sport) {
                        entity.copy(jackpots = sports)
                    } else entity
                }
            }
        }
    }

    /**
     * The first list for an event is stored as given; later lists decide which ids remain and in
     * what order, while a matching stored entry keeps its own fields and takes only jackpotLevels.
     * For example, stored [1 with levels A] and new [1 with levels B, 2] give [stored 1 with
     * levels B, 2].
     */
    fun updateRelumJackpots(
        eventId: Long,
        newJackPots: List<RelumJackpotEntity>,
    ) = relumJackpots.update { oldState ->

        val stateValues = oldState[eventId]
        if (stateValues == null) {
            oldState.toMutableMap().also {
                it[eventId] = newJackPots
            }
        } else {
            val updated = newJackPots.map { newEntity ->
                val oldEntity = stateValues.find { it.id == newEntity.id }
                if (oldEntity == null) { // no existing relum jackpot wrapper, keep the new one
                    newEntity
                } else {
                    oldEntity.copy(jackpotLevels = newEntity.jackpotLevels) // else copy levels of entity
                }
            }

            oldState.toMutableMap().also {
                it[eventId] = updated
            }
        }
    }
}
