/*
 * Maps trigger names from rule data to app events such as login or page open.
 */
package com.selvetia.casino.domain.enums.rules

enum class RuleTriggerType(val value: String) {
    USER_ENTERS_APP("EnterWebsiteTrigger"),
    OPEN_PAGE("PageOpenTrigger"),
    SIGN_UP("SignUpTrigger"),
    LOG_IN("LoginTrigger"),
    LOG_OUT("LogoutTrigger");

    companion object {

        private val valuesByValue by lazy { values().associateBy { it.value } }

        fun safeValue(value: String?): RuleTriggerType? {
            // Empty, null or unknown names all give null.
            return if (value.isNullOrEmpty()) null else valuesByValue[value]
        }
    }
}
