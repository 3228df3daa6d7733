/*
 * Converts KYC responses into UI entities: chooser items, active-verification entries,
 * upload-history entries and grouped menus of document options that can be uploaded. The five
 * group builders share one pattern. Each returns null when its enabled flag is off. Otherwise it
 * adds one KycDynamicsTypeMenuEntity per true flag, tagged with that group's KycDocumentType,
 * taking the page count from the optional DocumentPageCount or else the option's default sides. It
 * then sorts the list and wraps it in a KycDocumentTypeGroupEntity titled from
 * TranslationsPrefService. The functions keep no state and only read translation strings.
 */
package app.mapper

import app.format.formatIsoDateTimeDefault
import app.format.formatIsoMicrosToEnglish
import app.settings.model.ChooserItemEntity
import com.selvetia.casino.domain.entity.kyc.KycDynamicsTypeMenuEntity
import com.selvetia.casino.domain.enums.kyc.KycDocumentOption
import com.selvetia.casino.domain.enums.kyc.UploaderTypeId
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.Additional
import com.selvetia.data.response.Address
import com.selvetia.data.response.Citizenship
import com.selvetia.data.response.DocumentPageCount
import com.selvetia.data.response.Edd
import com.selvetia.data.response.Identity
import com.telbelia.dynamicsapi.data.enums.KycDocumentType
import com.telbelia.dynamicsapi.data.response.player.account.GetKycResponseItem
import com.telbelia.universalapi.data.response.configuration.DocumentResponse
import com.telbelia.universalapi.data.response.kyc.DocumentStatusResponse
import kyc.entity.KycActiveVerificationItemEntity
import kyc.entity.KycDocumentHistoryItemEntity
import kyc.entity.KycDocumentTypeGroupEntity

/**
 * Wraps a configured document as a chooser entry, copying id and name unchanged; isDefault is
 * false unless the caller passes true.
 */
fun DocumentResponse.toDocumentItem(isDefault: Boolean = false): ChooserItemEntity {
    return ChooserItemEntity(id = id, name = name, isDefault = isDefault)
}

fun ChooserItemEntity.toDocumentPageSection(): KycDocumentTypeGroupEntity {
    // A null name becomes an empty string, and that single value fills both name and description,
    // while the chooser id becomes the group type.
    val title = name.orEmpty()
    return KycDocumentTypeGroupEntity(
        name = title,
        type = id,
        description = title,
    )
}

/**
 * Copies id, type and option straight across and passes state through as status with no default,
 * unlike toKycDocument below.
 */
fun GetKycResponseItem.toKycStatus(): KycActiveVerificationItemEntity {
    return KycActiveVerificationItemEntity(
        id = id,
        type = type,
        option = option,
        status = state,
    )
}

/**
 * The creation date is formatted with formatIsoDateTimeDefault, a null state becomes status 0, and
 * each document URL becomes an image link. A null urls list gives null images, not an empty list.
 */
fun GetKycResponseItem.toKycDocument(accessToken: String?): KycDocumentHistoryItemEntity {
    return KycDocumentHistoryItemEntity(
        id = id,
        type = type,
        option = option,
        date = createdDate.formatIsoDateTimeDefault(),
        status = state ?: 0,
        images = urls?.map { documentUrl ->
            buildString {
                append(documentUrl)
                // The token is added only when it is neither null nor empty, always after a "?"
                // separator: "doc/1.png" with token "abc" becomes "doc/1.png?access_token=abc",
                // while a null token leaves "doc/1.png" unchanged.
                if (!accessToken.isNullOrEmpty()) {
                    append("?")
                    append("access_token=")
                    append(accessToken)
                }
            }
        },
    )
}

/**
 * Produces the same history entity type as toKycDocument from a different response: documentTypeId
 * fills both type and option, creationTime goes through formatIsoMicrosToEnglish, the given
 * documentTypes list is attached as types, and the raw uploader id is resolved by
 * UploaderTypeId.getById.
 */
fun DocumentStatusResponse.toDocumentStatus(
    documentTypes: List<ChooserItemEntity>,
): KycDocumentHistoryItemEntity {
    return KycDocumentHistoryItemEntity(
        id = id,
        type = documentTypeId,
        option = documentTypeId,
        date = formatIsoMicrosToEnglish(creationTime),
        status = status,
        types = documentTypes,
        uploaderTypeId = UploaderTypeId.getById(uploaderTypeId),
    )
}

/**
 * Builds the additional-documents group from thirteen flags, every entry tagged
 * KycDocumentType.Other.
 */
fun Additional.toAdditionalDocuments(
    pageCount: DocumentPageCount?,
): KycDocumentTypeGroupEntity? {
    // A disabled group returns null rather than an empty group; an enabled group whose flags are
    // all false still returns a group, with an empty menuItems list.
    if (enabled.not()) return null
    // The finished list is sorted by the simple class name of each entry's optionId. sortedBy is
    // stable, so entries whose names tie keep the order in which the flags below add them.
    val documents = buildList {
        val documentType = KycDocumentType.Other
        // The page count comes from pageCount only when both it and its bankCard field are
        // non-null; otherwise the option's own sides is used, so a null pageCount gives
        // BankCard.sides. The same fallback repeats for every flag below.
        if (bankCard) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.BankCard,
                documentType,
                pageCount?.bankCard ?: KycDocumentOption.BankCard.sides,
            ),
        )
        if (idCard) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.IDCard,
                documentType,
                pageCount?.idCard ?: KycDocumentOption.IDCard.sides,
            ),
        )
        if (rentAgreement) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.RentAgreement,
                documentType,
                pageCount?.rentAgreement ?: KycDocumentOption.RentAgreement.sides,
            ),
        )
        if (utilityBills) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.UtilityBills,
                documentType,
                pageCount?.utilityBills ?: KycDocumentOption.UtilityBills.sides,
            ),
        )
        if (bankStatement) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.BankStatement,
                documentType,
                pageCount?.bankStatement ?: KycDocumentOption.BankCard.sides,
            ),
        )
        if (insuranceAgreement) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.InsuranceAgreement,
                documentType,
                pageCount?.insuranceAgreement ?: KycDocumentOption.InsuranceAgreement.sides,
            ),
        )
        if (passport) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.Passport,
                documentType,
                pageCount?.passport ?: KycDocumentOption.Passport.sides,
            ),
        )
        if (drivingLicense) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.DrivingLicense,
                documentType,
                pageCount?.drivingLicense ?: KycDocumentOption.DrivingLicense.sides,
            ),
        )
        if (selfie) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.Selfie,
                documentType,
                pageCount?.selfie ?: KycDocumentOption.Selfie.sides,
            ),
        )
        if (taxBills) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.TaxBills,
                documentType,
                pageCount?.taxBills ?: KycDocumentOption.TaxBills.sides,
            ),
        )
        if (residencyCard) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.ResidencyCard,
                documentType,
                pageCount?.residencyCard ?: KycDocumentOption.ResidencyCard.sides,
            ),
        )
        if (paymentMethod) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.PaymentMethod,
                documentType,
                pageCount?.paymentMethod ?: KycDocumentOption.PaymentMethod.sides,
            ),
        )
        // This adds an entry whose option and document type are both Other.
        if (other) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.Other,
                documentType,
                pageCount?.other ?: KycDocumentOption.Other.sides,
            ),
        )
    }.sortedBy { it.optionId::class.simpleName }

    // Title and description both take the translated additional string, read when this function
    // runs.
    return KycDocumentTypeGroupEntity(
        name = TranslationsPrefService.account.additional,
        description = TranslationsPrefService.account.additional,
        menuItems = documents,
    )
}

/**
 * Builds the address group from five flags, each tagged KycDocumentType.UtilityBill, with the same
 * null-when-disabled rule, page-count fallback and sorting as the other groups.
 */
fun Address.toAddressDocuments(
    pageCount: DocumentPageCount?,
): KycDocumentTypeGroupEntity? {
    if (enabled.not()) return null
    val documents = buildList {
        val documentType = KycDocumentType.UtilityBill
        if (bankStatement) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.BankStatement,
                documentType,
                pageCount?.bankStatement ?: KycDocumentOption.BankStatement.sides,
            ),
        )
        if (taxBills) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.TaxBills,
                documentType,
                pageCount?.taxBills ?: KycDocumentOption.TaxBills.sides,
            ),
        )
        if (rentAgreement) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.RentAgreement,
                documentType,
                pageCount?.rentAgreement ?: KycDocumentOption.RentAgreement.sides,
            ),
        )
        if (utilityBills) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.UtilityBills,
                documentType,
                pageCount?.utilityBills ?: KycDocumentOption.UtilityBills.sides,
            ),
        )
        if (insuranceAgreement) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.InsuranceAgreement,
                documentType,
                pageCount?.insuranceAgreement ?: KycDocumentOption.InsuranceAgreement.sides,
            ),
        )
    }.sortedBy { it.optionId::class.simpleName }

    // Unlike the other groups, the name comes from the general address translation and the
    // description from the account one, so the two can differ.
    return KycDocumentTypeGroupEntity(
        name = TranslationsPrefService.general.address,
        description = TranslationsPrefService.account.address,
        menuItems = documents,
    )
}

/**
 * Builds the citizenship group from the passport, ID card and residency card flags, all tagged
 * KycDocumentType.CountryOfCitizenship.
 */
fun Citizenship.toCitizenshipDocuments(
    pageCount: DocumentPageCount?,
): KycDocumentTypeGroupEntity? {
    if (enabled.not()) return null
    // Declared outside buildList here, but still one value shared by every entry, as in the other
    // groups.
    val documentType = KycDocumentType.CountryOfCitizenship
    val documents = buildList {
        if (passport) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.Passport,
                documentType,
                pageCount?.passport ?: KycDocumentOption.Passport.sides,
            ),
        )
        if (idCard) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.IDCard,
                documentType,
                pageCount?.idCard ?: KycDocumentOption.IDCard.sides,
            ),
        )
        if (residencyCard) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.ResidencyCard,
                documentType,
                pageCount?.residencyCard ?: KycDocumentOption.ResidencyCard.sides,
            ),
        )
    }.sortedBy { it.optionId::class.simpleName }

    return KycDocumentTypeGroupEntity(
        name = TranslationsPrefService.account.citizenship,
        description = TranslationsPrefService.account.citizenship,
        menuItems = documents,
    )
}

/**
 * Builds the EDD group from five flags, all tagged KycDocumentType.EDD; returns null when
 * disabled.
 */
fun Edd.toEddDocuments(
    pageCount: DocumentPageCount?,
): KycDocumentTypeGroupEntity? {
    if (enabled.not()) return null
    val documents = buildList {
        val documentType = KycDocumentType.EDD
        if (incomeFromEmployment) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.IncomeFromEmployment,
                documentType,
                pageCount?.incomeFromEmployment ?: KycDocumentOption.IncomeFromEmployment.sides,
            ),
        )
        if (incomeFromInvestments) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.IncomeFromInvestments,
                documentType,
                pageCount?.incomeFromInvestments ?: KycDocumentOption.IncomeFromInvestments.sides,
            ),
        )
        if (incomeFromSales) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.IncomeFromSales,
                documentType,
                pageCount?.incomeFromSales ?: KycDocumentOption.IncomeFromSales.sides,
            ),
        )
        if (proofOfInheritance) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.ProofOfInheritance,
                documentType,
                pageCount?.proofOfInheritance ?: KycDocumentOption.ProofOfInheritance.sides,
            ),
        )
        // KycDocumentOption.Other also appears in the additional group, so the same option can be
        // listed twice under different document types.
        if (other) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.Other,
                documentType,
                pageCount?.other ?: KycDocumentOption.Other.sides,
            ),
        )
    }.sortedBy { it.optionId::class.simpleName }

    return KycDocumentTypeGroupEntity(
        name = TranslationsPrefService.account.edd,
        description = TranslationsPrefService.account.edd,
        menuItems = documents,
    )
}

/**
 * Builds the identity group from the passport, bank card, ID card and driving licence flags, all
 * tagged KycDocumentType.Identity.
 */
fun Identity.toIdentityDocuments(
    pageCount: DocumentPageCount?,
): KycDocumentTypeGroupEntity? {
    if (enabled.not()) return null
    val documents = buildList {
        val documentType = KycDocumentType.Identity
        // The braces around the first two adds change nothing; each flag still adds at most one
        // entry.
        if (passport) {
            add(
                KycDynamicsTypeMenuEntity(
                    KycDocumentOption.Passport,
                    documentType,
                    pageCount?.passport ?: KycDocumentOption.Passport.sides,
                ),
            )
        }
        if (bankCard) {
            add(
                KycDynamicsTypeMenuEntity(
                    KycDocumentOption.BankCard,
                    documentType,
                    pageCount?.bankCard ?: KycDocumentOption.BankCard.sides,
                ),
            )
        }
        if (idCard) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.IDCard,
                documentType,
                pageCount?.idCard ?: KycDocumentOption.IDCard.sides,
            ),
        )
        if (drivingLicense) add(
            KycDynamicsTypeMenuEntity(
                KycDocumentOption.DrivingLicense,
                documentType,
                pageCount?.drivingLicense ?: KycDocumentOption.DrivingLicense.sides,
            ),
        )
    }.sortedBy { it.optionId::class.simpleName }

    // The identity translation fills both name and description, and the sorted list becomes
    // menuItems.
    return KycDocumentTypeGroupEntity(
        name = TranslationsPrefService.account.identity,
        description = TranslationsPrefService.account.identity,
        menuItems = documents,
    )
}
