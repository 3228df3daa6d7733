/*
 * Names verification methods, each with a type string, and gives each a translated label and flags
 * for whether email or mobile verification applies; Jackson deserializes it through
 * EnumDeserializer.
 */
package com.selvetia.data.enums

import com.selvetia.data.deserializer.EnumDeserializer
import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = EnumDeserializer::class)
enum class VerificationType(val type: String) {
    Email(type = "Email"),
    MobileNumber(type = "Mobile"),
    EmailOrMobile(type = "EmailOrMobile"),
    EmailAndMobile(type = "EmailAndMobile"),
    None(type = "None");

    /**
     * EmailAndMobile shows the mobile number label, and None shows the email-or-mobile label.
     */
    val text: String
        get() = when (this) {
            Email -> TranslationsPrefService.general.email
            MobileNumber -> TranslationsPrefService.general.mobileNumber
            EmailOrMobile -> TranslationsPrefService.general.emailOrMobile
            EmailAndMobile -> TranslationsPrefService.general.mobileNumber
            None -> TranslationsPrefService.general.emailOrMobile
        }

    /**
     * EmailAndMobile and None are false for both flags.
     */
    val isEmailVerification: Boolean
        get() = this == EmailOrMobile || this == Email

    val isMobileVerification: Boolean
        get() = this == EmailOrMobile || this == MobileNumber
}
