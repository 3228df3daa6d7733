/*
 * Sealed contract for a group that exposes an ordered list of form input types.
 */
package com.selvetia.casino.domain.enums

sealed interface FormGroup {
    val fields : List<FormInputType>
}
