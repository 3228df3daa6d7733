/*
 * Holds one player's profile as a single record: identity and contact details, location and
 * nationality ids next to matching name fields, separate verification flags, an EDD status, login
 * prompt limits and grouping data.
 */
package app.schedule

import com.selvetia.casino.domain.enums.kyc.EDDUserStatus
import com.selvetia.data.enums.SportStatusId
import com.selvetia.data.response.user.LoginPromptLimitsEntity

/**
 * Every property has a default, so a no-argument instance has id -1 and an empty userName. The var
 * properties can be reassigned after construction, and because a data class builds equals,
 * hashCode and copy from all of them, reassigning one changes the hash of an instance already
 * stored in a hash-based collection. The nullable politicExposedPerson and documentType default to
 * false and 0, not null. cdTargetGroups and cuSegments are star-projected, so their elements read
 * as Any?.
 */
data class PlayerEntity(
    val id: Long = -1,
    val userName: String = "",
    val email: String? = null,
    val phone: String? = null,
    val zipCode: String? = null,
    val documentNumber: String? = null,
    val firstName: String? = null,
    val cnp: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    var countryId: Int? = null,
    val regionId: Int? = null,
    val cityId: Int? = null,
    val gender: Int? = null,
    val currencyId: String? = null,
    val address: String? = null,
    val birthDay: String? = null,
    var langId: String? = null,
    val pep: String? = null,
    val isEmailVerified: Boolean = false,
    val isPhoneVerified: Boolean = false,
    val sportStatusId: SportStatusId? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var regionName: String? = null,
    var cityName: String? = null,
    var genderName: String? = null,
    val isVerified: Boolean = false,
    val showOcrVerificationButton: Boolean = false,
    val isIdentityVerified: Boolean = false,
    val isEddVerified: Boolean = false,
    val isAddressVerified: Boolean = false,
    val isDocumentVerified: Boolean = false,
    val isCitizenshipVerified: Boolean = false,
    var acceptedAgreementDate: String = "",
    var personName: String? = null,
    var socialCardNumber: String? = null,
    var politicExposedPerson: Boolean? = false,
    var documentType: Int? = 0,
    var documentTypeName: String? = null,
    val isTwoFactorAuthEnabled: Boolean = false,
    var nationalityId: Int? = null,
    var nationalityName: String? = null,
    var citizenship: String? = null,
    val edd: EDDUserStatus? = null,
    var clientId: Long? = null,
    val isForcedChangePassword: Boolean = false,
    val promptLimits: LoginPromptLimitsEntity? = null,
    val cdTargetGroups: Map<*, *>? = null,
    val cuSegments: List<*>? = null,
    val isProfileCompleted: Boolean = false,
)
