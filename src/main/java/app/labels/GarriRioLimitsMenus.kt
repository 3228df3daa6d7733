/*
 * Turns responsible-gaming limits into tappable menu rows for the bet, deposit and loss limit
 * screens, all three of which delegate to one private LimitsMenu. Each map entry becomes a
 * BetLimitOption titled from its time-type key's label and showing the formatted current limit, or
 * the no-limit label when that is null. Tapping a row hands the row's RGLimitsEntity back through
 * onSelect. Only the bet screen supplies a selected limit, which adds a separate "Single limit"
 * group below the main one.
 */
package app.labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.authentication.base.BaseScreen
import app.casino.menu.SettingsMenuSection
import app.menu2.BetLimitOption
import app.menu2.MenuItemState
import app.promo.AppColors
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType

@Composable
fun BetLimitOptionsMenuScreen(
    items: Map<RGLimitTimeType, RGLimitsEntity>?,
    modifier: Modifier = Modifier,
    onSelect: (RGLimitsEntity) -> Unit = {},
    selectedBetLimit: RGLimitsEntity?
) {
    LimitsMenu(
        items, modifier, onSelect, selectedBetLimit
    )
}

@Composable
fun DepositLimitOptionsMenuScreen(
    items: Map<RGLimitTimeType, RGLimitsEntity>?,
    modifier: Modifier = Modifier,
    onSelect: (RGLimitsEntity) -> Unit = {}
) {
    // Deposit and loss screens leave selectedBetLimit at its null default, so they never show the
    // single-limit group.
    LimitsMenu(
        items, modifier, onSelect
    )
}

@Composable
fun LossLimitOptionsMenuScreen(
    items: Map<RGLimitTimeType, RGLimitsEntity>?,
    modifier: Modifier = Modifier,
    onSelect: (RGLimitsEntity) -> Unit = {}
) {
    LimitsMenu(
        items, modifier, onSelect
    )
}

@Composable
private fun LimitsMenu(
    items: Map<RGLimitTimeType, RGLimitsEntity>?,
    modifier: Modifier,
    onSelect: (RGLimitsEntity) -> Unit,
    selectedBetLimit: RGLimitsEntity? = null
) {
    // Keyed on selectedBetLimit, so passing a different entity rebuilds the row, and null gives no
    // row. The title always comes from SingleBet's label, whatever time type the entity belongs
    // to.
    val singleBet = remember(selectedBetLimit) {
        mutableStateOf<BetLimitOption?>(
            selectedBetLimit?.let { limit ->
                BetLimitOption(
                    title = RGLimitTimeType.SingleBet.label(
                        limit.isCalendarBase, limit.brandPeriodType
                    ),
                    data = limit,
                    endValue = limit.getCurrentLimitFormatted() ?: TranslationsLabels.getNoLimitLabel()
                )
            }
        )
    }
    BaseScreen(modifier = modifier.padding(AppColors.screenPadding())) {
        // Keyed on items, so a new map rebuilds the rows while recompositions with the same map
        // keep them. A null map becomes an empty list. Rows follow the map's iteration order, and
        // only .value is read, so this state is never written afterwards.
        val state = remember(items) {
            mutableStateOf<List<MenuItemState>>(
                (items ?: emptyMap()).map { item ->
                    BetLimitOption(
                        title = item.key.label(
                            item.value.isCalendarBase,
                            item.value.brandPeriodType
                        ), data = item.value, endValue = item.value.getCurrentLimitFormatted() ?: TranslationsLabels.getNoLimitLabel()
                    )
                }
            )
        }.value
        val scrollState = rememberScrollState()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.verticalScroll(scrollState)
        ) {

            // An empty list renders nothing, so no empty section appears.
            state.takeIf { it.isNotEmpty() }?.let {
                GroupMenuScreen(
                    items = it, onItemClick = {
                        if (it.data is RGLimitsEntity) {
                            // The type check skips any item whose data is not an RGLimitsEntity,
                            // rather than letting the cast throw.
                            onSelect(it.data as RGLimitsEntity)
                        }
                    })
            }

            singleBet.value?.let {
                GroupMenuScreen(
                    items = listOf(it), title = "Single limit", onItemClick = {
                        if (it.data is RGLimitsEntity) {
                            onSelect(it.data as RGLimitsEntity)
                        }
                    })
            }
        }
    }
}

/**
 * Draws the optional small title above a settings section. The same modifier is applied to both
 * the outer Column and the section.
 */
@Composable
private fun GroupMenuScreen(
    items: List<MenuItemState>, modifier: Modifier = Modifier,
    title: String? = null, onItemClick: ((MenuItemState) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 18.dp, bottom = 8.dp),
                fontSize = 12.sp
            )
        }
        SettingsMenuSection(
            menuItems = items, modifier = modifier, onItemSelected = onItemClick
        )
    }
}
