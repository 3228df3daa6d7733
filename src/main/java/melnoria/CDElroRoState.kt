/*
 * Holds the state for this flow as one immutable value that implements UiState through showLoading
 * and error. Every field has a default, so CDElroRoState() is a valid empty starting state.
 */
package melnoria

import app.menu2.MenuItem2
import com.selvetia.data.shared.ChooserItemNew
import domain.elroro.ElroRoEntity
import o40.ChooserItem
import state.UiState

data class CDElroRoState(
    val elroRo: ElroRoEntity? = null,
    val menu: List<MenuItem2>? = null,
    val elroRoPeriods: List<ChooserItem> = emptyList(),
    val accountMenu: Pair<String?, String?>? = null,
    val reasonsList:  List<ChooserItemNew<*>> = emptyList(),
    val saveSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
