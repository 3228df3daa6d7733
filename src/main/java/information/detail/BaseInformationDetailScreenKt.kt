/*
 * Renders an information detail screen: the public entry point hands its data and callbacks to a
 * private screen that places a Material 3 Scaffold inside a gradient background, with an app bar
 * titled from the data and wired to the back callback. The body keeps only the collapsible menu
 * items from the data and passes them, through a public wrapper, to a rounded surface that scrolls
 * vertically. Each item is drawn by the shared form-input renderer. Link taps go straight to the
 * link callback, while an item's terms-check update becomes a NavigationItem for the item
 * callback.
 */
package information.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.appbar.SimpleAppBar
import app.authentication.base.AppGradientScreen
import app.ui.forms.NavigationItem
import app.ui.forms.composeInput
import dimens.paddingLarge as paddingL
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.feature.information.detail.InformationDetailData

@Composable
fun BaseInformationDetailContent(
    modifier: Modifier = Modifier,
    onItemClick: ((NavigationItem) -> Unit)? = null,
    onBackClick: () -> Unit = {},
    onLinkClick: (url: String, title: String) -> Unit = { _, _ -> },
    data: InformationDetailData?,
) {
    // Holds no state of its own; each argument is forwarded unchanged by name.
    InformationScreen(
        data = data,
        modifier = modifier,
        onBackClick = onBackClick,
        onItemClick = onItemClick,
        onLinkClick = onLinkClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InformationScreen(
    data: InformationDetailData?,
    modifier: Modifier = Modifier,
    onItemClick: ((NavigationItem) -> Unit)? = null,
    onBackClick: () -> Unit = {},
    onLinkClick: (url: String, title: String) -> Unit = { _, _ -> },
) {
    AppGradientScreen(modifier = Modifier.fillMaxSize()) {
        // The caller's modifier is applied to the Scaffold, not to the gradient, which always
        // fills the whole size; a null data gives an empty title.
        Scaffold(
            modifier = modifier.fillMaxWidth(),
            topBar = {
                SimpleAppBar(
                    title = data?.title ?: "",
                    onBack = onBackClick
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
            content = { paddings ->

                CollapsibleMenuItems(
                    list = data?.items.orEmpty().filterIsInstance<FormInputType.CollapsableMenuItem>(),
                    modifier = Modifier
                        .padding(paddings)
                        .fillMaxWidth(),
                    onLinkClick = onLinkClick,
                    onItemClick = onItemClick
                )
            })
    }

}

@Composable
private fun InformationScreenContent(
    list: List<FormInputType.CollapsableMenuItem?>,
    modifier: Modifier = Modifier,
    onLinkClick: (url: String, title: String) -> Unit = { _, _ -> },
    onItemClick: ((NavigationItem) -> Unit)? = null,
) {
    // The Scaffold paddings arrive in the modifier first, so this extra padding and the surface
    // background sit inside the app bar insets.
    Box(
        modifier = modifier
            .padding(paddingL)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
    ) {
        // The whole list scrolls as one column; in each update the third argument is ignored, and
        // name and value become the NavigationItem's name and subtitle, while nothing happens when
        // onItemClick is null.
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // Null entries are skipped.
            list.filterNotNull().forEach { item ->
                composeInput(
                    inputType = item,
                    modifier = Modifier.padding(horizontal = paddingL).fillMaxWidth(),
                    onValueChanged = {},
                    openUrl = onLinkClick,
                    updateTermsCheck = { name, value, _ ->
                        onItemClick?.invoke(NavigationItem(name = name, subtitle = value))
                    },
                )
            }
        }
    }
}

@Composable
fun CollapsibleMenuItems(
    list: List<FormInputType.CollapsableMenuItem?>,
    modifier: Modifier = Modifier,
    onLinkClick: (url: String, title: String) -> Unit = { _, _ -> },
    onItemClick: ((NavigationItem) -> Unit)? = null,
) {
    // Arguments are positional, so their order must keep matching InformationScreenContent's
    // parameters: list, modifier, onLinkClick, onItemClick.
    InformationScreenContent(
        list,
        modifier,
        onLinkClick,
        onItemClick
    )
}
