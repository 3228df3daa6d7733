package landing3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import appbaritems.AppBarItem
import appbarmodel.AppBarData
import app.auth.buttons.AuthButtonsScreen
import app.auth.buttons.AuthButtonsState
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.application.landing.LandingScreenState
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.extensions.getActivityName
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.melbetgh.R
import components.appComponents
import dialogs.showAlertDialog
import dimens.contentSpacerHeight
import dimens.landingSectionSpacing
import drawer.MenuDrawer
import featured.FeaturedProductEntity
import app.landing2.LandingComposer
import logomenu.LogoMenuDialog
import messages.SnackBarController
import scroll.rememberAppScrollState
import scrollholder.LocalScrollStateHolder
import scrollholder.ScrollStateHolder
import app.ui.shimmer.ShimmerUI
import app.snackbar.AppSnackBar

/**
 * Builds the landing screen: a top bar, a scrollable list of landing sections, and an auth-buttons
 * overlay at the bottom. Navigation goes out through the callbacks, except login and register,
 * which start AuthenticationActivity directly.
 */
@Composable
fun LandingHomeScreen(
    landingState: LandingScreenState,
    authButtonState: AuthButtonsState,
    modifier: Modifier = Modifier,
    onJackpotClick: (DirectJackpotsWrapperEntity) -> Unit = {},
    onFeaturedProductClick: (FeaturedProductEntity) -> Unit = {},
    onSeeAllClick: (SeeAllScreenType) -> Unit = {},
    onBannerClick: (Any?) -> Unit,
    onActionClick: (Any?) -> Unit,
    onGameItemClick: (Any?, Any?) -> Unit,
    onMatchClick: (Any?, Any?) -> Unit,
    onMatchStatClick: (Any?) -> Unit,
    onRequireAuth: () -> Unit,
    onMenuItemClick: (MenuData) -> Unit = {},
    onRegisterClick: () -> Unit = {},
    onNotificationClick: () -> Unit = {},
    onCountDownClick: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val snackBarState = SnackBarController.messageState
    // remember keeps the flag across recompositions but not across configuration changes, so a
    // pending dialog is dropped on rotation.
    var isVerificationDialogVisible by remember { mutableStateOf(false) }

    // Shown when a deposit is requested by a user who still has to pass verification
    if (isVerificationDialogVisible) {
        // Each way out of the dialog (positive, negative or dismiss) clears the flag, so the
        // dialog is requested again only after a later deposit tap sets it.
        context.showAlertDialog(
            title = TranslationsPrefService.getAccount().verificationForm,
            message = TranslationsPrefService.getAccount().verificationText1,
            positiveButtonText = TranslationsPrefService.getAccount().verifyButton,
            negativeButtonText = TranslationsPrefService.getGeneral().cancelButton,
            onPositiveClick = { dialog ->
                dialog.dismiss()
                isVerificationDialogVisible = false
                onMenuItemClick(ProfileMenuRoute.KycToolStartFlow)
            },
            onNegativeClick = { dialog ->
                dialog.dismiss()
                isVerificationDialogVisible = false
            },
            onDismiss = { _ ->
                isVerificationDialogVisible = false
            },
        )
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            val appBarComponent = appComponents().appBar
            val isLoggedIn = landingState.isLoggedIn
            ui.appbar.AppBar(
                Modifier,
                AppBarData(
                    showAuthButtons = authButtonState.isVisible && authButtonState.isEnabled,
                    isLoggedIn = isLoggedIn,
                    logo = R.drawable.ic_logo,
                    onLogoLongPress = { _ -> LogoMenuDialog.show(context) },
                    onLoginClick = { AuthenticationActivity.start(context, true, "Home") },
                    onDepositClick = {
                        if (landingState.isVerificationRequired) {
                            // A user who still needs verification never reaches Deposit from here.
                            // The dialog's positive button sends them to the KYC start flow
                            // instead.
                            isVerificationDialogVisible = true
                        } else {
                            // Deposit() is a fresh route instance on every tap.
                            onMenuItemClick(NavigationMenuRoute.Deposit())
                        }
                    },
                ),
                MaterialTheme.colorScheme.background,
                null,
                AppBarItem.Menu(
                    icon = IconData(R.drawable.ic_burger_menu),
                    onClick = { MenuDrawer.isOpen = !MenuDrawer.isOpen },
                ),
                AppBarItem.Title(onClick = {}),
                if (landingState.isLoggedIn) {
                    // When logged in, the trailing items are the balance and notifications.
                    // Otherwise a single text button is shown.
                    listOf(
                        AppBarItem.Balance(),
                        AppBarItem.Notifications(onClick = onNotificationClick),
                    )
                } else {
                    listOf(
                        AppBarItem.TextButton(
                            text = TranslationsPrefService.getGeneral().join,
                            onClick = { UserState.logoutUser() },
                        ),
                    )
                },
                null,
            )
        },
        snackbarHost = {
            AppSnackBar(messageData = snackBarState.value)
        },
    ) { padding ->
        Box(
            modifier = modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(padding)
                .fillMaxSize(),
        ) {
            // The same state drives the Column's scrolling and is provided through
            // LocalScrollStateHolder, so nested sections read and react to this one container's
            // position.
            val scrollState = rememberAppScrollState()
            CompositionLocalProvider(
                LocalScrollStateHolder provides ScrollStateHolder(scrollState = scrollState),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(landingSectionSpacing),
                ) {
                    // This matches the spacer at the end, so the content has equal space above and
                    // below.
                    ShowContentSpacer()
                    val layouts = landingState.layouts
                    // While there are no layouts, a shimmer placeholder fills the list. The
                    // spacers around it stay, so the placeholder starts at the same offset as the
                    // real sections.
                    if (layouts.isEmpty()) {
                        ShimmerUI()
                    } else {
                        // One LandingComposer call is made per entry, in list order, and all calls
                        // share the same click callbacks.
                        layouts.forEach { layout ->
                            app.landing2.LandingComposer(
                                landingState.isLoggedIn,
                                onFeaturedProductClick = onFeaturedProductClick,
                                onBannerClick = onBannerClick,
                                onActionClick = onActionClick,
                                onJackpotClick = onJackpotClick,
                                onSeeAllClick = onSeeAllClick,
                                onGameItemClick = onGameItemClick,
                                onMatchClick = onMatchClick,
                                onMatchStatClick = onMatchStatClick,
                                onRequireAuth = onRequireAuth,
                                onMenuItemClick = onMenuItemClick,
                                onCountDownClick = onCountDownClick,
                            )
                        }
                    }
                    // Keeps the last section clear of the auth buttons overlay
                    Spacer(modifier = Modifier.height(authButtonState.bottomPadding.dp))
                    ShowContentSpacer()
                }
            }
            // This is drawn after the Column inside the same Box, so it sits on top of the
            // scrolled content at the bottom. The spacer sized by bottomPadding keeps the last
            // section reachable above it.
            AuthButtonsScreen(
                "Landing",
                Modifier.align(Alignment.BottomCenter),
                onRegisterClick = {
                    onRegisterClick()
                    AuthenticationActivity.startWithScreen(
                        context,
                        AuthenticationScreen.Register,
                        true,
                        context.getActivityName(),
                    )
                },
                onLoginClick = {
                    AuthenticationActivity.startWithScreen(
                        context,
                        AuthenticationScreen.Login,
                        true,
                        context.getActivityName(),
                    )
                },
            )
        }
    }
}

/**
 * The shared spacer height is used at both ends of the landing list.
 */
@Composable
private fun ShowContentSpacer() {
    Spacer(modifier = Modifier.height(contentSpacerHeight))
}
