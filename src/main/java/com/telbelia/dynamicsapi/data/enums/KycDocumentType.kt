/*
 * Maps numeric document type ids 1 to 5 to constants through findById, a linear scan over the five
 * entries.
 */
package com.telbelia.dynamicsapi.data.enums

enum class KycDocumentType(val id: Int) {
    Identity(1),
    UtilityBill(2),
    Other(3),
    CountryOfCitizenship(4),
    EDD(5),
    ;

    companion object {
        // Unknown ids fall back to Other
        @JvmStatic
        fun findById(id: Int) = entries.find { it.id == id } ?: Other
    }
}
