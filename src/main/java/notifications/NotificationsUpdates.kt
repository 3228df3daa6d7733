package notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Set when new notifications arrive, so the screens that show an unread count reload it. */
object NotificationsUpdates {
    var updated by mutableStateOf(false)

    fun hasUpdates(): Boolean = updated
}
