/*
 * Holds the brand-wide configuration that Jackson reads from a JSON settings response, one
 * constructor parameter per JSON key, with nested setting types for grouped sections.
 * Deserialization fills the constructor parameters, and defaults stand in for absent keys. The
 * registration verification type is decoded by EnumDeserializer rather than by Jackson's own enum
 * handling. The public CDN address is computed on each read from the build flag and the received
 * value, and is kept out of JSON output. Every other value is exposed unchanged.
 */
package com.selvetia.data.response.app

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.deserializer.EnumDeserializer
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.response.notificationprefs.NotificationPreferences
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Keys with no matching property are dropped instead of failing the whole parse, and null
 * properties are left out when the object is written back to JSON. Absent flags and numbers fall
 * back to false or 0, so code reading them cannot tell a missing key from an explicit false or
 * zero. Fields typed Any? receive whatever untyped structure Jackson builds for that key. Absent
 * registrationVerification becomes VerificationType.None and absent itsMeIntegrationSettings
 * becomes a default ItsMeSettings, so neither is ever null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BrandSettings(
    @field:JsonProperty("country")
    val country: String? = null,

    @field:JsonProperty("showLoginFormInline")
    val showLoginFormInline: Boolean = false,

    @field:JsonProperty("supportPhoneNumber")
    val supportPhoneNumber: String? = null,

    @field:JsonProperty("uiSettingMode")
    val uiSettingMode: Any? = null,

    @field:JsonProperty("otpVerificationSettings")
    val otpVerificationSettings: Map<String, OtpVerificationSetting>? = null,

    @field:JsonProperty("plugins")
    val plugins: Plugins? = null,

    @field:JsonProperty("accountVerification")
    val accountVerification: List<Int>? = null,

    @field:JsonProperty("verificationCodeLength")
    val verificationCodeLength: Int? = null,

    @field:JsonProperty("usesSportBonuses")
    val usesSportBonuses: Boolean = false,

    @field:JsonProperty("referrerFriendPeriod")
    val referrerFriendPeriod: Int = 0,

    @field:JsonProperty("multiSignInEnabled")
    val isMultiSignInEnabled: Boolean = false,

    @field:JsonProperty("showLoginWithPasskey")
    val showLoginWithPasskey: Boolean = false,

    @field:JsonProperty("oneClickRegistrationEnabled")
    val oneClickRegistrationEnabled: Boolean = false,

    @field:JsonProperty("casinoJackpotWidgetEnabled")
    val casinoJackpotWidgetEnabled: Boolean = false,

    @field:JsonProperty("features")
    val features: Features? = null,

    @field:JsonProperty("kyc")
    val kyc: KYC? = null,

    @field:JsonProperty("storyManagementSettings")
    val storyManagementSettings: StoryManagementSettings? = null,

    @field:JsonProperty("showAnnouncements")
    val showAnnouncements: Boolean = false,

    @field:JsonProperty("captcha")
    val captcha: Captcha? = null,

    @field:JsonProperty("logo")
    val logo: Logo? = null,

    @field:JsonProperty("restrictionType")
    val restrictionType: Int = 0,

    @field:JsonProperty("registrationVerification")
    @param:JsonDeserialize(using = EnumDeserializer::class)
    val registrationVerification: VerificationType = VerificationType.None,

    @field:JsonProperty("draveNorConfiguration")
    val draveNorConfiguration: Any? = null,

    @field:JsonProperty("languages")
    val languages: List<LanguagesItem?>? = null,

    @field:JsonProperty("banks")
    val banks: Any? = null,

    @field:JsonProperty("evnoZa")
    val evnoZa: EvnoZa? = null,

    @field:JsonProperty("cdnUrl")
    private val _cdnUrl: String? = null,

    @field:JsonProperty("genders")
    val genders: List<GendersItem?>? = null,

    @field:JsonProperty("projectState")
    val projectState: Int = 0,

    @field:JsonProperty("externalServices")
    val externalServices: Any? = null,

    @field:JsonProperty("forgotUsername")
    val forgotUsername: Boolean = false,

    @field:JsonProperty("autoCapitalized")
    val autoCapitalized: Boolean = false,

    @field:JsonProperty("market")
    val market: Int? = null,

    @field:JsonProperty("sitePayment")
    val sitePayment: SitePayment? = null,

    @field:JsonProperty("frameIntegration")
    val frameIntegration: Any? = null,

    @field:JsonProperty("homePageInfo")
    val homePageInfo: HomePageInfo? = null,

    @field:JsonProperty("activePromoCode")
    val activePromoCode: Boolean = false,

    @field:JsonProperty("clientMinAge")
    val clientMinAge: Int = 0,

    @field:JsonProperty("widgetInfo")
    val widgetInfo: WidgetInfo? = null,

    @field:JsonProperty("popUpsColorMode")
    val popUpsColorMode: Int = 0,

    @field:JsonProperty("partnerId")
    val partnerId: Int = 0,

    @field:JsonProperty("allowRegistration")
    val allowRegistration: Boolean = false,

    @field:JsonProperty("projectId")
    val projectId: Int = 0,

    @field:JsonProperty("accessButtons")
    val accessButtons: AccessButtons? = null,

    @field:JsonProperty("currencies")
    val currencies: List<CurrenciesItem?>? = null,

    @field:JsonProperty("isCurrencySymbolEnabled")
    val isCurrencySymbolEnabled: Boolean? = null,

    @field:JsonProperty("notificationPreferences")
    val notificationPreferences: NotificationPreferences? = null,

    @field:JsonProperty("isUnderMaintenance")
    val isUnderMaintenance: Boolean = false,

    @field:JsonProperty("agreementStartDate")
    val agreementStartDate: String? = null,

    @field:JsonProperty("sitePromotion")
    val promotionSettings: PromotionSettingsResponse? = null,

    @field:JsonProperty("showLastLoginInfo")
    val showLastLoginInfo: Boolean = false,

    @field:JsonProperty("enableEmailOrMobileVerifyOnLogin")
    val enableEmailOrMobileVerifyOnLogin: Boolean = false,

    @field:JsonProperty("showUnverifiedIndicator")
    val showUnverifiedIndicator: Boolean = false,

    @field:JsonProperty("brandVerification")
    val brandVerification: List<Int>? = null,

    @field:JsonProperty("isBonusVersion2Enabled")
    val isBonusVersion2Enabled: Boolean = false,

    @field:JsonProperty("playerTotalTransactionsEnabled")
    val playerTotalTransactionsEnabled: Boolean = false,

    @field:JsonProperty("bonusSettings")
    val bonusSettings: BonusSettings? = null,

    @field:JsonProperty("hideAnnualLimit")
    val hideAnnualLimit: Boolean? = null,

    @field:JsonProperty("articleSettings")
    val articleSettings: ArticleSettings? = null,

    @field:JsonProperty("itsMeIntegrationSettings")
    val itsMeSettings: ItsMeSettings = ItsMeSettings(),

    @field:JsonProperty("showEmailVerification")
    val showEmailVerification: Boolean? = null,

    @field:JsonProperty("showMobileVerification")
    val showMobileVerification: Boolean? = null
) {
    // Beta builds always use the test CDN instead of the one sent by the backend.
    @get:JsonIgnore
    val cdnUrl: String?
        get() = if (BuildConfigApp.BETA) "https://cdn-pl.test.example/" else _cdnUrl
}
