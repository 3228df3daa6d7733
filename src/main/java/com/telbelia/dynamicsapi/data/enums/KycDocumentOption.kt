/*
 * Gives each document option a distinct power-of-two id, from 1 up to 65536, so several options
 * fit in one Int bit mask. For example, PASSPORT plus SELFIE is 1 or 8, giving 9, and all
 * seventeen together give 131071.
 */
package com.telbelia.dynamicsapi.data.enums

enum class KycDocumentOption(val id: Int, val value: String) {
    PASSPORT(1, "passport"),
    ID_CARD(2, "idCard"),
    DRIVING_LICENSE(4, "drivingLicense"),
    SELFIE(8, "selfie"),
    BANK_CARD(16, "bankCard"),
    UTILITY_BILLS(32, "utilityBills"),
    TAX_BILLS(64, "taxBills"),
    BANK_STATEMENT(128, "bankStatement"),
    RENT_AGREEMENT(256, "rentAgreement"),
    INSURANCE_AGREEMENT(512, "insuranceAgreement"),
    RESIDENCY_CARD(1024, "residencyCard"),
    PAYMENT_METHOD(2048, "paymentMethod"),
    OTHER(4096, "other"),
    INCOME_FROM_EMPLOYMENT(8192, "incomeFromEmployment"),
    INCOME_FROM_INVESTMENTS(16384, "incomeFromInvestments"),
    INCOME_FROM_SALES(32768, "incomeFromSales"),
    PRO_OF_OF_INHERITANCE(65536, "proofOfInheritance"),
}
