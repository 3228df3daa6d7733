/*
 * Lists the document kinds a user can upload and how many sides each needs, keyed by the id of the
 * matching dynamics KycDocumentOption. Titles and descriptions are looked up in
 * TranslationsPrefService on every read. findById turns a numeric id back into an entry through a
 * lazily built map, with Other as the fallback.
 */
package com.selvetia.casino.domain.enums.kyc

import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.enums.KycDocumentOption as DynamicsKycDocumentOption

/**
 * sides defaults to 1; DrivingLicense, IDCard, Passport and ResidencyCard set it to 2.
 */
enum class KycDocumentOption(val id: Int, val sides: Int = 1) {
    /**
     * Each id is read from the same-named constant of the dynamics enum, so the numeric values are
     * whatever that enum defines.
     */
    BankCard(DynamicsKycDocumentOption.BANK_CARD.id),
    BankStatement(DynamicsKycDocumentOption.BANK_STATEMENT.id),
    DrivingLicense(DynamicsKycDocumentOption.DRIVING_LICENSE.id, sides = 2),
    IDCard(DynamicsKycDocumentOption.ID_CARD.id, sides = 2),
    InsuranceAgreement(DynamicsKycDocumentOption.INSURANCE_AGREEMENT.id),
    Passport(DynamicsKycDocumentOption.PASSPORT.id, sides = 2),
    PaymentMethod(DynamicsKycDocumentOption.PAYMENT_METHOD.id),
    RentAgreement(DynamicsKycDocumentOption.RENT_AGREEMENT.id),
    ResidencyCard(DynamicsKycDocumentOption.RESIDENCY_CARD.id, sides = 2),
    Selfie(DynamicsKycDocumentOption.SELFIE.id),
    TaxBills(DynamicsKycDocumentOption.TAX_BILLS.id),
    UtilityBills(DynamicsKycDocumentOption.UTILITY_BILLS.id),
    Other(DynamicsKycDocumentOption.OTHER.id),
    IncomeFromEmployment(DynamicsKycDocumentOption.INCOME_FROM_EMPLOYMENT.id),
    IncomeFromInvestments(DynamicsKycDocumentOption.INCOME_FROM_INVESTMENTS.id),
    IncomeFromSales(DynamicsKycDocumentOption.INCOME_FROM_SALES.id),
    ProofOfInheritance(DynamicsKycDocumentOption.PRO_OF_OF_INHERITANCE.id);

    /**
     * A computed getter, not a stored value, so each read returns the current translation from
     * TranslationsPrefService.account rather than the one present when the enum was loaded.
     */
    val titleText: String
        get() = when (this) {
            BankCard -> TranslationsPrefService.account.bankCard
            BankStatement -> TranslationsPrefService.account.bankStatement
            DrivingLicense -> TranslationsPrefService.account.drivingLicense
            IDCard -> TranslationsPrefService.account.idCard
            InsuranceAgreement -> TranslationsPrefService.account.insuranceAgreement
            Passport -> TranslationsPrefService.account.passportNumber
            PaymentMethod -> TranslationsPrefService.account.paymentMethodDocument
            RentAgreement -> TranslationsPrefService.account.rentAgreement
            ResidencyCard -> TranslationsPrefService.account.cardofResidency
            Selfie -> TranslationsPrefService.account.selfie
            TaxBills -> TranslationsPrefService.account.taxBills
            UtilityBills -> TranslationsPrefService.account.utilityBills
            Other -> TranslationsPrefService.account.other
            IncomeFromEmployment -> TranslationsPrefService.account.incomeFromEmployment
            IncomeFromInvestments -> TranslationsPrefService.account.incomeFromInvestments
            IncomeFromSales -> TranslationsPrefService.account.incomeFromSales
            ProofOfInheritance -> TranslationsPrefService.account.proofOfInheritance
        }

    /**
     * Also recomputed on each read; the when covers every entry, so adding an entry without a
     * branch here or in titleText fails to compile.
     */
    val descriptionText: String
        get() = when (this) {
            BankCard -> TranslationsPrefService.account.bankCardText
            BankStatement -> TranslationsPrefService.account.bankStatementText
            DrivingLicense -> TranslationsPrefService.account.drivingLicenseText
            IDCard -> TranslationsPrefService.account.idCardText
            InsuranceAgreement -> TranslationsPrefService.account.insuranceAgreementText
            Passport -> TranslationsPrefService.account.passportNumberText
            PaymentMethod -> TranslationsPrefService.account.paymentMethodDocument
            RentAgreement -> TranslationsPrefService.account.rentAgreementText
            ResidencyCard -> TranslationsPrefService.account.cardofResidencyText
            Selfie -> TranslationsPrefService.account.selfieText
            TaxBills -> TranslationsPrefService.account.taxBillsText
            UtilityBills -> TranslationsPrefService.account.utilityBillsText
            Other -> TranslationsPrefService.account.otherText
            IncomeFromEmployment -> TranslationsPrefService.account.incomeFromEmployment
            IncomeFromInvestments -> TranslationsPrefService.account.incomeFromInvestments
            IncomeFromSales -> TranslationsPrefService.account.incomeFromSales
            ProofOfInheritance -> TranslationsPrefService.account.proofOfInheritance
        }

    companion object {
        /**
         * Built on first use, mapping id to entry; if two entries shared an id, associateBy would
         * keep the later one.
         */
        private val map by lazy {
            entries.associateBy(KycDocumentOption::id)
        }

        @JvmStatic
        fun findById(id: Int): KycDocumentOption {
            // Any id with no matching entry resolves to Other rather than null, so callers never
            // handle a missing result.
            return map[id] ?: Other
        }
    }
}
