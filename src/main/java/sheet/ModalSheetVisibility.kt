package sheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a screen's modal sheet is shown, for the parts of the app drawn around it. */
object ModalSheetVisibility {
    var isVisible by mutableStateOf(false)
        private set

    fun update(visible: Boolean) {
        isVisible = visible
    }
}
