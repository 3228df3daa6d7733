/*
 * Provides the app's Jetpack Compose text inputs, built around two base composables, one with an
 * outlined Material 3 field and one with a filled field, plus a standalone text area and search
 * box. The password, numeric, chooser, date-picker and email inputs only set keyboards, icons,
 * actions and flags, then hand everything to a base. Text flows from the caller into the field,
 * and each accepted edit goes back out through onValueChange. The outlined base, the text area and
 * the email input keep a local copy of the text that resets whenever the caller's text changes.
 * The filled base shows only what the caller passes. The private helpers for shape, colours,
 * labels and error lines keep every field looking alike.
 */
package app.forms.inputs

import android.content.ClipboardManager
import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.util.Locale

import kotlin.math.abs

import app.ui.icons.TrailingIcon

import ui.chips.AndroidClipboardManager

import resources.icons.IconDrawables

import com.selvetia.melbetgh.R

import app.promo.AppColors

/**
 * Base Input Outlined
 */
@Composable
fun BaseFormInputOutlined(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isChooser: Boolean = false,
    colors: TextFieldColors = getTextInputColors(),
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    painter: Painter? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = 1,
    minLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Set by the Column's focus callback and used only to pick the label colour.
    var isFocused by remember { mutableStateOf(false) }
    // Dims the whole field to half opacity when it is disabled or read-only, not only when it is
    // disabled.
    val alpha = if (enabled && !readOnly) 1f else 0.5f

    // Keyed on text, so local edits show right away, and any new caller value rebuilds the state
    // with the cursor at the end. For example, "abc" becomes TextRange(3). A caller that stores
    // each reported value and passes it back therefore also moves the cursor to the end after
    // every edit.
    var textFieldValue by remember(text) {
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length)))
    }

    // The focus callback sits on the wrapping Column, so the caller's modifier and the focus
    // reporting cover the field and the error line together.
    Column(
        modifier = modifier
            .alpha(alpha)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                // Reports each focus change to the caller as a plain Boolean.
                onFocusChange(isFocused)
            },
    ) {
        // An explicit leadingIcon takes priority over painter. A painter is wrapped in an Icon
        // that uses the label as its content description. With neither, the leading slot is left
        // empty.
        val leading: (@Composable () -> Unit)? = when {
            leadingIcon != null -> leadingIcon
            painter != null -> {
                { Icon(painter = painter, contentDescription = label) }
            }
            else -> null
        }

        // An edit is kept only if the new text is at most maxLength long. With maxLength 5,
        // "abcde" plus "f" is dropped whole, and a long paste is rejected rather than cut down.
        // Chooser mode turns the field into a disabled, read-only field, so the text can't be
        // typed into.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                if (newValue.text.length <= maxLength) {
                    // Store the full TextFieldValue so the selection and composition survive the
                    // recomposition.
                    textFieldValue = newValue
                    onValueChange(newValue.text)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled && !isChooser,
            readOnly = readOnly || isChooser,
            textStyle = MaterialTheme.typography.labelLarge,
            label = if (!label.isNullOrEmpty()) {
                {
                    // The label uses onSurface while the field is focused and primary otherwise.
                    // An empty or null label removes the slot.
                    TextInputPlaceHolder(
                        text = label,
                        color = if (isFocused) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary
                    )
                }
            } else null,
            placeholder = if (!placeholder.isNullOrEmpty()) {
                { TextInputPlaceHolder(placeholder) }
            } else null,
            leadingIcon = leading,
            trailingIcon = trailingIcon,
            isError = showError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = minLines,
            shape = getInputShape(),
            colors = colors
        )

        // The field's error state follows showError alone, but the message line below needs a
        // non-blank supportText too.
        if (showError && !supportText.isNullOrBlank()) {
            ErrorMessage(supportText)
        }
    }
}

/**
 * Base Input
 */
@Composable
fun BaseFormInput(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isChooser: Boolean = false,
    isPassword: Boolean = false,
    colors: TextFieldColors = getTextInputColors(),
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    painter: Painter? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = 1,
    minLines: Int = 1,
    labelMaxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Used only to colour the label.
    var isFocused by remember { mutableStateOf(false) }
    // Unlike the outlined base, read-only fields here stay at full opacity; only disabled ones
    // dim.
    val alpha = if (!enabled) 0.5f else 1f
    // The field has no local text state, so typed characters appear only after the caller feeds
    // the value from onValueChange back in as text.
    val textValue by remember(text) { derivedStateOf { text } }

    // Error styling is suppressed for disabled or read-only fields even when showError is true.
    // The same flag also gates the message at the bottom.
    val modifierError = showError &&
            enabled && !readOnly
    // The context is needed to reach the system clipboard service for password fields.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Built once and applied to the Column, so alpha and focus reporting wrap both the field and
    // the error message.
    val modifier2 = modifier
        .alpha(alpha)
        .onFocusChanged {
            isFocused = it.isFocused
            onFocusChange(isFocused)
        }

    Column(
        modifier = modifier2
    ) {
        // Same priority as the outlined base: the composable icon first, then the painter, then
        // nothing.
        val leading: (@Composable () -> Unit)? = when {
            leadingIcon != null -> leadingIcon
            painter != null -> {
                { Icon(painter = painter, contentDescription = label) }
            }
            else -> null
        }

        // Password fields use a clipboard wrapped around the system clipboard
        val inputClipboard = remember(isPassword) {
            // Remembered against isPassword, so the clipboard object is rebuilt only when that
            // flag changes, not on every recomposition.
            if (isPassword) {
                // The platform ClipboardManager from getSystemService, handed to
                // AndroidClipboardManager.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                AndroidClipboardManager(clipboard)
            } else {
                // Non-password fields keep whatever clipboard the surrounding composition already
                // provides.
                clipboardManager
            }
        }

        // The override applies only inside this block, so the TextField's copy, cut and paste use
        // the chosen clipboard without affecting other composables.
        CompositionLocalProvider(
            LocalClipboardManager provides inputClipboard,
        ) {
            // The difference is measured against the caller's current text. For "abc", typing
            // "abcd" gives a difference of 1 and is accepted, pasting to "abcxyz" gives 3 and is
            // dropped, and replacing "b" with "x" gives 0 and is dropped. The length test is
            // strict, so with maxLength 5 the text tops out at 4 characters.
            TextField(
                value = textValue,
                onValueChange = {
                    // Password input only accepts edits of a single character
                    if ((!isPassword || abs(textValue.length - it.length) == 1) && it.length < maxLength) {
                        // Rejected edits call nothing, so the field keeps showing the caller's
                        // text.
                        onValueChange(it)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled && !isChooser,
                readOnly = readOnly || isChooser,
                textStyle = MaterialTheme.typography.labelLarge,
                label = if (!label.isNullOrEmpty()) {
                    {
                        // A long label is cut to labelMaxLines and ends in an ellipsis.
                        TextInputPlaceHolder(
                            text = label,
                            maxLines = labelMaxLines,
                            color = if (isFocused) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary
                        )
                    }
                } else null,
                placeholder = if (!placeholder.isNullOrEmpty()) {
                    {
                        // A placeholder always uses the helper's default primary colour and line
                        // limit.
                        TextInputPlaceHolder(placeholder)
                    }
                } else null,
                leadingIcon = leading,
                trailingIcon = trailingIcon,
                isError = modifierError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = maxLines == 1,
                maxLines = maxLines,
                minLines = minLines,
                shape = getInputShape(),
                colors = colors
            )
        }

        // Uses the filtered error flag, so no message appears for disabled or read-only fields.
        if (modifierError && !supportText.isNullOrBlank()) {
            ErrorMessage(
                supportText
            )
        }
    }
}

/**
 * Text Area
 */
@Composable
fun TextArea(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isChooser: Boolean = false,
    colors: TextFieldColors = getTextInputColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    showCounter: Boolean = false,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Drives the label colour only.
    var isFocused by remember { mutableStateOf(false) }
    // Dims the field when it is disabled or read-only, as the outlined base does.
    val alpha = if (enabled && !readOnly) 1f else 0.5f
    // Holds a plain String, reset when the caller's text changes, so typing shows even if the
    // caller does not echo values back.
    var textFieldValue by remember(text) { mutableStateOf(text) }

    Column(
        modifier = modifier
            .alpha(alpha)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                onFocusChange(isFocused)
            },
        verticalArrangement = Arrangement.Top
    ) {
        // fillMaxSize lets the text area take the whole height the caller's modifier allows. An
        // edit is accepted when its length is at most maxLength; longer edits are dropped whole.
        TextField(
            value = textFieldValue,
            onValueChange = {
                if (it.length <= maxLength) {
                    textFieldValue = it
                    onValueChange(it)
                }
            },
            modifier = Modifier.fillMaxSize(),
            enabled = enabled && !isChooser,
            readOnly = readOnly || isChooser,
            textStyle = MaterialTheme.typography.labelLarge,
            label = if (!label.isNullOrEmpty()) {
                {
                    TextInputPlaceHolder(
                        text = label,
                        color = if (isFocused) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary
                    )
                }
            } else null,
            placeholder = if (!placeholder.isNullOrEmpty()) {
                { TextInputPlaceHolder(placeholder) }
            } else null,
            supportingText = {
                if (showCounter) {
                    // Locale.US keeps the digits ASCII. For example, 12 characters with maxLength
                    // 200 shows "12 / 200", while the default limit shows "12 / 2147483647". With
                    // showCounter false the supporting slot is still passed but stays empty.
                    Text(
                        text = String.format(Locale.US, "%d / %d", textFieldValue.length, maxLength),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            },
            isError = showError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = minLines,
            shape = getInputShape(),
            colors = colors
        )

        // The message appears only with showError and a non-blank supportText.
        if (showError && !supportText.isNullOrBlank()) {
            ErrorMessage(supportText)
        }
    }
}

/**
 * Search Input
 */
@Composable
fun SearchInput(
    searchQuery: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    onChange: ((String) -> Unit)? = null,
    onSearch: ((String) -> Unit)? = null
) {
    // Label and placeholder slots are left out when their strings are null or empty.
    val labelContent: (@Composable () -> Unit)? = if (!label.isNullOrEmpty()) {
        { TextInputPlaceHolder(label) }
    } else null

    val placeholderContent: (@Composable () -> Unit)? = if (!placeholder.isNullOrEmpty()) {
        {
            TextInputPlaceHolder(placeholder)
        }
    } else null

    // The theme's medium shape is used as is, so all four corners stay rounded, unlike the fields
    // that use getInputShape.
    val shape = MaterialTheme.shapes.medium
    // Fully controlled by searchQuery, so the text changes only if the caller updates it from
    // onChange. The keyboard is numeric, and the Search action passes the searchQuery from the
    // current composition to onSearch.
    OutlinedTextField(
        value = searchQuery,
        onValueChange = {
            onChange?.invoke(it)
        },
        modifier = modifier,
        label = labelContent,
        placeholder = placeholderContent,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                onSearch?.invoke(searchQuery)
            }
        ),
        shape = shape,
        colors = getTextInputColors()
    )
}

/**
 * Password Input
 */
@Composable
fun PasswordInput(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: TextFieldColors = getTextInputColors(),
    onImeAction: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Visibility starts hidden and is plain remembered state, so it resets when the input leaves
    // the composition.
    val (isPasswordVisible, setPasswordVisible) = remember { mutableStateOf(false) }

    // The icon shows the action that a tap will do: the hide icon while the text is visible.
    val iconRes = if (isPasswordVisible) {
        IconDrawables.drawable(R.drawable.ic_eye_hide)
    } else {
        IconDrawables.drawable(R.drawable.ic_eye_show)
    }

    // Fixed English content descriptions for the toggle, matching the icon choice.
    val contentDescription = if (isPasswordVisible) {
        "hide"
    } else {
        "show"
    }

    // Used only by the Done action to dismiss the keyboard and drop focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val primaryColor = MaterialTheme.colorScheme.primary
    // This is remembered without a key, so the tint keeps the colour from the first composition
    // even if colorScheme.primary later changes.
    val primaryInputColor by remember { mutableStateOf(primaryColor) }

    // isPassword is not passed, so BaseFormInput's one-character edit rule and clipboard swap do
    // not apply here. The text is masked only through the visual transformation. On Done, the
    // input hides the keyboard, clears focus with force, and then runs onImeAction. Only onDone is
    // defined among the keyboard actions.
    BaseFormInput(
        text = text,
        modifier = modifier.fillMaxWidth(),
        label = label,
        placeholder = placeholder,
        showError = showError,
        supportText = supportText,
        readOnly = readOnly,
        enabled = enabled,
        colors = colors,
        trailingIcon = {
            IconButton(onClick = { setPasswordVisible(!isPasswordVisible) }) {
                // The tint comes from the remembered primary colour, not from the passed colors.
                Icon(
                    painter = iconRes,
                    contentDescription = contentDescription,
                    tint = primaryInputColor
                )
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus(true)
                onImeAction()
            }
        ),
        visualTransformation = if (isPasswordVisible) {
            // While visible, the text is drawn unchanged.
            VisualTransformation.None
        } else {
            // While hidden, each character is drawn as a mask symbol. The value sent to
            // onValueChange is the real text.
            PasswordVisualTransformation()
        },
        onFocusChange = onFocusChange,
        onValueChange = {
            onValueChange(it)
        }
    )
}

/**
 * Numeric Input
 */
@Composable
fun NumericInput(
    text: String,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = getTextInputColors(),
    label: String? = null,
    placeholder: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    labelMaxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {}
) {
    // Passes everything through to the filled base. The decimal keyboard is only a hint, since no
    // character filtering happens here. The base's strict length test applies, so the text stays
    // below maxLength. There is no focus callback, so the base's no-op default is used.
    BaseFormInput(
        text = text,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        showError = showError,
        supportText = supportText,
        readOnly = readOnly,
        enabled = enabled,
        colors = colors,
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        labelMaxLines = labelMaxLines,
        maxLength = maxLength,
        onValueChange = onValueChange
    )
}

/**
 * Numeric Input Outlined
 */
@Composable
fun NumericInputOutlined(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Passes everything through to the outlined base, whose test allows exactly maxLength
    // characters. That is one more than NumericInput allows for the same maxLength. This input
    // also keeps its own local text.
    BaseFormInputOutlined(
        text = text,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        showError = showError,
        supportText = supportText,
        readOnly = readOnly,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLength = maxLength,
        onFocusChange = onFocusChange,
        onValueChange = onValueChange
    )
}

/**
 * Chooser Input
 */
@Composable
fun ChooserInput(
    text: String,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = getTextInputColors(errorColor = Color.Transparent),
    placeholder: String? = null,
    label: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    labelMaxLines: Int = Int.MAX_VALUE,
    painter: Painter? = IconDrawables.getChooserIcon(),
    onClick: () -> Unit = {}
) {
    // The icon button repeats the field's onClick and is disabled with it. It has no content
    // description.
    val trailingIcon: (@Composable () -> Unit)? = if (painter != null) {
        {
            IconButton(onClick = onClick, enabled = enabled) {
                Icon(painter = painter, contentDescription = null)
            }
        }
    } else null

    // isChooser makes the inner field disabled and read-only, so its text can't be edited.
    // Selection goes through onClick, from either the clickable modifier on the Column or the
    // icon. showError is not passed, so no error is shown.
    BaseFormInput(
        text = text,
        modifier = modifier.clickable(enabled = enabled) { onClick() },
        label = label,
        placeholder = placeholder,
        readOnly = readOnly,
        enabled = enabled,
        isChooser = true,
        colors = colors,
        trailingIcon = trailingIcon,
        labelMaxLines = labelMaxLines
    )
}

/**
 * Date Picker Input
 */
@Composable
fun DatePickerInput(
    text: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    icon: Painter? = IconDrawables.getCalendarIcon(),
    showError: Boolean = false,
    supportText: String? = null,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The Surface reacts to taps unless the input is both disabled and read-only. For example,
    // enabled false with readOnly false still gives true.
    Surface(
        onClick = onClick,
        enabled = enabled || !readOnly,
        color = Color.Transparent
    ) {
        // getTextInputColors uses the transparent errorColor for the error cursor, error leading
        // icon and error label colours.
        val colors = getTextInputColors(errorColor = Color.Transparent)
        // The calendar button calls the same onClick as the Surface and is disabled when enabled
        // is false.
        val trailingIcon: (@Composable () -> Unit)? = if (icon != null) {
            {
                IconButton(onClick = onClick, enabled = enabled) {
                    Icon(painter = icon, contentDescription = null)
                }
            }
        } else null

        // Chooser mode disables the field, so it takes no typing and onValueChange is passed on
        // with no typed text to report. The caller's modifier plus fillMaxWidth wraps the inner
        // Column, not the Surface.
        BaseFormInput(
            text = text,
            modifier = modifier.fillMaxWidth(),
            label = label,
            placeholder = placeholder,
            showError = showError,
            supportText = supportText,
            readOnly = readOnly,
            enabled = enabled,
            isChooser = true,
            colors = colors,
            trailingIcon = trailingIcon,
            onFocusChange = onFocusChange,
            onValueChange = {
                onValueChange(it)
            }
        )
    }
}

/**
 * Email Input
 */
@Composable
fun EmailInput(
    text: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    showError: Boolean = false,
    supportText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isPassword: Boolean = false,
    icon: Painter? = null,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // A local copy reset by each new caller text, which lets the otherwise stateless base show
    // keystrokes right away.
    var emailText by remember(text) { mutableStateOf(text) }
    // Used by the Next action to hide the keyboard before moving focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The trailing icon only draws a painter and handles no clicks.
    val trailingIcon: (@Composable () -> Unit)? = if (icon != null) {
        { TrailingIcon(icon = icon) }
    } else null

    // Email keyboard with no auto-capitalization. Next hides the keyboard and moves focus to the
    // input below. isPassword passes straight through, which enables the base's one-character edit
    // rule and clipboard swap.
    BaseFormInput(
        text = emailText,
        modifier = modifier.fillMaxWidth(),
        label = label,
        placeholder = placeholder,
        showError = showError,
        supportText = supportText,
        readOnly = readOnly,
        enabled = enabled,
        isPassword = isPassword,
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                keyboardController?.hide()
                focusManager.moveFocus(FocusDirection.Down)
            }
        ),
        onFocusChange = onFocusChange,
        onValueChange = {
            emailText = it
            onValueChange(it)
        }
    )
}

/**
 * Private Helper Functions
 */
@Composable
private fun ErrorMessage(text: String) {
    // Draws the support text in the theme's error colour, padded above and below by
    // AppColors.verticalSpacing.
    Text(
        text = text,
        modifier = Modifier.padding(
            vertical = AppColors.verticalSpacing
        ),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Shared by labels and placeholders. The primary colour and unlimited lines are defaults, and text
 * past maxLines ends in an ellipsis.
 */
@Composable
private fun TextInputPlaceHolder(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = MaterialTheme.colorScheme.primary
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Theme shape with square bottom corners
 */
@Composable
private fun getInputShape(): Shape {
    // Only the bottom corners are zeroed. If the medium shape rounds every corner by 12dp, the top
    // keeps 12dp and the bottom becomes square where the indicator line runs.
    val shape = MaterialTheme.shapes.medium
    return shape.copy(
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp)
    )
}

/**
 * Builds the shared colour set from a few inputs. One container colour is used for every state.
 * Labels and placeholders follow the indicator colours unless overridden, and the error colour
 * covers the error cursor, leading icon and label. Slots not named here keep the TextFieldDefaults
 * values.
 */
@Composable
fun getTextInputColors(
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    focusedColor: Color = MaterialTheme.colorScheme.onSurface,
    unfocusedColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    focusedLabelColor: Color = focusedColor,
    unfocusedLabelColor: Color = unfocusedColor,
    cursorColor: Color = MaterialTheme.colorScheme.onSurface,
    errorColor: Color = MaterialTheme.colorScheme.error,
    alpha: Float = 0.7f,
    disabledColor: Color = MaterialTheme.colorScheme.primary.copy(alpha = alpha)
): TextFieldColors {
    // Unfocused text is textColor at the given alpha, so with the defaults it is onSurface at 0.7
    // opacity. The same alpha feeds the default disabledColor only when no disabledColor is
    // passed.
    val unfocusedTextColor = textColor.copy(
        alpha = alpha
    )

    return TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = unfocusedTextColor,
        disabledTextColor = disabledColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorColor,
        focusedIndicatorColor = focusedColor,
        unfocusedIndicatorColor = unfocusedColor,
        unfocusedLeadingIconColor = unfocusedColor,
        errorLeadingIconColor = errorColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledColor,
        errorLabelColor = errorColor,
        focusedPlaceholderColor = focusedLabelColor,
        unfocusedPlaceholderColor = unfocusedLabelColor,
        focusedSupportingTextColor = focusedColor,
        unfocusedSupportingTextColor = unfocusedColor
    )
}
