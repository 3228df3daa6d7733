package selfassessment.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import appbar.SimpleBarItems
import baritems.TopBarItem
import com.selvetia.casino.feature.selfassessment.chooser.BaseChooserScreen
import selfassessment.main.SelfAssessmentMainScreen
import app.selfassessment.sheet.SelfAssessmentQuizSheet
import com.selvetia.casino.feature.selfassessment.result.SelfAssessmentResultScreen
import com.selvetia.casino.routing.SelfAssessmentRoute
import com.selvetia.common.arch.NavigationEvent
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import components.appComponents
import app.consent2.AppDialogManager
import extensions.ObserveAsEvents
import extensions.navigateToRoute
import navigation.animatedComposable
import app.snackbar.AppSnackBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelfAssessmentScreen(
    model: SelfAssessmentViewModel = hiltViewModel(),
    onGetHelpClick: () -> Unit,
    onBackClick: () -> Unit = {},
) {

    // Wired into the Scaffold's nested scroll so the app bar collapses while content scrolls.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // initialState is rendered until uiState emits.
    val state = model.uiState.collectAsState(model.initialState)

    val snackBarState = AppDialogManager.getSnackBarState()

    // This controller owns only the self-assessment routes. The caller's back handling is reached
    // through onBackClick.
    val navController = rememberNavController()

    // Navigation requests arrive as one-off events from resultDownloadUri and drive the inner
    // NavHost, not the outer graph.
    ObserveAsEvents(flow = model.resultDownloadUri) { destination ->
        when (destination) {
            is NavigationEvent.Back -> {
                // Leave the screen once the inner back stack is exhausted
                if (!navController.popBackStack()) onBackClick()
            }

            is NavigationEvent.NavigateTo -> {
                navController.navigateToRoute(destination.route, navOptions(destination.args))
            }
        }
    }

    // Keyed on the text, so the same message is not shown again until the text changes. Null or
    // empty text shows nothing and skips onReady.
    LaunchedEffect(state.value.text) {
        state.value.text?.let {
            if (it.isNotEmpty()) {
                AppDialogManager.showSnackBar(state.value.text)
                // onReady runs only after a snackbar has been requested.
                model.onReady()
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            appComponents().appBar.Content(
                Modifier.fillMaxWidth(),
                SimpleBarItems(
                    title = TranslationsPrefService.forms.selfAssessmentTitle,
                    onClick = model::navigateBack,
                ),
                TranslationsPrefService.forms.selfAssessmentTitle,
                TopBarItem.Back(onClick = model::navigateBack),
                TopBarItem.Close(onClick = model::navigateToLanding),
                if (state.value.isLoggedIn) {
                    // Logged-in users get the indicator and profile actions. Others get a single
                    // text action.
                    listOf(
                        TopBarItem.Indicator(),
                        TopBarItem.Profile(onClick = model::navigateToProfile),
                    )
                } else {
                    listOf(
                        TopBarItem.TextAction(
                            TranslationsPrefService.general.join,
                            onClick = { UserState.logoutUser() },
                        )
                    )
                },
                scrollBehavior,
            )
        },
        snackbarHost = {
            AppSnackBar(data = snackBarState.value)
        },
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = SelfAssessmentRoute.Main.route,
            modifier = Modifier.padding(padding),
        ) {
            // Every destination gets the same model instance, so the selected gender and quiz
            // answers carry across inner routes.
            composable(SelfAssessmentRoute.Main.route) {
                SelfAssessmentMainScreen(
                    model,
                    { model.navigateTo(SelfAssessmentRoute.GendersList.route) },
                    model::takeQuiz,
                )
            }
            // The chooser reads genders and the selection from the shared state, so a pick made
            // here shows on Main after going back.
            animatedComposable(SelfAssessmentRoute.GendersList.route) {
                BaseChooserScreen(
                    title = TranslationsPrefService.forms.selfAssessmentGender,
                    items = state.value.genders,
                    isSearchEnabled = false,
                    selectedItem = state.value.selectedGender,
                    onItemSelected = model::selectGender,
                    onBackClick = model::navigateBack,
                )
            }
            // Both dismiss callbacks of the sheet pop one inner step through the model rather than
            // leaving the whole flow.
            composable(SelfAssessmentRoute.QuizSheet.route) {
                SelfAssessmentQuizSheet(
                    model,
                    model::navigateBack,
                    model::navigateBack,
                    model::submitQuizAnswers,
                )
            }
            animatedComposable(SelfAssessmentRoute.Result.route) {
                SelfAssessmentResultScreen(model, onGetHelpClick, model::retakeAgain)
            }
        }
    }
}
