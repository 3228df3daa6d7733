package app.forms.inputs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.KeyboardOptions
import java.util.Locale

/**
 * Текстовое поле с маской (например, XXXX-XXXX).
 * Пользователь вводит только цифры. Вставка буфера и автозаполнение также обрабатываются
 * как изменение текста — строка фильтруется до цифр и обрезается до числа символов
 * [maskChar] в маске.
 */
@Composable
fun MaskedNumericTextInput(
    text: String,
    mask: String,
    modifier: Modifier = Modifier,
    maskChar: Char = mask.firstOrNull() ?: 'X',
    label: String? = null,
    placeholder: String? = null,
    enabled: Boolean = false,
    supportText: String? = null,
    supportContent: KeyboardOptions? = null,
    onValueChange: (String) -> Unit = { _ -> }
) {
    // An empty mask makes maskChar 'X' and maxDigits 0, so every input is cut to empty.
    val maxDigits = mask.count { it == maskChar }
    // Keyed on both values, so a new callback or a new digit count rebuilds the filter.
    val onFilteredTextChange = remember(onValueChange, maxDigits) {
        { newValue: String -> onValueChange(toMaskDigits(maxDigits, newValue)) }
    }
    BaseFormInput(
        text = text,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        enabled = enabled,
        supportText = supportText,
        // Отображение всегда заполняет слоты `X` маски
        visualTransformation = MaskTransformation(
            mask = mask,
            placeholder = 'X'
        ),
        keyboardOptions = supportContent ?: KeyboardOptions.Default,
        onValueChange = onFilteredTextChange
    )
}

/**
 * Non-digits are dropped before trimming: "12a-34 5" with maxDigits 4 becomes "1234".
 */
private fun toMaskDigits(maxDigits: Int, value: String): String =
    value.filter { it.isDigit() }.take(maxDigits).uppercase(Locale.getDefault())
