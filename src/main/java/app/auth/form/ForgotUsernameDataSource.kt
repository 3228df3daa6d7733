package app.auth.form

import app.ui.forms.NavigationItem
import kotlinx.coroutines.flow.Flow

/** Sends the filled forgot-username form, one map of fields per page, and tells if it was taken. */
interface ForgotUsernameDataSource {
    suspend fun submit(fieldMaps: List<Map<String, NavigationItem>>): Flow<Boolean>
}
