/*
 * Holds the info popup's UI state: the info list, a unique id, shared user data, and UiState's
 * loading and error fields.
 */
package info

import app.info.InfoEntity
import com.selvetia.data.response.user.UserShared
import state.UiState

data class InfoPopupState(
    val infos: List<InfoEntity>? = emptyList(),
    val uniqueId: String? = null,
    val userShare: UserShared? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
): UiState
