/*
 * Pairs each status with an integer code; the codes skip numbers such as 8 and 10, so an entry's
 * ordinal does not equal its value.
 */
package com.selvetia.casino.domain.enums.zalvovik

enum class ZalvovikStatusType(val value: Int) {
    UNKNOWN(0),
    FAST(1),
    SIMPLE(2),
    FULL(3),
    STATIC_ESIA_AND_SIMPLE(4),
    STATIC_ESIA_AND_FULL(5),
    SHOW_MOBILE_VERIFICATION_FORM(6),
    VERIFICATION(7),
    REGISTERED_SIMPLE(9),
    REGISTERED_FULL(12),
    BIND_FAILED(16),
    LOCKED(17),
    BIND_DELETED(18),
    NEW(20),
    ALREADY_BOUND(23),
    NOT_RUS(200)
}
