/*
 * Holds one user's account, profile, verification and session data as an immutable value, with
 * nearly every field optional or defaulted so that only the id and userName must be given.
 * Currency and language default to values from BuildConfigApp, and the other flags and counters
 * default to false or zero. The constructor is internal, so code outside this module can read and
 * copy instances but cannot build new ones. Three computed properties read the stored fields on
 * each access and cache nothing: a display name, and two target-group lists looked up in
 * cdTargetGroups.
 */
package com.selvetia.data.response.user

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.SportStatusId

/**
 * User data shared between modules of the app.
 */
public data class UserShared internal constructor(
    val id: Long,
    val userName: String,
    val password: String? = null,
    val currencyShortName: String? = BuildConfigApp.CURRENCY_ID,
    val firstName: String? = null,
    val lastName: String? = null,
    val socialCardNumber: String? = null,
    val fullName: String? = null,
    val plToken: String? = null,
    val citizenship: String? = null,
    val email: String? = null,
    val mobileNumber: String? = null,
    val countryCode: String? = null,
    val countryId: Int? = null,
    val clientId: Long? = null,
    val zipCode: String? =null,
    val languageCode: String = BuildConfigApp.LANGUAGE_CODE,
    val isDocumentVerified: Boolean = false,
    val isMobileVerified: Boolean = false,
    val gameToken: String? = null,
    val userSettings: UserSettings? = null,
    val isNeedPasswordChange: Boolean = false,
    val isVerifiedInBetShop: Boolean = true,
    val isPhysicalVerified: Boolean = false,
    val isEmailVerified: Boolean = false,
    val isIdentityVerified: Boolean = false,
    val isAddressVerified: Boolean = false,
    val showOcrVerificationButton: Boolean = false,
    val birthDate: Long? = null,
    val totoId: Long = 0,
    val alterFirstLoginForSerbian: AlterFirstLoginForSerbian? = null,
    val categoryId: Int = 0,
    val isTwoFactorAuthEnabled: Boolean = false,
    val documentType: Int? = null,
    val documentTypeName: String? = null,
    val personalName: String? = null,
    val sportStatusId: SportStatusId? = null,
    val cnp: String? = null,
    val promptLimits: LoginPromptLimitsEntity? = null,
    val newBonusesCount: Int = 0,
    val unreadMessageCount: Int = 0,
    val firstLogin: Boolean = false,
    val isJustRegistered: Boolean = false,
    val cdTargetGroups: Map<String, List<Int>>? = null,
    val cuSegments: List<Int>? = null,
    val isZalvovikSimpleVerify: Boolean = false,
    val isZalvovikMigrated: Boolean = false,
    val isExternalLimit: Boolean = false,
    val kycVerificationStatus: Int? = null,
    val isFastZalvovik: Boolean = false,
    val isStaticEsiaAndFullZalvovik: Boolean = false,
    val address: String? = null,
    val city: String? = null,
    val isProfileCompleted: Boolean = false,
) {
    /**
     * The full name, or first and last name joined by a space when the full name is null or empty.
     */
    val name: String
        get() {
            // Only an empty fullName falls through, so a whitespace-only fullName is still
            // returned as it is. The fallback uses %s, which prints a null argument as the text
            // "null". For example, firstName "Ana" with a null lastName gives "Ana null", and both
            // null gives "null null".
            return fullName?.takeIf { it.isNotEmpty() }
                ?: String.format("%s %s", firstName, lastName)

        }

    /**
     * Target group stored under the "ps" key of [cdTargetGroups].
     */
    val psTargetGroup: List<Int>?
        get() = cdTargetGroups?.get("ps")

    /**
     * Target group stored under the "ss" key of [cdTargetGroups].
     */
    val ssTargetGroup: List<Int>?
        get() = cdTargetGroups?.get("ss")
}
