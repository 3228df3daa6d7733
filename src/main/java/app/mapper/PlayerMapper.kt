package app.mapper

import app.format.convertDateFormat
import app.format.parseDateToMillis
import app.schedule.PlayerEntity
import app.util4.intOrZero
import app.util4.longOrZero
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
    // empty string. personalName and alterFirstLoginForSerbian are always null from this source.
    // sportStatusId is looked up only when sportStatus is present.
    return UserShared(
        id = id,
        userName = userName.orEmpty(),
        currencyShortName = currencyId ?: BuildConfigApp.CURRENCY_ID,
        firstName = firstName,
        lastName = lastName,
        personalName = null,
        plToken = token,
        // The platform token is the game token that signs the player in to the sportsbook.
        gameToken = token,
        email = email,
        mobileNumber = mobileNumber,
        countryCode = countryCode,
        zipCode = zipCode,
        isDocumentVerified = isDocumentVerified,
        isMobileVerified = isMobileNumberVerified,
        isPhysicalVerified = isPhysicalVerified,
        isEmailVerified = isEmailVerified,
        isIdentityVerified = isIdentityVerified,
        isAddressVerified = isAddressVerified,
        showOcrVerificationButton = showOcrVerificationButton,
        alterFirstLoginForSerbian = null,
        categoryId = categoryId,
        isTwoFactorAuthEnabled = twoFactorAuthEnabled,
        sportStatusId = sportStatus?.let { SportStatusId.getByValue(it) },
        cnp = cnp,
        promptLimits = promptLimits?.let { promptLimits ->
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
        newBonusesCount = newBonusesCount,
        cdTargetGroups = targetGroups,
    )
}

/**
 * Dynamics API response → [PlayerEntity] domain model.
 * Maps full user profile including personal details, EDD status, and KYC flags.
 */
fun CDPlayerDataResponse.cdToUserProfile(): PlayerEntity {
    // A null birthDate stays null instead of reaching convertDateFormat, and a null
    // acceptedAgreementDate becomes an empty string. isDocumentVerified and isCitizenshipVerified
    // are passed under their own names. The whole promptLimits
    // is null only when promptLimits is null. Inside it, each absent category stays null on its
    // own.
    return PlayerEntity(
        id = id,
        userName = userName.orEmpty(),
        email = email,
        phone = mobileNumber,
        zipCode = zipCode,
        documentNumber = documentNumber,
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
        birthDay = birthDate?.let { convertDateFormat(it) },
        langId = languageId,
        pep = pep,
        isEmailVerified = isEmailVerified,
        isPhoneVerified = isMobileNumberVerified,
        sportStatusId = sportStatus?.let { SportStatusId.getByValue(it) },
        isVerified = isPhysicalVerified,
        showOcrVerificationButton = showOcrVerificationButton,
        isIdentityVerified = isIdentityVerified,
        isAddressVerified = isAddressVerified,
        isDocumentVerified = isDocumentVerified,
        isCitizenshipVerified = isCitizenshipVerified,
        acceptedAgreementDate = acceptedAgreementDate ?: "",
        countryCode = countryCode,
        isTwoFactorAuthEnabled = twoFactorAuthEnabled,
        nationalityId = nationalityId,
        citizenship = citizenship,
        edd = EDDUserStatus.fromValue(edd),
        isForcedChangePassword = isForcedChangePassword,
        promptLimits = promptLimits?.let { promptLimits ->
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
        cdTargetGroups = targetGroups,
    )
}

/**
 * Universal API response → [PlayerEntity] domain model.
 */
fun CUPlayerDataResponse.cuToUserProfile(): PlayerEntity {
    // birthDate is parsed with an explicit "yyyy-MM-dd'T'HH:mm:ss" pattern, e.g.
    // "1990-05-17T00:00:00", rather than convertDateFormat's default input pattern. From this
    // source, sportStatusId is always null, isIdentityVerified is always false and
    // acceptedAgreementDate is always empty. isVerified and isDocumentVerified both come from
    // isDocumentVerified.
    return PlayerEntity(
        id = id,
        userName = userName.orEmpty(),
        email = email,
        phone = mobileNumber,
        zipCode = zipCode,
        documentNumber = documentNumber,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        countryId = countryId,
        cityId = regionId,
        regionId = regionId,
        gender = gender.intOrZero(),
        currencyId = currencyId,
        address = address,
        birthDay = birthDate?.let { convertDateFormat(it, serverDatePattern = "yyyy-MM-dd'T'HH:mm:ss") },
        langId = languageId,
        politicExposedPerson = politicExposedPerson,
        isEmailVerified = isEmailVerified,
        isPhoneVerified = isMobileNumberVerified,
        sportStatusId = null,
        isVerified = isDocumentVerified,
        showOcrVerificationButton = showOcrVerificationButton,
        isIdentityVerified = false,
        isDocumentVerified = isDocumentVerified,
        acceptedAgreementDate = "",
        socialCardNumber = socialCardNumber.toString(),
        documentType = documentType,
        isTwoFactorAuthEnabled = twoFactorAuthEnabled,
        clientId = clientId,
        cuSegments = segmentIds,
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
    // null, which leaves alterFirstLoginForSerbian null. If socialCardNumber is nullable, toString() turns a
    // null into the text "null" for cnp.
    return UserShared(
        id = id,
        userName = userName.orEmpty(),
        currencyShortName = currencyId ?: BuildConfigApp.CURRENCY_ID,
        firstName = firstName,
        lastName = lastName,
        cnp = socialCardNumber.toString(),
        personalName = null,
        plToken = token,
        email = email,
        mobileNumber = mobileNumber,
        countryCode = isoCode2,
        clientId = clientId,
        isDocumentVerified = isDocumentVerified,
        isMobileVerified = isMobileNumberVerified,
        gameToken = gameToken,
        isNeedPasswordChange = passwordChangeRequired,
        isVerifiedInBetShop = verifiedInBetShop,
        isEmailVerified = isEmailVerified,
        showOcrVerificationButton = showOcrVerificationButton,
        birthDate = birthDate?.let { "${it}Z".parseDateToMillis() },
        totoId = uniqueId.longOrZero(),
        alterFirstLoginForSerbian = serbian,
        categoryId = categoryId.intOrZero(),
        isTwoFactorAuthEnabled = twoFactorAuthEnabled,
        newBonusesCount = newBonusesCount,
        cuSegments = segmentIds,
    )
}
