/*
 * Builds a bonus filter screen on top of a shared date filter screen and keeps the picked bonus
 * family and type in local Compose state until the user applies them. Two chooser inputs open one
 * menu at a time, and that menu is drawn in the header slot. Applying merges the family, type and
 * date choices into params and passes them to applyFilter. Cancelling calls closeFilter and resets
 * the choices to All.
 */
package bonus.filter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import bonus.filter2.BonusFilterParams
import bonus.ui.BonusCategoryMenu
import bonus.ui.CUBonusTypesMenu
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import app.forms.inputs.ChooserInput
import daterange.DateRange
import datefilter.BaseDateFilterScreen
import dimens.sectionSpacing as verticalInputSpacing

@Composable
internal fun CUBonusFilterScree(
    modifier: Modifier = Modifier,
    filter: BonusFilterParams = BonusFilterParams(),
    applyFilter: (BonusFilterParams) -> Unit = {},
    closeFilter: () -> Unit = {}
) {
    // Keyed on filter, so a new filter replaces params. family and selectedType are read from
    // params only on first composition and keep their values when filter changes.
    var params: BonusFilterParams by remember(filter) { mutableStateOf(filter) }
    var family: BonusFamily by remember { mutableStateOf(params.family) }
    var selectedType: BonusUIType by remember { mutableStateOf(params.bonusType) }
    var clickContinuously by remember { mutableStateOf(false) }
    var bonusTypePopUpVisible by remember { mutableStateOf(false) }
    var bonusFamilyPopUpVisible by remember { mutableStateOf(false) }

    // Shared by both open helpers, by apply and by dispose, so every exit path hides both menus
    // and clears clickContinuously.
    val closeAll = {
        bonusTypePopUpVisible = false
        bonusFamilyPopUpVisible = false
        clickContinuously = false
    }

    val openBFamilyPopUp = {
        if (!bonusFamilyPopUpVisible) {
            // Closing everything first keeps at most one menu visible. The guard makes tapping an
            // already open chooser do nothing.
            closeAll()
            bonusFamilyPopUpVisible = true
        }
    }
    val openBTypePopUp = {
        if (!bonusTypePopUpVisible) {
            closeAll()
            bonusTypePopUpVisible = true
        }
    }

    // Close any open menu when the screen leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            closeAll()
        }
    }

    fun applyFilter(dateType: FilterDateType, dateRange: DateRange) {
        // If the family is All, it is derived from the selected type. For example, All with type T
        // is stored as BonusFamily.categoryByType(T).
        params = params.copy(
            family = if (family != BonusFamily.All) family else BonusFamily.categoryByType(selectedType),
            bonusType = selectedType,
            date = dateType,
            fromDate = dateRange.from,
            toDate = dateRange.to
        )

        // Only one argument is passed, so this resolves to the applyFilter lambda parameter and
        // not to this two-argument local function.
        applyFilter(params)
        closeAll()
    }

    // This does not close the menus. closeAll runs only on apply or dispose.
    fun clearFilter() {
        closeFilter()
        params = BonusFilterParams()
        family = BonusFamily.All
        selectedType = BonusUIType.All
    }

    // An open menu takes the header's place, above the choosers.
    BaseDateFilterScreen(
        modifier = modifier.fillMaxSize(),
        defaultFilterDateType = params.date,
        dateRange = params.dateRange,
        applyClick = { type, dateRange -> applyFilter(type, dateRange) },
        cancelCallback = { clearFilter() },
        header = {
            if (bonusFamilyPopUpVisible) {
                BonusCategoryMenu(family = family) {
                    family = it
                    // Keeps the current type if the new family lists it, otherwise switches to the
                    // first type of that family, so the type always belongs to the family.
                    selectedType = BonusUIType.getTypesByCategory(family).let { bonusTypes ->
                        if (selectedType in bonusTypes) selectedType
                        else bonusTypes.first()
                    }
                    bonusFamilyPopUpVisible = false
                }
            } else if (bonusTypePopUpVisible) {
                CUBonusTypesMenu(
                    category = family,
                    type = selectedType
                ) {
                    // The family is left unchanged, so the type menu only offers types from the
                    // current family.
                    selectedType = it
                    bonusTypePopUpVisible = false
                }
            }
        },
        content = {
            if (BonusFamily.entries.size > 1)
                ChooserInput(
                    modifier = Modifier.padding(vertical = verticalInputSpacing).fillMaxWidth(),
                    text = family.text,
                    label = TranslationsPrefService.offers.bonusCategory
                ) { openBFamilyPopUp() }
            ChooserInput(
                modifier = Modifier.padding(vertical = verticalInputSpacing).fillMaxWidth(),
                text = selectedType.text,
                label = TranslationsPrefService.offers.bonusType
            ) { openBTypePopUp() }
        }
    )
}
