/*
 * Hosts the document verification flow: a scaffold with a collapsing top bar wraps a nested
 * navigation graph holding a document-type list and an upload screen. Picking a type on the list
 * stores it in selectedItem, and an effect keyed on that state then navigates to the upload route.
 * Leaving the upload route, or pressing back, clears the selection again. The bar title shows the
 * selected item's name, or else the title looked up for the current route.
 * BuildConfigApp.IS_NEW_PLAT picks both the toolbar actions and which upload screen and entity
 * type are used.
 */
package kycdocument

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kyc.entity.KycDocumentTypeGroupEntity
import com.selvetia.casino.domain.entity.kyc.KycDynamicsTypeMenuEntity
import com.selvetia.casino.feature.kyc.KycDocumentViewModel
import com.selvetia.casino.feature.kyc.upload.dynamics.KycDynamicsUploadDocumentScreen
import com.selvetia.casino.routing.KYCDocumentsRoute
import com.selvetia.data.configs.BuildConfigApp
import app.snackbar.SnackBarHost
import navanim.animatedComposable
import kyc.documents.KycDocumentsTypesScreen
import kyc.upload.universal.KycUniversalUploadDocumentScreen
import appbar.AppBarConfig
import app.ui.button.IconButton
import components.appComponents
import app.consent2.AppDialogManager
import translations.kycDialogMessage
import common.KycDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun KycDocumentMainScreen(
    modifier: Modifier = Modifier,
    model: KycDocumentViewModel = hiltViewModel(),
    onMenuClick: (screen: String) -> Unit,
    onBack: () -> Unit = {},
) {

    // The bar collapses as content scrolls, because the scaffold passes this behavior's
    // nestedScrollConnection to its modifier.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val controller = rememberNavController()

    // The collected state starts as null, so route is also null on the first composition, before
    // the NavHost has set up its start destination.
    val backStackEntry = controller
        .currentBackStackEntryFlow
        .collectAsState(null)

    // Expand the top bar again whenever the destination changes
    LaunchedEffect(backStackEntry.value) {
        scrollBehavior.state.heightOffset = 0f
    }

    val route = backStackEntry.value?.destination?.route

    val screenState = AppDialogManager.stateHolderFlow
    val selectedItem = remember { mutableStateOf<KycDocumentTypeRoute?>(null) }
    // The title is recomputed whenever the route or the selection changes. orEmpty() turns a null
    // route into an empty string before the lookup.
    val title = remember(route, selectedItem.value) {
        val item = selectedItem.value?.item
        mutableStateOf(item?.name ?: KYCDocumentsRoute.findByRoute(route.orEmpty()).title)
    }

    val showDialog = remember { mutableStateOf(false) }

    // Only the close button sets showDialog, and that button is added only when IS_NEW_PLAT is
    // false.
    if (showDialog.value) {
        KycDialog(
            modifier = Modifier.fillMaxSize(),
            title = kycDialogMessage(),
            onDismiss = { showDialog.value = false }
        )
    }

    // Any destination other than the upload route drops the selection, for example after a system
    // back press returns to the list.
    LaunchedEffect(route) {
        if (route != KYCDocumentsRoute.UploadKYCDocumentsRoute.route) {
            selectedItem.value = null
        }
    }

    // Navigation is driven from here rather than from the list callback. Because the effect is
    // keyed on the value, setting it back to null does nothing. Re-selecting an equal item while
    // one is still selected does not navigate again.
    LaunchedEffect(selectedItem.value) {
        if(selectedItem.value != null) {
            controller.navigate(KYCDocumentsRoute.UploadKYCDocumentsRoute.route)
        }
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val onNavigationClick = {
                if (!controller.navigateUp()) {
                    // navigateUp returns false when there is nothing to pop, as on the list
                    // screen, so the back press is handed to the caller to leave the flow.
                    onBack()
                }
                selectedItem.value = null
            }
            appComponents().topBar.Content(
                modifier
                    .fillMaxWidth(),
                AppBarConfig(title = title.value, onBackClick = onNavigationClick),
                title.value,
                IconButton.NavigationButton(onClick = onNavigationClick),
                IconButton.LogoButton(onClick = model::onLogoClicked),
                if (!BuildConfigApp.IS_NEW_PLAT) {
                    listOf(IconButton.CloseButton(onClick = { showDialog.value = true }), IconButton.BalanceButton())
                } else {
                    listOf(IconButton.BalanceButton())
                },
                scrollBehavior,
            )
        },
        snackbarHost = {
            SnackBarHost(data = screenState.value)
        }
    ) { innerPadding ->

        NavHost(
            controller,
            startDestination = KYCDocumentsRoute.KYCDocumentsHomeRoute.route,
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
        ) {
            composable(
                route = KYCDocumentsRoute.KYCDocumentsHomeRoute.route,
            ) {
                KycDocumentsTypesScreen(
                    onMenuClick = { onMenuClick(it.route) }
                ) {
                    // Setting the selection here is all it takes: the effect above then performs
                    // the navigation.
                    selectedItem.value = it
                }
            }

            animatedComposable(
                route = KYCDocumentsRoute.UploadKYCDocumentsRoute.route
            ) {
                // A null selection renders an empty upload destination, for instance when the
                // selection was cleared before the pop finished.
                selectedItem.value?.let { selected ->
                    if (BuildConfigApp.IS_NEW_PLAT) {
                        // The cast relies on the list screen yielding a KycDynamicsTypeMenuEntity
                        // on this platform; any other type throws ClassCastException.
                        val item: KycDynamicsTypeMenuEntity =
                            selected.item as KycDynamicsTypeMenuEntity
                        KycDynamicsUploadDocumentScreen(
                            type = item,
                            onBack = {
                                controller.navigateUp()
                                selectedItem.value = null
                            }
                        )
                    } else {
                        // On the other platform the selected item is cast to
                        // KycDocumentTypeGroupEntity instead.
                        val item: KycDocumentTypeGroupEntity =
                            selected.item as KycDocumentTypeGroupEntity
                        KycUniversalUploadDocumentScreen(
                            type = item,
                            onBack = {
                                controller.navigateUp()
                                selectedItem.value = null
                            }
                        )
                    }
                }
            }
        }
    }
}
