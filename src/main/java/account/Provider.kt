package account

import app.ui.forms.NavigationItem
import kotlinx.coroutines.flow.Flow

/** Sends the edited profile fields (only the changed ones when editing), with the SMS code when one was asked for. */
interface Provider {
    fun submitProfile(map: Map<String, NavigationItem>, initialData: Map<String, Any?>, messageId: String?, isEdit: Boolean): Flow<Boolean>
}
