/*
 * Shows the games attached to a bonus as a paged list inside a full-height modal bottom sheet. The
 * public composable obtains a view model keyed by bonus id and type, collects its paging stream
 * only while the sheet is visible, and hands the items to a private list composable. That
 * composable renders each loaded game as a row of name and contribution percentage.
 */
package com.selvetia.casino.feature.eldenex.history.v2.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.appbar.BottomSheetAppBar
import dimens.horizontalPadding
import dimens.verticalPadding
import app.ui.texts.RowItem

/**
 * The default view model argument is evaluated on every call, so the view model (and its load)
 * exists even while isSheetVisible is false. onDismissRequest handles swipe or scrim dismissal,
 * while onClose is wired only to the app bar's close button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EldeNexHistoryV2GamesSheet(
    bonusId: Long,
    bonusType: BonusUIType,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EldeNexHistoryV2GamesViewModel =
        hiltViewModel<EldeNexHistoryV2GamesViewModel, EldeNexHistoryV2GamesViewModel.Factory>(
            creationCallback = { factory -> factory.create(bonusId, bonusType) }
        ),
    isSheetVisible: Boolean = false,
    onClose: () -> Unit = {}
) {
    // Nothing is composed or collected when hidden, so the sheet state is recreated each time the
    // sheet reopens.
    if (isSheetVisible) {
        // Skipping the partially expanded state makes the sheet open straight to full height.
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Collection runs only while this branch is composed.
        val games = viewModel.observeUiState().collectAsLazyPagingItems()
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = state,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            dragHandle = {
                BottomSheetAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = TranslationsPrefService.offers.offeredGames,
                    showDivider = false,
                    onClose = onClose
                )
            },
            contentWindowInsets = { WindowInsets.navigationBars }
        ) {
            // The caller's modifier applies to the list, not to the sheet itself.
            EldeNexHistoryV2GamesSheetContent(modifier = modifier, games = games)
        }
    }
}

@Composable
private fun EldeNexHistoryV2GamesSheetContent(
    modifier: Modifier = Modifier,
    games: LazyPagingItems<BonusGameEntity>,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = horizontalPadding,
            vertical = verticalPadding
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Reading games[index] tells the pager which position is in view, which can trigger
        // further page loads; a null result is an unloaded placeholder and is skipped.
        items(count = games.itemCount) { index ->
            games[index]?.let { item ->
                with(item) {
                    // A contribution of 25 shows as "25%", while a null contribution shows an
                    // empty value.
                    RowItem(
                        title = gameName,
                        value = contributionPercent?.run { "$contributionPercent%" }.orEmpty(),
                    )
                }
            }
        }
    }
}
