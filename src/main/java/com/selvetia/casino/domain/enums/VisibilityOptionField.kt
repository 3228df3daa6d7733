package com.selvetia.casino.domain.enums

import w2.s1_2

/**
 * A form field that controls the visibility of other form fields.
 *
 * [isVisible] holds the current visibility state.
 */
interface VisibilityOptionField {
    val isVisible: s1_2<Boolean>
}
