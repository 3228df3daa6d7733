/*
 * Holds everything the profile home screen draws as one immutable UiState: user data, verification
 * and warning flags, balances, menu groups, sheet items, loading and error. Every field has a
 * default, so an empty instance describes a logged-out screen with no balances, menus or sheet
 * items.
 */
package app.profile

import app.menu2.MenuEntity
import app.menu2.MenuGroup
import balance.BalanceEntity
import com.selvetia.data.enums.WalletType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import state.UiState

/**
 * isLoggedIn is derived from userData only when no value is passed for it.
 * ProfileHomeScreenState(userData = u) gives true, but copy(userData = null) keeps the earlier
 * true unless isLoggedIn is also passed. elroRoInfo defaults to an empty string rather than null.
 */
data class ProfileHomeScreenState(
    val userData: UserShared? = null,
    val isLoggedIn: Boolean = userData != null,
    val showVerificationWarning: Boolean = false,
    val isKycSettingsReady: Boolean = false,
    val isTotalTransactionsEnabled: Boolean = false,
    val withdrawalBalance: BalanceEntity? = null,
    val casinoTax: BalanceEntity? = null,
    val totalBalance: BalanceEntity? = null,
    val menuGroup: List<MenuGroup> = emptyList(),
    val balanceInfoTypes: List<WalletType> = emptyList(),
    val balances: List<BalanceEntity> = emptyList(),
    val elroRoInfo: String? = "",
    val sharedPrefs: SharedPrefs? = null,
    val isPhysicalVerified: Boolean = false,
    val isDocumentVerified: Boolean = false,
    val showAlertDialogForUnverifiedUser: Boolean = false,
    val showOcrVerificationButton: Boolean = false,
    val showHomeScreenWarningInfo: Boolean = false,
    val isUserDataViewExpanded: Boolean = false,
    val cdnUrl: String? = null,
    val userToken: LoginResponse? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val sheetItems: List<MenuEntity> = emptyList(),
    val useDocumentsSheet: Boolean = true,
) : UiState
