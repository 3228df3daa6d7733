/*
 * Builds the profile card that shows the user's name or id, the main balance, an expandable list
 * of balances, the selected-currency and withdrawal rows, and the withdraw/deposit buttons.
 * UserDataView passes everything on to UserCollapsableView, which stacks UserDataHeader, a
 * divider, UserBalanceDetails and ExpandBarButton inside one card. Expansion is read from
 * profileHomeScreenState.isUserDataViewExpanded, with null meaning collapsed. The expand bar only
 * fires a callback, so the caller must update that state before the card changes. Flags from
 * BuildConfigApp and AppConfigHolder decide which name, id, rows and buttons appear.
 */
package app.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject
import balance.BalanceEntity
import balance3.BalanceLabel
import balance3.BalanceLabelText
import balance3.BalanceValueText
import balance3.BalanceText
import balance3.BalanceView
import app.ui.components.BaseCard
import casino.ui.texts.IdText
import casino.ui.texts.NewStatButton
import casino.ui.texts.UserNameText
import config.AppConfigHolder
import app.consent2.AppDialogManager
import dimens.BalanceDimens
import app.icons5.IconIds
import spacer.RowSpacer
import app.resources.StringIds
import app.promo.AppColors
import theme.ThemeColors
import ui.button.buttonExpand
import ui.button.FilledButton
import app.ui.dividers.divider

/*************************************Main view*************************************/
/**
 * Main entry point for the user data collapsable view.
 * Handles the expand/collapse animation and balance display.
 */
@Composable
fun UserDataView(
    modifier: Modifier = Modifier,
    user:UserShared? = null,
    responseObject: ResponseObject? = null,
    profileHomeScreenState: ProfileHomeScreenState? = null,
    navigationBalance: BalanceEntity? = null,
    balanceSeparated: BalanceEntity? = null,
    selectedCurrencyBalance: BalanceEntity? = null,
    balanceItems: List<BalanceEntity>? = null,
    isUserLogged: Boolean = true,
    isVerifiedPlayer:Boolean = false,
    onUserDataViewToggleExpand: () -> Unit,
    onUserDataViewClick: () -> Unit = {},
    onUserDataViewSecondIconClick: () -> Unit = {},
    onUserDataViewExpandButtonClick: () -> Unit = {},
    onUserDataViewDeposit: () -> Unit = {},
){
    // Arguments are passed by position, not by name, and balanceItems sits in a different place
    // here than in this function's own parameter list. If either signature is reordered,
    // same-typed values such as the three BalanceEntity? parameters can swap without a compile
    // error. onUserDataViewExpandButtonClick arrives as onUserDataViewExpandBarClick, and the
    // details section uses it for its withdraw actions.
    UserCollapsableView(
        modifier,
        user,
        balanceItems,
        navigationBalance,
        balanceSeparated,
        responseObject,
        profileHomeScreenState,
        selectedCurrencyBalance,
        isUserLogged,
        isVerifiedPlayer,
        onUserDataViewToggleExpand,
        onUserDataViewClick,
        onUserDataViewSecondIconClick,
        onUserDataViewExpandButtonClick,
        onUserDataViewDeposit
    )
}

/**
 * Lays out the card's sections top to bottom. The header always renders, but the divider, balance
 * details and expand bar each depend on login state, item count and the expansion flag.
 */
@Composable
private fun UserCollapsableView(
    modifier: Modifier = Modifier,
    user:UserShared? = null,
    balanceItems: List<BalanceEntity>? = null,
    navigationBalance: BalanceEntity? = null,
    balanceSeparated: BalanceEntity? = null,
    responseObject: ResponseObject? = null,
    profileHomeScreenState: ProfileHomeScreenState? = null,
    selectedCurrencyBalance: BalanceEntity? = null,
    isUserLogged: Boolean = true,
    isVerifiedPlayer:Boolean = false,
    onUserDataViewToggleExpandIconClick: () -> Unit,
    onUserDataViewClick: () -> Unit = {},
    onUserDataViewSecondIconClick: () -> Unit = {},
    onUserDataViewExpandBarClick: () -> Unit = {},
    onUserDataViewDepositClick: () -> Unit = {},
) {
    // Start, top and end padding use contentPadding while the bottom uses smallPadding. The card
    // colours come from the profile section of the app config.
    BaseCard(
        modifier
            .padding(
                PaddingValues(
                    start = AppColors.contentPadding,
                    top = AppColors.contentPadding,
                    end = AppColors.contentPadding,
                    bottom = AppColors.smallPadding()
                )
            )
            .fillMaxWidth(),
        AppConfigHolder.config().profile.cardColors()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // User Data Header
            UserDataHeader(
                user,
                navigationBalance,
                responseObject,
                profileHomeScreenState,
                modifier = Modifier.fillMaxSize(),
                showBalance = isVerifiedPlayer,
                onClick = onUserDataViewClick,
                onSecondClick = onUserDataViewSecondIconClick
            )

            // Only the divider depends on login state. The header above still renders for
            // logged-out users, and with a null user it shows only the balance.
            if (isUserLogged) {
                divider(Modifier.padding(bottom = AppColors.smallPadding()))
            }

            // show the balances when there are any
            if (balanceItems.orEmpty().isNotEmpty()) {
                // A null profileHomeScreenState counts as collapsed, so only pinned balances show.
                // Withdraw actions in this section call onUserDataViewExpandBarClick, while the
                // expand bar below uses the toggle callback.
                UserBalanceDetails(
                    balanceItems.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    isExpanded = profileHomeScreenState?.isUserDataViewExpanded ?: false,
                    balanceSeparated = balanceSeparated,
                    selectedCurrencyBalance = selectedCurrencyBalance,
                    onWithdrawClick = onUserDataViewExpandBarClick,
                    onDepositClick = onUserDataViewDepositClick
                )
            }

            // expand bar toggle
            ExpandBarButton(
                isExpanded = profileHomeScreenState?.isUserDataViewExpanded ?: false,
                onClick = onUserDataViewToggleExpandIconClick
            )
        }
    }
}
/*************************************User Data Header*************************************/
@Composable
private fun UserDataHeader(
    user: UserShared?,
    balance: BalanceEntity?,
    responseObject: ResponseObject? = null,
    profileHomeScreenState: ProfileHomeScreenState? = null,
    modifier: Modifier = Modifier,
    showBalance: Boolean = false,
    onClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
){
    // The name column takes weight(1f), so it fills whatever width the balance column on the right
    // leaves over.
    Row (
        modifier = modifier.fillMaxWidth().padding(AppColors.contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // With no user, the name block is skipped. The name is the mobile number when
        // TWO_STEP_LOGIN is set, otherwise userName. The id is totoId when isTotoAM is set,
        // otherwise id. Its click goes to onSecondClick.
        user?.let { userShared ->
            UserNameView(
                 name = if (BuildConfigApp.TWO_STEP_LOGIN) userShared.mobileNumber.toString() else userShared.userName,
                 id = if (BuildConfigApp.isTotoAM) userShared.totoId else userShared.id,
                 responseObject = responseObject,
                 profileHomeScreenState = profileHomeScreenState,
                 modifier = Modifier.padding(end = AppColors.smallPadding()).weight(1f),
                 showSeperatedBalanceView = AppConfigHolder.config().profile.showSeparatedBalanceView(),
                 onClick = onSecondClick
             )
        }
        balance?.let {
            // showBalance comes from isVerifiedPlayer. Verified players see formatWithCurrency(),
            // and everyone else sees getDisplayText().
            val balanceText = if (showBalance) it.formatWithCurrency() else it.getDisplayText()
            MainBalanceView(
                value = balanceText,
                modifier = Modifier,
                onClick = onClick
            )
        }
    }
}

/*************************************balances*************************************/
@Composable
private fun UserBalanceDetails(
items: List<BalanceEntity>,
modifier: Modifier = Modifier,
isExpanded: Boolean = true,
balanceSeparated: BalanceEntity? = null,
selectedCurrencyBalance: BalanceEntity? = null,
onWithdrawClick: () -> Unit = {},
onDepositClick: () -> Unit = {},
){
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {

        // Each item gets its own AnimatedVisibility, so rows fade in and out one by one instead of
        // the whole list jumping at once.
        items.forEach {
            // Pinned balances stay visible while collapsed. For example, three items with one
            // pinned show one row when collapsed and all three when expanded.
            AnimatedVisibility(visible = isExpanded || it.isPin()) {
                BalanceView(
                    balanceData = it,
                    modifier = Modifier.padding(horizontal = AppColors.contentPadding).fillMaxWidth()
                )
            }
        }
        // The selected-currency and withdrawal rows exist only while expanded. Each is followed by
        // a divider only when its balance is non-null.
        AnimatedVisibility(visible = isExpanded) {
            Column(modifier = Modifier.fillMaxWidth()) {
                divider(Modifier.padding(top = AppColors.smallPadding()))
                //show selected currency balance
                selectedCurrencyBalance?.let {
                    // isExpanded is hard-coded to true here, so this row always uses the bodyLarge
                    // value style.
                    BalanceSeparatedView(
                        selectedCurrencyBalance = it,
                        modifier = Modifier.fillMaxWidth(),
                        isExpanded = true
                    )
                    divider()
                }
                balanceSeparated?.let {
                    // For legal users the withdrawal row is clickable and calls onWithdrawClick.
                    // For everyone else the row is not clickable and the buttons below are shown
                    // instead.
                    WithdrawalBalanceView(
                        navigationBalance = it,
                        modifier = Modifier.fillMaxWidth(),
                        isUserLogged = AppConfigHolder.config().isLegalUser(),
                        onClick = onWithdrawClick
                    )
                    divider()
                }
            }
        }

        // The buttons appear only for users who are not legal users, so a user gets either the
        // clickable row or the buttons. Unlike the rows above, the buttons show whether or not the
        // card is expanded.
        if (!AppConfigHolder.config().isLegalUser()) {
            WithdrawalDepositButtonsView(
                modifier = Modifier
                    .padding(horizontal = AppColors.horizontalPadding(), vertical = AppColors.smallPadding())
                    .fillMaxWidth(),
                onWithdrawClick = onWithdrawClick,
                onDepositClick = onDepositClick
            )
            divider()
        }


    }

}

/*************************************divided balance view*************************************/
@Composable
private fun BalanceSeparatedView(
    selectedCurrencyBalance: BalanceEntity,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    onClick: () -> Unit = {}
) {

    // This value is never displayed. It is used only as a remember key, so the display text is
    // recomputed when AppDialogManager.secondaryFlow emits, as well as when the balance object
    // changes.
    val isUserBalanceSeparated by AppDialogManager.secondaryFlow.collectAsStateWithLifecycle()
    val selectedCurrencyBalanceValue by remember(isUserBalanceSeparated,selectedCurrencyBalance) {
        // derivedStateOf also recomputes if getDisplayText() reads snapshot state. Otherwise the
        // text changes only through the remember keys.
        derivedStateOf { selectedCurrencyBalance.getDisplayText() }
    }

    Row(
        modifier = modifier
            .height(BalanceDimens.balanceRowHeight())
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppColors.contentPadding),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and value are spread with SpaceAround inside a row of fixed height from
        // BalanceDimens.
        BalanceLabelText(label = selectedCurrencyBalance.getTypeText())

        // With isExpanded true the value uses bodyLarge, and with false it uses displayLarge. The
        // default onClick does nothing, so the row is clickable but has no effect unless a handler
        // is passed.
        BalanceValueText(
            amount = selectedCurrencyBalanceValue,
            style =  if(isExpanded) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.displayLarge
    )

    }
}

/*************************************expand bar*************************************/
@Composable
private fun ExpandBarButton(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    onClick: () -> Unit = {}
){
    // Both the full-width Box and buttonExpand receive the same onClick, so tapping the bar or the
    // icon fires the toggle callback.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        buttonExpand(
            isExpand = isExpanded,
            onClick = onClick
        )
    }
}

/*************************************Main balance value*************************************/
@Composable
private fun MainBalanceView(
    value: String,
    modifier: Modifier = Modifier,
    onClick:()-> Unit = {}
) {
    // The amount sits above the label, both aligned right. Only the label takes the click, which
    // the header wires to onUserDataViewClick.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
        horizontalAlignment = Alignment.End
    ) {
        BalanceText(balanceWithCurrency = value, modifier = Modifier)
        BalanceLabel(modifier = Modifier, onClick = onClick)
    }
}

/*************************************WithdrawDeposit*************************************/
@Composable
private fun WithdrawalDepositButtonsView(
    modifier: Modifier = Modifier,
    onWithdrawClick:()-> Unit = {},
    onDepositClick:()-> Unit = {}
){
    // Both buttons take weight(1f), so they split the row equally around a smallPadding gap.
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppColors.smallPadding())
    ){
        // Withdrawal uses surface and onSurface colours for an outlined look. Deposit uses the
        // theme accent colours. Both labels come from TranslationsPrefService.
        FilledButton(
            text = TranslationsPrefService.general.withdrawal,
            modifier = Modifier.weight(1f),
            containerColor = MaterialTheme.colorScheme.surface,
            borderColor = MaterialTheme.colorScheme.onSurface,
            contentColor = MaterialTheme.colorScheme.onSurface,
            onClick = onWithdrawClick
        )
        FilledButton(
            text = TranslationsPrefService.general.deposit,
            modifier = Modifier.weight(1f),
            contentColor = ThemeColors.onAccentColor(),
            borderColor = ThemeColors.onAccentColor(),
            containerColor = ThemeColors.accentColor(),
            onClick = onDepositClick
        )
    }
}

/*************************************Withdrawal*************************************/
@Composable
private fun WithdrawalBalanceView(
    navigationBalance: BalanceEntity,
    modifier: Modifier = Modifier,
    isUserLogged: Boolean = true,
    onClick: () -> Unit = {}
){
    // SpaceEvenly spreads the label, spacer, icon and value. The clickable is disabled when
    // isUserLogged is false, which here means the user is not a legal user.
    Row (
        modifier = modifier
            .height(BalanceDimens.balanceRowHeight())
            .fillMaxWidth()
            .clickable(
                enabled = isUserLogged,
                onClick = onClick
            )
            .padding(horizontal = AppColors.contentPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ){
        // As in BalanceSeparatedView, the collected value only keys the remember below, forcing
        // the amount text to recompute when secondaryFlow emits.
        val isUserBalanceSeparated by AppDialogManager.secondaryFlow.collectAsStateWithLifecycle()

        val navigationBalanceValue by remember(navigationBalance,isUserBalanceSeparated) {
            derivedStateOf {
                navigationBalance.getDisplayText()
            }
        }

        BalanceLabelText(label = navigationBalance.getTypeText())

        RowSpacer()

        // The icon's content description reuses the balance type text, so screen readers announce
        // the same label shown beside it.
        Icon(
            painter = painterResource(IconIds.ic_withdrawal_outlined),
            contentDescription = navigationBalance.getTypeText(),
            modifier = Modifier.padding(AppColors.iconPadding()),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )

        BalanceValueText(amount = navigationBalanceValue)
    }
}

/*************************************User name and id*************************************/
@Composable
private fun UserNameView(
    name: String,
    id: Long,
    responseObject: ResponseObject? = null,
    profileHomeScreenState: ProfileHomeScreenState? = null,
    modifier: Modifier = Modifier,
    showSeperatedBalanceView: Boolean = false,
    onClick: () -> Unit
){
    // When true, a column shows the name, the id with a copy icon and an optional stat button.
    // When false, a single text shows the StringIds.id string formatted with the id, and the name
    // is not shown.
    if (showSeperatedBalanceView) {
        Column (
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
        ){
            UserNameText(
                modifier = Modifier.fillMaxWidth(),
                userName = name
            )
            IdText(
                id = id.toString(),
                showCopyIcon = true
            )
            // The stat button needs both TWO_STEP_LOGIN and a non-null responseObject. Its
            // category click calls onClick, which the header wires to
            // onUserDataViewSecondIconClick.
            if (BuildConfigApp.TWO_STEP_LOGIN) {
                if (responseObject != null) {
                    NewStatButton(
                        responseObject = responseObject,
                        onCategoryClick = onClick
                    )
                }
            }
        }

    } else {
        UserNameText (
            modifier = modifier.fillMaxWidth(),
            userName = stringResource(StringIds.id, id)
        )
    }


}
