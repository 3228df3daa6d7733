/*
 * Holds the main menu screen's data (optional user, menu groups, theme options, current theme)
 * with the loading and error flags required by UiState.
 */
package app.menu.ui

import app.menu2.BetLimitOption
import app.menu2.MenuGroup
import com.selvetia.data.response.user.UserShared
import com.selvetia.theme.wrapper.ThemeMode
import state.UiState

data class MainMenuState(
    val userData: UserShared? = null,
    val moreMenu: List<MenuGroup> = listOf(),
    val themeMenu: List<BetLimitOption> = listOf(),
    val currentTheme: ThemeMode? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState {

    /**
     * True only when userData is set; a default-constructed state has no user, so it returns
     * false.
     */
    fun hasUserData() = userData != null

}
