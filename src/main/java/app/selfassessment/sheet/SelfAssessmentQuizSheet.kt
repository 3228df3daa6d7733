/*
 * Shows a full-height modal bottom sheet that takes the user through self-assessment questions one
 * page at a time, using the UI state collected from the view model. SelfAssessmentQuizSheet wraps
 * its content in a loading layout. When questions exist, it shows a per-page header, a horizontal
 * pager of QuestionPageContent pages and a button row. Choosing an answer goes to
 * viewModel.selectAnswer, and the selection comes back through the collected state, where it
 * enables the forward button. The buttons share the pager state, the quiz state and one coroutine
 * scope: they scroll the pager, or call onSubmitButtonClicked on the last page.
 */
package app.selfassessment.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.loading.LoadingLayout
import app.ui.appbar.BottomSheetAppBarWithEndCloseButton
import themeconfig.ThemeConfig
import buttons.SecondaryButton
import spacer.ColumnSpacer as WeightSpacer
import dimens.paddingMedium as AnswerItemPadding
import dimens.defaultCornerRadius as AnswerListCornerRadius
import dimens.screenPadding as ScreenPadding
import data.selfassessment.SelfAssessmentQuestionEntity
import kotlinx.coroutines.launch

/**
 * onDismissRequest goes straight to ModalBottomSheet. onBackClick runs only from the close icon,
 * just before the sheet hides. onSubmitButtonClicked fires only from the primary button on the
 * last page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelfAssessmentQuizSheet(
    viewModel: SelfAssessmentViewModel,
    onDismissRequest: () -> Unit,
    onBackClick: () -> Unit = { },
    onSubmitButtonClicked: () -> Unit,
) {
    // The view model's initialState is the value for the first composition, before the flow emits;
    // each later emission recomposes the sheet.
    val quizState by viewModel.uiState.collectAsState(viewModel.initialState)
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet has no half-open state, so it shows only fully expanded
    // or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        // Gestures never change the sheet value
        confirmValueChange = { false }
    )

    // The status-bar top inset is applied as padding so the full-size sheet stops below the status
    // bar. The app bar in the dragHandle slot carries the close icon, whose handler calls
    // onBackClick first and then suspends on hide() inside the launched coroutine.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .fillMaxSize()
            .padding(WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues()),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = MaterialTheme.colorScheme.background,
        tonalElevation = 0.dp,
        dragHandle = {
            BottomSheetAppBarWithEndCloseButton(
                title = TranslationsPrefService.forms.selfAssessmentTitle,
                showCloseIcon = true,
                showDragHandle = true,
                onCloseClick = { scope.launch { onBackClick(); sheetState.hide() } },
            )
        },
    ) {
        // The early return on an empty question list keeps the pager and the button row from
        // running, since the button row indexes questions[currentPage] and would fail on an empty
        // list.
        LoadingLayout(
            isLoading = quizState.showLoading,
            content = {
                if (quizState.questions.isEmpty()) return@LoadingLayout

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(ScreenPadding)
                ) {
                    // The page count is read through a lambda, so the pager follows later changes
                    // to quizState.questions without recreating this state.
                    val pagerState = rememberPagerState(
                        initialPage = 0,
                        initialPageOffsetFraction = 0f,
                        pageCount = { quizState.questions.size }
                    )

                    // The header is looked up by the current page index with getOrNull. If
                    // questionTitles is shorter than questions, those pages show neither header
                    // nor spacer; for example, with 3 questions and 2 titles, page 2 has none.
                    quizState.questionTitles.getOrNull(pagerState.currentPage)?.let { header ->
                        Text(
                            text = header,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // Each page reads its question from the current quiz state and passes it with
                    // the chosen answer to viewModel.selectAnswer, so the selection is tied to
                    // that page's entity.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                    ) { pageIndex ->
                        val page = quizState.questions[pageIndex]
                        QuestionPageContent(
                            page = page,
                            onAnswerSelected = { viewModel.selectAnswer(page, it) }
                        )
                    }

                    WeightSpacer()

                    Row(
                        modifier = Modifier.wrapContentHeight(),
                    ) {
                        // Previous is shown only after the first page. When it is shown, both
                        // buttons use weight(1f) and split the row around a 16dp gap; on page 0
                        // the primary button takes the whole row.
                        if (pagerState.currentPage > 0) {
                            SecondaryButton(
                                text = TranslationsPrefService.forms.selfAssessmentPreviousButton,
                                modifier = Modifier.weight(1f),
                                enabled = true,
                                onClick = {
                                    scope.launch {
                                        // coerceAtLeast(0) keeps the target from going negative;
                                        // from page 2 the pager animates to page 1.
                                        val previous = (pagerState.currentPage - 1).coerceAtLeast(0)
                                        pagerState.animateScrollToPage(previous)
                                    }
                                },
                            )
                            Spacer(Modifier.width(16.dp))
                        }

                        // With 4 questions, lastIndex is 3, so on page 3 the label becomes Submit
                        // and a click calls onSubmitButtonClicked instead of scrolling.
                        val isLast = pagerState.currentPage == quizState.questions.lastIndex
                        val currentPage = quizState.questions[pagerState.currentPage]

                        // The button is enabled once the current question has a selected answer,
                        // or when it has no answers at all, so a page without choices can still be
                        // passed.
                        ThemeConfig.buttons().PrimaryButton(
                                text = if (isLast)
                                    TranslationsPrefService.forms.selfAssessmentSubmitButton
                                else
                                    TranslationsPrefService.forms.selfAssessmentNextButton,
                            enabled = currentPage.selectedAnswer != null
                                    || currentPage.answers.isEmpty(),
                            modifier = Modifier.weight(1f),
                            icon = null,
                            onClick = {
                                scope.launch {
                                    // Only the callback runs here; the sheet is neither hidden nor
                                    // dismissed by this branch.
                                    if (isLast) {
                                        onSubmitButtonClicked()
                                    } else {
                                        // coerceAtMost keeps the target within the list; with 3
                                        // questions, page 1 goes to page 2.
                                        val next =
                                            (pagerState.currentPage + 1).coerceAtMost(quizState.questions.lastIndex)
                                        pagerState.animateScrollToPage(next)
                                    }
                                }
                            },
                        )
                    }
                }
            },
        )
    }
}

/**
 * Holds no state of its own: the checked answer comes from page.selectedAnswer, and a tap only
 * reports the chosen entity through onAnswerSelected.
 */
@Composable
private fun QuestionPageContent(
    modifier: Modifier = Modifier,
    page: SelfAssessmentQuestionEntity,
    onAnswerSelected: (SelfAssessmentQuestionEntity.AnswerEntity) -> Unit = {},
) {
    Column(modifier = modifier) {
        Text(
            text = page.question,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(24.dp))

        // selectableGroup marks the rows as one radio group for accessibility. clip comes before
        // background so the surface colour fills only the rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup()
                .clip(RoundedCornerShape(AnswerListCornerRadius))
                .background(MaterialTheme.colorScheme.surface)
        ) {
            page.answers.forEachIndexed { index, entity ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(role = Role.RadioButton) {
                            // The whole row is the click target with the radio-button role, so
                            // tapping the text or the padding selects the answer.
                            onAnswerSelected(entity)
                        }
                        .padding(AnswerItemPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the radio button only shows state and leaves clicks to
                    // the row. It is checked when the entity equals page.selectedAnswer; with no
                    // selection, none is checked.
                    RadioButton(selected = entity == page.selectedAnswer, onClick = null)
                    Text(
                        text = entity.answer,
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }

                // Dividers go only between rows; 3 answers give dividers after indices 0 and 1 and
                // none after the last.
                if (index < page.answers.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }
            }
        }
    }
}
