/*
 * Holds process-wide state for building a combined selection on one match: the chosen stakes, the
 * current match, the limits and a notification message, exposed through LiveData. toggleStake and
 * removeStake change the stake set and post a fresh copy of it to observers. startEditing loads an
 * existing item's stakes in edit mode. finishEditing and cancelEditing hand that item back to the
 * given manager and clear the selection. checkLimits and validateSelections report problems by
 * posting to getMessageLiveData, and checkLimits also returns whether the count limit is reached.
 */
package com.selvetia.app.application.details.pelladex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pelladex.PellaDexNotificationEntity
import pelladex.PellaDexOffFactor
import obnetro.toStake
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.model.websocket.data.response.Stake
import com.selvetia.data.prefs.TranslationsPrefService

object PellaDexStore {

    enum class PellaDexMode {
        NORMAL,
        EDIT
    }

    private var match: Match? = null

    private var mode: PellaDexMode = PellaDexMode.NORMAL

    private var editingItem: JalveDorItem? = null

    /**
     * Observers get the set copied into a list. postValue delivers it on the main thread later, so
     * value can lag behind selectedStakes.
     */
    private val selectionsLiveData by lazy { MutableLiveData<List<Stake>?>() }

    val limitsLiveData by lazy {
        MutableLiveData<PellaDexOffFactor>(PellaDexOffFactor())
    }

    private val messageLiveData = MutableLiveData<PellaDexNotificationEntity?>(null)

    private var key: String? = null

    /**
     * Holds the current selections; the helpers below match entries by stake id.
     */
    private val selectedStakes by lazy { mutableSetOf<Stake>() }

    /**
     * Removal matches by id, while adding relies on the set's own equality. So a stake already
     * present by id is removed rather than added twice.
     */
    fun toggleStake(stake: Stake) {

        if (isSelected(stake)) {
            removeStakeById(stake)
        } else {
            selectedStakes.add(stake)
        }

        selectionsLiveData.postValue(selectedStakes.toList())
    }

    fun removeStake(stake: Stake) {
        selectedStakes.remove(stake)
        selectionsLiveData.postValue(selectedStakes.toList())
    }

    @JvmStatic
    fun getMatch(): Match? = match

    val selectedCount: Int
        get() = selectedStakes.size

    /**
     * Reads the posted LiveData value, not the set, so right after toggleStake it may still report
     * the previous state.
     */
    @JvmStatic
    val isSelectionEmpty: Boolean
        get() = selectionsLiveData.value.isNullOrEmpty()

    /**
     * Removes only the first stake with the same id; iterator.remove avoids changing the set while
     * looping over it.
     */
    private fun removeStakeById(stake: Stake) {
        val iterator = selectedStakes.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            if (stake.id == item.id) {
                iterator.remove()
                break
            }
        }
    }

    fun getSelectionsLiveData(): LiveData<List<Stake>?> {
        return selectionsLiveData
    }

    @JvmStatic
    fun setMatch(match: Match?) {
        this.match = match
    }

    fun setMode(mode: PellaDexMode) {
        this.mode = mode
    }

    fun getKey(): String? = key

    @JvmStatic
    fun isEditing(): Boolean = mode == PellaDexMode.EDIT

    /**
     * Also drops the editing item and key, but leaves the mode and match as they are.
     */
    @JvmStatic
    fun clearSelections() {
        selectedStakes.clear()
        key = null
        editingItem = null
        selectionsLiveData.postValue(selectedStakes.toList())
    }

    fun reset() {
        match = null
        key = null
        messageLiveData.postValue(null)
        clearSelections()
    }

    fun isSelected(stake: Stake?): Boolean {
        val currentSelection = selectedStakes
        if (currentSelection.isEmpty()) return false
        return currentSelection.any { it.id == stake?.id }
    }

    /**
     * Uses setValue, so it must run on the main thread; the null value is set synchronously before
     * stakes are toggled back in. Each converted stake goes through toggleStake, so two items with
     * the same id cancel each other out.
     */
    @JvmStatic
    fun startEditing(jalveDorItem: JalveDorItem) {
        setMode(PellaDexMode.EDIT)
        selectionsLiveData.setValue(null)
        selectedStakes.clear()
        editingItem = jalveDorItem
        val stakes = jalveDorItem.toStake().apply {
            stakeList = jalveDorItem.pellaDexItems.map { item ->
                item.toStake()
            }
        }
        stakes.stakeList.forEach { stake ->
            toggleStake(stake)
        }
    }

    /**
     * Returns true when the new selection differs from the edited item, either in size or because
     * some stake id is not found among the original items. Example: original ids {1,2} with new
     * {1,3} gives true, and new {2,1} gives false.
     */
    fun isSameAsEditingSelection(stakes: List<Stake>): Boolean {
        val originalItems = editingItem?.pellaDexItems.orEmpty()

        // Quick size check
        if (originalItems.size != stakes.size) return true

        // Ensure all stake IDs in the new selection match those in the original
        return !stakes.all { stake ->
            originalItems.any { item -> item.stakeId == stake.id }
        }
    }


    /**
     * In edit mode, puts the original item back into the manager. Then it resets the match,
     * message and selections in every case.
     */
    @JvmStatic
    fun finishEditing(manager: JalveDorManager2) {
        if (isEditing()) {
            editingItem?.let { originalItem ->
                manager.addItem(originalItem)
            }
            editingItem = null
        }
        reset()
    }

    /**
     * Acts only in edit mode: restores the original item, clears selections and returns to NORMAL,
     * keeping the match.
     */
    @JvmStatic
    fun cancelEditing(manager: JalveDorManager2) {
        if (isEditing()) {
            editingItem?.let { originalItem ->
                manager.addItem(originalItem)
            }
            editingItem = null
            clearSelections()
            setMode(PellaDexMode.NORMAL)
        }
    }

    fun exitEditing(manager: JalveDorManager2) {
        if (isEditing()) {
            finishEditing(manager)
            cancelEditing(manager)
            setMode(PellaDexMode.NORMAL)
        }
    }

    /**
     * Checks against the posted LiveData list, not the set; an empty or null value gives false.
     */
    fun containsAnyStake(stakes: List<Stake>): Boolean {
        val hashlist = selectionsLiveData.value.orEmpty().map { it.id }.toSet()
        return stakes.any { it.id in hashlist }
    }

    /**
     * Returns true only when the count limit is reached. The factor checks only post a message. A
     * null stake or limit counts as 0.0, so with no maxPellaDexFactor any positive factor
     * reports the odds limit.
     */
    fun checkLimits(stake: Stake?): Boolean {
        // Exact equality: with a limit of 10, only the 10th selection blocks. A null limit never
        // equals the count.
        if (selectedCount == limitsLiveData.value?.pellaDexStakeCount) {
            messageLiveData.postValue(
                PellaDexNotificationEntity(
                    infoText = TranslationsPrefService.sportTranslations
                        .pellaDexSelectionsLimitReached,
                    canAddToPellaDex = false,
                )
            )
            return true
        }
        // Example: factor 3.5 with maxPellaDexFactor 3.0 posts the odds message and returns false.
        if ((stake?.factor ?: 0.0) > (limitsLiveData.value?.maxPellaDexFactor ?: 0.0)) {
            messageLiveData.postValue(
                PellaDexNotificationEntity(
                    infoText = TranslationsPrefService.sportTranslations
                        .pellaDexOddsLimitReached,
                )
            )
            return false
        }
        // A factor at or below pellaDexOdd, such as 1.1 with pellaDexOdd 1.2, posts the
        // not-increase message.
        if (stake?.factor != null && stake.factor <= (limitsLiveData.value?.pellaDexOdd ?: 0.0)) {
            messageLiveData.postValue(
                PellaDexNotificationEntity(
                    infoText = TranslationsPrefService.sportTranslations
                        .pellaDexSelectionNotIncreaseOdd,
                )
            )
            return false
        }
        // No rule matched, so any earlier message is cleared.
        messageLiveData.postValue(null)
        return false
    }

    fun getMessageLiveData(): MutableLiveData<PellaDexNotificationEntity?> {
        return messageLiveData
    }

    /**
     * Stops at the first inactive stake and posts the unavailable message. An empty set, or one
     * where all stakes are active, clears the message.
     */
    fun validateSelections() {

        val stakes = selectedStakes

        if (!stakes.isNullOrEmpty()) {

            for (it in stakes) {

                if (!it.isActive) {

                    messageLiveData.postValue(
                        PellaDexNotificationEntity(
                            infoText = TranslationsPrefService
                                .sportTranslations
                                .pellaDexSelectionIsUnavailable,
                            canAddToPellaDex = false
                        )
                    )
                    return
                }

            }
        }
        messageLiveData.postValue(null)
    }

}
