/*
 * Shows one game-history entry followed by a card for each of its detail records. The public
 * composable collects the view model's UI state and wraps the content in a loading layout driven
 * by the state's loading flag. It also passes state errors to the app dialog manager and starts a
 * load of details for the given entry. The private overload builds a lazy column whose first item
 * is the entry summary and whose remaining items are the detail cards, each showing only the
 * fields that are present.
 */
package app.gamehistory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import app.history.HistoryDetailsEntity
import app.promo.AppColors
import app.ui.components.BaseCard
import app.ui.loading.LoadingLayout
import app.ui.texts.RowItem
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.casino.feature.game.history.details.GameHistoryDetailsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import game.history.ui.GameHistoryItem
import game.history.ui.GamePlayedDateText
import ui.dividers.AppDivider as HorizontalDivider

@Composable
fun HistoryDetailsScreen(
    historyData: GameHistoryEntity,
    modifier: Modifier = Modifier,
    model: GameHistoryDetailsViewModel = hiltViewModel(),
) {
    // The initial state is the value until uiState first emits, so the first composition already
    // has a defined loading flag and details list.
    val state by model.uiState.collectAsState(initial = model.initialState)
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
    ) {
        // This resolves to the private overload through its named parameters entity and list; the
        // public one takes historyData instead.
        HistoryDetailsScreen(
            entity = historyData,
            list = state.details
        )
    }

    // The effect restarts each time the error value changes, and it also runs once on first
    // composition with whatever the initial error is.
    LaunchedEffect(state.error) {
        AppDialogManager.showError(message = state.error)
    }

    // Keyed on the view model instance, so the load runs once per model and not on every
    // recomposition; a different historyData passed with the same model does not trigger a reload.
    LaunchedEffect(model) {
        // -1 marks a history entry without an id, so there is nothing to load
        if (historyData.id != -1L) {
            model.loadDetails(historyData)
        }
    }
}

@Composable
private fun HistoryDetailsScreen(
    entity: GameHistoryEntity,
    list: List<HistoryDetailsEntity>,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AppColors.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppColors.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        populateList(list, entity)
    }
}

/**
 * As an extension on LazyListScope it adds items straight into the LazyColumn builder; the summary
 * item always comes first, so an empty list still shows the summary alone.
 */
private fun LazyListScope.populateList(list: List<HistoryDetailsEntity>, entity: GameHistoryEntity) {
    item {
        GameHistoryItem(
            modifier = Modifier
                .padding(top = AppColors.contentPadding)
                .fillMaxWidth(),
            data = entity,
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant
            ),
        )
    }
    // No key is given, so each detail card is identified by its position in the list.
    items(list) { item ->
        HistoryDetailCard(item = item)
    }
}

@Composable
private fun HistoryDetailCard(item: HistoryDetailsEntity, modifier: Modifier = Modifier) {
    BaseCard(
        modifier = modifier
            .padding(vertical = AppColors.verticalPadding)
            .fillMaxWidth(),
        containerColor = Color.Transparent,
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outline
        )
        ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = AppColors.contentPadding),
            verticalArrangement = Arrangement.spacedBy(space = AppColors.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // isNullOrEmpty also smart-casts the nullable field to String for the call below; the
            // same check guards every optional field in this card.
            if (!item.title.isNullOrEmpty()) {
                DetailNameText(text = item.title)
            }
            if (!item.date.isNullOrEmpty()) {
                GamePlayedDateText(text = item.date)
            }
            // The divider is always drawn, even when the title and date above it or all the rows
            // below it are skipped.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppColors.spacingSmall)
            )
            if (!item.balanceBefore.isNullOrEmpty()) {
                RowItem(
                    title = TranslationsPrefService.gameHistory.balanceBefore,
                    value = item.balanceBefore
                )
            }
            if (!item.amount.isNullOrEmpty()) {
                RowItem(
                    title = TranslationsPrefService.gameHistory.amount,
                    value = item.amount
                )
            }
            // Only the balance-after row is tinted, using the color taken from the item's result.
            if (!item.balanceAfter.isNullOrEmpty()) {
                RowItem(
                    title = TranslationsPrefService.gameHistory.balanceAfter,
                    value = item.balanceAfter,
                    color = item.result.color
                )
            }
        }
    }
}

@Composable
private fun DetailNameText(text: String, modifier: Modifier = Modifier) {
    // Medium weight on bodyMedium with a fixed 16sp line height sets the detail title apart from
    // the rows below it.
    Text(
        text = text,
        lineHeight = 16.sp,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium
    )
}
