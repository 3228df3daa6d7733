/*
 * Hosts the GarriRio section's nested navigation graph under one top bar and takes the title and
 * toolbar behaviour from the current back stack entry. The view model's uiState drives loading,
 * error messages and four limit flags. When a flag turns true, the screen shows a success
 * snackbar, pops one screen and calls model.onReady(). An optional navigateTo route is opened only
 * once, and a saveable flag guards it. The app bar and the nav graph both get the same dialog
 * state, so either can open the message dialog.
 */
package app.garririo.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.consent2.AppDialogManager
import app.ui.appbar.SimpleAppBar
import app.ui.loading.LoadingLayout
import com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel
import com.selvetia.casino.routing.GarriRioRoute
import com.selvetia.data.prefs.TranslationsPrefService

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CUGarriRioScreen(
    modifier: Modifier = Modifier,
    model: CUGarriRioViewModel = hiltViewModel(),
    navigateTo: String? = null,
    onBack: () -> Unit = {}
) {
    val navController = rememberNavController()
    // Starts as null until the first entry is emitted, so currentRoute is briefly null and the
    // title falls back to the section name.
    val navState by navController.currentBackStackEntryFlow.collectAsState(null)
    val currentRoute = navState?.destination?.route
        ?.let(GarriRioRoute.Companion::findByRoute)

    val screenTitle =
        currentRoute?.title ?: TranslationsPrefService.account.garriRioSection

    // The State object itself is kept because the nav graph receives it rather than a snapshot
    // value.
    val dataState = model.uiState.collectAsState(model.initialState)
    val data by dataState
    val messageBetLimit = TranslationsPrefService.account.betLimitSuccessText
    val messageDepositLimit = TranslationsPrefService.account.depositLimitSuccessText
    val messageLossLimit = TranslationsPrefService.account.lossLimitSuccessText
    val messageTimeOut = TranslationsPrefService.account.timeOutApplied
    // True for every route other than AccessLimitRoute and ElroRoRoute, including a null route;
    // the top bar is hidden only on those two.
    val accessLimit by remember(currentRoute) {
        derivedStateOf {
            currentRoute !in listOf(
                GarriRioRoute.AccessLimitRoute,
                GarriRioRoute.ElroRoRoute
            )
        }
    }

    // True on the six option screens; the app bar action icon reads it through a derived State.
    val isLimitOptionsScreen by remember(currentRoute?.route) {
        derivedStateOf {
            currentRoute?.route == GarriRioRoute.BetLimitOptionsScreen.route ||
                    currentRoute?.route == GarriRioRoute
                .DepositLimitOptionsScreen.route ||
                    currentRoute?.route == GarriRioRoute.LossLimitOptionsScreen.route ||
                    currentRoute?.route == GarriRioRoute.TimeOutsRoute.route ||
                    currentRoute?.route == GarriRioRoute.ElroRoRoute.route ||
                    currentRoute?.route == GarriRioRoute.AlraDorRoute.route
        }
    }

    // Saveable, so after recreation the deep route is not navigated to a second time.
    val isCheckedState = rememberSaveable { mutableStateOf(false) }

    // Plain remember, so an open dialog is closed again after recreation.
    val isDialogOpen = remember { mutableStateOf(false) }
    val messageDialog = remember { mutableStateOf<String?>(null) }
    if (isDialogOpen.value) {
        // Opening the dialog while the message is null or empty shows nothing.
        if (!messageDialog.value.isNullOrEmpty()) {
            GarriRioMessageDialog(
                modifier = Modifier.fillMaxSize(),
                message = messageDialog.value ?: "",
                onDismiss = {
                    isDialogOpen.value = false
                })
        }
    }

    // Opens the requested route once, keeping the home route below it.
    LaunchedEffect(key1 = isCheckedState.value) {
        // Setting the flag below restarts this effect, and the restart exits here at once.
        if (isCheckedState.value) return@LaunchedEffect
        val targetRoute = navigateTo
        if (!targetRoute.isNullOrEmpty()) {
            navController.navigate(targetRoute) {
                // popUpTo without inclusive keeps the home route below the target, so popping the
                // target lands on home.
                popUpTo(GarriRioRoute.GarriRioHomeRoute.route)
            }
            // Stays false when navigateTo is null or empty, so nothing navigates.
            isCheckedState.value = true
        }
    }

    // Runs each time the flag changes; only a change to true shows the snackbar, pops the option
    // screen and calls onReady. The other three limit effects follow the same steps.
    LaunchedEffect(key1 = data.betLimitSet) {
        if (!data.betLimitSet) return@LaunchedEffect
        AppDialogManager.showSnackBar(messageBetLimit)
        navController.popBackStack()
        model.onReady()
    }

    LaunchedEffect(key1 = data.depositLimitSet) {
        if (!data.depositLimitSet) return@LaunchedEffect
        AppDialogManager.showSnackBar(messageDepositLimit)
        navController.popBackStack()
        model.onReady()
    }

    LaunchedEffect(key1 = data.lossLimitSet) {
        if (!data.lossLimitSet) return@LaunchedEffect
        AppDialogManager.showSnackBar(messageLossLimit)
        navController.popBackStack()
        model.onReady()
    }

    LaunchedEffect(key1 = data.timeOutSet) {
        if (!data.timeOutSet) return@LaunchedEffect
        AppDialogManager.showSnackBar(messageTimeOut)
        navController.popBackStack()
        model.onReady()
    }

    // Keyed on the error, so the same message arriving twice in a row is shown only once.
    LaunchedEffect(key1 = data.error) {
        val message = data.error
        if (message != null) AppDialogManager.showMessage(message)
    }


    // Keyed on the model, so it runs once per view model instance.
    LaunchedEffect(key1 = model) {
        model.getTimeoutItemReasons()
    }

    Scaffold(topBar = {
        if (accessLimit) {
            SimpleAppBar(
                modifier = modifier.fillMaxWidth(),
                title = screenTitle,
                onBack = {
                    if (!navigateTo.isNullOrEmpty()) {
                        isCheckedState.value = true
                        onBack.invoke()
                    } else if (!navController.popBackStack()) {
                        onBack()
                    }
                },
                actionIcon = GarriRioDialogContent(
                    toggleState = remember { derivedStateOf { isLimitOptionsScreen } },
                    dialogOpenState = isDialogOpen
                )
            )
        }

    }, content = { p ->
        LoadingLayout(
            modifier = modifier
                .padding(p)
                .fillMaxSize(),
            isLoading = data.showLoading,
            content = {
                GarriRioNavGraph(
                    navController = navController,
                    data = dataState,
                    model = model,
                    onBack = onBack,
                    messageDialog = messageDialog,
                    isDialogOpen = isDialogOpen
                )
            }
        )
    })
}
