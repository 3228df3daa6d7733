package app.forms.inputs

import o4.d_2
import u4.b1_2
import u4.z0_2

/**
 * Визуальное форматирование ввода по шаблону маски (например, XXXX-XXXX).
 * Символы, не являющиеся плейсхолдером, показываются в тексте как есть.
 */
class MaskTransformation(
    mask: String,
    internal val placeholder: Char
) : b1_2 {

    internal val mask: List<Char> = mask.toList()

    override fun a(text: d_2): z0_2 {
        val digits = text.j()
        val formatted = buildString {
            // Empty input shows nothing, not the bare literal characters of the mask.
            if (text.length > 0) {
                var digitIndex = 0
                mask.forEach { maskChar ->
                    when {
                        maskChar == placeholder -> {
                            // Slots after the last digit are skipped, but later literals still
                            // appear: mask XXXX-XXXX with 12 shows "12-".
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
        return z0_2(
            d_2(formatted),
            MaskOffsetMapping(
                digits = digits,
                transformation = this@MaskTransformation,
                formatted = formatted
            )
        )
    }
}
