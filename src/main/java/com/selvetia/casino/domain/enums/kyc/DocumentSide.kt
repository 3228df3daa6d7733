/*
 * Numbers the sides of a document: Front 0, Back 1, None -1.
 */
package com.selvetia.casino.domain.enums.kyc

enum class DocumentSide(val value: Int) {
    None(-1),
    Front(0),
    Back(1)
}
