/*
 * Sealed marker interface without members, restricting implementers to this module and package.
 */
package com.selvetia.casino.domain.enums

sealed interface FinishPage
