package com.selvetia.casino.feature.more

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.menu.MenuProvider
import app.menu.ui.MainMenuState
import app.menu2.BetLimitOption
import app.user.UserSharedObservable
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.shared.UserState
import com.selvetia.theme.wrapper.ThemeMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The side menu: loads its sections, leaving out the hidden ones, and keeps the theme choice that
 * the theme switcher shows.
 */
class MainMenuViewModel(
    private val prefs: SharedPrefs,
    private val menuProvider: MenuProvider,
    private val userShared: UserSharedObservable,
) : BaseMviViewModel<MainMenuState>() {

    override val initialState: MainMenuState by lazy {
        val theme = ThemeMode.fromCode(prefs.appTheme) ?: ThemeMode.SYSTEM
        MainMenuState(
            userData = userShared.value,
            themeMenu = themeItems(theme),
            currentTheme = theme,
            showLoading = true,
        )
    }

    init {
        // The rows follow the partner's settings, which a signed-in player's own join: loaded again when they change.
        // The live data starts with a value (null until the splash posts them), so this also makes the first load.
        Config.partnerSettingsLiveData.asFlow().onEach { loadMenu() }.launchIn(viewModelScope)
    }

    private fun loadMenu() {
        viewModelScope.launch {
            val sections = safeInvoke(emptyList()) { menuProvider.loadMenuItems().filterNotNull() }
            mutableState.update { it.copy(userData = userShared.value, moreMenu = sections, showLoading = false) }
        }
    }

    fun logout() {
        UserState.logoutUser()
    }

    /** Stores the chosen theme and moves the switcher's selection to it. */
    fun updateThemeMode(themeMode: ThemeMode) {
        prefs.appTheme = themeMode.code
        mutableState.update { it.copy(currentTheme = themeMode, themeMenu = themeItems(themeMode)) }
    }

    // One radio item per theme, its data the ThemeMode it selects.
    private fun themeItems(selected: ThemeMode): List<BetLimitOption> =
        ThemeMode.entries.map { mode ->
            BetLimitOption(
                id = mode.code,
                title = mode.name.lowercase().replaceFirstChar { it.uppercase() },
                checked = mode == selected,
                data = mode,
            )
        }
}
