package app.mapper

import app.format.convertDateFormat
import app.format.parseDateToMillis
import app.formatting.intOrZero
import app.formatting.longOrZero
import app.schedule.PlayerEntity
import com.selvetia.casino.domain.enums.kyc.EDDUserStatus
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.SportStatusId
import com.selvetia.data.response.user.AlterFirstLoginForSerbian
import com.selvetia.data.response.user.FinancialLimitEntity
import com.selvetia.data.response.user.LoginPromptLimitsEntity
import com.selvetia.data.response.user.TimeLimitEntity
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.CDPlayerDataResponse
import com.telbelia.universalapi.data.response.player.account.CUPlayerDataResponse

/**
 * Dynamics API response → [UserShared] domain model.
 * Maps user identity, sport status, login limits, and verification flags.
 */
fun CDPlayerDataResponse.cdToUserShared(): UserShared {
    // A null currencyId falls back to BuildConfigApp.CURRENCY_ID, and a null userName becomes an
    // empty string. personnelNumber and loginPromptData are always null from this source.
    // sportStatusId is looked up only when sportStatus is present.
    return UserShared(
        userId = id,
        userName = userName.orEmpty(),
        currencyId = currencyId ?: BuildConfigApp.CURRENCY_ID,
        firstName = firstName,
        lastName = lastName,
        personnelNumber = null,
        token = token,
        email = email,
        mobileNumber = mobileNumber,
        countryCode = countryCode,
        zipCode = zipCode,
        isDocumentVerified = isDocumentVerified,
        isMobileNumberVerified = isMobileNumberVerified,
        isPhysicalVerified = isPhysicalVerified,
        isEmailVerified = isEmailVerified,
        isIdentityVerified = isIdentityVerified,
        isAddressVerified = isAddressVerified,
        showOcrVerificationButton = showOcrVerificationButton,
        loginPromptData = null,
        categoryId = categoryId,
        twoFactorAuthEnabled = twoFactorAuthEnabled,
        sportStatusId = sportStatus?.let { SportStatusId.getByValue(it) },
        spainUserCnp = cnp,
        loginPromptLimits = promptLimits?.let { promptLimits ->
            LoginPromptLimitsEntity(
                deposit = promptLimits.deposit?.let {
                    // isCalendarBase is not passed here, so the constructor's own default applies.
                    // cdToUserProfile maps it from the response instead.
                    FinancialLimitEntity(
                        limit1Day = FinancialLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = FinancialLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = FinancialLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = FinancialLimitEntity.LimitItem(it.limitAnnual),
                    )
                },
                loss = promptLimits.loss?.let {
                    FinancialLimitEntity(
                        limit1Day = FinancialLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = FinancialLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = FinancialLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = FinancialLimitEntity.LimitItem(it.limitAnnual),
                    )
                },
                bet = promptLimits.bet?.let {
                    FinancialLimitEntity(
                        limit1Day = FinancialLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = FinancialLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = FinancialLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = FinancialLimitEntity.LimitItem(it.limitAnnual),
                    )
                },
                time = promptLimits.time?.let {
                    // Time limits use TimeLimitEntity.LimitItem, not the financial LimitItem, so
                    // the four financial blocks above cannot be reused for this one.
                    TimeLimitEntity(
                        limit1Day = TimeLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = TimeLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = TimeLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = TimeLimitEntity.LimitItem(it.limitAnnual),
                    )
                },
            )
        },
        bonusCounter = newBonusesCount,
        targetGroups = targetGroups,
    )
}

/**
 * Dynamics API response → [PlayerEntity] domain model.
 * Maps full user profile including personal details, EDD status, and KYC flags.
 */
fun CDPlayerDataResponse.cdToUserProfile(): PlayerEntity {
    // A null birthDate stays null instead of reaching convertDateFormat, and a null
    // acceptedAgreementDate becomes an empty string. isProofOfIdRequired takes isDocumentVerified,
    // and isProofOfSourceOfFundsRequired takes isCitizenshipVerified. The whole loginPromptLimits
    // is null only when promptLimits is null. Inside it, each absent category stays null on its
    // own.
    return PlayerEntity(
        id = id,
        username = userName.orEmpty(),
        email = email,
        mobileNumber = mobileNumber,
        zipCode = zipCode,
        idNumber = documentNumber,
        firstName = firstName,
        cnp = cnp,
        lastName = lastName,
        middleName = middleName,
        countryId = countryId,
        cityId = regionId,
        regionId = cityId,
        gender = gender,
        currencyId = currencyId,
        address = address,
        birthDate = birthDate?.let { convertDateFormat(it) },
        languageId = languageId,
        pep = pep,
        isEmailVerified = isEmailVerified,
        isMobileNumberVerified = isMobileNumberVerified,
        sportStatusId = sportStatus?.let { SportStatusId.getByValue(it) },
        isPhysicalVerified = isPhysicalVerified,
        showOcrButton = showOcrVerificationButton,
        isIdentityVerified = isIdentityVerified,
        isAddressVerified = isAddressVerified,
        isProofOfIdRequired = isDocumentVerified,
        isProofOfSourceOfFundsRequired = isCitizenshipVerified,
        agreementDate = acceptedAgreementDate ?: "",
        phoneCountryCode = countryCode,
        twoFactorAuthEnabled = twoFactorAuthEnabled,
        nationalityId = nationalityId,
        citizenship = citizenship,
        edd = EDDUserStatus.fromValue(edd),
        isForcedChangePassword = isForcedChangePassword,
        loginPromptLimits = promptLimits?.let { promptLimits ->
            LoginPromptLimitsEntity(
                deposit = promptLimits.deposit?.let {
                    // `== true` maps a missing isCalendarBase to false, so the entity always
                    // receives a definite flag.
                    FinancialLimitEntity(
                        limit1Day = FinancialLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = FinancialLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = FinancialLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = FinancialLimitEntity.LimitItem(it.limitAnnual),
                        isCalendarBase = it.isCalendarBase == true,
                    )
                },
                loss = promptLimits.loss?.let {
                    // Same shape as the deposit block, with loss values and the same null-to-false
                    // rule for isCalendarBase.
                    FinancialLimitEntity(
                        limit1Day = FinancialLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = FinancialLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = FinancialLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = FinancialLimitEntity.LimitItem(it.limitAnnual),
                        isCalendarBase = it.isCalendarBase == true,
                    )
                },
                bet = promptLimits.bet?.let {
                    // Same shape as the deposit block, with bet values and the same null-to-false
                    // rule for isCalendarBase.
                    FinancialLimitEntity(
                        limit1Day = FinancialLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = FinancialLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = FinancialLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = FinancialLimitEntity.LimitItem(it.limitAnnual),
                        isCalendarBase = it.isCalendarBase == true,
                    )
                },
                time = promptLimits.time?.let {
                    // Time limits follow the same null-to-false rule, but they are built from
                    // TimeLimitEntity.LimitItem.
                    TimeLimitEntity(
                        limit1Day = TimeLimitEntity.LimitItem(it.limit1Day),
                        limit7Days = TimeLimitEntity.LimitItem(it.limit7Days),
                        limit30Days = TimeLimitEntity.LimitItem(it.limit30Days),
                        limitAnnual = TimeLimitEntity.LimitItem(it.limitAnnual),
                        isCalendarBase = it.isCalendarBase == true,
                    )
                },
            )
        },
        targetGroups = targetGroups,
    )
}

/**
 * Universal API response → [PlayerEntity] domain model.
 */
fun CUPlayerDataResponse.cuToUserProfile(): PlayerEntity {
    // birthDate is parsed with an explicit "yyyy-MM-dd'T'HH:mm:ss" pattern, e.g.
    // "1990-05-17T00:00:00", rather than convertDateFormat's default input pattern. From this
    // source, sportStatusId is always null, isIdentityVerified is always false and agreementDate
    // is always empty. isPhysicalVerified and isProofOfIdRequired both come from
    // isDocumentVerified.
    return PlayerEntity(
        id = id,
        username = userName.orEmpty(),
        email = email,
        mobileNumber = mobileNumber,
        zipCode = zipCode,
        idNumber = documentNumber,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        countryId = countryId,
        cityId = regionId,
        regionId = regionId,
        gender = intOrZero(gender),
        currencyId = currencyId,
        address = address,
        birthDate = birthDate?.let { convertDateFormat(it, inputPattern = "yyyy-MM-dd'T'HH:mm:ss") },
        languageId = languageId,
        isPoliticallyExposedPerson = politicExposedPerson,
        isEmailVerified = isEmailVerified,
        isMobileNumberVerified = isMobileNumberVerified,
        sportStatusId = null,
        isPhysicalVerified = isDocumentVerified,
        showOcrButton = showOcrVerificationButton,
        isIdentityVerified = false,
        isProofOfIdRequired = isDocumentVerified,
        agreementDate = "",
        contractNumber = socialCardNumber.toString(),
        documentType = documentType,
        twoFactorAuthEnabled = twoFactorAuthEnabled,
        bindingSafeGuards = clientId,
        claimedUserBonuses = segmentIds,
    )
}

/**
 * Universal API response → [UserShared] domain model.
 *
 * @param serbian Optional [AlterFirstLoginForSerbian] data, passed on as the login prompt data.
 */
fun CUPlayerDataResponse.cuToUserSharedSerbian(
    serbian: AlterFirstLoginForSerbian? = null,
): UserShared {
    // A "Z" is appended before parsing, so a zone-less birth date such as "1990-05-17T00:00:00" is
    // read as "1990-05-17T00:00:00Z", which is UTC in ISO 8601. The serbian argument defaults to
    // null, which leaves loginPromptData null. If socialCardNumber is nullable, toString() turns a
    // null into the text "null" for cnp.
    return UserShared(
        userId = id,
        userName = userName.orEmpty(),
        currencyId = currencyId ?: BuildConfigApp.CURRENCY_ID,
        firstName = firstName,
        lastName = lastName,
        cnp = socialCardNumber.toString(),
        personnelNumber = null,
        token = token,
        email = email,
        mobileNumber = mobileNumber,
        countryCode = isoCode2,
        integrationActive = clientId,
        isDocumentVerified = isDocumentVerified,
        isMobileNumberVerified = isMobileNumberVerified,
        gameToken = gameToken,
        passwordChangeRequired = passwordChangeRequired,
        verifiedInBetShop = verifiedInBetShop,
        isEmailVerified = isEmailVerified,
        showOcrVerificationButton = showOcrVerificationButton,
        birthDate = birthDate?.let { parseDateToMillis("${it}Z") },
        uniqueId = longOrZero(uniqueId),
        loginPromptData = serbian,
        categoryId = intOrZero(categoryId),
        twoFactorAuthEnabled = twoFactorAuthEnabled,
        bonusCounter = newBonusesCount,
        segmentIds = segmentIds,
    )
}
