/*
 * Jackson writes each provider as its integer id and reads it back through fromValue.
 */
package com.selvetia.data.enums

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class CaptchaProvider(@JsonValue val id: Int) {
    None(0),
    Selvetia(1),
    Google(2),
    GoogleInvisible(3);

    companion object {
        /**
         * Parses value.toString(), so a number and a numeric string both work; unparsable or
         * unknown ids become None.
         */
        @JvmStatic
        @JsonCreator
        fun fromValue(value: Any): CaptchaProvider =
            value.toString().toIntOrNull()?.let { intId ->
                values().firstOrNull { it.id == intId }
            } ?: None
    }
}
