/*
 * Drives the profile home screen: each public method starts work through a use case and reports
 * the outcome as Compose state, a state flow or a one-off effect. loadProfile reads the latest
 * cached user value, reuses or refetches the menu groups, then collects wallet balances and pushes
 * a combined state update for each wallets emission. loadTopUpDeposits moves loadingState through
 * Loading, Error or Success, while the delete-account, forgot-PIN, PIN-flag and sign-out calls
 * hand their results to the base class. userSharedState must already hold a user when loadProfile
 * runs, otherwise the screen is marked logged out.
 */
package com.selvetia.casino.feature.profile

import ag0.y
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import com.selvetia.casino.domain.enums.profile.ProfileMenuOrder
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.enums.WalletType
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.consent2.AppDialogManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.menu2.MenuGroup
import resources.R
import usecase.GetBalanceDetailsUseCase
import usecase.GetProfileMenuUseCase

class ProfileHomeViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val getProfileMenuUseCase: GetProfileMenuUseCase,
    private val getBalanceDetailsUseCase: GetBalanceDetailsUseCase,
    private val confirmDeleteAccountUseCase: ConfirmDeleteAccountUseCase,
    private val forgotPinUseCase: ForgotPinUseCase,
    private val changePinFlagEnabledUseCase: ChangePinFlagEnabledUseCase,
    private val userStateFacade: UserStateFacade,
    private val topUpDepositUseCase: TopUpDepositUseCase,
    private val resourceProvider: StringArrayHandler
) : BaseMviViewModel<ProfileHomeEffect>(exceptionHandler(null)) {
    private val _alteredUiState: MutableState<ProfileUiState?> = mutableStateOf(null)
    val alteredUiState: State<ProfileUiState?> = _alteredUiState

    /**
     * Starts as Loading, so a collector sees a loading state before loadTopUpDeposits first emits.
     */
    private val _loadingState = MutableStateFlow<TransactionHistoryState>(TransactionHistoryState.Loading)

    val loadingState = _loadingState.asStateFlow()

    /**
     * Keeps the upstream user flow running for 5 seconds after the last subscriber leaves, so a
     * brief gap in subscribers does not restart it; the value stays null until the first user
     * arrives.
     */
    val userSharedState = userStateFacade.userState.stateIn(scope = viewModelScopeIO, started = SharingStarted.WhileSubscribed(5_000L), initialValue = null)

    /**
     * Cached menu groups; loadProfile fetches them again only when this list is empty or a refresh
     * is forced.
     */
    private var _profileMenuGroups: List<MenuGroup> = emptyList()

    private val profileMenuGroups get() = _profileMenuGroups

    private fun setProfileMenuGroups(menuGroups: List<MenuGroup>) {
        _profileMenuGroups = menuGroups
    }

    fun signOut() {
        launchCoroutineIO {
            handleResult(type = ResultType.CALLER)(result = signOutUseCase())
        }
    }

    fun confirmDeleteProfile(code: String?) {
        launchCoroutineIO {
            confirmDeleteAccountUseCase(
                params = ConfirmDeleteAccountUseCase.Params(code = code)
            ).catch { error ->
                when(error) {
                    is APIError -> AppDialogManager.showError(error.errorMessage)
                    else -> AppDialogManager.showError(error.message)
                }
            }.collect { response ->
                when(response) {
                    is APIState.APISuccess -> {
                        // A null data or result gives false, so the effect then carries false;
                        // loading and other states are ignored.
                        applyEffect { ProfileHomeEffect.OnAccountDeleted(enabled = response.data?.result ?: false) }
                    }
                    is APIState.APILoading -> { }
                    else -> { }
                }
            }
        }
    }

    fun forgotPin(code: String?) {
        // The use case is passed as a lambda to handleResult; changePinState does the same but
        // turns the loading display off.
        handleResult(type = ResultType.CALLER) {
            forgotPinUseCase(ForgotPinUseCase.Params(code = code))
        }
    }

    fun changePinState(enabled: Boolean?) {
        handleResult(type = ResultType.CALLER, showLoading = false) {
            changePinFlagEnabledUseCase(ChangePinFlagEnabledUseCase.Params(enabled = enabled))
        }
    }

    fun loadTopUpDeposits() {
        launchCoroutineIO {
            topUpDepositUseCase().onStart {
                _loadingState.value = TransactionHistoryState.Loading
            }.catchNetworkError { error ->
                AppDialogManager.showError(error.errorMessage)
                // Either error path shows a dialog and also records the message in loadingState,
                // so the UI can leave Loading.
                _loadingState.value = TransactionHistoryState.Error(error.errorMessage)
            }.catch { error ->
                AppDialogManager.showError(error.message)
                _loadingState.value = TransactionHistoryState.Error(error.message)
            }.collect { items ->
                _loadingState.value = TransactionHistoryState.Success(items)
            }
        }
    }

    fun loadProfile(forceRefresh: Boolean = false) {
        launchCoroutineIO {
            val userShared = userSharedState.value
            // Only the current snapshot is read, so a null value ends the call with the screen
            // marked logged out and nothing fetched.
            if (userShared == null) {
                updateState(isLoggedIn = false)
                return@launchCoroutineIO
            }
            // Example: the first call with an empty cache fetches the menus; a later call with
            // forceRefresh false reuses the cached list without calling the use case.
            setProfileMenuGroups(menuGroups = if (profileMenuGroups.isEmpty() || forceRefresh) getProfileMenuUseCase(forceRefresh) else profileMenuGroups)
            // Groups are matched by an id equal to the enum ordinal; if no group matches, the menu
            // is null.
            val offersMenu = profileMenuGroups.find { it.id == ProfileMenuOrder.OFFERS.ordinal }?.menu?.toMutableStateList()
            val paymentsMenu = profileMenuGroups.find { it.id == ProfileMenuOrder.PAYMENTS.ordinal }?.menu?.toMutableStateList()
            // The wallet order comes from a resource int array. onStart shows loading with the
            // current menus. A network error keeps the menus, while a generic error updates
            // without them.
            getBalanceDetailsUseCase(
                resourceProvider.getIntArray(R.array.wallets_order)
            ).catchNetworkError { error -> updateState(errorMessage = error.errorMessage, profileMenus = profileMenuGroups, isLoading = false) }.catch { error -> updateState(errorMessage = error.message, isLoading = false) }.onStart { updateState(profileMenus = profileMenuGroups, isLoading = true) }.y().collect { wallets ->
                val totalBalance = wallets.firstOrNull { e -> e.walletType == WalletType.Total }
                // With no Total wallet the max coin balance is 0.0, which makes coinBalance 0.0.
                val maxCoinBalance = totalBalance?.maxCoinBalance ?: 0.0
                // Example: depositBalance 2.0 and maxCoinBalance 3.0 give 2.0 × hundredPercent ×
                // 3.0. A null deposit balance counts as 0.0.
                val coinBalance = ((userShared.depositBalance ?: 0.0) * GlobalParams.hundredPercent).times(maxCoinBalance)
                // Each wallet type is taken from its first match, and a missing Withdrawal or
                // TaxAmount wallet passes null to formatAmount.
                updateState(balances = wallets, amount = wallets.firstOrNull { e -> e.walletType == WalletType.Withdrawal }.formatAmount(), totalAmount = (totalBalance?.amount ?.asBackendCurrencyFormat()).formatAmount(), coinsAmount = coinBalance, tax = wallets.firstOrNull { e -> e.walletType == WalletType.TaxAmount }.formatAmount(), userName = userShared.fullName, profileMenus = profileMenuGroups, offersMenu = offersMenu, paymentsMenu = paymentsMenu, affiliateCode = userShared.affiliateCode)
            }
        }
    }
}
