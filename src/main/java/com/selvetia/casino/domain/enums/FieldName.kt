/*
 * Enumerates form field identifiers and maps each to its lower-camel JSON key.
 */
package com.selvetia.casino.domain.enums

internal enum class FieldName {
    FirstName,
    LastName,
    CNP,
    BirthDate,
    Email,
    ConfirmEmail,
    MobileNumber,
    UserName,
    Password,
    ConfirmPassword,
    CountryId,
    Address,
    RegionId,
    CityId,
    CpfNumber,
    Captcha,
    CaptchaKey,
    CaptchaAction,
    TermsAndConditions,
    ReceiveNewsletterAndPromotions,
    SendPromotions,
    Gender,
    PoliticExposedPerson,
    PoliticallyExposedPerson,
    CurrencyId,
    LanguageId,
    DocumentNumber,
    DocumentType,
    CurrentPassword,
    NewPassword,
    ContactUs,
    Date,
    DepositLimitPeriod,
    DepositLimitPeriodAmount,
    Nationality,
    Citizenship,
    ZipCode,
    PromoCode,
    SocialCardNumber,
    NationalityId,
    PlaceOfBirth,
    BonusAllowed,
    Btag
    ;

    /**
     * Lowercases only the first character, so CNP becomes cNP and FirstName becomes firstName.
     */
    val jsonValue = name.take(1).lowercase() + name.drop(1)

    companion object {
        // Returns the first entry whose name contains the argument, ignoring case: 'name' yields
        // FirstName, and 'Password' yields Password ahead of ConfirmPassword, CurrentPassword and
        // NewPassword.
        fun findFieldName(fieldName: String): FieldName? {
            return entries.find { it.name.contains(fieldName, true) }
        }
    }
}
