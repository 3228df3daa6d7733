/*
 * Builds the displayed text by walking the mask: each placeholder slot takes the next typed
 * character and other mask characters are copied. A MaskOffsetMapping over the same mask then
 * translates cursor positions.
 */
package app.forms.inputs

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Визуальное форматирование ввода по шаблону маски (например, XXXX-XXXX).
 * Символы, не являющиеся плейсхолдером, показываются в тексте как есть.
 */
class MaskTransformation(
    mask: String,
    internal val placeholder: Char
) : VisualTransformation {

    internal val mask: List<Char> = mask.toList()

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val formatted = buildString {
            // Empty input yields an empty string, so no separators show before anything is typed.
            if (text.length > 0) {
                var digitIndex = 0
                mask.forEach { maskChar ->
                    when {
                        maskChar == placeholder -> {
                            // Once the typed characters run out, the remaining slots are dropped,
                            // but later literals still append; XXXX-XXXX with 12 gives "12-".
                            // Characters beyond the slot count are ignored.
                            if (digitIndex < digits.length) {
                                append(digits[digitIndex])
                                digitIndex++
                            }
                        }
                        else -> append(maskChar)
                    }
                }
            }
        }
        return TransformedText(
            AnnotatedString(formatted),
            MaskOffsetMapping(
                digits = digits,
                transformation = this@MaskTransformation,
                formatted = formatted
            )
        )
    }
}
