/*
 * Renders the access-limit screen as a scrolling column: a title, a description picked by whether
 * a current limit exists, a menu of limit types whose selection is passed up as an AccessLimitType
 * or null, and then optional sections for the current and pending limits. CurrentLimits chooses
 * its list from the limit's declared type, while PendingAccessLimits chooses by which data is
 * non-empty. Both hand off to RepetitiveMenuList or SpecificDateMenuList, which build menu items
 * once per input, draw nothing when empty, and are followed by an end-date line aligned to the end
 * side.
 */
package garririo.accesslimit.mylimits

import accesslimit.ui.AccessLimitState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.authentication.base.BaseScreen
import app.casino.menu.SettingsMenuSection
import app.casino.menu.richDataMenu
import app.mapper.toSpecificDateRangeItem
import app.mapper.toRepetitiveDayItems
import app.menu2.MenuItemState
import app.util4.fillPlaceholders
import app.ui.texts.dateText
import com.selvetia.casino.domain.entity.profile.accesslimit.AccessLimitSpecificDateRangeEntity
import com.selvetia.casino.domain.enums.responsible.gaming.AccessLimitType
import com.selvetia.data.prefs.TranslationsPrefService
import ui.chips.DescriptionText as InfoBodyText
import ui.chips.DialogTitleText as InfoTitleText
import dimens.itemSpacing as ItemSpacing
import dimens.screenPadding as ScreenPadding
import obrovik.AccessLimitDataEntity
import obrovik.AccessLimitRepetitiveEntity

@Composable
fun AccessLimitMyLimitsScreen(
    state: AccessLimitState,
    modifier: Modifier = Modifier,
    onAccessLimitTypeClick: (AccessLimitType?) -> Unit = {},
) {
    BaseScreen(
        modifier = modifier.fillMaxSize().padding(horizontal = ScreenPadding),
        content = {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = ScreenPadding),
                verticalArrangement = Arrangement.spacedBy(ItemSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // The pending text is also shown when both current and pending limits are null,
                // since only the current limit is checked here.
                val description: String = if (state.currentAccessLimit != null) {
                    TranslationsPrefService.account.accessLimitText2
                } else {
                    TranslationsPrefService.account.accessLimitPending
                }
                InfoTitleText(text = TranslationsPrefService.account.accessLimitText1)
                InfoBodyText(text = description)
                // The safe cast means any item whose data is not an AccessLimitType reaches the
                // callback as null instead of throwing.
                SettingsMenuSection(
                    modifier = Modifier.fillMaxSize(),
                    menuItems = state.asList,
                    title = TranslationsPrefService.account.accessLimitSection,
                    onItemSelected = { item ->
                        onAccessLimitTypeClick(item.data as? AccessLimitType)
                    }
                )
                // Current and pending sections can both appear, with current always drawn above
                // pending.
                state.currentAccessLimit?.let { accessLimit: AccessLimitDataEntity ->
                    CurrentLimits(accessLimit = accessLimit)
                }
                state.pendingAccessLimit?.let { accessLimit: AccessLimitDataEntity ->
                    PendingAccessLimits(accessLimit = accessLimit)
                }
            }
        }
    )
}


@Composable
private fun ColumnScope.CurrentLimits(accessLimit: AccessLimitDataEntity) {
    val repetitive: AccessLimitRepetitiveEntity? = accessLimit.repetitive
    val specificDate: List<AccessLimitSpecificDateRangeEntity>? = accessLimit.specificDateLimits
    // The end date comes from the repetitive part even for a SpecificDates limit, so such a limit
    // shows a date only if its repetitive entity carries displayEndDate.
    val endDate: String? = accessLimit.repetitive?.displayEndDate
    val title: String = TranslationsPrefService.account.accessLimitCurrentLimits
    when {
        // The declared type alone picks the branch: a Repetitive type with a null repetitive
        // entity draws no list and does not fall back to specific dates.
        accessLimit.accessLimitType == AccessLimitType.Repetitive -> {
            repetitive?.let { repetitiveItem: AccessLimitRepetitiveEntity ->
                RepetitiveMenuList(
                    repetitive = repetitiveItem,
                    title = title
                )
            }
        }

        accessLimit.accessLimitType == AccessLimitType.SpecificDates -> {
            specificDate?.let { specificDate ->
                if (specificDate.isNotEmpty()) {
                    SpecificDateMenuList(
                        list = specificDate,
                        title = title
                    )
                }
            }
        }

        else -> Unit
    }
    // The date line is drawn after the list and is skipped for both null and empty strings.
    if (endDate.isNullOrEmpty().not()) {
        dateText(
            modifier = Modifier.align(Alignment.End),
            text = "${TranslationsPrefService.account.accessLimitEndDate}: $endDate"
        )
    }
}

@Composable
private fun ColumnScope.PendingAccessLimits(accessLimit: AccessLimitDataEntity) {
    val repetitive: AccessLimitRepetitiveEntity? = accessLimit.repetitive
    val specificDate: List<AccessLimitSpecificDateRangeEntity>? = accessLimit.specificDateLimits
    // Unlike the current section, the pending date is accessLimitDate, inserted into the
    // validationDate text through fillPlaceholders rather than appended after a colon.
    val endDate: String? = accessLimit.accessLimitDate
    val title: String = TranslationsPrefService.account.accessLimitNewLimits
    when {
        // Branch order decides precedence: if both repetitive days and specific dates hold data,
        // only the repetitive list is drawn. Pending lists use the primary colour for their titles
        // to set them apart from current ones.
        repetitive?.repetitiveLimits.isNullOrEmpty().not() -> {
            repetitive?.let { repetitiveItem: AccessLimitRepetitiveEntity ->
                RepetitiveMenuList(
                    repetitive = repetitiveItem,
                    title = title,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }

        specificDate.isNullOrEmpty().not() -> {
            specificDate?.let { specificDate ->
                SpecificDateMenuList(
                    list = specificDate,
                    title = title,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }

        else -> Unit
    }
    if (!endDate.isNullOrEmpty()) {
        dateText(
            modifier = Modifier.align(Alignment.End),
            text = TranslationsPrefService.account.validationDate.fillPlaceholders(endDate)
        )
    }
}

/**
 * The title colour defaults to onBackground; only the pending section passes a different colour.
 */
@Composable
private fun RepetitiveMenuList(
    repetitive: AccessLimitRepetitiveEntity,
    title: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    // Keyed on the entity, so the day items are rebuilt only when a different (non-equal) entity
    // arrives; a null map yields null items.
    val menuItems by remember(repetitive) {
        derivedStateOf {
            repetitive.repetitiveLimits?.let { map ->
                map.toRepetitiveDayItems()
            }
        }
    }
    // Null and empty item lists both draw nothing, so a section title never appears without rows.
    menuItems?.let { items: List<MenuItemState> ->
        if (items.isNotEmpty()) {
            SettingsMenuSection(
                modifier = modifier.fillMaxWidth(),
                menuItems = items,
                title = title,
                titleColor = color,
            )
        }
    }
}

@Composable
private fun SpecificDateMenuList(
    list: List<AccessLimitSpecificDateRangeEntity>,
    title: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    // Mapping also runs for an empty list, giving an empty result that the check below keeps from
    // being drawn.
    val menuItems by remember(list) {
        derivedStateOf {
            list.map { item ->
                item.toSpecificDateRangeItem()
            }
        }
    }
    if (list.isNotEmpty()) {
        richDataMenu(
            modifier = modifier.fillMaxWidth(),
            menuItems = menuItems,
            title = title,
            titleColor = color
        )
    }
}
