/*
 * Draws a top app bar that switches between an active search field and an inactive layout with a
 * title and a search button, and tints the activity's status bar to match the bar. SearchAppBar
 * keeps no query state of its own. The caller supplies query and isActive, receives edits through
 * onQueryChange, and is expected to flip isActive from onSearchClick and onBackClick. SearchInput
 * keeps a local copy of the text seeded from query, so typing shows at once while each change is
 * also passed upward. After composition, effects request focus when the bar turns active, set the
 * status bar color when the background or dark mode changes, and restore the default color on
 * disposal.
 */
package ui.search

import extensions.getActivity
import app.util4.setStatusBarColorLong
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.painterResource
import app.theme.ThemeWrapper
import app.ui.appbar.AppBarBackButton
import buttons.ClearButton
import casino.ui.buttons.SearchButton
import com.selvetia.melbetgh.R
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.appBarHorizontalPadding
import dimens.appBarVerticalPadding
import app.forms.inputs.BaseFormInputOutlined
import app.forms.inputs.getTextInputColors
import spacer.RowSpacer
import ui.chips.AppBarTitle

@Composable
fun SearchAppBar(
    query: String,
    modifier: Modifier = Modifier,
    requestFocusOnActive: Boolean = true,
    isActive: Boolean = true,
    title: String? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.inverseSurface,
    placeholder: String = TranslationsPrefService.general.typeGameName,
    onQueryChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The field below carries this requester, and the focus effect calls requestFocus only while
    // isActive is true, which is when that field is in the composition.
    val focusRequester = FocusRequester()
    val context = LocalContext.current

    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = appBarVerticalPadding,
            end = appBarHorizontalPadding,
            bottom = appBarVerticalPadding,
        ),
    ) {
        // The back button shows in both the active and the inactive state.
        AppBarBackButton(icon = painterResource(R.drawable.ic_arrow_back), onClick = onBackClick)
        // The lambdas return the full width as the offset, so the field slides in from the right
        // edge and slides back out to the right.
        AnimatedVisibility(
            visible = isActive,
            enter = slideInHorizontally { it } + fadeIn(),
            exit = slideOutHorizontally { it } + fadeOut(),
        ) {
            SearchInput(
                query = query,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f),
                placeholder = placeholder,
                onFocusChange = onFocusChange,
                onSearch = onSearch,
                onValueChange = { onQueryChange(it) },
            )
        }
        // In the inactive layout, weight(1f) lets the title take the space left over in the row;
        // with no title, RowSpacer goes before the search button instead.
        if (!isActive) {
            // A null title and an empty title both fall through to the spacer.
            if (!title.isNullOrEmpty()) {
                AppBarTitle(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = appBarHorizontalPadding)
                        .weight(1f)
                        .fillMaxWidth(),
                )
            } else {
                RowSpacer()
            }
            SearchButton(onClick = onSearchClick)
        }
    }

    // The effect is keyed on isActive, so it runs again on each toggle. When requestFocusOnActive
    // is false, the field opens without taking focus.
    LaunchedEffect(isActive) {
        if (requestFocusOnActive && isActive) {
            focusRequester.requestFocus()
        }
    }

    // The effect runs again when the background color or the dark mode flag changes, and passes
    // the color's packed value converted to Long.
    LaunchedEffect(backgroundColor, ThemeWrapper.isDarkMode) {
        getActivity(context).setStatusBarColorLong(backgroundColor.value.toLong(), ThemeWrapper.isDarkMode)
    }

    // Restores the default status bar color when the app bar leaves the composition
    val statusBarColor = MaterialTheme.colorScheme.inverseSurface
    // Because the keys match the effect above, onDispose runs both when either key changes and
    // when the bar leaves the composition.
    DisposableEffect(backgroundColor, ThemeWrapper.isDarkMode) {
        onDispose {
            getActivity(context).setStatusBarColorLong(statusBarColor.value.toLong(), ThemeWrapper.isDarkMode)
        }
    }
}

@Composable
fun SearchInput(
    query: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    onFocusChange: (Boolean) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    // Keying remember on query resets the local text whenever the caller passes a different query.
    // For example, if the caller passes "ab" and the user types "abc", text becomes "abc" at once,
    // and if the caller then passes back "abc", the state is rebuilt with that same value.
    var text by remember(query) { mutableStateOf(query) }
    val keyboardController = LocalSoftwareKeyboardController.current
    BaseFormInputOutlined(
        text = text,
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        placeholder = placeholder,
        colors = getTextInputColors(
            textColor = MaterialTheme.colorScheme.onSurface,
            containerColor = Color.Transparent,
            focusedColor = MaterialTheme.colorScheme.secondary,
            unfocusedColor = MaterialTheme.colorScheme.secondary,
        ),
        trailingIcon = {
            if (text.isNotEmpty()) {
                // Clearing empties the local text and reports "" to the caller, so both sides stay
                // in step. The button only appears while text is non-empty.
                ClearButton(onClick = {
                    text = ""
                    onValueChange("")
                })
            }
        },
        leadingIcon = {
            Icon(Icons.Filled.Search, contentDescription = null)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(onSearch = {
            onSearch(text)
            keyboardController?.hide()
        }),
        onFocusChange = onFocusChange,
        onValueChange = {
            text = it
            onValueChange(it)
        },
    )
}
