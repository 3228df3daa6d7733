package app.settings

import app.menu2.GdprSettingItem
import app.odds.OddFormat
import app.settings.model.ChooserItemEntity
import state.UiState

/**
 * The settings screen: its three menu sections, the language and auth mode choices, and the
 * values of each setting.
 */
data class SettingsScreenState(
    val generalSettings: List<GdprSettingItem> = emptyList(),
    val quickLoginSettings: List<GdprSettingItem> = emptyList(),
    val bettingSettings: List<GdprSettingItem> = emptyList(),
    val selectedLanguage: ChooserItemEntity? = null,
    val selectedAuthMode: ChooserItemEntity? = null,
    val languages: List<ChooserItemEntity> = emptyList(),
    val authModes: List<ChooserItemEntity> = emptyList(),
    val biometricLoginEnabled: Boolean = false,
    val showBalance: Boolean = false,
    val stayLoggedIn: Boolean = false,
    val selectedOddFormat: OddFormat = OddFormat.DECIMAL,
    val favoriteAmounts: List<Double> = emptyList(),
    val askToEnableBiometric: Boolean = false,
    val enableMelveDor: Boolean = false,
    val melveDorAmount: Double? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
