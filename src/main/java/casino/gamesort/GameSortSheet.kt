/*
 * Shows a modal bottom sheet that lists sort options from the view model's state as a radio group.
 * Tapping a row tells the model at once and reports the choice to the caller after a 200 ms pause.
 * GameSortSheet only hosts the sheet while visible is true. GameSortSheetContent collects the
 * model's uiState and draws the rows with dividers between them. The caller owns visibility and
 * dismissal.
 */
package casino.gamesort

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.casino.feature.sort.GameSortViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.Spacing

/**
 * A bottom sheet for sorting games.
 *
 * This composable displays a list of sort options and allows the user to select one.
 *
 * @param onDismissRequest that will be invoked when the sheet is dismissed.
 * @param modifier optional modifier to be applied to the sheet content.
 * @param model The [GameSortViewModel] that provides the current state.
 * @param visible whether the sheet is shown.
 * @param onSortSelected invoked with the chosen sort type after a short delay.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameSortSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: GameSortViewModel = hiltViewModel(),
    visible: Boolean = false,
    onSortSelected: (LobbySortType) -> Unit = { },
) {
    // When visible is false nothing is composed, so the sheet and its remembered sheet state are
    // dropped and the next showing starts fresh.
    if (visible) {
        // skipPartiallyExpanded opens the sheet fully instead of stopping at half height; the
        // window insets cover only the status bar, and the content adds navigation bar padding
        // itself.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = 0.dp,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets.statusBars },
        ) {
            // The caller's modifier goes on the inner column, not the sheet, with extra top and
            // bottom padding added after it.
            GameSortSheetContent(
                model = model,
                modifier = modifier
                    .padding(top = Spacing.XL, bottom = Spacing.S),
                onSortSelected = onSortSelected,
            )
        }
    }
}

@Composable
private fun GameSortSheetContent(
    model: GameSortViewModel,
    modifier: Modifier = Modifier,
    onSortSelected: (LobbySortType) -> Unit = { },
) {
    // The initial value gives a state on the first frame before the flow emits; each new state
    // recomposes the rows and the checked item.
    val modelState by model.uiState.collectAsState(model.initialState)
    // This scope is tied to this composable, so if it leaves composition during the 200 ms wait,
    // the pending call is cancelled and onSortSelected never runs.
    val coroutineScope = rememberCoroutineScope()
    // Order matters here: horizontal padding insets the card, clip rounds it, the background fills
    // the clipped shape, and vertical padding sits inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = Spacing.XL)
            .clip(shape = RoundedCornerShape(Spacing.M))
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(vertical = Spacing.XS),
        verticalArrangement = Arrangement.spacedBy(Spacing.M),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rows follow sortList order, and a row is checked when its item equals selectedSort, so
        // repeated items would all show as checked.
        modelState.sortList.forEachIndexed { index, lobbySortType ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp)
                    .padding(horizontal = 16.dp)
                    .selectable(
                        selected = lobbySortType == modelState.selectedSort,
                        role = Role.RadioButton,
                        onClick = {
                            model.selectSort(sort = lobbySortType)
                            coroutineScope.launch {
                                // Report the selection only after a short pause
                                delay(200L)
                                // Each tap launches its own delayed call, so rapid taps can report
                                // several selections to the caller.
                                onSortSelected(lobbySortType)
                            }
                        },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick set to null, the row's selectable handles both the tap and the
                // semantics, and the button only shows the state.
                RadioButton(
                    selected = lobbySortType == modelState.selectedSort,
                    onClick = null,
                )
                Text(
                    text = lobbySortType.title,
                    modifier = Modifier
                        .padding(start = Spacing.XL),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Dividers go only between rows. With 5 items, indices 0 to 3 each get one, giving 4
            // dividers; an empty list draws nothing.
            if (index < modelState.sortList.size - 1) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.M),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}
