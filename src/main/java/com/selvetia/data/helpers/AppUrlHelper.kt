/*
 * Builds endpoint URLs by plain string concatenation: API paths are appended to a base URL the
 * caller passes in, while partner config files are built from the build-config base URL, partner
 * id, an optional language code and a .json suffix. No separators are added or checked, so every
 * base value must already end where the next piece starts.
 */
package com.selvetia.data.helpers

import com.selvetia.data.configs.BuildConfigApp

const val ITS_ME_CALLBACKS = "/callbacks/itsme"

/**
 * Redirect target for the itsme callback, using the build-config host over HTTPS with the fixed
 * callback path.
 */
fun getItsMeRedirectUri() = "https://${BuildConfigApp.HOST}$ITS_ME_CALLBACKS"

private const val TOKEN = "token"
/**
 * Appends the path directly, so baseUrl must end with a slash: a base of "api/" gives "api/token",
 * while "api" gives "apitoken".
 */
fun loginBuilderUrl(baseUrl: String): String {
    return baseUrl + TOKEN
}

private const val TRANSLATION = "Translation/GetTranslations"
fun translationBuilderUrl(baseUrl: String): String {
    return baseUrl + TRANSLATION
}

private const val GET_IMAGES = "Image/GetImages"
fun getImagesBuilderUrl(baseUrl: String): String {
    return baseUrl + GET_IMAGES
}

private const val PROJECT_SETTINGS = "ProjectSettings/GetSettings"
fun projectSettingsBuilderUrl(
    baseUrl: String,
): String {
    return baseUrl + PROJECT_SETTINGS
}

private const val PROJECT_REGISTRATION_SETTINGS =
    "ProjectSettings/GetRegistrationSettings"

fun projectRegistrationSettingsBuilderUrl(baseUrl: String): String {
    return baseUrl + PROJECT_REGISTRATION_SETTINGS
}

private const val UI_CUSTOMIZATION = "UICustomization/GetControlsTree"
fun uiCustomizationBuilderUrl(baseUrl: String): String {
    return baseUrl + UI_CUSTOMIZATION
}

/**
 * This path is spelled "UiCustomization", not "UICustomization" as in the controls-tree path, and
 * it is sent exactly as written.
 */
private const val UI_CUSTOMIZATION_ONE = "UiCustomization/OneClickRegistration"
fun uiCustomizationBuilderUrlOneClick(baseUrl: String): String {
    return baseUrl + UI_CUSTOMIZATION_ONE
}

private const val PROMOTION_DATA = "Promotion/GetPromotions"
fun getPromotionsUrl(baseUrl: String): String {
    return baseUrl + PROMOTION_DATA
}

private const val PROMOTION_CATEGORIES = "Promotion/GetCategories"
fun getPromotionCategoriesUrl(baseUrl: String): String {
    return baseUrl + PROMOTION_CATEGORIES
}

private const val PROMOTION_DETAILS = "Promotion/GetPromotion"
fun getPromotionUrl(baseUrl: String): String {
    return baseUrl + PROMOTION_DETAILS
}

/**
 * No slash is put between the base URL and the partner id, so APP_CONFIG_BASE_URL must end with
 * one; partner id "7" gives the base plus "7/settings.json".
 */
fun settingsUrl(): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/settings.json"
}

/**
 * The language code is inserted verbatim before .json, so "en" gives the base, the partner id and
 * "/footer_en.json"; the per-form functions below follow the same pattern with their own prefixes.
 */
fun footerUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/footer_" + langCode + ".json"
}

fun loginFormUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/login_" + langCode + ".json"
}

fun registrationFormUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/registration_" + langCode + ".json"
}

fun forgotPassUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/forgot_pass_" + langCode + ".json"
}

fun forgotUserNameUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/forgot_username_" + langCode + ".json"
}

fun translationsUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/translations_" + langCode + ".json"
}

/**
 * Like the settings and business-rules files, this file has no language variant.
 */
fun countDownConfigsUrl(): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/count_down_config.json"
}

fun accountFormUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/account_" + langCode + ".json"
}

fun changePassUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/change_pass_" + langCode + ".json"
}

fun informationUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/information_" + langCode + ".json"
}

fun recoverPassViaLinkUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/recover_pass_via_link_" + langCode + ".json"
}

fun recoverPassUrl(langCode: String): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/recover_pass_" + langCode + ".json"
}

fun businessRuleUrl(): String {
    return BuildConfigApp.APP_CONFIG_BASE_URL + BuildConfigApp.PARTNER_ID + "/business_rules.json"
}
