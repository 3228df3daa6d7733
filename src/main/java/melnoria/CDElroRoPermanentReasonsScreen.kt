package melnoria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.buttons.Buttons
import app.casino.menu.MenuRowItem
import app.menu2.MenuItem2
import app.promo.AppColors
import app.util.listItemShape
import com.selvetia.casino.routing.MenuData
import com.selvetia.data.prefs.TranslationsPrefService
import spacer.FillSpacer

@Composable
fun CDElroRoPermanentReasonsScreen(
    modifier: Modifier = Modifier,
    list: List<MenuItem2> = emptyList(),
    showContinue: Boolean = false,
    onReasonClick: (MenuData) -> Unit = {},
    onContinueClick: () -> Unit = {},
) {

    // showContinue picks both the title and the description, so each mode shows a matching pair of
    // texts.
    val title = if (showContinue) {
        TranslationsPrefService.account.elroRoDecisionTitle
    } else {
        TranslationsPrefService.account.elroRoDecisionExclusionTitle
    }

    val desc = if (showContinue) {
        TranslationsPrefService.account.elroRoDecisionDescription
    } else {
        TranslationsPrefService.account.elroRoDecisionExclusionDescription
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AppColors.screenHorizontalPadding, vertical = AppColors.screenVerticalPadding)
    ) {

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = AppColors.textPadding),
            color = MaterialTheme.colorScheme.u,
            fontSize = 18.sp,
            fontWeight = FontWeight.a,
            textAlign = TextAlign.a,
            style = MaterialTheme.typography.n.copy(fontWeight = FontWeight.f),
        )

        Text(
            text = desc,
            modifier = Modifier.fillMaxWidth().padding(vertical = AppColors.textPadding),
            color = MaterialTheme.colorScheme.u,
            textAlign = TextAlign.a,
            style = MaterialTheme.typography.n.copy(fontWeight = FontWeight.f),
        )

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppColors.listPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With an empty list nothing is drawn and listItemShape is never called with lastIndex
            // -1.
            list.forEachIndexed { index, item ->
                MenuRowItem(
                    title = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = MaterialTheme.colorScheme.I,
                    shape = listItemShape(index, list.lastIndex),
                    onClick = {

                        item.route?.let {
                            onReasonClick(it)
                        }
                    }
                )
            }
        }

        // The continue button exists only in the showContinue mode; otherwise leaving this screen
        // depends on onReasonClick alone.
        if (showContinue) {
            FillSpacer()
            Buttons.styles().primary.Button(
                text = TranslationsPrefService.general.onBrdContinue,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                icon = null,
                onClick = onContinueClick
            )
        }
    }
}
