/*
 * Collects balance lists and uses each emission to rebuild the profile menu and wallet state in
 * the view model. Each emission can add entries to the shared offers and payments snapshot lists.
 * Prize history is added when it is available, and cashback and declaration entries are added when
 * partner config flags are set. Those lists then replace the matching menu groups, and badges are
 * applied. The wallets are split into total, withdrawal and tax fields plus the remaining
 * balances, and everything is sent to updateState. The offers and payments lists stay alive across
 * emissions, so entries added once are still there on later calls.
 */
package com.selvetia.casino.feature.profile

import androidx.compose.runtime.snapshots.SnapshotStateList
import balance.BalanceEntity
import com.selvetia.casino.domain.enums.profile.ProfileMenuOrder
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.WalletType
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.FlowCollector
import app.menu2.MenuEntity
import app.resources.ViewIds
import app.util4.addIfAbsent
import app.util4.removeFirstMatch

class WalletFlowCollector(
    private val model: ProfileHomeViewModel,
    private val shared: UserShared,
    private val offers: SnapshotStateList<MenuEntity>?,
    private val payments: SnapshotStateList<MenuEntity>?,
) : FlowCollector<List<BalanceEntity>> {
    override suspend fun emit(value: List<BalanceEntity>) {
        collectWallets(value)
    }

    private suspend fun collectWallets(wallets: List<BalanceEntity>) {
        // The prize history entry is only added when the model reports price history as available.
        val isAvailable = model.getPriceHistoryAvailability().isAvailable()
        if (isAvailable) {
            // The menu id comes from a resource integer and is looked up as a route. If find
            // returns null, nothing is added.
            val menuId = model.getResourceProvider().getInteger(ViewIds.prize_history)
            val offerEntity =
                ProfileMenuRoute
                    .find(
                        model.getResourceProvider(),
                        menuId,
                    )?.asEntity()
            offerEntity?.let {
                offers?.addIfAbsent(it)
            }
        }
        val profileMobileDataConfig =
            Config.partnerSettings.partnerDataMobileConfig
        // Comparing with true treats a missing config or a missing flag as disabled.
        if (profileMobileDataConfig?.enableAutoCashback == true) {
            val menuId = model.getResourceProvider().getInteger(ViewIds.cashback_request)
            val offerEntity =
                ProfileMenuRoute
                    .find(
                        model.getResourceProvider(),
                        menuId
                    )?.asEntity()
            offerEntity?.let {
                offers?.addIfAbsent(it)
            }
        }
        // The AML declaration entry goes into payments, not offers.
        if (profileMobileDataConfig?.allowAMLConfiguration == true) {
            val menuId = model.getResourceProvider().getInteger(ViewIds.declaration)
            val documentEntity =
                ProfileMenuRoute
                    .find(
                        model.getResourceProvider(),
                        menuId
                    )?.asEntity()
            documentEntity?.let {
                payments?.addIfAbsent(it)
            }
        }
        // Groups are matched by comparing their id with the ProfileMenuOrder ordinals. A null or
        // empty list leaves its group unchanged. For example, a group whose id equals
        // OFFERS.ordinal, with two offers, is copied with those two entries.
        val allMenus =
            model
                .getProfileMenuGroups()
                .map { group ->
                    if (group.id == ProfileMenuOrder.OFFERS.ordinal && !offers.isNullOrEmpty()) {
                        group.copy(menu = offers)
                    } else if (group.id == ProfileMenuOrder.PAYMENTS.ordinal && !payments.isNullOrEmpty()) {
                        group.copy(menu = payments)
                    } else {
                        group
                    }
                }
        val finalMenuGroups =
            model.applyMenuBadges(shared, allMenus)
        val userVerified = shared.isPhysicalVerified
        val userHasDoc = shared.isDocumentVerified
        val showVerificationBtn = shared.showOcrVerificationButton
        // Currency types are taken from every wallet, including total, withdrawal and tax, before
        // any removal. Wallets with a null type are dropped.
        val userCurrency = wallets.mapNotNull { it.getType() }
        if (wallets.isNotEmpty()) {
            // The summary fields are worked out on a copy, so the emitted list is not changed. For
            // example, [Total, Casino, Withdrawal] gives total and withdrawal fields, no tax, and
            // balances [Casino].
            val modifiable = wallets.toMutableList()
            // Get total wallet
            val totalWallet = modifiable.firstOrNull { it.getType() == WalletType.Total }
            // Get withdrawal wallet
            val withdrawalWallet = modifiable.firstOrNull { it.getType() == WalletType.Withdrawal }
            // Get tax amount wallet
            val taxAmountWallet = modifiable.firstOrNull { it.getType() == WalletType.TaxAmount }
            // The remaining wallets are listed without the three above
            modifiable.removeFirstMatch { it.getType() == WalletType.Total }
            modifiable.removeFirstMatch { it.getType() == WalletType.Withdrawal }
            modifiable.removeFirstMatch { it.getType() == WalletType.TaxAmount }
            // The unverified-user alert flag is only recomputed when there are wallets.
            model.updateState(
                totalBalance = totalWallet,
                withdrawalBalance = withdrawalWallet,
                casinoTax = taxAmountWallet,
                userData = shared,
                balanceInfoTypes = userCurrency,
                balances = modifiable.toList(),
                menuGroup = finalMenuGroups,
                showAlertDialogForUnverifiedUser = model.checkVerificationRequired(),
                isPhysicalVerified = userVerified,
                isDocumentVerified = userHasDoc,
                showOcrVerificationButton = showVerificationBtn,
            )
        } else {
            // With no wallets, the balance fields, currency types and alert flag are not passed,
            // so updateState uses its defaults for them.
            model.updateState(
                userData = shared,
                menuGroup = finalMenuGroups,
                isPhysicalVerified = userVerified,
                isDocumentVerified = userHasDoc,
                showOcrVerificationButton = showVerificationBtn
            )
        }
    }
}
