/*
 * Maps shared-bet type codes to labels, where MULTI is 3 and SYSTEM is 2.
 */
package com.selvetia.app.model.enums

enum class ChatShareBetType(val code: Int, val label: String) {
    SINGLE(1, "SINGLE"),
    MULTI(3, "MULTI"),
    SYSTEM(2, "SYSTEM");

    companion object {
        private val codeMap = values().associateBy(ChatShareBetType::code)
        /**
         * Unknown codes, such as 4, fall back to "SINGLE".
         */
        fun getLabelFromCode(code: Int): String = codeMap[code]?.label ?: "SINGLE"
    }
}
