/*
 * Compose UI for filtering bonus history. A date-filter shell shows two chooser inputs, one for
 * bonus type and one for status. When the view model's state marks a chooser as open, the shell's
 * header is swapped for the matching selection menu. Screen state is read from the view model's
 * uiState. Every pick, apply and reset is passed back to the view model, which owns the selection
 * and decides when to invoke onApply or onReset.
 */
package com.selvetia.casino.feature.eldenex.filter.v2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import bonus.filter2.GalveTraFilterV2Params
import app.forms.inputs.ChooserInput
import bonus.ui.BonusStatusMenu
import casino.ui.buttons.FilterBottomSheetMenuButton
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.selvetia.data.prefs.TranslationsPrefService
import datefilter.BaseDateFilterScreen
import dimens.verticalSpacing
import ui.theme.listItemShape

@Composable
fun BonusTypesV2Menu(
    modifier: Modifier = Modifier,
    bonusType: BonusTypeV2? = null,
    onTypeSelected: (BonusTypeV2) -> Unit = {}
) {
    // Held in remember so the fixed six-item order survives recomposition; that order decides each
    // button's position-based shape.
    val listItems by remember {
        mutableStateOf(
            listOf(
                BonusTypeV2.Unknown,
                BonusTypeV2.FreeBetCasino,
                BonusTypeV2.Wager,
                BonusTypeV2.FreeSpin,
                BonusTypeV2.FreeBetSport,
                BonusTypeV2.RealMoney
            )
        )
    }
    listItems.forEachIndexed { index, type ->
        val typeTitle = type.title()
        // Shape depends on position: with six items, index runs 0 to 5 and lastIndex is 5.
        val shape = listItemShape(index, listItems.lastIndex)
        // A null bonusType equals no entry, so no button is marked selected.
        val selected = bonusType == type
        FilterBottomSheetMenuButton(
            text = typeTitle,
            shape = shape,
            modifier = modifier,
            isSelected = selected,
        ) {
            // The menu keeps no selection itself; the caller must feed the new type back through
            // bonusType.
            onTypeSelected(type)
        }
    }
}

/**
 * The view model receives filterParams through its assisted factory only when it is first created,
 * so later filterParams values do not reach an existing model.
 */
@Composable
fun EldeNexHistoryV2FilterScreen(
    modifier: Modifier = Modifier,
    filterParams: GalveTraFilterV2Params,
    model: EldeNexHistoryV2FilterViewModel =
        hiltViewModel<EldeNexHistoryV2FilterViewModel, EldeNexHistoryV2FilterViewModel.Factory>(
            creationCallback = { factory -> factory.create(filterParams) }
        ),
    onApply: (params: GalveTraFilterV2Params) -> Unit = {},
    onReset: () -> Unit = {},
) {
    // Seeding with initialState lets the first frame render before uiState emits.
    val screenState by model.uiState.collectAsState(model.initialState)
    // Close any open chooser when the screen leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            model.hideChoosers()
        }
    }
    // eventsFilter is true while any of the three chooser flags is set, and closeCallback clears
    // them through hideChoosers.
    BaseDateFilterScreen(
        modifier = modifier.fillMaxSize(),
        defaultFilterDateType = screenState.currentFilter.date,
        dateRange = screenState.currentFilter.dateRange,
        eventsFilter = screenState.showBonusTypeChooser || screenState.showBonusStatusChooser || screenState.showDateChooser,
        closeCallback = {
            model.hideChoosers()
        },
        applyClick = { dateType, range -> model.applyFilter(dateType, range, onApply) },
        cancelCallback = { model.resetFilter(onReset) },
        header = {
            if (screenState.showBonusStatusChooser) {
                // Status is checked first, so if both flags are set, only the status menu shows.
                BonusStatusMenu(
                    status = screenState.selectedStatus,
                    onStatusSelected = model::selectStatus
                )
            } else if (screenState.showBonusTypeChooser) {
                BonusTypesV2Menu(
                    bonusType = screenState.selectedType,
                    onTypeSelected = model::selectType
                )
            }
        },
        content = {
            ChooserInput(
                text = screenState.selectedType.title(),
                modifier = Modifier.padding(vertical = verticalSpacing).fillMaxWidth(),
                label = TranslationsPrefService.offers.bonusType,
                onClick = model::showTypeChooser
            )
            ChooserInput(
                text = screenState.selectedStatus.text,
                modifier = Modifier.padding(vertical = verticalSpacing).fillMaxWidth(),
                label = TranslationsPrefService.offers.status,
                onClick = model::showStatusChooser
            )
        }
    )
}
