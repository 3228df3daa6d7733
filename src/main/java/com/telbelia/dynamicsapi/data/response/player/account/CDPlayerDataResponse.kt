/*
 * Models a player account payload that Jackson reads into CDPlayerDataResponse, with spending and
 * time limits nested under promptLimits. PromptLimits holds three FinancialLimit entries and one
 * TimeLimit. Every class here only holds data: values flow one way, from JSON keys into
 * constructor parameters, and there are no methods or shared state. All four classes accept
 * unknown keys and leave out null properties when written back to JSON, so the same shapes can be
 * parsed and re-serialized without empty fields.
 */
package com.telbelia.dynamicsapi.data.response.player.account

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CDPlayerDataResponse(
    @JsonProperty("id") val id: Long = 0,
    @JsonProperty("middleName") val middleName: String? = null,
    @JsonProperty("referralId") val referralId: Int? = null,
    @JsonProperty("affilateId") val affiliateId: String? = null,
    @JsonProperty("currencyId") val currencyId: String? = null,
    @JsonProperty("cnp") val cnp: String? = null,
    @JsonProperty("emailOrMobile") val emailOrMobile: String? = null,
    @JsonProperty("lastName") val lastName: String? = null,
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("state") val state: Int = 0,
    @JsonProperty("sendSms") val sendSms: Boolean? = null,
    @JsonProperty("sendPush") val sendPush: Boolean? = null,
    @JsonProperty("sendMail") val sendMail: Boolean? = null,
    @JsonProperty("sendPromotions") val sendPromotions: Boolean? = null,
    @JsonProperty("socialNumber") val socialNumber: String? = null,
    @JsonProperty("birthDate") val birthDate: String? = null,
    @JsonProperty("gender") val gender: Int = 0,
    @JsonProperty("nationality") val nationality: String? = null,
    @JsonProperty("nationalityId") val nationalityId: Int? = null,
    @JsonAlias("pepOptions", "PoliticallyExposedPerson")
    @JsonProperty("pep") val pep: String? = null,
    @JsonProperty("userName") val userName: String? = null,
    @JsonProperty("isEmailVerified") val isEmailVerified: Boolean = false,
    @JsonProperty("acceptedAgreementDate") val acceptedAgreementDate: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("regionId") val regionId: Int? = null,
    @JsonProperty("cityId") val cityId: Int? = null,
    @JsonProperty("countryId") val countryId: Int? = null,
    @JsonProperty("citizenship") val citizenship: String? = null,
    @JsonProperty("countryCode") val countryCode: String? = null,
    @JsonProperty("cpfNumber") val cpfNumber: String? = null,
    @JsonProperty("promoCode") val promoCode: String? = null,
    @JsonProperty("languageId") val languageId: String? = null,
    @JsonProperty("isMobileNumberVerified") val isMobileNumberVerified: Boolean = false,
    @JsonProperty("isPhysicalVerified") val isPhysicalVerified: Boolean = false,
    @JsonProperty("mobileNumber") val mobileNumber: String? = null,
    @JsonProperty("address") val address: String? = null,
    @JsonProperty("isDocumentVerified") val isDocumentVerified: Boolean = false,
    @JsonProperty("isCitizenshipVerified") val isCitizenshipVerified: Boolean = false,
    @JsonProperty("isIdentityVerified") val isIdentityVerified: Boolean = false,
    @JsonProperty("isAddressVerified") val isAddressVerified: Boolean = false,
    @JsonProperty("isAccountVerified") val isAccountVerified: Boolean? = null,
    @JsonProperty("documentNumber") val documentNumber: String? = null,
    @JsonProperty("zipCode") val zipCode: String? = null,
    @JsonProperty("btag") val btag: String? = null,
    @JsonProperty("agentType") val agentType: String? = null,
    @JsonProperty("twoFactorAuthEnabled") val twoFactorAuthEnabled: Boolean = false,
    @JsonProperty("isForcedChangePassword") val isForcedChangePassword: Boolean = false,
    @JsonProperty("sportStatus") var sportStatus: Int? = null,
    @JsonProperty("currencySymbol") val currencySymbol: String? = null,
    @JsonProperty("isCpfNumberVerified") val isCpfNumberVerified: Boolean? = null,
    @JsonProperty("sportStatusIconUrl") val sportStatusIconUrl: String? = null,
    @JsonProperty("hasCancelOnWithdrawalBonuses") val hasCancelOnWithdrawalBonuses: Boolean? = null,
    @JsonProperty("targetGroups") val targetGroups: Map<String, List<Int>>? = null,
    @JsonProperty("promptLimits") val promptLimits: PromptLimits? = null,
    @JsonProperty("edd") val edd: Int? = null,
    @JsonProperty("showOcrVerificationButton") val showOcrVerificationButton: Boolean = false,
    @JsonProperty("categoryId") val categoryId: Int = 0,
    @JsonProperty("newBonusesCount") val newBonusesCount: Int = 0,
    @JsonProperty("token") val token: String? = null
) {
    // Holds time-based limits as Int values for each period (one day, seven days, thirty days,
    // annual). Its keys match FinancialLimit's, so in this code only the numeric type tells the
    // two apart.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class TimeLimit(
        @JsonProperty("limit1Day") val limit1Day: Int? = null,
        @JsonProperty("limit7Days") val limit7Days: Int? = null,
        @JsonProperty("limit30Days") val limit30Days: Int? = null,
        @JsonProperty("limitAnnual") val limitAnnual: Int? = null,
        @JsonProperty("isCalendarBase") val isCalendarBase: Boolean? = null
    )

    // Uses the same period keys as TimeLimit but with Double amounts, so a fractional value such
    // as 25.5 survives parsing. Any period left out stays null and is omitted on output.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class FinancialLimit(
        @JsonProperty("limit1Day") val limit1Day: Double? = null,
        @JsonProperty("limit7Days") val limit7Days: Double? = null,
        @JsonProperty("limit30Days") val limit30Days: Double? = null,
        @JsonProperty("limitAnnual") val limitAnnual: Double? = null,
        @JsonProperty("isCalendarBase") val isCalendarBase: Boolean? = null
    )

    // Groups the limits by kind: deposit, loss and bet each reuse FinancialLimit, while time uses
    // TimeLimit. Each slot is nullable on its own, so a payload may carry only some of them.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class PromptLimits(
        val deposit: FinancialLimit? = null,
        val loss: FinancialLimit? = null,
        val bet: FinancialLimit? = null,
        val time: TimeLimit? = null
    )
}
