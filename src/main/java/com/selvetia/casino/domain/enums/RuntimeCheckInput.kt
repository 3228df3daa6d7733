package com.selvetia.casino.domain.enums

import w2.s1_2

/**
 * The error value is nullable; implementers expose their field's error state through it.
 */
interface RuntimeCheckInput{
    val error: s1_2<EditError?>
}
