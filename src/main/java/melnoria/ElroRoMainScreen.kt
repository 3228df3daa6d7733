/*
 * Runs a two-step flow for a self-exclusion request: a scaffold with a collapsing top bar wraps a
 * local NavHost that goes from a period step to a reason step, and then shows ElroRoMainSheet. The
 * screen keeps its choices in remembered MutableStates seeded from the view model: pending and
 * confirmed period, the custom flag, the reason and the comment. Each edit writes both the local
 * state and the matching model field. Every back control calls handleBackPress, and a successful
 * save in the UI state shows a message, pops the stack and notifies the model.
 */
package melnoria

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import components.AppComponents
import navanim.animatedComposable
import o40.ChooserItem
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as SnackbarManager
import app.ui.button.IconButton
import appbar.AppBarConfig
import com.selvetia.casino.feature.garririo.dynamics.elroro.CDElroRoViewModel
import com.selvetia.casino.routing.CDElroRoRoute
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.ChooserItemNew
import melnoria.CDElroRoState as ElroRoState

/**
 * onMenuClick is only passed through to ElroRoMainSheet, and onBack runs only when a back press
 * finds nothing to pop in the inner stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElroRoMainScreen(
    modifier: Modifier = Modifier,
    model: CDElroRoViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onMenuClick: (Any) -> Unit,
) {
    // Each readUiState call below reads this collected value, so a new state from the model
    // recomposes everything that reads it.
    val uiStateHolder = model.uiState.collectAsState()
    val periods = readUiState(uiStateHolder).elroRoPeriods
    val navController = rememberNavController()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The title follows the inner NavHost: the entry is null before the first emission, so the key
    // becomes an empty string, and an unmatched route gives an empty title.
    val routeHolder = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val routeKey = readBackStackEntry(routeHolder)?.destination?.route
    val title = CDElroRoRoute.findByRoute(routeKey.orEmpty())?.title.orEmpty()

    // Each state is keyed on the model field it mirrors, so a different value in that field at a
    // later recomposition rebuilds the state from the model.
    val reasonState = remember(model.comment) { mutableStateOf(model.comment) }
    val selectedPeriodState = remember(model.selectedPeriod) { mutableStateOf(model.selectedPeriod) }
    val pendingPeriodState = remember(model.pendingPeriod) { mutableStateOf(model.pendingPeriod) }
    // This flag is seeded from model.loading and drives the custom toggle on the home route; the
    // loading overlay reads showLoading instead.
    val sheetVisibleState = remember(model.loading) { mutableStateOf(model.loading) }
    val selectedReasonState = remember(model.selectedReason) { mutableStateOf(model.selectedReason) }
    // This flag is kept only locally and starts false; the reason step's next action sets it, and
    // the first back press clears it.
    val confirmExitState = remember { mutableStateOf(false) }

    // While the flag is set the sheet is composed, and its back action closes it instead of
    // popping a route because processBackPress checks the flag first.
    if (readExitDialogState(confirmExitState)) {
        ElroRoMainSheet(
            model = model,
            onBackScreen = {
                handleBackPress(navController, onBack, confirmExitState)
            },
            onMenuClick = onMenuClick
        )
    }

    // Once the self-exclusion has gone through, show the message and leave the flow
    LaunchedEffect(readUiState(uiStateHolder).saveSuccess) {
        // The effect also restarts when saveSuccess turns false, so this check keeps that run from
        // showing the message or navigating.
        if (readUiState(uiStateHolder).saveSuccess) {
            SnackbarManager.show(TranslationsPrefService.account.selfExcluded)
            navController.popBackStack()
            model.onSelfExcluded()
        }
    }

    // The back icon and the bar config both call handleBackPress, so either one closes the sheet
    // before any route is popped.
    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppComponents.topBar.Content(
                    modifier = Modifier.fillMaxWidth(),
                    config = AppBarConfig(
                        title = title,
                        onBackClick = { handleBackPress(navController, onBack, confirmExitState) }
                    ),
                    title = title,
                    navigationItem = IconButton.NavigationButton(onClick = { handleBackPress(navController, onBack, confirmExitState) }),
                    logoItem = IconButton.LogoButton(onClick = model::postLogoClick),
                    actions = listOf(IconButton.BalanceButton()),
                    scrollBehavior = scrollBehavior
                )
        }
    ) { padding ->
        LoadingLayout(
            modifier = modifier.fillMaxSize().padding(padding),
            isLoading = readUiState(uiStateHolder).showLoading
        ) {
            // The controller is created in this composable, so this stack holds only this flow's
            // routes and starts at the home route.
            NavHost(
                navController = navController,
                startDestination = CDElroRoRoute.ElroRoHomeRoute.route,
                modifier = Modifier.fillMaxSize(),
            ) {
                animatedComposable(CDElroRoRoute.ElroRoHomeRoute.route) {
                    // The home step gets the pending period as its selection and the confirmed one
                    // separately. A pick is matched by id against the current list, so an id
                    // missing from the list stores null as pending. A confirmed change falls back
                    // to the first period, and to null only when the list is empty, while
                    // model.selectPeriod still gets the item as passed. Example: with periods of
                    // id 1 and 2, a change to id 5 shows id 1 locally.
                    ElroRoComposables(
                        model = model,
                        selectedPeriod = readSelectedPeriodState(pendingPeriodState),
                        confirmedPeriod = readSelectedPeriodState(selectedPeriodState),
                        isCustomChecked = getFlag(sheetVisibleState),
                        onCustomToggle = { checked ->
                            setFlag(sheetVisibleState, checked)
                            model.loading = checked
                        },
                        onNextClick = {
                            navController.navigate(CDElroRoRoute.ElroRoReasonRoute.route)
                        },
                        onPeriodPick = { item ->
                            // Keep the list's own instance with the same id
                            setSelectedPeriod(pendingPeriodState, periods.firstOrNull { it.id == item.id })
                            model.pendingPeriod = readSelectedPeriodState(pendingPeriodState)
                        },
                        onPeriodChange = { item ->
                            setSelectedPeriod(
                                selectedPeriodState,
                                periods.firstOrNull { it.id == item.id } ?: periods.firstOrNull()
                            )
                            model.selectPeriod(item)
                        }
                    )
                }

                animatedComposable(CDElroRoRoute.ElroRoReasonRoute.route) {
                    // The reason choice and the comment are written locally and to the model on
                    // every change, and the next action sets the exit flag, showing the sheet
                    // instead of navigating.
                    ElroRoReasonScreen(
                        selectedItem = getChooserItem(selectedReasonState),
                        commentText = getText(reasonState),
                        items = readUiState(uiStateHolder).reasonsList,
                        onItemSelected = { selected ->
                            setChooserItem(selectedReasonState, selected)
                            model.selectedReason = selected
                        },
                        onTextChanged = { newText ->
                            setText(reasonState, newText)
                            model.comment = newText
                        },
                        onNextClick = { setExitDialogVisible(confirmExitState, true) }
                    )
                }
            }
        }
    }
}

/**
 * These private accessors only get or set value; reading value during composition subscribes the
 * calling composable to later writes.
 */
private fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readChooserState(state: MutableState<ChooserItemNew<*>?>): ChooserItemNew<*>? = state.value

private fun writeChooserState(state: MutableState<ChooserItemNew<*>?>, item: ChooserItemNew<*>?) {
    state.value = item
}

private fun readTextState(state: MutableState<String>): String = state.value

private fun writeTextState(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * This is called several times per composition, and each call returns the same collected state
 * value.
 */
private fun readUiState(state: State<ElroRoState>): ElroRoState = state.value

private fun readExitDialogState(state: MutableState<Boolean>): Boolean = state.value

private fun writeExitDialogState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readBackStackEntry(state: State<NavBackStackEntry?>) = state.value

private fun readSelectedPeriodState(state: MutableState<ChooserItem?>): ChooserItem? = state.value

private fun writeSelectedPeriodState(state: MutableState<ChooserItem?>, item: ChooserItem?) {
    state.value = item
}

/**
 * Example: with the sheet shown, one press only closes it and the stack is left as is. The next
 * press pops a route, and onBack runs only when popBackStack returns false because nothing was
 * popped.
 */
private fun processBackPress(
    navController: NavHostController,
    onBack: () -> Unit,
    confirmExitState: MutableState<Boolean>,
) {
    if (readExitDialogState(confirmExitState)) {
        writeExitDialogState(confirmExitState, false)
        return
    }

    val hasPreviousDestination = navController.popBackStack()
    if (!hasPreviousDestination) {
        onBack()
    }
}

/**
 * The public functions from here on delegate one-to-one to the private accessors and add no
 * checks, giving each lambda above a single call per read or write.
 */
fun setExitDialogVisible(confirmExitState: MutableState<Boolean>, value: Boolean) {
    writeExitDialogState(confirmExitState, value)
}

fun setSelectedPeriod(selectedPeriodState: MutableState<ChooserItem?>, item: ChooserItem?) {
    writeSelectedPeriodState(selectedPeriodState, item)
}

/**
 * The top bar's back actions and the sheet's back action all come here, so every path closes the
 * sheet first and pops second.
 */
fun handleBackPress(
    navController: NavHostController,
    onBack: () -> Unit,
    confirmExitState: MutableState<Boolean>,
) {
    processBackPress(navController, onBack, confirmExitState)
}

fun getFlag(flagState: MutableState<Boolean>): Boolean = readFlagState(flagState)

fun setFlag(flagState: MutableState<Boolean>, value: Boolean) {
    writeFlagState(flagState, value)
}

/**
 * Reason items use ChooserItemNew of any type argument, while periods use ChooserItem, so the two
 * kinds of state are not interchangeable.
 */
fun getChooserItem(itemState: MutableState<ChooserItemNew<*>?>): ChooserItemNew<*>? = readChooserState(itemState)

fun setChooserItem(itemState: MutableState<ChooserItemNew<*>?>, item: ChooserItemNew<*>?) {
    writeChooserState(itemState, item)
}

fun getText(textState: MutableState<String>): String = readTextState(textState)

fun setText(textState: MutableState<String>, value: String) {
    writeTextState(textState, value)
}
