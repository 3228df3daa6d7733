/*
 * Holds the stake selection for a set of group-stage matches and exposes it as LiveData. Selected
 * stakes sit in a linked map keyed by game id, so each game has at most one selected stake.
 * pendingStakes is a second map of the same shape: selectStakesByIds fills it and resetStakes
 * restores the selection from it. Each post of the selected map feeds two mediators, one comparing
 * its stake ids with the pending ones and one counting entries, and both feed the combined button
 * state. setGroups must run first, because lookups by game id and the bulk selections read what it
 * stores.
 */
package jalvedor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.betting2.GroupsButtonState
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.websocket.data.response.Match
import groupstage.GroupStageEvent
import groupstage.GroupStageGroup
import groupstage.GroupStageStake2

class JalvedorViewModel {

    private var groups: List<GroupStageGroup>? = null
    private val stateLive by lazy { createStateLive() }

    private val eventLive by lazy { createEventLive() }
    private val pendingStakesLive by lazy { createPendingStakesLive() }
    private val countLive by lazy { createCountLive() }
    private val changedLive by lazy { createChangedLive() }
    private val selectedStakesLive by lazy { createSelectedStakesLive() }

    private val pendingStakes by lazy { createPendingStakesMap() }
    private val selectedStakes by lazy { createEventsMap() }
    var eventsById: Map<Int, GroupStageEvent> = mapOf()
        private set

    /**
     * Wires the chain selected map → (changed flag, count) → state. A mediator observes its
     * sources only while it has active observers, so nothing recomputes until state or countData
     * is observed.
     */
    init {
        changedLive.addSource(selectedStakesData) { onPendingStakesChanged(it) }
        countLive.addSource(selectedStakesData) { onPendingCountChanged(it) }
        stateLive.addSource(changedLive) { onPendingFlagChanged(it) }
        stateLive.addSource(countLive) { onSelectedCountChanged(it) }
    }

    val state: LiveData<GroupsButtonState> get() = stateLive
    val events: LiveData<GroupStageEvent?> get() = eventLive
    val pendingStakesData: LiveData<MutableMap<Int, GroupStageStake2>> get() = pendingStakesLive
    val countData: LiveData<Int> get() = countLive
    val selectedStakesData: LiveData<MutableMap<Int, GroupStageStake2>> get() = selectedStakesLive
    val eventCount: Int get() = eventsById.size

    private fun createStateLive() = MediatorLiveData<GroupsButtonState>(GroupsButtonState())

    private fun createChangedLive() = MediatorLiveData(false)

    private fun createEventLive() = MutableLiveData<GroupStageEvent?>(null)

    private fun createPendingStakesLive() = MutableLiveData<MutableMap<Int, GroupStageStake2>>(pendingStakes)

    private fun createPendingStakesMap() = linkedMapOf<Int, GroupStageStake2>()

    private fun createCountLive() = MediatorLiveData<Int>(0)

    private fun createSelectedStakesLive() = MutableLiveData<MutableMap<Int, GroupStageStake2>>(selectedStakes)

    private fun createEventsMap() = linkedMapOf<Int, GroupStageStake2>()

    /**
     * Order matters, not just membership. Pending [10, 20] against selected [20, 10] counts as
     * changed. Because postValue delivers later, pendingStakes is read at delivery time, not when
     * the map was posted.
     */
    private fun hasStakeListChanged(map: Map<Int, GroupStageStake2>): Boolean {
        return !map.values.map { it.stakeId }.toLongArray().contentEquals(
            pendingStakes.values.map { it.stakeId }.toLongArray()
        )
    }

    private fun clearEventStake(stake: GroupStageStake2) {
        eventsById[stake.gameId]?.let {
            it.setSelectedStake(null)
            eventLive.postValue(it)
        }
    }

    /**
     * Deselecting first drops any stake already held for the same game. Re-inserting the key then
     * moves that game to the end of the linked map's order.
     */
    private fun selectStake(stake: GroupStageStake2) {
        deselectStakeAndNotify(stake)
        selectedStakes[stake.gameId] = stake
        stake.setSelected(true)
        updateEventStake(stake)
    }

    private fun selectStakeAndNotify(stake: GroupStageStake2) {
        selectStake(stake)
        selectedStakesLive.postValue(selectedStakes)
    }

    private fun updateEventStake(stake: GroupStageStake2) {
        eventsById[stake.gameId]?.let { event: GroupStageEvent ->
            event.setSelectedStake(stake)
            eventLive.postValue(event)
        }
    }

    private fun deselectStake(stake: GroupStageStake2) {
        selectedStakes[stake.gameId]?.let {
            it.setSelected(false)
            selectedStakes.remove(stake.gameId)
            clearEventStake(stake)
        }
    }

    private fun deselectStakeAndNotify(stake: GroupStageStake2) {
        deselectStake(stake)
        selectedStakesLive.postValue(selectedStakes)
    }

    private fun onPendingFlagChanged(isPending: Boolean) {
        // The flag only says whether the order of ids differs. Pending emptiness is read fresh
        // from the map each time the flag updates.
        stateLive.value = stateLive.value?.copy(
            isPending = isPending,
            hasPendingStakes = !pendingStakes.isEmpty(),
            noPendingStakes = pendingStakes.isEmpty()
        )
    }

    private fun onSelectedCountChanged(count: Int?) {
        // With zero events and an empty selection the count is 0 == 0, so isAllSelected becomes
        // true.
        stateLive.value = stateLive.value?.copy(
            isAllSelected = count == eventCount
        )
    }

    private fun onPendingStakesChanged(map: Map<Int, GroupStageStake2>) {
        // The value is set directly rather than posted. This runs inside the mediator's observer
        // on the main thread.
        changedLive.value = hasStakeListChanged(map)
    }

    private fun onPendingCountChanged(map: Map<Int, GroupStageStake2>) {
        countLive.postValue(map.size)
    }

    private fun clearSelectedStakes() {
        if (selectedStakes.isNotEmpty()) {
            // walk backwards by index, deselecting removes entries from the live values view
            val stakes = selectedStakes.values
            for (i in stakes.size - 1 downTo 0) {
                deselectStakeAndNotify(stakes.elementAt(i))
            }
            selectedStakes.clear()
        }
    }

    fun expandAllEvents() {
        eventsById.values.forEach { it.setLocked(true) }
    }

    fun clearUnavailableStakes() {
        if (selectedStakes.isNotEmpty()) {
            // walk backwards by index, deselecting removes entries from the live values view
            val stakes = selectedStakes.values
            for (i in stakes.size - 1 downTo 0) {
                val stake = stakes.elementAt(i)
                if (stake.isOther && stake.isSelected) {
                    deselectStakeAndNotify(stake)
                }
            }
        }
        selectedStakesLive.postValue(selectedStakes)
    }

    fun toggleStake(stake: GroupStageStake2) {
        // Stakes without isOther are ignored, whatever their selection state.
        if (stake.isOther) {
            if (stake.isSelected) {
                deselectStakeAndNotify(stake)
            } else {
                selectStakeAndNotify(stake)
            }
        }
    }

    fun selectStakesByIds(ids: LongArray?) {
        // A null or empty id array, or groups with no stakes, leaves both the selection and
        // pendingStakes untouched.
        if (ids != null && ids.isNotEmpty()) {
            val selections = groups?.flatMap { group ->
                group.matchDays.flatMap { event ->
                    event.matches.flatMap { it.stakes }
                }
            }

            if (selections != null && selections.isNotEmpty()) {
                clearSelectedStakes()
                pendingStakes.clear()

                // Membership is a linear search of ids for every stake.
                val filtered = selections.filter { stake -> ids.contains(stake.stakeId) }

                if (filtered.isNotEmpty()) {
                    // If several ids belong to the same game, the last one in the flattened order
                    // wins. selectStake drops the earlier one, and pendingStakes keeps only the
                    // last.
                    filtered.forEach {
                        selectStake(it)
                        pendingStakes[it.gameId] = it
                    }

                    // When no stake matches, the selection and pendingStakes stay cleared, and
                    // nothing is posted here.
                    selectedStakesLive.postValue(selectedStakes)
                }
            }
        }
    }

    fun setGroups(groups: List<GroupStageGroup>) {
        this.groups = groups
        // associateBy keeps the last match for a duplicated gameId. The current selection is not
        // touched.
        eventsById = groups.flatMap { group ->
            group.matchDays.flatMap { event ->
                event.matches
            }
        }.associateBy { it.gameId }
    }

    fun selectLiveStakes() {
        val liveEvents = groups?.flatMap { group ->
            group.matchDays.flatMap { event ->
                event.matches
            }
        }?.filter { it.isEditable() }
        if (liveEvents?.isNotEmpty() == true) {
            liveEvents.forEach {
                if (it.isEditable()) {
                    // Picks at random between the two stakes with the lowest factor. For factors
                    // 1.5, 2.0 and 3.2 it chooses 1.5 or 2.0. An editable match with no stakes
                    // makes random() throw. pendingStakes is not updated.
                    selectStake(it.stakes.sortedWith(compareBy { stake -> stake.factor }).take(2)
                        .random())
                }
            }
            selectedStakesLive.postValue(selectedStakes)
        }
    }

    fun updateEvent(event: UpdateEvent?) {
        event?.let {
            // Only a match already known by its id is updated and re-posted. Unknown ids are
            // dropped.
            eventsById[it.matchId]?.apply {
                updateFromEvent(it)
                eventLive.postValue(this)
            }
        }
    }

    fun updateMatch(match: Match?) {
        match?.let {
            // The match is updated in place, but nothing is posted to eventLive.
            eventsById[it.id]?.updateFromMatch(it)
        }
    }

    fun resetStakes() {
        clearSelectedStakes()
        // Reselecting in pendingStakes' insertion order gives the selected map the same id order.
        // The changed flag then evaluates to false.
        pendingStakes.values.forEach { selectStake(it) }

        selectedStakesLive.postValue(selectedStakes)
    }
}
