/*
 * Collects dialog requests by type and exposes a single current dialog through a StateFlow. show
 * and dismiss record each type's data and visibility. Once the number of recorded types reaches
 * the size of DialogType.requiredDialogs, the manager is marked ready and the lowest-ordinal
 * pending dialog is published. advance dismisses the current dialog and moves to the next visible
 * type, clearing all state when none remains.
 */
package app.dialogs

import android.util.Log
import com.selvetia.casino.domain.enums.popups.DialogType
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DialogManager2 : DialogManager {

    /**
     * The flow is created on first access and starts at null, meaning no dialog is shown.
     */
    private val stateHolder: Lazy<MutableStateFlow<DialogData?>> = lazy { createState() }

    /**
     * Holds every type passed to show or dismiss. Readiness compares its size, not its true
     * entries, so a dismissed type still counts.
     */
    private val visibility: ConcurrentHashMap<DialogType, Boolean> = ConcurrentHashMap()
    private val dialogData = EnumMap<DialogType, DialogData?>(DialogType::class.java)


    private var allDialogsReady = false

    override fun isAllDialogsReady() = allDialogsReady


    private val state: MutableStateFlow<DialogData?>
        get() = stateHolder.value

    private fun clearAll() {
        Log.d("Dialogs", "cleared")
        dialogData.clear()
        visibility.clear()
        state.value = null
    }

    private fun dialogDataSnapshot(): Map<DialogType, DialogData?> {
        return dialogData.toMap()
    }

    override fun getDialogState(): StateFlow<DialogData?> = state.asStateFlow()


    override fun dismiss(type: DialogType) {
        dialogData[type] = null
        visibility[type] = false
        Log.d("Dialogs", "set to dismiss $visibility")
        // Example: with three required dialogs and two types already shown, dismissing a third
        // type makes the size 3, which sets the ready flag and publishes the next pending dialog.
        if (visibility.size >= DialogType.requiredDialogs.size) {
            allDialogsReady = true
            showNextDialog()
        }
    }

    override fun show(data: DialogData) {
        with(data) {
            dialogData[type] = data
            visibility[type] = true
            Log.d("Dialogs", "set to show ${visibility.toMap()}")
            Log.d("Dialogs", "data show ${dialogDataSnapshot()}")
            if (visibility.size >= DialogType.requiredDialogs.size) {
                allDialogsReady = true
                showNextDialog()
            }
        }
    }

    override fun advance() {
        val current = state.value?.type
        current?.let {
            Log.d("Dialogs", "current $it")
            dismiss(it)
            // The just-dismissed type is already false here, so the lowest-ordinal type still
            // marked visible is chosen.
            val nextDialog = visibility
                .filterValues { it }
                .toSortedMap(DialogTypeOrderComparator())
                .keys
                .firstOrNull()
            Log.d("Dialogs", "current $nextDialog")
            // if no dialog remains, it automatically handles from showDialog
            showDialog(nextDialog)
        }
    }

    private fun showDialog(type: DialogType?) {
        // null means no type is visible, so the maps and the published state are emptied.
        if (type == null) clearAll()
        else state.value = dialogData[type]
    }

    fun showNextDialog() {
        // Dismissed types keep a null entry and are skipped. If no data remains, the current state
        // is left unchanged.
        dialogDataSnapshot()
            .filterValues { it != null }
            .also {
                Log.d("Dialogs", "start check ${it.size}")
            }
            .takeIf { it.isNotEmpty() }
            ?.let {
                showDialog(it.keys.sortedWith(DialogTypeRankComparator()).firstOrNull())
            }

    }

    /**
     * Both comparators order by enum declaration order, so earlier-declared DialogType constants
     * are shown first.
     */
    class DialogTypeRankComparator : Comparator<DialogType> {
        override fun compare(a: DialogType, b: DialogType): Int {
            return compareValues(a.ordinal, b.ordinal)
        }
    }

    class DialogTypeOrderComparator : Comparator<DialogType> {
        override fun compare(a: DialogType, b: DialogType): Int {
            return compareValues(a.ordinal, b.ordinal)
        }
    }

    /**
     * Unlike the clearAll reached through advance, this also drops the ready flag, so readiness
     * must be reached again through show or dismiss.
     */
    override fun reset() {
        allDialogsReady = false
        clearAll()
    }

    companion object {
        private fun createState() = MutableStateFlow<DialogData?>(null)
    }

}
