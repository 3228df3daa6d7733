/*
 * Lists uploader kinds with ids 1 to 3; getById returns null for null or unknown ids.
 */
package com.selvetia.casino.domain.enums.kyc

enum class UploaderTypeId(val id: Int) {
    Player(id = 1),
    Admin(id = 2),
    OCR(id = 3);



    companion object {
        fun getById(id: Int?): UploaderTypeId? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
