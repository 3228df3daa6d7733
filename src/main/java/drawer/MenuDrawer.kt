package drawer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether the side menu drawer is open; the burger button toggles it and the drawer follows it. */
object MenuDrawer {
    var isOpen by mutableStateOf(false)
}
