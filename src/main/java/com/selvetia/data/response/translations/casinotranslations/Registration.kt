/*
 * Holds the registration-form text strings that Jackson reads from a translation JSON payload,
 * with one String property per JSON key. Each property keeps its default when its key is missing
 * from the payload. Most defaults are empty strings, some are the key's own name in brackets, and
 * a few are English text. Callers only read these values after deserialization; the class has no
 * other state or behaviour.
 */
package com.selvetia.data.response.translations.casinotranslations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing deserialization, so the payload may hold more
 * entries than this class declares. NON_NULL only affects serialization, and since every property
 * is a non-null String, all of them are written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Registration {
    @JsonProperty("firstName")
    val firstName: String = ""

    @JsonProperty("lastName")
    val lastName: String = ""

    @JsonProperty("userName")
    val userName: String = ""

    @JsonProperty("password")
    val password: String = ""

    @JsonProperty("currency")
    val currency: String = ""

    @JsonProperty("promoCode")
    val promoCode: String = ""

    @JsonProperty("birthdate")
    val birthdate: String = ""

    @JsonProperty("email")
    val email: String = ""

    @JsonProperty("address")
    val address: String = ""

    @JsonProperty("city")
    val city: String = ""

    @JsonProperty("zipCode")
    val zipCode: String = ""

    @JsonProperty("gender")
    val gender: String = ""

    @JsonProperty("middleName")
    val middleName: String = ""

    @JsonProperty("country")
    val country: String = ""

    @JsonProperty("mobileNumber")
    val mobileNumber: String = ""

    @JsonProperty("confirmPassword")
    val confirmPassword: String = ""

    @JsonProperty("day")
    val day: String = ""

    @JsonProperty("month")
    val month: String = ""

    @JsonProperty("year")
    val year: String = ""

    @JsonProperty("person")
    val person: String = ""

    /**
     * A bracketed default like this one makes a missing key show up as its own name instead of as
     * blank text.
     */
    @JsonProperty("region")
    val region: String = "[region]"

    @JsonProperty("countryCode")
    val countryCode: String = ""

    @JsonProperty("language")
    val language: String = ""

    @JsonProperty("none")
    val none: String = ""

    @JsonProperty("tag")
    val tag: String = ""

    /**
     * This default is readable English text rather than a placeholder, and it is used as is when
     * the payload has no pep key.
     */
    @JsonProperty("pep")
    val pep: String = "Politically Exposed Person"

    @JsonProperty("bonusConfirm")
    val bonusConfirm: String = "[bonusConfirm]"

    @JsonProperty("registrationSuccess")
    val registrationSuccess: String = ""

    @JsonProperty("congratulationsOnRegistration")
    val congratulationsOnRegistration: String = ""

    @JsonProperty("captcha")
    val captcha: String = ""

    /**
     * The JSON key starts with a digit, which a Kotlin identifier cannot, so the property has a
     * different name and only the annotation links it to the key.
     */
    @JsonProperty("1clickButton")
    val oneClickButton: String = ""

    @JsonProperty("congratulations")
    val congratulations: String = ""

    @JsonProperty("standardRegButton")
    val standardRegButton: String = ""

    @JsonProperty("copyAll")
    val copyAll: String = ""

    @JsonProperty("savePDF")
    val savePDF: String = ""

    @JsonProperty("emailAddressOneClick")
    val emailAddressOneClick: String = ""

    @JsonProperty("enterEmailAddressOneClick")
    val enterEmailAddressOneClick: String = ""

    @JsonProperty("wrongEmailFormat")
    val wrongEmailFormat: String = ""

    @JsonProperty("oneClickSuccessText")
    val oneClickSuccessText: String = ""

    @JsonProperty("sendToEmailButton")
    val sendToEmailButton: String = ""

    @JsonProperty("fileSavedMessage")
    val fileSavedMessage: String = ""

    @JsonProperty("fileExists")
    val fileExists: String = ""

    @JsonProperty("copied")
    val copied: String = ""

    @JsonProperty("loginResponsibleGamblingLimitsTitle")
    val loginResponsibleGamblingLimitsTitle: String = "[loginResponsibleGamblingLimitsTitle]"

    @JsonProperty("loginResponsibleGamblingLimitsDescription")
    val loginResponsibleGamblingLimitsDescription: String = "[loginResponsibleGamblingLimitsDescription]"

    @JsonProperty("loginResponsibleGamblingLimitsDeposit")
    val loginResponsibleGamblingLimitsDeposit: String = "[loginResponsibleGamblingLimitsDeposit]"

    @JsonProperty("loginResponsibleGamblingLimitsLoss")
    val loginResponsibleGamblingLimitsLoss: String = "[loginResponsibleGamblingLimitsLoss]"

    /**
     * Keys are matched exactly, so the payload must spell this key with a capital L, even though
     * the property name and its bracketed default start with a lowercase letter.
     */
    @JsonProperty("LoginResponsibleGamblingLimitsPlaySession")
    val loginResponsibleGamblingLimitsPlaySession: String = "[loginResponsibleGamblingLimitsPlaySession]"

    @JsonProperty("loginResponsibleGamblingLimitsButton")
    val loginResponsibleGamblingLimitsButton: String = "[loginResponsibleGamblingLimitsButton]"

    @JsonProperty("registrationRestriction")
    val registrationRestriction: String = "[registrationRestriction]"

    @JsonProperty("loginLink")
    val loginLink: String = "[loginLink]"

    /**
     * This default is an English sentence in brackets, not the key name that the other bracketed
     * defaults use.
     */
    @JsonProperty("emailMatch")
    val emailMatch: String = "[The two emails do not match.]"

    @JsonProperty("zalvovikCheckbox")
    val zalvovikCheckbox: String = "[zalvovikCheckbox]"
}
