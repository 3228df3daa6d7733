/*
 * Shows an account's security entries as a scrolling list of cards. SecurityHistoryScreen gets a
 * view model built from the activityLog flag, collects its state and wraps SecurityHistory in a
 * loading layout while state.isLoading is true. SecurityHistory builds a lazy column with a header
 * text, then, only when the flag is false, a current-device section for the first entry, then a
 * section title chosen by the flag and the remaining entries. Each entry goes through
 * SecurityHistoryItem, which draws a card with a device-type/IP row above a country/date row; each
 * card's shape comes from paddingForIndex with its index and the last index of the list.
 */
package com.selvetia.casino.feature.security.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.promo.AppColors
import app.promo.paddingForIndex
import app.ui.components.BaseCard
import app.ui.loading.LoadingLayout
import casino.ui.texts.MenuGroupTitle
import com.selvetia.data.prefs.TranslationsPrefService
import security.SecurityLogEntity
import securityhistory.SecurityHistoryState

/**
 * The same activityLog value goes to the assisted Hilt factory when the default model is created
 * and to SecurityHistory as isHistoryLog. A caller that passes its own model must keep the two in
 * step itself.
 */
@Composable
fun SecurityHistoryScreen(
    activityLog: Boolean,
    modifier: Modifier = Modifier,
    model: SecurityHistoryViewModel = hiltViewModel<SecurityHistoryViewModel, SecurityHistoryViewModel.Factory>(
        creationCallback = { factory -> factory.create(activityLog) }
    )
) {
    // currentState is the initial value, so the first frame already has a state before uiState
    // emits.
    val state by model.uiState.collectAsState(model.currentState)

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.isLoading
    ) {
        SecurityHistory(state = state, isHistoryLog = activityLog)
    }
}

@Composable
private fun SecurityHistory(state: SecurityHistoryState, isHistoryLog: Boolean, modifier: Modifier = Modifier) {

    // There is no top content padding, because the header text's own vertical padding gives the
    // space above the first section.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = AppColors.screenPadding(),
            end = AppColors.screenPadding(),
            bottom = AppColors.screenPadding()
        )
    ) {

        item {
            SecurityText()
        }

        // This is a var because it is reassigned below; the remaining entries and their shapes all
        // use the shortened list.
        var items = state.historyData

        // The current session gets its own section; the remaining entries are listed below it
        if (items.isNotEmpty() && isHistoryLog.not()) {
            // The first entry is taken as the current session, so this relies on state.historyData
            // listing the current session first. It is copied into a val before the list is
            // shortened, so the item below still shows that entry.
            val currentSessionItem = items.first()
            item {
                MenuGroupTitle(
                    title = TranslationsPrefService.account.currentDevice,
                    modifier = Modifier.padding(
                        top = AppColors.spacingLarge,
                        bottom = AppColors.spacingMedium
                    )
                )
                SecurityHistoryItem(
                    item = currentSessionItem,
                    shape = paddingForIndex(0, items.lastIndex)
                )
            }
            // drop returns a new list, so state.historyData itself keeps every entry.
            items = items.drop(1)
        }

        // This title is emitted even when no entries remain, so an empty history still shows a
        // section heading.
        item {
            MenuGroupTitle(
                title = if (isHistoryLog) {
                    TranslationsPrefService.account.activityLog
                } else {
                    TranslationsPrefService.account.lastSesions
                },
                modifier = Modifier.padding(
                    top = AppColors.spacingLarge,
                    bottom = AppColors.spacingMedium
                )
            )
        }

        if (items.isNotEmpty()) {
            // Indexes restart at 0 in the shortened list. With 4 entries and the flag false, the
            // three remaining cards get paddingForIndex(0, 2), (1, 2) and (2, 2).
            itemsIndexed(items = items) { index, item ->
                SecurityHistoryItem(
                    item = item,
                    shape = paddingForIndex(index, items.lastIndex),
                )
            }
        }
    }
}

@Composable
private fun SecurityHistoryItem(
    item: SecurityLogEntity,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp)
) {
    // The 1.dp bottom padding leaves a thin gap between stacked cards, so the cards read as
    // separate rows.
    BaseCard(
        modifier = modifier
            .padding(bottom = 1.dp)
            .fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.surface,
        shape = shape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppColors.screenPadding()),
            verticalArrangement = Arrangement.spacedBy(AppColors.spacingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            IpRow(
                deviceType = stringResource(item.deviceTypeLabel),
                ip = item.idAddress,
                modifier = Modifier
                    .padding(vertical = AppColors.spacingSmall)
                    .fillMaxWidth()
            )

            DateRow(
                date = item.date,
                country = item.country,
                modifier = Modifier
                    .padding(vertical = AppColors.spacingSmall)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * A non-zero texRes takes priority over text; otherwise text is shown, with null becoming an empty
 * string.
 */
@Composable
private fun SecurityText(text: String? = null, texRes: Int = 0) {

    val content = if (texRes != 0) stringResource(texRes) else text.orEmpty()

    Text(
        modifier = Modifier.padding(vertical = AppColors.spacingLarge),
        text = content,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun IpRow(deviceType: String, ip: String, modifier: Modifier = Modifier) {
    // SpaceBetween pins the device type to the start and the IP to the end of the row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        DeviceTypeText(text = deviceType)
        // If the IP is empty, no IP text is composed and the device type stays alone at the start.
        if (ip.isNotEmpty()) {
            IpText(text = ip)
        }
    }
}

@Composable
private fun DeviceTypeText(text: String, modifier: Modifier = Modifier) {
    // The explicit 17.sp and SemiBold override the size and weight that bodyLarge would give.
    Text(
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        text = text,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start
    )
}

@Composable
private fun IpText(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        text = text,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End
    )
}

@Composable
private fun DateRow(date: String, country: String, modifier: Modifier = Modifier) {
    // SpaceBetween puts the country at the start and the date at the end, mirroring the row above.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        CountryLabel(text = country)
        DateTextLabel(text = date)
    }
}

@Composable
private fun CountryLabel(text: String, modifier: Modifier = Modifier) {
    // Both labels use bodySmall and onSurface, but only the country sets an explicit 13.sp size.
    Text(
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurface,
        text = text,
        fontWeight = FontWeight.Medium,
        fontSize = 13.sp,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun DateTextLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurface,
        text = text,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End
    )
}
