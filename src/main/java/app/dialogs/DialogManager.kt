package app.dialogs

import com.selvetia.casino.domain.enums.popups.DialogType
import kotlinx.coroutines.flow.StateFlow

/**
 * Queues the app's start-up dialogs, one pending dialog per type, and hands out the one to show.
 */
interface DialogManager {
    fun isAllDialogsReady(): Boolean

    fun getDialogState(): StateFlow<DialogData?>

    fun dismiss(type: DialogType)

    fun show(data: DialogData)

    fun advance()

    /** The shown dialog was closed: the next pending one shows. */
    fun onDialogClosed() = advance()

    fun reset()
}
