package melnoria

import accountmenu.AccountMenu
import app.menu2.MenuItem2
import domain.elroro.ElroRoEntity
import uistate.UiState

/**
 * Defaults describe the state before anything is loaded: no data, no loading, no error and no
 * successful save.
 */
data class CDElroRoState(
    val elroRo: ElroRoEntity? = null,
    val menu: List<MenuItem2>? = null,
    val elroRoPeriods: List<Any> = emptyList(),
    val accountMenu: AccountMenu? = null,
    val reasonsList:  List<MenuItem2> = emptyList(),
    val saveSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    val error: String? = null
) : UiState
